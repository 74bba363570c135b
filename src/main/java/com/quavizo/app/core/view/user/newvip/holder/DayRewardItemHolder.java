/*
 * Binds one day-reward row: a week label plus a nested vertical list of that row's rewards. Each
 * bind builds a new layout manager and adapter for the inner RecyclerView, so a recycled row never
 * keeps its previous list. The row's today and not-to flags are passed into the inner reward
 * holder.
 */
package com.quavizo.app.core.view.user.newvip.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.user.newvip.DayRrewardListInfoVo;
import com.quavizo.app.newproject.R;

public class DayRewardItemHolder extends AbsItemHolder {
    public DayRewardItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_day_reward;
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object item) {
        bindReward((ViewHolder) holder, (DayRrewardListInfoVo.RewardVo) item);
    }

    protected void bindReward(ViewHolder holder, DayRrewardListInfoVo.RewardVo rewardVo) {
        // The week label gets the prefix 周, so a label of 一 shows as 周一.
        holder.weekText.setText("周" + rewardVo.getWeek_label());

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        holder.rewardList.setLayoutManager(layoutManager);
        // The inner holder is created on each bind with this row's two flags, so all rewards in
        // one row share the same flags. The fragment this holder received is also attached to the
        // inner adapter as a tag.
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter.Builder<>()
                .bind(DayRrewardListInfoVo.DayRewardVo.class, new RewardItemHolder(context, rewardVo.isToday(), rewardVo.isNotTo()))
                .build()
                .setTag(R.id.tag_fragment, fragment)
                .setTag(R.id.tag_fragment, fragment);
        holder.rewardList.setAdapter(adapter);
        // The data is set only after the adapter is attached, and a full refresh is then requested
        // so the inner list draws the new rewards.
        adapter.setDatas(rewardVo.getReward_list());
        adapter.notifyDataSetChanged();
    }

    @Override
    public AbsHolder newHolder(View v) {
        return createViewHolder(v);
    }

    public ViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    /**
     * Looks up the week label and the inner list once, when the row is inflated.
     */
    public class ViewHolder extends AbsHolder {
        private TextView weekText;
        private RecyclerView rewardList;

        public ViewHolder(View v) {
            super(v);
            weekText = itemView.findViewById(R.id.tv_week);
            rewardList = itemView.findViewById(R.id.recycler_view);
        }
    }
}

/*
 * Binds one try-play game row. Glide loads the game icon, the name is wrapped as 试玩《name》, and a
 * reward line shows the reward amount in red. Tapping the row passes the bean and the inherited
 * position to the host fragment, but only when that fragment is a TaskCenterFragment.
 */
package com.quavizo.app.core.view.community.task.holder;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.tryplay.TryGameItemVo;
import com.quavizo.app.core.view.community.task.TaskCenterFragment;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;

public class TaskTryGameItemHolder extends AbsItemHolder {

    public TaskTryGameItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_task_try_game;
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object object) {
        // The casts require a TryGameItemVo.DataBean and a holder from createViewHolder; other
        // types throw ClassCastException.
        bindTryGame((ViewHolder) holder, (TryGameItemVo.DataBean) object);
    }

    @Override
    public AbsHolder newHolder(View itemView) {
        return createViewHolder(itemView);
    }

    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    protected void bindTryGame(ViewHolder holder, TryGameItemVo.DataBean bean) {
        GlideUtils.loadImage(context, bean.getGameicon(), holder.iconView);

        holder.nameView.setText("试玩《" + bean.getGamename() + "》");

        // integralStr is built only to size the coloured span, so its length must match the number
        // inserted into the text below.
        String integralStr = String.valueOf(bean.getTotal());
        SpannableString spannableString = new SpannableString("最高奖励" + bean.getTotal() + "积分/每人");
        // The span runs from index 2 up to 4+len+2, exclusive, and covers 奖励, the number and 积分.
        // For a total of 500, len is 3, so indices 2 to 8 of "最高奖励500积分/每人" turn red.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_ff4949)), 2, 4 + integralStr.length() + 2
                , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.rewardView.setText(spannableString);

        // The click listener sits on the inner container view, not on the item view itself.
        holder.containerView.setOnClickListener(v -> {
            onItemClick(bean, v);
        });
    }

    /**
     * 任务item 点击事件
     */
    private void onItemClick(TryGameItemVo.DataBean bean, View view) {
        // Only a TaskCenterFragment host receives the click, together with the row position.
        if (fragment != null && fragment instanceof TaskCenterFragment) {
            ((TaskCenterFragment) fragment).onTryGameItemClick(bean, position);
        }
    }

    public class ViewHolder extends AbsHolder {

        private LinearLayout containerView;
        private ImageView iconView;
        private TextView nameView;
        private TextView rewardView;

        public ViewHolder(View itemView) {
            super(itemView);
            containerView = findView(R.id.ll_item_view);
            iconView = findView(R.id.iv_try_game_icon);
            nameView = findView(R.id.tv_try_game_name);
            rewardView = findView(R.id.tv_try_game_reward);
        }
    }
}

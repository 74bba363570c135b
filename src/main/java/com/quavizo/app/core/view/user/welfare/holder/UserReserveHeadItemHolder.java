/*
 * Binds the header row of the reservation list. The row item is a GameListVo whose games are shown
 * in a nested RecyclerView, each bound by UserReserveItemHolder. readFragmentTag reads a
 * sub-fragment tag alongside what the base class reads. The nested adapter gets the same fragment
 * under R.id.tag_fragment, and isShowHead decides whether the header block is shown.
 */
package com.quavizo.app.core.view.user.welfare.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.newproject.R;

/**
 * 我的预约 页头
 */

public class UserReserveHeadItemHolder extends BaseItemHolder {


    public UserReserveHeadItemHolder(Context context) {
        super(context);
    }

    private BaseFragment subFragment;

    @Override
    public int getLayoutId() {
        return R.layout.layout_user_resetve_head_view;
    }

    @Override
    protected void readFragmentTag(View view) {
        // The super call runs first so the inherited state is read; the cast throws
        // ClassCastException if the tag holds something other than a BaseFragment.
        super.readFragmentTag(view);
        subFragment = (BaseFragment) view.getTag(R.id.tag_sub_fragment);
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object item) {
        bindHead((ViewHolder) holder, (GameListVo) item);
    }

    @Override
    public AbsHolder newHolder(View view) {
        return createViewHolder(view);
    }

    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends AbsHolder {

        private RecyclerView recyclerView;
        private View headLine;
        private LinearLayout headLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            recyclerView = itemView.findViewById(R.id.recyclerView_head);
            headLine = itemView.findViewById(R.id.head_view_line);
            headLayout = (LinearLayout) itemView.findViewById(R.id.ll_head);
        }
    }

    /**
     * A new layout manager and adapter are created on every bind, so a recycled header drops the
     * previous list's adapter.
     */
    protected void bindHead(ViewHolder holder, GameListVo item) {
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter.Builder<>()
                .bind(GameInfoVo.class, new UserReserveItemHolder(context))
                .build()
                .setTag(R.id.tag_fragment, fragment)
                .setTag(R.id.tag_fragment, fragment);

        holder.recyclerView.setAdapter(adapter);

        // With null or empty data the new adapter gets no items, so the nested list is empty and
        // the divider line is hidden.
        if (item.getData() != null && item.getData().size() > 0) {
            adapter.setDatas(item.getData());
            adapter.notifyDataSetChanged();

            holder.headLine.setVisibility(View.VISIBLE);
        } else {
            holder.headLine.setVisibility(View.GONE);
        }

        // The header block's visibility does not depend on whether the list has data.
        if (item.isShowHead()) {
            holder.headLayout.setVisibility(View.VISIBLE);
        } else {
            holder.headLayout.setVisibility(View.GONE);
        }
    }
}

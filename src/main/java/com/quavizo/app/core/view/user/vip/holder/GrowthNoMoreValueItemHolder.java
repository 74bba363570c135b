/*
 * Row holder for the end-of-list marker in the growth-value list: it inflates
 * item_layout_no_more_data_vip_score, builds a ViewHolder with no child view lookups, and binds
 * nothing, so the row shows only what the layout itself contains.
 */
package com.quavizo.app.core.view.user.vip.holder;

import android.content.Context;
import android.view.View;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.newproject.R;

public class GrowthNoMoreValueItemHolder extends AbsItemHolder<NoMoreDataVo,GrowthNoMoreValueItemHolder.ViewHolder> {

    public GrowthNoMoreValueItemHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newHolder(View itemView) {
        return buildViewHolder(itemView);
    }

    public ViewHolder buildViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindData(ViewHolder holder, NoMoreDataVo data) {
        bindNoMoreData(holder, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_layout_no_more_data_vip_score;
    }

    /**
     * Empty hook reached from bindData; a subclass can override it to fill the row from the
     * NoMoreDataVo.
     */
    protected void bindNoMoreData(ViewHolder holder, NoMoreDataVo data) {
    }

    public class ViewHolder extends AbsHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

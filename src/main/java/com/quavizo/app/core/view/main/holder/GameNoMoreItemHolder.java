/*
 * Supplies the list row that marks the end of the data: it inflates item_no_more_data and binds
 * nothing to it.
 */
package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.view.View;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.newproject.R;

public class GameNoMoreItemHolder extends AbsItemHolder<NoMoreDataVo, GameNoMoreItemHolder.ViewHolder> {

    public GameNoMoreItemHolder(Context context) {
        super(context);
    }

    /**
     * Left empty because the row's content is fixed in the layout, so the NoMoreDataVo is never
     * read.
     */
    @Override
    protected void bindData(ViewHolder holder, final NoMoreDataVo data) {
    }

    @Override
    public ViewHolder newHolder(View view) {
        return new ViewHolder(view);
    }
    @Override
    public int getLayoutId() {
        return R.layout.item_no_more_data;
    }

    public class ViewHolder extends AbsHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

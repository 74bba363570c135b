/*
 * Shows the end-of-list row and writes the message from NoMoreDataVo into its tv_text view. It
 * uses the same item_main_no_more_data layout as NewNoDataItemHolder but sets only the text and
 * attaches no click handling.
 */
package com.quavizo.app.core.view.main.new0809.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.newproject.R;

public class NoDataItemHolder extends AbsItemHolder {

    public NoDataItemHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object item) {
        bindData((ViewHolder) holder, (NoMoreDataVo) item);
    }

    @Override
    public AbsHolder newHolder(View itemView) {
        return newViewHolder(itemView);
    }

    public class ViewHolder extends AbsHolder {
        private TextView messageView;

        public ViewHolder(View itemView) {
            super(itemView);
            messageView = findView(R.id.tv_text);
        }
    }

    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * The message text is written on every bind, so a recycled row never keeps the previous item's
     * text.
     */
    protected void bindData(ViewHolder holder, NoMoreDataVo data) {
        holder.messageView.setText(data.msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_no_more_data;
    }
}

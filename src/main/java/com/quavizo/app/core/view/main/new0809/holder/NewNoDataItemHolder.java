/*
 * Shows the end-of-list row with a "more" button that reopens MainActivity. bindData only wires
 * the click listener; the NoMoreDataVo content is not read. Each click builds an Intent carrying
 * tab_id 1 and starts the activity from the holder's context.
 */
package com.quavizo.app.core.view.main.new0809.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.view.main.MainActivity;
import com.quavizo.app.newproject.R;

public class NewNoDataItemHolder extends AbsItemHolder {

    public NewNoDataItemHolder(Context context) {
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

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    protected void bindData(ViewHolder holder, NoMoreDataVo data) {
        // The listener is set again on every bind, so a recycled row holds only one listener,
        // which replaces the old one.
        holder.findView(R.id.tv_more).setOnClickListener(this::onMoreClick);
    }

    //点击查看更多
    private void onMoreClick(View v) {
        // MainActivity reads the tab_id extra; the value 1 is passed as an int.
        Intent intent = new Intent(context,MainActivity.class);
        intent.putExtra("tab_id",1);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_no_more_data;
    }
}

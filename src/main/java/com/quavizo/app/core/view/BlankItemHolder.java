/*
 * Renders a BlankDataVo as an empty spacer row from the item_blank layout. Its ViewHolder finds
 * the spacer view, and bindData fixes that view's height regardless of the item's contents.
 */
package com.quavizo.app.core.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.nodata.BlankDataVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.newproject.R;

public class BlankItemHolder extends AbsItemHolder<BlankDataVo, BlankItemHolder.ViewHolder> {

    public BlankItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_blank;
    }

    @Override
    public AbsHolder newHolder(View rootView) {
        return createViewHolder(rootView);
    }

        public ViewHolder createViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    protected void bindData(BlankItemHolder.ViewHolder holder, BlankDataVo item) {
        // Height is 120 dp converted to pixels by screen density, truncated by the int cast. For
        // example, density 3.0 gives 360 px.
        int height = (int) (ScreenUtil.getDensity(context) * 120.0F);
        // Width matches the parent; these new params replace whatever the layout set.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
        holder.blankView.setLayoutParams(layoutParams);
    }

    public class ViewHolder extends AbsHolder {
        private View blankView;

        public ViewHolder(View itemView) {
            super(itemView);
            blankView = findView(R.id.view_blank);
        }
    }
}

/*
 * Shows one clickable banner image in a list row, built from an AppJumpInfoBean. getLayoutId names
 * the row layout, newHolder wraps the inflated view in the inner ViewHolder, and bindData casts
 * the row's holder and data and passes them to bindItem.
 */
package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.jump.AppJumpInfoBean;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;

public class AdBannerItemHolder extends BaseItemHolder {
    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object data) {
        // The holder must be the ViewHolder built by newHolder and the data an AppJumpInfoBean, or
        // the casts throw ClassCastException.
        bindItem((ViewHolder) holder, (AppJumpInfoBean) data);
    }

    @Override
    public AbsHolder newHolder(View view) {
        return createViewHolder(view);
    }

    public AdBannerItemHolder(Context context) {
        super(context);
    }

    protected void bindItem(final ViewHolder holder, final AppJumpInfoBean item) {
        GlideUtils.loadBannerImage(context,item.getPic(),holder.ivNewsBanner,R.mipmap.img_placeholder_v_3);
        // The lambda captures this bind's item, so a recycled row jumps to the bean it currently
        // shows.
        holder.ivNewsBanner.setOnClickListener(v ->
                this.onItemClick(item,v)
        );
    }

    private void onItemClick(AppJumpInfoBean item, View view) {
        jump(item);
    }

    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ad_banner;
    }

    public class ViewHolder extends AbsHolder {
        private LinearLayout llNewsBanner;
        private View viewLine;
        private ImageView ivNewsBanner;

        /**
         * Only ivNewsBanner is read when binding.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            llNewsBanner = findView(R.id.ll_news_banner);
            viewLine = findView(R.id.view_line);
            ivNewsBanner = findView(R.id.iv_news_banner);

        }
    }
}

/*
 * Binds one icon-menu entry: loads the entry's icon into a Glide bitmap target kept on the holder,
 * falling back to its pic when the icon string is empty. When the bitmap arrives, it sizes the
 * ImageView to a third of the screen width minus 46dp, with the height following the bitmap's
 * aspect ratio. A tap hands the entry's page type and param to the inherited jump method, wrapped
 * in an AppBaseJumpInfoBean.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.newproject.R;

public class NewIconMenuItemHolder extends BaseItemHolder {

    public NewIconMenuItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_hot_game_menu_new;
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object item) {
        // The item is cast without a check, so it must be a MainHomePageDataVo.ImageDataBean.
        bindIcon((ViewHolder) holder, (MainHomePageDataVo.ImageDataBean) item);

    }

    @Override
    public AbsHolder newHolder(View itemView) {
        return createViewHolder(itemView);
    }

    public class ViewHolder extends AbsHolder {
        private ImageView icon;
        /**
         * Keeps the pending Glide target so the next bind of this recycled holder can cancel it.
         */
        private SimpleTarget<Bitmap> iconTarget;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) findView(R.id.iv_icon);
        }
    }

    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    protected void bindIcon(ViewHolder holder, MainHomePageDataVo.ImageDataBean bean) {
        // Clears the request from the previous bind first, so a late bitmap for an old entry
        // cannot land on this holder's icon.
        Glide.with(context).clear(holder.iconTarget);
        holder.iconTarget = Glide.with(context)
                .asBitmap()
                .load(!TextUtils.isEmpty(bean.getIcon()) ? bean.getIcon() : bean.getPic())
                .placeholder(R.mipmap.ic_placeholder)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        ViewGroup.LayoutParams layoutParams = holder.icon.getLayoutParams();
                        int imgWidth = (ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 46)) / 3;
                        // The height follows the bitmap's aspect ratio in integer arithmetic. With
                        // a 1080 px screen and 46dp equal to 138 px, the width is 942/3 = 314, and
                        // a 200x100 bitmap gets height 100*314/200 = 157.
                        int imgHeight = (int) (resource.getHeight() * imgWidth / resource.getWidth());

                        layoutParams.width = imgWidth;
                        layoutParams.height = imgHeight;
                        holder.icon.setImageBitmap(resource);

                    }
                });

        // The listener is set again on every bind, so it always refers to the current entry.
        holder.icon.setOnClickListener(v -> {
            onIconClick(bean, v);
        });
    }

    private void onIconClick(MainHomePageDataVo.ImageDataBean bean, View v) {
        jump(new AppBaseJumpInfoBean(bean.getPage_type(), bean.getParam()));
    }
}

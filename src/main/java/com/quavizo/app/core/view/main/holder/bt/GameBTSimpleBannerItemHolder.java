/*
 * Binds a banner card by loading the item's picture as a bitmap with Glide. It then resizes the
 * image container so the picture fills the screen width, minus the container's margins, at the
 * bitmap's own aspect ratio. A gradient overlay darkens the card from top to bottom behind the
 * description text, which shows the item's title. The ViewHolder keeps the current Glide target,
 * so a rebind can cancel the earlier load before starting a new one. Tapping the container passes
 * the wrapped item to the inherited jump method.
 */
package com.quavizo.app.core.view.main.holder.bt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.bt.MainBTBannerListVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.glide.GlideRoundTransformNew;
import com.quavizo.app.newproject.R;

public class GameBTSimpleBannerItemHolder extends BaseItemHolder<MainBTBannerListVo, GameBTSimpleBannerItemHolder.ViewHolder> {

    public GameBTSimpleBannerItemHolder(Context context) {
        super(context);
    }

    public class ViewHolder extends AbsHolder {
        private RelativeLayout imageContainer;
        private ImageView image;
        private FrameLayout shadowLayout;

        private TextView descText;

        /**
         * Holds the last load target for this holder; it is cleared before each new request.
         */
        private SimpleTarget<Bitmap> bannerTarget;

        public ViewHolder(View itemView) {
            super(itemView);

            imageContainer = (RelativeLayout) findView(R.id.ll_image_container);
            image = (ImageView) findView(com.quavizo.app.core.R.id.image);
            shadowLayout = (FrameLayout) findView(R.id.layout_shadow);

            descText = (TextView) findView(R.id.tv_game_des);

        }
    }

    @Override
    public ViewHolder newHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindData(ViewHolder holder, MainBTBannerListVo itemData) {

        // Read before the load starts. The callback later edits this same params object and sets
        // it back on the container.
        final ViewGroup.LayoutParams layoutParams = holder.imageContainer.getLayoutParams();
        String pic = itemData.getItem().getPic();
        // Clearing the earlier target stops a previous load from delivering its bitmap into this
        // holder after the holder has been bound to another item.
        if (holder.bannerTarget != null) {
            Glide.with(context).clear(holder.bannerTarget);
        }
        holder.bannerTarget = Glide.with(context)
                .asBitmap()
                .load(pic)
                .placeholder(R.mipmap.img_placeholder_v_1)
                .transform(new GlideRoundTransformNew(context, 6))
                .centerCrop()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                        if (resource != null) {
                            // The resize runs only when the container's params carry margins.
                            // Otherwise the bitmap is still shown, at the container's existing
                            // size.
                            if (layoutParams != null && layoutParams instanceof ViewGroup.MarginLayoutParams) {
                                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layoutParams;
                                // Example: a 1080px screen with 30px margins on each side gives a
                                // width of 1020. A 690x300 bitmap then gives a height of 1020 *
                                // 300 / 690 = 443 after integer division.
                                lp.width = ScreenUtil.getScreenWidth(context) - lp.leftMargin - lp.rightMargin;
                                lp.height = (lp.width * resource.getHeight()) / resource.getWidth();
                                holder.imageContainer.setLayoutParams(lp);
                            }
                            holder.image.setImageBitmap(resource);
                        }
                    }
                });


        float d = ScreenUtil.getDensity(context);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        // The overlay runs from fully transparent at the top to opaque black at the bottom. Its
        // 6dp corner radius keeps the overlay's corners rounded like the card.
        drawable.setColors(new int[]{Color.parseColor("#00000000"), Color.parseColor("#FF000000")});
        drawable.setCornerRadius(d * 6);
        holder.shadowLayout.setBackground(drawable);

        holder.descText.setText(itemData.getItem().getTitle());

        // The listener is replaced on every bind, so it always refers to the current item.
        holder.imageContainer.setOnClickListener(v -> {
            onBannerClick(itemData, v);
        });
    }

    private void onBannerClick(MainBTBannerListVo itemData, View v) {

        jump(itemData.getItem());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_bt_simple_banner;
    }
}

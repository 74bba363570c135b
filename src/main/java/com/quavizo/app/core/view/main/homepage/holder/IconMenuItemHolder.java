/*
 * Binds one icon tile for an image-data entry, using the same item_hot_game_menu layout as the
 * hot-game menu tile. bindData casts the item to ImageDataBean, and bindIconData loads its picture
 * and sets the title. It also paints a fixed white rounded background and wires a click that
 * builds an AppBaseJumpInfoBean from the entry's page type and parameter for the inherited jump
 * method.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.newproject.R;

public class IconMenuItemHolder extends BaseItemHolder {

    public IconMenuItemHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder viewHolder, Object data) {
        ViewHolder holder = (ViewHolder) viewHolder;
        MainHomePageDataVo.ImageDataBean imageDataBean = (MainHomePageDataVo.ImageDataBean) data;
        bindIconData(holder, imageDataBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_hot_game_menu;
    }

    @Override
    public AbsHolder newHolder(View view) {
        return createViewHolder(view);
    }

    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindIconData(ViewHolder holder, MainHomePageDataVo.ImageDataBean imageDataBean) {
        // Prefers the icon URL and falls back to the pic field when the icon is empty, so entries
        // that have only a picture still show an image.
        Glide.with(context)
                .asBitmap()
                .load(!TextUtils.isEmpty(imageDataBean.getIcon()) ? imageDataBean.getIcon() : imageDataBean.getPic())
                .placeholder(R.mipmap.ic_placeholder)
                .into(holder.iconView);
        holder.nameView.setText(imageDataBean.getTitle());

        // The background is always white with 10 dp corners; unlike the hot-game menu tile, no
        // colour is read from the data.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor("#FFFFFF"));
        gradientDrawable.setCornerRadius(ScreenUtil.dp2px(context, 10));
        holder.container.setBackground(gradientDrawable);

        // The listener is reset on each bind, so a recycled tile opens the page of the entry it
        // currently shows.
        holder.container.setOnClickListener(v -> {
            jumpToPage(imageDataBean, v);
        });

    }

    private void jumpToPage(MainHomePageDataVo.ImageDataBean imageDataBean, View v) {
        jump(new AppBaseJumpInfoBean(imageDataBean.getPage_type(), imageDataBean.getParam()));
    }

    public class ViewHolder extends AbsHolder {

        private LinearLayout container;
        private ImageView iconView;
        private TextView nameView;

        /**
         * The ids match those of the hot-game menu tile's holder, since both inflate the same
         * layout.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) findView(R.id.ll_bg);
            iconView = (ImageView) findView(R.id.iv_icon);
            nameView = (TextView) findView(R.id.tv_name);
        }
    }
}

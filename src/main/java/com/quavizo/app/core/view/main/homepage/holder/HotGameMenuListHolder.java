/*
 * Binds one menu tile of the hot-games section: an icon loaded through Glide, a title, a rounded
 * coloured background and a click that opens a page. bindData casts the incoming item to
 * AdditoionalDataBean and passes it to bindMenuData. bindMenuData fills the three views that
 * ViewHolder looks up in the item_hot_game_menu layout. A click turns the bean's page type and
 * parameter into an AppBaseJumpInfoBean for the inherited jump method.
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

public class HotGameMenuListHolder extends BaseItemHolder {

    public HotGameMenuListHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder viewHolder, Object data) {
        ViewHolder holder = (ViewHolder) viewHolder;
        MainHomePageDataVo.AdditoionalDataBean bean = (MainHomePageDataVo.AdditoionalDataBean) data;
        bindMenuData(holder, bean);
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

    protected void bindMenuData(ViewHolder holder, MainHomePageDataVo.AdditoionalDataBean bean) {

        // The placeholder shows while the icon bitmap loads into the recycled ImageView.
        Glide.with(context)
                .asBitmap()
                .load(bean.getIcon())
                .placeholder(R.mipmap.ic_placeholder)
                .into(holder.iconView);
        holder.nameView.setText(bean.getTitle());

        // A new drawable is made on every bind: white when bg_color is empty or fails to parse,
        // otherwise that colour, with 10 dp corners converted to pixels.
        GradientDrawable gradientDrawable = new GradientDrawable();
        if (!TextUtils.isEmpty(bean.getBg_color())) {
            try {
                gradientDrawable.setColor(Color.parseColor(bean.getBg_color()));
            } catch (Exception e) {
                gradientDrawable.setColor(Color.parseColor("#FFFFFF"));
            }
        } else {
            gradientDrawable.setColor(Color.parseColor("#FFFFFF"));
        }
        gradientDrawable.setCornerRadius(ScreenUtil.dp2px(context, 10));
        holder.container.setBackground(gradientDrawable);

        // Setting the listener on every bind keeps a recycled tile tied to the bean it currently
        // shows.
        holder.container.setOnClickListener(v -> {
            jumpToPage(bean, v);
        });
    }

    private void jumpToPage(MainHomePageDataVo.AdditoionalDataBean bean, View v) {
        jump(new AppBaseJumpInfoBean(bean.getPage_type(), bean.getParam()));
    }

    /**
     * Views are looked up once through AbsHolder's findView on the inflated tile layout.
     */
    public class ViewHolder extends AbsHolder {

        private LinearLayout container;
        private ImageView iconView;
        private TextView nameView;

        public ViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) findView(R.id.ll_bg);
            iconView = (ImageView) findView(R.id.iv_icon);
            nameView = (TextView) findView(R.id.tv_name);
        }
    }
}

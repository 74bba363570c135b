/*
 * Binds a home-page card that shows a gift button, a horizontal row of coupon views and a row of
 * game icons, all from one RookiesCouponVo. bindData restyles the gift text, then rebuilds each
 * row from its own list, and hides a row whose list is null or empty. Taps on the gift text, the
 * coupon row and the game row each open a different URL field of the same item in BrowserActivity.
 * Each tap goes through the inherited fragment and does nothing when fragment is null.
 */
package com.quavizo.app.core.view.main.holder.bt;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.mainpage.HomeBTGameIndexVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;

public class GameBTRookieCouponItemHolder extends AbsItemHolder<HomeBTGameIndexVo.RookiesCouponVo, GameBTRookieCouponItemHolder.ViewHolder> {

    public GameBTRookieCouponItemHolder(Context context) {
        super(context);
    }

    /**
     * Keeps the three views found once per inflated layout, so each bind only updates them.
     */
    public class ViewHolder extends AbsHolder {
        private TextView giftText;
        private LinearLayout couponContainer;
        private LinearLayout gameContainer;

        public ViewHolder(View itemView) {
            super(itemView);

            giftText = (TextView) findView(R.id.tv_main_bt_gift);
            couponContainer = (LinearLayout) findView(R.id.ll_container_coupon);
            gameContainer = (LinearLayout) findView(R.id.ll_container_coupon_game);

        }
    }

    @Override
    public ViewHolder newHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindData(ViewHolder holder, HomeBTGameIndexVo.RookiesCouponVo itemData) {
        // A fresh gradient is built on every bind. The corner radius is 32dp converted to pixels,
        // so at density 3.0 it is 96px.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(ScreenUtil.getDensity(context) * 32);
        drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        drawable.setColors(new int[]{Color.parseColor("#FDEE8A"), Color.parseColor("#F7D046")});
        holder.giftText.setBackground(drawable);
        holder.giftText.setOnClickListener(v -> {
            onGetNowClick(itemData, v);
        });

        // Children are cleared first because bindData can run again on the same holder. Without
        // this, the coupons of the earlier item would stay next to the new ones.
        holder.couponContainer.removeAllViews();
        if (itemData.getList() == null || itemData.getList().isEmpty()) {
            holder.couponContainer.setVisibility(View.GONE);
        } else {
            holder.couponContainer.setVisibility(View.VISIBLE);
            int count = 0;
            for (HomeBTGameIndexVo.RookiesCouponVo.DataBean dataBean : itemData.getList()) {
                View view = createCouponView(dataBean);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                // Only the first coupon gets an 8dp left margin, and every coupon gets an 8dp
                // right margin. At density 2.0, three coupons start 16px from the left edge with
                // 16px gaps between them. The int casts drop fractional pixels.
                lp.leftMargin = count == 0 ? (int) (8 * ScreenUtil.getDensity(context)) : 0;
                lp.rightMargin = (int) (8 * ScreenUtil.getDensity(context));
                holder.couponContainer.addView(view, lp);
                count++;
            }

            // The listener is set only when the row has coupons. When a later item has none, the
            // row is GONE, so a listener left over from before gets no taps.
            holder.couponContainer.setOnClickListener(v -> {
                onRookieCouponClick(itemData, v);
            });
        }

        holder.gameContainer.removeAllViews();
        if (itemData.getCard648list() == null || itemData.getCard648list().isEmpty()) {
            holder.gameContainer.setVisibility(View.GONE);
        } else {
            holder.gameContainer.setVisibility(View.VISIBLE);
            int count = 0;
            for (HomeBTGameIndexVo.RookiesCouponVo.GameVo gameVo : itemData.getCard648list()) {
                // Icons are fixed at 54dp square. The first icon gets an 8dp left margin and each
                // icon gets a 6dp right margin, the same pattern as the coupon row.
                View itemView = createGameIcon(gameVo);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ScreenUtil.dp2px(context, 54),
                        ScreenUtil.dp2px(context, 54)
                );
                lp.leftMargin = count == 0 ? (int) (8 * ScreenUtil.getDensity(context)) : 0;
                lp.rightMargin = (int) (6 * ScreenUtil.getDensity(context));
                holder.gameContainer.addView(itemView, lp);
                count++;
            }
            holder.gameContainer.setOnClickListener(v -> {
                onCard648Click(itemData, v);
            });
        }
    }

    /**
     * Each of the three click handlers passes the fragment's activity and one URL field of the
     * item to BrowserActivity.openUrl.
     */
    private void onGetNowClick(HomeBTGameIndexVo.RookiesCouponVo itemData, View v) {
        if (fragment != null) {
            BrowserActivity.openUrl(fragment.getActivity(), itemData.getGet_now_url());
        }
    }


    private void onRookieCouponClick(HomeBTGameIndexVo.RookiesCouponVo itemData, View v) {
        if (fragment != null) {
            BrowserActivity.openUrl(fragment.getActivity(), itemData.getRookies_coupon_url());
        }
    }

    private void onCard648Click(HomeBTGameIndexVo.RookiesCouponVo itemData, View v) {
        if (fragment != null) {
            BrowserActivity.openUrl(fragment.getActivity(), itemData.getCard648_url());
        }
    }

    /**
     * The ImageView gets no size here: bindData supplies the 54dp layout params when it adds the
     * view, and GlideUtils loads the icon URL into it.
     */
    public View createGameIcon(HomeBTGameIndexVo.RookiesCouponVo.GameVo gameVo) {
        ImageView imageView = new ImageView(context);
        GlideUtils.loadImage(context, gameVo.getGameicon(), imageView);
        return imageView;
    }

    public View createCouponView(HomeBTGameIndexVo.RookiesCouponVo.DataBean dataBean) {
        // The view is inflated with a null parent, so the XML root's layout params are not
        // applied. bindData gives the view its own wrap-content params in addView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_game_bt_menu_coupon, null);
        TextView textView1 = view.findViewById(R.id.tv_1);
        // The label spans two lines: the amount with a unit suffix, a line break, then the coupon
        // name.
        textView1.setText(dataBean.getAmount() + "元\n" + dataBean.getCoupon_name());
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_bt_rookie_coupon;
    }
}

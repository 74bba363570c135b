/*
 * Renders a module block with an optional colored title, an optional action image, and a strip of
 * game cards that is rebuilt on every bind. bindData sets the header views first. It then clears
 * the LinearLayout and adds one card per entry in vo.data, each card built by createGameView. A
 * card shows the launch date, a coupon marker, a launch label, the icon, a discount or VIP tag,
 * and the name. Tapping the action image passes vo.additional to jump. Tapping a card reaches the
 * host fragment's game detail only when a fragment is attached.
 */
package com.quavizo.app.core.view.main.new0809.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.new0809.MainXingYouDataVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;
import com.quavizo.app.utils.CommonUtils;

public class MainStyle1ItemHolder extends BaseItemHolder<MainXingYouDataVo.ZuiXingShangJiaDataBeanVo, MainStyle1ItemHolder.ViewHolder> {

    public MainStyle1ItemHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindData(ViewHolder holder, MainXingYouDataVo.ZuiXingShangJiaDataBeanVo vo) {
        // A null or empty title hides the title view, and no color is parsed in that case.
        if (!TextUtils.isEmpty(vo.module_title)) {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(vo.module_title);
            // Color.parseColor throws on a null or malformed string. The exception is swallowed,
            // so the view keeps its current color, which on a reused view can be the color from an
            // earlier bind.
            try {
                holder.titleView.setTextColor(Color.parseColor(vo.module_title_color));
            } catch (Exception e) {
            }
        } else {
            holder.titleView.setVisibility(View.GONE);
        }

        if (vo.additional != null) {
            holder.actionView.setVisibility(View.VISIBLE);
            // The icon is decoded as a bitmap sized to 96x32 dp, converted to pixels for this
            // screen.
            Glide.with(context).asBitmap().load(vo.additional.icon).override(ScreenUtil.dp2px(context, 96f), ScreenUtil.dp2px(context, 32f)).into(holder.actionView);
            holder.actionView.setOnClickListener(view -> {
                onAdditionalClick(vo, view);
            });
        } else {
            holder.actionView.setVisibility(View.GONE);
        }

        // Clearing first stops a rebound holder from appending a second set of cards. vo.data must
        // be non-null for the loop; an empty list leaves the strip empty.
        holder.containerLayout.removeAllViews();
        for (GameInfoVo gameInfo : vo.data) {
            View gameItemView = createGameView(gameInfo);
            // Each card is a fixed fraction of the screen, so about three and a quarter cards fit
            // across. For example, a 1080px screen gives 1080 / 3.25 = 332.3, cast to 332px.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (ScreenUtil.getScreenWidth(context) / 3.25f), ViewGroup.LayoutParams.WRAP_CONTENT);
            holder.containerLayout.addView(gameItemView, lp);
        }
    }

    private void onAdditionalClick(MainXingYouDataVo.ZuiXingShangJiaDataBeanVo vo, View view) {
        jump(vo.additional);
    }

    private View createGameView(GameInfoVo gameInfo) {
        // Inflating with a null parent means the root's XML layout params are not applied, so
        // bindData supplies them when adding the card.
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_page_new_game, null);

        TextView dateView = (TextView) view.findViewById(R.id.tv_date);
        TextView couponView = (TextView) view.findViewById(R.id.tv_coupon);
        TextView onLineView = (TextView) view.findViewById(R.id.tv_online_text);
        ImageView gameIconView = (ImageView) view.findViewById(R.id.iv_game_icon);
        TextView discountView = (TextView) view.findViewById(R.id.iv_game_tag);
        TextView gameNameView = (TextView) view.findViewById(R.id.tv_game_name);

        // The time is multiplied by 1000L before use. The long literal keeps the product from
        // overflowing int, which epoch seconds times 1000 would do.
        dateView.setText(CommonUtils.formatTimeStamp(gameInfo.getOnline_time() * 1000L, "MM-dd"));
        couponView.setVisibility(gameInfo.getCoupon_amount() > 0 ? View.VISIBLE : View.GONE);
        // The first label is used only when getDaysFromToday reports 0 days for the launch time;
        // every other result gets the second label.
        onLineView.setText(CommonUtils.getDaysFromToday(gameInfo.getOnline_time() * 1000L) == 0 ? "今日上线" : "品质新游");

        GlideUtils.loadGameIcon(context, gameInfo.getGameicon(), gameIconView);

        // Discount type 1 shows getDiscount and type 2 shows getFlash_discount, each with the 折
        // suffix. Any other type leaves the text null so the VIP label is tried next. If both are
        // empty, the tag is hidden.
        String discountText = null;
        int discountType = gameInfo.showDiscount();
        if (discountType == 1 || discountType == 2) {
            if (discountType == 1) {
                discountText = gameInfo.getDiscount() + "折";
            } else if (discountType == 2) {
                discountText = gameInfo.getFlash_discount() + "折";
            }
        }

        if (TextUtils.isEmpty(discountText)) {
            discountText = gameInfo.getVip_label();
        }

        if (!TextUtils.isEmpty(discountText)) {
            discountView.setVisibility(View.VISIBLE);
            discountView.setText(discountText);
        } else {
            discountView.setVisibility(View.GONE);
        }


        // The radii come in pairs in the order top-left, top-right, bottom-right, bottom-left. The
        // final 0,0 leaves the bottom-left corner square. A 100dp radius is clamped to the badge
        // size, so the other corners come out fully round. A new drawable is built per card, so
        // cards never share one mutable background.
        GradientDrawable drawable = new GradientDrawable();
        float dp100 = ScreenUtil.dp2px(context, 100.0f);
        drawable.setCornerRadii(new float[]{dp100, dp100, dp100, dp100, dp100, dp100, 0, 0});
        drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        drawable.setColors(new int[]{Color.parseColor("#FE6631"), Color.parseColor("#EF0F16")});
        discountView.setBackground(drawable);

        gameNameView.setText(gameInfo.getGamename());

        view.setOnClickListener(v -> {
            onGameClick(gameInfo, v);
        });
        return view;
    }


    /**
     * Does nothing when no fragment is attached, so taps are ignored in that case.
     */
    private void onGameClick(GameInfoVo gameInfo, View v) {
        if (fragment != null) {
            fragment.goGameDetail(gameInfo.getGameid(), gameInfo.getGame_type());
        }
    }

    @Override
    public ViewHolder newHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_page_style_1;
    }

    /**
     * Caches the title, action image and card container looked up in the layout returned by
     * getLayoutId.
     */
    public class ViewHolder extends AbsHolder {
        private TextView titleView;
        private ImageView actionView;
        private LinearLayout containerLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = findView(R.id.tv_title);
            actionView = findView(R.id.iv_action);
            containerLayout = findView(R.id.ll_container);
        }
    }
}

/*
 * Binds a header row that lays out one card per entry in NewGameStartingHeaderVo. Each card shows
 * the game's name, labels, icon, play count, launch date and coupons. All child views are rebuilt
 * on every bind. Tapping a card's game area opens game detail through the inherited fragment.
 * Tapping a coupon button forwards the coupon id and the card's game id to the fragment read from
 * the R.id.tag_sub_fragment tag.
 */
package com.quavizo.app.core.view.main.new_game.holder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.coupon.GameCouponsListVo;
import com.quavizo.app.core.data.model.new_game.NewGameStartingHeaderVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.view.main.new_game.NewGameStartingFragment;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;
import com.quavizo.app.utils.CommonUtils;

import java.util.List;

public class NewGameStartingHeaderItemHolder extends AbsItemHolder<NewGameStartingHeaderVo, NewGameStartingHeaderItemHolder.ViewHolder> {
    /**
     * This field is set in readFragmentTag from the item view's tag. Coupon taps only work when it
     * holds a NewGameStartingFragment.
     */
    private BaseFragment subFragment;

    public NewGameStartingHeaderItemHolder(Context context) {
        super(context);
    }

    @Override
    protected void readFragmentTag(View itemView) {
        super.readFragmentTag(itemView);
        // The tag must hold a BaseFragment or null, or the cast throws.
        subFragment = (BaseFragment) itemView.getTag(R.id.tag_sub_fragment);
    }

    @Override
    public ViewHolder newHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindData(ViewHolder holder, NewGameStartingHeaderVo data) {
        // getList() must not be null. An empty list leaves the container with no cards.
        int count = data.getList().size();
        // Recycled holders still hold the previous cards. Clearing first stops cards from piling
        // up across binds.
        holder.containerLayout.removeAllViews();
        for (int i = 0; i < count; i++) {
            View childView = createGameItemView(data.getList().get(i));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The right margin is 8dp in pixels, truncated. At density 3.0 this gives 24px; at 1.5
            // it gives 12px.
            params.setMargins(0, 0, (int) (ScreenUtil.getDensity(context) * 8), 0);
            holder.containerLayout.addView(childView, params);
        }
    }

    private View createGameItemView(GameCouponsListVo.DataBean data) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_game_starting_header_item_vouchers, null);
        LinearLayout gameInfoLayout = view.findViewById(R.id.ll_game_info);
        ImageView ivGameIcon = view.findViewById(R.id.iv_game_icon);
        TextView tvGameName = view.findViewById(R.id.tv_game_name);
        LinearLayout gameTags = view.findViewById(R.id.ll_game_tag_container);
        LinearLayout vouchers = view.findViewById(R.id.ll_voucher_container);
        TextView tvGamePlayCount = view.findViewById(R.id.tv_game_play_count);
        TextView tvGameOnlineTime = view.findViewById(R.id.tv_game_online_time);
        // If gameinfo is null, the card keeps default text and no click handler, and its coupons
        // are sent with game id 0.
        int gameId = 0;
        gameTags.removeAllViews();
        GameInfoVo gameInfoVo = data.getGameinfo();
        if (gameInfoVo != null) {
            //游戏名
            gameId = gameInfoVo.getGameid();
            tvGameName.setText(gameInfoVo.getGamename());
            //标签
            for (int i = 0; i < gameInfoVo.getGame_labels().size(); i++) {
                View tagChildView = createLabelView(gameInfoVo.getGame_labels().get(i));
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params1.setMargins(0, 0, (int) (ScreenUtil.getDensity(context) * 6), 0);
                gameTags.addView(tagChildView, params1);
            }
            //游戏图标
            GlideUtils.loadGameIcon(context, gameInfoVo.getGameicon(), ivGameIcon);

            tvGamePlayCount.setText(CommonUtils.formatNumber(gameInfoVo.getPlay_count()) + "人在玩");
            // The L suffix makes the product a long. A seconds value such as 1,700,000,000 becomes
            // 1,700,000,000,000 milliseconds without int overflow.
            tvGameOnlineTime.setText(CommonUtils.formatTimeStamp(gameInfoVo.getAppointment_begintime() * 1000L, "MM月dd日上线"));
            // The lambda captures this card's GameInfoVo, so each card opens its own game.
            gameInfoLayout.setOnClickListener(v -> onGameClick(gameInfoVo, v));
        }
        List<GameCouponsListVo.CouponVo> vouchersLists = data.getCoupon_list();
        // Clearing first keeps inflated voucher views from repeating. A null or empty coupon list
        // leaves the container empty.
        vouchers.removeAllViews();
        if (vouchersLists != null && !vouchersLists.isEmpty()) {
            int vouchersCount = vouchersLists.size();
            for (int i = 0; i < vouchersCount; i++) {
                View subView = createVoucherView(vouchersLists.get(i), gameId);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Only even indexes get a 6dp right margin. Coupons 0 and 2 get it; coupons 1 and
                // 3 get none.
                params.setMargins(0, 0, i % 2 == 0 ? (int) (ScreenUtil.getDensity(context) * 6) : 0, 0);
                vouchers.addView(subView, params);
            }
        }

        return view;
    }

    private void onGameClick(GameInfoVo gameInfoVo, View v) {
        // The inherited fragment reference can be null, and then the tap is ignored.
        if (fragment != null) {
            fragment.goGameDetail(gameInfoVo.getGameid(), gameInfoVo.getGame_type());
        }
    }

    private View createVoucherView(GameCouponsListVo.CouponVo data, int gameId) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_game_vouchers, null);
        TextView  countView = view.findViewById(R.id.tv_count_voucher);
        TextView  countConditionView = view.findViewById(R.id.tv_count_condition);
        TextView  countLeftView = view.findViewById(R.id.tv_count_left);
        TextView  drawVoucher = view.findViewById(R.id.tv_draw_voucher);

        countView.setText(String.valueOf(data.getAmount()));
        countLeftView.setText(data.getRemain_days());
        countConditionView.setText(data.getCoupon_name());
        // Each voucher gets its own white oval drawable for the button, so no background state is
        // shared between views.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(ContextCompat.getColor(context, com.quavizo.app.core.R.color.white));
        drawVoucher.setBackground(drawable);
        // Status 1 enables the button. Statuses 10 and -1 disable it with the "selected"
        // background and different text. Any other status keeps the layout defaults.
        if (data.getStatus() == 1) {
            view.setBackgroundResource(R.mipmap.img_new_game_voucher_normal);
            drawVoucher.setTextColor(ContextCompat.getColor(context, R.color.color_f64e4e));
            drawVoucher.setText("立即\n领取");
            drawVoucher.setEnabled(true);
        } else if (data.getStatus() == 10) {
            view.setBackgroundResource(R.mipmap.img_new_game_voucher_selected);
            drawVoucher.setTextColor(ContextCompat.getColor(context, R.color.color_9b9b9b));
            drawVoucher.setText("已领取");
            drawVoucher.setEnabled(false);
        }else if (data.getStatus() == -1) {
            view.setBackgroundResource(R.mipmap.img_new_game_voucher_selected);
            drawVoucher.setTextColor(ContextCompat.getColor(context, R.color.color_9b9b9b));
            drawVoucher.setText("已领完");
            drawVoucher.setEnabled(false);
        }
        // The listener is attached for every status. A button disabled above does not deliver
        // clicks to it.
        drawVoucher.setOnClickListener(v -> onVoucherClick(data, gameId, v));
        return view;
    }

    private void onVoucherClick(GameCouponsListVo.CouponVo data, int gameId, View v) {
        // Any other fragment type, or null, makes the tap do nothing.
        if (subFragment != null && subFragment instanceof NewGameStartingFragment) {
            ((NewGameStartingFragment) subFragment).receiveCoupon(data.getCoupon_id(), gameId);
        }
    }


    private View createLabelView(GameInfoVo.GameLabelsBean labelVo) {
        TextView textView = new TextView(context);
        textView.setTextColor(ContextCompat.getColor(context, com.quavizo.app.core.R.color.white));
        textView.setIncludeFontPadding(false);
        textView.setGravity(Gravity.CENTER);
        textView.setText(labelVo.getLabel_name());
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_232323));
        float d = ScreenUtil.getDensity(context);
        GradientDrawable drawable = new GradientDrawable();
        float corner = (4 * d);
        drawable.setStroke((int) (1 * d), ContextCompat.getColor(context, R.color.color_9b9b9b));
        // The radii are (x, y) pairs for top-left, top-right, bottom-right and bottom-left. Only
        // top-right and bottom-left are rounded, at 4dp; at density 2 that is 8px.
        drawable.setCornerRadii(new float[]{0, 0, corner, corner, 0, 0, corner, corner});

        // At density 3, the padding is 18px horizontally and 6px vertically.
        int horizontal = (int) (6 * d);
        int vertical = (int) (2 * d);
        textView.setPadding(horizontal, vertical, horizontal, vertical);
        textView.setBackground(drawable);

        // The size is given in sp, so labels follow the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ((int) (20 * d))));
        return textView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_new_game_starting_header;
    }

    public class ViewHolder extends AbsHolder {
        private TextView titleView;
        private LinearLayout containerLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) findView(com.quavizo.app.core.R.id.tv_title);
            containerLayout = (LinearLayout) findView(R.id.ll_container);
        }
    }
}

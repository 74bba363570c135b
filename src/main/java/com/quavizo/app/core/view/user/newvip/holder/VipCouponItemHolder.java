/*
 * Binds one coupon row and routes taps on its button back to the hosting screen. bindData casts
 * the item to CouponVo and passes it to bindCoupon. bindCoupon fills the amount, expiry and range
 * texts and styles the button and status icon by whether the coupon was already taken. A tap goes
 * through onCouponClick to the receiveCoupon method of one of two host fragment types, held in the
 * inherited fragment field.
 */
package com.quavizo.app.core.view.user.newvip.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.user.newvip.SuperUserInfoVo;
import com.quavizo.app.core.view.user.newvip.NewUserVipFragment;
import com.quavizo.app.core.view.user.newvip.VipCouponListFragment;
import com.quavizo.app.newproject.R;

public class VipCouponItemHolder extends AbsItemHolder {

    @Override
    protected void bindData(RecyclerView.ViewHolder viewHolder, Object obj) {
        // The item must be a CouponVo, or this cast throws.
        bindCoupon((ViewHolder) viewHolder, (SuperUserInfoVo.CouponVo) obj);
    }

    @Override
    public AbsHolder newHolder(View view) {
        return createViewHolder(view);
    }

    public VipCouponItemHolder(Context context) {
        super(context);
    }

    protected void bindCoupon(ViewHolder holder, SuperUserInfoVo.CouponVo coupon) {
        holder.amountLabel.setText(String.valueOf(coupon.getAmount()));
        holder.expiryLabel.setText(coupon.getExpiry_label());
        holder.rangeLabel.setText(coupon.getRange());

        // The listener is set before the branch below because setOnClickListener makes a view
        // clickable again. Setting it after setClickable(false) would turn taps back on for a
        // coupon already taken.
        holder.confirmButton.setOnClickListener(v -> onCouponClick(coupon, v));

        // Only the exact string "no" counts as not taken. Any other value, including a different
        // case, takes the taken branch. has_get must not be null, because equals is called on it.
        if (coupon.getHas_get().equals("no")) {
            holder.confirmButton.setText("领取");
            holder.confirmButton.setTextColor(Color.parseColor("#FF3D63"));
            holder.confirmButton.setBackgroundResource(R.drawable.shape_ff3d63_big_radius_with_line);
            holder.confirmButton.setClickable(true);

            // The status icon is hidden for an untaken coupon and shown for a taken one, so each
            // bind sets it either way.
            holder.statusIcon.setVisibility(View.GONE);
        } else {
            holder.confirmButton.setText("已领");
            holder.confirmButton.setTextColor(Color.parseColor("#FFFFFF"));
            holder.confirmButton.setBackgroundResource(R.drawable.ts_shape_big_radius_ababab_8a8a8a);
            holder.confirmButton.setClickable(false);

            holder.statusIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing unless the host is a NewUserVipFragment or a VipCouponListFragment, and sends
     * the request only after checkLogin passes. The row itself changes only when new data is bound.
     */
    private void onCouponClick(SuperUserInfoVo.CouponVo couponVo, View v) {
        if (fragment != null && (fragment instanceof NewUserVipFragment)) {
            if (fragment.checkLogin()) {
                ((NewUserVipFragment) fragment).receiveCoupon(couponVo.getCoupon_id());
            }
        } else if (fragment instanceof VipCouponListFragment && fragment.checkLogin()) {
            ((VipCouponListFragment) fragment).receiveCoupon(couponVo.getCoupon_id());
        }
    }

    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vip_coupon;
    }

    public class ViewHolder extends AbsHolder {

        private AppCompatTextView amountLabel;
        private AppCompatTextView expiryLabel;
        private AppCompatTextView rangeLabel;
        private AppCompatTextView confirmButton;

        private ImageView statusIcon;

        private LinearLayout rootBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            amountLabel = (AppCompatTextView) itemView.findViewById(R.id.tv_amount);
            expiryLabel = (AppCompatTextView) itemView.findViewById(R.id.tv_expiry_label);
            rangeLabel = (AppCompatTextView) itemView.findViewById(R.id.tv_range);
            // tv_confirm is resolved through the core package's R class, while the other ids come
            // from the app's R.
            confirmButton = (AppCompatTextView) itemView.findViewById(com.quavizo.app.core.R.id.tv_confirm);

            statusIcon = (ImageView) itemView.findViewById(R.id.iv_coupon_status);

            rootBackground = (LinearLayout) itemView.findViewById(R.id.ll_root_bg);
        }
    }
}

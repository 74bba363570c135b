/*
 * Binds one coupon or recharge-card entry of a game's coupon list to a recycled row view and wires
 * the row's action button. The list framework calls getLayoutId to inflate the row, newHolder to
 * wrap it in ViewHolder, then bindData for each item, which casts and hands off to fillCouponView.
 * fillCouponView works in layers: it sets the button's look from membership, coupon type and
 * status, then the amount and kind texts, then the tips badge. The button's click runs login and
 * membership checks and calls back into the hosting GameDetailCouponListFragment.
 */
package com.quavizo.app.core.view.game.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.game.GamePartCouponListVo;
import com.quavizo.app.core.view.community.integral.CommunityIntegralMallFragment;
import com.quavizo.app.core.view.game.GameDetailCouponListFragment;
import com.quavizo.app.core.view.login.LoginActivity;
import com.quavizo.app.model.UserInfoModel;
import com.quavizo.app.newproject.R;

import java.text.DecimalFormat;

public class NewGameCouponListItemHolder extends AbsItemHolder {

    public NewGameCouponListItemHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object data) {
        // Both casts assume the adapter pairs this holder with ViewHolder rows and
        // NewCouponListBean data; any other type throws ClassCastException.
        fillCouponView((ViewHolder) holder, (GamePartCouponListVo.GamePartCouponList.NewCouponListBean) data);
    }

    /**
     * Later steps overwrite earlier ones on the same views, so the order of the blocks decides
     * what is finally shown.
     */
    protected void fillCouponView(ViewHolder holder, final GamePartCouponListVo.GamePartCouponList.NewCouponListBean vo) {
        // Every branch of the status block below sets the text, background and colour again, so
        // these values are replaced before the row is drawn.
        if (vo.getSign() == 1) {
            holder.statusView.setText("会员领取");
            holder.statusView.setBackgroundResource(R.drawable.shape_adadad_5_radius);
            holder.statusView.setTextColor(Color.parseColor("#FFFFFF"));
        }else {
            holder.statusView.setText("领取");
            holder.statusView.setBackgroundResource(R.drawable.shape_adadad_5_radius);
            holder.statusView.setTextColor(Color.parseColor("#FFFFFF"));
        }

        // Points-mall exchange vouchers: status 1 or any other value shows an enabled "exchange"
        // button; -1 shows a disabled "all exchanged" one.
        if (vo.getCoupon_type().equals("shop_goods")) {//判断积分商城兑换券
            if (vo.getStatus() == 1) {
                holder.statusView.setText("兑换");
                holder.statusView.setEnabled(true);
                holder.statusView.setBackgroundResource(R.drawable.shape_ffd45a_5_radius);
                holder.statusView.setTextColor(Color.parseColor("#593A25"));
            } else if (vo.getStatus() == -1) {
                holder.statusView.setText("已兑完");
                holder.statusView.setEnabled(false);
                holder.statusView.setBackgroundResource(R.drawable.shape_adadad_5_radius);
                holder.statusView.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                holder.statusView.setText("兑换");
                holder.statusView.setEnabled(true);
                holder.statusView.setBackgroundResource(R.drawable.shape_ffd45a_5_radius);
                holder.statusView.setTextColor(Color.parseColor("#593A25"));
            }
        } else { //判断普通优惠卷
            // Normal coupons: status 1 or an unknown value is claimable, 10 means this user has
            // claimed it, -1 means none are left.
            if (vo.getStatus() == 1) {
                holder.statusView.setText("领取");
                holder.statusView.setEnabled(true);
                holder.statusView.setBackgroundResource(R.drawable.shape_ffd45a_5_radius);
                holder.statusView.setTextColor(Color.parseColor("#593A25"));
            } else if (vo.getStatus() == 10) {
                holder.statusView.setText("已领");
                holder.statusView.setEnabled(false);
                holder.statusView.setBackgroundResource(R.drawable.shape_adadad_5_radius);
                holder.statusView.setTextColor(Color.parseColor("#FFFFFF"));
            } else if (vo.getStatus() == -1) {
                holder.statusView.setText("已领完");
                holder.statusView.setEnabled(false);
                holder.statusView.setBackgroundResource(R.drawable.shape_adadad_5_radius);
                holder.statusView.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                holder.statusView.setText("领取");
                holder.statusView.setEnabled(true);
                holder.statusView.setBackgroundResource(R.drawable.shape_ffd45a_5_radius);
                holder.statusView.setTextColor(Color.parseColor("#593A25"));
            }
        }

        // For recharge cards the condition text is replaced by "balance" further down.
        holder.accountView.setText(vo.getCondition());
        holder.content1View.setText("有效时间:" + vo.getExpiry());

        // The "0.0" pattern rounds to one decimal, and a trailing ".0" is then removed, e.g. 5
        // becomes "5.0" then "5", while 5.5 stays "5.5".
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        String amountStr = decimalFormat.format(Float.valueOf(vo.getAmount()));
        if (amountStr.indexOf(".0") != -1) {
            amountStr = amountStr.substring(0, amountStr.indexOf(".0"));
        }

        holder.amountView.setText(amountStr);

        // A non-zero card id marks a recharge card, shown as "valid long term" with a "yuan
        // recharge card" suffix; otherwise it is a voucher with an end time and a "yuan voucher"
        // suffix.
        if (vo.getCard_id() != 0) {
            if (!TextUtils.isEmpty(vo.getLabel())) {
                holder.tipsView.setVisibility(View.VISIBLE);
                holder.tipsView.setText(vo.getLabel());
            } else {
                holder.tipsView.setVisibility(View.GONE);
            }
            holder.accountView.setText("余额");
            holder.amountTypeView.setVisibility(View.GONE);
            holder.content2View.setText("领取时间：长期有效");
            holder.couponAmountView.setText(amountStr + "元充值卡");
        } else {
            holder.tipsView.setVisibility(View.GONE);

            holder.amountTypeView.setVisibility(View.VISIBLE);
            holder.content2View.setText("领取时间：截至" + vo.getEnd_time());
            holder.couponAmountView.setText(amountStr + "元代金券");
        }

        // The tips badge gets its final state here, whatever the card block set: a per-user claim
        // count of "0" means unlimited claims and takes priority over the label.
        if("0".equals(vo.getUser_get_count())){//无限可领
            holder.tipsView.setVisibility(View.VISIBLE);
            holder.tipsView.setText("无限可领");
        }else if(!TextUtils.isEmpty(vo.getLabel())){
            holder.tipsView.setVisibility(View.VISIBLE);
            holder.tipsView.setText(vo.getLabel());
        }else {
            holder.tipsView.setVisibility(View.GONE);
        }

        // Only single-game coupons ("game_coupon" with a positive game id) go through the login
        // and membership checks; recharge cards and all other types skip them.
        holder.statusView.setOnClickListener(v -> {
            //单游
            if (vo.getGameid() > 0 && vo.getCoupon_type().equals("game_coupon")) {
                if (fragment != null) {
                    if (UserInfoModel.getInstance().isLogined()) {
                        // Member-only coupons are claimed only when the logged-in user's
                        // super_user record says they are a member; otherwise the host shows its
                        // VIP tips dialog. The id string must parse as an int or parseInt throws
                        // NumberFormatException.
                        if(vo.getSign()==1){
                            if(UserInfoModel.getInstance().getUserInfo().getSuper_user().isIs_member()){
                                ((GameDetailCouponListFragment)fragment).receiveGameCoupon(Integer.parseInt(vo.getId()));
                            }else {
                                ((GameDetailCouponListFragment)fragment).showVipTipsDialog();
                            }
                        }else {
                            ((GameDetailCouponListFragment)fragment).receiveGameCoupon(Integer.parseInt(vo.getId()));
                        }
                    } else {
                        // Not logged in: the claim is dropped and the login screen opens, so the
                        // user must press the button again afterwards.
                        fragment.startActivity(new Intent(context, LoginActivity.class));
                    }
                }
            } else {
                //充值券
                if (vo.getCard_id() != 0) {
                    ((GameDetailCouponListFragment)fragment).receiveRechargeCard(vo.getCard_id());
                } else {
                    // Coupons that are neither game coupons nor recharge cards open the points
                    // mall instead of being claimed here.
                    if (fragment != null) {
                        fragment.startFragment(new CommunityIntegralMallFragment());
                    }
                }
            }
        });
    }

    /**
     * Separate from newHolder so a subclass can return its own ViewHolder while keeping the
     * inherited newHolder.
     */
    public ViewHolder createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public AbsHolder newHolder(View convertView) {
        return createViewHolder(convertView);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id that ViewHolder looks up, or the matching field is null
        // and binding fails.
        return R.layout.item_game_coupon_list;
    }

    /**
     * Inner, not static, so it can reach the enclosing holder; its fields are read directly by
     * fillCouponView.
     */
    public class ViewHolder extends AbsHolder {

        private TextView amountView;
        private TextView amountTypeView;

        private TextView accountView;
        private TextView couponAmountView;
        private TextView statusView;
        private TextView tipsView;

        private TextView content1View;
        private TextView content2View;

        /**
         * Looks up every view once when the row is created, so binding a recycled row does no
         * further searches.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            amountView = itemView.findViewById(R.id.tv_amount);
            amountTypeView = itemView.findViewById(R.id.tv_amount_type);

            accountView = itemView.findViewById(R.id.tv_account);
            couponAmountView = itemView.findViewById(R.id.tv_coupon_amount);
            content1View = itemView.findViewById(R.id.tv_content_1);
            content2View = itemView.findViewById(R.id.tv_content_2);
            statusView = itemView.findViewById(R.id.tv_status);
            tipsView = itemView.findViewById(R.id.tv_tips1);
        }
    }

}

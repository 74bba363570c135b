/*
 * Binds one membership card option and handles taps on it. The card's open flag splits the row
 * into two looks. An active card shows a status text in place of the price and hides the selection
 * mark. An inactive card shows its price, shows the selection mark only when selected, and adds a
 * trailing tips icon. Taps on the coupon tips line open an equity dialog on the hosting
 * OpenVipFragment, and only for inactive cards.
 */
package com.quavizo.app.core.view.user.newvip.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.user.newvip.MemberCardInfoVo;
import com.quavizo.app.core.view.user.newvip.OpenVipFragment;
import com.quavizo.app.newproject.R;

public class NewCardInfoItemHolder extends AbsItemHolder {
    public NewCardInfoItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vip_card_info_new;
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object item) {
        bindCardInfo((ViewHolder) holder, (MemberCardInfoVo.CardInfoVo) item);
    }

    protected void bindCardInfo(ViewHolder holder, MemberCardInfoVo.CardInfoVo item) {
        MemberCardInfoVo.CardInfoVo cardInfoVo = item;
        holder.nameText.setText(cardInfoVo.getName());
        // The day count and the coupon total are placed into fixed text. For example, day 30 and
        // total 100 give 立即赠送30天会员时长 and 可领总计100元无门槛券.
        holder.vipTipsText.setText("立即赠送" + cardInfoVo.getDay() + "天会员时长");
        holder.couponTipsText.setText("可领总计" + cardInfoVo.getTotal() + "元无门槛券");

        // Both branches set every view they touch (visibility, text, size and drawable). A
        // recycled holder can still carry the other branch's state, so each branch must overwrite
        // it.
        if (cardInfoVo.isOpen()) {
            holder.priceTypeText.setVisibility(View.GONE);
            holder.priceText.setText("生效中");
            // TextView.setTextSize(float) works in sp, so the status text is 18sp and a price is
            // 24sp.
            holder.priceText.setTextSize(18);

            holder.selectIcon.setVisibility(View.GONE);
            holder.couponTipsText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        } else {
            holder.priceTypeText.setVisibility(View.VISIBLE);
            holder.priceText.setText(String.valueOf(cardInfoVo.getPrice()));
            holder.priceText.setTextSize(24);

            if (cardInfoVo.isSelect()) {
                holder.selectIcon.setVisibility(View.VISIBLE);
            } else {
                holder.selectIcon.setVisibility(View.GONE);
            }
            // The tips icon is placed in the right-hand compound slot. The open branch clears all
            // four slots so the icon does not stay on a recycled row.
            holder.couponTipsText.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.ic_vip_open_card_item_tips), null);

        }

        // The lambda captures this bind's item, so rebinding a recycled row replaces the listener
        // with one for the new card.
        holder.couponTipsText.setOnClickListener(v -> onCardClick(cardInfoVo, v));

    }

    /**
     * Open cards ignore taps. Otherwise the fragment must be non-null, and it is cast to
     * OpenVipFragment, so a fragment of any other type would throw ClassCastException here.
     */
    private void onCardClick(MemberCardInfoVo.CardInfoVo cardInfoVo, View v) {
        if (cardInfoVo.isOpen()) {
            return;
        }
        if (fragment != null) {
            OpenVipFragment cardFragment = (OpenVipFragment) fragment;
            cardFragment.showEquityDialog(cardInfoVo.getId());
        }
    }

    @Override
    public AbsHolder newHolder(View v) {
        return createViewHolder(v);
    }

    public ViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    public class ViewHolder extends AbsHolder {
        private ImageView selectIcon;
        private TextView nameText;
        private TextView vipTipsText;
        private TextView couponTipsText;
        private TextView priceTypeText;
        private TextView priceText;

        public ViewHolder(View v) {
            super(v);
            selectIcon = itemView.findViewById(R.id.iv_select);
            nameText = itemView.findViewById(R.id.tv_name);
            vipTipsText = itemView.findViewById(R.id.tv_vip_tips);
            couponTipsText = itemView.findViewById(R.id.tv_coupon_tips);
            priceTypeText = itemView.findViewById(R.id.tv_price_type);
            priceText = itemView.findViewById(R.id.tv_price);
        }
    }

}

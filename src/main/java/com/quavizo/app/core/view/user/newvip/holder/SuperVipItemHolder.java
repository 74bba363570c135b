/*
 * Fills one row of a recyclable list with a membership card option. The list base class gets a
 * ViewHolder from newHolder for the inflated getLayoutId layout and then calls bindData for each
 * item. bindData casts the item to CardTypeVo and passes it to bindCardType, which rewrites every
 * row view on each call, so a recycled row shows only the current card.
 */
package com.quavizo.app.core.view.user.newvip.holder;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.user.newvip.SuperUserInfoVo;
import com.quavizo.app.newproject.R;

public class SuperVipItemHolder extends AbsItemHolder {
    @Override
    protected void bindData(RecyclerView.ViewHolder viewHolder, Object obj) {
        // The holder must be one built by this class and the item a CardTypeVo, or the cast throws
        // a ClassCastException.
        bindCardType((ViewHolder) viewHolder, (SuperUserInfoVo.CardTypeVo) obj);
    }

    @Override
    public AbsHolder newHolder(View view) {
        return createViewHolder(view);
    }

    public SuperVipItemHolder(Context context) {
        super(context);
    }

    protected void bindCardType(ViewHolder holder, SuperUserInfoVo.CardTypeVo cardType) {
        // Any nonzero sub_price shows the discount badge. Zero empties and hides it, so a recycled
        // row never keeps an old discount.
        if (cardType.getSub_price() != 0) {
            holder.freeDaysLabel.setText("减"+cardType.getSub_price()+"元");
            holder.freeDaysLabel.setVisibility(View.VISIBLE);
            holder.freeDaysLabel.setBackgroundResource(R.drawable.ts_shape_gradient_ff5b0a_ff150d);
        } else {
            holder.freeDaysLabel.setText("");
            holder.freeDaysLabel.setVisibility(View.GONE);

            holder.freeDaysLabel.setBackgroundResource(R.drawable.ts_shape_gradient_ff5b0a_ff150d);
        }
        holder.amountLabel.setText(String.valueOf(cardType.getPrice()));
        holder.daysLabel.setText(cardType.getName());
        // The parentheses add the two numbers before they join the text: price 30 and sub_price 10
        // give "¥40", where without them the result would be "¥3010".
        holder.totalAmountLabel.setText("¥"+(cardType.getPrice() + cardType.getSub_price()));
        // ORing in the flag keeps the view's other paint flags and strikes the pre-discount total
        // through.
        holder.totalAmountLabel.setPaintFlags(holder.totalAmountLabel.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Both branches set a background, so the selection look of an earlier bind never carries
        // over.
        if (cardType.isSelected()) {
            holder.rootBackground.setBackgroundResource(R.drawable.shape_radius_stroke_fd892d_selected_1);
        } else {
            holder.rootBackground.setBackgroundResource(R.drawable.shape_fff8e9_radius);
        }
    }

    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_super_vip_card;
    }

    public class ViewHolder extends AbsHolder {

        private AppCompatTextView freeDaysLabel;
        private AppCompatTextView daysLabel;
        private AppCompatTextView amountLabel;
        private AppCompatTextView totalAmountLabel;

        private LinearLayout rootBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            freeDaysLabel = (AppCompatTextView) itemView.findViewById(R.id.tv_vip_member_free_days);
            daysLabel = (AppCompatTextView) itemView.findViewById(R.id.tv_vip_member_days);
            amountLabel = (AppCompatTextView) itemView.findViewById(R.id.tv_vip_member_amount);
            totalAmountLabel = (AppCompatTextView) itemView.findViewById(R.id.tv_vip_member_total_amount);

            rootBackground = (LinearLayout) itemView.findViewById(R.id.ll_root_bg);
        }
    }
}

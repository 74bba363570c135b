/*
 * Fills one card purchase history row from a MoneyCardOrderVo.CardOrderInfo: the purchase and
 * expiry dates, a card label picked from the goods type, and the bought duration with its type
 * label. newHolder caches the four text views once per row. bindData casts its arguments and
 * writes every view on each bind. The card change holder uses the same layout.
 */
package com.quavizo.app.core.view.user.provincecard.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.user.MoneyCardOrderVo;
import com.quavizo.app.newproject.R;
import com.quavizo.app.utils.CommonUtils;

public class ProvinceCardOrderHolder extends AbsItemHolder {

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object data) {
        bindCardOrder((ViewHolder) holder, (MoneyCardOrderVo.CardOrderInfo)data);
    }

    @Override
    public AbsHolder newHolder(View itemView) {
        return createViewHolder(itemView);
    }

    public ProvinceCardOrderHolder(Context context) {
        super(context);
    }

    protected void bindCardOrder(ViewHolder holder,MoneyCardOrderVo.CardOrderInfo data){
        // Uses the same seconds-to-milliseconds step as the change holder. The 1000L long literal
        // avoids int overflow before the value is formatted with the year-month-day pattern.
        holder.payTime.setText("购买时间："+ CommonUtils.formatTimeStamp(data.getPay_time()*1000L,"yyyy-MM-dd"));
        holder.expiryTime.setText("有效期至："+ CommonUtils.formatTimeStamp(data.getExpiry_time()*1000L,"yyyy-MM-dd"));
        // Goods types 7 and 9 map to two fixed labels. Any other value clears the text, so a
        // recycled row does not keep an old label.
        if (data.getGood_type()==7){
            holder.memberType.setText("省钱卡");
        }else if (data.getGood_type()==9){
            holder.memberType.setText("特惠卡");
        }else {
            holder.memberType.setText("");
        }
        // The day count, a day suffix and the type label are joined directly, e.g. 30 days
        // followed by the label. A null label would print as "null" under Java string
        // concatenation.
        holder.purchaseDays.setText(data.getPurchase_days()+"天"+data.getType_label());
    }


    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_new_province_card_order;
    }

    public class ViewHolder extends AbsHolder{

        private TextView payTime;
        private TextView expiryTime;
        private TextView memberType;
        private TextView purchaseDays;

        public ViewHolder(View itemView) {
            super(itemView);

            payTime = (TextView) findView(R.id.pay_time);
            expiryTime = (TextView) findView(R.id.expiry_time);
            memberType = (TextView) findView(R.id.purchase_member_type);
            purchaseDays = (TextView) findView(R.id.purchase_days);
        }
    }
}

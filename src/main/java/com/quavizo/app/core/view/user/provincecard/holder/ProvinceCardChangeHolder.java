/*
 * Fills one card change history row: two dates built from second-based timestamps, a card label
 * chosen from a numeric type, and a status text in a fixed color. It reuses the order history row
 * layout, so its fields bind to view ids named for the order columns. bindData casts its data to
 * MoneyCardChangeVo.CardChangeInfo, and any other type throws.
 */
package com.quavizo.app.core.view.user.provincecard.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.user.MoneyCardChangeVo;
import com.quavizo.app.newproject.R;
import com.quavizo.app.utils.CommonUtils;

public class ProvinceCardChangeHolder extends AbsItemHolder {

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object data) {
        bindCardChange((ViewHolder) holder, (MoneyCardChangeVo.CardChangeInfo)data);
    }

    @Override
    public AbsHolder newHolder(View itemView) {
        return createViewHolder(itemView);
    }

    public ProvinceCardChangeHolder(Context context) {
        super(context);
    }

    protected void bindCardChange(ViewHolder holder, MoneyCardChangeVo.CardChangeInfo data){
        // The timestamp is multiplied by 1000L to turn seconds into milliseconds, e.g. 1700000000
        // becomes 1700000000000. The long literal makes the product a long, so it cannot overflow
        // int.
        holder.payTime.setText("变更时间："+ CommonUtils.formatTimeStamp(data.getCreate_time()*1000L,"yyyy-MM-dd"));
        holder.expiryTime.setText("有效期至："+ CommonUtils.formatTimeStamp(data.getEdit_expiry_time()*1000L,"yyyy-MM-dd"));
        // Only types 7 and 9 get a label. Any other value sets empty text, so a recycled row does
        // not keep an old label.
        if (data.getType()==7){
            holder.cardType.setText("省钱卡");
        }else if (data.getType()==9){
            holder.cardType.setText("特惠卡");
        }else {
            holder.cardType.setText("");
        }
        // The status text and its color are the same for every row and do not depend on the data.
        holder.changeStatus.setText("已变更");
        holder.changeStatus.setTextColor(Color.parseColor("#FF2D3F"));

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
        private TextView changeStatus;
        private TextView cardType;

        public ViewHolder(View itemView) {
            super(itemView);

            payTime = (TextView) findView(R.id.pay_time);
            expiryTime = (TextView) findView(R.id.expiry_time);
            // The status goes into the view with the purchase_member_type id and the card label
            // into purchase_days, which places them where the shared layout puts those columns.
            changeStatus = (TextView) findView(R.id.purchase_member_type);
            cardType = (TextView) findView(R.id.purchase_days);
        }
    }
}

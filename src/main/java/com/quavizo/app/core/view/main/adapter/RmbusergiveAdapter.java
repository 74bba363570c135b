/*
 * Binds coupon beans into dialog rows through AbsAdapter. Each bind shows the coupon name and
 * condition, and formats the discount to one decimal, drops a trailing ".0", then appends "折".
 */
package com.quavizo.app.core.view.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.adapter.abs.AbsAdapter;
import com.quavizo.app.core.data.model.user.newvip.RmbusergiveVo;
import com.quavizo.app.newproject.R;

import java.text.DecimalFormat;
import java.util.List;

public class RmbusergiveAdapter extends AbsAdapter<RmbusergiveVo.CouponListBean> {

    public RmbusergiveAdapter(Context context, List<RmbusergiveVo.CouponListBean> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dialog_rmbusergive;
    }

    @Override
    public void bindItemData(RecyclerView.ViewHolder viewHolder, RmbusergiveVo.CouponListBean bean, int position) {
        // The cast holds because createViewHolder returns this adapter's own ViewHolder.
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.priceText.setText(bean.getCoupon_name());
        holder.conditionText.setText(bean.getCondition());
        // The "0.0" pattern rounds to exactly one decimal digit, so ".0" can only appear at the
        // end of the string. Example: 8 formats as "8.0", loses ".0" and shows "8折"; 7.5 stays
        // "7.5折".
        DecimalFormat df = new DecimalFormat( "0.0");
        String discount = df.format(bean.getDiscount());
        // drop a trailing ".0"
        if(discount.indexOf(".0")!=-1){
            discount = discount.substring(0,discount.indexOf(".0"));
        }
        holder.discountText.setText(discount+"折");
    }

    @Override
    public AbsViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    /**
     * Looks up the row's views once per inflated item, so binding does not repeat findViewById.
     */
    class ViewHolder extends AbsAdapter.AbsViewHolder {

        private TextView priceText;
        private TextView conditionText;
        private TextView discountText;

        public ViewHolder(View itemView) {
            super(itemView);
            priceText = (TextView)itemView.findViewById(R.id.tv_price);
            conditionText = (TextView)itemView.findViewById(R.id.tv_condition);
            discountText = itemView.findViewById(R.id.tv_discount);

        }
    }
}

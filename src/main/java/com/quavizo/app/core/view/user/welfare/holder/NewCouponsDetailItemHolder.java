package com.quavizo.app.core.view.user.welfare.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.welfare.MyCouponDetailVo;
import com.quavizo.app.newproject.R;

/**
 * One use of a coupon or card: what it paid for.
 */
public class NewCouponsDetailItemHolder extends AbsItemHolder<MyCouponDetailVo.DataBean, NewCouponsDetailItemHolder.ViewHolder> {

    public NewCouponsDetailItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_coupon_detail_new;
    }

    @Override
    public AbsHolder newHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindData(ViewHolder holder, MyCouponDetailVo.DataBean item) {
        holder.titleText.setText(item.getTitle());
    }

    public static class ViewHolder extends AbsHolder {
        private final TextView titleText;

        public ViewHolder(View itemView) {
            super(itemView);
            titleText = findView(R.id.tv_title);
        }
    }
}

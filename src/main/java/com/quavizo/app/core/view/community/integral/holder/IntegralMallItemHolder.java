package com.quavizo.app.core.view.community.integral.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.community.integral.IntegralMallListVo;
import com.quavizo.app.core.view.community.integral.CommunityIntegralMallFragment;
import com.quavizo.app.newproject.R;

/**
 * One product of the points mall: its name and points price; 兑换 hands the exchange to the mall page.
 */
public class IntegralMallItemHolder extends AbsItemHolder<IntegralMallListVo.ProductBean, IntegralMallItemHolder.ViewHolder> {

    public IntegralMallItemHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_integral_mall;
    }

    @Override
    protected void bindData(ViewHolder holder, IntegralMallListVo.ProductBean product) {
        holder.nameView.setText(product.getProduct_name());
        holder.priceView.setText(product.getIntegral() + "积分");
        holder.exchangeView.setOnClickListener(v -> ((CommunityIntegralMallFragment) fragment).exchangeProduct(product));
    }

    public class ViewHolder extends AbsHolder {
        private TextView nameView;
        private TextView priceView;
        private TextView exchangeView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = findView(R.id.tv_product_name);
            priceView = findView(R.id.tv_price);
            exchangeView = findView(R.id.tv_exchange);
        }
    }
}

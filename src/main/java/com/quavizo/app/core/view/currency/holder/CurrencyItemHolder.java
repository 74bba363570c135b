/*
 * Binds one CurrencyListVo.DataBean row: a two-line time, an amount whose sign and color depend on
 * the list type, and a remark. When the row has content, the remark shows an arrow and, on tap,
 * opens that content as a popup through the holder's fragment. Each setter that depends on the row
 * is set in both branches, so a recycled row keeps nothing from its previous item.
 */
package com.quavizo.app.core.view.currency.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.user.CurrencyListVo;
import com.quavizo.app.newproject.R;
import com.quavizo.app.utils.CommonUtils;

public class CurrencyItemHolder extends AbsItemHolder {

    /**
     * A value of 1 gives a "+" prefix and color_11a8ff; any other value, including 0 from the
     * one-argument constructor, gives color_353535 and no sign.
     */
    private int amountType;

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object data) {
        // The cast relies on the adapter sending only DataBean rows to this holder, as
        // CurrencyListFragment binds it.
        bindItem((ViewHolder) holder, (CurrencyListVo.DataBean) data);
    }

    @Override
    public AbsHolder newHolder(View v) {
        return createViewHolder(v);
    }

    public CurrencyItemHolder(Context context) {
        super(context);
    }

    public CurrencyItemHolder(Context context, int mAmountType) {
        super(context);
        this.amountType = mAmountType;
    }

    protected void bindItem(ViewHolder holder, CurrencyListVo.DataBean dataBean) {
        try {
            // Seconds are turned into milliseconds, e.g. 1 becomes 1000, and the long multiplier
            // keeps the product a long; a failure here is caught, so the amount and remark are
            // still bound.
            long time = dataBean.getCreate_time() * 1000L;
            holder.timeText.setText(CommonUtils.formatTimeStamp(time, "yyyy-MM-dd\nHH:mm:ss"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String amount = dataBean.getJiapingtaibi();
            if (amountType == 1) {
                holder.amountText.setTextColor(ContextCompat.getColor(context, R.color.color_11a8ff));
                // For example, an amount of "5" shows as "+5".
                holder.amountText.setText("+" + amount);
            } else {
                holder.amountText.setTextColor(ContextCompat.getColor(context, R.color.color_353535));
                holder.amountText.setText(String.valueOf(amount));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.markText.setText(dataBean.getRemark());
        // RecyclerView reuses rows, so the else branch has to remove the arrow and the listener a
        // previous item may have set.
        if (!TextUtils.isEmpty(dataBean.getContent())) {
            holder.markText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    context.getResources().getDrawable(R.mipmap.ic_user_currency_arrow), null);
            holder.markText.setOnClickListener(v -> onRemarkClick(dataBean,holder,v));
        } else {
            holder.markText.setOnClickListener(null);
            holder.markText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

    }

    private void onRemarkClick(CurrencyListVo.DataBean dataBean, CurrencyItemHolder.ViewHolder holder, View v) {
        // fragment comes from AbsItemHolder; when it is null a tap does nothing, and otherwise the
        // popup is anchored to the remark text.
        if (fragment != null) {
            fragment.showTipsPopup(dataBean.getContent(), holder.markText);
        }
    }

    public CurrencyItemHolder.ViewHolder createViewHolder(View v) {
        return new CurrencyItemHolder.ViewHolder(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_user_currency;
    }

    public class ViewHolder extends AbsHolder {

        /**
         * Field initializers run right after super(view), once for each ViewHolder, so the three
         * views are looked up only once per row view.
         */
        private TextView timeText = (TextView) findView(R.id.tv_currency_time);
        private TextView amountText = (TextView) findView(R.id.tv_currency_amount);
        private TextView markText = (TextView) findView(R.id.tv_currency_mark);


        public ViewHolder(View view) {
            super(view);
        }
    }
}

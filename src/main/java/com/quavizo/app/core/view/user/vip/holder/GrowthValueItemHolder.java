/*
 * Binds one growth-value record into a row of item_user_growth_value. The ViewHolder finds its
 * three text views once when it is built, and each bind fills them with the record's type name,
 * its formatted add time and its signed, coloured amount. newHolder and bindData only forward to
 * buildViewHolder and bindGrowthValue, which subclasses can override.
 */
package com.quavizo.app.core.view.user.vip.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.user.UserVipCountListVo;
import com.quavizo.app.newproject.R;
import com.quavizo.app.utils.CommonUtils;

public class GrowthValueItemHolder extends AbsItemHolder<UserVipCountListVo.DataBean, GrowthValueItemHolder.ViewHolder> {

    public GrowthValueItemHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newHolder(View itemView) {
        return buildViewHolder(itemView);
    }

    public ViewHolder buildViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindData(ViewHolder holder, UserVipCountListVo.DataBean data) {
        bindGrowthValue(holder, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_user_growth_value;
    }

    protected void bindGrowthValue(GrowthValueItemHolder.ViewHolder holder, UserVipCountListVo.DataBean data) {
        holder.titleView.setText(data.getType_name());
        // add_time is multiplied by 1000 before formatting, and the long literal keeps the product
        // in long arithmetic, so 1,700,000,000 becomes 1,700,000,000,000 instead of overflowing an
        // int.
        holder.timeView.setText(CommonUtils.formatTime(data.getAdd_time() * 1000L));

        // The sign of vip_score decides the prefix and color, but the text shown is amount. A
        // positive score gets an explicit "+" and red; any other score shows amount as is, in blue.
        if (data.getVip_score()>0) {
            holder.countView.setText("+" + data.getAmount());
            holder.countView.setTextColor(ContextCompat.getColor(context, R.color.color_ff0000));
        } else {
            holder.countView.setText(String.valueOf(data.getAmount()));
            holder.countView.setTextColor(ContextCompat.getColor(context, R.color.color_0052ef));
        }
    }

    public class ViewHolder extends AbsHolder {
        private TextView titleView;
        private TextView timeView;
        private TextView countView;

        public ViewHolder(View itemView) {
            super(itemView);

            // The title id is taken from the core module's R class and the other two from the app
            // module's R; each lookup runs once per ViewHolder and is reused on every bind.
            titleView = (TextView) findView(com.quavizo.app.core.R.id.tv_title);
            timeView = (TextView) findView(R.id.tv_time);
            countView = (TextView) findView(R.id.tv_growth_value_count);
        }
    }
}

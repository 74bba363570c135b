package com.quavizo.app.core.view.community.integral.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.community.integral.IntegralLogListVo;
import com.quavizo.app.newproject.R;
import com.quavizo.app.utils.CommonUtils;

/**
 * One point record: the reason, the time and the signed change.
 */
public class IntegralDetailItemHolder extends AbsItemHolder<IntegralLogListVo.DataBean, IntegralDetailItemHolder.ViewHolder> {

    public IntegralDetailItemHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_integral_detail;
    }

    @Override
    protected void bindData(ViewHolder holder, IntegralLogListVo.DataBean data) {
        holder.reasonView.setText(data.getRemark());
        holder.timeView.setText(CommonUtils.formatTime(data.getAdd_time() * 1000L));
        holder.changeView.setText(data.getIntegral() > 0 ? "+" + data.getIntegral() : String.valueOf(data.getIntegral()));
    }

    public class ViewHolder extends AbsHolder {
        private TextView reasonView;
        private TextView timeView;
        private TextView changeView;

        public ViewHolder(View itemView) {
            super(itemView);
            reasonView = findView(R.id.tv_reason);
            timeView = findView(R.id.tv_time);
            changeView = findView(R.id.tv_integral_change);
        }
    }
}

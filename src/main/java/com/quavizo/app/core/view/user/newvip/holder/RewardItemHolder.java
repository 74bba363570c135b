package com.quavizo.app.core.view.user.newvip.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.user.newvip.DayRrewardListInfoVo;
import com.quavizo.app.newproject.R;

/**
 * One reward of a weekday's row: today's in red, the days still to come in grey.
 */
public class RewardItemHolder extends AbsItemHolder {

    private final boolean isToday;
    private final boolean isNotTo;

    public RewardItemHolder(Context context, boolean isToday, boolean isNotTo) {
        super(context);
        this.isToday = isToday;
        this.isNotTo = isNotTo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_day_reward_item;
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object item) {
        TextView titleText = ((ViewHolder) holder).titleText;
        titleText.setText(((DayRrewardListInfoVo.DayRewardVo) item).getTitle());
        titleText.setTextColor(Color.parseColor(isToday ? "#FF3D63" : isNotTo ? "#999999" : "#353535"));
    }

    @Override
    public AbsHolder newHolder(View v) {
        return new ViewHolder(v);
    }

    public class ViewHolder extends AbsHolder {
        private TextView titleText;

        public ViewHolder(View v) {
            super(v);
            titleText = itemView.findViewById(com.quavizo.app.core.R.id.tv_title);
        }
    }
}

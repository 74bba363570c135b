/*
 * Renders sign-in day cells. Each SignListBean gets a signed or unsigned status image, an optional
 * "+N" reward label and a day caption. The layout and holder reach the base adapter the same way
 * as in the other task adapters.
 */
package com.quavizo.app.core.view.community.task.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.adapter.abs.AbsAdapter;
import com.quavizo.app.core.data.model.community.task.TaskSignInfoV2Vo;
import com.quavizo.app.newproject.R;

import java.util.List;

public class TaskSignAdapter extends AbsAdapter<TaskSignInfoV2Vo.DataBean.SignListBean> {

    public TaskSignAdapter(Context context, List<TaskSignInfoV2Vo.DataBean.SignListBean> mList) {
        super(context, mList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_task_sign;
    }

    @Override
    public AbsViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindItemData(RecyclerView.ViewHolder holder, TaskSignInfoV2Vo.DataBean.SignListBean item, int position) {
        ViewHolder realHolder = (ViewHolder) holder;
        // Both branches set an image, so a reused holder never keeps the previous day's status
        // icon.
        if (item.isIs_signed()) {
            realHolder.statusView.setImageResource(R.mipmap.ic_task_sign_signed);
        } else {
            realHolder.statusView.setImageResource(R.mipmap.ic_task_sign_unsign);
        }
        // Visibility is set in both branches because holders are reused. A zero or negative reward
        // hides the label, while a reward of 5 shows "+5".
        if (item.getReward_integral() > 0) {
            realHolder.rewardView.setVisibility(View.VISIBLE);
            realHolder.rewardView.setText("+"+item.getReward_integral());
        } else {
            realHolder.rewardView.setVisibility(View.GONE);
        }
        // The week number gets the suffix 天 (day), so 3 becomes "3天".
        realHolder.dayView.setText(item.getWeek_num()+"天");
    }

    class ViewHolder extends AbsViewHolder {

        private TextView rewardView;
        private ImageView statusView;
        private TextView dayView;

        public ViewHolder(View itemView) {
            super(itemView);
            rewardView = itemView.findViewById(R.id.tv_sign_reward);
            statusView = itemView.findViewById(R.id.iv_sign_status);
            dayView = itemView.findViewById(R.id.tv_day);
        }
    }
}

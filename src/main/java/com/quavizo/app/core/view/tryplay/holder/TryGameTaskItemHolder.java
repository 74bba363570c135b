package com.quavizo.app.core.view.tryplay.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.tryplay.TryGameItemVo;
import com.quavizo.app.core.view.tryplay.TryGameTaskFragment;
import com.quavizo.app.newproject.R;

/**
 * One task of a trial: what to do, its reward and the 领取奖励 button (已领取 once claimed).
 */
public class TryGameTaskItemHolder extends AbsItemHolder {

    public TryGameTaskItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_try_game_task;
    }

    @Override
    public AbsHolder newHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object data) {
        bindTask((ViewHolder) holder, (TryGameItemVo.TaskBean) data);
    }

    protected void bindTask(ViewHolder holder, TryGameItemVo.TaskBean task) {
        holder.titleText.setText(task.getTitle());
        holder.rewardText.setText("+" + task.getIntegral() + "积分");
        holder.getText.setText(task.getIs_get() == 1 ? "已领取" : "领取奖励");
        holder.getText.setOnClickListener(v -> {
            if (fragment instanceof TryGameTaskFragment) {
                ((TryGameTaskFragment) fragment).getTrialReward(task);
            }
        });
    }

    public class ViewHolder extends AbsHolder {

        private TextView titleText;
        private TextView rewardText;
        private TextView getText;

        public ViewHolder(View itemView) {
            super(itemView);
            titleText = findView(R.id.tv_task_title);
            rewardText = findView(R.id.tv_task_reward);
            getText = findView(R.id.tv_task_get);
        }
    }
}

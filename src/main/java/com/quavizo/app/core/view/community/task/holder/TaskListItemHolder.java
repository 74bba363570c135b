/*
 * Binds one task row. It resolves the icon from a drawable name and shows the title, the
 * description, a (done/1) progress with the done count in red, a "+N" reward pill, and a status
 * pill whose look depends on the bean's status string. Pill backgrounds are built in code as
 * GradientDrawables scaled by the screen density stored at construction. Clicks on the status pill
 * go to the hosting fragment only when it is a NewbieTaskListFragment. The styling steps share one
 * try block, so a failure part-way leaves the rest of the row as it was, but the click listener is
 * still attached.
 */
package com.quavizo.app.core.view.community.task.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.community.task.TaskItemVo;
import com.quavizo.app.core.tool.MResource;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.view.community.task.NewbieTaskListFragment;
import com.quavizo.app.newproject.R;

public class TaskListItemHolder extends AbsItemHolder {

    /**
     * Screen density, used to turn the 12-unit corner radius and the 1-unit stroke into pixels.
     */
    private float cornerScale;

    public TaskListItemHolder(Context context) {
        super(context);
        cornerScale = ScreenUtil.getDensity(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_task_info;
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object object) {
        // The object must be a TaskItemVo.DataBean and the holder one made by createViewHolder;
        // anything else throws ClassCastException.
        bindTaskItem((ViewHolder) holder, (TaskItemVo.DataBean) object);
    }

    @Override
    public AbsHolder newHolder(View itemView) {
        return createViewHolder(itemView);
    }

    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    protected void bindTaskItem(ViewHolder holder, TaskItemVo.DataBean bean) {
        // The divider is hidden only on the last row, using the inherited position and itemCount.
        // Otherwise it is set back to visible because holders are reused.
        if (position == itemCount - 1) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
        try {
            int resId = MResource.getIdByName(context, "drawable", bean.getTask_icon());
            // On a 0 id the icon is not touched, so it keeps whatever it showed before.
            if (resId != 0) {
                holder.iconView.setImageResource(resId);
            }

            holder.titleView.setText(bean.getTask_name());
            holder.subTitleView.setText(bean.getDescription());

            // Progress is only ever 0 or 1 out of 1, and any status other than no_finish counts as
            // done.
            String string = "no_finish".equals(bean.getStatus()) ? "0" : "1";
            String finishCount = "1";
            String content = "(" + string + "/" + finishCount + ")";
            SpannableString spannableString = new SpannableString(content);
            ForegroundColorSpan redColor = new ForegroundColorSpan(Color.parseColor("#FF0005"));
            // The span covers indices 1 to string.length()+1, which is the done count just after
            // "(", e.g. the "0" in "(0/1)".
            spannableString.setSpan(redColor, 1, string.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.progressView.setMovementMethod(LinkMovementMethod.getInstance());
            holder.progressView.setText(spannableString);

            //“奖励积分”样式
            GradientDrawable labelBg = new GradientDrawable();
            // 12 density units, e.g. 36 px at a density of 3.
            labelBg.setCornerRadius(cornerScale * 12);
            labelBg.setColor(ContextCompat.getColor(context, R.color.color_fff4e8));
            holder.integralContainer.setBackground(labelBg);

            //积分数额
            holder.integralCountView.setText("+" + bean.getReward_integral());

            //状态按钮样式
            GradientDrawable statusLabelBg = new GradientDrawable();
            statusLabelBg.setCornerRadius(cornerScale * 12);

            int unityColor = ContextCompat.getColor(context, R.color.color_ff8f19);
            // Three statuses are styled. no_finish gives a white pill with an orange stroke and
            // orange 进行中 text. finish gives a solid orange pill with white 领取 text and an icon.
            // is_get_reward gives a transparent pill with only an icon.
            if ("no_finish".equals(bean.getStatus())) {
                statusLabelBg.setColor(ContextCompat.getColor(context, com.quavizo.app.core.R.color.white));
                statusLabelBg.setStroke((int) (cornerScale * 1), unityColor);
                holder.statusView.setTextColor(unityColor);
                holder.statusView.setText("进行中");
                // Compound drawables are cleared because a reused holder may still carry a finish
                // or is_get_reward icon.
                holder.statusView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else if ("finish".equals(bean.getStatus())) {
                statusLabelBg.setColor(unityColor);
                // A zero-width stroke keeps the filled pill free of an outline.
                statusLabelBg.setStroke((int) (cornerScale * 0), unityColor);
                holder.statusView.setTextColor(ContextCompat.getColor(context, com.quavizo.app.core.R.color.white));
                holder.statusView.setText("领取");
                holder.statusView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.ic_task_complete), null, null, null);
            } else if ("is_get_reward".equals(bean.getStatus())) {
                // Any status other than these three leaves the text, colour and icon from the last
                // bind, and the new background gets no colour.
                statusLabelBg.setColor(ContextCompat.getColor(context, com.quavizo.app.core.R.color.transparent));
                holder.statusView.setText("");
                holder.statusView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.ic_task_complete_all), null, null, null);
            }
            holder.statusContainer.setBackground(statusLabelBg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listener is set outside the try block so the pill stays clickable even if styling
        // threw.
        holder.statusContainer.setOnClickListener(v ->{
            onItemClick(bean, v);
        });
    }

    /**
     * 任务item 点击事件
     */
    private void onItemClick(TaskItemVo.DataBean bean, View view) {
        // Only a NewbieTaskListFragment host receives the click; other fragments, or a null one,
        // ignore it.
        if (fragment != null && fragment instanceof NewbieTaskListFragment) {
            ((NewbieTaskListFragment) fragment).onTaskItemClick(bean);
        }
    }

    public class ViewHolder extends AbsHolder {

        private LinearLayout rootView;
        private ImageView iconView;// icon视图
        private TextView titleView;// 标题视图
        private TextView progressView;// 进度视图
        private TextView timeLimitView;// 限时标签视图
        private TextView subTitleView;// 副标题视图
        private FrameLayout statusContainer;// 任务 【进行中、已完成、已领取】视图父容器
        private TextView statusView;// 任务 【进行中、已完成、已领取】视图
        private TextView countDownView;// 限时倒计时视图
        private FrameLayout integralContainer;// 奖励积分标签父容器视图
        private TextView integralLabel;// 奖励积分标签视图
        private TextView integralCountView;// 奖励积分数视图
        private View lineView;// 分割线视图

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = findView(R.id.ll_rootview);
            iconView = findView(R.id.iv_task_icon);
            titleView = findView(R.id.tv_task_title);
            progressView = findView(R.id.tv_task_progress);
            timeLimitView = findView(R.id.tv_task_time_limit);
            subTitleView = findView(R.id.tv_task_sub_title);
            statusContainer = findView(R.id.fl_task_status);
            statusView = findView(R.id.tv_task_status);
            countDownView = findView(R.id.tv_task_limit_time_count_down);
            integralContainer = findView(R.id.fl_task_integral);
            integralLabel = findView(R.id.tv_task_integral);
            integralCountView = findView(R.id.tv_task_integral_count);
            lineView = findView(R.id.view_line);
        }
    }
}

/*
 * Shows a centred, full-width task dialog whose image depends on the task id and whose button
 * counts down ten seconds before it can confirm. Before the countdown ends, the button only closes
 * the dialog. When it ends, the button is restyled, and a click then closes the dialog and passes
 * the bean to the OnTaskClickListener given to the constructor. Dismissing the dialog by any route
 * cancels the timer.
 */
package com.quavizo.app.core.view.community.task.dialog;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quavizo.app.core.data.model.community.task.TaskItemVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.ui.dialog.CustomDialog;
import com.quavizo.app.newproject.R;
import com.quavizo.app.widget.CountDownTimerCopyFromAPI26;

public class TaskDialogHelper {

    private Context context;
    private OnTaskClickListener listener;

    public TaskDialogHelper(Context context, OnTaskClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 任务浮层
     *
     * @param taskId 任务ID
     * @param bean   数据
     */
    public void showTaskDialog(int taskId, TaskItemVo.DataBean bean) {

        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_task_dialog, null);
        CustomDialog mDialog = new CustomDialog(context, contentView,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        ImageView imageView = mDialog.findViewById(R.id.iv_image);
        TextView button = mDialog.findViewById(R.id.btn_commit);

        // Only ids 14, 15 and 18 swap the image; any other id leaves the image from the layout.
        switch (taskId) {
            case 14:
                imageView.setImageResource(R.mipmap.img_task_dialog_about_bt);
                break;
            case 15:
                imageView.setImageResource(R.mipmap.img_task_dialog_about_discount);
                break;
            case 18:
                imageView.setImageResource(R.mipmap.img_task_dialog_about_main_page);
                break;
        }

        GradientDrawable radiusBg = new GradientDrawable();
        // The radius is 48 density units converted to pixels, e.g. 144 px at a density of 3.
        radiusBg.setCornerRadius(ScreenUtil.getDensity(context) * (24 * 2));
        radiusBg.setColor(ContextCompat.getColor(context, R.color.color_eeeeee));
        button.setBackground(radiusBg);
        button.setTextColor(ContextCompat.getColor(context, R.color.color_818181));
        button.setText("关闭（10S）");
        // This listener is set before the countdown so the grey button can close the dialog
        // without notifying the listener.
        button.setOnClickListener(v -> mDialog.dismiss());

        CountDownTimerCopyFromAPI26 countDownTimer = new CountDownTimerCopyFromAPI26(10 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 9500 ms left shows as "9S".
                int second = (int) (millisUntilFinished / 1000);
                button.setText("关闭（" + second + "S）");
            }

            @Override
            public void onFinish() {
                GradientDrawable canClickBg = new GradientDrawable();
                canClickBg.setCornerRadius(ScreenUtil.getDensity(context) * (24 * 2));
                canClickBg.setColor(ContextCompat.getColor(context, R.color.color_ff8f19));
                button.setBackground(canClickBg);
                button.setTextColor(ContextCompat.getColor(context, com.quavizo.app.core.R.color.white));
                button.setText("已了解");
                // Replacing the click listener here is what lets only a click after the countdown
                // reach the listener.
                button.setOnClickListener(v -> onConfirm(mDialog, bean, v));
            }

            private void onConfirm(CustomDialog dialog, TaskItemVo.DataBean bean, View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(bean);
                }
            }
        }.start();
        // Cancelling the timer on dismissal keeps a dismissed dialog's button from being restyled
        // later.
        mDialog.setOnDismissListener((__) -> {
            countDownTimer.cancel();
        });
        mDialog.show();
    }
}

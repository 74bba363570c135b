package com.quavizo.app.core.view.community.task.dialog;

import com.quavizo.app.core.data.model.community.task.TaskItemVo;

/**
 * Told when the user confirms a task's dialog.
 */
public interface OnTaskClickListener {
    void onClick(TaskItemVo.DataBean bean);
}

package com.quavizo.app.core.data.model.community.task;

/**
 * One entry of the task centre's menu: a task list of one type.
 */
public class TaskInfoVo {

    private final String taskTitle;
    private final String taskTag;
    private final int iconRes;
    /** The task list it opens: 1 newbie tasks, 2 daily tasks. */
    private final int taskType;

    public TaskInfoVo(String taskTitle, String taskTag, int iconRes, int taskType) {
        this.taskTitle = taskTitle;
        this.taskTag = taskTag;
        this.iconRes = iconRes;
        this.taskType = taskType;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public String getTaskTag() {
        return taskTag;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTaskType() {
        return taskType;
    }
}

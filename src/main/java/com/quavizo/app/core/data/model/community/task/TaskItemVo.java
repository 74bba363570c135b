package com.quavizo.app.core.data.model.community.task;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * A task list with the user's state of each task.
 */
public class TaskItemVo extends BaseVo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int tid;
        private String task_name;
        /** Name of the drawable shown as the task's icon. */
        private String task_icon;
        private String description;
        /** no_finish, finish (reward to take) or is_get_reward. */
        private String status;
        private int reward_integral;

        public int getTid() {
            return tid;
        }

        public String getTask_name() {
            return task_name;
        }

        public String getTask_icon() {
            return task_icon;
        }

        public String getDescription() {
            return description;
        }

        public String getStatus() {
            return status;
        }

        public int getReward_integral() {
            return reward_integral;
        }
    }
}

package com.quavizo.app.core.data.model.community.task;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * The user's sign-in week: each day's reward and whether it is signed.
 */
public class TaskSignInfoV2Vo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SignListBean> sign_list;

        public List<SignListBean> getSign_list() {
            return sign_list;
        }

        public static class SignListBean {
            private int week_num;
            private int reward_integral;
            private boolean is_signed;

            public int getWeek_num() {
                return week_num;
            }

            public int getReward_integral() {
                return reward_integral;
            }

            public boolean isIs_signed() {
                return is_signed;
            }
        }
    }
}

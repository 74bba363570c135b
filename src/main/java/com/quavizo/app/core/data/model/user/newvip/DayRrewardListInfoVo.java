package com.quavizo.app.core.data.model.user.newvip;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * The daily rewards of the week.
 */
public class DayRrewardListInfoVo extends BaseVo {
    private List<RewardVo> data;

    public List<RewardVo> getData() {
        return data;
    }

    public static class RewardVo {
        private String week_label;
        private boolean today;
        private boolean notTo;
        private List<DayRewardVo> reward_list;

        public String getWeek_label() {
            return week_label;
        }

        public boolean isToday() {
            return today;
        }

        public boolean isNotTo() {
            return notTo;
        }

        public List<DayRewardVo> getReward_list() {
            return reward_list;
        }
    }

    public static class DayRewardVo {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}

package com.quavizo.app.core.data.model.user.newvip;

import com.quavizo.app.core.data.model.BaseVo;
import java.util.List;

/**
 * The birthday rewards by member days, and whether this year's is taken.
 */
public class SuperBirthdayRewardVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String status;
        private List<InfoBean> info;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<InfoBean> getInfo() {
            return info;
        }
    }

    public static class InfoBean {
        private String title;
        private int day;

        public String getTitle() {
            return title;
        }

        public int getDay() {
            return day;
        }
    }
}

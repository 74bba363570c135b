package com.quavizo.app.core.data.model.user.newvip;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * The birthday reward taken.
 */
public class BirthdayRewardVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private int amount;

        public String getTitle() {
            return title;
        }

        public int getAmount() {
            return amount;
        }
    }
}

package com.quavizo.app.core.data.model.user.newvip;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * A lottery draw: the prize won.
 */
public class LotteryVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private int integral;

        public String getTitle() {
            return title;
        }

        public int getIntegral() {
            return integral;
        }
    }
}

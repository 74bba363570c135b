package com.quavizo.app.core.data.model.welfare;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * The counts of the user's coupons.
 */
public class MyCouponStatVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int usable;

        public int getUsable() {
            return usable;
        }
    }
}

package com.quavizo.app.core.data.model.user.newvip;

/**
 * The coupons given to paying users.
 */
public class RmbusergiveVo {

    /** One discount coupon. */
    public static class CouponListBean {
        private String coupon_name;
        private String condition;
        private double discount;

        public String getCoupon_name() {
            return coupon_name;
        }

        public String getCondition() {
            return condition;
        }

        public double getDiscount() {
            return discount;
        }
    }
}

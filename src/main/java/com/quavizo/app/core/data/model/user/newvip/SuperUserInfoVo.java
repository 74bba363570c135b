package com.quavizo.app.core.data.model.user.newvip;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * The super member's cards and coupons.
 */
public class SuperUserInfoVo extends BaseVo {

    public static class CardTypeVo {
        private boolean selected;

        public boolean isSelected() {
            return selected;
        }

        private String name;
        private int price;
        private int sub_price;

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }

        public int getSub_price() {
            return sub_price;
        }
    }

    public static class CouponVo {
        private int coupon_id;

        public int getCoupon_id() {
            return coupon_id;
        }
    }
}

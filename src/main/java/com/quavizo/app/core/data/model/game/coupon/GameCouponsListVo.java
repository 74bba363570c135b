package com.quavizo.app.core.data.model.game.coupon;

import com.quavizo.app.core.data.model.game.GameInfoVo;

import java.util.List;

/**
 * Games with the coupons to claim for each.
 */
public class GameCouponsListVo {

    public static class DataBean {
        private int itemId;
        private GameInfoVo gameinfo;
        private List<CouponVo> coupon_list;

        public int getItemId() {
            return itemId;
        }

        public GameInfoVo getGameinfo() {
            return gameinfo;
        }

        public List<CouponVo> getCoupon_list() {
            return coupon_list;
        }
    }

    /** A coupon; status 1 claimable, 10 claimed, -1 gone. */
    public static class CouponVo {
        private int coupon_id;
        private String coupon_name;
        private float amount;
        private String remain_days;
        private int status;

        public int getCoupon_id() {
            return coupon_id;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public float getAmount() {
            return amount;
        }

        public String getRemain_days() {
            return remain_days;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}

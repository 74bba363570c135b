package com.quavizo.app.core.data.model.game.new0809;

/**
 * The newcomer pop-up's data.
 */
public class XinRenPopDataVo {

    /** One coupon of the day: a game's ({@code gameid} above 0) or the platform's. */
    public static class EveryDayCouponBean {
        private int gameid;
        private String coupon_name;
        private String expiry;
        private String range;
        private String amount;
        private String use_cdt;

        public int getGameid() {
            return gameid;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public String getExpiry() {
            return expiry;
        }

        public String getRange() {
            return range;
        }

        public String getAmount() {
            return amount;
        }

        public String getUse_cdt() {
            return use_cdt;
        }
    }
}

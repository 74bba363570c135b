package com.quavizo.app.core.data.model.game;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * A game's coupons and recharge cards ({@code /game/coupon_list}).
 */
public class GamePartCouponListVo extends BaseVo {

    private GamePartCouponList data;

    public GamePartCouponList getData() {
        return data;
    }

    public static class GamePartCouponList {

        private List<NewCouponListBean> game_coupon;
        private List<NewCouponListBean> recharge_card_list;

        public List<NewCouponListBean> getGame_coupon() {
            return game_coupon;
        }

        public List<NewCouponListBean> getRecharge_card_list() {
            return recharge_card_list;
        }

        /**
         * A coupon (coupon_type "game_coupon" or "shop_goods") or, with card_id set, a recharge
         * card. status 1 claimable, 10 claimed, -1 none left; sign 1 members only.
         */
        public static class NewCouponListBean {
            private String id;
            private int gameid;
            private String coupon_type;
            private int sign;
            private int status;
            private String amount;
            private String condition;
            private String expiry;
            private String end_time;
            private int card_id;
            private String label;
            private String user_get_count;

            public String getId() {
                return id;
            }

            public int getGameid() {
                return gameid;
            }

            public String getCoupon_type() {
                return coupon_type;
            }

            public int getSign() {
                return sign;
            }

            public int getStatus() {
                return status;
            }

            public String getAmount() {
                return amount;
            }

            public String getCondition() {
                return condition;
            }

            public String getExpiry() {
                return expiry;
            }

            public String getEnd_time() {
                return end_time;
            }

            public int getCard_id() {
                return card_id;
            }

            public String getLabel() {
                return label;
            }

            public String getUser_get_count() {
                return user_get_count;
            }

        }
    }
}

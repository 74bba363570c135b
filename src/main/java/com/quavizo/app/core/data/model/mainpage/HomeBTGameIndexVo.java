package com.quavizo.app.core.data.model.mainpage;

import java.util.List;

/**
 * Blocks of the game page.
 */
public class HomeBTGameIndexVo {

    /** The newcomer coupons, the 648-card games and the pages they open. */
    public static class RookiesCouponVo {
        private List<DataBean> list;
        private List<GameVo> card648list;
        private String get_now_url;
        private String rookies_coupon_url;
        private String card648_url;

        public List<DataBean> getList() {
            return list;
        }

        public List<GameVo> getCard648list() {
            return card648list;
        }

        public String getGet_now_url() {
            return get_now_url;
        }

        public String getRookies_coupon_url() {
            return rookies_coupon_url;
        }

        public String getCard648_url() {
            return card648_url;
        }

        /** One coupon. */
        public static class DataBean {
            private String amount;
            private String coupon_name;

            public String getAmount() {
                return amount;
            }

            public String getCoupon_name() {
                return coupon_name;
            }
        }

        /** One game's icon. */
        public static class GameVo {
            private String gameicon;

            public String getGameicon() {
                return gameicon;
            }
        }
    }
}

package com.quavizo.app.core.data.model.user.newvip;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * The super member's cards and coupons.
 */
public class SuperUserInfoVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The older VIP page's menus (two styles) and the member coupons with the user's claim state.
     */
    public static class DataBean {
        private List<VipMenuVo> menu_list;
        private List<VipMenuVo> welfare_list;
        private List<CouponVo> coupon_list;

        public List<VipMenuVo> getMenu_list() {
            return menu_list;
        }

        public List<VipMenuVo> getWelfare_list() {
            return welfare_list;
        }

        public List<CouponVo> getCoupon_list() {
            return coupon_list;
        }
    }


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
        private int amount;
        private String expiry_label;
        private String range;
        private String has_get;

        public int getCoupon_id() {
            return coupon_id;
        }

        public int getAmount() {
            return amount;
        }

        public String getExpiry_label() {
            return expiry_label;
        }

        public String getRange() {
            return range;
        }

        public String getHas_get() {
            return has_get;
        }
    }
}

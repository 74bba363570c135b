package com.quavizo.app.core.data.model.user.newvip;

import com.quavizo.app.core.data.model.BaseVo;
import java.util.List;

/**
 * The VIP cards on sale and the member's card.
 */
public class MemberCardInfoVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int status;
        private int card_id;
        private String expiry;
        private int month_status;
        private String url;
        private List<CardInfoVo> card_info;

        public int getStatus() {
            return status;
        }

        public int getCard_id() {
            return card_id;
        }

        public String getExpiry() {
            return expiry;
        }

        public int getMonth_status() {
            return month_status;
        }

        public String getUrl() {
            return url;
        }

        public List<CardInfoVo> getCard_info() {
            return card_info;
        }
    }

    public static class CardInfoVo {
        private int id;
        private String name;
        private int price;
        private int day;
        private int total;
        private boolean open;
        private boolean select;
        private CouponBean month;
        private CouponBean rebate;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }

        public int getDay() {
            return day;
        }

        public int getTotal() {
            return total;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public CouponBean getMonth() {
            return month;
        }

        public CouponBean getRebate() {
            return rebate;
        }
    }

    public static class CouponBean {
        private int amount;
        private int expiry;
        private int num;

        public int getAmount() {
            return amount;
        }

        public int getExpiry() {
            return expiry;
        }

        public int getNum() {
            return num;
        }
    }
}

package com.quavizo.app.core.data.model.user;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * The money card's purchase orders.
 */
public class MoneyCardOrderVo extends BaseVo {
    private List<CardOrderInfo> data;

    public List<CardOrderInfo> getData() {
        return data;
    }

    public static class CardOrderInfo {
        private long expiry_time;
        private long pay_time;
        private int good_type;
        private int purchase_days;
        private String type_label;

        public long getExpiry_time() {
            return expiry_time;
        }

        public long getPay_time() {
            return pay_time;
        }

        public int getGood_type() {
            return good_type;
        }

        public int getPurchase_days() {
            return purchase_days;
        }

        public String getType_label() {
            return type_label;
        }
    }
}

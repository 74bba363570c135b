package com.quavizo.app.core.data.model.user;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * An order the backend opened for a purchase, to be paid with the chosen pay type.
 */
public class PayInfoVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String out_trade_no;
        private int pay_type;
        private String amount;

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public int getPay_type() {
            return pay_type;
        }

        public String getAmount() {
            return amount;
        }
    }
}

package com.quavizo.app.core.pay;

/**
 * The outcome of a payment: its order number and amount (yuan, as text).
 */
public class PayResultVo {

    private String out_trade_no;
    private String amount;

    public String getOutTradeNo() {
        return out_trade_no;
    }

    public String getAmount() {
        return amount;
    }
}

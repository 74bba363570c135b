package com.quavizo.app.core.data.model.game.detail;

import java.util.List;

/**
 * The welfare row of a game's detail page: the rebate text, the labels or coupon amount, and
 * whether Android and iOS share role data ("1" yes, "2" no).
 */
public class GameWelfareVo {

    private String benefit_content;
    private List<String> labels;
    private float coupon_amount;
    private String data_exchange;

    public GameWelfareVo(String benefit_content, List<String> labels, float coupon_amount, String data_exchange) {
        this.benefit_content = benefit_content;
        this.labels = labels;
        this.coupon_amount = coupon_amount;
        this.data_exchange = data_exchange;
    }

    public String getBenefit_content() {
        return benefit_content;
    }

    public List<String> getLabels() {
        return labels;
    }

    public float getCoupon_amount() {
        return coupon_amount;
    }

    public String getData_exchange() {
        return data_exchange;
    }
}

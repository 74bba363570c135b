package com.quavizo.app.core.data.model.refund;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * A game's refund ({@code /refund/detail}): its state.
 */
public class RefundDetailVo extends BaseVo {
    private RefundGameVo data;

    public RefundGameVo getData() {
        return data;
    }
}

package com.quavizo.app.core.data.model.refund;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * The user's refundable games ({@code /refund/refund_games}).
 */
public class RefundGameListVo extends BaseVo {
    private List<RefundGameVo> data;

    public List<RefundGameVo> getData() {
        return data;
    }
}

package com.quavizo.app.core.data.model.transaction;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * The user's small accounts that can be offered for sale.
 */
public class TradeMySellListVo extends BaseVo {

    private List<TradeMySellInfoVo> data;

    public List<TradeMySellInfoVo> getData() {
        return data;
    }
}

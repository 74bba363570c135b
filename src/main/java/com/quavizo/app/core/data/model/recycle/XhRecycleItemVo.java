package com.quavizo.app.core.data.model.recycle;

/**
 * A small account that can be recycled: what was paid into it and the vouchers it fetches.
 */
public class XhRecycleItemVo {
    private int xh_id;
    private String xh_showname;
    private String rmb_total;
    private String recycle_gold;

    public int getXh_id() {
        return xh_id;
    }

    public String getXh_showname() {
        return xh_showname;
    }

    public String getRmb_total() {
        return rmb_total;
    }

    public String getRecycle_gold() {
        return recycle_gold;
    }
}

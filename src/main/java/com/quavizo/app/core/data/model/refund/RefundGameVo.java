package com.quavizo.app.core.data.model.refund;

/**
 * A game the user can have refunded: its name, the amount and the state (1 refunded).
 */
public class RefundGameVo {
    private int gameid;
    private String gamename;
    private String amount;
    private int status;

    public int getGameid() {
        return gameid;
    }

    public String getGamename() {
        return gamename;
    }

    public String getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

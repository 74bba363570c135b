package com.quavizo.app.core.data.model.transaction;

/**
 * One of the user's small accounts (xh) that can be offered for sale.
 */
public class TradeMySellInfoVo {

    private String gameid;
    private String gamename;
    private String game_icon;
    private String otherGameName;
    private String xh_showname;
    private int xh_reg_day;
    private String xh_pay_game_total;
    /** Why the account can't be traded; empty when it can. */
    private String ban_trade_info;

    public String getGameid() {
        return gameid;
    }

    public String getGamename() {
        return gamename;
    }

    public String getGame_icon() {
        return game_icon;
    }

    public String getOtherGameName() {
        return otherGameName;
    }

    public String getXh_showname() {
        return xh_showname;
    }

    public int getXh_reg_day() {
        return xh_reg_day;
    }

    public String getXh_pay_game_total() {
        return xh_pay_game_total;
    }

    public String getBan_trade_info() {
        return ban_trade_info;
    }
}

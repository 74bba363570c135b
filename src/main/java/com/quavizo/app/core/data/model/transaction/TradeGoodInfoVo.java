package com.quavizo.app.core.data.model.transaction;

/**
 * One trade good: a game account offered for sale or already sold.
 */
public class TradeGoodInfoVo {

    private String gid;
    private String gameid;
    private String gamename;
    private String game_icon;
    private String goods_title;
    private String goods_price;
    private String goods_pic;
    /** 1 on sale, 2 sold: set by the list that shows the good, from its scene. */
    private int isSelled;

    public String getGid() {
        return gid;
    }

    public String getGameid() {
        return gameid;
    }

    public String getGamename() {
        return gamename;
    }

    public String getGame_icon() {
        return game_icon;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_pic() {
        return goods_pic;
    }

    public int getIsSelled() {
        return isSelled;
    }

    public void setIsSelled(int isSelled) {
        this.isSelled = isSelled;
    }
}

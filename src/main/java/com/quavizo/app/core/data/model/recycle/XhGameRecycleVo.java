package com.quavizo.app.core.data.model.recycle;

import java.util.List;

/**
 * A game with the user's small accounts in it that can be recycled.
 */
public class XhGameRecycleVo {
    private int gameid;
    private String gameicon;
    private String gamename;
    private String recycle_ratio;
    private List<XhRecycleItemVo> xh_list;

    public int getGameid() {
        return gameid;
    }

    public String getGameicon() {
        return gameicon;
    }

    public String getGamename() {
        return gamename;
    }

    public String getRecycle_ratio() {
        return recycle_ratio;
    }

    public List<XhRecycleItemVo> getXh_list() {
        return xh_list;
    }
}

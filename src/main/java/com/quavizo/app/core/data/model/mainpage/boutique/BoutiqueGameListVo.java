package com.quavizo.app.core.data.model.mainpage.boutique;

import java.util.List;

/**
 * The boutique games of a game type.
 */
public class BoutiqueGameListVo {
    private int game_type;
    private List<BoutiqueGameVo> data;

    public int getGame_type() {
        return game_type;
    }

    public List<BoutiqueGameVo> getData() {
        return data;
    }
}

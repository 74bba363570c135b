package com.quavizo.app.core.data.model.mainpage.navigation;

import com.quavizo.app.core.data.model.game.GameNavigationVo;

import java.util.List;

/**
 * The genre shortcuts of one game type.
 */
public class GameNavigationListVo {
    private int game_type;
    private List<GameNavigationVo> data;

    public int getGame_type() {
        return game_type;
    }

    public List<GameNavigationVo> getData() {
        return data;
    }
}

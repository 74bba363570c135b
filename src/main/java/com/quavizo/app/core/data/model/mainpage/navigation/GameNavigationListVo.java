package com.quavizo.app.core.data.model.mainpage.navigation;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameNavigationVo;

import java.util.List;

/**
 * The genres of one game type.
 */
public class GameNavigationListVo extends BaseVo {
    private int game_type;
    private List<GameNavigationVo> data;

    public int getGame_type() {
        return game_type;
    }

    public List<GameNavigationVo> getData() {
        return data;
    }
}

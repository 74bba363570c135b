package com.quavizo.app.core.data.model.welfare;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;

import java.util.List;

/**
 * The user's favourite games.
 */
public class MyFavouriteGameListVo extends BaseVo {
    private List<GameInfoVo> data;

    public List<GameInfoVo> getData() {
        return data;
    }
}

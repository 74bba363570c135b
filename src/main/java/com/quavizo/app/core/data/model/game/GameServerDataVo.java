package com.quavizo.app.core.data.model.game;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * A game's server openings.
 */
public class GameServerDataVo extends BaseVo {
    private List<GameInfoVo.ServerListBean> data;

    public List<GameInfoVo.ServerListBean> getData() {
        return data;
    }
}

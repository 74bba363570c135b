package com.quavizo.app.core.data.model.game.coupon;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;

import java.util.List;

/**
 * Launched games in named groups (by day).
 */
public class GameStartingListVo extends BaseVo {
    private List<GameDataVo> data;

    public List<GameDataVo> getData() {
        return data;
    }

    public static class GameDataVo {
        private String name;
        private List<GameInfoVo> list;

        public String getName() {
            return name;
        }

        public List<GameInfoVo> getList() {
            return list;
        }
    }
}

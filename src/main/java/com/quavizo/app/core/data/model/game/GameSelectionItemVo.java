package com.quavizo.app.core.data.model.game;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.banner.BannerVo;

import java.util.List;

/**
 * The selected new games: a cover ad and the games.
 */
public class GameSelectionItemVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private BannerVo cover;
        private List<GameInfoVo> list;

        public BannerVo getCover() {
            return cover;
        }

        public List<GameInfoVo> getList() {
            return list;
        }
    }
}

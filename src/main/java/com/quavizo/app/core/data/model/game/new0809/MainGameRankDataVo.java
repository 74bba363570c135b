package com.quavizo.app.core.data.model.game.new0809;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.banner.BannerVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;

import java.util.List;

/**
 * A ranking: its type, cover, games in rank order and the tabs of the other rankings.
 */
public class MainGameRankDataVo extends BaseVo {
    public DataBean data;

    public static class DataBean {
        public String type;
        public BannerVo cover;
        public List<GameInfoVo> list;
        public List<TabBean> tabs;
        public List<TabBean> ranking;
    }

    public static class TabBean {
        public String type;
        public String label;
        public transient boolean isLabelSelect;
    }
}

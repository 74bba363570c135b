package com.quavizo.app.core.data.model.game.detail;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;

import java.util.List;

/**
 * A game's activity menu ({@code /game/activity}): entries such as discount strategy (ids 1, 5),
 * coupons (3), try-play (6) and comment rewards (7). The detail page shows them with the game's
 * news as rows ({@link ItemBean}).
 */
public class GameActivityVo extends BaseVo {

    private List<TopMenuInfoBean> data;

    public List<TopMenuInfoBean> getData() {
        return data;
    }

    public static class TopMenuInfoBean {
        private int id;
        private String tag;
        private String message;
        private int tid;

        public int getId() {
            return id;
        }

        public String getTag() {
            return tag;
        }

        public String getMessage() {
            return message;
        }

        public int getTid() {
            return tid;
        }

    }

    /**
     * One activity row: type 1 a news/rebate activity, type 2 a menu entry.
     */
    public static class ItemBean {

        private int type;
        private GameInfoVo.NewslistBean newslistBean;
        private TopMenuInfoBean menuInfoBean;
        private int gemeId;
        private int tid;

        public ItemBean(int type, GameInfoVo.NewslistBean newslistBean, TopMenuInfoBean menuInfoBean, int gemeId, int tid) {
            this.type = type;
            this.newslistBean = newslistBean;
            this.menuInfoBean = menuInfoBean;
            this.gemeId = gemeId;
            this.tid = tid;
        }

        public int getType() {
            return type;
        }

        public GameInfoVo.NewslistBean getNewslistBean() {
            return newslistBean;
        }

        public TopMenuInfoBean getMenuInfoBean() {
            return menuInfoBean;
        }

        public int getGemeId() {
            return gemeId;
        }

        public int getTid() {
            return tid;
        }
    }
}

package com.quavizo.app.core.data.model.game.detail;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * A game's activities and announcements ({@code /hd/news_list}); times in epoch seconds, 0 for
 * none.
 */
public class GameActivityListVo extends BaseVo {

    private List<ItemBean> data;

    public List<ItemBean> getData() {
        return data;
    }

    public static class ItemBean {
        private String title;
        private long create_time;
        private long begin_time;
        private long end_time;
        private boolean is_newest;
        private int rebate_apply_type;
        private String url;
        private String rebate_url;
        private String news_status;

        public String getTitle() {
            return title;
        }

        public long getCreate_time() {
            return create_time;
        }

        public long getBegin_time() {
            return begin_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public boolean isIs_newest() {
            return is_newest;
        }

        public int getRebate_apply_type() {
            return rebate_apply_type;
        }

        public String getUrl() {
            return url;
        }

        public String getRebate_url() {
            return rebate_url;
        }

        public String getNews_status() {
            return news_status;
        }

    }
}

package com.quavizo.app.core.data.model.tryplay;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * A game's try-play task ({@code /trial/info}): its task id and the most points it pays.
 */
public class TryGameItemVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int tid;
        private int total;
        private int gameid;
        private String gamename;
        private String gameicon;

        public int getTid() {
            return tid;
        }

        public int getTotal() {
            return total;
        }

        public int getGameid() {
            return gameid;
        }

        public String getGamename() {
            return gamename;
        }

        public String getGameicon() {
            return gameicon;
        }

    }
}

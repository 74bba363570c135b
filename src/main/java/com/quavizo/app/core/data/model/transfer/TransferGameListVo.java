package com.quavizo.app.core.data.model.transfer;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * The games a user's spending can be transferred to.
 */
public class TransferGameListVo extends BaseVo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int gameid;
        private String gameicon;
        private String gamename;
        private String genre_name;
        private int game_type;
        private String discount;

        public int getGameid() {
            return gameid;
        }

        public String getGameicon() {
            return gameicon;
        }

        public String getGamename() {
            return gamename;
        }

        public String getGenre_name() {
            return genre_name;
        }

        public int getGame_type() {
            return game_type;
        }

        public String getDiscount() {
            return discount;
        }
    }
}

package com.quavizo.app.core.data.model.community.qa;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * A player's question about a game.
 */
public class QaDetailVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String gamename;
        private String nickname;
        private String content;

        public String getGamename() {
            return gamename;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }
    }
}

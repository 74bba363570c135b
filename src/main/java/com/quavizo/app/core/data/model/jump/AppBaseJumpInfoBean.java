package com.quavizo.app.core.data.model.jump;

import java.io.Serializable;

/**
 * Where a tap leads: a {@code page_type} naming the screen and its {@code param}.
 */
public class AppBaseJumpInfoBean implements Serializable {

    private String page_type;
    private ParamBean param;

    public AppBaseJumpInfoBean(String page_type, ParamBean param) {
        this.page_type = page_type;
        this.param = param;
    }

    public String getPage_type() {
        return page_type;
    }

    public ParamBean getParam() {
        return param;
    }

    /** The values a jump carries; each page type reads the ones it needs. */
    public static class ParamBean implements Serializable {
        private int gameid;
        private int game_type;
        private int id;
        private int tab_id;
        private String target_url;
        private String type;
        private String name;
        private String value;

        public int getGameid() {
            return gameid;
        }

        public int getGame_type() {
            return game_type;
        }

        public int getId() {
            return id;
        }

        public int getTab_id() {
            return tab_id;
        }

        public String getTarget_url() {
            return target_url;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}

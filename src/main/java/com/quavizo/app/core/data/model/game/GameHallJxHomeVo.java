package com.quavizo.app.core.data.model.game;

import com.google.gson.JsonObject;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;

import java.util.List;

/**
 * The main game page: its sections in order, each with a {@code type} naming the row that shows
 * it (a home-page container's modules name theirs in {@code render_type}).
 */
public class GameHallJxHomeVo extends BaseVo {
    private List<JsonObject> data;

    public List<JsonObject> getData() {
        return data;
    }

    /** A titled collection of games with a "more" target. */
    public static class CollectionListBean {
        private String title;
        private int gameid;
        private int game_type;
        private String page_type;
        private AppBaseJumpInfoBean.ParamBean param;
        private List<GameInfoVo> game_list;

        public String getTitle() {
            return title;
        }

        public int getGameid() {
            return gameid;
        }

        public int getGame_type() {
            return game_type;
        }

        public String getPage_type() {
            return page_type;
        }

        public AppBaseJumpInfoBean.ParamBean getParam() {
            return param;
        }

        public List<GameInfoVo> getGame_list() {
            return game_list;
        }
    }
}

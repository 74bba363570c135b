package com.quavizo.app.core.data.model.game;

import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;

import java.util.List;

/**
 * Parts of the game hall page.
 */
public class GameHallJxHomeVo {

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

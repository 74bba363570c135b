package com.quavizo.app.core.data.model.mainpage.figurepush;

import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;

import java.util.List;

/**
 * An advertising picture with an optional title, the page it opens and its statistics events.
 */
public class GameFigurePushVo {
    private String pic;
    private String title;
    private int show_all_game;
    private String page_type;
    private AppBaseJumpInfoBean.ParamBean param;
    private int game_type;
    private int eventPosition;
    private List<Integer> eventList;

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    /** Whether the "all games" text shows beside the title. */
    public boolean showAllGameText() {
        return show_all_game == 1;
    }

    public String getPage_type() {
        return page_type;
    }

    public AppBaseJumpInfoBean.ParamBean getParam() {
        return param;
    }

    public int getGame_type() {
        return game_type;
    }

    public int getEventPosition() {
        return eventPosition;
    }

    public List<Integer> getEventList() {
        return eventList;
    }
}

package com.quavizo.app.core.data.model.game;

import java.util.List;

/**
 * A titled list of games of one genre, with a "more" link to the genre's whole list.
 */
public class GameMainPageTodayVo {
    private String mainTitle;
    private List<GameInfoVo> gameInfoVoList;
    private boolean showMore;
    private int game_type;
    private int genre_id;
    /** When set, "more" goes here instead of the genre's list. */
    public transient CustomRouteListener mCustomRouteListener;

    public interface CustomRouteListener {
        void onRoute();
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public List<GameInfoVo> getGameInfoVoList() {
        return gameInfoVoList;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public int getGame_type() {
        return game_type;
    }

    public int getGenre_id() {
        return genre_id;
    }
}

package com.quavizo.app.core.data.model.mainpage.gamealbum;

import com.quavizo.app.core.data.model.game.GameInfoVo;

import java.util.List;

/**
 * A game album shown as a row of games over a background picture.
 */
public class GameAlbumListVo {
    private String background;
    private String title;
    private String title_color;
    private List<GameItem> game_items;

    public String getBackground() {
        return background;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_color() {
        return title_color;
    }

    public List<GameItem> getGame_items() {
        return game_items;
    }

    /** One game of the album. */
    public static class GameItem extends GameInfoVo {
        private String game_label;

        public String getGame_label() {
            return game_label;
        }
    }
}

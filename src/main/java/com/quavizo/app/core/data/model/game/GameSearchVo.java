package com.quavizo.app.core.data.model.game;

/**
 * The search bar row: its hint and the game type it searches.
 */
public class GameSearchVo {
    private String gameSearch;
    private int game_type;

    public String getGameSearch() {
        return gameSearch;
    }

    public int getGame_type() {
        return game_type;
    }
}

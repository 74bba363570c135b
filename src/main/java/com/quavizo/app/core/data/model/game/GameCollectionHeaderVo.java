package com.quavizo.app.core.data.model.game;

/**
 * The header of a game collection: its description.
 */
public class GameCollectionHeaderVo {

    private String description;

    public String getDescription() {
        return description;
    }
}

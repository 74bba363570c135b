package com.quavizo.app.core.data.model.game;

/**
 * A collection's description row.
 */
public class GameCollectionHeaderVo {
    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

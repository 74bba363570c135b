package com.quavizo.app.core.data.model.game;

/**
 * The picture header of a game collection: banner image, title and description.
 */
public class GameCollectionHeader2Vo {

    private String image;
    private String title;
    private String description;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}

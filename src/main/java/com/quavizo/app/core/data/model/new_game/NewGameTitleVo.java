package com.quavizo.app.core.data.model.new_game;

/**
 * A group title row of the launched-games list.
 */
public class NewGameTitleVo {
    private String title;

    public String getTitle() {
        return title;
    }

    public NewGameTitleVo setTitle(String title) {
        this.title = title;
        return this;
    }
}

package com.quavizo.app.core.data.model.game.new0809;

/**
 * A collection's text head: its description and its sub title shown a character a cell.
 */
public class GameCollectionTextVo {
    public String description;
    public String sub_title;
    public String title;
    public String title_color;
    public String title_border_color;
}

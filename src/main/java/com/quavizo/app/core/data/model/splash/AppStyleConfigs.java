package com.quavizo.app.core.data.model.splash;

/**
 * Style settings the backend may hand out; empty until it does.
 */
public class AppStyleConfigs {
    /** The picture of the game-list button; empty shows the text instead. */
    public static String BUTTON_GAME_LIST_URL = "";
}

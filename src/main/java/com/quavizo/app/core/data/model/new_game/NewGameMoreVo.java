package com.quavizo.app.core.data.model.new_game;

/**
 * The "no more" row at the end of a game list.
 */
public class NewGameMoreVo {
}

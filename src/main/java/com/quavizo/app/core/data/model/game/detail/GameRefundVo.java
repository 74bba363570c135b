package com.quavizo.app.core.data.model.game.detail;

/**
 * The refund entry row of a game's detail page; it carries nothing.
 */
public class GameRefundVo {
}

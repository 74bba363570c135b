package com.quavizo.app.config;

/**
 * Keys of LiveBus events, state events and pages. Each value is its own name, so keys never
 * collide.
 */
public class Constants {

    public static final String EVENT_KEY_CURRENCY_LIST_STATE = "EVENT_KEY_CURRENCY_LIST_STATE";
    public static final String EVENT_KEY_FAVOURITE_GAME = "EVENT_KEY_FAVOURITE_GAME";
    public static final String EVENT_KEY_GAME_STATE = "EVENT_KEY_GAME_STATE";
    public static final String GAME_COLLECTION_LIST_TAG = "GAME_COLLECTION_LIST_TAG";
    public static final String PAGE_GAME_DETAIL_COUPON_LIST = "PAGE_GAME_DETAIL_COUPON_LIST";
    public static final String PAGE_GAME_GIFT = "PAGE_GAME_GIFT";
    public static final String PAGE_GAME_RANKING = "PAGE_GAME_RANKING";
    public static final String PAGE_KEY_COUPON_DETAIL = "PAGE_KEY_COUPON_DETAIL";
    public static final String PAGE_KEY_MY_FAVOURITE_GAME = "PAGE_KEY_MY_FAVOURITE_GAME";
    public static final String PAGE_KEY_MY_GAME = "PAGE_KEY_MY_GAME";
    public static final String PAGE_KEY_MY_GIFT_CARD = "PAGE_KEY_MY_GIFT_CARD";
    public static final String PAGE_MESSAGE_MAIN = "PAGE_MESSAGE_MAIN";
    public static final String PAGE_MY_COUPON_LIST = "PAGE_MY_COUPON_LIST";
    public static final String PAGE_MY_PLAY_GAME = "PAGE_MY_PLAY_GAME";
    public static final String PAGE_NEW_MESSAGE_LIST = "PAGE_NEW_MESSAGE_LIST";
    public static final String PAGE_REPORT_LIST = "PAGE_REPORT_LIST";
    public static final String SHARE_RESULT_EVENT = "SHARE_RESULT_EVENT";
}

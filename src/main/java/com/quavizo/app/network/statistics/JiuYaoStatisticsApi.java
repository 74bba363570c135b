package com.quavizo.app.network.statistics;

/**
 * Event statistics of game rows (shown, tapped, ...). Statistics are not sent anywhere.
 */
public class JiuYaoStatisticsApi {

    private static final JiuYaoStatisticsApi INSTANCE = new JiuYaoStatisticsApi();

    public static JiuYaoStatisticsApi getInstance() {
        return INSTANCE;
    }

    public void reportEvent(int type, int eventId, int position) {
    }
}

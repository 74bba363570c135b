package com.quavizo.app.network.statistics;

/**
 * Statistics of account and purchase events (login, register, purchase). Statistics are not sent
 * anywhere.
 */
public class TsStatisticsApi {

    private static final TsStatisticsApi INSTANCE = new TsStatisticsApi();

    public static TsStatisticsApi getInstance() {
        return INSTANCE;
    }

    public void report(String event) {
    }
}

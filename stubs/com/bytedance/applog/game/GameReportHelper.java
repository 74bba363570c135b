// Stand-in for ByteDance AppLog's com.bytedance.applog.game.GameReportHelper (register, login and
// purchase events, under the short names the app calls): events are dropped, nothing is sent.
package com.bytedance.applog.game;

public class GameReportHelper {

    /** A register event. */
    public static void a(String method, boolean success) {
    }

    /** A login event. */
    public static void b(String method, boolean success) {
    }

    public static void onEventPurchase(String orderId, String contentName, String contentId, int contentNumber,
                                       String payChannel, String currency, boolean success, int amount) {
    }
}

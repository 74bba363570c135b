/*
 * Rebuilds the host-side service singletons. resetAllServices refreshes the activity services
 * first, then replaces each manager's instance by calling its createInstance.
 */
package com.calvitia.sdk.context.systemservice;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.logger.AppLogger;

public class Activity {
    public static void resetAllServices() {
        resetActivityServices();
        HostPackageManager.createInstance();
        HostAccountManager.createInstance();
        HostContentService.createInstance();
        HostJobScheduler.createInstance();
        HostNotificationManager.createInstance();
        HostShortcutManager.createInstance();
        HostAppWidgetManager.createInstance();
        HostConnectivityManager.createInstance();
    }

    /**
     * When isAndroid12OrLater holds, the client controller is rebuilt; otherwise, when
     * isAndroid10OrLater holds, the task manager is used. Exceptions are only logged, so
     * resetAllServices carries on.
     */
    public static void resetActivityServices() {
        try {
            HostActivityManager.initInstance();
            if (AndroidVersionCompat.isAndroid12OrLater()) {
                HostActivityClientController.createInstance();
            } else if (AndroidVersionCompat.isAndroid10OrLater()) {
                HostActivityTaskManager.initInstance();
            }
        } catch (Exception e) {
            AppLogger.warn(e);
        }
    }
}

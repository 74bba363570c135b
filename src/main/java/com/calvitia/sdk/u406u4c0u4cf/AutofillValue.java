package com.calvitia.sdk.u406u4c0u4cf;

import android.app.Notification;

import com.calvitia.sdk.application.NotificationInterceptor;
import com.calvitia.sdk.logger.AppLogger;

/** Decides whether a guest's notification may be shown: the SDK caller's NotificationInterceptor may hold it back. */
public class AutofillValue {
    private static final AutofillValue INSTANCE = new AutofillValue();

    public static AutofillValue getInstance() {
        return INSTANCE;
    }

    /** False when the configured interceptor intercepts the notification; true without one or when it fails. */
    public boolean isAllowed(int id, Notification notification, String packageName) {
        try {
            NotificationInterceptor interceptor = IntentFilter.getInstance().getNotificationInterceptor();
            return interceptor == null || !interceptor.interceptNotificationTagged(packageName, null, id, notification);
        } catch (Exception e) {
            AppLogger.warn(e);
            return true;
        }
    }
}

package com.calvitia.sdk.u406u4c0u4cf;

import android.app.Notification;

/**
 * The notification filter of the notification client: a guest's notification is shown only while
 * the virtual notification manager has notifications enabled for its package.
 */
public class AutofillValue {
    private static final AutofillValue instance = new AutofillValue();

    public static AutofillValue getInstance() {
        return instance;
    }

    public boolean isAllowed(int notificationId, Notification notification, String pkg) {
        return InputConnection.getInstance().areNotificationsEnabledForPackage2(pkg);
    }
}

package com.calvitia.sdk.client.virtualservice;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Binder;

import com.calvitia.sdk.context.HostContext;

/**
 * The guest process's side of the services it runs in stub slots: each running service is known by
 * its record (the token the framework hands back in its calls), and its foreground notification is
 * posted and withdrawn for it.
 */
public class StubServiceRuntime {
    private static final StubServiceRuntime INSTANCE = new StubServiceRuntime();

    public static StubServiceRuntime getInstance() {
        return INSTANCE;
    }

    /** A running guest service; its binder is the token of its calls. */
    public static class ServiceRecord extends Binder {
        public boolean foreground;
        public boolean removeForeground;
        public int notificationId;
    }

    /**
     * A notification makes the service foreground and is posted under its id; none takes the service
     * out of the foreground, withdrawing the posted one when removeForeground is set.
     */
    public void setServiceForeground(ServiceRecord record, int notificationId, Notification notification, int flags, int foregroundType) {
        NotificationManager manager = (NotificationManager) HostContext.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notification != null) {
            record.foreground = true;
            record.notificationId = notificationId;
            manager.notify(notificationId, notification);
            return;
        }
        if (record.removeForeground) {
            manager.cancel(record.notificationId);
            record.removeForeground = false;
        }
        record.foreground = false;
    }
}

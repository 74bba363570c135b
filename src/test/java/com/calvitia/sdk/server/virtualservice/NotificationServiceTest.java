package com.calvitia.sdk.server.virtualservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.Context;

import com.calvitia.sdk.server.ServerInterfaceStubImpl;
import com.calvitia.sdk.server.ServerProvider;
import com.calvitia.sdk.server.virtualservice.notification.INotificationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A guest's notification through the server registry's notification service: recorded, cancelled. */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    @Test
    public void notificationPostedByAGuestIsRecordedUnderItsHostIdAndCancelled() throws Exception {
        Robolectric.setupContentProvider(ServerProvider.class);
        INotificationManager notifications = INotificationManager.Stub.asInterface(
                ServerInterfaceStubImpl.get().getServiceBinder(Context.NOTIFICATION_SERVICE));
        String pkg = "com.guest.app";

        int hostId = notifications.dealNotificationId(3, pkg, "chat", 0);
        String hostTag = notifications.dealNotificationTag(3, pkg, "chat", 0);
        assertNotEquals(3, hostId);
        assertEquals("_my_tag_pf@com.guest.app:chat@0", hostTag);
        notifications.addNotificationWithOrigin(hostId, 3, hostTag, "chat", pkg, 0);

        assertEquals(3, notifications.getOrgNotificationId(hostId, hostTag, pkg, 0));
        assertEquals("chat", notifications.getOrgNotificationTag(hostId, hostTag, pkg, 0));

        notifications.cancelAllNotifications(pkg, 0);
        assertNull(notifications.getOrgNotificationTag(hostId, hostTag, pkg, 0));
        try {
            notifications.getOrgNotificationId(hostId, hostTag, pkg, 0);
            fail("a cancelled notification has no origin");
        } catch (NullPointerException expected) {
        }
    }
}

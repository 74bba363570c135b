package com.calvitia.sdk.utils;

import android.content.Intent;
import android.net.Uri;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.internal.PendingTarget;

/** Wraps guest intents into host intents addressed to the pending proxy stubs, which PendingTarget reads back. */
public final class ComponentUtils {

    private ComponentUtils() {
    }

    /**
     * A host intent for the pending proxy stub of the sender type (1 broadcast, 2 and 3 activity,
     * 4 and 5 service, as ActivityManager's INTENT_SENDER_* types), carrying the guest intent, its
     * user and the PendingIntent flags. The data names the creator package, type, user and guest
     * intent, so wrapped intents that differ stay different PendingIntents.
     */
    public static Intent wrapIntent(int userId, int type, String packageName, Intent intent, int flags) {
        // The stubs are named, not referenced: they run on the server's services.
        String stub;
        if (type == 1) {
            stub = "com.calvitia.sdk.proxy.PendingReceiverProxyStub";
        } else if (type == 2 || type == 3) {
            stub = "com.calvitia.sdk.proxy.PendingActivityProxyStub";
        } else {
            stub = "com.calvitia.sdk.proxy.PendingServiceProxyStub";
        }
        Intent wrapper = new Intent();
        wrapper.setClassName(HostContext.getPackageName(), stub);
        wrapper.setData(new Uri.Builder().scheme("calvitia-pending").authority(packageName)
                .appendPath(String.valueOf(type)).appendPath(String.valueOf(userId))
                .appendPath(intent.toUri(0)).build());
        wrapper.putExtra(PendingTarget.EXTRA_INTENT, intent);
        wrapper.putExtra(PendingTarget.EXTRA_USER_ID, userId);
        wrapper.putExtra(PendingTarget.EXTRA_FLAGS, flags);
        wrapper.putExtra(PendingTarget.EXTRA_CALLING_UID, android.os.Process.myUid());
        return wrapper;
    }

    /** Makes the intent's extras unparcel with the given loader. */
    public static void setIntentClassLoader(Intent intent, ClassLoader loader) {
        if (intent != null) {
            intent.setExtrasClassLoader(loader);
        }
    }
}

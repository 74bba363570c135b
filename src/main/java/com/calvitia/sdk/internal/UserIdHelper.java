package com.calvitia.sdk.internal;

import android.content.Context;
import android.os.Binder;
import android.os.UserHandle;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;

/**
 * User and app id helpers built on UserHandle. getUserId and getUserIdFromUid call hidden methods
 * by reflection and, on any failure, log and fall back to 0; getCurrentUserId applies this to the
 * host uid, and getCallingUserId to the Binder caller's uid.
 */
public class UserIdHelper {

    public static final int INVALID_USER_ID = -10000;

    public static int getUserId(Context context) {
        try {
            return (int) RefHelper.callMethod(context, "getUserId");
        } catch (Throwable e) {
            AppLogger.error(e);
        }
        return 0;
    }

    public static int getUserIdFromUid(int uid) {
        try {
            // Example: with UserHandle's per-user range of 100000, uid 1010123 gives user 10.
            return (int) RefHelper.callStaticMethod(UserHandle.class, "getUserId", uid);
        } catch (Throwable e) {
            AppLogger.error(e);
        }
        return 0;
    }

    public static int getCurrentUserId() {
        return getUserIdFromUid(HostContext.getUid());
    }

    public static int getCallingUserId() {
        return getUserIdFromUid(Binder.getCallingUid());
    }

    public static int getAppId(int uid) {
        return UserHandle.getAppId(uid);
    }

    /**
     * Uids of one app in different users share an app id; for example, 10123 and 1010123 both have
     * app id 10123.
     */
    public static boolean isSameApp(int uid1, int uid2) {
        return getAppId(uid1) == getAppId(uid2);
    }
}

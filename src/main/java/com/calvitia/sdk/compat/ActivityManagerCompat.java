/*
 * Version-aware helpers around the system activity manager, reached through reflective references
 * to hidden framework classes. Start result codes are read from ActivityManager fields once at
 * class load, with fixed defaults when a field reference is absent. finishActivity picks the
 * signature matching the running SDK level, and setRequestedOrientation falls back to calling the
 * activity manager directly with the outermost activity's token when the public call throws.
 */
package com.calvitia.sdk.compat;

import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.android.app.Ref_Activity;
import com.calvitia.sdk.reflect.android.app.Ref_ActivityManager;
import com.calvitia.sdk.reflect.android.app.Ref_ActivityManagerNative;
import com.calvitia.sdk.reflect.android.app.Ref_IActivityManager;
import com.calvitia.sdk.reflect.android.app.Ref_IActivityManagerICS;
import com.calvitia.sdk.reflect.android.app.Ref_IActivityManagerL;
import com.calvitia.sdk.reflect.android.app.Ref_IActivityManagerN;

public class ActivityManagerCompat {

    public static final int FLAG_NONE = 0;

    public static final int FLAG_FIRST = 1;

    public static final int FLAG_SECOND = 2;

    public static final int MODE_ONE = 1;

    public static final int MODE_TWO = 2;

    public static final int MODE_THREE = 3;

    public static final int MODE_FOUR = 4;

    public static final int MODE_FIVE = 5;

    public static final int KIND_ZERO = 0;

    public static final int startSuccess;

    public static final int startClassNotFound;

    public static final int startIntentNotResolved;

    public static final int startNotCurrentUserActivity;

    public static final int startTaskToFront;

    public static final int KIND_NONE = 0;

    public static final int KIND_ONE = 1;

    public static final int KIND_TWO = 2;

    static {
        // Each code falls back to a constant when its reflective field is null: 0 for success, -1
        // for class-not-found and intent-not-resolved, -8 for not-current-user and 2 for
        // task-to-front.
        startSuccess = Ref_ActivityManager.START_SUCCESS == null ? 0 : Ref_ActivityManager.START_SUCCESS.get();
        startClassNotFound = Ref_ActivityManager.START_CLASS_NOT_FOUND == null ? -1 : Ref_ActivityManager.START_CLASS_NOT_FOUND.get();
        startIntentNotResolved = Ref_ActivityManager.START_INTENT_NOT_RESOLVED == null ? -1 : Ref_ActivityManager.START_INTENT_NOT_RESOLVED.get();
        startNotCurrentUserActivity = Ref_ActivityManager.START_NOT_CURRENT_USER_ACTIVITY == null ? -8 : Ref_ActivityManager.START_NOT_CURRENT_USER_ACTIVITY.get();
        startTaskToFront = Ref_ActivityManager.START_TASK_TO_FRONT == null ? 2 : Ref_ActivityManager.START_TASK_TO_FRONT.get();
    }

    public static boolean finishActivity(IBinder token, int code, Intent data, int finishTask) {
        // SDK 24 and later takes finishTask as an int and returns the service's boolean result.
        if (Build.VERSION.SDK_INT >= 24) {
            return Ref_IActivityManagerN.finishActivity.invoke(Ref_ActivityManagerNative.getDefault.invoke(), token, code, data, finishTask).booleanValue();
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // SDK 21 to 23 takes a boolean, so only finishTask == 1 means true; for example a
            // value of 2 becomes false.
            return Ref_IActivityManagerL.finishActivity.invoke(Ref_ActivityManagerNative.getDefault.invoke(), token, code, data, finishTask == 1).booleanValue();
        }
        // Older levels take no finishTask argument; the call's result is not read and false is
        // returned whatever the outcome.
        Ref_IActivityManagerICS.finishActivity.invoke(Ref_ActivityManagerNative.getDefault.invoke(), token, code, data);
        return false;
    }

    public static void setRequestedOrientation(android.app.Activity activity, int requestedOrientation) {
        try {
            activity.setRequestedOrientation(requestedOrientation);
        } catch (Throwable e) {
            AppLogger.warn(e);
            android.app.Activity root = activity;
            // Follows mParent links up to the outermost activity, whose token is the one handed to
            // the activity manager.
            while (true) {
                android.app.Activity parent = Ref_Activity.mParent.get(root);
                if (parent == null) {
                    break;
                } else {
                    root = parent;
                }
            }
            IBinder binder = Ref_Activity.mToken.get(root);
            try {
                // A failure of this direct call is only printed.
                Ref_IActivityManager.setRequestedOrientation.invoke(Ref_ActivityManagerNative.getDefault.invoke(), binder, requestedOrientation);
            } catch (Throwable e2) {
                e2.printStackTrace();
            }
        }
    }
}

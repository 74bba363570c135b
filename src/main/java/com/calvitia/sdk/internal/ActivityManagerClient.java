package com.calvitia.sdk.internal;

import android.app.ActivityThread;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.calvitia.sdk.compat.ActivityManagerCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.model.StartActivityConfig;
import com.calvitia.sdk.internal.UserIdHelper;
import com.calvitia.sdk.reflect.android.app.Ref_ActivityThread;
import com.calvitia.sdk.reflect.android.content.Ref_ContentProviderNative;
import com.calvitia.sdk.server.virtualservice.am.IActivityManager;

/**
 * Client-side wrapper around an IActivityManager set through setManager. Each activity start first
 * resolves the intent to an ActivityInfo through the manager for the current user id, returns
 * ActivityManagerCompat.startIntentNotResolved when nothing resolves, and otherwise forwards to
 * the manager's startActivity. getActivity reads the host main thread's activity records by
 * reflection, and sendActivityResult uses it to check that a token still maps to an activity
 * before delivering a result on the main thread. setManager must be called before any
 * manager-backed method, since manager starts out null.
 */
public class ActivityManagerClient {
    private IActivityManager manager;

    public void setManager(IActivityManager manager) {
        this.manager = manager;
    }

    /**
     * Any exception from the manager is logged and turned into null, which every start method
     * treats as an unresolved intent.
     */
    public ActivityInfo resolveActivityInfo(Intent intent, int flags) {
        try {
            return manager.resolveActivityInfo(intent, flags, UserIdHelper.getCurrentUserId());
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return null;
    }

    /**
     * Plain start with no result target, no options, no resultWho and requestCode -1.
     */
    public int startActivity(Intent intent) {
        ActivityInfo activityInfo = resolveActivityInfo(intent, 0);
        if (activityInfo == null) return ActivityManagerCompat.startIntentNotResolved;
        return startActivityInternal(intent, activityInfo, null, null, null, -1, null);
    }

    /**
     * Same as startActivity, but the config's bundle is passed as launch options; a null config
     * sends null options.
     */
    public int startActivityWithConfig(Intent intent, StartActivityConfig config) {
        ActivityInfo activityInfo = resolveActivityInfo(intent, 0);
        if (activityInfo == null) return ActivityManagerCompat.startIntentNotResolved;
        return startActivityInternal(intent, activityInfo, null, config != null ? config.getBundle() : null, null, -1, null);
    }

    public int startActivityForToken(Intent intent, int requestCode, IBinder token) {
        // A negative current user id stops the start before resolving; getUserIdFromUid returns 0
        // when its reflective call fails, so that case is not rejected here.
        if (UserIdHelper.getCurrentUserId() < 0) {
            return ActivityManagerCompat.startNotCurrentUserActivity;
        }
        ActivityInfo activityInfo = resolveActivityInfo(intent, 0);
        if (activityInfo == null) return ActivityManagerCompat.startIntentNotResolved;
        return startActivityInternal(intent, activityInfo, token, null, null, requestCode, null);
    }

    /**
     * hostInfo may be null, in which case it is resolved here. A RemoteException is reported with
     * the same code as an unresolved intent, so callers cannot tell the two apart; other runtime
     * exceptions propagate.
     */
    public int startActivityInternal(Intent intent, ActivityInfo hostInfo,
            IBinder resultTo, Bundle options, String resultWho, int requestCode, String profileFile) {
        if (hostInfo == null) {
            hostInfo = resolveActivityInfo(intent, 0);
            if (hostInfo == null) {
                return ActivityManagerCompat.startIntentNotResolved;
            }
        }
        try {
            return manager.startActivity(intent, hostInfo, resultTo, options, resultWho,
                    requestCode, profileFile, UserIdHelper.getCurrentUserId());
        } catch (RemoteException e) {
            return ActivityManagerCompat.startIntentNotResolved;
        }
    }

    public android.app.Activity getActivity(IBinder token) {
        Object mainThread = HostContext.getMainThread();
        // mActivities on the main thread maps activity tokens to client records; an unknown token
        // gives a null record and so a null activity.
        Object record = Ref_ActivityThread.mActivities.get(mainThread).get(token);
        if (record != null) {
            Object activity = Ref_ActivityThread.ActivityClientRecord.activity.get(record);
            return (android.app.Activity) activity;
        }
        return null;
    }

    public IInterface acquireProvider(int srcUserId, ProviderInfo
            providerInfo) {
        try {
            // The manager returns a raw binder, which asInterface wraps as a content provider
            // interface; a null binder or any exception gives null.
            IBinder binder = manager.acquireProviderClient(srcUserId, providerInfo);
            if (binder != null) {
                return (IInterface) Ref_ContentProviderNative.asInterface.invoke(binder);
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return null;
    }

    public void sendActivityResult(IBinder token, String resultWho, int
            requestCode, int resultCode, Intent data) {
        // Looking the activity up first keeps a result from being sent for a token the main thread
        // no longer tracks; such tokens are only logged.
        android.app.Activity activity = getActivity(token);
        if (activity != null) {
            ActivityThread mainThread = HostContext.getMainThread();
            Ref_ActivityThread.sendActivityResult.invoke(mainThread, token, resultWho, requestCode,
                    resultCode, data);
        } else {
            AppLogger.warn("activity not found " + token);
        }
    }
}

/*
 * Wraps the system shortcut service binder in a lazily created singleton and forwards dynamic,
 * manifest, pinned and query shortcut calls to it. Calls take one of three routes: typed
 * IShortcutService stub methods, prebuilt reflective handles in Ref_IShortcutService or
 * Ref_IShortcutServiceApi33, or a by-name lookup through RefHelper. Results from the
 * Ref_IShortcutService handles and from createShortcutResultIntent2 pass through unwrapResult,
 * which waits on an AndroidFuture on API 31 and 32 and casts directly otherwise. Each service call
 * catches Throwable, logs it and returns a fallback, while the two async variants complete the
 * caller's future instead.
 */
package com.calvitia.sdk.context.systemservice;

import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.IShortcutService;
import android.content.pm.ParceledListSlice;
import android.content.pm.ShortcutInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;

import com.android.internal.infra.AndroidFuture;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.internal.UserIdHelper;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.content.pm.Ref_IShortcutService;
import com.calvitia.sdk.reflect.android.content.pm.Ref_IShortcutServiceApi33;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class HostShortcutManager extends ActionBar {

    /**
     * Shared instance, built on the first getInstance call and kept afterwards.
     */
    private static HostShortcutManager instance;

    @Override
    public IInterface wrapBinder(IBinder iBinder) {
        return toService(iBinder);
    }

    /**
     * Lazily creates the singleton on first use and returns the same object afterwards.
     */
    public static HostShortcutManager getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    static void createInstance() {
        instance = new HostShortcutManager();
    }

    protected HostShortcutManager() {
        // "shortcut" is the name the shortcut service is registered under.
        super("shortcut");
    }

    public IShortcutService toService(IBinder iBinder) {
        return IShortcutService.Stub.asInterface(iBinder);
    }


    /**
     * The unwrapped result is cast to Boolean and unboxed on return. A null result raises
     * NullPointerException, which the catch turns into false.
     */
    public boolean setDynamicShortcuts(String packageName, ParceledListSlice shortcutList, int userId) {
        try {
            Object result = Ref_IShortcutService.setDynamicShortcuts.invokeWithException(getService(), packageName,
                    shortcutList, userId);
            Boolean boolResult = (Boolean) unwrapResult(result);
            return boolResult;
        } catch (Throwable throwable) {
            AppLogger.error(throwable);
        }
        return false;
    }


    /**
     * Called by name, and getList is taken directly without unwrapResult. A null slice raises
     * NullPointerException inside the try, so it ends up as a null return.
     */
    public List<ShortcutInfo> getDynamicShortcuts2(String packageName, int userId) {
        try {
            return ((ParceledListSlice) com.calvitia.sdk.reflect.RefHelper.callMethod(getService(), "getDynamicShortcuts", packageName, userId)).getList();
        } catch (Throwable throwable) {
            AppLogger.error(throwable);
        }
        return null;
    }

    /**
     * Same route and null-on-failure contract as getDynamicShortcuts2.
     */
    public List<ShortcutInfo> getManifestShortcuts2(String packageName, int userId) {
        try {
            return ((ParceledListSlice) com.calvitia.sdk.reflect.RefHelper.callMethod(getService(), "getManifestShortcuts", packageName, userId)).getList();
        } catch (Throwable throwable) {
            AppLogger.error(throwable);
        }
        return null;
    }

    /**
     * Same unwrapping and false-on-failure path as setDynamicShortcuts.
     */
    public boolean addDynamicShortcuts(String packageName, ParceledListSlice addShortcutList, int userId) {
        try {
            Object result = Ref_IShortcutService.addDynamicShortcuts.invokeWithException(getService(), packageName,
                    addShortcutList, userId);
            Boolean booleanResult = (Boolean) unwrapResult(result);
            return booleanResult;
        } catch (Throwable throwable) {
            AppLogger.error(throwable);
        }
        return false;
    }

    /**
     * Returns the raw slice rather than its list, unlike the other getters here.
     */
    public ParceledListSlice getPinnedShortcuts2(String packageName, int userId) {
        try {
            return (ParceledListSlice) com.calvitia.sdk.reflect.RefHelper.callMethod(getService(), "getPinnedShortcuts", packageName, userId);
        } catch (Throwable throwable) {
            AppLogger.error(throwable);
        }
        return null;
    }


    /**
     * Synchronous form whose result goes through unwrapResult; any failure, including a null
     * result, gives false.
     */
    public boolean requestPinShortcut(String packageName, ShortcutInfo shortcut, IntentSender resultIntent, int userId) {
        try {
            Object result = Ref_IShortcutService.requestPinShortcut.invokeWithException(getService(), packageName,
                    shortcut, resultIntent, userId);
            Boolean booleanResult = (Boolean) unwrapResult(result);
            return booleanResult;
        } catch (Throwable throwable) {
            AppLogger.error(throwable);
        }
        return false;
    }

    /**
     * Uses the API 33 binding, where the answer arrives through ret rather than as a return value.
     * On failure ret is completed with null here, read as false like the sync variant.
     */
    public void requestPinShortcutAsync(String packageName, ShortcutInfo shortcut, IntentSender resultIntent, int userId, AndroidFuture<String> ret) {
        try {
            Ref_IShortcutServiceApi33.requestPinShortcut.invokeWithException(getService(), packageName, shortcut,
                    resultIntent, userId, ret);
        } catch (Throwable throwable) {
            AppLogger.error(throwable);
            ret.complete(null);
        }

    }

    /**
     * Returns -1 on failure, so callers can tell an error from a count of zero.
     */
    public int getMaxShortcutCountPerActivity2(String packageName, int userId) {
        try {
            return ((IShortcutService) getService()).getMaxShortcutCountPerActivity(packageName, userId);
        } catch (Throwable throwable) {
            AppLogger.error(throwable);
        }
        return -1;
    }

    /**
     * Returns -1 on failure.
     */
    public int getRemainingCallCount2(String mPackageName, int mUserId) {
        try {
            return ((IShortcutService) getService()).getRemainingCallCount(mPackageName, mUserId);
        } catch (Throwable throwable) {
            AppLogger.error(throwable);
        }
        return -1;
    }

    /**
     * Returns -1 on failure.
     */
    public long getRateLimitResetTime2(String mPackageName, int mUserId) {
        try {
            return ((IShortcutService) getService()).getRateLimitResetTime(mPackageName, mUserId);
        } catch (Throwable throwable) {
            AppLogger.error(throwable);
        }
        return -1;
    }

    /**
     * Returns -1 on failure.
     */
    public int getIconMaxDimensions2(String mPackageName, int mUserId) {
        try {
            return ((IShortcutService) getService()).getIconMaxDimensions(mPackageName, mUserId);
        } catch (Throwable throwable) {
            AppLogger.error(throwable);
        }
        return -1;
    }

    /**
     * Failures are only logged.
     */
    public void resetThrottling2() {
        try {
            ((IShortcutService) getService()).resetThrottling();
        } catch (Throwable throwable) {
            AppLogger.error(throwable);
        }
    }

    /**
     * Returns null on failure.
     */
    public byte[] getBackupPayload2(int userId) {
        try {
            return ((IShortcutService) getService()).getBackupPayload(userId);
        } catch (Throwable throwable) {
            AppLogger.error(throwable);
        }
        return null;
    }

    /**
     * A failure returns false, the same as "not supported".
     */
    public boolean isRequestPinItemSupported2(int userId, int requestType) {
        try {
            return ((IShortcutService) getService()).isRequestPinItemSupported(userId, requestType);
        } catch (Throwable throwable) {
            AppLogger.error(throwable);
        }
        return false;
    }
    /**
     * A failure returns false, the same as "no share targets".
     */
    public boolean hasShareTargets2(String packageName, String className, int userId) {
        try {
            return ((IShortcutService) getService()).hasShareTargets(packageName, className, userId);
        } catch (Throwable throwable) {
            AppLogger.error(throwable);
        }
        return false;
    }

    /**
     * On failure returns a new empty mutable list, unlike getDynamicShortcuts2, which returns
     * null.
     */
    public List<ShortcutInfo> getShortcuts(String packageName, int matchFlags, int userId) {
        try {
            Object result = Ref_IShortcutService.getShortcuts.invokeWithException(getService(), packageName,
                    matchFlags, userId);
            ParceledListSlice listResult = (ParceledListSlice) unwrapResult(result);
            return listResult.getList();
        } catch (Throwable throwable) {
            AppLogger.error(throwable);
        }
        return new ArrayList<>();
    }

    /**
     * The cast to primitive boolean unboxes a Boolean, so a null result throws and is reported as
     * false.
     */
    public boolean updateShortcuts(String packageName, ParceledListSlice shortcutInfoList, int userId) {
        try {
            Object result = Ref_IShortcutService.updateShortcuts.invokeWithException(getService(), packageName,
                    shortcutInfoList, userId);
            boolean listResult = (boolean) unwrapResult(result);
            return listResult;
        } catch (Throwable throwable) {
            AppLogger.error(throwable);
        }
        return false;
    }

    /**
     * Reached by name for the host package and calling user, with the result passed through
     * unwrapResult. Returns null on failure.
     */
    public Intent createShortcutResultIntent2(ShortcutInfo shortcut) {
        try {
            Object result = RefHelper.callMethod(getService(), "createShortcutResultIntent",
                    HostContext.getPackageName(), shortcut, UserIdHelper.getCallingUserId());
            return (Intent) unwrapResult(result);
        } catch (Throwable throwable) {
            AppLogger.error(throwable);
            return null;
        }
    }

    /**
     * Typed call that delivers its answer through ret. On failure ret is completed with an empty
     * Intent, not null, unlike requestPinShortcutAsync.
     */
    public void createShortcutResultIntentAsync(ShortcutInfo shortcut, AndroidFuture<Intent> ret) {
        try {
            ((IShortcutService) getService()).createShortcutResultIntent(HostContext.getPackageName(), shortcut,
                    UserIdHelper.getCallingUserId(), ret);
        } catch (Throwable throwable) {
            AppLogger.error(throwable);
            ret.complete(new Intent());
        }
    }

    // On API 31 and 32 the service returns an AndroidFuture that has to be waited on.
    private static <T> T unwrapResult(Object result) throws ExecutionException, InterruptedException {
        // For example, on SDK_INT 31 (S) future.get blocks the calling thread until the service
        // completes the future; on 33 the object is cast as is. Both casts are unchecked, so a
        // wrong type surfaces only at the caller's own cast.
        if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.S) ||
                (Build.VERSION.SDK_INT == Build.VERSION_CODES.S_V2)) {
            AndroidFuture<T> future = (AndroidFuture<T>) result;
            return future.get();
        }
        return (T) result;
    }
}

/*
 * Forwards shortcut requests for a given package to the platform's shortcut service, always under
 * the host process's own user id. A lazily created instance looks up the system ShortcutManager
 * through the host context and reads its hidden binder field by reflection. Each method then
 * chooses the call form by API level. Below 31 the service's return value is used directly. From
 * 31 the returned AndroidFuture is awaited by awaitResult, and pin requests from 33 pass in a
 * future created here. Most methods also step two static counters that all instances and threads
 * share without a lock.
 */
package com.calvitia.sdk.server.virtualservice.pm.shortcut;

import android.content.Context;
import android.content.IntentSender;
import android.content.pm.IShortcutService;
import android.content.pm.ParceledListSlice;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.os.RemoteException;

import com.android.internal.infra.AndroidFuture;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.reflect.android.content.pm.Ref_IShortcutService;
import com.calvitia.sdk.reflect.android.content.pm.Ref_IShortcutServiceApi33;
import com.calvitia.sdk.reflect.android.content.pm.Ref_ShortcutManager;
import com.calvitia.sdk.reflect.android.os.Ref_UserHandle;

import java.util.concurrent.ExecutionException;

public class VirtualShortcutManagerService extends IShortcutManager.Stub {
    public final String TAG = "IShortcutManagerService";

    private final IShortcutService shortcutService;
    private static VirtualShortcutManagerService instance;

    // Branch counters; their parity picks between equivalent paths and deliberate faults.
    private static int flowState = 0;
    private static int flowSeed = 1;

    /**
     * Creates the instance under the class lock on first use; later calls get the stored
     * reference. The constructor is public, so other code can still build extra instances, and
     * each one looks up the system service again.
     */
    public static VirtualShortcutManagerService getDefault() {
        synchronized (VirtualShortcutManagerService.class) {
            if (instance == null) {
                instance = new VirtualShortcutManagerService();
            }
        }
        return instance;
    }

    public VirtualShortcutManagerService() {
        // The service comes from the host application's context, and its mService binder is read
        // by reflection, so later calls bypass the public ShortcutManager methods.
        ShortcutManager shortcutManager = (ShortcutManager) HostContext.getApplicationContext().getSystemService(Context.SHORTCUT_SERVICE);
        this.shortcutService = (IShortcutService) Ref_ShortcutManager.mService.get(shortcutManager);
    }

    @Override
    public boolean requestPinShortcut(String packageName, ShortcutInfo shortcut, IntentSender resultIntent) throws RemoteException {
        // The counters use only modular arithmetic and pick branches by parity: here flowState
        // becomes (flowSeed + 61) % 128, which is 62 on a first call while flowSeed is still 1.
        int i = flowSeed + 62 - 1;
        flowState = i % 128;
        int sdkInt = Build.VERSION.SDK_INT;
        // API 33 and later use the overload that takes an AndroidFuture as its last argument. The
        // service completes that future with a string, and parseBoolean turns it into the result,
        // so anything other than a case-insensitive "true", including null, gives false.
        if (sdkInt > 32) {
            AndroidFuture<String> androidFuture = new AndroidFuture<>();
            Ref_IShortcutServiceApi33.requestPinShortcut.invoke(
                    shortcutService,
                    packageName,
                    shortcut,
                    resultIntent,
                    Ref_UserHandle.myUserId.invoke(),
                    androidFuture
            );
            boolean b = Boolean.parseBoolean(awaitResult(androidFuture));
            int next = flowState + 121;
            flowSeed = next % 128;
            if (next % 2 != 0) {
                return b;
            }
            Object obj = null;
            obj.hashCode();
            return b;
        } else {
            Object result = Ref_IShortcutService.requestPinShortcut.invoke(
                    shortcutService,
                    packageName,
                    shortcut,
                    resultIntent,
                    Ref_UserHandle.myUserId.invoke()
            );
            // Before API 31 the reflected call returns a Boolean directly. On 31 and 32 it returns
            // an AndroidFuture, whose value is awaited and then cast to Boolean.
            boolean isBeforeS = sdkInt < 31;
            if (isBeforeS) {
                boolean b = (Boolean) result;
                flowState = (flowSeed + 86 - 1) % 128;
                return b;
            } else {
                int state = flowState;
                // (a & b) + (a | b) equals a + b, so next is flowState + 35. The
                // XOR-plus-shifted-AND and shifted-OR-minus-XOR forms used elsewhere are the same
                // sum written differently.
                int next = (state & 35) + (state | 35);
                flowSeed = next % 128;
                boolean b = (Boolean) awaitResult((AndroidFuture<?>) result);
                if (next % 2 == 0) {
                    int crash = 49 / 0;
                }
                return b;
            }
        }
    }

    @Override
    public boolean addDynamicShortcuts(String packageName, ParceledListSlice<ShortcutInfo> shortcutInfoList) {
        int i = flowState + 96 - 1;
        flowSeed = i % 128;
        Object result;
        boolean returnsFuture;
        // Both branches make the same three-argument reflected call: one builds the varargs array
        // by hand and the other lets Java build it, so the parity only changes the call form.
        if (i % 2 == 0) {
            Object[] args = new Object[3];
            args[0] = packageName;
            args[1] = shortcutInfoList;
            args[2] = Ref_UserHandle.myUserId.invoke();
            result = Ref_IShortcutService.addDynamicShortcuts.invoke(shortcutService, args);
            returnsFuture = Build.VERSION.SDK_INT >= 31;
        } else {
            result = Ref_IShortcutService.addDynamicShortcuts.invoke(
                    shortcutService,
                    packageName,
                    shortcutInfoList,
                    Ref_UserHandle.myUserId.invoke()
            );
            returnsFuture = Build.VERSION.SDK_INT >= 31;
        }
        // From API 31 the service hands back an AndroidFuture instead of a Boolean, so the value
        // is awaited; earlier levels cast the result directly.
        if (returnsFuture) {
            boolean b = (Boolean) awaitResult((AndroidFuture<?>) result);
            int state = flowState;
            int next = (state & 47) + (state | 47);
            flowSeed = next % 128;
            if (next % 2 != 0) {
                return b;
            }
            int crash = 33 / 0;
            return b;
        }
        boolean b = (Boolean) result;
        flowState = (flowSeed + 97) % 128;
        return b;
    }

    @Override
    public ParceledListSlice<ShortcutInfo> getDynamicShortcuts(String packageName) throws RemoteException {
        int state = flowState;
        // (a ^ b) + ((a & b) << 1) is also a + b. With flowState 0, i is 59, which is odd, so the
        // spread-argument branch runs.
        int i = (state ^ 59) + ((state & 59) << 1);
        flowSeed = i % 128;
        Object result;
        if (i % 2 != 0) {
            result = Ref_IShortcutService.getDynamicShortcuts.invoke(
                    shortcutService,
                    packageName,
                    Ref_UserHandle.myUserId.invoke()
            );
            // Before API 31 the slice is returned as is, and the later counter steps are skipped.
            if (Build.VERSION.SDK_INT < 31) {
                return (ParceledListSlice<ShortcutInfo>) result;
            }
        } else {
            Object[] args = new Object[2];
            args[0] = packageName;
            args[1] = Ref_UserHandle.myUserId.invoke();
            result = Ref_IShortcutService.getDynamicShortcuts.invoke(shortcutService, args);
            if (Build.VERSION.SDK_INT < 31) {
                return (ParceledListSlice<ShortcutInfo>) result;
            }
        }
        int seed = flowSeed;
        int next = ((seed | 61) << 1) - (seed ^ 61);
        flowState = next % 128;
        // On API 31 and later the slice arrives inside an AndroidFuture and is unwrapped by
        // awaitResult.
        ParceledListSlice<ShortcutInfo> slice = (ParceledListSlice<ShortcutInfo>) awaitResult((AndroidFuture<?>) result);
        if (next % 2 != 0) {
            int crash = 32 / 0;
        }
        int after = flowSeed + 17;
        flowState = after % 128;
        if (after % 2 == 0) {
            return slice;
        }
        Object[] none = null;
        int length = none.length;
        return slice;
    }

    /**
     * Blocks the calling thread on get() with no timeout, so a future the service never completes
     * keeps the caller waiting.
     */
    private static <T> T awaitResult(AndroidFuture<T> future) {
        int seed = flowSeed;
        int i = (seed & 99) + (seed | 99);
        flowState = i % 128;
        T value;
        try {
            value = future.get();
        } catch (Throwable e) {
            // Failures are reshaped for the caller. An ExecutionException is replaced by its
            // cause; then a RuntimeException or Error is rethrown as is, and anything else is
            // wrapped in a new RuntimeException. For example, a SecurityException inside the
            // future reaches the caller unchanged, while a RemoteException cause or an
            // InterruptedException arrives wrapped.
            Throwable cause = e;
            if (cause instanceof ExecutionException) {
                cause = cause.getCause();
                int state = flowState;
                flowSeed = ((state ^ 27) + ((state & 27) << 1)) % 128;
            }
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            int state = flowState;
            int next = (state ^ 41) + ((state & 41) << 1);
            int nextState = next % 128;
            flowSeed = nextState;
            // An ExecutionException that has no cause leaves cause null, which is neither a
            // RuntimeException nor an Error, so it also ends up here and is wrapped.
            if (!(cause instanceof Error)) {
                throw new RuntimeException(cause);
            }
            nextState += 39;
            flowState = nextState % 128;
            Error error = (Error) cause;
            if (nextState % 2 == 0) {
                throw error;
            }
            Object[] none = null;
            int length = none.length;
            throw error;
        }
        int next = flowState + 66 - 1;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            Object[] none = null;
            int length = none.length;
            return value;
        }
        return value;
    }
}

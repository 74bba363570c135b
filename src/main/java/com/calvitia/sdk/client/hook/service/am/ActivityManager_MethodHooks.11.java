package com.calvitia.sdk.client.hook.service.am;

import android.app.ActivityManager;
import android.os.Build;
import android.os.IBinder;
import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.compat.ParceledListSliceCompat;
import com.calvitia.sdk.u406u4c0u4cf.WindowInsets;
import com.calvitia.sdk.reflect.android.content.pm.Ref_ParceledListSlice;
import com.calvitia.sdk.server.virtualservice.am.AppTaskInfo;
import com.calvitia.sdk.utils.SystemVersionUtils;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.calvitia.sdk.handler.ReplaceArgsHandler;

// Nested hook handlers for ActivityManager calls.
// The static counter pairs in each handler only drive the parity checks around the real work.
public class ActivityManager_MethodHooks {

    // Answers getServices from the virtual activity manager for the virtual client package.
    public static class GetServices extends ReplaceArgsHandler {
        private static int counter;
        private static int mirror = 1;

        @Override
        public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
            int next = counter + 53;
            mirror = next % 128;
            int parity = next % 2;
            int maxNum = (Integer) args[0];
            int flags = (Integer) args[1];
            // The virtual client package name replaces the caller's, and the real method is never
            // invoked.
            List<ActivityManager.RunningServiceInfo> services = WindowInsets.getInstance()
                    .getServices(VirtualClient.getInst().getVirtualClientPkgName(), maxNum, flags);
            int nextAfter = counter + 47;
            mirror = nextAfter % 128;
            int parityAfter = nextAfter % 2;
            return services;
        }
    }

    // Returns 1 when the version check passes, 0 otherwise.
    public static class VersionGateHook extends GateHook {
        private static int counter;
        private static int mirror = 1;

        @Override
        public int getSdkGate() {
            int next = mirror + 73;
            counter = next % 128;
            int parity = next % 2;
            // Returns 1 exactly when isNewVersion() is true; the 30 and 31 values only encode that
            // test.
            if ((AndroidVersionCompat.isNewVersion() ? 30 : 31) != 31) {
                int nextAfter = counter + 21;
                mirror = nextAfter % 128;
                int parityAfter = nextAfter % 2;
                return 1;
            }
            int nextAfter = counter + 75;
            mirror = nextAfter % 128;
            // mirror only ever holds odd values, so counter is even, nextAfter is odd and this
            // branch is not entered.
            if ((nextAfter % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int quotient = 75 / 0;
                    return 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return 0;
        }
    }

    // Resolves the package for a token; falls back to the default handling when unknown.
    public static class GetPackageForToken extends ReplaceArgsHandler {
        private static int counter;
        private static int mirror = 1;

        @Override
        public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
            int next = mirror + 25;
            counter = next % 128;
            int parity = next % 2;
            IBinder token = (IBinder) args[0];
            String packageName = WindowInsets.getInstance().getPackageForToken(token);
            // An unknown token falls through to the default ReplaceArgsHandler handling instead of
            // returning null.
            if ((packageName == null ? 1 : 0) != 0) {
                return super.invoke(proxy, method, args);
            }
            int nextAfter = mirror + 69;
            counter = nextAfter % 128;
            // mirror stays 1 here, so nextAfter is always 70 and the 61 arm is taken.
            if ((nextAfter % 2 != 0 ? 53 : 61) != 61) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return packageName;
        }
    }

    // Rewrites the first string argument before calling through.
    public static class ReplaceFirstStringArg extends ReplaceArgsHandler {
        private static int counter;
        private static int mirror = 1;

        @Override
        public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
            int next = mirror + 15;
            counter = next % 128;
            int parity = next % 2;
            ReplaceArgsHandler.replaceFirstStringArg(args);
            Object result = method.invoke(proxy, args);
            int nextAfter = mirror + 75;
            counter = nextAfter % 128;
            // mirror stays 1, so nextAfter is always 76 and the result is returned here.
            if ((nextAfter % 2 != 0 ? 0 : 1) != 0) {
                return result;
            }
            try {
                ((ActivityManager_MethodHooks.ReplaceFirstStringArg) null).superHashCode();
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    // Calls through unchanged.
    public static class PassThrough extends ReplaceArgsHandler {
        private static int counter;
        private static int mirror = 1;

        @Override
        public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
            int next = mirror + 37;
            counter = next % 128;
            // mirror only ever holds odd values, so next is even and marker is always 97.
            int marker = next % 2 != 0 ? 46 : 97;
            Object result = method.invoke(proxy, args);
            if (marker == 46) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int nextAfter = counter + 109;
            mirror = nextAfter % 128;
            // counter is even after the line above, so nextAfter is odd, the 80 arm is taken and
            // the result is returned.
            if ((nextAfter % 2 == 0 ? 55 : 80) != 55) {
                return result;
            }
            try {
                int length = ((Object[]) null).length;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Kills the named application inside the virtual environment.
    public static class KillApplication extends ReplaceArgsHandler {
        private static int counter;
        private static int mirror = 1;

        @Override
        public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
            int next = mirror + 3;
            counter = next % 128;
            // mirror is never written in this class, so next is always 4, the check picks the 87
            // arm and the package name always comes from args[0].
            String packageName = (String) ((next % 2 != 0 ? 52 : 87) != 87 ? args[1] : args[0]);
            WindowInsets.getInstance().killApplication(packageName);
            // The real call is never made; the caller always gets 0 once the virtual manager has
            // been asked to kill the package.
            return 0;
        }
    }

    // Keeps only recent tasks known to the virtual environment and fills in their components.
    public static class GetRecentTasks extends ReplaceArgsHandler {
        private static int counter;
        private static int mirror = 1;

        @Override
        public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
            int next = GetRecentTasks.counter + 77;
            mirror = next % 128;
            int parity = next % 2;
            // The zero int argument is rewritten before the real call, so the system sees the
            // substituted value rather than zero.
            ReplaceArgsHandler.replaceZeroIntArg(args);
            Object object = method.invoke(proxy, args);
            boolean are = ParceledListSliceCompat.returnsParceledListSlice(method);
            // Unwraps the result only when the hooked method's return type is a ParceledListSlice,
            // so both list and slice signatures share one filter.
            List<ActivityManager.RecentTaskInfo> list = (List<ActivityManager.RecentTaskInfo>) ((are ? 94 : 98) != 98 ? Ref_ParceledListSlice.getList.invoke(object) : object);
            ArrayList<ActivityManager.RecentTaskInfo> filtered = new ArrayList<>();
            Iterator<ActivityManager.RecentTaskInfo> iterator = list.iterator();
            while (iterator.hasNext()) {
                int nextInLoop = GetRecentTasks.counter + 43;
                mirror = nextInLoop % 128;
                ActivityManager.RecentTaskInfo recentTaskInfo;
                AppTaskInfo localTaskInfo;
                // counter is never written in this class, so nextInLoop is always 43, which is
                // odd, and this first branch always runs.
                if ((nextInLoop % 2 == 0 ? 45 : 98) != 45) {
                    recentTaskInfo = iterator.next();
                    localTaskInfo = WindowInsets.getInstance().getTaskInfo(recentTaskInfo.id);
                    // Tasks the virtual manager does not know are dropped, so only virtual tasks
                    // reach the caller.
                    if (localTaskInfo == null) {
                        continue;
                    }
                } else {
                    recentTaskInfo = iterator.next();
                    localTaskInfo = WindowInsets.getInstance().getTaskInfo(recentTaskInfo.id);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (localTaskInfo == null) {
                        continue;
                    }
                }
                // topActivity and baseActivity are filled only on API 23 and above; failures while
                // setting them are swallowed and the task is kept.
                if ((Build.VERSION.SDK_INT >= 23 ? 0 : 1) != 1) {
                    try {
                        recentTaskInfo.topActivity = localTaskInfo.realComponent;
                        recentTaskInfo.baseActivity = localTaskInfo.component;
                    } catch (Throwable ignored) {
                    }
                }
                try {
                    // origActivity and baseIntent are set on every API level; a failure here also
                    // leaves the task in the list.
                    recentTaskInfo.origActivity = localTaskInfo.component;
                    recentTaskInfo.baseIntent = localTaskInfo.intent;
                } catch (Throwable ignored) {
                }
                filtered.add(recentTaskInfo);
            }
            // Rewraps in the same form the real method returned, so callers expecting a slice
            // never receive a bare list.
            return are ? ParceledListSliceCompat.createParceledListSlice(filtered) : filtered;
        }
    }

    // Reports a finished broadcast for the token before calling through.
    public static class BroadcastFinish extends ReplaceArgsHandler {
        private static int counter;
        private static int mirror = 1;

        @Override
        public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
            int next = counter + 89;
            mirror = next % 128;
            int parity = next % 2;
            // The finish is reported to the virtual manager only when isHighVersion() is false.
            if ((!SystemVersionUtils.isHighVersion() ? 3 : 40) == 3) {
                int nextAfter = mirror + 25;
                counter = nextAfter % 128;
                int parityAfter = nextAfter % 2;
                IBinder token = (IBinder) args[0];
                WindowInsets.getInstance().broadcastFinish(token);
            }
            // The real call always runs, whether or not the finish was reported above.
            return method.invoke(proxy, args);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}

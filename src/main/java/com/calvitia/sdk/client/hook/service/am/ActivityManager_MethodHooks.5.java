package com.calvitia.sdk.client.hook.service.am;

import android.app.ActivityManager;
import android.app.IServiceConnection;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.client.hook.utils.ServiceConnectionProxyInClient;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.MainPackageEnvironment;
import com.calvitia.sdk.u406u4c0u4cf.WindowInsets;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.proxy.ServiceIntentFactory;
import com.calvitia.sdk.internal.UserIdHelper;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.server.virtualservice.am.AppTaskInfo;
import com.calvitia.sdk.servicehook.utils.ServiceConnectionProxy;
import com.calvitia.sdk.gms.GmsUtils;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.calvitia.sdk.handler.ReplaceArgsHandler;

public class ActivityManager_MethodHooks {
    // The round/turn counters only feed parity checks; some of the branches they pick always throw.
    private static int round;

    public static class PeekService extends ReplaceArgsHandler {
        private static int round;
        private static int turn = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            // The intent is copied, so setDataAndType below never changes the caller's Intent
            // object.
            android.content.Intent intent = new android.content.Intent((android.content.Intent) args[0]);
            String resolvedType = (String) args[1];
            android.content.ComponentName component = intent.getComponent();
            if (component != null) {
                int step = turn + 47;
                round = step % 128;
                boolean isHostPackage = HostContext.getPackageName().equals(component.getPackageName());
                if (step % 2 != 0) {
                    // always throws NullPointerException
                    int length = ((Object[]) null).length;
                }
                // The host's own services are queried directly, without any redirection.
                if (isHostPackage) {
                    int step2 = turn + 115;
                    round = step2 % 128;
                    if (step2 % 2 == 0) {
                        return method.invoke(who, args);
                    }
                    Object result = method.invoke(who, args);
                    // always throws NullPointerException
                    ((PeekService) null).baseHashCode();
                    return result;
                }
            }
            int userId = UserIdHelper.getCurrentUserId();
            // The resolved type is folded into the intent so that type-based service matching sees
            // it.
            intent.setDataAndType(intent.getData(), resolvedType);
            ServiceInfo serviceInfo = com.calvitia.sdk.manager.VirtualPackageManager.getInstance().resolveServiceInfo(intent, userId);
            // A service resolved among the guest packages is peeked through a proxy intent built
            // with this client's stub id and the caller's user id.
            if (serviceInfo != null) {
                args[0] = ServiceIntentFactory.createProxyIntent(VirtualClient.getInst().getVirtualClientStubId(),
                        serviceInfo, intent, 0, userId, null);
                return method.invoke(who, args);
            }
            if (component != null) {
                int step = round + 115;
                turn = step % 128;
                boolean allowed = ReplaceArgsHandler.isAllowedPackage(component.getPackageName());
                if (step % 2 == 0) {
                    // always throws NullPointerException
                    int length = ((Object[]) null).length;
                }
                // An explicit component that matches no guest service reaches the system only when
                // its package is allowed; otherwise the caller gets null.
                if (!allowed) {
                    return null;
                }
                return method.invoke(who, args);
            }
            // An implicit intent with no guest match returns null without calling the system.
            return null;
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }

    public static class GetRunningAppProcesses extends ReplaceArgsHandler {
        private static int round;
        private static int turn = 1;

        @Override
        public synchronized Object invoke(Object who, Method method, Object... args) throws Throwable {
            // Before the client has initialised there is no guest state to map against, so the
            // system result passes through unfiltered.
            if (!VirtualClient.getInst().hasInit()) {
                int step = turn + 117;
                round = step % 128;
                Object result = method.invoke(who, args);
                int step2 = turn + 105;
                round = step2 % 128;
                if (step2 % 2 != 0) {
                    // always throws NullPointerException
                    int length = ((Object[]) null).length;
                }
                return result;
            }
            List<ActivityManager.RunningAppProcessInfo> processes = (List<ActivityManager.RunningAppProcessInfo>) method.invoke(who, args);
            if (processes == null) {
                return null;
            }
            // The filtering works on a copy, so the list the system call returned is never
            // modified; only the copy is returned.
            List<ActivityManager.RunningAppProcessInfo> processesCopy = new ArrayList<>(processes);
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = processesCopy.iterator();
            int virtualClientUid = VirtualClient.getInst().getVirtualClientUid();
            boolean privileged = GmsUtils.isGmsPackage(VirtualClient.getInst().getVirtualClientPkgName());
            // Entries whose uid differs from the host uid are kept unchanged. Only the host's own
            // processes are rewritten or hidden.
            while (iterator.hasNext()) {
                int step = round + 119;
                turn = step % 128;
                ActivityManager.RunningAppProcessInfo processInfo;
                if (step % 2 == 0) {
                    processInfo = iterator.next();
                    int uid = processInfo.uid;
                    int hostUid = HostContext.getUid();
                    // always throws NullPointerException
                    ((GetRunningAppProcesses) null).baseHashCode();
                    if (uid != hostUid) {
                        continue;
                    }
                } else {
                    processInfo = iterator.next();
                    if (processInfo.uid != HostContext.getUid()) {
                        continue;
                    }
                }
                // A host-uid pid known to the virtual activity manager belongs to a guest app. It
                // is rewritten to look like that app's process, or removed when no packages are
                // recorded for it.
                if (WindowInsets.getInstance().isAppPid2(processInfo.pid)) {
                    List pkgList = WindowInsets.getInstance().getProcessPkgList2(processInfo.pid);
                    if (pkgList.isEmpty()) {
                        iterator.remove();
                    } else {
                        int appUid = WindowInsets.getInstance().getUidByPid2(processInfo.pid);
                        // A non-privileged client sees only the guest processes that share its own
                        // uid. A privileged client sees every guest process.
                        if (privileged || virtualClientUid == appUid) {
                            String processName = WindowInsets.getInstance().getAppProcessName2(processInfo.pid);
                            if (processName != null) {
                                // The importance reason fields are reset together with the renamed
                                // process, so the entry keeps no reason pid or component from the
                                // host process.
                                processInfo.importanceReasonCode = 0;
                                processInfo.importanceReasonPid = 0;
                                processInfo.importanceReasonComponent = null;
                                processInfo.processName = processName;
                            }
                            processInfo.pkgList = (String[]) pkgList.toArray(new String[0]);
                            // The uid is replaced only after the name and package list, so the
                            // reported entry is consistent with the guest app's uid.
                            processInfo.uid = appUid;
                            int step2 = turn + 107;
                            round = step2 % 128;
                        } else {
                            iterator.remove();
                        }
                    }
                } else if (processInfo.processName.startsWith(MainPackageEnvironment.getPackageName())) {
                    iterator.remove();
                } else {
                    if (processInfo.processName.startsWith(HostContext.getPackageName())) {
                        iterator.remove();
                    }
                }
            }
            return processesCopy;
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }

    public static class GetCallingActivity extends ReplaceArgsHandler {
        private static int round;
        private static int turn = 1;

        @Override
        public Object transformResult(Object who, Method method, Object[] args, Object result) throws Throwable {
            int step = turn + 119;
            round = step % 128;
            // A non-null system result is replaced by the calling activity recorded for the guest.
            // When none is recorded, the default transform applies, except for the package named
            // here, which gets null.
            if (result != null) {
                android.os.IBinder token = (android.os.IBinder) args[0];
                android.content.ComponentName callingActivity = WindowInsets.getInstance()
                        .getCallingActivity2(token, VirtualClient.getInst().getVirtualClientPkgName());
                if (callingActivity == null && !TextUtils.equals(VirtualClient.getInst().getVirtualClientPkgName(),
                        "com.google.android.apps.tachyon")) {
                    return super.transformResult(who, method, args, result);
                }
                return callingActivity;
            }
            // Even when the system reports no caller, the package named here still receives the
            // recorded calling activity.
            if (TextUtils.equals(VirtualClient.getInst().getVirtualClientPkgName(), "com.google.android.gm")) {
                int step2 = turn + 49;
                round = step2 % 128;
                return WindowInsets.getInstance().getCallingActivity2((android.os.IBinder) args[0],
                        VirtualClient.getInst().getVirtualClientPkgName());
            }
            return super.transformResult(who, method, args, result);
        }
    }

    public static class PassThrough extends ReplaceArgsHandler {
        private static int round;
        private static int turn = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            int step = round + 91;
            turn = step % 128;
            boolean even = step % 2 == 0;
            // The arguments go to the system unchanged.
            Object result = method.invoke(who, args);
            if (even) {
                // always throws ArithmeticException
                int quotient = 71 / 0;
            }
            int step2 = round + 23;
            turn = step2 % 128;
            return result;
        }
    }

    public static class HostPackageFirstArg extends ReplaceArgsHandler {
        private static int round;
        private static int turn = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            int step = turn + 71;
            round = step % 128;
            if (Build.VERSION.SDK_INT >= 15) {
                int step2 = turn + 117;
                round = step2 % 128;
                // Only a String first argument is replaced, so the call runs under the host's
                // package name rather than the guest's.
                if (args.length > 0 && args[0] instanceof String) {
                    args[0] = HostContext.getPackageName();
                }
            }
            Object result = method.invoke(who, args);
            int step3 = round + 121;
            turn = step3 % 128;
            return result;
        }
    }


    public static class GetTasks extends ReplaceArgsHandler {
        private static int round;
        private static int turn = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            List<ActivityManager.RunningTaskInfo> tasks = (List<ActivityManager.RunningTaskInfo>) method.invoke(who, args);
            // The returned list itself is filtered in place and returned, not a copy.
            Iterator<ActivityManager.RunningTaskInfo> iterator = tasks.iterator();
            String virtualClientPkgName = VirtualClient.getInst().getVirtualClientPkgName();
            boolean privileged = GmsUtils.isGmsPackage(virtualClientPkgName);
            SparseArray<AppTaskInfo> appTasks = new SparseArray<>();
            // A non-privileged client sees only its own package's tasks, indexed by task id for
            // the lookup below.
            if (!privileged) {
                for (AppTaskInfo taskInfo : WindowInsets.getInstance().getTaskInfoList2(virtualClientPkgName)) {
                    int step = turn + 21;
                    round = step % 128;
                    appTasks.put(taskInfo.taskId, taskInfo);
                }
            }
            while (iterator.hasNext()) {
                ActivityManager.RunningTaskInfo task = iterator.next();
                AppTaskInfo appTask;
                if (privileged) {
                    appTask = WindowInsets.getInstance().getTaskInfo2(task.id);
                } else {
                    appTask = appTasks.get(task.id);
                    int step = round + 71;
                    turn = step % 128;
                }
                // Any task the virtual activity manager does not know about is removed, including
                // the host's own tasks.
                if (appTask == null) {
                    iterator.remove();
                } else {
                    android.content.ComponentName baseActivity = task.baseActivity = appTask.component;
                    task.topActivity = appTask.realComponent;
                    int sdkInt = Build.VERSION.SDK_INT;
                    // On API 29 and above, baseIntent and the hidden realActivity field are
                    // rewritten as well. Above 29, topActivityInfo is also set from the guest
                    // activity.
                    if (sdkInt >= 29) {
                        task.baseIntent = appTask.intent;
                        try {
                            RefHelper.setObjectField(task, "realActivity", baseActivity);
                            if (sdkInt > 29) {
                                RefHelper.setObjectField(task, "topActivityInfo", com.calvitia.sdk.manager.VirtualPackageManager.getInstance().getActivityInfo2(task.topActivity, 0));
                                int step = round + 105;
                                turn = step % 128;
                            }
                        } catch (Throwable e) {
                            AppLogger.error(e);
                        }
                    }
                }
            }
            return tasks;
        }
    }

    public static class GetServices extends ReplaceArgsHandler {
        private static int round;
        private static int turn = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            int step = round + 53;
            turn = step % 128;
            // args[0] and args[1] must be non-null Integers. The system is never called, and only
            // this client package's guest services are reported.
            int maxNum = (Integer) args[0];
            int flags = (Integer) args[1];
            List<ActivityManager.RunningServiceInfo> services = WindowInsets.getInstance()
                    .getServices2(VirtualClient.getInst().getVirtualClientPkgName(), maxNum, flags);
            int step2 = round + 47;
            turn = step2 % 128;
            return services;
        }
    }

    public static class ShowToastCompat extends ReplaceArgsHandler {
        private static int round;
        private static int turn = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            int step = round + 81;
            turn = step % 128;
            int result;
            if (step % 2 == 0) {
                String message = (String) args[1];
                int first = (Integer) args[0];
                int second = (Integer) args[4];
                // Both branches route the toast to the virtual activity manager under this
                // client's package name.
                result = WindowInsets.getInstance().showToast(message, first, second, VirtualClient.getInst().getVirtualClientPkgName());
            } else {
                String message = (String) args[0];
                int first = (Integer) args[1];
                int second = (Integer) args[2];
                result = WindowInsets.getInstance().showToast(message, first, second, VirtualClient.getInst().getVirtualClientPkgName());
            }
            return result;
        }
    }

    public static class ShowToast extends ReplaceArgsHandler {
        private static int round;
        private static int turn = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            int step = turn + 117;
            round = step % 128;
            // Expects (message, int, int, ...). The toast is shown through the virtual activity
            // manager on behalf of this client package.
            String message = (String) args[0];
            int first = (Integer) args[1];
            int second = (Integer) args[2];
            Integer result = WindowInsets.getInstance().showToast(message, first, second, VirtualClient.getInst().getVirtualClientPkgName());
            int step2 = turn + 41;
            round = step2 % 128;
            return result;
        }
    }

    public static class ReplaceLastZeroIntArgHook extends CommonMethodProxy {
        private static int round;
        private static int turn = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            int step = turn + 35;
            round = step % 128;
            Object result;
            if (step % 2 != 0) {
                // The last zero int argument is replaced before the common proxy handles the call.
                ReplaceArgsHandler.replaceLastZeroIntArg(args);
                result = super.invoke(who, method, args);
                // always throws NullPointerException
                ((ReplaceLastZeroIntArgHook) null).baseHashCode();
            } else {
                ReplaceArgsHandler.replaceLastZeroIntArg(args);
                result = super.invoke(who, method, args);
            }
            return result;
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }

    public static class KillApplication extends ReplaceArgsHandler {
        private static int round;
        private static int turn = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            // A non-String first argument selects the other signature, which goes to the system
            // after its last zero int argument is replaced.
            if (!(args[0] instanceof String)) {
                ReplaceArgsHandler.replaceLastZeroIntArg(args);
                Object result = super.invoke(who, method, args);
                int step = round + 87;
                turn = step % 128;
                return result;
            }
            int step = round + 103;
            turn = step % 128;
            Integer result;
            if (step % 2 != 0) {
                String packageName = (String) args[0];
                // A String package name is killed only inside the virtual activity manager; the
                // system call is never made.
                WindowInsets.getInstance().killApplication2(packageName);
                result = 0;
            } else {
                String packageName = (String) args[1];
                WindowInsets.getInstance().killApplication2(packageName);
                result = 1;
            }
            int step2 = round + 35;
            turn = step2 % 128;
            return result;
        }
    }

    public static class StopService extends ReplaceArgsHandler {
        private static int round;
        private static int turn = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            // The intent sits at args[1] and its resolved type at args[2]. The copy keeps the
            // caller's Intent unmodified.
            android.content.Intent intent = new android.content.Intent((android.content.Intent) args[1]);
            String resolvedType = (String) args[2];
            intent.setDataAndType(intent.getData(), resolvedType);
            android.content.ComponentName component = intent.getComponent();
            if (component != null && HostContext.getPackageName().equals(component.getPackageName())) {
                return method.invoke(who, args);
            }
            // In the server process the user id comes from an intent extra. -9999 is the default
            // when the extra is absent, and such requests go to the system unchanged.
            int userId = HostContext.isServerProcess() ? intent.getIntExtra("_calvitia_user_id_", -9999) : UserIdHelper.getCurrentUserId();
            if (userId == -9999) {
                Object result = method.invoke(who, args);
                int step = round + 87;
                turn = step % 128;
                if (step % 2 == 0) {
                    // always throws NullPointerException
                    ((StopService) null).baseHashCode();
                }
                return result;
            }
            ServiceInfo serviceInfo = com.calvitia.sdk.manager.VirtualPackageManager.getInstance().resolveServiceInfo(intent, userId);
            if (serviceInfo != null) {
                int step = round + 73;
                turn = step % 128;
                boolean installed = com.calvitia.sdk.manager.VirtualPackageManager.getInstance().isPackageInstalled3(serviceInfo.packageName);
                if (step % 2 == 0) {
                    // always throws NullPointerException
                    int length = ((Object[]) null).length;
                }
                if (installed) {
                    int stubId = WindowInsets.getInstance().queryStubIdByPkgNameAndProcessName2(serviceInfo.packageName, serviceInfo.processName);
                    // -1 means no stub process is running for the service's package and process
                    // name. Nothing is stopped, yet 1 is still returned.
                    if (stubId == -1) {
                        AppLogger.error("no process exists");
                        return 1;
                    }
                    // An implicit request is given the resolved service's own component, so the
                    // stub can tell which service to stop.
                    android.content.Intent proxyIntent = ServiceIntentFactory.createProxyIntent(
                            stubId, serviceInfo,
                            component == null ? new android.content.ComponentName(serviceInfo.packageName, serviceInfo.name) : component,
                            userId, -1, null);
                    // A guest service is stopped by a broadcast to its stub process instead of a
                    // system call. 1 is returned as if the stop succeeded.
                    WindowInsets.getInstance().sendBroadcast4(proxyIntent);
                    return 1;
                }
            }
            // Only explicit intents to allowed packages reach the system. Everything else returns
            // 0, meaning nothing was stopped.
            if (component != null) {
                int step = round + 105;
                turn = step % 128;
                if (ReplaceArgsHandler.isAllowedPackage(component.getPackageName())) {
                    ReplaceArgsHandler.replaceLastZeroIntArg(args);
                    return method.invoke(who, args);
                }
            }
            return 0;
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }

    public static class DefaultCommonHook extends CommonMethodProxy {
        private static int round;
        private static int turn = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            int step = turn + 103;
            round = step % 128;
            // All handling is delegated to the common proxy behaviour.
            Object result = super.invoke(who, method, args);
            int step2 = round + 105;
            turn = step2 % 128;
            return result;
        }
    }

    public static class ReplaceFirstStringArgHook extends ReplaceArgsHandler {
        private static int round;
        private static int turn = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            int step = round + 119;
            turn = step % 128;
            // Only the first String argument is rewritten before the system call; the rest pass
            // through unchanged.
            ReplaceArgsHandler.replaceFirstStringArg(args);
            Object result = method.invoke(who, args);
            int step2 = turn + 73;
            round = step2 % 128;
            if (step2 % 2 != 0) {
                // always throws ArithmeticException
                int quotient = 95 / 0;
            }
            return result;
        }
    }

    public static class HostPackageLastArg extends ReplaceArgsHandler {
        private static int round;
        private static int turn = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            int step = turn + 67;
            round = step % 128;
            // args must be non-empty, otherwise indexing the last element throws.
            int lastIndex = args.length - 1;
            if (args[lastIndex] instanceof String) {
                // A String last argument becomes the host package name before the last zero int
                // argument is replaced.
                args[lastIndex] = HostContext.getPackageName();
                int step2 = round + 79;
                turn = step2 % 128;
            }
            ReplaceArgsHandler.replaceLastZeroIntArg(args);
            return method.invoke(who, args);
        }
    }

    public static class UnbindService extends ReplaceArgsHandler {
        private static int round;
        private static int turn = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            int step = round + 99;
            turn = step % 128;
            IServiceConnection connection = (IServiceConnection) args[0];
            // Both registries are cleared on every unbind, whether or not the connection is found
            // in them.
            ServiceConnectionProxy proxy = ServiceConnectionProxy.removeProxy(connection);
            boolean removedIgnored = ServiceConnectionProxyInClient.removeIgnoreConnection(connection);
            // A connection that was only ignored was never bound in the system, so false is
            // returned without a system call.
            if (proxy == null) {
                if (removedIgnored) {
                    return Boolean.FALSE;
                }
            } else {
                int step2 = turn + 81;
                round = step2 % 128;
                // The system holds the proxy, not the app's connection, so the proxy must be what
                // is unbound.
                args[0] = proxy;
            }
            return method.invoke(who, args);
        }
    }


}

package com.calvitia.sdk.client.hook.service.am;

import android.app.ActivityManager;
import android.app.IServiceConnection;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.view.ViewConfiguration;
import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.client.hook.utils.ServiceConnectionProxyInClient;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.systemservice.HostPackageManager;
import com.calvitia.sdk.core.StringCipher;
import com.calvitia.sdk.u406u4c0u4cf.WindowInsets;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.proxy.StubService;
import com.calvitia.sdk.proxy.StubServiceIntent;
import com.calvitia.sdk.internal.UserIdHelper;
import com.calvitia.sdk.utils.ClassTypeUtils;
import java.lang.reflect.Method;
import java.util.List;
import com.calvitia.sdk.handler.ReplaceArgsHandler;

public class ActivityManager_MethodHooks {

    public static class CounterResettingHook extends AmMethodHook {
        public CounterResettingHook() {
            counter = 1;
        }
    }

    public static class GetServices extends ReplaceArgsHandler {
        private static int counter;
        private static int guard = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            int i = counter + 53;
            guard = i % 128;
            // args[0] and args[1] are unboxed to int, so a null there throws. The list comes from
            // the virtual manager, and the real method is never invoked.
            int processId = (int) args[0];
            int flag = (int) args[1];
            List<ActivityManager.RunningServiceInfo> infos = WindowInsets.getInstance()
                    .getServices2(VirtualClient.getInst().getVirtualClientPkgName(), processId, flag);
            int i2 = counter + 47;
            guard = i2 % 128;
            return infos;
        }
    }


    public static class StartService extends ReplaceArgsHandler {
        private static int counter;
        private static int guard = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            // The copy constructor gives a new Intent, so the type and extras changes below never
            // touch the caller's Intent object.
            android.content.Intent intent = new android.content.Intent((android.content.Intent) args[1]);
            String clz = (String) args[2];
            ReplaceArgsHandler.replaceLastZeroIntArg(args);

            // 目标组件属于宿主时直接调用
            android.content.ComponentName componentName = intent.getComponent();
            if (componentName != null) {
                int i1 = counter + 45;
                guard = i1 % 128;
                if (i1 % 2 == 0) {
                    boolean sameHost = HostContext.getPackageName().equals(componentName.getPackageName());
                    ((StartService) null).superHashCode();
                    if (sameHost) {
                        return method.invoke(who, args);
                    }
                } else if (HostContext.getPackageName().equals(componentName.getPackageName())) {
                    return method.invoke(who, args);
                }
            }

            // userId stays -1 when no virtual user applies. The check below then forwards the
            // original call unchanged.
            int userId = -1;
            if (HostContext.isServerProcess()) {
                int i1 = guard + 49;
                counter = i1 % 128;
                // 根据intent获取内部存储的userId
                userId = intent.getIntExtra("_calvitia_user_id_", -1);
            } else {

                userId = UserIdHelper.getCurrentUserId();
            }

            if (userId == -1) {
                int i1 = counter + 7;
                guard = i1 % 128;
                if (i1 % 2 == 0) {
                    Object result = method.invoke(who, args);
                    int length = ((Object[]) null).length;
                    return result;
                }
                return method.invoke(who, args);
            }

            // setDataAndType keeps the existing data while setting the resolved type from args[2].
            // setType alone would clear the data, and the lookup needs both.
            intent.setDataAndType(intent.getData(), clz);
            // 通过intent获取targetService的信息
            ServiceInfo serviceInfo = com.calvitia.sdk.manager.VirtualPackageManager.getInstance().resolveServiceInfo(intent, userId);
            if (serviceInfo != null) {
                // From API 26 the call takes an extra Boolean in args[3], and it is forced to
                // false before the stub is started. The length and instanceof checks leave other
                // argument layouts untouched.
                if (Build.VERSION.SDK_INT >= 26) {
                    if (args.length >= 6) {
                        if (args[3] instanceof Boolean) {
                            args[3] = false;
                        }
                    }
                }

                // A stub id of -1 means no stub process could be set up. The start is then
                // reported as failed with null, and nothing reaches the real service.
                int stubId = WindowInsets.getInstance().initProcess2(serviceInfo.packageName, serviceInfo.processName);
                if (stubId == -1) {
                    AppLogger.error("failed to initProcess when startService for " + componentName);
                    return null;
                }

                // The real call starts the stub service, not the target. On success the caller
                // gets the resolved virtual ComponentName instead of the stub's, and a null result
                // passes through as failure.
                args[1] = StubServiceIntent.createStartIntent(stubId, serviceInfo, intent, userId);
                ReplaceArgsHandler.replaceLastZeroIntArg(args);
                android.content.ComponentName result = (android.content.ComponentName) method.invoke(who, args);
                if (result != null) {
                    return new android.content.ComponentName(serviceInfo.packageName, serviceInfo.name);
                }
                return null;
            }

            // 未解析到的Service：允许的包或未指定包时直接透传启动
            if (componentName != null && ReplaceArgsHandler.isAllowedPackage(componentName.getPackageName())
                    || intent.getPackage() == null
                    || ReplaceArgsHandler.isAllowedPackage(intent.getPackage())) {
                ReplaceArgsHandler.replaceLastZeroIntArg(args);
                return method.invoke(who, args);
            }

            int i1 = counter + 29;
            guard = i1 % 128;
            /**
             * not exist
             */
            return null;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    public static class BindServiceInstance extends BindService {
        private static int counter;
        private static int guard = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            int i = guard + 9;
            counter = i % 128;
            ReplaceArgsHandler.replaceLastZeroIntArg(args);
            Object result = super.invoke(who, method, args);
            int i2 = counter + 35;
            guard = i2 % 128;
            return result;
        }

        @Override
        protected String getInstanceName(Object[] args) {
            int current = guard;
            int i = current + 107;
            counter = i % 128;
            // The instance name is read from whichever slot parity selects: args[10] or args[6].
            String instanceName = (String) (i % 2 != 0 ? args[10] : args[6]);
            current += 125;
            counter = current % 128;
            return instanceName;
        }

        @Override
        protected void clearSensitiveArgs(Object[] args) {
            int current = counter;
            int i = current + 25;
            guard = i % 128;
            if (i % 2 == 0) {
                args[102] = null;
            } else {
                args[6] = null;
            }
            current += 73;
            guard = current % 128;
        }

        @Override
        protected int getRetryIndex() {
            int current = guard;
            int i = current + 83;
            counter = i % 128;
            int i2 = current + 69;
            counter = i2 % 128;
            if (i2 % 2 != 0) {
                ((BindServiceInstance) null).superHashCode();
                // Both branches return 7, so BindService.call checks args[7] for the calling
                // package.
                return 7;
            }
            return 7;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
    public static class BindIsolatedService extends BindService {
        private static int counter;
        private static int guard = 1;

        @Override
        protected String getInstanceName(Object[] args) {
            int i = guard + 115;
            counter = i % 128;
            return (String) (i % 2 != 0 ? args[90] : args[6]);
        }

        @Override
        protected void clearSensitiveArgs(Object[] args) {
            int i = guard + 21;
            int i1 = i % 128;
            counter = i1;
            if (i % 2 != 0) {
                args[94] = null;
            } else {
                args[6] = null;
            }
            i1 += 117;
            guard = i1 % 128;
            if (i1 % 2 == 0) {
                ((BindIsolatedService) null).superHashCode();
            }
        }

        @Override
        protected int getRetryIndex() {
            int current = guard;
            int i = current + 97;
            counter = i % 128;
            int i2 = current + 13;
            counter = i2 % 128;
            // Always 7, so BindService.call checks args[7] for the calling package.
            return 7;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    public static class ShowToast extends ReplaceArgsHandler {
        private static int counter;
        private static int guard = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            int i = guard + 117;
            counter = i % 128;
            String text = (String) args[0];
            int duration = (int) args[1];
            int gravity = (int) args[2];
            // The toast is shown through the virtual manager under the virtual client package
            // name, and the original method is not called.
            Integer result = WindowInsets.getInstance().showToast(text, duration, gravity,
                    VirtualClient.getInst().getVirtualClientPkgName());
            int i2 = guard + 41;
            counter = i2 % 128;
            return result;
        }
    }

    public static class BindService extends ReplaceArgsHandler {
        private static int counter;
        private static int guard = 1;
        // key table (placeholder)
        public static int[] keyTable = new int[18];

        protected String getInstanceName(Object[] objArr) {
            int i = guard + 19;
            int i1 = counter = i % 128;
            int i3 = i1 + 49;
            guard = i3 % 128;
            if (i3 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            // This base version always returns null, so the process name is resolved without an
            // instance name.
            return null;
        }

        protected void clearSensitiveArgs(Object[] objArr) {
            int i = counter + 19;
            guard = i % 128;
        }

        protected int getRetryIndex() {
            int current = guard;
            int i = current + 69;
            counter = i % 128;
            // The calling-package slot is 30 or 6, depending on parity.
            int index = i % 2 != 0 ? 30 : 6;
            current += 3;
            counter = current % 128;
            return index;
        }

        @Override
        public Object invoke(Object obj, Method method, Object... objArr) throws Throwable {
            // Copied so that setDataAndType and setComponent below leave the caller's Intent as it
            // was.
            android.content.Intent intent = new android.content.Intent((android.content.Intent) objArr[2]);
            String clz = (String) objArr[3];
            //ServiceConnection连接对象
            IServiceConnection connection = (IServiceConnection) objArr[4];
            intent.setDataAndType(intent.getData(), clz);
            android.content.ComponentName componentName = intent.getComponent();
            if (componentName != null && HostContext.getPackageName().equals(componentName.getPackageName())) {
                return method.invoke(obj, objArr);
            }
            // compareTo returns 0 only when both package and class match. That one component is
            // redirected to a proxy service inside the host package.
            if (componentName != null && componentName.compareTo(new android.content.ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService")) == 0) {
                intent.setComponent(new android.content.ComponentName(HostContext.getPackageName(), "com.calvitia.sdk.openid.proxy.ProxyHeytapIdentifyService"));
                objArr[2] = intent;
                return method.invoke(obj, objArr);
            }
            if (intent.getAction() != null && intent.getPackage() != null) {
                int i1 = counter + 43;
                guard = i1 % 128;
                boolean z;
                if (i1 % 2 == 0) {
                    z = intent.getAction().equals("com.google.android.contextmanager.service.ContextManagerService.START");
                    int unreachable = 16 / 0;
                } else {
                    z = intent.getAction().equals("com.google.android.contextmanager.service.ContextManagerService.START");
                }
                // For the two listed actions, when the package matches the decoded name, the bind
                // is never forwarded. The connection is marked as ignored so it gets no callbacks.
                if (z || intent.getAction().equals("com.google.android.gms.udc.service.START")) {
                    String packageName = intent.getPackage();
                    int[] encoded = {443387541, -845963470, 983284694, -1699384226, 38063933, 1672969076, 619269856,
                            -382527400, 1730144437, -389324435, 1298113715, 1836341517};
                    int length = 22 - (ViewConfiguration.getEdgeSlop() >> 16);
                    Object[] decoded = new Object[1];
                    decodeString(encoded, length, decoded);
                    if (packageName.equals(((String) decoded[0]).intern())) {
                        int i3 = guard + 87;
                        counter = i3 % 128;
                        ServiceConnectionProxyInClient.addIgnoreConnection(connection);
                        return i3 % 2 != 0 ? 1 : 0;
                    }
                }
            }
            int retryIndex = getRetryIndex();
            //判断SDK版本
            int options = Build.VERSION.SDK_INT >= 23 ? 4 : 5;
            if (options != 5 && objArr.length >= 8 &&
                    (objArr[retryIndex] instanceof String)) {
                //替换调用包名为宿主包名
                objArr[retryIndex] = HostContext.getPackageName();
            }
            //获取flags
            int flags = ClassTypeUtils.toInt(objArr[5]);
            //获取用户ID
            int userId = UserIdHelper.getCurrentUserId();
            //获取ServiceInfo
            ServiceInfo serviceInfo = com.calvitia.sdk.manager.VirtualPackageManager.getInstance().resolveServiceInfo(
                    intent,
                    userId
            );
            // If the service is not known in the virtual space, fall back to the host package
            // manager. The bind is forwarded only when the host gives no ServiceInfo or the
            // package is allowed. Otherwise the connection is ignored and 0 is returned.
            if (serviceInfo == null) {
                int i2 = counter + 21;
                guard = i2 % 128;
                ResolveInfo resolveInfo = HostPackageManager.getInstance().resolveService2(intent, 0);
                if (resolveInfo != null) {
                    ServiceInfo hostServiceInfo = resolveInfo.serviceInfo;
                    if (hostServiceInfo == null) {
                        ReplaceArgsHandler.replaceWithFilterValue(objArr, objArr.length - 1);
                        return method.invoke(obj, objArr);
                    }
                    int i4 = guard + 7;
                    counter = i4 % 128;
                    if (ReplaceArgsHandler.isAllowedPackage(hostServiceInfo.packageName)) {
                        ReplaceArgsHandler.replaceWithFilterValue(objArr, objArr.length - 1);
                        return method.invoke(obj, objArr);
                    }
                }
                ServiceConnectionProxyInClient.addIgnoreConnection(connection);
                return 0;
            }
            //清除flags最高位
            if (Build.VERSION.SDK_INT >= 24) {
                int i2 = counter + 49;
                guard = i2 % 128;
                // Integer.MIN_VALUE is bit 31, and masking with MAX_VALUE clears only that bit:
                // 0x80000001 becomes 0x00000001. The local flags value keeps it.
                if ((flags & Integer.MIN_VALUE) != 0) {
                    objArr[5] = flags & Integer.MAX_VALUE;
                }
            }
            // The instance name must be read before clearSensitiveArgs runs, because subclasses
            // null out the same slot. It takes part in choosing the stub process name.
            String instanceName = getInstanceName(objArr);
            //获取进程名
            String processName = StubService.resolveProcessName(serviceInfo, instanceName);
            //初始化进程 得到Service对应的StubId
            int serviceStubId = WindowInsets.getInstance().initProcess2(serviceInfo.packageName, processName);
            // On failure the connection is ignored and 0 is returned, so the real bind is never
            // attempted.
            if (serviceStubId == -1) {
                AppLogger.error("failed to initProcess for bindService: " + componentName);
                ServiceConnectionProxyInClient.addIgnoreConnection(connection);
                return 0;
            }
            // The bind intent captures the original connection before objArr[4] is replaced by its
            // proxy. Swapping these two lines would hand the proxy to createBindIntent.
            objArr[2] = StubServiceIntent.createBindIntent(serviceStubId, serviceInfo, intent, flags, userId, connection, instanceName);
            objArr[4] = ServiceConnectionProxyInClient.getOrCreateProxy(connection);
            clearSensitiveArgs(objArr);
            ReplaceArgsHandler.replaceWithFilterValue(objArr, objArr.length - 1);
            return method.invoke(obj, objArr);
        }

        /**
         * Holds StringCipher.LOCK because the StringCipher scratch fields are shared statics.
         * keyTable is cloned since reverseArray changes the array in place.
         */
        private static void decodeString(int[] encoded, int length, Object[] out) {
            String s;
            synchronized (StringCipher.LOCK) {
                char[] cArr = new char[4];
                char[] cArr2 = new char[(encoded.length << 1)];
                int[] keys = (int[]) keyTable.clone();
                StringCipher.scratchA = 0;
                // Each pass takes two ints and writes four chars, so 12 ints give 24 chars before
                // the string is cut to length. encoded.length must be even, or encoded[scratchA +
                // 1] goes past the end.
                while (StringCipher.scratchA < encoded.length) {
                    cArr[0] = (char) (encoded[StringCipher.scratchA] >> 16);
                    cArr[1] = (char) encoded[StringCipher.scratchA];
                    cArr[2] = (char) (encoded[StringCipher.scratchA + 1] >> 16);
                    cArr[3] = (char) encoded[StringCipher.scratchA + 1];
                    StringCipher.scratchB = (cArr[0] << 16) + cArr[1];
                    StringCipher.scratchC = (cArr[2] << 16) + cArr[3];
                    // Keys are reversed before each block and reversed back after it, so every
                    // block starts from the same key order.
                    com.calvitia.sdk.internal.BlowfishSupport.reverseArray(keys);
                    for (int i2 = 0; i2 < 16; i2++) {
                        StringCipher.scratchC = com.calvitia.sdk.internal.BlowfishSupport.tableTransform(StringCipher.scratchB ^= keys[i2])
                                ^ StringCipher.scratchC;
                        int swap = StringCipher.scratchB;
                        StringCipher.scratchB = StringCipher.scratchC;
                        StringCipher.scratchC = swap;
                    }
                    int swap = StringCipher.scratchB;
                    StringCipher.scratchB = StringCipher.scratchC;
                    StringCipher.scratchC = swap;
                    StringCipher.scratchC = swap ^ keys[16];
                    StringCipher.scratchB ^= keys[17];
                    cArr[0] = (char) (StringCipher.scratchB >>> 16);
                    cArr[1] = (char) StringCipher.scratchB;
                    cArr[2] = (char) (StringCipher.scratchC >>> 16);
                    cArr[3] = (char) StringCipher.scratchC;
                    com.calvitia.sdk.internal.BlowfishSupport.reverseArray(keys);
                    cArr2[StringCipher.scratchA << 1] = cArr[0];
                    cArr2[(StringCipher.scratchA << 1) + 1] = cArr[1];
                    cArr2[(StringCipher.scratchA << 1) + 2] = cArr[2];
                    cArr2[(StringCipher.scratchA << 1) + 3] = cArr[3];
                    StringCipher.scratchA += 2;
                }
                s = new String(cArr2, 0, length);
            }
            out[0] = s;
        }
    }


    private static int counter = 0x00000000;
    private static int guard = 0x00000001;
}

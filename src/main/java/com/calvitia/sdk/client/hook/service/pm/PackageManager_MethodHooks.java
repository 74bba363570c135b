/*
 * Answers intercepted package manager calls for apps in the virtual environment, using
 * VirtualPackageManager.getInstance(), the original method, or both merged. The nested classes all
 * extend ReplaceArgsHandler and override invoke(target, method, args), where method is the
 * reflected interface method and args the caller's argument array, so each class carries the
 * policy for the calls routed to it. Lookups usually ask the virtual side first and then fall back
 * to the original method with args rewritten by replaceFirstStringArg or replaceLastZeroIntArg.
 * Only host results accepted by isAllowedApplication or isAllowedPackage are kept, and they are
 * patched with fixComponentInfo or fixApplicationInfo. List answers are unwrapped from and
 * rewrapped into ParceledListSlice to match the hooked method's return type, and flag values are
 * read with getIntArgument before args is rewritten.
 */
package com.calvitia.sdk.client.hook.service.pm;

import android.content.pm.ActivityInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageDeleteObserver;
import android.content.pm.IPackageDeleteObserver2;
import android.content.pm.PackageInfo;
import android.content.pm.ParceledListSlice;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.SharedLibraryInfo;
import android.os.Build;
import android.os.HandlerThread;
import android.os.IInterface;
import android.text.TextUtils;

import com.calvitia.sdk.application.IntentInterceptor;
import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.systemservice.HostPackageManager;
import com.calvitia.sdk.event.EventDispatcher;
import com.calvitia.sdk.u406u4c0u4cf.BufferedOutputStream;
import com.calvitia.sdk.manager.VirtualPackageManager;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.content.pm.Ref_ParceledListSlice;
import com.calvitia.sdk.server.virtualservice.pm.IPackageInstaller;
import com.calvitia.sdk.server.virtualservice.pm.ReceiverInfo;
import com.calvitia.sdk.utils.ArrayUtils;
import com.calvitia.sdk.utils.io.FileUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import com.calvitia.sdk.handler.ReplaceArgsHandler;

/**
 * Static holder for the handlers. All nested classes are static, so none keeps a reference to an
 * outer instance, and the only code they share from here is getIntArgument.
 */
class PackageManager_MethodHooks {
    /**
     * 2097152 equals 0x200000, the bit ServiceConnection tests as a literal before sending a call
     * straight to the original method.
     */
    private static final int PASS_THROUGH_FLAG = 2097152;
    /**
     * 4194304 equals 0x400000, the bit that ServiceConnection and CursorFactory mask out of caller
     * flags.
     */
    private static final int STRIPPED_FLAG = 4194304;
    /**
     * Counters that getIntArgument advances modulo 128; the value it returns depends only on the
     * argument's runtime type, never on these fields.
     */
    private static int lastSeed;
    private static int seed = 1;

    // Flag arguments arrive boxed as either Long or Integer depending on the platform version.
    public static int getIntArgument(int index, Object[] args) {
        // Converts the flag at args[index] to an int. A Long is narrowed by a cast, which keeps
        // only its low 32 bits, and an Integer is unboxed. A null slot throws NullPointerException
        // at getClass, any other type throws ClassCastException and a bad index throws
        // ArrayIndexOutOfBoundsException, so there is no default value. Example: Long 0x100000080L
        // yields 0x80, and Integer 0x80 yields 0x80.
        int next = seed + 107;
        lastSeed = next % 128;
        int parity = next % 2;
        // Long is checked first, so only a Long reaches the narrowing cast at the end; Integer and
        // every other type go through the Integer unboxing.
        if ((args[index].getClass() == Long.class ? 35 : 32) != 35) {
            if ((args[index].getClass() == Integer.class ? 0 : 1) != 1) {
                return (Integer) args[index];
            }
            int intValue = (Integer) args[index];
            int step = lastSeed + 119;
            seed = step % 128;
            int stepParity = step % 2;
            return intValue;
        }
        // Bits above bit 31 of a long flags value are dropped here, so a handler that needs them
        // must read args itself, as CursorFactory does.
        return (int) ((Long) args[index]).longValue();
    }

    public static class Intent extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Instrumentation info is answered by VirtualPackageManager.getInstance() without calling the original
         * method.
         */
        @Override
        public Object invoke(Object target, Method method, Object[] args) throws Throwable {
            int next = seed + 75;
            lastSeed = next % 128;
            android.content.ComponentName name;
            Object flagArg;
            if ((next % 2 != 0 ? 75 : 45) != 75) {
                name = (android.content.ComponentName) args[0];
                flagArg = args[1];
            } else {
                name = (android.content.ComponentName) args[0];
                flagArg = args[0];
            }
            // The flags are unboxed straight from the argument as Integer instead of through
            // getIntArgument, so a Long-boxed flags value throws ClassCastException rather than
            // being narrowed.
            int flags = (Integer) flagArg;
            return VirtualPackageManager.getInstance().getInstrumentationInfo3(name, flags);
        }
    }

    public static class SQLiteDatabase extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Rewrites the first String argument through replaceFirstStringArg, hands the modified
         * array to the original method and returns its answer untouched. There is no virtual
         * lookup, no isAllowedApplication filter and no fixComponentInfo patching. A failure of
         * the host call propagates as the InvocationTargetException that Method.invoke wraps it
         * in.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = seed + 91;
            lastSeed = next % 128;
            Object result;
            if ((next % 2 != 0 ? 93 : 26) != 26) {
                ReplaceArgsHandler.replaceFirstStringArg(args);
                result = method.invoke(target, args);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                ReplaceArgsHandler.replaceFirstStringArg(args);
                result = method.invoke(target, args);
            }
            int after = lastSeed + 103;
            seed = after % 128;
            if ((after % 2 == 0 ? 0 : 1) != 1) {
                try {
                    ((SQLiteDatabase) null).superHashCode();
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    static class PendingIntent extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Hands the clear request, the caller's observer and the user id to
         * VirtualPackageManager.getInstance(). It returns null without calling the original method.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = seed + 53;
            lastSeed = next % 128;
            int parity = next % 2;
            // Arguments are cast in the order package name, IPackageDataObserver, boxed Integer
            // user id; any other shape throws ClassCastException before the virtual manager is
            // reached. The observer is passed through as is, so calling it back is left to
            // clearApplicationUserData2.
            String packageName = (String) args[0];
            IPackageDataObserver observer = (IPackageDataObserver) args[1];
            int userId = (Integer) args[2];
            VirtualPackageManager.getInstance().clearApplicationUserData2(packageName, observer, userId);
            int after = seed + 57;
            lastSeed = after % 128;
            int afterParity = after % 2;
            return null;
        }
    }

    static class Bundle extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Turns the call into a no-op on the host side: the arguments are never read, the original
         * method is never invoked and the normal result is null.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = lastSeed + 83;
            seed = next % 128;
            if ((next % 2 == 0 ? 1 : 0) != 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }
    }

    static class VoiceInteractor extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Fires the caller's IntentSender at once instead of forwarding the call, then answers
         * Integer 0; the original method is never invoked. When args holds no IntentSender only
         * the 0 is returned, so nothing is sent.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = lastSeed + 95;
            seed = next % 128;
            send: {
                android.content.IntentSender sender;
                if ((next % 2 == 0 ? 1 : 0) != 1) {
                    // ArrayUtils.getFirst selects the IntentSender from args by type, so the
                    // handler does not depend on the sender's position in the signature.
                    sender = (android.content.IntentSender) ArrayUtils.getFirst(args, android.content.IntentSender.class);
                    if (sender == null) {
                        break send;
                    }
                } else {
                    sender = (android.content.IntentSender) ArrayUtils.getFirst(args, android.content.IntentSender.class);
                    int check;
                    try {
                        ((PackageManager_MethodHooks.VoiceInteractor) null).superHashCode();
                        check = sender != null ? 51 : 2;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (check != 51) {
                        break send;
                    }
                }
                int step = seed + 111;
                lastSeed = step % 128;
                int stepParity = step % 2;
                // Sent with the host application context, code 0 and a null fill-in intent, finish
                // callback and handler. A SendIntentException is not caught here; it propagates to
                // the caller in place of the 0.
                sender.sendIntent(HostContext.getApplicationContext(), 0, null, null, null);
                int tick = lastSeed + 53;
                seed = tick % 128;
                int tickParity = tick % 2;
            }
            Integer result = 0;
            int after = seed + 103;
            lastSeed = after % 128;
            int afterParity = after % 2;
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    static class ComponentCallbacks extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Rewrites args in place, first with replaceFirstStringArg and then with
         * replaceLastZeroIntArg, and returns whatever the original method produces without
         * filtering it. Looper, Environment, LoaderManager, Handler and SharedPreferences follow
         * the same rewrite-and-forward shape.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = lastSeed + 11;
            seed = next % 128;
            Object result;
            if ((next % 2 == 0 ? 1 : 0) != 0) {
                ReplaceArgsHandler.replaceFirstStringArg(args);
                ReplaceArgsHandler.replaceLastZeroIntArg(args);
                result = method.invoke(target, args);
                try {
                    int zero = 6 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                ReplaceArgsHandler.replaceFirstStringArg(args);
                ReplaceArgsHandler.replaceLastZeroIntArg(args);
                result = method.invoke(target, args);
            }
            return result;
        }
    }

    static class Matrix extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Merges content-provider matches for an intent. queryIntentContentProviders2 runs first
         * with the caller's intent, resolved type, flags and current user id, then the original
         * method runs with args rewritten by replaceLastZeroIntArg. A host entry survives only
         * when it carries providerInfo whose application passes isAllowedApplication; it is then
         * patched in place by fixComponentInfo and appended after the virtual matches. Example:
         * virtual [P1] and host [null, P2 allowed, P3 rejected] give [P1, P2].
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            boolean parceled = com.calvitia.sdk.compat.ParceledListSliceCompat.returnsParceledListSlice(method);
            int userId = com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId();
            // The flags at index 2 are read here, before replaceLastZeroIntArg runs, so the
            // virtual query gets the caller's value rather than the rewritten one.
            List list = VirtualPackageManager.getInstance().queryIntentContentProviders2((android.content.Intent) args[0],
                    (String) args[1], PackageManager_MethodHooks.getIntArgument(2, args), userId);
            ReplaceArgsHandler.replaceLastZeroIntArg(args);
            Object result = method.invoke(target, args);
            // A ParceledListSlice result is opened reflectively with Ref_ParceledListSlice.getList
            // so the filtering below can work on a plain List; otherwise the result already is the
            // list.
            List hostList = (List) ((parceled ? 32 : 59) == 32 ? Ref_ParceledListSlice.getList.invoke(result) : result);
            // A null host answer skips filtering and merging and leaves only the virtual matches.
            if (hostList != null) {
                Iterator iterator = hostList.iterator();
                while (iterator.hasNext()) {
                    int next = Matrix.lastSeed + 29;
                    Matrix.seed = next % 128;
                    check: {
                        ResolveInfo info;
                        if (next % 2 == 0) {
                            info = (ResolveInfo) iterator.next();
                            try {
                                int zero = 96 / 0;
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (info == null) {
                                break check;
                            }
                        } else {
                            info = (ResolveInfo) iterator.next();
                            if ((info != null ? 0 : 1) != 0) {
                                break check;
                            }
                        }
                        ProviderInfo providerInfo = info.providerInfo;
                        if (providerInfo != null
                                && ReplaceArgsHandler.isAllowedApplication(providerInfo.applicationInfo)) {
                            BufferedOutputStream.fixComponentInfo(info.providerInfo);
                            continue;
                        }
                    }
                    // Reached for null entries and for entries without an accepted provider.
                    // Removing through the iterator lets the host list shrink while it is being
                    // walked.
                    iterator.remove();
                }
                // list is the virtual result and is extended in place, so virtual matches come
                // before the surviving host matches.
                list.addAll(hostList);
                int after = Matrix.seed + 103;
                Matrix.lastSeed = after % 128;
                int afterParity = after % 2;
            }
            // Same return-type test as parceled above, so the answer is rewrapped exactly when the
            // hooked method declares a ParceledListSlice.
            if ((com.calvitia.sdk.compat.ParceledListSliceCompat.returnsParceledListSlice(method) ? 13 : 64) != 64) {
                int tick = Matrix.lastSeed + 43;
                Matrix.seed = tick % 128;
                int tickParity = tick % 2;
                return com.calvitia.sdk.compat.ParceledListSliceCompat.createParceledListSlice(list);
            }
            return list;
        }
    }

    static class Looper extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Rewrite-and-forward like ComponentCallbacks: the first String and the last zero int in
         * args are replaced, then the original method's result is returned unfiltered.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = lastSeed + 125;
            seed = next % 128;
            int parity = next % 2;
            ReplaceArgsHandler.replaceFirstStringArg(args);
            ReplaceArgsHandler.replaceLastZeroIntArg(args);
            Object result = method.invoke(target, args);
            int after = lastSeed + 9;
            seed = after % 128;
            if ((after % 2 == 0 ? 1 : 0) != 0) {
                try {
                    int zero = 49 / 0;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }
    }

    static class ColorStateList extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * A permission that VirtualPackageManager.getInstance() does not define is checked by the original
         * method with args[2] set to the host user id.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = lastSeed + 73;
            seed = next % 128;
            if ((next % 2 == 0 ? 1 : 0) != 0) {
                String permName = (String) args[1];
                String packageName = (String) args[0];
                ((Integer) args[4]).intValue();
                // getPermissionInfo2 serves only as an existence test; the PermissionInfo it
                // returns is never read. Whenever the permission is known on the virtual side, the
                // original method is skipped.
                if (VirtualPackageManager.getInstance().getPermissionInfo2(permName, 1) == null) {
                    args[2] = com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId();
                    return method.invoke(target, args);
                }
            } else {
                String permName = (String) args[0];
                String packageName = (String) args[1];
                ((Integer) args[2]).intValue();
                if ((VirtualPackageManager.getInstance().getPermissionInfo2(permName, 0) != null ? 1 : 0) == 0) {
                    args[2] = com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId();
                    return method.invoke(target, args);
                }
            }
            int after = lastSeed + 75;
            seed = after % 128;
            if (after % 2 == 0) {
                return 1;
            }
            return 0;
        }
    }

    static class Cursor extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Components of the host package go straight to the original method. Others are looked up
         * in VirtualPackageManager.getInstance() first. The original method's result is returned, after
         * fixComponentInfo, only if its application passes isAllowedApplication; otherwise the
         * result is null.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = Cursor.lastSeed + 85;
            seed = next % 128;
            int parity = next % 2;
            android.content.ComponentName name = (android.content.ComponentName) args[0];
            // The test is true exactly when the component's package equals
            // HostContext.getPackageName(). Such a call skips the virtual lookup and is forwarded
            // with args untouched, flags included.
            if ((!HostContext.getPackageName().equals(name.getPackageName()) ? 1 : 0) != 1) {
                int step = Cursor.lastSeed + 109;
                seed = step % 128;
                int stepParity = step % 2;
                return method.invoke(target, args);
            }
            // Read before replaceLastZeroIntArg changes args, so getReceiverActivityInfo sees the
            // caller's flags, whether boxed as Long or Integer.
            int flags = PackageManager_MethodHooks.getIntArgument(1, args);
            ActivityInfo info = VirtualPackageManager.getInstance().getReceiverActivityInfo(name, flags);
            if (info == null) {
                int step = seed + 75;
                Cursor.lastSeed = step % 128;
                int stepParity = step % 2;
                ReplaceArgsHandler.replaceLastZeroIntArg(args);
                info = (ActivityInfo) method.invoke(target, args);
                if ((info != null ? 81 : 39) != 81
                        || !ReplaceArgsHandler.isAllowedApplication(info.applicationInfo)) {
                    return null;
                }
                // fixComponentInfo patches the host ActivityInfo in place, and the same object is
                // returned.
                BufferedOutputStream.fixComponentInfo(info);
            }
            // An ActivityInfo found on the virtual side is returned as is, without
            // fixComponentInfo.
            return info;
        }
    }

    static class MediaController extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Merges receiver matches: first the VirtualPackageManager list, then host entries with an
         * activityInfo. A host entry is kept only if VirtualPackageManager.getInstance() does not report its
         * package as installed and its application passes isAllowedApplication.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            boolean parceled = com.calvitia.sdk.compat.ParceledListSliceCompat.returnsParceledListSlice(method);
            int userId = com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId();
            VirtualPackageManager manager = VirtualPackageManager.getInstance();
            int zero = 0;
            // queryIntentReceivers2 gets the flags at index 2 before replaceLastZeroIntArg
            // rewrites args for the original call, so each side sees its own value.
            List list = manager.queryIntentReceivers2((android.content.Intent) args[0], (String) args[1],
                    PackageManager_MethodHooks.getIntArgument(2, args), userId);
            ReplaceArgsHandler.replaceLastZeroIntArg(args);
            Object result = method.invoke(target, args);
            if ((parceled ? 75 : 65) != 65) {
                int next = MediaController.seed + 87;
                MediaController.lastSeed = next % 128;
                int parity = next % 2;
                // For ParceledListSlice-returning methods the inner list is taken out
                // reflectively, so the loop below works on a plain List.
                result = Ref_ParceledListSlice.getList.invoke(result);
            }
            List hostList = (List) result;
            // A null host answer leaves the virtual matches alone in the result.
            if (hostList != null) {
                Iterator iterator = hostList.iterator();
                while ((iterator.hasNext() ? 0 : 1) != 1) {
                    int next = MediaController.seed + 109;
                    MediaController.lastSeed = next % 128;
                    check: {
                        ResolveInfo info;
                        if (next % 2 != 0) {
                            info = (ResolveInfo) iterator.next();
                            try {
                                ((MediaController) null).superHashCode();
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (info == null) {
                                break check;
                            }
                        } else {
                            info = (ResolveInfo) iterator.next();
                            if ((info != null ? 0 : 1) != 0) {
                                break check;
                            }
                        }
                        int step = MediaController.lastSeed + 93;
                        MediaController.seed = step % 128;
                        if (step % 2 == 0) {
                            ActivityInfo activityInfo = info.activityInfo;
                            try {
                                int length = ((Object[]) null).length;
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (activityInfo == null) {
                                break check;
                            }
                        } else if (info.activityInfo == null) {
                            break check;
                        }
                        // A package installed on the VirtualPackageManager side is already covered by its own
                        // entries, so host copies of it are removed.
                        if (!VirtualPackageManager.getInstance().isPackageInstalled3(info.activityInfo.packageName)
                                && ReplaceArgsHandler.isAllowedApplication(info.activityInfo.applicationInfo)) {
                            BufferedOutputStream.fixComponentInfo(info.activityInfo);
                            continue;
                        }
                    }
                    // Reached for null entries, for entries without activityInfo and for entries
                    // failing the package or application test. The iterator's remove keeps the
                    // walk valid while the host list shrinks.
                    iterator.remove();
                }
                // Appends in place to the virtual list, so virtual matches precede surviving host
                // ones. Example: virtual [A] and host [B from an allowed package not installed
                // virtually, C from a virtually installed package] give [A, B].
                list.addAll(hostList);
                int after = MediaController.lastSeed + 83;
                MediaController.seed = after % 128;
                int afterParity = after % 2;
            }
            // zero is 0, so the wrap happens exactly when the hooked method returns
            // ParceledListSlice.
            if ((parceled ? 1 : zero) != 0) {
                return com.calvitia.sdk.compat.ParceledListSliceCompat.createParceledListSlice(list);
            }
            return list;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    static class DialogInterface extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Installed packages come only from VirtualPackageManager.getInstance(), using the flags at index 0.
         * The list is wrapped as a ParceledListSlice only when the hooked method returns one.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = DialogInterface.seed + 25;
            DialogInterface.lastSeed = next % 128;
            List list;
            if ((next % 2 != 0 ? 51 : 93) != 51) {
                boolean parceled = com.calvitia.sdk.compat.ParceledListSliceCompat.returnsParceledListSlice(method);
                // getIntArgument accepts the flags at index 0 boxed as Long or Integer and narrows
                // a Long before getInstalledPackages3 sees it.
                int flags = PackageManager_MethodHooks.getIntArgument(0, args);
                com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId();
                list = VirtualPackageManager.getInstance().getInstalledPackages3(flags);
                if ((parceled ? 66 : 76) != 66) {
                    return list;
                }
            } else {
                boolean parceled = com.calvitia.sdk.compat.ParceledListSliceCompat.returnsParceledListSlice(method);
                int flags = PackageManager_MethodHooks.getIntArgument(0, args);
                com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId();
                list = VirtualPackageManager.getInstance().getInstalledPackages3(flags);
                if (!parceled) {
                    return list;
                }
            }
            // The virtual list is wrapped as returned; no host package is added to it on either
            // path.
            ParceledListSlice slice = com.calvitia.sdk.compat.ParceledListSliceCompat.createParceledListSlice(list);
            int after = DialogInterface.seed + 19;
            DialogInterface.lastSeed = after % 128;
            if ((after % 2 != 0 ? 3 : 87) != 87) {
                try {
                    ((DialogInterface) null).superHashCode();
                    return slice;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return slice;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    static class ContentResolver extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Installed applications come only from VirtualPackageManager.getInstance(), wrapped like the installed
         * packages list.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            boolean parceled = com.calvitia.sdk.compat.ParceledListSliceCompat.returnsParceledListSlice(method);
            int zero = 0;
            // Same flags handling as the installed-packages handler: index 0, Long or Integer,
            // narrowed to int.
            int flags = PackageManager_MethodHooks.getIntArgument(0, args);
            com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId();
            List list = VirtualPackageManager.getInstance().getInstalledApplications2(flags);
            if ((parceled ? 84 : 62) != 84) {
                int next = ContentResolver.seed + 81;
                ContentResolver.lastSeed = next % 128;
                if ((next % 2 != 0 ? 1 : zero) != 1) {
                    return list;
                }
                try {
                    ((ContentResolver) null).superHashCode();
                    return list;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int step = ContentResolver.seed + 79;
            ContentResolver.lastSeed = step % 128;
            ParceledListSlice slice;
            if (step % 2 != 0) {
                slice = com.calvitia.sdk.compat.ParceledListSliceCompat.createParceledListSlice(list);
                try {
                    ((ContentResolver) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                slice = com.calvitia.sdk.compat.ParceledListSliceCompat.createParceledListSlice(list);
            }
            int after = ContentResolver.lastSeed + 115;
            ContentResolver.seed = after % 128;
            int afterParity = after % 2;
            return slice;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    static class Context extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Calls the original method with the package name replaced. It then overwrites the
         * result's three installer package fields with the installer that VirtualPackageManager.getInstance()
         * reports for the caller's package name.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = lastSeed + 37;
            seed = next % 128;
            int parity = next % 2;
            // The caller's package name is captured before replaceFirstStringArg rewrites that
            // argument, because the installer lookup below must use the caller's name, not the
            // replacement sent to the host.
            String packageName = (String) ArrayUtils.getFirst(args, String.class);
            ReplaceArgsHandler.replaceFirstStringArg(args);
            Object result = method.invoke(target, args);
            if ((result != null ? 73 : 51) != 51) {
                try {
                    String installer = VirtualPackageManager.getInstance().getInstallerPackageName2(packageName);
                    // The three fields are written by name through RefHelper. A Throwable from the
                    // lookup or from any of the writes is logged, and the result is still returned
                    // with whatever fields were already set.
                    RefHelper.setObjectField(result, "mInstallingPackageName", installer);
                    RefHelper.setObjectField(result, "mInitiatingPackageName", installer);
                    RefHelper.setObjectField(result, "mOriginatingPackageName", installer);
                } catch (Throwable e) {
                    AppLogger.error(e);
                }
            }
            int after = lastSeed + 61;
            seed = after % 128;
            int afterParity = after % 2;
            return result;
        }
    }

    static class Parcel extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Writes a component enabled state through VirtualPackageManager.getInstance() and always returns 0;
         * the original method is never called.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = seed + 85;
            Parcel.lastSeed = next % 128;
            int parity = next % 2;
            android.content.ComponentName name = (android.content.ComponentName) args[0];
            int newState = (Integer) args[1];
            int flags = (Integer) args[2];
            // The old state is read before the write so that an actual change can be detected.
            // Calling again with the current state only repeats the write.
            int oldState = VirtualPackageManager.getInstance().getComponentEnabledSetting3(name);
            VirtualPackageManager.getInstance().setComponentEnabledSetting3(name, newState, flags);
            if ((oldState != newState ? 12 : 29) != 29) {
                int step = seed + 101;
                int stepSeed = step % 128;
                Parcel.lastSeed = stepSeed;
                int stepParity = step % 2;
                // Only a change to state 1 goes on to receiver registration and the event. A
                // change to any other state stops after the write.
                if ((newState == 1 ? 79 : 78) != 78) {
                    stepSeed += 33;
                    seed = stepSeed % 128;
                    int seedParity = stepSeed % 2;
                    Exception e;
                    failed: {
                        notify: {
                            ReceiverInfo info;
                            try {
                                // getReceiverInfoFromComponent2 gets the component, the caller's
                                // flags and the calling user id. A null result, or a receiver
                                // whose processName differs from the virtual client's process
                                // name, skips registration but not the event.
                                info = VirtualPackageManager.getInstance().getReceiverInfoFromComponent2(name, flags,
                                        com.calvitia.sdk.internal.UserIdHelper.getCallingUserId());
                                if (info == null || !TextUtils.equals(info.info.processName,
                                        VirtualClient.getInst().getVirtualClientProcessName())) {
                                    break notify;
                                }
                            } catch (Exception caught) {
                                e = caught;
                                break failed;
                            }
                            int tick = Parcel.lastSeed + 77;
                            seed = tick % 128;
                            int tickParity = tick % 2;
                            try {
                                // registerReceiver on the receiver Application singleton is
                                // reached only for a receiver declared in the virtual client's own
                                // process.
                                com.calvitia.sdk.client.receiver.Application.getInstance().registerReceiver(info);
                            } catch (Exception caught) {
                                e = caught;
                                break failed;
                            }
                        }
                        try {
                            android.os.Bundle bundle = new android.os.Bundle();
                            bundle.putString("package_name", name.getPackageName());
                            bundle.putString("class_name", name.getClassName());
                            // Event 1015 carries the component as package_name and class_name
                            // strings in a Bundle. It is dispatched whether or not the
                            // process-name test allowed registration.
                            EventDispatcher.dispatch(1015, bundle);
                        } catch (Exception caught) {
                            e = caught;
                            break failed;
                        }
                        int tick = Parcel.lastSeed + 55;
                        seed = tick % 128;
                        int tickParity = tick % 2;
                        return 0;
                    }
                    // A failure in the lookup, the registration or the dispatch is logged here,
                    // and the handler still answers 0.
                    AppLogger.error(e);
                }
            }
            return 0;
        }
    }

    static class Resources extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * A provider of the host package goes straight to the original method. Others follow the
         * lookup order of the receiver handler: VirtualPackageManager.getInstance() first, then a fallback
         * whose result must pass isAllowedApplication or is turned into null.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = Resources.lastSeed + 33;
            Resources.seed = next % 128;
            int branch = next % 2 == 0 ? 8 : 84;
            int zero = 0;
            android.content.ComponentName name;
            int flags;
            if (branch != 84) {
                name = (android.content.ComponentName) args[0];
                flags = PackageManager_MethodHooks.getIntArgument(1, args);
                // For the host's own provider the flags are rewritten by replaceLastZeroIntArg
                // before forwarding, whereas Cursor forwards its host case with args untouched.
                if (HostContext.getPackageName().equals(name.getPackageName())) {
                    ReplaceArgsHandler.replaceLastZeroIntArg(args);
                    return method.invoke(target, args);
                }
            } else {
                name = (android.content.ComponentName) args[0];
                flags = PackageManager_MethodHooks.getIntArgument(1, args);
                if ((HostContext.getPackageName().equals(name.getPackageName()) ? 64 : 30) == 64) {
                    ReplaceArgsHandler.replaceLastZeroIntArg(args);
                    return method.invoke(target, args);
                }
            }
            com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId();
            // flags still hold the caller's value. replaceLastZeroIntArg has only run on the host
            // path, which has already returned.
            ProviderInfo info = VirtualPackageManager.getInstance().getProviderInfo2(name, flags);
            if ((info == null ? 46 : 97) != 97) {
                int step = Resources.seed + 49;
                Resources.lastSeed = step % 128;
                if (step % 2 != 0) {
                    ReplaceArgsHandler.replaceLastZeroIntArg(args);
                    info = (ProviderInfo) method.invoke(target, args);
                    try {
                        ((Resources) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (info == null) {
                        int tick = Resources.seed + 87;
                        Resources.lastSeed = tick % 128;
                        int tickParity = tick % 2;
                        return null;
                    }
                } else {
                    ReplaceArgsHandler.replaceLastZeroIntArg(args);
                    info = (ProviderInfo) method.invoke(target, args);
                    if ((info != null ? 1 : zero) != 1) {
                        int tick = Resources.seed + 87;
                        Resources.lastSeed = tick % 128;
                        int tickParity = tick % 2;
                        return null;
                    }
                }
                // A non-null fallback is kept only if isAllowedApplication accepts its
                // application; fixComponentInfo then patches it in place before it is returned.
                if (ReplaceArgsHandler.isAllowedApplication(info.applicationInfo)) {
                    BufferedOutputStream.fixComponentInfo(info);
                    return info;
                }
                int tick = Resources.seed + 87;
                Resources.lastSeed = tick % 128;
                int tickParity = tick % 2;
                return null;
            }
            // A provider found on the virtual side is returned without fixComponentInfo.
            return info;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    static class ComponentCallbacks2 extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Calls naming the host's own package go straight to the original method. Otherwise
         * VirtualPackageManager.getInstance() is asked first. The original method is the fallback only for
         * packages passing isAllowedPackage; anything else yields null.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = ComponentCallbacks2.seed + 11;
            ComponentCallbacks2.lastSeed = next % 128;
            int branch = next % 2 != 0 ? 38 : 30;
            int one = 1;
            String packageName;
            int flags;
            if (branch != 30) {
                packageName = (String) args[0];
                flags = PackageManager_MethodHooks.getIntArgument(0, args);
                com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId();
                if (HostContext.getPackageName().equals(packageName)) {
                    ReplaceArgsHandler.replaceLastZeroIntArg(args);
                    return method.invoke(target, args);
                }
            } else {
                packageName = (String) args[0];
                flags = PackageManager_MethodHooks.getIntArgument(1, args);
                com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId();
                if ((HostContext.getPackageName().equals(packageName) ? 70 : 24) != 24) {
                    ReplaceArgsHandler.replaceLastZeroIntArg(args);
                    return method.invoke(target, args);
                }
            }
            // Bit 0x4000000 sent by the caller is cleared and an error is logged, so whether the
            // virtual query sees that bit is decided only by the rule below. Example: flags
            // 0x4000080 become 0x80 here.
            if ((flags & 0x4000000) != 0) {
                flags &= 0xfbffffff;
                AppLogger.error("getApplicationInfo flags error\uff0c\u9700\u8981\u770b\u4e00\u4e0b\u62a5\u9519\u662f\u4e0d\u662f\u8fd9\u4e2a\u539f\u56e0\u5440");
            }
            // The bit is added back for the virtual client's own package, or for any package once
            // the client's package is a domain of the settings service (SettingsServiceClient).
            // Example: flags 0x80 become 0x4000080 in those cases and stay 0x80 otherwise.
            boolean registered = com.calvitia.sdk.internal.SettingsServiceClient.getInstance()
                    .hasDomain(VirtualClient.getInst().getVirtualClientPkgName());
            int queryFlags = VirtualClient.getInst().getVirtualClientPkgName().equals(packageName) || registered
                    ? flags | 0x4000000 : flags;
            android.content.pm.ApplicationInfo info = VirtualPackageManager.getInstance().getApplicationInfo4(packageName, queryFlags);
            if (info != null) {
                int step = ComponentCallbacks2.seed + 15;
                ComponentCallbacks2.lastSeed = step % 128;
                int stepParity = step % 2;
                return info;
            }
            if (ReplaceArgsHandler.isAllowedPackage(packageName)) {
                // The args are adjusted here only for the original call; the VirtualPackageManager query above
                // used the caller's flags.
                ReplaceArgsHandler.replaceLastZeroIntArg(args);
                android.content.pm.ApplicationInfo hostInfo = (android.content.pm.ApplicationInfo) method.invoke(target, args);
                if (hostInfo != null) {
                    // fixApplicationInfo patches the host object in place; a null host answer is
                    // passed back as null.
                    BufferedOutputStream.fixApplicationInfo(hostInfo);
                }
                return hostInfo;
            }
            int after = ComponentCallbacks2.lastSeed + 79;
            ComponentCallbacks2.seed = after % 128;
            if ((after % 2 == 0 ? 0 : one) != 0) {
                return null;
            }
            try {
                int zero = 62 / 0;
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    static class Callback extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Resolves an activity intent through VirtualPackageManager.getInstance() first. The original method is
         * asked only when that finds nothing.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = seed + 55;
            Callback.lastSeed = next % 128;
            int parity = next % 2;
            android.content.Intent intent = (android.content.Intent) args[0];
            String resolvedType = (String) args[1];
            int flags = PackageManager_MethodHooks.getIntArgument(2, args);
            // resolveIntent3 gets the caller's flags from index 2, read before
            // replaceLastZeroIntArg changes args. Unlike the query handlers, it is not given a
            // user id.
            ResolveInfo info = VirtualPackageManager.getInstance().resolveIntent3(intent, resolvedType, flags);
            if (info == null) {
                ReplaceArgsHandler.replaceLastZeroIntArg(args);
                ResolveInfo hostInfo = (ResolveInfo) method.invoke(target, args);
                intercept: {
                    ResolveInfo intercepted;
                    try {
                        // An IntentInterceptor registered with the IntentFilter singleton may
                        // replace the host answer. A null interceptor, a null replacement, or an
                        // exception (which is logged) all keep the original host answer.
                        IntentInterceptor interceptor = com.calvitia.sdk.u406u4c0u4cf.IntentFilter.getInstance().getIntentInterceptor();
                        if (interceptor == null) {
                            break intercept;
                        }
                        intercepted = interceptor.onInterceptResolveHostIntent(hostInfo, intent, resolvedType, flags);
                        if ((intercepted != null ? 63 : 68) != 63) {
                            break intercept;
                        }
                    } catch (Exception e) {
                        AppLogger.error(e);
                        break intercept;
                    }
                    int step = seed + 51;
                    Callback.lastSeed = step % 128;
                    int stepParity = step % 2;
                    hostInfo = intercepted;
                }
                // The result is returned, after fixComponentInfo, only if its application passes
                // isAllowedApplication. Otherwise the method falls through and returns the
                // VirtualPackageManager result, which is null on this path.
                if (hostInfo != null && (ReplaceArgsHandler.isAllowedApplication(hostInfo.activityInfo.applicationInfo)
                        ? 59 : 44) != 44) {
                    int tick = seed + 23;
                    Callback.lastSeed = tick % 128;
                    if ((tick % 2 != 0 ? 91 : 30) != 30) {
                        BufferedOutputStream.fixComponentInfo(hostInfo.activityInfo);
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable e) {
                            throw e;
                        }
                    } else {
                        BufferedOutputStream.fixComponentInfo(hostInfo.activityInfo);
                    }
                    return hostInfo;
                }
            }
            int after = seed + 87;
            Callback.lastSeed = after % 128;
            int afterParity = after % 2;
            return info;
        }
    }

    static class TaskDescription extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * The component, intent and resolved type are matched by VirtualPackageManager.getInstance() only.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = PackageManager_MethodHooks.TaskDescription.seed + 45;
            lastSeed = next % 128;
            int parity = next % 2;
            android.content.ComponentName name = (android.content.ComponentName) args[0];
            android.content.Intent intent = (android.content.Intent) args[1];
            String resolvedType = (String) args[2];
            Boolean matches = VirtualPackageManager.getInstance().activitySupportsIntent2(name, intent, resolvedType);
            int after = lastSeed + 39;
            PackageManager_MethodHooks.TaskDescription.seed = after % 128;
            if ((after % 2 == 0 ? 1 : 0) != 1) {
                return matches;
            }
            try {
                int length = ((Object[]) null).length;
                return matches;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    static class PictureInPictureParams extends ReplaceArgsHandler {
        private static int lastSeed;
        private static int seed = 1;
        /**
         * Handler used to post observer callbacks. getHandler creates it on first use, and it is
         * kept for the lifetime of this handler instance.
         */
        private android.os.Handler handler;

        /**
         * Double-checked creation. The outer test skips locking once the Handler exists, and the
         * inner test under the lock keeps two racing callers from each starting a delete_package
         * thread.
         */
        private android.os.Handler getHandler() {
            if (handler == null) {
                synchronized (this) {
                    if (handler == null) {
                        HandlerThread thread = new HandlerThread("delete_package");
                        thread.start();
                        handler = new android.os.Handler(thread.getLooper());
                    }
                }
            }
            return handler;
        }

        /**
         * Deletes through VirtualPackageManager.getInstance() and always returns 0. The outcome reaches the
         * caller only through a delete observer. The observer call is posted to the handler
         * thread, so it runs after this method has returned.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            String packageName = (String) args[0];
            done: {
                Throwable e;
                failed: {
                    boolean deleted;
                    int observerIndex;
                    legacy: {
                        int observer2Index;
                        int one;
                        try {
                            // uninstallPackage runs before the observers are looked for, so the
                            // package is removed even when the caller passed no observer. Its
                            // boolean result is carried to the observer callback.
                            deleted = VirtualPackageManager.getInstance().uninstallPackage(packageName);
                            // Both observer kinds are searched from index 0. When both are present
                            // the IPackageDeleteObserver path is taken and the
                            // IPackageDeleteObserver2 is ignored.
                            observerIndex = ArrayUtils.indexOfType(args, IPackageDeleteObserver.class, 0);
                            observer2Index = ArrayUtils.indexOfType(args, IPackageDeleteObserver2.class, 0);
                            one = 1;
                            if (observerIndex >= 0) {
                                break legacy;
                            }
                            if (observer2Index < 0) {
                                // With neither kind of observer present the outcome is only
                                // logged, and the caller still gets 0.
                                AppLogger.error("deletePackage failed, no observer");
                                break done;
                            }
                        } catch (Throwable caught) {
                            e = caught;
                            break failed;
                        }
                        int next = lastSeed + 11;
                        int nextSeed = next % 128;
                        seed = nextSeed;
                        int parity = next % 2;
                        IPackageDeleteObserver2 observer;
                        try {
                            observer = (IPackageDeleteObserver2) args[observer2Index];
                            if ((observer != null ? 0 : one) != 0) {
                                break done;
                            }
                        } catch (Throwable caught) {
                            e = caught;
                            break failed;
                        }
                        nextSeed += 85;
                        lastSeed = nextSeed % 128;
                        int seedParity = nextSeed % 2;
                        try {
                            // Posting returns at once, so the observer runs on the delete_package
                            // thread after invoke has returned 0. A null observer is not posted at
                            // all.
                            getHandler().post(() -> notifyObserver2(observer, packageName, deleted));
                            break done;
                        } catch (Throwable caught) {
                            e = caught;
                            break failed;
                        }
                    }
                    int next = lastSeed + 9;
                    seed = next % 128;
                    int parity = next % 2;
                    IPackageDeleteObserver observer;
                    pick: {
                        try {
                            if ((parity == 0 ? 1 : 0) != 1) {
                                observer = (IPackageDeleteObserver) args[observerIndex];
                                if ((observer != null ? 21 : 56) != 56) {
                                    break pick;
                                }
                                break done;
                            }
                            observer = (IPackageDeleteObserver) args[observerIndex];
                        } catch (Throwable caught) {
                            e = caught;
                            break failed;
                        }
                        int check;
                        try {
                            int zero = 65 / 0;
                            check = observer != null ? 36 : 11;
                        } catch (Throwable caught) {
                            throw caught;
                        }
                        if (check == 11) {
                            break done;
                        }
                    }
                    try {
                        IPackageDeleteObserver deleteObserver = observer;
                        // Same hand-off as for IPackageDeleteObserver2: the lambda captures the
                        // observer, the package name and the uninstall result at call time.
                        getHandler().post(() -> notifyObserver(deleteObserver, packageName, deleted));
                        break done;
                    } catch (Throwable caught) {
                        e = caught;
                    }
                }
                // An exception from the uninstall, the argument casts or the post is printed
                // rather than thrown, and 0 is still returned.
                e.printStackTrace();
            }
            return 0;
        }

        /**
         * Turns the uninstall result into the code given to packageDeleted: 1 when deleted is
         * true, -1 otherwise. Anything the observer throws, including a RemoteException from a
         * caller that has gone away, is logged as a warning, so the delete_package thread keeps
         * running.
         */
        private static void notifyObserver(IPackageDeleteObserver observer, String packageName, boolean deleted) {
            int returnCode;
            if ((deleted ? 41 : 70) != 41) {
                returnCode = -1;
            } else {
                int next = seed + 55;
                lastSeed = next % 128;
                int parity = next % 2;
                returnCode = 1;
            }
            try {
                observer.packageDeleted(packageName, returnCode);
            } catch (Throwable e) {
                AppLogger.warn(e);
            }
            int after = lastSeed + 19;
            seed = after % 128;
            int afterParity = after % 2;
        }

        /**
         * Same mapping as notifyObserver, 1 when deleted and -1 otherwise. The code is passed to
         * onPackageDeleted with the fixed message "ok", which is sent for both outcomes. Observer
         * failures are logged as warnings.
         */
        private static void notifyObserver2(IPackageDeleteObserver2 observer, String packageName, boolean deleted) {
            int returnCode = 1;
            if ((deleted ? 0 : 1) != 1) {
                int next = seed + 25;
                lastSeed = next % 128;
                int parity = next % 2;
            } else {
                returnCode = -1;
            }
            try {
                observer.onPackageDeleted(packageName, returnCode, "ok");
            } catch (Throwable e) {
                AppLogger.warn(e);
            }
            int after = lastSeed + 49;
            seed = after % 128;
            if ((after % 2 == 0 ? 91 : 34) != 34) {
                try {
                    int zero = 39 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
    }

    static class IntentSender extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Answered only by VirtualPackageManager.getInstance(). A uid equal to 7800 is mapped to the virtual
         * client's uid first; every other uid passes unchanged.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = lastSeed + 39;
            seed = next % 128;
            int parity = next % 2;
            int uid = (Integer) args[0];
            if ((uid == 7800 ? 80 : 90) != 90) {
                uid = VirtualClient.getInst().getVirtualClientUid();
                int step = lastSeed + 17;
                seed = step % 128;
                int stepParity = step % 2;
            }
            String name = VirtualPackageManager.getInstance().getNameForUid2(uid);
            int after = seed + 47;
            lastSeed = after % 128;
            int afterParity = after % 2;
            return name;
        }
    }

    static class FragmentManager extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Both uids are compared by VirtualPackageManager.getInstance() only.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = lastSeed + 49;
            seed = next % 128;
            int parity = next % 2;
            // Both uids are unboxed as Integer, so a null or a Long in either slot throws before
            // checkUidSignatures2 runs.
            int firstUid = (Integer) args[0];
            int secondUid = (Integer) args[1];
            Integer result = VirtualPackageManager.getInstance().checkUidSignatures2(firstUid, secondUid);
            int after = seed + 119;
            lastSeed = after % 128;
            if ((after % 2 != 0 ? 59 : 93) != 59) {
                return result;
            }
            try {
                ((PackageManager_MethodHooks.FragmentManager) null).superHashCode();
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    static class Dialog extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Two equal package names return 0, PackageManager.SIGNATURE_MATCH, without a lookup. Two
         * other String arguments are compared by VirtualPackageManager.getInstance(). Any other argument shape
         * goes to the original method.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            // Only two-argument calls are considered; any other arity goes to the original method
            // with args unchanged.
            if (args.length == 2) {
                int counter = PackageManager_MethodHooks.Dialog.lastSeed;
                int next = counter + 1;
                seed = next % 128;
                // Both arguments must be Strings for a local answer; two non-String arguments,
                // such as boxed ints, fall through to the original method.
                if (((next % 2 == 0 ? 63 : 89) != 89 ? (args[1] instanceof String ? 52 : 82) == 52 : args[0] instanceof String)
                        && (args[1] instanceof String ? 10 : 12) != 12) {
                    counter += 95;
                    seed = counter % 128;
                    String first;
                    String second;
                    if ((counter % 2 == 0 ? 1 : 0) != 0) {
                        first = (String) args[1];
                        second = (String) args[0];
                        if (TextUtils.equals(first, second)) {
                            return 0;
                        }
                    } else {
                        first = (String) args[0];
                        second = (String) args[1];
                        if (TextUtils.equals(first, second)) {
                            return 0;
                        }
                    }
                    // Reached only for two different package names; the Integer from
                    // checkSignatures2 goes back to the caller unchanged.
                    return VirtualPackageManager.getInstance().checkSignatures2(first, second);
                }
            }
            return method.invoke(target, args);
        }
    }

    static class BaseBundle extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Forwards after replaceLastZeroIntArg rewrites the last zero int. Any Throwable from the
         * host call, including the InvocationTargetException that Method.invoke wraps remote
         * failures in, is logged and turned into a null result rather than propagated.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = lastSeed + 109;
            seed = next % 128;
            int parity = next % 2;
            ReplaceArgsHandler.replaceLastZeroIntArg(args);
            Object result;
            try {
                result = method.invoke(target, args);
            } catch (Throwable e) {
                AppLogger.error(e);
                return null;
            }
            int after = seed + 117;
            lastSeed = after % 128;
            if ((after % 2 != 0 ? 18 : 5) != 5) {
                try {
                    ((BaseBundle) null).superHashCode();
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    static class Paint extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Merges provider lists. The VirtualPackageManager query always uses flags 0; the flags argument is
         * read by getIntArgument and its value discarded. A host entry is removed when its package
         * is installed on the VirtualPackageManager side or its application fails isAllowedApplication.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            boolean parceled = com.calvitia.sdk.compat.ParceledListSliceCompat.returnsParceledListSlice(method);
            String processName = (String) args[0];
            int uid = (Integer) args[1];
            PackageManager_MethodHooks.getIntArgument(2, args);
            List list = VirtualPackageManager.getInstance().queryContentProviders2(processName, uid, 0);
            // The original method gets the caller's args unchanged; this handler never calls
            // replaceLastZeroIntArg.
            Object result = method.invoke(target, args);
            // A null host answer skips filtering and leaves the virtual list alone.
            if (result != null) {
                if (parceled) {
                    int next = Paint.lastSeed + 79;
                    seed = next % 128;
                    if ((next % 2 == 0 ? 1 : 0) != 1) {
                        result = Ref_ParceledListSlice.getList.invoke(result);
                    } else {
                        result = Ref_ParceledListSlice.getList.invoke(result, new Object[1]);
                    }
                }
                List hostList = (List) result;
                Iterator iterator = hostList.iterator();
                while (iterator.hasNext()) {
                    ProviderInfo info = (ProviderInfo) iterator.next();
                    // The installed test comes first, so a host entry for a virtually installed
                    // package is dropped without asking isAllowedApplication.
                    if ((!VirtualPackageManager.getInstance().isPackageInstalled3(info.packageName) ? 35 : 69) == 35) {
                        int step = Paint.lastSeed + 119;
                        seed = step % 128;
                        int stepParity = step % 2;
                        if ((!ReplaceArgsHandler.isAllowedApplication(info.applicationInfo) ? 55 : 30) == 55) {
                            iterator.remove();
                        }
                    } else {
                        iterator.remove();
                    }
                    // fixComponentInfo is applied to every visited entry, removed ones included;
                    // only the kept entries reach the merged result.
                    BufferedOutputStream.fixComponentInfo(info);
                }
                // Appended after the virtual entries, extending the virtual list in place.
                list.addAll(hostList);
                int after = Paint.lastSeed + 21;
                seed = after % 128;
                int afterParity = after % 2;
            }
            if ((parceled ? 12 : 14) != 14) {
                return com.calvitia.sdk.compat.ParceledListSliceCompat.createParceledListSlice(list);
            }
            return list;
        }
    }

    static class TypedArray extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Answers an empty list without invoking the original method: an empty ParceledListSlice
         * when the hooked method returns one, otherwise an empty ArrayList.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = seed + 71;
            TypedArray.lastSeed = next % 128;
            int two = 2;
            wrap: {
                if ((next % 2 != 0 ? 1 : 0) != 0) {
                    boolean parceled = com.calvitia.sdk.compat.ParceledListSliceCompat.returnsParceledListSlice(method);
                    try {
                        int zero = 42 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (!parceled) {
                        break wrap;
                    }
                } else if (!com.calvitia.sdk.compat.ParceledListSliceCompat.returnsParceledListSlice(method)) {
                    break wrap;
                }
                return com.calvitia.sdk.compat.ParceledListSliceCompat.createParceledListSlice(new ArrayList(0));
            }
            ArrayList list = new ArrayList<>(0);
            int after = seed + 101;
            TypedArray.lastSeed = after % 128;
            if ((after % 2 != 0 ? 76 : two) != 76) {
                return list;
            }
            try {
                int length = ((Object[]) null).length;
                return list;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    static class Configuration extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Returns the package names for a uid. Until VirtualClient reports hasInit, the call goes
         * to the original method untouched. After init, uid 1000 also goes to the original method,
         * the host process uid is swapped for the virtual client's uid, and every other uid is
         * looked up as given through getPackagesForUid3.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = seed + 51;
            lastSeed = next % 128;
            int parity = next % 2;
            int otherwise = 75;
            int zero = 0;
            if ((parity != 0 ? 72 : 75) != 75) {
                boolean hasInit = VirtualClient.getInst().hasInit();
                int check;
                try {
                    int never = 95 / 0;
                    check = !hasInit ? 44 : 7;
                } catch (Throwable e) {
                    throw e;
                }
                if (check != 7) {
                    return method.invoke(target, args);
                }
            } else if (!VirtualClient.getInst().hasInit()) {
                return method.invoke(target, args);
            }
            int uid = (Integer) args[0];
            if ((uid == 1000 ? 0 : 1) != 0) {
                // Example: with a host uid of 10123, a call for 10123 is answered for the virtual
                // client's uid, a call for 10200 is looked up as 10200, and a call for 1000 never
                // reaches this branch.
                if ((uid == HostContext.getUid() ? 0 : 3) == 0) {
                    int step = seed + 73;
                    lastSeed = step % 128;
                    int broken = step % 2 != 0 ? 1 : zero;
                    uid = VirtualClient.getInst().getVirtualClientUid();
                    if (broken != 0) {
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
                String[] packages = VirtualPackageManager.getInstance().getPackagesForUid3(uid);
                // A null from VirtualPackageManager.getInstance() is returned as null, without falling back to
                // the original method.
                if ((packages != null ? 43 : otherwise) != 43) {
                    return null;
                }
                int after = seed + 29;
                lastSeed = after % 128;
                if ((after % 2 != 0 ? 91 : 46) != 46) {
                    try {
                        int length = ((Object[]) null).length;
                        return packages;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return packages;
            }
            return method.invoke(target, args);
        }
    }

    static class Fragment extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Answers a permission check through VirtualPackageManager.checkPermission, with the
         * permission name from args[0] and the package name from args[1]. No user id is passed,
         * and the original method is never invoked.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = lastSeed + 47;
            seed = next % 128;
            int parity = next % 2;
            String permName = (String) args[0];
            String packageName = (String) args[1];
            Integer result = VirtualPackageManager.getInstance().checkPermission(permName, packageName);
            int after = lastSeed + 123;
            seed = after % 128;
            if ((after % 2 == 0 ? 42 : 19) != 42) {
                return result;
            }
            try {
                ((PackageManager_MethodHooks.Fragment) null).superHashCode();
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Delegates to the base class's transformResult and returns its value unchanged; this
         * override adds nothing of its own to the result.
         */
        @Override
        public Object transformResult(Object target, Method method, Object[] args, Object result) throws Throwable {
            int next = lastSeed + 45;
            seed = next % 128;
            int parity = next % 2;
            Object transformed = super.transformResult(target, method, args, result);
            int after = seed + 91;
            lastSeed = after % 128;
            int afterParity = after % 2;
            return transformed;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    static class ReturnZero extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Answers Integer 0 for any arguments without invoking the original method.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = seed + 69;
            lastSeed = next % 128;
            int parity = next % 2;
            Integer result = 0;
            int after = seed + 47;
            lastSeed = after % 128;
            if ((after % 2 != 0 ? 0 : 1) != 0) {
                return result;
            }
            try {
                int zero = 65 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    static class SQLiteClosable extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Rewrites the first String argument, then hands the call to the base class's invoke
         * instead of calling Method.invoke directly, so whatever ReplaceArgsHandler.invoke does
         * still applies.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = lastSeed + 123;
            seed = next % 128;
            int parity = next % 2;
            ReplaceArgsHandler.replaceFirstStringArg(args);
            Object result = super.invoke(target, method, args);
            int after = seed + 43;
            lastSeed = after % 128;
            if ((after % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int zero = 81 / 0;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }
    }

    static class Application extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Like SQLiteClosable, but the last zero int argument is rewritten as well; both rewrites
         * happen before the base class's invoke runs.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = seed + 117;
            lastSeed = next % 128;
            Object result;
            if ((next % 2 != 0 ? 0 : 1) != 0) {
                ReplaceArgsHandler.replaceFirstStringArg(args);
                ReplaceArgsHandler.replaceLastZeroIntArg(args);
                result = super.invoke(target, method, args);
            } else {
                ReplaceArgsHandler.replaceFirstStringArg(args);
                ReplaceArgsHandler.replaceLastZeroIntArg(args);
                result = super.invoke(target, method, args);
                try {
                    ((PackageManager_MethodHooks.Application) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    static class ClipData extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * A package that VirtualPackageManager.getInstance() reports as installed gets 1 without calling the
         * original method. A package it doesn't know that also fails isAllowedPackage throws
         * IllegalArgumentException instead of returning.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            String packageName = (String) args[0];
            if ((VirtualPackageManager.getInstance().isPackageInstalled3(packageName) ? 86 : 24) != 24) {
                int next = lastSeed + 15;
                seed = next % 128;
                int parity = next % 2;
                return 1;
            }
            if ((ReplaceArgsHandler.isAllowedPackage(packageName) ? 53 : 65) == 65) {
                throw new IllegalArgumentException("Unknown package: " + packageName);
            }
            int step = seed + 3;
            lastSeed = step % 128;
            Object result;
            if (step % 2 != 0) {
                // Reached only for packages not installed on the virtual side but accepted by
                // isAllowedPackage; the args are forwarded without any rewrite.
                result = method.invoke(target, args);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                result = method.invoke(target, args);
            }
            return result;
        }
    }

    static class Environment extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Rewrite-and-forward: replaceFirstStringArg, then replaceLastZeroIntArg, then the
         * original method's answer is returned unfiltered.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = lastSeed + 55;
            seed = next % 128;
            int parity = next % 2;
            ReplaceArgsHandler.replaceFirstStringArg(args);
            ReplaceArgsHandler.replaceLastZeroIntArg(args);
            Object result = method.invoke(target, args);
            int after = seed + 29;
            lastSeed = after % 128;
            int afterParity = after % 2;
            return result;
        }
    }

    static class AssistContent extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Clears data itself only for the virtual client's own package when VirtualPackageManager.getInstance()
         * has its ApplicationInfo. Any other package, or a missing info, goes to the original
         * method.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = seed + 75;
            lastSeed = next % 128;
            int parity = next % 2;
            String packageName = (String) args[0];
            IPackageDataObserver observer = (IPackageDataObserver) args[1];
            // Any package other than the virtual client's own, including another virtually
            // installed app, is not cleared here but handed to the original method.
            if ((packageName.equals(VirtualClient.getInst().getVirtualClientPkgName()) ? 0 : 1) == 0) {
                android.content.pm.ApplicationInfo info = VirtualPackageManager.getInstance().getApplicationInfo4(packageName, 0);
                if (info != null) {
                    // The data directory is deleted recursively and then recreated empty, so the
                    // path in the ApplicationInfo still points to an existing directory
                    // afterwards.
                    File dataDir = new File(info.dataDir);
                    FileUtils.deleteRecursively(dataDir);
                    dataDir.mkdirs();
                    // deviceProtectedDataDir exists only from API 24, so the device-protected
                    // directory is cleared and recreated only there.
                    if (Build.VERSION.SDK_INT >= 24) {
                        File protectedDataDir = new File(info.deviceProtectedDataDir);
                        FileUtils.deleteRecursively(protectedDataDir);
                        protectedDataDir.mkdirs();
                    }
                    if ((observer != null ? 0 : 1) != 1) {
                        // The observer, when one is given, receives onRemoveCompleted with the
                        // package name and true before 0 is returned.
                        observer.onRemoveCompleted(packageName, true);
                    }
                    Integer result = 0;
                    int after = lastSeed + 61;
                    seed = after % 128;
                    int afterParity = after % 2;
                    return result;
                }
            }
            // Also reached when getApplicationInfo4 returns null for the client's own package.
            return method.invoke(target, args);
        }
    }

    static final class ServiceConnection extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Returns package info. Bit 0x400000 is handled first; bit 0x200000 then sends the call to
         * the original method. Otherwise getPackageInfo4 is asked with flags adjusted as in
         * ComponentCallbacks2, and only packages accepted by isAllowedPackage may fall back to the
         * original method.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int zero = 0;
            String packageName = (String) args[0];
            int flags = PackageManager_MethodHooks.getIntArgument(1, args);
            // Example on the branch that masks the bit: flags 0x400080 become 0x80, and the new
            // value is written back to args[1] so the original method sees it too.
            if ((0x400000 & flags) != 0) {
                int next = ServiceConnection.seed + 3;
                ServiceConnection.lastSeed = next % 128;
                if (next % 2 != 0) {
                    flags ^= 0xffbfffff;
                    args[0] = flags;
                } else {
                    flags &= ~0x400000;
                    args[1] = flags;
                }
            }
            // With bit 0x200000, the value of PASS_THROUGH_FLAG, VirtualPackageManager.getInstance() is skipped
            // and the call goes to the original method.
            if ((0x200000 & flags) != 0) {
                int step = ServiceConnection.lastSeed + 123;
                ServiceConnection.seed = step % 128;
                int stepParity = step % 2;
                ReplaceArgsHandler.replaceLastZeroIntArg(args);
                return method.invoke(target, args);
            }
            // Same clearing of a caller-set bit 0x4000000 as in the application-info handler, so
            // whether the virtual query gets that bit depends only on the rule below.
            if (((flags & 0x4000000) != 0 ? 1 : 0) != 0) {
                flags &= 0xfbffffff;
                AppLogger.error("getPackageInfo flags error\uff0c\u9700\u8981\u770b\u4e00\u4e0b\u62a5\u9519\u662f\u4e0d\u662f\u8fd9\u4e2a\u539f\u56e0\u5440");
            }
            boolean registered = com.calvitia.sdk.internal.SettingsServiceClient.getInstance()
                    .hasDomain(VirtualClient.getInst().getVirtualClientPkgName());
            // Example: flags 0x80 for the virtual client's own package become 0x4000080. For
            // another package they stay 0x80 unless the client's package is a domain of
            // SettingsServiceClient.
            int queryFlags = VirtualClient.getInst().getVirtualClientPkgName().equals(packageName) || registered
                    ? flags | 0x4000000 : flags;
            PackageInfo info = VirtualPackageManager.getInstance().getPackageInfo4(packageName, queryFlags);
            if (info != null) {
                return info;
            }
            // The fallback is reached only when the virtual side returned null, and the host call
            // uses args rewritten by replaceLastZeroIntArg.
            if ((ReplaceArgsHandler.isAllowedPackage(packageName) ? 71 : 26) == 71) {
                ReplaceArgsHandler.replaceLastZeroIntArg(args);
                PackageInfo hostInfo = (PackageInfo) method.invoke(target, args);
                if ((hostInfo == null ? 1 : zero) == 0) {
                    int tick = ServiceConnection.seed + 121;
                    ServiceConnection.lastSeed = tick % 128;
                    int tickParity = tick % 2;
                    // fixApplicationInfo patches the nested applicationInfo of the host
                    // PackageInfo in place before it is returned.
                    BufferedOutputStream.fixApplicationInfo(hostInfo.applicationInfo);
                    return hostInfo;
                }
            }
            // Reached for packages rejected by isAllowedPackage, whose host answer is never
            // fetched, and when the fallback itself returns null.
            return null;
        }
    }

    static class PackageItemInfo extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Permission info comes from VirtualPackageManager.getInstance(), with the flags taken from the last
         * argument. An unknown permission goes to the base handler's invoke.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = lastSeed + 41;
            seed = next % 128;
            int parity = next % 2;
            int zero = 0;
            PermissionInfo info;
            if ((parity == 0 ? 0 : 1) != 1) {
                String name = (String) args[1];
                int flags = (Integer) args[args.length << 0];
                info = VirtualPackageManager.getInstance().getPermissionInfo2(name, flags);
                if (info == null) {
                    return super.invoke(target, method, args);
                }
            } else {
                String name = (String) args[0];
                // The flags come from the last argument, unboxed as Integer, so a Long there
                // throws ClassCastException.
                int flags = (Integer) args[args.length - 1];
                info = VirtualPackageManager.getInstance().getPermissionInfo2(name, flags);
                if ((info == null ? 1 : zero) != 0) {
                    return super.invoke(target, method, args);
                }
            }
            int after = seed + 1;
            lastSeed = after % 128;
            int afterParity = after % 2;
            return info;
        }
    }

    static class Canvas extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * A call without any String argument goes to the base class's invoke. A call with one is
         * answered locally with an int, and the original method is not invoked.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = seed + 25;
            lastSeed = next % 128;
            int parity = next % 2;
            // indexOfType searches args from index 0 for a String; a negative result means none
            // was found.
            if ((ArrayUtils.indexOfType(args, String.class, 0) >= 0 ? 0 : 1) != 0) {
                return super.invoke(target, method, args);
            }
            int after = seed + 43;
            lastSeed = after % 128;
            if ((after % 2 != 0 ? 44 : 33) != 33) {
                return 0;
            }
            return 1;
        }
    }

    static class AssetManager extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Permission group info comes from VirtualPackageManager.getInstance() first; an unknown group goes to
         * the base handler's invoke.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            String name = (String) args[0];
            // The flags are unboxed as Integer from args[1]; a Long there throws
            // ClassCastException rather than being narrowed.
            int flags = (Integer) args[1];
            PermissionGroupInfo info = VirtualPackageManager.getInstance().getPermissionGroupInfo2(name, flags);
            if ((info != null ? 14 : 69) != 69) {
                int next = seed + 81;
                lastSeed = next % 128;
                if ((next % 2 != 0 ? 16 : 22) != 22) {
                    try {
                        int zero = 54 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return info;
            }
            // An unknown group reaches the base class's invoke with args this handler has not
            // rewritten.
            Object result = super.invoke(target, method, args);
            int after = seed + 125;
            lastSeed = after % 128;
            int afterParity = after % 2;
            return result;
        }
    }

    static class LoaderManager extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Rewrite-and-forward: the first String and the last zero int in args are replaced before
         * the original method runs, and its answer is returned unfiltered.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = seed + 117;
            lastSeed = next % 128;
            int parity = next % 2;
            ReplaceArgsHandler.replaceFirstStringArg(args);
            ReplaceArgsHandler.replaceLastZeroIntArg(args);
            Object result = method.invoke(target, args);
            int after = seed + 11;
            lastSeed = after % 128;
            if ((after % 2 != 0 ? 98 : 53) != 53) {
                try {
                    int zero = 32 / 0;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }
    }

    static class IBinder extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Service resolution goes to VirtualPackageManager.getInstance() first with the caller's user id. A
         * fallback result needs its service's application to pass isAllowedApplication and gets
         * fixComponentInfo; otherwise the result is null.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = IBinder.seed + 5;
            IBinder.lastSeed = next % 128;
            int parity = next % 2;
            int zero = 0;
            ResolveInfo info;
            if ((parity != 0 ? 0 : 1) != 1) {
                android.content.Intent intent = (android.content.Intent) args[1];
                String resolvedType = (String) args[1];
                int flags = PackageManager_MethodHooks.getIntArgument(4, args);
                int userId = com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId();
                info = VirtualPackageManager.getInstance().resolveService3(intent, resolvedType, flags, userId);
                if (info != null) {
                    return info;
                }
            } else {
                android.content.Intent intent = (android.content.Intent) args[0];
                String resolvedType = (String) args[1];
                // The flags come from index 2 and are read before replaceLastZeroIntArg, so
                // resolveService3 gets the caller's value along with the current user id.
                int flags = PackageManager_MethodHooks.getIntArgument(2, args);
                int userId = com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId();
                info = VirtualPackageManager.getInstance().resolveService3(intent, resolvedType, flags, userId);
                if (info != null) {
                    return info;
                }
            }
            // The host is asked only when the virtual side returned null.
            ReplaceArgsHandler.replaceLastZeroIntArg(args);
            ResolveInfo hostInfo = (ResolveInfo) method.invoke(target, args);
            if ((hostInfo != null ? 37 : 12) == 37) {
                int step = IBinder.lastSeed + 3;
                IBinder.seed = step % 128;
                if (step % 2 == 0) {
                    boolean allowed = ReplaceArgsHandler.isAllowedApplication(hostInfo.serviceInfo.applicationInfo);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (!allowed) {
                        return null;
                    }
                } else if ((!ReplaceArgsHandler.isAllowedApplication(hostInfo.serviceInfo.applicationInfo) ? 1 : zero)
                        != 0) {
                    return null;
                }
                int tick = IBinder.seed + 83;
                IBinder.lastSeed = tick % 128;
                int tickParity = tick % 2;
                // fixComponentInfo patches the serviceInfo of the host ResolveInfo in place; a
                // virtual result returns earlier without this step.
                BufferedOutputStream.fixComponentInfo(hostInfo.serviceInfo);
                int after = IBinder.lastSeed + 79;
                IBinder.seed = after % 128;
                int afterParity = after % 2;
                return hostInfo;
            }
            return null;
        }
    }

    static class LocaleList extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Applies a batch of component enabled settings to VirtualPackageManager and answers 0
         * without invoking the original method. Nothing is written when args is null, when the
         * platform is below API 33, or when args[0] is null or not a List.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            done: {
                if ((args != null ? 18 : 79) != 79) {
                    int next = LocaleList.lastSeed + 119;
                    seed = next % 128;
                    int parity = next % 2;
                    Exception e;
                    failed: {
                        try {
                            // PackageManager.ComponentEnabledSetting exists only from API 33, so
                            // the SDK test comes first and keeps the cast below from being reached
                            // on earlier platforms.
                            if (Build.VERSION.SDK_INT < 33 || args[0] == null) {
                                break done;
                            }
                            if (!(args[0] instanceof List)) {
                                break done;
                            }
                        } catch (Exception caught) {
                            e = caught;
                            break failed;
                        }
                        int step = LocaleList.lastSeed + 119;
                        seed = step % 128;
                        int stepParity = step % 2;
                        List list;
                        int index;
                        try {
                            list = (List) (stepParity == 0 ? args[1] : args[0]);
                            index = 0;
                        } catch (Exception caught) {
                            e = caught;
                            break failed;
                        }
                        while (true) {
                            try {
                                if ((index < list.size() ? 0 : 1) != 0) {
                                    break done;
                                }
                            } catch (Exception caught) {
                                e = caught;
                                break;
                            }
                            int tick = seed + 71;
                            LocaleList.lastSeed = tick % 128;
                            int tickParity = tick % 2;
                            skip: {
                                android.content.ComponentName componentName;
                                int enabledFlags;
                                try {
                                    // Each entry is applied like a single set call: the old state
                                    // is read, then the new state and its flags are written
                                    // through setComponentEnabledSetting3.
                                    android.content.pm.PackageManager.ComponentEnabledSetting setting = (android.content.pm.PackageManager.ComponentEnabledSetting) list.get(index);
                                    componentName = setting.getComponentName();
                                    int enabledState = setting.getEnabledState();
                                    enabledFlags = setting.getEnabledFlags();
                                    int oldState = VirtualPackageManager.getInstance().getComponentEnabledSetting3(componentName);
                                    VirtualPackageManager.getInstance().setComponentEnabledSetting3(componentName, enabledState, enabledFlags);
                                    // Entries with a null component, an unchanged state, or a new
                                    // state other than 1 stop after the write; the others go on to
                                    // receiver registration and event 1015.
                                    if ((componentName != null ? 0 : 1) == 1 || oldState == enabledState || enabledState != 1) {
                                        break skip;
                                    }
                                } catch (Exception caught) {
                                    e = caught;
                                    break;
                                }
                                int turn = LocaleList.lastSeed + 123;
                                seed = turn % 128;
                                int turnParity = turn % 2;
                                try {
                                    ReceiverInfo info = VirtualPackageManager.getInstance()
                                            .getReceiverInfoFromComponent2(componentName, enabledFlags,
                                                    com.calvitia.sdk.internal.UserIdHelper.getCallingUserId());
                                    // The receiver is registered only when its processName matches
                                    // the virtual client's process name; event 1015 is dispatched
                                    // regardless of that test.
                                    if (info != null && (TextUtils.equals(info.info.processName,
                                            VirtualClient.getInst().getVirtualClientProcessName()) ? 13 : 86) == 13) {
                                        com.calvitia.sdk.client.receiver.Application.getInstance().registerReceiver(info);
                                    }
                                    android.os.Bundle bundle = new android.os.Bundle();
                                    bundle.putString("package_name", componentName.getPackageName());
                                    bundle.putString("class_name", componentName.getClassName());
                                    EventDispatcher.dispatch(1015, bundle);
                                } catch (Exception caught) {
                                    // A failure in the receiver lookup, the registration or the
                                    // dispatch is logged, and the loop moves on to the next entry.
                                    // A failure while reading or writing an entry leaves the loop
                                    // instead, is logged once below, and the remaining entries are
                                    // not applied.
                                    try {
                                        AppLogger.error(caught);
                                    } catch (Exception again) {
                                        e = again;
                                        break;
                                    }
                                }
                            }
                            try {
                                index++;
                            } catch (Exception caught) {
                                e = caught;
                                break;
                            }
                        }
                    }
                    AppLogger.error(e);
                }
            }
            // 0 is the answer on every path that finishes, whether or not any entry was applied.
            return 0;
        }
    }

    static class Mode extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Answers an activity query from VirtualPackageManager.getInstance() first, then decides whether the
         * original method is asked as well. When queryHost ends up 0, only the VirtualPackageManager list is
         * returned, wrapped or bare to match the hooked method.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = Mode.seed + 65;
            Mode.lastSeed = next % 128;
            int parity = next % 2;
            boolean parceled = com.calvitia.sdk.compat.ParceledListSliceCompat.returnsParceledListSlice(method);
            int userId = com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId();
            // The flags at index 2 are read for the virtual query before any rewrite. The same
            // args are rewritten only later, on the path that asks the host.
            List list = VirtualPackageManager.getInstance().queryIntentActivitiesWithType((android.content.Intent) args[0], (String) args[1],
                    PackageManager_MethodHooks.getIntArgument(2, args), userId);
            // queryHost is 1 when the original method's results should be merged in and 0 when the
            // VirtualPackageManager list is final. A null intent always sets it to 1.
            int queryHost;
            decide: {
                if ((args[0] != null ? 71 : 77) != 77) {
                    android.content.Intent intent = (android.content.Intent) args[0];
                    // A MAIN intent with LAUNCHER that already has at least one VirtualPackageManager match
                    // skips the original method. The exception is when APP_CALENDAR is among the
                    // intent's categories and, if a selector is set, among the selector's
                    // categories too. An empty VirtualPackageManager list never takes this shortcut.
                    if ("android.intent.action.MAIN".equals(intent.getAction()) && intent.getCategories() != null) {
                        int step = Mode.seed + 23;
                        Mode.lastSeed = step % 128;
                        int stepParity = step % 2;
                        if (intent.getCategories().contains("android.intent.category.LAUNCHER")
                                && (list.size() > 0 ? 45 : 54) == 45) {
                            int tick = Mode.seed + 19;
                            Mode.lastSeed = tick % 128;
                            int tickParity = tick % 2;
                            if ((intent.getSelector() != null ? 60 : 59) == 60) {
                                int turn = Mode.lastSeed + 3;
                                Mode.seed = turn % 128;
                                int turnParity = turn % 2;
                                if (!intent.getSelector().getCategories()
                                        .contains("android.intent.category.APP_CALENDAR")) {
                                    queryHost = 0;
                                    break decide;
                                }
                            }
                            if (!intent.getCategories().contains("android.intent.category.APP_CALENDAR")) {
                                queryHost = 0;
                                break decide;
                            }
                        }
                    }
                    // When the shopping-link check below narrows list to that app's own handlers,
                    // the host is not asked; otherwise host results are merged in.
                    if (!isAmazonShoppingLink(intent, list)) {
                        queryHost = 1;
                    } else {
                        queryHost = 0;
                    }
                } else {
                    queryHost = 1;
                }
            }
            if (queryHost != 0) {
                int step = Mode.lastSeed + 39;
                Mode.seed = step % 128;
                int stepParity = step % 2;
                // The flags are rewritten only here, after getIntArgument has read the caller's
                // value for the VirtualPackageManager query above.
                ReplaceArgsHandler.replaceLastZeroIntArg(args);
                // The host answer is fetched with args rewritten by replaceLastZeroIntArg. A null
                // answer leaves list holding only the virtual matches.
                Object result = method.invoke(target, args);
                if ((result != null ? 1 : 0) == 1) {
                    int tick = Mode.seed + 55;
                    Mode.lastSeed = tick % 128;
                    int tickParity = tick % 2;
                    List hostList = (List) (parceled ? Ref_ParceledListSlice.getList.invoke(result) : result);
                    if (hostList != null) {
                        int turn = Mode.seed + 59;
                        Mode.lastSeed = turn % 128;
                        int turnParity = turn % 2;
                        Iterator iterator = hostList.iterator();
                        while (iterator.hasNext()) {
                            ResolveInfo info = (ResolveInfo) iterator.next();
                            if (info != null) {
                                ActivityInfo activityInfo = info.activityInfo;
                                if ((activityInfo != null ? 56 : 41) == 56) {
                                    int round = Mode.lastSeed + 27;
                                    Mode.seed = round % 128;
                                    int roundParity = round % 2;
                                    // A host entry is kept only if it has an activityInfo whose
                                    // application passes isAllowedApplication, and it is patched
                                    // in place by fixComponentInfo.
                                    if (ReplaceArgsHandler.isAllowedApplication(activityInfo.applicationInfo)) {
                                        BufferedOutputStream.fixComponentInfo(info.activityInfo);
                                        continue;
                                    }
                                }
                            }
                            iterator.remove();
                        }
                        // addNonHostActivities is used instead of addAll, so surviving host
                        // entries whose package runs under the host's own uid are still left out.
                        addNonHostActivities(list, hostList);
                    }
                }
            }
            // Same wrap rule as the other list handlers: the list is rewrapped only when the
            // hooked method returns ParceledListSlice.
            if ((parceled ? 80 : 55) != 55) {
                int after = Mode.seed + 87;
                Mode.lastSeed = after % 128;
                int afterParity = after % 2;
                return com.calvitia.sdk.compat.ParceledListSliceCompat.createParceledListSlice(list);
            }
            return list;
        }

        // For the shopping app, keeps only its own handlers for web links and reports whether it did so.
        private boolean isAmazonShoppingLink(android.content.Intent intent, List<ResolveInfo> list) {
            int next = seed + 77;
            lastSeed = next % 128;
            int parity = next % 2;
            // Applies only when the virtual client's package equals the constant; for any other
            // client it returns false and leaves list untouched.
            if ("com.amazon.mShop.android.shopping".equals(VirtualClient.getInst().getVirtualClientPkgName())) {
                int step = seed + 125;
                lastSeed = step % 128;
                int stepParity = step % 2;
                // list must be non-null and non-empty and the intent non-null before the data
                // string is inspected.
                if ((list != null ? 47 : 63) != 63 && (list.size() != 0 ? 87 : 73) != 73
                        && (intent != null ? 0 : 1) != 1) {
                    int tick = seed + 57;
                    lastSeed = tick % 128;
                    int tickParity = tick % 2;
                    if ("android.intent.action.VIEW".equals(intent.getAction())
                            && (!TextUtils.isEmpty(intent.getDataString()) ? 14 : 76) == 14) {
                        int turn = seed + 99;
                        lastSeed = turn % 128;
                        if (turn % 2 != 0) {
                            boolean startsWith = intent.getDataString().startsWith("https://www.");
                            try {
                                ((Mode) null).superHashCode();
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (!startsWith) {
                                return false;
                            }
                        } else if (!intent.getDataString().startsWith("https://www.")) {
                            return false;
                        }
                        // matches collects, in list order, the entries whose activityInfo belongs
                        // to the constant package.
                        List matches = new ArrayList<>();
                        Iterator<ResolveInfo> iterator = list.iterator();
                        while (true) {
                            if ((iterator.hasNext() ? 14 : 37) != 14) {
                                if (matches.size() > 0) {
                                    int round = seed + 57;
                                    lastSeed = round % 128;
                                    int roundParity = round % 2;
                                    // list is cleared and refilled in place, so the caller's
                                    // variable sees only the matches. Example: [A from that
                                    // package, B from another] becomes [A] and true is returned.
                                    // With no entry from that package, list is left as it was and
                                    // false is returned.
                                    list.clear();
                                    list.addAll(matches);
                                    return true;
                                }
                                return false;
                            }
                            ResolveInfo info = iterator.next();
                            if (info != null) {
                                ActivityInfo activityInfo = info.activityInfo;
                                if ((activityInfo != null ? 0 : 1) != 1
                                        && "com.amazon.mShop.android.shopping".equals(activityInfo.packageName)) {
                                    int round = lastSeed + 75;
                                    seed = round % 128;
                                    if ((round % 2 == 0 ? 95 : 48) != 48) {
                                        matches.add(info);
                                        try {
                                            int length = ((Object[]) null).length;
                                            continue;
                                        } catch (Throwable e) {
                                            throw e;
                                        }
                                    }
                                    matches.add(info);
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }

        /**
         * Appends host entries to list unless their package's uid, obtained from
         * HostPackageManager with flags 0, equals HostContext.getUid(); entries without
         * activityInfo are skipped. Example: with host uid 10123, an entry whose package has uid
         * 10123 is dropped and one with uid 10200 is added.
         */
        private void addNonHostActivities(List<ResolveInfo> list, List<ResolveInfo> hostList) {
            int next = lastSeed + 23;
            seed = next % 128;
            int parity = next % 2;
            for (int index = 0; index < hostList.size(); index++) {
                int step = seed + 13;
                lastSeed = step % 128;
                ResolveInfo info;
                if ((step % 2 != 0 ? 35 : 70) != 35) {
                    info = hostList.get(index);
                    if ((info.activityInfo != null ? 1 : 0) == 0) {
                        continue;
                    }
                } else {
                    info = hostList.get(index);
                    ActivityInfo activityInfo = info.activityInfo;
                    try {
                        int zero = 4 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (activityInfo == null) {
                        continue;
                    }
                }
                try {
                    int uid = HostPackageManager.getInstance().getPackageUid2(info.activityInfo.packageName, 0);
                    if (HostContext.getUid() == uid) {
                        continue;
                    }
                } catch (Exception e) {
                    // A NameNotFoundException is logged at debug level and any other exception at
                    // error level. In both cases the entry is still added, because its uid could
                    // not be shown to be the host's.
                    if (e instanceof android.content.pm.PackageManager.NameNotFoundException) {
                        AppLogger.debug(e.getMessage());
                        int tick = lastSeed + 35;
                        seed = tick % 128;
                        int tickParity = tick % 2;
                    } else {
                        AppLogger.error(e);
                    }
                }
                list.add(info);
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    static class Rect extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Answers Boolean.FALSE for any arguments without invoking the original method.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = Rect.seed + 101;
            lastSeed = next % 128;
            int parity = next % 2;
            Boolean result = Boolean.FALSE;
            int after = Rect.seed + 89;
            lastSeed = after % 128;
            int afterParity = after % 2;
            return result;
        }
    }

    static class PackageManager extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Rewrites only the last zero int argument, leaving String arguments as passed, and
         * returns the original method's answer unfiltered.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = lastSeed + 65;
            seed = next % 128;
            int parity = next % 2;
            ReplaceArgsHandler.replaceLastZeroIntArg(args);
            Object result = method.invoke(target, args);
            int after = lastSeed + 121;
            seed = after % 128;
            int afterParity = after % 2;
            return result;
        }
    }

    static class Typeface extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Reports whether list holds an entry whose serviceInfo.name equals the service name of
         * info. Only the class name is compared, not the package, so same-named services from
         * different packages count as duplicates. A null list, null entries, entries without
         * serviceInfo and null names never match.
         */
        private boolean isServiceInList(ResolveInfo info, List<ResolveInfo> list) {
            if (list != null) {
                int next = lastSeed + 75;
                seed = next % 128;
                int parity = next % 2;
                Iterator<ResolveInfo> iterator = list.iterator();
                while ((iterator.hasNext() ? 44 : 0) == 44) {
                    int step = seed + 99;
                    lastSeed = step % 128;
                    int stepParity = step % 2;
                    ResolveInfo other = iterator.next();
                    if ((other != null ? 67 : 59) != 59) {
                        ServiceInfo serviceInfo = other.serviceInfo;
                        if (serviceInfo != null) {
                            int tick = lastSeed + 71;
                            seed = tick % 128;
                            int tickParity = tick % 2;
                            String name = serviceInfo.name;
                            if ((name != null ? 32 : 48) != 32 || !name.equals(info.serviceInfo.name)) {
                                continue;
                            }
                            return true;
                        }
                    }
                }
            }
            int after = lastSeed + 1;
            seed = after % 128;
            if (after % 2 == 0) {
                try {
                    ((Typeface) null).superHashCode();
                    return false;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return false;
        }

        /**
         * Merges VirtualPackageManager service matches with the original method's results. A host entry is
         * dropped when it is null, has no serviceInfo, names a service already in the VirtualPackageManager
         * list, or fails isAllowedApplication.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            boolean parceled = com.calvitia.sdk.compat.ParceledListSliceCompat.returnsParceledListSlice(method);
            int userId = com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId();
            List list = VirtualPackageManager.getInstance().queryIntentServices2((android.content.Intent) args[0], (String) args[1],
                    PackageManager_MethodHooks.getIntArgument(2, args), userId);
            // The flags are rewritten only after getIntArgument has read them for the VirtualPackageManager
            // query.
            ReplaceArgsHandler.replaceLastZeroIntArg(args);
            Object result = method.invoke(target, args);
            if (result != null) {
                int next = Typeface.lastSeed + 21;
                Typeface.seed = next % 128;
                int parity = next % 2;
                // For ParceledListSlice-returning methods the inner list is taken out reflectively
                // before filtering.
                List hostList = (List) (parceled ? Ref_ParceledListSlice.getList.invoke(result) : result);
                if (hostList != null) {
                    Iterator iterator = hostList.iterator();
                    int step = Typeface.lastSeed + 121;
                    Typeface.seed = step % 128;
                    int stepParity = step % 2;
                    while (iterator.hasNext()) {
                        ResolveInfo info = (ResolveInfo) iterator.next();
                        drop: {
                            if (info != null && info.serviceInfo != null) {
                                int tick = Typeface.seed + 121;
                                Typeface.lastSeed = tick % 128;
                                if (tick % 2 != 0) {
                                    boolean duplicate = isServiceInList(info, list);
                                    try {
                                        ((Typeface) null).superHashCode();
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                    if (duplicate) {
                                        break drop;
                                    }
                                } else if (isServiceInList(info, list)) {
                                    break drop;
                                }
                                // A host entry that is not a duplicate survives only if
                                // isAllowedApplication accepts its service's application. Kept
                                // entries are not passed to fixComponentInfo here, unlike in the
                                // other merge handlers.
                                if ((!ReplaceArgsHandler.isAllowedApplication(info.serviceInfo.applicationInfo) ? 0
                                        : 1) == 1) {
                                    continue;
                                }
                            }
                        }
                        iterator.remove();
                    }
                    // Appended after the virtual matches, extending the virtual list in place.
                    // Duplicates were checked only against the virtual entries, so two host
                    // entries with the same name can both survive.
                    list.addAll(hostList);
                }
            }
            if (parceled) {
                int after = Typeface.lastSeed + 21;
                Typeface.seed = after % 128;
                ParceledListSlice slice;
                if ((after % 2 == 0 ? 28 : 31) != 31) {
                    slice = com.calvitia.sdk.compat.ParceledListSliceCompat.createParceledListSlice(list);
                    try {
                        ((Typeface) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    slice = com.calvitia.sdk.compat.ParceledListSliceCompat.createParceledListSlice(list);
                }
                return slice;
            }
            int after = Typeface.lastSeed + 35;
            Typeface.seed = after % 128;
            int afterParity = after % 2;
            return list;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    static class Uri extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * A content provider authority is resolved by VirtualPackageManager.getInstance() first, and the
         * original method is asked only when that returns null.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = Uri.seed + 57;
            Uri.lastSeed = next % 128;
            int parity = next % 2;
            int zero = 0;
            String authority = (String) args[0];
            // The flags at index 1 are read before replaceLastZeroIntArg; resolveContentProvider3
            // gets them with the authority but without a user id.
            int flags = PackageManager_MethodHooks.getIntArgument(1, args);
            com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId();
            ProviderInfo info = VirtualPackageManager.getInstance().resolveContentProvider3(authority, flags);
            if (info == null) {
                int step = Uri.lastSeed + 121;
                Uri.seed = step % 128;
                if ((step % 2 == 0 ? 1 : 0) != 1) {
                    ReplaceArgsHandler.replaceLastZeroIntArg(args);
                    info = (ProviderInfo) method.invoke(target, args);
                    if (info == null) {
                        int tick = Uri.seed + 49;
                        Uri.lastSeed = tick % 128;
                        int tickParity = tick % 2;
                        return info;
                    }
                } else {
                    ReplaceArgsHandler.replaceLastZeroIntArg(args);
                    info = (ProviderInfo) method.invoke(target, args);
                    int check;
                    try {
                        ((Uri) null).superHashCode();
                        check = info != null ? 1 : zero;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (check == 0) {
                        int tick = Uri.seed + 49;
                        Uri.lastSeed = tick % 128;
                        int tickParity = tick % 2;
                        return info;
                    }
                }
                // A host provider is returned only when isAllowedApplication accepts its
                // application. Unlike the provider-by-component handler, it is returned without
                // fixComponentInfo.
                if ((ReplaceArgsHandler.isAllowedApplication(info.applicationInfo) ? 56 : 27) != 27) {
                    return info;
                }
                return null;
            }
            int after = Uri.seed + 49;
            Uri.lastSeed = after % 128;
            int afterParity = after % 2;
            return info;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    static class TaskStackBuilder extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Replaces only the first String argument and forwards; int arguments, flags included,
         * reach the original method as passed.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = lastSeed + 59;
            seed = next % 128;
            Object result;
            if ((next % 2 == 0 ? 1 : 0) != 0) {
                ReplaceArgsHandler.replaceFirstStringArg(args);
                result = method.invoke(target, args);
                try {
                    int zero = 9 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                ReplaceArgsHandler.replaceFirstStringArg(args);
                result = method.invoke(target, args);
            }
            return result;
        }
    }

    static class Handler extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Rewrite-and-forward with both helpers: the first String and then the last zero int are
         * replaced, and the host answer is returned unfiltered.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = seed + 13;
            lastSeed = next % 128;
            int parity = next % 2;
            ReplaceArgsHandler.replaceFirstStringArg(args);
            ReplaceArgsHandler.replaceLastZeroIntArg(args);
            Object result = method.invoke(target, args);
            int after = seed + 113;
            lastSeed = after % 128;
            int afterParity = after % 2;
            return result;
        }
    }

    static class SharedPreferences extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Same rewrite-and-forward shape: the first String and the last zero int are replaced, the
         * original method is called, and its answer is returned as is.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = seed + 93;
            lastSeed = next % 128;
            Object result;
            if ((next % 2 != 0 ? 0 : 1) != 0) {
                ReplaceArgsHandler.replaceFirstStringArg(args);
                ReplaceArgsHandler.replaceLastZeroIntArg(args);
                result = method.invoke(target, args);
            } else {
                ReplaceArgsHandler.replaceFirstStringArg(args);
                ReplaceArgsHandler.replaceLastZeroIntArg(args);
                result = method.invoke(target, args);
                try {
                    int zero = 29 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }
    }

    static class ApplicationInfo extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Returns a proxy with the original installer's interfaces whose calls PackageInstallerHandler
         * answers from the installer of VirtualPackageManager.getInstance(). The original object is
         * fetched only for its class loader and interface list.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            // The original call must succeed and return non-null, since its class supplies the
            // proxy's class loader and interfaces.
            IInterface original = (IInterface) method.invoke(target, args);
            IPackageInstaller installer = VirtualPackageManager.getInstance().getPackageInstaller2();
            // Using the host object's class loader and interfaces lets the proxy pass any cast the
            // caller makes to the installer interface. Every call on the proxy goes to
            // PackageInstallerHandler, which is given this handler and the virtual installer.
            Object proxy = Proxy.newProxyInstance(original.getClass().getClassLoader(), original.getClass().getInterfaces(),
                    new PackageInstallerHandler(this, installer));
            int next = lastSeed + 5;
            seed = next % 128;
            int parity = next % 2;
            return proxy;
        }
    }

    static class ComponentName extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Follows the same order for activity info: the host package goes straight through, then
         * VirtualPackageManager.getInstance(), then the original method as an allowed-only fallback.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int zero = 0;
            android.content.ComponentName name = (android.content.ComponentName) args[0];
            // The test is true when the component belongs to a package other than the host's. The
            // host's own activities skip to the forward at the end with args untouched.
            if ((HostContext.getPackageName().equals(name.getPackageName()) ? 1 : 0) != 1) {
                com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId();
                int flags = PackageManager_MethodHooks.getIntArgument(1, args);
                ActivityInfo info = VirtualPackageManager.getInstance().getActivityInfo(name, flags);
                if ((info != null ? 1 : zero) != 1) {
                    ReplaceArgsHandler.replaceLastZeroIntArg(args);
                    info = (ActivityInfo) method.invoke(target, args);
                    if ((info != null ? 30 : 93) != 93) {
                        int next = ComponentName.seed + 81;
                        ComponentName.lastSeed = next % 128;
                        int parity = next % 2;
                        // A fallback activity is kept only if isAllowedApplication accepts its
                        // application, and it is then patched in place by fixComponentInfo;
                        // otherwise null is returned.
                        if (ReplaceArgsHandler.isAllowedApplication(info.applicationInfo)) {
                            BufferedOutputStream.fixComponentInfo(info);
                            return info;
                        }
                    }
                    return null;
                }
                return info;
            }
            int after = ComponentName.seed + 95;
            ComponentName.lastSeed = after % 128;
            int afterParity = after % 2;
            return method.invoke(target, args);
        }
    }

    static class IntentFilter extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            // The package name is captured before replaceFirstStringArg rewrites args, because the
            // virtual install check and isAllowedPackage must see the caller's name.
            String packageName = (String) args[0];
            ReplaceArgsHandler.replaceFirstStringArg(args);
            ReplaceArgsHandler.replaceLastZeroIntArg(args);
            if ((!VirtualPackageManager.getInstance().isPackageInstalled3(packageName) ? 50 : 12) != 12) {
                int next = seed + 47;
                lastSeed = next % 128;
                int parity = next % 2;
                // A package unknown on the VirtualPackageManager side that also fails isAllowedPackage returns
                // -1 without calling the original method.
                if (!ReplaceArgsHandler.isAllowedPackage(packageName)) {
                    return -1;
                }
            }
            // Reached for virtually installed packages and for unknown packages accepted by
            // isAllowedPackage; both get the rewritten args.
            Object result = method.invoke(target, args);
            int after = seed + 101;
            lastSeed = after % 128;
            if ((after % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int zero = 93 / 0;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }
    }

    static class Theme extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Service info is looked up in VirtualPackageManager.getInstance() first, with no shortcut for the host
         * package. A fallback result must pass isAllowedApplication or null is returned.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            android.content.ComponentName name = (android.content.ComponentName) args[0];
            int flags = PackageManager_MethodHooks.getIntArgument(1, args);
            // The flags at index 1 are read through getIntArgument. args are rewritten by
            // replaceLastZeroIntArg only if the virtual side returns null.
            ServiceInfo info = VirtualPackageManager.getInstance().getServiceInfo2(name, flags);
            if ((info == null ? 1 : 0) != 0) {
                ReplaceArgsHandler.replaceLastZeroIntArg(args);
                ServiceInfo hostInfo = (ServiceInfo) method.invoke(target, args);
                if ((hostInfo != null ? 26 : 47) != 47) {
                    int next = Theme.lastSeed + 103;
                    seed = next % 128;
                    if (next % 2 == 0) {
                        boolean allowed = ReplaceArgsHandler.isAllowedApplication(hostInfo.applicationInfo);
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (!allowed) {
                            return null;
                        }
                    } else if (!ReplaceArgsHandler.isAllowedApplication(hostInfo.applicationInfo)) {
                        return null;
                    }
                    // fixComponentInfo patches the host ServiceInfo in place before it is
                    // returned.
                    BufferedOutputStream.fixComponentInfo(hostInfo);
                    return hostInfo;
                }
                return null;
            }
            int after = Theme.lastSeed + 33;
            seed = after % 128;
            int afterParity = after % 2;
            return info;
        }
    }

    static class Drawable extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Replaces only the first String argument and returns the original method's answer
         * unfiltered.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = lastSeed + 59;
            seed = next % 128;
            int parity = next % 2;
            ReplaceArgsHandler.replaceFirstStringArg(args);
            Object result = method.invoke(target, args);
            int after = lastSeed + 103;
            seed = after % 128;
            if ((after % 2 == 0 ? 1 : 0) != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }
    }

    static class BroadcastReceiver extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * The enabled state is read from VirtualPackageManager.getInstance() only, so it reflects what the set
         * handlers above wrote.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = seed + 99;
            lastSeed = next % 128;
            int parity = next % 2;
            android.content.ComponentName name = (android.content.ComponentName) args[0];
            // The int from getComponentEnabledSetting3 is boxed to Integer and returned; the
            // original method is never invoked.
            Integer state = VirtualPackageManager.getInstance().getComponentEnabledSetting3(name);
            int after = seed + 43;
            lastSeed = after % 128;
            if ((after % 2 != 0 ? 95 : 19) != 19) {
                try {
                    ((BroadcastReceiver) null).superHashCode();
                    return state;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return state;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    static class DatabaseErrorHandler extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Uses replaceFirstStringArgOnly rather than replaceFirstStringArg, leaves int arguments
         * untouched, and returns the original method's answer as is.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = lastSeed + 79;
            seed = next % 128;
            Object result;
            if ((next % 2 == 0 ? 37 : 38) != 38) {
                ReplaceArgsHandler.replaceFirstStringArgOnly(args);
                result = method.invoke(target, args);
                try {
                    int zero = 66 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                ReplaceArgsHandler.replaceFirstStringArgOnly(args);
                result = method.invoke(target, args);
            }
            return result;
        }
    }

    static class ContextWrapper extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Returns true when packageName equals either of two fixed package names and false
         * otherwise. A null name gives false, because equals is called on the constants.
         */
        private boolean isFacebookPackage(String packageName) {
            int next = seed + 79;
            lastSeed = next % 128;
            int parity = next % 2;
            boolean no = false;
            if ((parity != 0 ? 0 : 1) != 1) {
                boolean equals = "com.facebook.katana".equals(packageName);
                int check;
                try {
                    int length = ((Object[]) null).length;
                    check = !equals ? 97 : 29;
                } catch (Throwable e) {
                    throw e;
                }
                if (check != 97) {
                    int step = lastSeed + 87;
                    seed = step % 128;
                    int stepParity = step % 2;
                    return true;
                }
            } else if ("com.facebook.katana".equals(packageName)) {
                int step = lastSeed + 87;
                seed = step % 128;
                int stepParity = step % 2;
                return true;
            }
            int tick = lastSeed + 31;
            seed = tick % 128;
            int tickParity = tick % 2;
            boolean lite = "com.facebook.lite".equals(packageName);
            if (tickParity == 0) {
                try {
                    int zero = 76 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (!lite) {
                    return no;
                }
            } else if (!lite) {
                return no;
            }
            int after = lastSeed + 87;
            seed = after % 128;
            int afterParity = after % 2;
            return true;
        }

        /**
         * Answers with the installer that VirtualPackageManager.getInstance() reports. Any failure is logged
         * and yields null, and the original method is never called.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            String installer;
            try {
                String packageName = (String) args[0];
                installer = VirtualPackageManager.getInstance().getInstallerPackageName2(packageName);
                // Each lookup is logged at info level with the package name and the installer
                // found.
                AppLogger.info("get [" + packageName + "] installer = " + installer);
            } catch (Throwable e) {
                // A Throwable from the cast, the lookup or the logging is logged and turned into a
                // null answer.
                AppLogger.error(e);
                return null;
            }
            int next = seed + 65;
            lastSeed = next % 128;
            if ((next % 2 != 0 ? 88 : 20) != 20) {
                try {
                    int length = ((Object[]) null).length;
                    return installer;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return installer;
        }
    }

    static class Point extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * A package installed on the VirtualPackageManager side answers Boolean.TRUE; any other package goes to
         * the original method.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = lastSeed + 21;
            seed = next % 128;
            int parity = next % 2;
            String packageName = (String) args[0];
            if ((!VirtualPackageManager.getInstance().isPackageInstalled3(packageName) ? 1 : 0) != 1) {
                return Boolean.TRUE;
            }
            // Only packages not installed on the virtual side reach the original method, with args
            // rewritten by replaceLastZeroIntArg.
            ReplaceArgsHandler.replaceLastZeroIntArg(args);
            Object result = method.invoke(target, args);
            int after = lastSeed + 61;
            seed = after % 128;
            int afterParity = after % 2;
            return result;
        }
    }

    static class Activity extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Compares the boxed Integers at args[2] and args[3] by value and answers a Boolean, true
         * when they are equal; the original method is not invoked. Example: 10123 and 10123 give
         * true, 10123 and 10200 give false.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = seed + 21;
            lastSeed = next % 128;
            int parity = next % 2;
            boolean same;
            if ((((Integer) args[2]).intValue() == ((Integer) args[3]).intValue() ? 35 : 67) != 67) {
                int step = lastSeed + 49;
                seed = step % 128;
                int stepParity = step % 2;
                same = true;
            } else {
                same = false;
                int step = lastSeed + 63;
                seed = step % 128;
                int stepParity = step % 2;
            }
            return same;
        }
    }

    static class Bitmap extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Answered by VirtualPackageManager.getInstance() from the package name alone.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = seed + 31;
            lastSeed = next % 128;
            int parity = next % 2;
            String packageName = (String) args[0];
            // getPackageUid3 gets only the package name, without any flags or user id the caller
            // may have passed.
            Integer result = VirtualPackageManager.getInstance().getPackageUid3(packageName);
            int after = lastSeed + 11;
            seed = after % 128;
            int afterParity = after % 2;
            return result;
        }
    }

    static class CursorFactory extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Makes the query as the host package and removes bit 0x400000 from the flags. On API 26
         * and above it then hides listed shared libraries that VirtualPackageManager.getInstance() does not
         * report as installed.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int stringIndex = ArrayUtils.indexOfType(args, String.class, 0);
            if (stringIndex >= 0) {
                args[stringIndex] = HostContext.getPackageName();
            }
            // The last argument's slot is passed to replaceWithFilterValue before the flags are
            // located, so the flag search below sees the array as rewritten.
            ReplaceArgsHandler.replaceWithFilterValue(args, args.length - 1);
            int flagsIndex;
            // Flags are boxed as Long or Integer depending on
            // AndroidVersionCompat.isAndroid13OrLater(), so the flags slot is searched by that type.
            // With no such argument nothing is stripped.
            if (AndroidVersionCompat.isAndroid13OrLater()) {
                flagsIndex = ArrayUtils.indexOfType(args, Long.class, 0);
            } else {
                flagsIndex = ArrayUtils.indexOfType(args, Integer.class, 0);
            }
            // The flags change only when a slot of the expected boxed type exists and bit 0x400000
            // is set in it. Example on the int path: 0x400001 becomes 0x1, and 0x1 is left as is.
            if ((flagsIndex >= 0 ? 77 : 53) != 53) {
                if ((AndroidVersionCompat.isAndroid13OrLater() ? 1 : 0) != 1) {
                    int intValue = (Integer) args[flagsIndex];
                    if ((0x400000 & intValue) != 0) {
                        args[flagsIndex] = intValue & ~0x400000;
                    }
                } else {
                    int next = CursorFactory.seed + 107;
                    CursorFactory.lastSeed = next % 128;
                    int parity = next % 2;
                    long longValue = (Long) args[flagsIndex];
                    if ((0x400000L & longValue) != 0L) {
                        int step = CursorFactory.lastSeed + 97;
                        CursorFactory.seed = step % 128;
                        if ((step % 2 == 0 ? 97 : 90) != 97) {
                            args[flagsIndex] = longValue & ~0x400000L;
                        } else {
                            args[flagsIndex] = longValue % -4194305L;
                        }
                    }
                }
            }
            // The host call receives any String replaced by the host package name, the last slot
            // as set by replaceWithFilterValue, and the flags after masking.
            Object result = method.invoke(target, args);
            Throwable e;
            try {
                // SharedLibraryInfo exists only from API 26, so on earlier platforms the host
                // answer is returned before any of the filtering below.
                if ((Build.VERSION.SDK_INT >= 26 ? 0 : 1) == 1) {
                    return result;
                }
            } catch (Throwable caught) {
                e = caught;
                AppLogger.error(e);
                return result;
            }
            int counter = CursorFactory.seed;
            int next = counter + 121;
            CursorFactory.lastSeed = next % 128;
            int parity = next % 2;
            try {
                // Only a ParceledListSlice answer is filtered; any other result, null included, is
                // returned as the host gave it.
                if ((result instanceof ParceledListSlice ? 59 : 72) != 59) {
                    return result;
                }
            } catch (Throwable caught) {
                e = caught;
                AppLogger.error(e);
                return result;
            }
            counter += 99;
            CursorFactory.lastSeed = counter % 128;
            int counterParity = counter % 2;
            // Libraries hidden from the result unless the virtual environment has them installed.
            List hiddenLibraries;
            Iterator iterator;
            try {
                List libraries;
                if (counterParity != 0) {
                    String[] names = new String[0];
                    names[1] = "com.google.android.trichromelibrary";
                    hiddenLibraries = Arrays.asList(names);
                    libraries = ((ParceledListSlice) result).getList();
                } else {
                    hiddenLibraries = Arrays.asList(new String[]{"com.google.android.trichromelibrary"});
                    libraries = ((ParceledListSlice) result).getList();
                }
                // The iterator walks the list obtained from the ParceledListSlice through getList,
                // and the removals below go through that iterator.
                iterator = libraries.iterator();
            } catch (Throwable caught) {
                e = caught;
                AppLogger.error(e);
                return result;
            }
            while (true) {
                String name;
                try {
                    while (true) {
                        if (!iterator.hasNext()) {
                            return result;
                        }
                        Object item = iterator.next();
                        // Entries that are not SharedLibraryInfo, or whose name is not in
                        // hiddenLibraries, are passed over unchanged.
                        if ((item instanceof SharedLibraryInfo ? 0 : 1) != 1) {
                            name = ((SharedLibraryInfo) item).getName();
                            if ((hiddenLibraries.contains(name) ? 0 : 1) != 1) {
                                break;
                            }
                        }
                    }
                } catch (Throwable caught) {
                    e = caught;
                    break;
                }
                int step = CursorFactory.seed + 33;
                CursorFactory.lastSeed = step % 128;
                int stepParity = step % 2;
                // A listed library stays visible only while VirtualPackageManager.getInstance() reports its
                // name as installed; otherwise it is removed.
                try {
                    if (stepParity != 0) {
                        boolean installed = VirtualPackageManager.getInstance().isPackageInstalled3(name);
                        ((CursorFactory) null).superHashCode();
                        if (installed) {
                            continue;
                        }
                    } else if ((!VirtualPackageManager.getInstance().isPackageInstalled3(name) ? 67 : 34) != 67) {
                        continue;
                    }
                } catch (Throwable caught) {
                    e = caught;
                    break;
                }
                int tick = CursorFactory.lastSeed + 17;
                CursorFactory.seed = tick % 128;
                int tickParity = tick % 2;
                try {
                    if (tickParity == 0) {
                        // Removal goes through the iterator, so the walk stays valid while entries
                        // are dropped from the list taken from the answer.
                        iterator.remove();
                        int zero = 89 / 0;
                        continue;
                    }
                    iterator.remove();
                } catch (Throwable caught) {
                    e = caught;
                    break;
                }
            }
            // A Throwable during the walk stops filtering. It is logged, and the answer is
            // returned with the removals made so far.
            AppLogger.error(e);
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    static class ActionBar extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * A package installed on the VirtualPackageManager side answers 0; any other package goes to the
         * original method.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int next = seed + 23;
            lastSeed = next % 128;
            int parity = next % 2;
            String packageName = (String) args[0];
            // A package not installed on the virtual side goes to the original method with args
            // rewritten by replaceLastZeroIntArg.
            if ((VirtualPackageManager.getInstance().isPackageInstalled3(packageName) ? 1 : 0) != 1) {
                ReplaceArgsHandler.replaceLastZeroIntArg(args);
                return method.invoke(target, args);
            }
            int after = seed + 89;
            lastSeed = after % 128;
            if (after % 2 != 0) {}
            return 0;
        }
    }

    static class SharedElementCallback extends ReplaceArgsHandler {
        private static int lastSeed = 0;
        private static int seed = 1;

        /**
         * Reports completion to the IPackageDataObserver in the last argument and answers Integer
         * 0. The callback names the virtual client's package rather than any package the caller
         * passed. The original method is never invoked, and this handler removes no data.
         */
        @Override
        public Object invoke(Object target, Method method, Object... args) throws Throwable {
            int counter = PackageManager_MethodHooks.SharedElementCallback.seed;
            int next = counter + 105;
            lastSeed = next % 128;
            int parity = next % 2;
            // The observer is taken from the last slot, so the handler does not depend on how many
            // arguments come before it; a null observer skips the callback.
            IPackageDataObserver observer = (IPackageDataObserver) args[args.length - 1];
            if ((observer != null ? 0 : 1) != 1) {
                counter += 31;
                lastSeed = counter % 128;
                if ((counter % 2 != 0 ? 80 : 3) != 80) {
                    observer.onRemoveCompleted(VirtualClient.getInst().getVirtualClientPkgName(), true);
                } else {
                    observer.onRemoveCompleted(VirtualClient.getInst().getVirtualClientPkgName(), false);
                }
            }
            Integer result = 0;
            int after = PackageManager_MethodHooks.SharedElementCallback.seed + 123;
            lastSeed = after % 128;
            int afterParity = after % 2;
            return result;
        }
    }
}

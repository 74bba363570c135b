package com.calvitia.sdk.client.hook.service.am;

import android.app.ActivityManager;
import android.app.Notification;
import android.os.IInterface;
import android.util.SparseArray;
import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.client.virtualservice.StubServiceRuntime;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.android.app.Ref_IAppTask;
import com.calvitia.sdk.u406u4c0u4cf.DexFile;
import com.calvitia.sdk.u406u4c0u4cf.InputConnection;
import com.calvitia.sdk.manager.VirtualPackageManager;
import com.calvitia.sdk.u406u4c0u4cf.WindowInsets;
import com.calvitia.sdk.server.virtualservice.am.AppTaskInfo;
import com.calvitia.sdk.server.virtualservice.am.IntentSenderData;
import com.calvitia.sdk.utils.ArrayUtils;
import com.calvitia.sdk.utils.ComponentUtils;
import com.calvitia.sdk.utils.SystemVersionUtils;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import com.calvitia.sdk.handler.ReplaceArgsHandler;

public class ActivityManager_MethodHooks {

    private static int counter;

    public static class ComponentCallbacks extends ReplaceArgsHandler {
        private static int index;
        private static int state = 1;

        // Keeps only the app tasks known to the virtual client and returns them as hooked proxies.
        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            // Filters the tasks returned by the call. Only ids the virtual service lists for this
            // client survive, each wrapped in a hooked proxy.
            int i = index + 29;
            state = i % 128;
            int i1 = i % 2;
            ReplaceArgsHandler.replaceLastZeroIntArg(args);
            String virtualClientPkgName = VirtualClient.getInst().getVirtualClientPkgName();
            Object result = super.invoke(who, method, args);
            Exception error;
            failed: {
                List tasks;
                SparseArray knownTasks;
                collected: {
                    List<AppTaskInfo> taskInfos;
                    try {
                        tasks = (List) result;
                        // A null or empty list is returned as it is, with no lookup.
                        if (tasks == null || tasks.size() <= 0) {
                            return result;
                        }
                        // Keyed by taskId, so the filter below costs one lookup per returned
                        // binder. A duplicate id keeps the last info seen.
                        knownTasks = new SparseArray<>();
                        taskInfos = WindowInsets.getInstance().getAppTasks(virtualClientPkgName);
                        // With no task infos the map stays empty. The filter then drops every task
                        // and returns an empty list, not the original one.
                        if (taskInfos == null) {
                            break collected;
                        }
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    int i2 = state + 71;
                    index = i2 % 128;
                    Iterator<AppTaskInfo> iterator;
                    if ((i2 % 2 != 0 ? 1 : 0) != 0) {
                        try {
                            iterator = taskInfos.iterator();
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                        try {
                            int i3 = 88 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    } else {
                        try {
                            iterator = taskInfos.iterator();
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                    }
                    while (true) {
                        try {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            AppTaskInfo info = iterator.next();
                            knownTasks.put(info.taskId, info);
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                        int i3 = index + 21;
                        state = i3 % 128;
                        int i4 = i3 % 2;
                    }
                }
                List filtered;
                Iterator iterator;
                try {
                    filtered = new ArrayList<>();
                    iterator = tasks.iterator();
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                int i2 = state + 57;
                index = i2 % 128;
                int i3 = i2 % 2;
                try {
                    while (iterator.hasNext()) {
                        android.os.IBinder binder = (android.os.IBinder) iterator.next();
                        IInterface appTask = Ref_IAppTask.Stub.asInterface.invoke(binder);
                        // Each binder's task id is read through IAppTask.getTaskInfo. Tasks
                        // without a matching entry are left out.
                        if ((AppTaskInfo) knownTasks.get(Ref_IAppTask.getTaskInfo.invoke(appTask).id) != null) {
                            // The hook is injected before its proxy binder is taken. The list
                            // holds proxies, never the raw binders.
                            com.calvitia.sdk.servicehook.ActionBar hook = new com.calvitia.sdk.client.hook.service.app.Application(appTask);
                            hook.inject();
                            filtered.add(hook.getProxyBinder());
                        }
                    }
                    return filtered;
                } catch (Exception e) {
                    error = e;
                }
            }
            // Any exception along the way discards the partial list. The unfiltered system result
            // is returned instead.
            AppLogger.warn(error);
            return result;
        }
    }

    public static class Paint extends ReplaceArgsHandler {
        private static int sub;
        private static int seed = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            int i = 0;
            // The intent is taken from the slot just after the index ArrayUtils.indexOfFirst
            // reports for an Integer, searching from 1. A -1 (not found) makes that index 0. The
            // bundle is always the last argument.
            IInterface iInterface = (IInterface) args[0];
            int a2 = ArrayUtils.indexOfType(args, Integer.class, 1) + 1;
            android.content.Intent intent = (android.content.Intent) args[a2];
            android.os.Bundle bundle = (android.os.Bundle) args[args.length - 1];
            int length = args.length - 2;
            int intValue;
            int i3;
            // This value is passed to prepareIntent as its request-code argument, and its position
            // differs by version: args[3] or args[2].
            if (SystemVersionUtils.isHigherVersion()) {
                intValue = (Integer) args[3];
                i3 = sub + 57;
                seed = i3 % 128;
            } else {
                intValue = (Integer) args[2];
                i3 = seed + 83;
                sub = i3 % 128;
            }
            int i4 = i3 % 2;
            // A String in the second-to-last slot is cleared before the call goes on.
            if (args[length] instanceof String) {
                args[length] = null;
            }
            // These broadcast options are stripped from the caller's bundle before it reaches the
            // system, so none of them take effect.
            if ((bundle != null ? 1 : 0) != 0) {
                int i5 = seed + 81;
                sub = i5 % 128;
                int i6 = i5 % 2;
                bundle.remove("android:broadcast.temporaryAppAllowlistDuration");
                bundle.remove("android:broadcast.temporaryAppWhitelistDuration");
                bundle.remove("android:broadcast.allowBackgroundActivityStarts");
                bundle.remove("android:broadcast.dontSendToRestrictedApps");
            }
            if (args[a2] != null) {
                int i5 = sub + 47;
                seed = i5 % 128;
                int i6 = i5 % 2;
                // The intent is prepared only when resolveActivityInfo2 returns an activity for
                // it. Otherwise it is forwarded untouched.
                if ((WindowInsets.getInstance().resolveActivityInfo2(intent, 0) != null ? 1 : i) != 0) {
                    com.calvitia.sdk.helper.IntentRedirector.packLaunchExtras(intent, null, intValue, bundle);
                }
            }
            return super.invoke(who, method, args);
        }
    }

    public static class Handler extends ReplaceArgsHandler {
        private static int index;
        private static int state = 1;

        /**
         * Handles a call whose argument layout depends on the platform, and rewrites its intent
         * before passing it on. The binder at args[1] is looked up in the virtual service. If the
         * service has a record for it, the request code becomes -1.
         */
        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            int current = state;
            int i = (current & 0xf) + (current | 0xf);
            index = i % 128;
            int i1 = i % 2 != 0 ? 1 : 0;
            // These defaults are the newer layout: resultTo 5, resultWho 6, requestCode 7,
            // flagsMask 8, flagsValues 9. The older branch overrides every one of them, so the two
            // layouts never mix.
            int flagsValuesIndex = 9;
            int flagsMaskIndex = 8;
            int requestCodeIndex = 7;
            int resultWhoIndex = 6;
            int resultToIndex = 5;
            IntentSenderData intentSenderData = null;
            int intentIndex;
            int optionsIndex;
            // From Android 8.0 startIntentSender carries a whitelist token before the intent, shifting the later ones.
            layout: {
                olderLayout: {
                    if (i1 != 0) {
                        boolean newApi = AndroidVersionCompat.isAndroidOOrLater();
                        int i9;
                        try {
                            int length = ((Object[]) null).length;
                            i9 = newApi ? 1 : 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (i9 != 1) {
                            break olderLayout;
                        }
                    } else if ((AndroidVersionCompat.isAndroidOOrLater() ? 1 : 0) == 0) {
                        break olderLayout;
                    }
                    // Newer layout: intent at 3 and options at 10. The older layout below shifts
                    // everything down by one, putting the intent at 2 and the options at 9.
                    intentIndex = 3;
                    optionsIndex = 10;
                    int i9 = index + 4 - 1;
                    state = i9 % 128;
                    int i10 = i9 % 2;
                    break layout;
                }
                intentIndex = 2;
                flagsValuesIndex = 8;
                flagsMaskIndex = 7;
                requestCodeIndex = 6;
                resultWhoIndex = 5;
                resultToIndex = 4;
                optionsIndex = 9;
            }
            IInterface iInterface = (IInterface) args[1];
            android.content.Intent intent = (android.content.Intent) args[intentIndex];
            android.os.IBinder resultTo = (android.os.IBinder) args[resultToIndex];
            String resultWho = (String) args[resultWhoIndex];
            int requestCode = (Integer) args[requestCodeIndex];
            android.os.Bundle options = (android.os.Bundle) args[optionsIndex];
            ((Integer) args[flagsMaskIndex]).intValue();
            ((Integer) args[flagsValuesIndex]).intValue();
            // A null intent is replaced in args, not just locally. Otherwise prepareIntent would
            // have nothing to write into, and the call would still carry null.
            if (intent == null) {
                intent = new android.content.Intent();
                args[intentIndex] = intent;
            }
            com.calvitia.sdk.helper.IntentRedirector.packLaunchExtras(intent, resultTo, requestCode, options);
            lookup: {
                // A failed lookup is only logged. The call then proceeds with the request code
                // unchanged, as if no sender data existed.
                try {
                    intentSenderData = WindowInsets.getInstance().getIntentSender2(iInterface.asBinder());
                } catch (Exception e) {
                    AppLogger.warn(e);
                    break lookup;
                }
                int lookupState = state;
                int i9 = (lookupState ^ 0x35) + ((lookupState & 0x35) << 1);
                index = i9 % 128;
                int i10 = i9 % 2;
            }
            if ((intentSenderData != null ? 77 : 54) == 77) {
                int senderIndex = index;
                int i9 = (senderIndex & 0x77) + (senderIndex | 0x77);
                state = i9 % 128;
                if ((i9 % 2 == 0 ? 41 : 12) != 12) {
                    args[requestCodeIndex] = -1;
                    try {
                        int i10 = 64 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    args[requestCodeIndex] = -1;
                }
            }
            // The request code stays -1 when sender data was found. The rewritten intent reaches
            // the call either way.
            Object invoke = super.invoke(who, method, args);
            int endState = state;
            int i9 = (endState & 0x6f) + (endState | 0x6f);
            index = i9 % 128;
            if ((i9 % 2 != 0 ? 88 : 17) != 17) {
                try {
                    int i10 = 33 / 0;
                    return invoke;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return invoke;
        }
    }

    public static class Bundle extends IBinder {
        private static int sub;
        private static int seed = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            int i = seed + 29;
            sub = i % 128;
            int i1 = i % 2 != 0 ? 15 : 5;
            Object invoke = super.invoke(who, method, args);
            if (i1 != 5) {
                try {
                    int i2 = 52 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            int i3 = seed + 13;
            sub = i3 % 128;
            int i4 = i3 % 2;
            return invoke;
        }
    }

    public static class ContentResolver extends ReplaceArgsHandler {
        private static int seed;
        private static int sub = 1;

        // Replaces the returned intent with the one parsed out of it, if any.
        @Override
        public Object afterInvoke(Object who, Method method, Object[] args, Object origParam) {
            // A null result is returned as null. A parse that yields nothing or throws keeps the
            // original intent.
            android.content.Intent intent = (android.content.Intent) origParam;
            if ((intent != null ? 82 : 44) != 44) {
                int i = seed + 25;
                sub = i % 128;
                int i1 = i % 2;
                int i2 = 1;
                android.content.Intent newIntent;
                try {
                    DexFile file;
                    if (i1 == 0) {
                        file = DexFile.parse(intent, false);
                        if ((file != null ? 1 : 0) == 0) {
                            return intent;
                        }
                    } else {
                        file = DexFile.parse(intent, false);
                        if (file == null) {
                            return intent;
                        }
                    }
                    newIntent = file.intent;
                } catch (Throwable th) {
                    AppLogger.warn(th);
                    return intent;
                }
                int i3 = seed + 31;
                sub = i3 % 128;
                if ((i3 % 2 == 0 ? 0 : i2) != 0) {
                    return newIntent;
                }
                try {
                    int i4 = 18 / 0;
                    return newIntent;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return intent;
        }
    }

    public static class TypedArray extends ReplaceArgsHandler {

        private static int hook;
        private static int sub = 1;

        /**
         * Answers with the uid the virtual service holds for the sender's package. The real call
         * is never made.
         */
        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            int current = sub;
            int i = current + 27;
            hook = i % 128;
            int i1 = i % 2;
            IInterface iInterface = (IInterface) args[0];
            int i2 = 93;
            if ((iInterface != null ? 45 : 93) == 45) {
                current += 123;
                hook = current % 128;
                int i3 = current % 2;
                IntentSenderData intentSender2 = WindowInsets.getInstance().getIntentSender2(iInterface.asBinder());
                if (intentSender2 != null) {
                    Integer packageUid = VirtualPackageManager.getInstance().getPackageUid3(intentSender2.packageName);
                    int i4 = hook + 89;
                    sub = i4 % 128;
                    if ((i4 % 2 == 0 ? 5 : i2) != 5) {
                        return packageUid;
                    }
                    try {
                        ((TypedArray) null).superHashCode();
                        return packageUid;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            }
            // -1 covers both a null sender and a sender the virtual service does not know.
            return -1;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    public static class ContextWrapper extends ReplaceArgsHandler {
        private static int sub;
        private static int seed = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) {
            int i = sub + 119;
            seed = i % 128;
            int i2 = i % 2;
            Object invoke;
            // Every Throwable, including one from the call itself or from access$21600, is logged,
            // and null is returned instead of being rethrown.
            try {
                ReplaceArgsHandler.replaceLastZeroIntArg(args);
                // The last argument gets extra handling beyond fixArgs.
                ReplaceArgsHandler.replaceWithFilterValue(args, args.length - 1);
                invoke = super.invoke(who, method, args);
                ActivityManager_MethodHooks.access$21600(invoke);
            } catch (Throwable th) {
                AppLogger.warn(th);
                return null;
            }
            int i3 = sub + 41;
            seed = i3 % 128;
            if ((i3 % 2 == 0 ? 59 : 85) != 59) {
                return invoke;
            }
            try {
                ((ContextWrapper) null).superHashCode();
                return invoke;
            } catch (Throwable th) {
                throw th;
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    public static class Editable extends ReplaceArgsHandler {

        private static int offset;
        private static int seed = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            // Calls the target directly through reflection, not through super.invoke. A failure in
            // the target therefore arrives wrapped in InvocationTargetException.
            int i = seed + 79;
            offset = i % 128;
            Object invoke;
            if ((i % 2 != 0 ? 7 : 48) != 7) {
                ReplaceArgsHandler.replaceLastZeroIntArg(args);
                invoke = method.invoke(who, args);
            } else {
                ReplaceArgsHandler.replaceLastZeroIntArg(args);
                invoke = method.invoke(who, args);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
            int i2 = offset + 21;
            seed = i2 % 128;
            if ((i2 % 2 == 0 ? 30 : 82) != 82) {
                try {
                    int i3 = 59 / 0;
                    return invoke;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return invoke;
        }
    }

    public static class Uri extends ReplaceArgsHandler {
        private static int index;
        private static int state = 1;

        /**
         * Handles the foreground-service call entirely here and always returns null. The system is
         * never called.
         */
        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            // Slot meanings, as far as they are used: args[2] is the notification id, args[3] the
            // notification, args[4] is forwarded as an int, and args[5] is optional.
            int intValue = (Integer) args[2];
            Notification notification = (Notification) args[3];
            int i = 4;
            int intValue2 = (Integer) args[4];
            int i1 = 0;
            int notificationId;
            // Only a non-null notification is rebased: its channel id is rewritten when args[0] is
            // a ComponentName, its id is remapped for the virtual client, and the notification is
            // recorded with its origin. Without one, the caller's id passes through as it is.
            if (notification != null) {
                int current = state;
                int i2 = current + 49;
                index = i2 % 128;
                int i3 = i2 % 2;
                Object obj = args[0];
                if ((obj instanceof android.content.ComponentName ? 1 : 0) != 0) {
                    current += 99;
                    index = current % 128;
                    if (current % 2 != 0) {
                        InputConnection.getInstance()
                                .rewriteNotificationChannelId(notification, ((android.content.ComponentName) obj).getPackageName(), true);
                    } else {
                        InputConnection.getInstance()
                                .rewriteNotificationChannelId(notification, ((android.content.ComponentName) obj).getPackageName(), false);
                    }
                }
                notificationId = InputConnection.getInstance().dealNotificationId2(intValue, VirtualClient.getInst().getVirtualClientPkgName(), null);
                InputConnection.getInstance().isNotificationAllowedForVirtualClient(notificationId, notification);
                InputConnection.getInstance().addNotificationWithOrigin2(notificationId, intValue, VirtualClient.getInst().getVirtualClientPkgName(), null, null);
            } else {
                notificationId = intValue;
            }
            android.os.IBinder iBinder = (android.os.IBinder) args[1];
            // args[5] is read only when more than five arguments arrive. For example, five
            // arguments give 0.
            int intValue3 = (args.length > 5 ? 20 : i) != 20 ? 0 : ((Integer) args[5]).intValue();
            // Only tokens that are ServiceRecords can be handled. Any other token is logged and
            // nothing is applied.
            if (iBinder instanceof StubServiceRuntime.ServiceRecord) {
                int i3 = index + 77;
                state = i3 % 128;
                clearForeground: {
                    if ((i3 % 2 == 0 ? 0 : 1) != 1) {
                        int i4;
                        try {
                            ((Uri) null).superHashCode();
                            i4 = notification == null ? 1 : i1;
                        } catch (Throwable th) {
                            throw th;
                        }
                        if (i4 == 0) {
                            break clearForeground;
                        }
                    } else if (notification != null) {
                        break clearForeground;
                    }
                    // A null notification on a service that is currently foreground marks it for
                    // foreground removal before the state is updated.
                    StubServiceRuntime.ServiceRecord serviceRecord = (StubServiceRuntime.ServiceRecord) iBinder;
                    if ((serviceRecord.foreground ? 54 : 25) != 25) {
                        serviceRecord.removeForeground = true;
                    }
                }
                StubServiceRuntime.getInstance()
                        .setServiceForeground((StubServiceRuntime.ServiceRecord) iBinder, notificationId, notification, intValue2, intValue3);
            } else {
                AppLogger.error("setServiceForeground token not ServiceRecord -> " + Arrays.toString(args));
            }
            return null;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    public static class Resources extends ReplaceArgsHandler {
        private static int sub;
        private static int seed = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            // Like the other direct callers, this one bypasses super.invoke once fixArgs has run.
            int i = seed + 13;
            sub = i % 128;
            int i2 = i % 2;
            ReplaceArgsHandler.replaceLastZeroIntArg(args);
            Object invoke = method.invoke(who, args);
            int i3 = seed + 11;
            sub = i3 % 128;
            if ((i3 % 2 != 0 ? 19 : 92) != 92) {
                try {
                    ((Resources) null).superHashCode();
                    return invoke;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return invoke;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    public static class ReplaceArgsHandler extends ReplaceArgsHandler {
        private static int callCounter;
        private static int callSeed = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            int i = callCounter + 53;
            callSeed = i % 128;
            int i1 = i % 2;
            // Answers from the virtual service's list for this client. The first two int arguments
            // are passed along, and the system list is never consulted.
            int intValue = (Integer) args[0];
            int intValue2 = (Integer) args[1];
            List<ActivityManager.RunningServiceInfo> services2 = WindowInsets.getInstance()
                    .getServices2(VirtualClient.getInst().getVirtualClientPkgName(), intValue, intValue2);
            int i2 = callCounter + 47;
            callSeed = i2 % 128;
            int i3 = i2 % 2;
            return services2;
        }
    }

    public static class Rect extends ReplaceArgsHandler {
        private static int index;
        private static int state = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            // Arguments go to the target unmodified, without fixArgs.
            int i = index + 23;
            state = i % 128;
            int i1 = i % 2;
            Object invoke = method.invoke(who, args);
            int i2 = state + 81;
            index = i2 % 128;
            int i3 = i2 % 2;
            return invoke;
        }
    }

    public static class IntentSender extends ReplaceArgsHandler {
        private static int index;
        private static int state = 1;

        /**
         * Returns the package name the virtual service recorded for this sender. It falls through
         * to the real call when the binder is null or unknown.
         */
        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            int i = state + 119;
            index = i % 128;
            IInterface iInterface;
            if (i % 2 != 0) {
                iInterface = (IInterface) args[1];
                if ((iInterface != null ? 53 : 20) == 20) {
                    return super.invoke(who, method, args);
                }
            } else {
                iInterface = (IInterface) args[0];
                if (iInterface == null) {
                    return super.invoke(who, method, args);
                }
            }
            IntentSenderData intentSender2 = WindowInsets.getInstance().getIntentSender2(iInterface.asBinder());
            if ((intentSender2 != null ? 77 : 73) == 77) {
                String str = intentSender2.packageName;
                int i2 = state + 89;
                index = i2 % 128;
                int i3 = i2 % 2;
                return str;
            }
            return super.invoke(who, method, args);
        }
    }

    public static class ClipData extends ReplaceArgsHandler {
        private static int sub;
        private static int seed = 1;

        /**
         * The calling package comes from the virtual service for the token in args[0]. The real
         * call is never made.
         */
        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            int i = sub + 7;
            seed = i % 128;
            int i1 = i % 2;
            android.os.IBinder iBinder = (android.os.IBinder) args[0];
            String callingPackage2 = WindowInsets.getInstance().getCallingPackage2(iBinder);
            int i2 = seed + 45;
            sub = i2 % 128;
            int i3 = i2 % 2;
            return callingPackage2;
        }
    }

    public static class Drawable extends ReplaceArgsHandler {
        private static int state;
        private static int seed = 1;

        /**
         * Starts the activities through the virtual service under the current virtual user id. The
         * system call is never made.
         */
        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            new Exception().printStackTrace();
            android.content.Intent[] intentArr = (android.content.Intent[]) ArrayUtils.getFirst(args,
                    android.content.Intent[].class);
            String[] strArr = (String[]) ArrayUtils.getFirst(args, String[].class);
            android.os.IBinder iBinder = null;
            // The result token is searched for from index 2 onward. If none is found, it is passed
            // as null.
            int binderIndex = ArrayUtils.indexOfType(args, android.os.IBinder.class, 2);
            if ((binderIndex != -1 ? 0 : 1) != 1) {
                int i = seed + 59;
                state = i % 128;
                if ((i % 2 != 0 ? 74 : 75) != 74) {
                    iBinder = (android.os.IBinder) args[binderIndex];
                } else {
                    iBinder = (android.os.IBinder) args[binderIndex];
                    try {
                        int i1 = 40 / 0;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            }
            // The first Bundle in the arguments is used as the options, so a later Bundle is
            // ignored.
            android.os.Bundle bundle = (android.os.Bundle) ArrayUtils.getFirst(args, android.os.Bundle.class);
            Integer startActivities2 = WindowInsets.getInstance()
                    .startActivities2(intentArr, strArr, iBinder, bundle, VirtualClient.getInst().getVirtualClientPkgName(),
                    com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId());
            int i = seed + 59;
            state = i % 128;
            if ((i % 2 != 0 ? 61 : 37) != 61) {
                return startActivities2;
            }
            try {
                int i1 = 46 / 0;
                return startActivities2;
            } catch (Throwable th) {
                throw th;
            }
        }
    }
}

package com.calvitia.sdk.client.hook.service.am;

import android.content.IIntentReceiver;
import android.content.pm.ProviderInfo;
import android.os.IInterface;
import com.calvitia.sdk.client.HostProvider;
import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HiddenIntent;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.u406u4c0u4cf.WindowInsets;
import com.calvitia.sdk.u406u4c0u4cf.IntentFilter;
import com.calvitia.sdk.core.ContentProviderHooks;
import com.calvitia.sdk.manager.VirtualPackageManager;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.proxy.AcquireClient;
import com.calvitia.sdk.reflect.BooleanFieldDef;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.app.Ref_IActivityManager;
import com.calvitia.sdk.reflect.android.app.Ref_LoadedApk;
import com.calvitia.sdk.reflect.android.content.Ref_ContentProviderHolderOreo;
import com.calvitia.sdk.reflect.android.content.Ref_IIntentReceiverJB;
import com.calvitia.sdk.reflect.android.content.Ref_IntentFilter;
import com.calvitia.sdk.utils.ComponentUtils;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.WeakHashMap;
import com.calvitia.sdk.handler.ReplaceArgsHandler;

public class ActivityManager_MethodHooks {
    private static int branchState;
    private static int branchSeed = 1;

    public static class SecondArgIndexHook extends ArgIndexHook {
        public SecondArgIndexHook() {
            // Indices are zero-based, so 1 selects the second argument.
            argIndex = 1;
        }
    }

    public static class BINDER_DIED extends BaseCallHook {

        @Override
        public Object invoke(Object receiver, Method method, Object... args) throws Throwable {
            Object object = super.invoke(receiver, method, args);
            return object;
        }
    }

    public static class TRANSACT_getServices2 extends ReplaceArgsHandler {

        @Override
        public Object invoke(Object receiver, Method method, Object... args) throws Throwable {
            // Answered entirely from the virtual activity manager for the client package; the
            // system is never called.
            int pid = (Integer) args[0];
            int flags = (Integer) args[1];
            return WindowInsets.getInstance()
                    .getServices2(VirtualClient.getInst()
                            .getVirtualClientPkgName(), pid, flags);
        }
    }

    public static class TRANSACT_isUserActionService extends ReplaceArgsHandler {

        @Override
        public Object invoke(Object receiver, Method method, Object... args) throws Throwable {
            // A package known for this token is returned directly. Only unknown tokens reach the
            // system.
            android.os.IBinder token = (android.os.IBinder) args[0];
            String packageName = WindowInsets.getInstance().getPackageForToken2(token);
            if (packageName == null) {
                return super.invoke(receiver, method, args);
            } else {
                return packageName;
            }
        }
    }

    public static class TRANSACT_getContentProvider extends ReplaceArgsHandler {

        public int getRetryIndex() {
            if (AndroidVersionCompat.isAndroid10OrLater()) {
                return 2;
            }
            return 1;
        }

        @Override
        public Object invoke(Object receiver, Method method, Object... args) throws Throwable {
            // The authority is at index 2 on Android 10 and later and at index 1 before that.
            String auth = (String) args[getRetryIndex()];
            if (auth.contains(com.calvitia.sdk.proxy.ActionBar.hostAuthority())) {
                replaceLastZeroIntArg(args);
                return method.invoke(receiver, args);
            }
            // 如果为Module自己的ContentProvider，则直接调用
            if (auth.equals(HostProvider.getAuthority(HostContext.getApplicationContext()))) {
                replaceLastZeroIntArg(args);

                return method.invoke(receiver, args);
            }


            // On Android 10 and later the calling package sits just before the authority; it is
            // replaced with the host package, presumably so the system accepts the caller.
            if (AndroidVersionCompat.isAndroid10OrLater() && args[getRetryIndex() - 1] instanceof String) {
                args[getRetryIndex() - 1] = HostContext.getPackageName();
            }

            int userId = AcquireClient.getUserId();

            ProviderInfo providerInfo = VirtualPackageManager.getInstance()
                    .resolveContentProvider3(auth, 0);
            // A provider that is known but disabled resolves to no provider at all, without
            // calling the system.
            if (providerInfo != null && !providerInfo.enabled) {
                return null;
            }
            // Authorities with no installed virtual provider go to the system. Listed trace
            // authorities are refused, and any real provider returned is wrapped by
            // ContentProviderHooks.
            if (providerInfo == null || !VirtualPackageManager.getInstance().isPackageInstalled3(providerInfo.packageName)) {
                if (IntentFilter.getInstance()
                        .getConfiguration2()
                        .getTraceInterface()
                        .contains(auth)) {
                    return null;
                }

                replaceLastZeroIntArg(args);

                Object providerHolder = method.invoke(receiver, args);
                if (providerHolder != null) {
                    IInterface provider = Ref_ContentProviderHolderOreo.provider.get(providerHolder);
                    ProviderInfo info = Ref_ContentProviderHolderOreo.info.get(providerHolder);
                    if (provider != null) {
                        provider = ContentProviderHooks.getHookedService(true, info.authority, provider);
                    }
                    Ref_ContentProviderHolderOreo.provider.set(providerHolder, provider);
                    return providerHolder;
                }
                return null;
            }

            int appPid = WindowInsets.getInstance().initProcess2(providerInfo.packageName, providerInfo.processName);
            // -1 means no process could be started for the provider, so there is nothing to route
            // to.
            if (appPid == -1) {
                AppLogger.error("failed to initProcess for provider: " + auth);
                return null;
            }

            // From here on the system sees the proxy authority for the process that was just
            // started (appPid), so the request is routed to that process rather than to the
            // original authority.
            args[getRetryIndex()] = com.calvitia.sdk.proxy.ActionBar.authorityFor(appPid, providerInfo.packageName);

            replaceLastZeroIntArg(args);

            Object providerHolder = method.invoke(receiver, args);
            if (providerHolder == null) {
                return null;
            }
            // stays true while the holder carries no provider yet
            boolean waitingForProvider = true;
            IInterface provider = Ref_ContentProviderHolderOreo.provider.get(providerHolder);
            if (provider != null) {
                // A provider object from the proxy authority is swapped for the client acquired
                // for the virtual provider. If that acquire yields null, the whole call returns
                // null.
                provider = WindowInsets.getInstance().acquireProviderClient3(userId, providerInfo);
                if (provider != null) {
                    provider = ContentProviderHooks.getHookedService(false, auth, provider);
                }
                waitingForProvider = false;
            }

            if (provider == null) {
                if (waitingForProvider) {
                    AppLogger.debug("Loading provider: " + providerInfo.authority + "(" + providerInfo.processName + ")");
                    Ref_ContentProviderHolderOreo.info.set(providerHolder, providerInfo);
                    return providerHolder;
                }
                AppLogger.error("acquireProviderClient fail: " + providerInfo.authority + "(" + providerInfo.processName + ")");
                return null;
            }
            Ref_ContentProviderHolderOreo.provider.set(providerHolder, provider);
            Ref_ContentProviderHolderOreo.info.set(providerHolder, providerInfo);
            return providerHolder;
        }


        private boolean checkWaitProcess(Object contentProviderHolder) {
            if (contentProviderHolder != null) {
                BooleanFieldDef waitProcessStart = Ref_IActivityManager.ContentProviderHolderMIUI.waitProcessStart;
                if (waitProcessStart != null) {
                    return waitProcessStart.get(contentProviderHolder);
                }
            }
            return false;
        }
    }


    public static class RegisterReceiver extends ReplaceArgsHandler {
        int receiverIndex = 2;
        int filterIndex = 3;
        int resultIndex = 4;
        int userIdIndex = 5;
        int flagsIndex = 6;

        /**
         * Mirrors the registration into the virtual activity manager. Failures are only logged, so
         * the system registration in invoke still goes ahead.
         */
        private void handleReceiverRegistration(Object receiver, Method method, Object[] args) {
            try {
                android.content.IntentFilter intentFilter = new android.content.IntentFilter((android.content.IntentFilter) args[filterIndex]);
                if (intentFilter.hasCategory("_calvitia_static_receiver_")) {
                    return;
                }
                String pkgName = VirtualClient.getInst().getVirtualClientPkgName();
                String pName = VirtualClient.getInst().getVirtualClientProcessName();
                IIntentReceiver receiver1 = (IIntentReceiver) args[receiverIndex];
                // The virtual side is keyed by the app's own receiver, never by the proxy wrapping
                // it.
                if (receiver1 instanceof IIntentReceiverProxy) {
                    receiver1 = (IIntentReceiver) ((IIntentReceiverProxy) receiver1).wrapped;
                }
                int uId = (int) args[userIdIndex];
                int flags = (int) args[flagsIndex];
                WindowInsets.getInstance().registerReceiver4(pkgName, pName, receiver1, intentFilter, uId, flags);
            } catch (Throwable e) {
                AppLogger.error(receiver + "." + method.getName() + "(" + Arrays.toString(args) + ") error -> " + e.getMessage());
            }

        }

        /**
         * One proxy per receiver binder, so registering the same receiver again reuses its proxy.
         * Keys are weak, and the death recipient below also drops the entry.
         */
        private final WeakHashMap<android.os.IBinder, IIntentReceiver> receiverCache = new WeakHashMap<>();

        @Override
        public Object invoke(Object receiver, Method method, Object... args) throws Throwable {

            handleReceiverRegistration(receiver, method, args);

            replaceFirstStringArg(args);
            replaceZeroIntArg(args);
            // The result slot is cleared before the call is forwarded.
            args[resultIndex] = null;
            android.content.IntentFilter filter = (android.content.IntentFilter) args[filterIndex];
            if (filter == null) {
                return method.invoke(receiver, args);
            }

            // A copy is edited so the caller's IntentFilter is left unchanged.
            filter = new android.content.IntentFilter(filter);
            if (filter.hasCategory("_calvitia_static_receiver_")) {
                Ref_IntentFilter.mCategories.get(filter)
                        .remove("_calvitia_static_receiver_");
                return method.invoke(receiver, args);
            }
            // Only the copy with hidden entries removed is handed to the system.
            HiddenIntent.remove(filter);
            args[filterIndex] = filter;
            if (args.length > receiverIndex && args[receiverIndex] instanceof IIntentReceiver) {
                IInterface receiverInvoke = (IInterface) args[receiverIndex];
                if (!(receiverInvoke instanceof IIntentReceiverProxy)) {
                    android.os.IBinder binder = receiverInvoke.asBinder();
                    if (binder != null) {
                        binder.linkToDeath(new android.os.IBinder.DeathRecipient() {
                            @Override
                            public void binderDied() {
                                binder.unlinkToDeath(this, 0);
                                receiverCache.remove(binder);
                            }
                        }, 0);
                        IIntentReceiver proxy = receiverCache.get(binder);
                        if (proxy == null) {
                            proxy = new IIntentReceiverProxy(receiverInvoke, filter);
                            receiverCache.put(binder, proxy);
                        }
                        // The proxy is substituted only for LoadedApk inner receivers that still
                        // have a dispatcher. The dispatcher is pointed at the proxy so its later
                        // calls carry the same object the system holds.
                        WeakReference dispatcherRef = Ref_LoadedApk.ReceiverDispatcher.InnerReceiver.mDispatcher.get(receiverInvoke);
                        if (dispatcherRef != null) {
                            Ref_LoadedApk.ReceiverDispatcher.mIIntentReceiver.set(dispatcherRef.get(), proxy);
                            args[receiverIndex] = proxy;
                        }
                    }
                }
            }

            // A non-null result is the current sticky broadcast. It is restored the same way as
            // delivered broadcasts.
            android.content.Intent stickyIntent = (android.content.Intent) method.invoke(receiver, args);
            if (stickyIntent != null) {
                stickyIntent = HiddenIntent.restore(AcquireClient.getUserId(), stickyIntent);
            }
            return stickyIntent;
        }

        public static class IIntentReceiverProxy extends IIntentReceiver.Stub {
            IInterface wrapped;
            android.content.IntentFilter filter;

            IIntentReceiverProxy(IInterface wrapped, android.content.IntentFilter filter) {
                this.wrapped = wrapped;
                this.filter = filter;
            }

            @Override
            public void performReceive(android.content.Intent intent, int resultCode, String data, android.os.Bundle extras,
                                       boolean ordered, boolean sticky, int sendingUser) {
                // Every delivery is restored, has its flags applied and gets the virtual class
                // loader before it reaches the wrapped receiver.
                intent = HiddenIntent.restore(AcquireClient.getUserId(), intent);
                applyIntentFlags(ordered, intent);
                ComponentUtils.setIntentClassLoader(intent, VirtualClient.getInst().getClassLoader());

                if (!AndroidVersionCompat.isAndroid14OrLater()) {
                    Ref_IIntentReceiverJB.performReceive.invoke(wrapped, intent, resultCode, data, extras, ordered, sticky, sendingUser);
                    return;
                }
                // On Android 14 and later the ten-argument performReceive is called. The added
                // arguments are false for the extra boolean, -1 for the extra int and null for the
                // string.
                RefHelper.callMethodNotAuto(wrapped, "performReceive",
                        new Class[]{android.content.Intent.class, int.class, String.class, android.os.Bundle.class, boolean.class, boolean.class,
                                boolean.class, int.class, int.class, String.class},
                        intent, resultCode, data, extras, ordered, sticky, false,
                        sendingUser, -1, null);
            }

            public void performReceive(android.content.Intent intent, int resultCode, String data, android.os.Bundle extras,
                                       boolean ordered, boolean sticky) {
                // The older six-argument form forwards with sendingUser 0.
                performReceive(intent, resultCode, data, extras, ordered, sticky, 0);
            }

        }
    }

    /**
     * Same registration handling, but every argument index is shifted. For example, the receiver
     * is at 4 on Android 12 and later and at 3 before that.
     */
    public static class TRANSACT_getServiceDispatcher extends RegisterReceiver {
        public TRANSACT_getServiceDispatcher() {
            if (AndroidVersionCompat.isAndroid12OrLater()) {
                receiverIndex = 4;
                filterIndex = 5;
                resultIndex = 6;
                userIdIndex = 7;
                flagsIndex = 8;
            } else {

                receiverIndex = 3;
                filterIndex = 4;
                resultIndex = 5;
                userIdIndex = 6;
                flagsIndex = 7;
            }
        }
    }

    public static class TRANSACT_unregisterReceiver extends ReplaceArgsHandler {
        @Override
        public Object invoke(Object receiver, Method method, Object... args) throws Throwable {
            try {
                // The proxy is unwrapped so the virtual side removes the same receiver it
                // registered. The system call is made whether or not that succeeds.
                IIntentReceiver intentReceiver = (IIntentReceiver) args[0];
                if (intentReceiver instanceof RegisterReceiver.IIntentReceiverProxy) {
                    intentReceiver = (IIntentReceiver) ((RegisterReceiver.IIntentReceiverProxy) intentReceiver).wrapped;
                }
                WindowInsets.getInstance().unregisterReceiver4(intentReceiver);
            } catch (Throwable throwable) {
                AppLogger.error(receiver + "." + method.getName() + "(" + Arrays.toString(args) + ") error -> " + throwable.getMessage());
                return method.invoke(receiver, args);
            }
            return method.invoke(receiver, args);
        }
    }

}

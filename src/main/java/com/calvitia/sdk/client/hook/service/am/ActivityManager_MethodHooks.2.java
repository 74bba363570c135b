package com.calvitia.sdk.client.hook.service.am;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.IIntentReceiver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.systemservice.HostPackageManager;
import com.calvitia.sdk.u406u4c0u4cf.IntentFilter;
import com.calvitia.sdk.u406u4c0u4cf.WindowInsets;
import com.calvitia.sdk.jni.Native;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.proxy.ProxyComponents;
import com.calvitia.sdk.utils.ArrayUtils;
import com.calvitia.sdk.utils.ComponentUtils;
import com.calvitia.sdk.utils.SystemVersionUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import com.calvitia.sdk.handler.ReplaceArgsHandler;

public class ActivityManager_MethodHooks {
    private static int counterState;
    private static int counter = 1;

    public static class AliasHook extends AliasTargetHook {
        @Override
        public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
            return super.invoke(proxy, method, args);
        }
    }

    public static class GetServices extends ReplaceArgsHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
            int maxNum = (int) args[0];
            int flags = (int) args[1];
            return WindowInsets.getInstance().getServices2(VirtualClient.getInst().getVirtualClientPkgName(), maxNum, flags);
        }
    }

    public static class GetActivityClassForToken extends ReplaceArgsHandler {

        @Override
        public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
            IBinder token = (IBinder) args[0];
            ComponentName result = WindowInsets.getInstance().getActivityClassForToken2(token);
            if (result != null) {
                return result;
            }
            return method.invoke(proxy, args);
        }
    }

    public static class BroadcastIntent extends ReplaceArgsHandler {
        protected int argOffset = 0;

        @Override
        public Object invoke(Object proxy, Method method, Object... srcArgs) throws Throwable {
            // Indices are relative to argOffset so a subclass can shift them; the intent is at
            // argOffset+1, its resolved type right after it, and the argument cleared below is at
            // argOffset+7.
            int isO = argOffset + 1;
            int isMultiDex = argOffset + 7;
            int pos = ArrayUtils.indexOfType(srcArgs, Boolean.class);
            // Rewriting works on a copy, so the Intent object the caller passed is never modified
            // here.
            Intent intent = new Intent((Intent) srcArgs[isO]);
            String resolvedType = (String) srcArgs[isO + 1];
            // Folds the separately passed resolved type into the copy so the rewritten intent
            // carries it.
            intent.setDataAndType(intent.getData(), resolvedType);
            updateBadgeCount(intent);
            Intent newIntent = rewriteIntent(intent);
            ActivityManager_MethodHooks.applyIntentFlags((Boolean) srcArgs[pos], newIntent);
            // A null from rewriteIntent drops the broadcast: the real method is not called and 0
            // is returned, e.g. a shortcut install when shortcuts are not supported.
            if (newIntent == null) {
                return 0;
            }
            srcArgs[isO] = newIntent;


            if (AndroidVersionCompat.isAndroid10OrLater()) {
                // From Android 10, a c2dm RECEIVE broadcast is sent with its Bundle argument
                // cleared.
                pos = ArrayUtils.indexOfType(srcArgs, Bundle.class);
                if (pos >= 0) {
                    if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
                        srcArgs[pos] = null;
                        AppLogger.error("handle for com.google.android.c2dm.intent.RECEIVE");
                    }
                }
            }

            // Only a String or String[] value in this slot is cleared; other types are left as
            // they are.
            if (srcArgs[isMultiDex] instanceof String || srcArgs[isMultiDex] instanceof String[]) {
                srcArgs[isMultiDex] = null;
            }


            // The first Boolean argument is forced to false unless the client is the search-box
            // package; on newer platforms only when no IIntentReceiver argument is present.
            pos = ArrayUtils.indexOfType(srcArgs, Boolean.class);
            if (!isGoogleSearchBoxPackage()) {
                if (SystemVersionUtils.isNewerPlatform()) {
                    int index = ArrayUtils.indexOfType(srcArgs, IIntentReceiver.class);
                    if (index == -1) {
                        srcArgs[pos] = false;
                    }
                } else {
                    srcArgs[pos] = false;
                }
            }

            replaceLastZeroIntArg(srcArgs);
            // A failing real call is logged and swallowed, and the caller gets 0 as for a dropped
            // broadcast.
            try {
                return method.invoke(proxy, srcArgs);
            } catch (Throwable e) {
                AppLogger.warn(e);
            }
            return 0;
        }

        private boolean shouldSkipIntent(Intent intent) {
            if (!"com.google.android.googlequicksearchbox".equals(VirtualClient.getInst().getVirtualClientPkgName())) {
                return true;
            }
            return !"com.google.apps.tiktok.account.api.controller.REQUIREMENT_STATE_CHANGED".equals(intent.getAction());
        }

        // Forwards launcher badge counts to the Huawei launcher provider.
        private void updateBadgeCount(Intent intent) {
            // Runs only when the client package is available; any failure, such as a null extra
            // value or a non-numeric count, is logged and ignored.
            try {
                if (!com.calvitia.sdk.manager.VirtualPackageManager.getInstance().isPackageAvailable(VirtualClient.getInst().getVirtualClientPkgName())) {
                    return;
                }
                String key = null;
                String action = intent.getAction();
                if ("android.intent.action.BADGE_COUNT_UPDATE".equals(action)) {
                    if (intent.hasExtra("badge_count")) {
                        key = "badge_count";
                    }
                } else if ("android.intent.action.APPLICATION_MESSAGE_UPDATE".equals(action)) {
                    if (intent.hasExtra("android.intent.extra.update_application_message_text")) {
                        key = "android.intent.extra.update_application_message_text";
                    }
                } else if ("com.sonyericsson.home.action.UPDATE_BADGE".equals(action)) {
                    if (intent.hasExtra("com.sonyericsson.home.intent.extra.badge.MESSAGE")) {
                        key = "com.sonyericsson.home.intent.extra.badge.MESSAGE";
                    }
                } else if ("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM".equals(action)) {
                    if (intent.hasExtra("notificationNum")) {
                        key = "notificationNum";
                    }
                }
                if (key == null) {
                    return;
                }
                // The extra may be of any type; its string form is parsed, so "5" or Integer 5
                // both give 5, and an empty string gives 0.
                String mcount = intent.getExtras().get(key).toString();
                int count;
                // The badge is posted for the host package and its launch activity, not for the
                // virtual client.
                String className = HostPackageManager.getInstance().getLaunchIntent(HostContext.getPackageName()).getComponent().getClassName();
                Bundle bundle = new Bundle();
                bundle.putString("package", HostContext.getPackageName());
                bundle.putString("class", className);
                if (!TextUtils.isEmpty(mcount)) {
                    count = Integer.parseInt(mcount);
                } else {
                    count = 0;
                }
                bundle.putInt("badgenumber", count);
                HostContext.getApplicationContext().getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bundle);
            } catch (Throwable e) {
                AppLogger.error(e);
            }
        }


        /**
         * Returns the intent to send, or null to drop it. Uninstall-shortcut intents are changed
         * in place and keep their target instead of going to the stub receiver.
         */
        protected Intent rewriteIntent(Intent intent) {
            String action = intent.getAction();
            if ("android.intent.action.CREATE_SHORTCUT".equals(action)
                    || "com.android.launcher.action.INSTALL_SHORTCUT".equals(action)
                    || "com.aliyun.homeshell.action.INSTALL_SHORTCUT".equals(action)) {
                Intent shortcutIntent = null;
                if (IntentFilter.getInstance().getPackageConfiguration3().isShortcutSupported()) {
                    shortcutIntent = wrapShortcutIntent(intent);
                }
                return shortcutIntent;
            }
            if ("com.android.launcher.action.UNINSTALL_SHORTCUT".equals(action)
                    || "com.aliyun.homeshell.action.UNINSTALL_SHORTCUT".equals(action)) {
                redirectShortcutToProxy(intent);
                return intent;
            }
            // A c2dm RECEIVE without a package falls through to the generic path below.
            if ("com.google.android.c2dm.intent.RECEIVE".equals(action)) {
                if (intent.getPackage() != null) {
                    try {
                        ProviderInfo providerInfo = new ProviderInfo();
                        // If the target package has no running process under the client uid, the
                        // stub provider is acquired for that package first; a failure is logged
                        // and the redirect still happens.
                        if (getRunningAppProcess(intent.getPackage(), VirtualClient.getInst().getVirtualClientUid()) == null) {
                            providerInfo.applicationInfo = com.calvitia.sdk.manager.VirtualPackageManager.getInstance().getApplicationInfo4(intent.getPackage(), 0);
                            providerInfo.packageName = intent.getPackage();
                            providerInfo.processName = intent.getPackage();
                            providerInfo.authority = "";
                            WindowInsets.getInstance().acquireProviderClient3(ProxyComponents.getStubProvider(), providerInfo);
                        }
                    } catch (Exception e) {
                        AppLogger.warn(e);
                    }
                    Intent receiverIntent = ComponentUtils.redirectIntent(intent, ProxyComponents.getStubReceiver());
                    // The redirected intent is addressed to the host package mapped for the target
                    // package.
                    receiverIntent.setPackage(com.calvitia.sdk.manager.VirtualPackageManager.getInstance().getHostPackageName2(intent.getPackage()));
                    return receiverIntent;
                }
            }
            // Media-scan requests keep their target; at most the file URI is replaced.
            if ("android.intent.action.MEDIA_SCANNER_SCAN_FILE".equals(action)) {
                return resolveFileUri(intent);
            }
            // For an explicit receiver whose process is not running under the client uid and
            // differs from the client's own process, the stub provider is acquired first; errors
            // are logged and the redirect still happens.
            if (intent.getComponent() != null) {
                try {
                    ActivityInfo activityInfo = com.calvitia.sdk.manager.VirtualPackageManager.getInstance().getReceiverActivityInfo(intent.getComponent(), 0);
                    if (activityInfo != null) {
                        if (getRunningAppProcess(activityInfo.processName, VirtualClient.getInst().getVirtualClientUid()) == null) {
                            if (!TextUtils.equals(activityInfo.processName, VirtualClient.getInst().getVirtualClientProcessName())) {
                                {
                                    ProviderInfo providerInfo = new ProviderInfo();
                                    providerInfo.applicationInfo = activityInfo.applicationInfo;
                                    providerInfo.packageName = activityInfo.packageName;
                                    providerInfo.processName = activityInfo.processName;
                                    providerInfo.authority = "";
                                    WindowInsets.getInstance().acquireProviderClient3(ProxyComponents.getStubProvider(), providerInfo);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    AppLogger.warn(e);
                }
            }
            // Every other broadcast is redirected to the stub receiver.
            return ComponentUtils.redirectIntent(intent, ProxyComponents.getStubReceiver());
        }

        public List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() {
            ActivityManager localActivityManager = (ActivityManager) HostContext.getApplicationContext().
                    getSystemService("activity");
            return new ArrayList<>(localActivityManager.getRunningAppProcesses());
        }

        /**
         * Returns the first running process matching both name and uid, or null when none does.
         */
        public ActivityManager.RunningAppProcessInfo getRunningAppProcess(String processName, int uid) {
            for (ActivityManager.RunningAppProcessInfo processInfo : getRunningAppProcesses()) {
                if (processInfo.processName
                        .equals(processName)) {
                    if (processInfo.uid != uid) {
                        continue;
                    }
                    return processInfo;
                }
            }
            return null;
        }


        private Intent resolveFileUri(Intent intent) {
            if (intent == null) {
                return null;
            }
            Uri data = intent.getData();
            if (data == null) {
                return intent;
            }
            // Only file URIs are handled, with the scheme compared case-insensitively; missing
            // data, a missing path, or a translated path that does not exist leaves the intent
            // unchanged.
            if (!"file".equalsIgnoreCase(data.getScheme())) {
                return intent;
            }
            String path = data.getPath();
            if (path == null) {
                return intent;
            }
            path = Native.a(path);

            File file = new File(path);
            if (!file.exists()) {
                return intent;
            }
            // The URI is rebuilt from the path returned by Native.a, so the scan targets that
            // path.
            data = Uri.fromFile(file);
            intent.setData(data);
            return intent;
        }
    }
}

package com.calvitia.sdk.client.hook.service.am;

import android.content.pm.ResolveInfo;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.widget.ExpandableListView;
import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.systemservice.HostPackageManager;
import com.calvitia.sdk.manager.VirtualPackageManager;
import com.calvitia.sdk.service.PermissionServiceClient;
import com.calvitia.sdk.u406u4c0u4cf.WindowInsets;
import com.calvitia.sdk.logger.AppLogger;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.calvitia.sdk.handler.ReplaceArgsHandler;

public class ActivityManager_MethodHooks {
    // Control-flow counters shared across the class.
    private static int flowCounter;
    private static int flowSeed = 1;

    public static class Bundle extends IBinder {
        private static int flowCounter;
        private static int flowSeed = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            return super.invoke(who, method, args);
        }
    }

    public static class ReplaceArgsHandler extends ReplaceArgsHandler {
        private static int flowCounter;
        private static int flowSeed = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            int flags = (int) args[0];
            int userId = (int) args[1];
            return WindowInsets.getInstance().getServices2(VirtualClient
                    .getInst().getVirtualClientPkgName(), flags, userId);
        }
    }

    public static class IBinder
            extends ReplaceArgsHandler {

        private final static String FILE_SCHEME = "file";

        private static int flowCounter;

        private static int flowSeed = 1;

        public static boolean decodeTypes = true;

        public static boolean serializeTypes = true;

        public static int typeBuffer = 100 + 20;

        // True when the intent carries an http or https URI.
        private boolean shouldForwardToMediaStore(android.content.Intent data) {
            if (data.getData() == null) {
                return false;
            }
            String scheme = data.getScheme();
            if (TextUtils.isEmpty(scheme)) {
                return false;
            }
            return scheme.equals("http") || scheme.equals("https");
        }

        // Adds the media permissions to a permission request that asks for external storage.
        private void moveBundle(android.content.Intent data) {
            if (!PermissionServiceClient.getInstance().isEnabled()) {
                return;
            }
            if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(data.getAction())) {
                return;
            }
            int keyIndex = 126 - ImageFormat.getBitsPerPixel(0);
            Object[] keyResult = new Object[1];
            decodeString("", null, null, keyIndex, keyResult);
            String[] permissions = data.getStringArrayExtra(((String) keyResult[0]).intern());
            if (permissions == null || permissions.length <= 0) {
                return;
            }

            List<String> permissionList = new ArrayList<>(Arrays.asList(permissions));
            if (permissionList.contains("android.permission.READ_EXTERNAL_STORAGE")) {
                permissionList.add("android.permission.READ_MEDIA_IMAGES");
                permissionList.add("android.permission.READ_MEDIA_VIDEO");
                permissionList.add("android.permission.READ_MEDIA_AUDIO");
                String[] expanded = permissionList.toArray(new String[0]);
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                int key2Index = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 128;
                Object[] key2Result = new Object[1];
                decodeString("", null, null, key2Index, key2Result);
                data.putExtra(((String) key2Result[0]).intern(), expanded);
            }
        }

        // True when the host resolves the view intent better than the virtual package manager.
        private boolean isMediaStore(android.content.Intent data) {
            try {
                if (!"android.intent.action.VIEW".equals(data.getAction())) {
                    return false;
                }
                if (data.getData() == null || data.getScheme() == null) {
                    return false;
                }
                List<ResolveInfo> resolveInfos = VirtualPackageManager.getInstance().queryIntentActivities(data, 0);
                removeClientActivities(data, resolveInfos);
                return getBestMatch(-3, resolveInfos)
                        < getBestMatch(-3, HostPackageManager.getInstance().queryIntentActivities(data, 0));
            } catch (Exception e) {
                AppLogger.warn(e);
                return false;
            }
        }

        private void removeClientActivities(android.content.Intent intent, List<ResolveInfo> resolveInfos) {
            String clientPackageName = VirtualClient.getInst().getVirtualClientPkgName();
            if (!"com.arbys.android.arbysapp".equals(clientPackageName)) {
                return;
            }
            if (!isAllowedViewIntent(intent)) {
                return;
            }
            if (resolveInfos != null && resolveInfos.size() > 0) {
                for (int index = 0; index < resolveInfos.size(); index++) {
                    if (resolveInfos.get(index).activityInfo.packageName
                            .equals(VirtualClient.getInst().getVirtualClientPkgName())) {
                        resolveInfos.remove(index);
                    }
                }
            }
        }

        private int getBestMatch(int bestMatch, List<ResolveInfo> resolveInfos) {
            if (resolveInfos != null) {
                for (ResolveInfo resolveInfo : resolveInfos) {
                    int match = resolveInfo.match;
                    if (bestMatch < match) {
                        bestMatch = match;
                    }
                }
            }
            return bestMatch;
        }

        private Object handleInsertContact(android.content.Intent intent, Object who, Method method, Object... args)
                throws Throwable {
            if (!"android.intent.action.INSERT".equals(intent.getAction())) {
                return null;
            }
            if (!"vnd.android.cursor.dir/contact".equals(intent.getType())
                    && !android.net.Uri.parse("content://com.android.contacts/contacts").equals(intent.getData())) {
                return null;
            }
            ResolveInfo info = HostPackageManager.getInstance().resolveActivity(intent, 0);
            if (intent.getComponent() != null && intent.getPackage() != null
                    && intent.getComponent().getPackageName()
                    .equals(VirtualClient.getInst().getVirtualClientPkgName())) {
                return null;
            }
            if (info == null) {
                return 0;
            }
            if (intent.hasExtra("data")) {
                try {
                    return method.invoke(who, args);
                } catch (InvocationTargetException e) {
                    if (!(e.getCause() instanceof IllegalArgumentException)) {
                        throw e;
                    }
                    // Retry without the extra the target rejected.
                    intent.removeExtra("data");
                    return method.invoke(who, args);
                }
            }
            return method.invoke(who, args);
        }

        // Clears the resolved type unless the wrapped intent is a ringtone picker.
        private void fixIntentType(android.content.Intent intent, Object[] args) {
            if (intent == null) {
                return;
            }
            String action = "";
            try {
                android.os.Bundle extras = intent.getExtras();
                if (extras != null && extras.get("android.intent.extra.INTENT") != null) {
                    Object target = extras.get("android.intent.extra.INTENT");
                    if (target instanceof android.content.Intent) {
                        action = ((android.content.Intent) target).getAction();
                    }
                }
            } catch (Throwable e) {
                AppLogger.warn(e);
            }
            if (!"android.intent.action.RINGTONE_PICKER".equals(action)
                    && (intent.getType() != null || args[4] != null)) {
                args[4] = null;
                intent.setType(null);
            }
        }

        public static boolean isMediaStoreIntent(
                android.content.Intent intent) {
            try {
                if (TextUtils.equals("android.intent.action.SEND",
                        intent.getAction())) {
                    return true;
                }
                if (TextUtils.equals("android.intent.action.VIEW",
                        intent.getAction()) && intent.getType() != null) {
                    return true;
                }
                if (TextUtils.equals("android.intent.action.CHOOSER",
                        intent.getAction())) {
                    return true;
                }
                if (TextUtils.equals("com.huawei.intent.action.hwCHOOSER",
                        intent.getAction())) {
                    return true;
                }
                return TextUtils.equals("com.hihonor.intent.action.hwCHOOSER",
                        intent.getAction());
            } catch (Exception exception) {
                AppLogger.warn(exception);
                return false;
            }
        }

        public static boolean availableOnSystem(android.content.Intent data,
                                                int flags) {
            if (WindowInsets.getInstance()
                    .resolveActivityInfo2(data, flags) != null) {
                return false;
            }
            android.content.ComponentName componentName = data.getComponent();
            if (componentName == null) {
                return false;
            }
            String packageName = componentName.getPackageName();
            if (HostContext.getPackageName().equals(packageName)) {
                return true;
            }

            if (!ReplaceArgsHandler.isAllowedPackage(
                    packageName)) {
                return false;
            }

            return HostPackageManager.getInstance()
                    .getPackageInfo(packageName, 0) != null;
        }
    }
}

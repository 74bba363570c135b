package com.calvitia.sdk.client.hook.service.am;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.LongSparseArray;
import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostConstants;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.internal.ActivityInfoFilter;
import com.calvitia.sdk.internal.ActivityManagerClient;
import com.calvitia.sdk.internal.BroadcastClient;
import com.calvitia.sdk.u406u4c0u4cf.InputStream;
import com.calvitia.sdk.manager.VirtualPackageManager;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.proxy.ServiceIntents;
import com.calvitia.sdk.proxy.ShortcutHandleActivity;
import com.calvitia.sdk.internal.UserIdHelper;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.app.Ref_ActivityManager;
import com.calvitia.sdk.utils.BitmapUtils;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.ExecutorService;
import com.calvitia.sdk.handler.ReplaceArgsHandler;

// Hook handlers for activity manager methods: running services, shortcut intents,
// service stop requests and task descriptions.
public class ActivityManager_MethodHooks {
    private static int branchCounter;
    private static int branchToggle = 1;

    /**
     * Answers the running-services query from the virtual client's package view instead of calling
     * through to the real method.
     */
    public static class GetServices extends ReplaceArgsHandler {
        private static int branchCounter;
        private static int branchToggle = 1;

        @Override
        public Object invoke(Object receiver, Method method, Object... args) throws Throwable {
            int step = branchCounter + 53;
            branchToggle = step % 128;
            int parity = step % 2;
            // args[0] is the maximum count and args[1] the flags; both are passed on unchanged.
            int maxNum = (Integer) args[0];
            int flags = (Integer) args[1];
            List<ActivityManager.RunningServiceInfo> services = ActivityManagerClient.getInstance()
                    .getServices(VirtualClient.getInst().getVirtualClientPkgName(), maxNum, flags);
            int step2 = branchCounter + 47;
            branchToggle = step2 % 128;
            int parity2 = step2 % 2;
            return services;
        }
    }

    /**
     * Stops a service started inside the virtual environment by broadcasting a stop intent to its
     * process. Every failure is logged and reported as false; nothing is rethrown to the caller.
     */
    public static class StopServiceToken extends ReplaceArgsHandler {
        private static int branchCounter;
        private static int branchToggle = 1;

        @Override
        public Object invoke(Object receiver, Method method, Object... args) throws Throwable {
            ComponentName componentName;
            IBinder token;
            int startId;
            ServiceInfo serviceInfo;
            try {
                componentName = (ComponentName) args[0];
                token = (IBinder) args[1];
                startId = (Integer) args[2];
                serviceInfo = VirtualPackageManager.getInstance().getServiceInfo2(componentName, 0);
                // A null lookup means the component is not a virtual service. Such calls reach the
                // real method only for allowed packages; all others get false.
                if (serviceInfo == null) {
                    if (!ReplaceArgsHandler.isAllowedPackage(componentName.getPackageName())) {
                        return Boolean.FALSE;
                    }
                    Object res = method.invoke(receiver, args);
                    int step = branchCounter + 123;
                    branchToggle = step % 128;
                    int parity = step % 2;
                    return res;
                }
            } catch (Exception e) {
                AppLogger.error(e);
                return Boolean.FALSE;
            }
            int step = branchToggle + 19;
            branchCounter = step % 128;
            int parity = step % 2;
            int appProcessId;
            try {
                // The target process is initialised or looked up first, because the stop intent
                // has to name the process id that hosts the service.
                appProcessId = ActivityManagerClient.getInstance().initProcess2(serviceInfo.packageName, serviceInfo.processName);
            } catch (Exception e) {
                AppLogger.error(e);
                return Boolean.FALSE;
            }
            if (parity != 0) {
                // opaque branch: always throws
                int junk = 19 / 0;
            }
            try {
                // A value of -1 means the process could not be initialised, so there is nothing to
                // deliver the stop request to.
                if (appProcessId == -1) {
                    AppLogger.error("failed to initProcess when stopServiceToken");
                    return Boolean.FALSE;
                }
                // The token and startId are carried in the intent so the receiving side can match
                // the stop to the start it belongs to.
                android.content.Intent stopIntent = ServiceIntents.create(appProcessId, serviceInfo, componentName, 0, startId, token);
                BroadcastClient.getInstance().sendBroadcast4(stopIntent);
                return Boolean.TRUE;
            } catch (Exception e) {
                AppLogger.error(e);
                return Boolean.FALSE;
            }
        }
    }

    public static class ExtendedShortcutIntentHook extends ActivityManager_MethodHooks.ShortcutIntentHook {
        public ExtendedShortcutIntentHook() {
            ActivityManager_MethodHooks.branchCounter = 1;
        }
    }

    public static class ShortcutIntentHook extends ReplaceArgsHandler {
        private static int branchCounter;
        private static int branchToggle = 1;

        /**
         * Points the shortcut at ShortcutHandleActivity in the host package. The original intent
         * travels only as a URI string. Shortcuts whose intent does not resolve through the host
         * package manager are left untouched.
         */
        private void redirectShortcutToProxy(android.content.Intent target) {
            android.content.Intent rawIntent = (android.content.Intent) target.getParcelableExtra("android.intent.extra.shortcut.INTENT");
            if (rawIntent != null) {
                int step = branchToggle + 45;
                branchCounter = step % 128;
                int parity = step % 2;
                if (rawIntent.resolveActivity(HostContext.getApplicationContext().getPackageManager()) != null) {
                    android.content.Intent proxyIntent = new android.content.Intent();
                    proxyIntent.putExtra("_calvitia_uri_", rawIntent.toUri(0));
                    proxyIntent.setClassName(HostContext.getPackageName(), ShortcutHandleActivity.class.getName());
                    proxyIntent.removeExtra("android.intent.extra.shortcut.INTENT");
                    target.putExtra("android.intent.extra.shortcut.INTENT", proxyIntent);
                }
            }
            int step = branchToggle + 47;
            branchCounter = step % 128;
            if (step % 2 != 0) {
                // opaque branch: always throws
                ((ShortcutIntentHook) null).superHashCode();
            }
        }

        /**
         * Rewrites the shortcut intent in place and returns the same object. Without a nested
         * intent, or when it does not resolve, the target comes back unchanged.
         */
        private android.content.Intent wrapShortcutIntent(android.content.Intent target) {
            android.content.Intent rawIntent = (android.content.Intent) target.getParcelableExtra("android.intent.extra.shortcut.INTENT");
            if (rawIntent != null) {
                int step = branchToggle + 105;
                branchCounter = step % 128;
                ComponentName proxyComponentName = rawIntent.resolveActivity(HostContext.getApplicationContext().getPackageManager());
                if (step % 2 != 0) {
                    // opaque branch: always throws
                    Object[] none = null;
                    int length = none.length;
                }
                if (proxyComponentName == null) {
                    return target;
                }
                // The package comes from the resolved component, not from the icon resource, so
                // icons are looked up in the app the shortcut actually opens.
                String pkgName = proxyComponentName.getPackageName();
                android.content.Intent proxyIntent = new android.content.Intent();
                proxyIntent.addCategory("android.intent.category.DEFAULT");
                proxyIntent.setAction(HostConstants.ACTION_SHORTCUT);
                proxyIntent.setPackage(HostContext.getPackageName());
                // The proxy carries the intent both as a parcelable and as a URI string, plus the
                // current virtual user id, so the handler knows which user to launch it for.
                proxyIntent.putExtra("_calvitia_intent_", rawIntent);
                proxyIntent.putExtra("_calvitia_uri_", rawIntent.toUri(0));
                proxyIntent.putExtra("_calvitia_user_id_", UserIdHelper.getCurrentUserId());
                target.removeExtra("android.intent.extra.shortcut.INTENT");
                target.putExtra("android.intent.extra.shortcut.INTENT", proxyIntent);
                android.content.Intent.ShortcutIconResource resource = (android.content.Intent.ShortcutIconResource) target.getParcelableExtra("android.intent.extra.shortcut.ICON_RESOURCE");
                // A resource owned by the host package is kept as is. Any other package's resource
                // is turned into a bitmap if possible.
                boolean pluginIcon = resource != null && !TextUtils.equals(resource.packageName, HostContext.getPackageName());
                if (pluginIcon) {
                    try {
                        Resources resources = VirtualClient.getInst().getResources(pkgName);
                        int iconId = resources.getIdentifier(resource.resourceName, "drawable", pkgName);
                        if (iconId > 0) {
                            int step2 = branchCounter + 59;
                            branchToggle = step2 % 128;
                            int parity2 = step2 % 2;
                            Drawable drawable = resources.getDrawable(iconId);
                            Bitmap bitmap = BitmapUtils.drawableToIconBitmap(drawable);
                            // The resource extra is dropped only once a bitmap exists, so any
                            // failure leaves the original icon reference in place.
                            if (bitmap != null) {
                                target.removeExtra("android.intent.extra.shortcut.ICON_RESOURCE");
                                target.putExtra("android.intent.extra.shortcut.ICON", bitmap);
                            }
                        }
                    } catch (Throwable e) {
                        AppLogger.warn(e);
                    }
                }
            }
            return target;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * The hook always returns null to its caller. The real call is made later by
     * applyTaskDescription, either inline or on a worker thread.
     */
    public static class SetTaskDescription extends ReplaceArgsHandler {
        private static int branchCounter;
        private static int branchToggle = 1;
        private ExecutorService executor;

        @Override
        public Object invoke(Object receiver, Method method, Object... args) throws Throwable {
            int step = branchToggle + 109;
            branchCounter = step % 128;
            int parity = step % 2;
            try {
                IBinder binder = (IBinder) args[0];
                ActivityManager.TaskDescription taskDescription = (ActivityManager.TaskDescription) args[1];
                // The icon is read before any change, so a caller-supplied icon is never replaced
                // with the app's own icon.
                Bitmap rawIcon = taskDescription.getIcon();
                ActivityInfo activityInfo = ActivityManagerClient.getInstance().getActivityInfoForToken2(binder);
                Application application = VirtualClient.getInst().getApplication();
                ActivityInfo finalActivityInfo = activityInfo;
                executeOffThread(application, activityInfo, () -> {
                    applyTaskDescription(application, taskDescription, finalActivityInfo, rawIcon, args, method, receiver);
                });
            } catch (Throwable e) {
                AppLogger.error(e);
                return null;
            }
            int step2 = branchToggle + 7;
            branchCounter = step2 % 128;
            int parity2 = step2 % 2;
            return null;
        }

        /**
         * Runs the task on the calling thread unless the preloaded-drawable cache reached through
         * resources has been swapped for a class other than LongSparseArray. Only that case moves
         * to the executor. A missing context, a reflection failure, or an empty or null cache all
         * run the task inline.
         */
        private void executeOffThread(Application context, ActivityInfo activityInfo, Runnable task) {
            int step = branchCounter + 19;
            branchToggle = step % 128;
            if (step % 2 == 0) {
                // opaque branch: always throws
                Object[] none = null;
                int length = none.length;
            }
            if (context == null) {
                task.run();
                return;
            }
            try {
                Resources resources = context.getResources();
                Object object = RefHelper.getObjectField(resources, "mResourcesImpl");
                LongSparseArray[] preloadedDrawables = (LongSparseArray[]) RefHelper.getObjectField(object, "sPreloadedDrawables");
                if (preloadedDrawables == null || preloadedDrawables.length <= 0
                        || "android.util.LongSparseArray".equals(preloadedDrawables[0].getClass().getName())) {
                    task.run();
                    return;
                }
            } catch (Throwable e) {
                task.run();
                return;
            }
            int step2 = branchCounter + 77;
            branchToggle = step2 % 128;
            int parity2 = step2 % 2;
            try {
                // If the executor cannot accept the task, it runs inline so the real call is still
                // made.
                getExecutor().execute(task);
                AppLogger.debug("SetTaskDescription child thread execute ");
            } catch (Throwable e) {
                task.run();
                return;
            }
            int step3 = branchToggle + 17;
            branchCounter = step3 % 128;
            int parity3 = step3 % 2;
        }

        /**
         * Created lazily, at most once per hook instance, under the instance lock.
         */
        private ExecutorService getExecutor() {
            if (executor == null) {
                synchronized (this) {
                    if (executor == null) {
                        executor = InputStream.newCpuPool();
                    }
                }
            }
            return executor;
        }

        /**
         * Fills in a missing label and icon, then always forwards the call, even when context is
         * null. A failure in the label part skips only the label. A failure in the icon part skips
         * only the icon.
         */
        private static void applyTaskDescription(Application context, ActivityManager.TaskDescription taskDescription,
                                                 ActivityInfo activityInfo, Bitmap rawIcon, Object[] args, Method method, Object receiver) {
            if (context != null) {
                labelSection:
                {
                    CharSequence currentLabel;
                    boolean shouldOverrideLabel;
                    try {
                        currentLabel = taskDescription.getLabel();
                        // The label is replaced only when the caller left it null and the activity
                        // is not excluded by ActivityInfoFilter.
                        shouldOverrideLabel = currentLabel == null && activityInfo != null
                                && !ActivityInfoFilter.shouldSkip(activityInfo);
                    } catch (Exception e) {
                        AppLogger.warn(e);
                        break labelSection;
                    }
                    if (shouldOverrideLabel) {
                        int step = branchCounter + 53;
                        branchToggle = step % 128;
                        int parity = step % 2;
                        try {
                            currentLabel = activityInfo.loadLabel(context.getPackageManager());
                        } catch (Exception e) {
                            AppLogger.warn(e);
                            break labelSection;
                        }
                        if (parity == 0) {
                            // opaque branch: always throws
                            ((SetTaskDescription) null).superHashCode();
                        }
                    }
                    try {
                        // An empty activity label falls back to the application label. If both are
                        // empty or null, the description keeps its own label.
                        if (TextUtils.isEmpty(currentLabel)) {
                            currentLabel = context.getApplicationInfo().loadLabel(context.getPackageManager());
                        }
                        if (currentLabel == null) {
                            break labelSection;
                        }
                        Ref_ActivityManager.TaskDescription.setLabel.invoke(taskDescription, currentLabel.toString());
                    } catch (Exception e) {
                        AppLogger.warn(e);
                        break labelSection;
                    }
                    int step = branchCounter + 123;
                    branchToggle = step % 128;
                    int parity = step % 2;
                }
                // The icon is filled in only when the caller supplied none. The activity icon is
                // tried first, then the application icon.
                if (rawIcon == null) {
                    iconSection:
                    {
                        Drawable iconDrawable;
                        try {
                            if (activityInfo != null && !ActivityInfoFilter.shouldSkip(activityInfo)) {
                                iconDrawable = activityInfo.loadIcon(context.getPackageManager());
                            } else {
                                iconDrawable = null;
                            }
                        } catch (Exception e) {
                            AppLogger.warn(e);
                            break iconSection;
                        }
                        if (iconDrawable == null) {
                            int step = branchToggle + 121;
                            branchCounter = step % 128;
                            int parity = step % 2;
                            try {
                                iconDrawable = context.getApplicationInfo().loadIcon(context.getPackageManager());
                            } catch (Exception e) {
                                AppLogger.warn(e);
                                break iconSection;
                            }
                            if (parity != 0) {
                                // opaque branch: always throws
                                ((SetTaskDescription) null).superHashCode();
                            }
                        }
                        if (iconDrawable == null) {
                            break iconSection;
                        }
                        int step = branchCounter + 9;
                        branchToggle = step % 128;
                        int parity = step % 2;
                        try {
                            Bitmap iconBitmap = BitmapUtils.drawableToBitmap(iconDrawable);
                            boolean api30 = AndroidVersionCompat.isAndroid11OrLater();
                            if (parity == 0) {
                                // opaque branch: the exception is logged below
                                ((SetTaskDescription) null).superHashCode();
                            }
                            // From Android 11 the icon is set as an Icon wrapping the bitmap.
                            // Earlier versions take the Bitmap directly.
                            if (api30) {
                                Icon icon = Icon.createWithBitmap(iconBitmap);
                                Ref_ActivityManager.TaskDescriptionApi30.setIcon.invoke(taskDescription, icon);
                            } else {
                                Ref_ActivityManager.TaskDescription.setIcon.invoke(taskDescription, iconBitmap);
                            }
                        } catch (Exception e) {
                            AppLogger.warn(e);
                        }
                    }
                }
            }
            // The same description object, now updated in place, is passed to the real method.
            args[1] = taskDescription;
            try {
                // Errors from the real call are printed rather than rethrown, because this may run
                // on a worker thread with no caller to receive them.
                method.invoke(receiver, args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}

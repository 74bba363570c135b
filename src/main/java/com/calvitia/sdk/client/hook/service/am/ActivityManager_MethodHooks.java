/*
 * Intercepts the activity-manager calls an app makes inside the virtual client, with one nested
 * handler per method, each receiving the proxy, the Method and the argument array. A handler
 * rewrites arguments in place, mainly package names, user ids, intents, filters and connections.
 * It then either answers from VirtualActivityManager, VirtualPackageManager or StubServiceRuntime,
 * or passes the array to the real service through method.invoke or its base handler. Services,
 * providers and activities of virtual packages are routed into stub processes obtained with
 * initProcess2, while host components and allowed packages go straight through. Several handlers
 * rely on records that others make: GetIntentSender records the senders it creates, IntentSender,
 * TypedArray and Handler look them up by binder, and CancelIntentSender removes them;
 * RegisterReceiver wraps receivers that TRANSACT_unregisterReceiver unwraps; BindService sets up
 * proxy or ignored connections that UnbindService checks.
 */
package com.calvitia.sdk.client.hook.service.am;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.app.RemoteAction;
import android.content.pm.ActivityInfo;
import android.content.pm.IPackageDataObserver;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.ConditionVariable;
import android.os.IInterface;
import android.text.TextUtils;
import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.u406u4c0u4cf.BufferedReader;
import com.calvitia.sdk.u406u4c0u4cf.VirtualActivityManager;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.app.Ref_Activity;
import com.calvitia.sdk.reflect.android.app.Ref_PictureInPictureParams;
import com.calvitia.sdk.reflect.android.content.Ref_IIntentReceiverJB;
import com.calvitia.sdk.reflect.android.content.pm.Ref_ActivityInfo;
import com.calvitia.sdk.reflect.android.content.pm.Ref_ParceledListSlice;
import com.calvitia.sdk.reflect.android.os.Ref_UserHandle;
import com.calvitia.sdk.server.virtualservice.am.IntentSenderData;
import com.calvitia.sdk.utils.ArrayUtils;
import com.calvitia.sdk.utils.ComponentUtils;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import com.calvitia.sdk.servicehook.MethodHandler;
import android.content.IIntentReceiver;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import com.calvitia.sdk.context.systemservice.HostPackageManager;
import com.calvitia.sdk.u406u4c0u4cf.IntentFilter;
import com.calvitia.sdk.jni.Native;
import java.io.File;
import java.util.ArrayList;
import com.calvitia.sdk.handler.ReplaceArgsHandler;
import android.app.Application;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.util.LongSparseArray;
import com.calvitia.sdk.internal.ActivityInfoFilter;
import com.calvitia.sdk.u406u4c0u4cf.InputStream;
import com.calvitia.sdk.manager.VirtualPackageManager;
import com.calvitia.sdk.proxy.ShortcutHandleActivity;
import com.calvitia.sdk.internal.UserIdHelper;
import com.calvitia.sdk.reflect.android.app.Ref_ActivityManager;
import com.calvitia.sdk.utils.BitmapUtils;
import java.util.concurrent.ExecutorService;
import com.calvitia.sdk.context.HiddenIntent;
import com.calvitia.sdk.core.ContentProviderHooks;
import com.calvitia.sdk.reflect.BooleanFieldDef;
import com.calvitia.sdk.reflect.android.app.Ref_IActivityManager;
import com.calvitia.sdk.reflect.android.app.Ref_LoadedApk;
import com.calvitia.sdk.reflect.android.content.Ref_ContentProviderHolderOreo;
import com.calvitia.sdk.reflect.android.content.Ref_IntentFilter;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.WeakHashMap;
import android.app.IServiceConnection;
import android.util.SparseArray;
import com.calvitia.sdk.client.hook.utils.ServiceConnectionProxyInClient;
import com.calvitia.sdk.context.MainPackageEnvironment;
import com.calvitia.sdk.server.virtualservice.am.AppTaskInfo;
import com.calvitia.sdk.servicehook.utils.ServiceConnectionProxy;
import com.calvitia.sdk.gms.GmsUtils;
import java.util.Iterator;
import android.content.pm.ResolveInfo;
import android.view.ViewConfiguration;
import com.calvitia.sdk.core.StringCipher;
import com.calvitia.sdk.proxy.StubService;
import com.calvitia.sdk.utils.ClassTypeUtils;
import android.app.Notification;
import com.calvitia.sdk.client.virtualservice.StubServiceRuntime;
import com.calvitia.sdk.reflect.android.app.Ref_IAppTask;
import com.calvitia.sdk.internal.PendingTarget;
import com.calvitia.sdk.u406u4c0u4cf.InputConnection;
import android.view.View;
import com.calvitia.sdk.application.IntentInterceptor;
import com.calvitia.sdk.compat.ActivityManagerCompat;
import com.calvitia.sdk.compat.BundleCompat;
import com.calvitia.sdk.context.HostActionPolicy;
import com.calvitia.sdk.utils.ContentProviderProxyUtils;
import android.graphics.ImageFormat;
import android.widget.ExpandableListView;
import com.calvitia.sdk.service.PermissionServiceClient;
import java.lang.reflect.InvocationTargetException;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import com.calvitia.sdk.internal.DecoderState;
import com.calvitia.sdk.utils.io.IOUtils;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import com.calvitia.sdk.compat.ParceledListSliceCompat;

/**
 * Holds each handler as a static nested class. A handler rewrites the argument array in place and
 * then either answers from VirtualActivityManager or VirtualPackageManager, or passes the array on
 * through method.invoke or its base class. Handlers keep no shared instance state; they share only
 * the outer static fields and the singletons they call.
 */
public class ActivityManager_MethodHooks {


    // Shared counter state.
    private static int flowState;

    private static int flowSeed = 1;


    /**
     * Suppresses the call and answers null while IntentFilter's configuration reports a forced
     * orientation other than -1. A failure while reading that configuration also gives null.
     */
    public static class Callback extends MethodHandler {
        @Override
        public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
            try {
                if (IntentFilter.getInstance().getConfiguration().getForceOrientation() != -1) {
                    return null;
                }
            } catch (Throwable e) {
                AppLogger.warn(e);
                return null;
            }
            // Reached only when the configured value is -1. Any Throwable from the base
            // MethodHandler is logged and turned into null, so callers never see an exception from
            // this handler.
            try {
                return super.invoke(o, method, objects);
            } catch (Throwable e) {
                AppLogger.warn(e);
            }
            return null;
        }
    }


    /**
     * Adds nothing to MethodHandler: the arguments and the result pass through its default invoke
     * untouched.
     */
    public static class Theme extends MethodHandler {
        @Override
        public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
            return super.invoke(o, method, objects);
        }
    }


    /**
     * Before the call, looks for a PictureInPictureParams argument. The resource icons of its user
     * actions are passed to BufferedReader.convertIconResource together with the virtual client's
     * context and package name.
     */
    public static class AssistContent extends MethodHandler {
        @Override
        public Object invoke(Object o, Method method, Object... objects) throws Throwable {
            // The search starts at index 0. A negative index means there is no
            // PictureInPictureParams argument, and the call goes straight to the base handler.
            int afterIndex = ArrayUtils.indexOfType(objects, Ref_PictureInPictureParams.TYPE, 0);
            if (afterIndex >= 0) {
                VirtualClient.getInst().getVirtualClientPkgName();
                // mUserActions is read by reflection; a null or empty collection skips the loop.
                Collection<RemoteAction> actions = (Collection) Ref_PictureInPictureParams.mUserActions.get(objects[afterIndex]);
                if (!ArrayUtils.isEmpty(actions)) {
                    for (RemoteAction action : actions) {
                        Icon icon = action.getIcon();
                        // A missing icon maps to type 0, which never equals Icon.TYPE_RESOURCE, so
                        // actions without icons are left alone. Bitmap, URI and other icon types
                        // are also left untouched.
                        int type = icon == null ? 0 : icon.getType();
                        if (type == Icon.TYPE_RESOURCE) {
                            BufferedReader.convertIconResource(icon, VirtualClient.getInst().getContext(), VirtualClient.getInst().getVirtualClientPkgName(), false);
                        }
                    }
                }
            }
            // The base result is cast to Boolean and unboxed, so the wrapped method must produce a
            // non-null Boolean. A null result throws NullPointerException, and any other type
            // throws ClassCastException.
            return ((Boolean) super.invoke(o, method, objects)).booleanValue();
        }
    }


    /**
     * Answers without calling the real method: true when the first argument is 0, false for any
     * other value. The first argument must be a non-null Integer, or the cast throws.
     */
    public static class SQLiteDatabase extends MethodHandler {
        @Override
        public Object invoke(Object proxyInst, Method method, Object[] objects) {
            if ((int)objects[0] == 0) {
                return true;
            }
            return false;
        }
    }


    /**
     * Deprecated variant of AssistContent that first checks the calling activity. The token in the
     * first argument is looked up in VirtualActivityManager, and the activity's ActivityInfo is
     * asked through reflection whether it supports picture-in-picture.
     */
    @Deprecated
    public static class VoiceInteractor extends AssistContent{
        @Override
        public Object invoke(Object o, Method method, Object... objects) throws Throwable {
            boolean isPictureInPicture = false;
            try {
                android.app.Activity activity = VirtualActivityManager.getInstance().findActivity(((android.os.IBinder) objects[0]));
                ActivityInfo activityInfo = Ref_Activity.mActivityInfo.get(activity);
                isPictureInPicture = Ref_ActivityInfo.supportsPictureInPicture.invoke(activityInfo);
            } catch (Exception e) {
                // Any exception during the lookup is only logged, which leaves isPictureInPicture
                // false.
                AppLogger.error(e);
            }
            // A supported activity goes through AssistContent's icon rewrite and call. Otherwise
            // the request fails with an IllegalStateException naming the method, and the real
            // method is never reached.
            if (isPictureInPicture) {
                return super.invoke(o, method, objects);
            } else {
                throw new IllegalStateException(method.getName() + ": Current activity does not support picture-in-picture.");
            }
        }
    }


    /**
     * Runs after the real call. The first argument is an out-parameter the call filled in, and its
     * uid is replaced with the uid VirtualActivityManager maps to its pid before the base
     * transformResult sees the result.
     */
    public static class PersistableBundle extends MethodHandler {
        @Override
        public Object transformResult(Object proxyInst, Method method, Object[] objects, final Object obj) throws Throwable {
            // A null first argument is left alone, and the result passes on unchanged.
            if (objects[0] != null) {
                ((ActivityManager.RunningAppProcessInfo) objects[0]).uid = VirtualActivityManager.getInstance().getUidByPid2(((ActivityManager.RunningAppProcessInfo) objects[0]).pid);
            }
            return super.transformResult(proxyInst, method, objects, obj);
        }
    }


    /**
     * Swallows the call: it returns null and never reaches the real method, whatever the arguments
     * are.
     */
    public static class SQLiteClosable extends MethodHandler {
        @Override
        public Object invoke(Object proxyInst, Method method, Object[] objects) throws Throwable {
            return null;
        }
    }


    public static class DatabaseErrorHandler extends MethodHandler {

        @Override
        public Object invoke(Object proxyInst, Method method, Object[] objects) throws Throwable {
            // replaceFirstStringArg and replaceLastZeroIntArg run before the Uri at index 2 is
            // redirected, so the array needs at least three elements. The real call's own result
            // is discarded, and the handler answers null.
            ReplaceArgsHandler.replaceFirstStringArg(objects);
            ReplaceArgsHandler.replaceLastZeroIntArg(objects);
            if (objects[2] != null && objects[2] instanceof android.net.Uri) {
                // redirectUri gets 0 as its first argument and null as its third, and the
                // redirected Uri replaces the original in the array.
                objects[2] = com.calvitia.sdk.helper.IntentRedirector.redirectUri(0, (android.net.Uri) objects[2], null);
            }
            try {
                // The call goes directly through method.invoke, so a service failure arrives as an
                // InvocationTargetException whose cause is the service's exception.
                method.invoke(proxyInst, objects);
                return null;
            } catch (Exception e) {
                // Only a SecurityException cause is examined. If any frame of the caught
                // exception's stack names Intent.migrateExtraStreamToClipData, the failure is
                // dropped and null is returned; every other exception is rethrown unchanged.
                if (e.getCause() != null && e.getCause() instanceof SecurityException) {
                    StackTraceElement[] elements = e.getStackTrace();
                    for (StackTraceElement element : elements) {
                        if (TextUtils.equals(element.getClassName(), android.content.Intent.class.getName())
                                && TextUtils.equals(element.getMethodName(), "migrateExtraStreamToClipData")) {
                            return null;
                        }
                    }
                }
                throw e;
            }
        }
    }


    /**
     * Same icon rewrite as AssistContent, but the base result is returned as is, so void, null or
     * non-Boolean results pass through without a cast.
     */
    public static class Typeface extends MethodHandler {
        @Override
        public Object invoke(Object proxyInst, Method method, Object... objects) throws Throwable {
            int afterIndex = ArrayUtils.indexOfType(objects, Ref_PictureInPictureParams.TYPE, 0);
            if (afterIndex >= 0) {
                VirtualClient.getInst().getVirtualClientPkgName();
                Collection<RemoteAction> actions = (Collection) Ref_PictureInPictureParams.mUserActions.get(objects[afterIndex]);
                if (!ArrayUtils.isEmpty(actions)) {
                    for (RemoteAction action : actions) {
                        Icon icon = action.getIcon();
                        int type = icon == null ? 0 : icon.getType();
                        if (type == Icon.TYPE_RESOURCE) {
                            BufferedReader.convertIconResource(icon, VirtualClient.getInst().getContext(), VirtualClient.getInst().getVirtualClientPkgName(), false);
                        }
                    }
                }
            }
            return super.invoke(proxyInst, method, objects);
        }
    }


    /**
     * Never calls the real method. The four arguments are read by position as package name,
     * keep-state flag, data observer and user id, and VirtualActivityManager.clearUserData
     * supplies the result. The boolean and int casts unbox, so null in either of those slots
     * throws NullPointerException.
     */
    static class TaskStackBuilder extends MethodHandler {
        @Override
        public Object invoke(Object o, Method method, Object... objects) throws Throwable {
            String packageName = (String) objects[0];
            boolean keepState = (boolean) objects[1];
            IPackageDataObserver observer = (IPackageDataObserver) objects[2];
            int userId = (int) objects[3];
            return  VirtualActivityManager.getInstance().clearUserData(packageName, keepState, observer, userId);
        }
    }


    /**
     * Applies replaceFirstStringArg, then sends the call straight to method.invoke instead of
     * through the base handler.
     */
    public static class LoaderManager extends MethodHandler {
        @Override
        public Object invoke(Object proxyInst, Method method, Object[] objects) throws Throwable {
            ReplaceArgsHandler.replaceFirstStringArg(objects);
            return method.invoke(proxyInst, objects);
        }
    }


    /**
     * Unwraps the ParceledListSlice by reflection and sets each element's mPackageName field to
     * the host package name. A null slice returns at once. Any Throwable, including an element
     * that is not an ApplicationExitInfo, is logged and ends the loop, so elements after the
     * failing one keep their original name.
     */
    private static void replacePackageNames(Object parcelableList) {
        if (parcelableList == null)
            return;
        try {
            List<Object> list = (List<Object>) Ref_ParceledListSlice.getList.invoke(parcelableList);
            for (Object obj : list) {
                RefHelper.setObjectField((ApplicationExitInfo) obj, "mPackageName", HostContext.getPackageName());
            }
        } catch (Throwable e) {
            AppLogger.warn(e);
        }
    }


    /**
     * Starts the activity recorded for an intent sender directly from the given context. Only
     * senders VirtualActivityManager knows and whose recorded type is 2 are handled; a null
     * sender, an unknown binder or any other type returns false at once. Every path, including a
     * successful start, returns false.
     */
    private static boolean launchRedirectedActivity(android.content.Context context, Object iIntentSenderObj, android.content.Intent intent, final android.os.IBinder resultTo, String resultWho, int resultCode, android.os.Bundle options, int flagsMask, int flagsValues, final IInterface receiver) {
        if (iIntentSenderObj == null)
            return false;

        if (iIntentSenderObj instanceof IInterface) {
            IntentSenderData targetIntentSender =VirtualActivityManager.getInstance().getIntentSender2(((IInterface) iIntentSenderObj).asBinder());
            if (targetIntentSender == null) {
                return false;
            }

            if (targetIntentSender.type != 2)
                return false;

            if (targetIntentSender.intent != null) {
                // fillIn merges the caller's intent into the recorded one under the recorded
                // fill-in flags, so the stored intent object itself changes.
                targetIntentSender.intent.fillIn(intent, targetIntentSender.flags);
                // Bits selected by flagsMask come from flagsValues, and all other bits keep their
                // recorded value. Example: recorded 0x10000000, mask 0x04000000 and values
                // 0x04000000 give 0x14000000; with a mask of 0 the recorded flags stay as they
                // are.
                int flags = (targetIntentSender.intent.getFlags() & (~flagsMask)) | (flagsValues & flagsMask);
                targetIntentSender.intent.setFlags(flags);
                // FLAG_ACTIVITY_NEW_TASK is added after the merge, so the mask cannot clear it. A
                // context that is not an activity needs this flag to start an activity.
                targetIntentSender.intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(targetIntentSender.intent, options);
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                    if (receiver == null) {
                        return false;
                    }

                    // On API levels above JELLY_BEAN with a receiver, delivery runs on a new
                    // thread while this thread waits on the ConditionVariable for at most 10000
                    // ms. If performReceive blocks or throws, the wait ends at the timeout.
                    final ConditionVariable variable = new ConditionVariable(false);
                    new Thread(() -> notifyReceiver(receiver, targetIntentSender.intent, variable)).start();
                    variable.block(10000L);
                }
            }
        }
        return false;
    }


    /**
     * Delivers the started intent to the receiver with result code 0, no data or extras, not
     * ordered and not sticky, for Ref_UserHandle.myUserId(). variable.open() runs only after
     * performReceive returns normally, so a throwing receiver leaves the waiter to time out.
     */
    private static void notifyReceiver(IInterface receiver, android.content.Intent intent, ConditionVariable variable) {
        Ref_IIntentReceiverJB.performReceive.invoke(receiver, intent, 0, null, null, false, false, Ref_UserHandle.myUserId.invoke());
        variable.open();
    }


    /**
     * Acts only on intent-sender deliveries, only when AndroidVersionCompat.isEmui() holds and
     * isGoogleSearchBoxPackage() is true. In that case the intent's flags are replaced outright
     * with 16 and then 8192 is added, giving 8208 whatever the flags were before. In every other
     * case the intent is untouched.
     */
    private static void applyIntentFlags(boolean isIntentSender, android.content.Intent intent) {
        if (isIntentSender) {
            if (AndroidVersionCompat.isEmui()) {
                if (isGoogleSearchBoxPackage()) {
                    intent.setFlags(16);
                    intent.addFlags(8192);
                }
            }
        }
    }


    /**
     * Compares the virtual client's package name against one fixed name. equals is called on the
     * constant, so a null client name gives false instead of throwing.
     */
    private static boolean isGoogleSearchBoxPackage() {
        return "com.google.android.googlequicksearchbox".equals(VirtualClient.getInst().getVirtualClientPkgName());
    }

    private static int counterState;

    private static int counter = 1;


    /**
     * Adds nothing over AliasTargetHook; the call goes to its invoke with the same arguments.
     */
    public static class AliasHook extends AliasTargetHook {
        @Override
        public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
            return super.invoke(proxy, method, args);
        }
    }


    /**
     * Answers from VirtualActivityManager's token records when it knows the activity. Only a null
     * answer there falls back to the real service, with the arguments unchanged.
     */
    public static class GetActivityClassForToken extends ReplaceArgsHandler {

        @Override
        public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
            android.os.IBinder token = (android.os.IBinder) args[0];
            android.content.ComponentName result = VirtualActivityManager.getInstance().getActivityClassForToken2(token);
            if (result != null) {
                return result;
            }
            return method.invoke(proxy, args);
        }
    }


    /**
     * Rewrites a broadcast before it reaches the real service. The intent is copied, badge counts
     * are forwarded, and shortcut, cloud-messaging RECEIVE, media-scan and explicit-component
     * intents are rewritten. Several arguments are cleared or forced along the way.
     */
    public static class BroadcastIntent extends ReplaceArgsHandler {
        private static int branchCounter;
        private static int branchToggle = 1;

        /**
         * Used for shortcut uninstall broadcasts. When the shortcut's target intent resolves on
         * the host package manager, it is replaced by an intent to ShortcutHandleActivity in the
         * host package that carries the target as a URI string under _calvitia_uri_. A missing or
         * unresolved target leaves the broadcast as it was.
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
                ((BroadcastIntent) null).superHashCode();
            }
        }

        /**
         * Used for shortcut install broadcasts. The target intent is wrapped in a forward intent
         * addressed to the host package with SHORTCUT_FORWARD_ACTION, carrying the raw intent, its
         * URI form and the current user id, and this wrapper replaces EXTRA_SHORTCUT_INTENT. A
         * target that does not resolve on the host package manager, or a broadcast without a
         * target, is returned unchanged.
         */
        private android.content.Intent wrapShortcutIntent(android.content.Intent target) {
            android.content.Intent rawIntent = (android.content.Intent) target.getParcelableExtra("android.intent.extra.shortcut.INTENT");
            if (rawIntent != null) {
                int step = branchToggle + 105;
                branchCounter = step % 128;
                android.content.ComponentName proxyComponentName = rawIntent.resolveActivity(HostContext.getApplicationContext().getPackageManager());
                if (step % 2 != 0) {
                    // opaque branch: always throws
                    Object[] none = null;
                    int length = none.length;
                }
                if (proxyComponentName == null) {
                    return target;
                }
                String pkgName = proxyComponentName.getPackageName();
                android.content.Intent proxyIntent = new android.content.Intent();
                proxyIntent.addCategory("android.intent.category.DEFAULT");
                proxyIntent.setAction(com.calvitia.sdk.proxy.ShortcutForwardActivity.SHORTCUT_FORWARD_ACTION);
                proxyIntent.setPackage(HostContext.getPackageName());
                proxyIntent.putExtra("_calvitia_intent_", rawIntent);
                proxyIntent.putExtra("_calvitia_uri_", rawIntent.toUri(0));
                proxyIntent.putExtra("_calvitia_user_id_", UserIdHelper.getCurrentUserId());
                target.removeExtra("android.intent.extra.shortcut.INTENT");
                target.putExtra("android.intent.extra.shortcut.INTENT", proxyIntent);
                android.content.Intent.ShortcutIconResource resource = (android.content.Intent.ShortcutIconResource) target.getParcelableExtra("android.intent.extra.shortcut.ICON_RESOURCE");
                // An icon resource from any package other than the host is replaced. The drawable
                // is looked up by resourceName in the resolved target package's resources through
                // VirtualClient, turned into a Bitmap, and put as the ICON extra in place of
                // ICON_RESOURCE.
                boolean pluginIcon = resource != null && !TextUtils.equals(resource.packageName, HostContext.getPackageName());
                if (pluginIcon) {
                    try {
                        android.content.res.Resources resources = VirtualClient.getInst().getResources(pkgName);
                        int iconId = resources.getIdentifier(resource.resourceName, "drawable", pkgName);
                        // getIdentifier returns 0 when no drawable of that name exists, and then
                        // the resource extra is kept. A null bitmap also keeps it, and any
                        // exception is logged with the extra left unchanged.
                        if (iconId > 0) {
                            int step2 = branchCounter + 59;
                            branchToggle = step2 % 128;
                            int parity2 = step2 % 2;
                            android.graphics.drawable.Drawable drawable = resources.getDrawable(iconId);
                            Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable);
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
    

        /**
         * Offset added to every fixed position in invoke. With 0, the intent is at index 1, its
         * resolved type at 2 and the cleared slot at 7.
         */
        protected int argOffset = 0;

        @Override
        public Object invoke(Object proxy, Method method, Object... srcArgs) throws Throwable {
            // Positions follow from argOffset. With 0, the intent is at 1 and the other slot at 7;
            // an offset of 1 would move them to 2 and 8.
            int isO = argOffset + 1;
            int isMultiDex = argOffset + 7;
            // The first Boolean argument is used as the intent-sender switch for applyIntentFlags.
            // The array must contain one; otherwise the index is -1 and the later access throws.
            int pos = ArrayUtils.indexOfType(srcArgs, Boolean.class);
            // Works on a copy, so the caller's Intent object never changes. The resolved type from
            // the next slot is folded into the copy.
            Intent intent = new Intent((Intent) srcArgs[isO]);
            String resolvedType = (String) srcArgs[isO + 1];
            intent.setDataAndType(intent.getData(), resolvedType);
            updateBadgeCount(intent);
            Intent newIntent = rewriteIntent(intent);
            // rewriteIntent returns null when shortcut creation is not allowed. The broadcast is
            // then dropped and 0 returned without calling the service.
            if (newIntent == null) {
                return 0;
            }
            ActivityManager_MethodHooks.applyIntentFlags((Boolean) srcArgs[pos], newIntent);
            srcArgs[isO] = newIntent;


            // On Android 10 and later, a cloud-messaging RECEIVE broadcast has its first Bundle
            // argument set to null. The action is read from the copied intent, not from the
            // rewritten one.
            if (AndroidVersionCompat.isAndroid10OrLater()) {
                pos = ArrayUtils.indexOfType(srcArgs, android.os.Bundle.class);
                if (pos >= 0) {
                    if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
                        srcArgs[pos] = null;
                        AppLogger.error("handle for com.google.android.c2dm.intent.RECEIVE");
                    }
                }
            }

            // The slot at argOffset + 7 is cleared only when it holds a String or String[]. Any
            // other value, including null, stays.
            if (srcArgs[isMultiDex] instanceof String || srcArgs[isMultiDex] instanceof String[]) {
                srcArgs[isMultiDex] = null;
            }


            // The first Boolean is found again and set to false unless isGoogleSearchBoxPackage()
            // is true. On Android 14 and later this happens only when no IIntentReceiver argument
            // is present; on earlier versions it happens in every call that gets this far.
            pos = ArrayUtils.indexOfType(srcArgs, Boolean.class);
            if (!isGoogleSearchBoxPackage()) {
                if (AndroidVersionCompat.isAndroid14OrLater()) {
                    int index = ArrayUtils.indexOfType(srcArgs, IIntentReceiver.class);
                    if (index == -1) {
                        srcArgs[pos] = false;
                    }
                } else {
                    srcArgs[pos] = false;
                }
            }

            replaceLastZeroIntArg(srcArgs);
            // Any Throwable from the real call is logged and 0 returned, so the caller never sees
            // a broadcast failure.
            try {
                return method.invoke(proxy, srcArgs);
            } catch (Throwable e) {
                AppLogger.warn(e);
            }
            return 0;
        }

        /**
         * Returns true for every client except the one fixed package. For that package it returns
         * true unless the intent's action equals one fixed action string.
         */
        private boolean shouldSkipIntent(Intent intent) {
            if (!"com.google.android.googlequicksearchbox".equals(VirtualClient.getInst().getVirtualClientPkgName())) {
                return true;
            }
            return !"com.google.apps.tiktok.account.api.controller.REQUIREMENT_STATE_CHANGED".equals(intent.getAction());
        }

        // Forwards launcher badge counts to the Huawei launcher provider.
        private void updateBadgeCount(Intent intent) {
            try {
                // Does nothing unless the client package is available in VirtualPackageManager.
                // Each of the four known badge actions is mapped to the extra that carries its
                // count; any other action, or a matching action without its extra, returns early.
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
                // The extra is read as text and later parsed with Integer.parseInt. "7" gives 7
                // and an empty string gives 0, while non-numeric text throws
                // NumberFormatException, which the catch below only logs.
                String mcount = intent.getExtras().get(key).toString();
                int count;
                // The host package's launch activity class is sent with the count. A missing
                // launch intent throws NullPointerException, which is also caught and logged.
                String className = HostPackageManager.getInstance().getLaunchIntent(HostContext.getPackageName()).getComponent().getClassName();
                android.os.Bundle bundle = new android.os.Bundle();
                bundle.putString("package", HostContext.getPackageName());
                bundle.putString("class", className);
                if (!TextUtils.isEmpty(mcount)) {
                    count = Integer.parseInt(mcount);
                } else {
                    count = 0;
                }
                bundle.putInt("badgenumber", count);
                // The bundle is sent through ContentResolver.call with the method name
                // change_badge. A missing provider surfaces as an exception that is logged.
                HostContext.getApplicationContext().getContentResolver().call(android.net.Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bundle);
            } catch (Throwable e) {
                AppLogger.error(e);
            }
        }


        /**
         * Chooses a rewrite by action. Shortcut installs are wrapped or dropped, uninstalls are
         * redirected, cloud-messaging RECEIVE and explicit receivers may first trigger a provider
         * request for their process, and media scans get a mapped file path. Everything else goes
         * through IntentRedirector.redirectIntent for the current user.
         */
        protected Intent rewriteIntent(Intent intent) {
            String action = intent.getAction();
            if ("android.intent.action.CREATE_SHORTCUT".equals(action)
                    || "com.android.launcher.action.INSTALL_SHORTCUT".equals(action)
                    || "com.aliyun.homeshell.action.INSTALL_SHORTCUT".equals(action)) {
                Intent shortcutIntent = null;
                // Null is returned when the package configuration forbids shortcut creation, which
                // makes invoke drop the broadcast.
                if (IntentFilter.getInstance().getPackageConfiguration().getAllowCreateShortcut()) {
                    shortcutIntent = wrapShortcutIntent(intent);
                }
                return shortcutIntent;
            }
            if ("com.android.launcher.action.UNINSTALL_SHORTCUT".equals(action)
                    || "com.aliyun.homeshell.action.UNINSTALL_SHORTCUT".equals(action)) {
                redirectShortcutToProxy(intent);
                // Uninstall intents are changed in place and returned without passing through
                // redirectIntent.
                return intent;
            }
            if ("com.google.android.c2dm.intent.RECEIVE".equals(action)) {
                if (intent.getPackage() != null) {
                    try {
                        // When no running process matches the target package name under the client
                        // uid, a ProviderInfo with an empty authority and the target's package and
                        // process names is passed to acquireProviderClient3. A failure is logged,
                        // and the redirect still happens.
                        ProviderInfo providerInfo = new ProviderInfo();
                        if (getRunningAppProcess(intent.getPackage(), VirtualClient.getInst().getVirtualClientUid()) == null) {
                            providerInfo.applicationInfo = com.calvitia.sdk.manager.VirtualPackageManager.getInstance().getApplicationInfo4(intent.getPackage(), 0);
                            providerInfo.packageName = intent.getPackage();
                            providerInfo.processName = intent.getPackage();
                            providerInfo.authority = "";
                            VirtualActivityManager.getInstance().acquireProviderClient3(UserIdHelper.getCurrentUserId(), providerInfo);
                        }
                    } catch (Exception e) {
                        AppLogger.warn(e);
                    }
                    Intent receiverIntent = com.calvitia.sdk.helper.IntentRedirector.redirectIntent(intent, UserIdHelper.getCurrentUserId());
                    // The redirected intent is addressed to the host package name that
                    // VirtualPackageManager maps the target package to. A RECEIVE intent without a
                    // package skips this branch and falls through to the generic redirect.
                    receiverIntent.setPackage(com.calvitia.sdk.manager.VirtualPackageManager.getInstance().getHostPackageName(intent.getPackage()));
                    return receiverIntent;
                }
            }
            if ("android.intent.action.MEDIA_SCANNER_SCAN_FILE".equals(action)) {
                return resolveFileUri(intent);
            }
            // For an explicit receiver known to VirtualPackageManager, the same provider request
            // is made when its process is not running under the client uid and is not the current
            // client process.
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
                                    VirtualActivityManager.getInstance().acquireProviderClient3(UserIdHelper.getCurrentUserId(), providerInfo);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    AppLogger.warn(e);
                }
            }
            return com.calvitia.sdk.helper.IntentRedirector.redirectIntent(intent, UserIdHelper.getCurrentUserId());
        }

        /**
         * Returns a new list copied from the host ActivityManager's running processes, so callers
         * may modify it.
         */
        public List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() {
            ActivityManager localActivityManager = (ActivityManager) HostContext.getApplicationContext().
                    getSystemService("activity");
            return new ArrayList<>(localActivityManager.getRunningAppProcesses());
        }

        /**
         * Returns the first entry whose process name equals processName and whose uid equals uid.
         * Entries with the right name but another uid are skipped, and null means no match.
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


        /**
         * Only file: URIs with a path are touched: the path is mapped through Native.a, and if the
         * mapped file exists it becomes the new file URI. A null intent gives null, while other
         * schemes, missing data or a missing mapped file leave the intent as it was.
         */
        private Intent resolveFileUri(Intent intent) {
            if (intent == null) {
                return null;
            }
            android.net.Uri data = intent.getData();
            if (data == null) {
                return intent;
            }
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
            data = android.net.Uri.fromFile(file);
            intent.setData(data);
            return intent;
        }
    }

    private static int branchCounter;

    private static int branchToggle = 1;


    /**
     * Stops a service by token. A service VirtualPackageManager does not know reaches the real
     * method only for allowed packages; otherwise the answer is FALSE. For a known service, its
     * stub process is obtained with initProcess2, and a stop request built by createBinderIntent
     * with the start id and token is broadcast through VirtualActivityManager; TRUE means that
     * request was sent.
     */
    public static class StopServiceToken extends ReplaceArgsHandler {
        private static int branchCounter;
        private static int branchToggle = 1;

        @Override
        public Object invoke(Object receiver, Method method, Object... args) throws Throwable {
            android.content.ComponentName componentName;
            android.os.IBinder token;
            int startId;
            ServiceInfo serviceInfo;
            try {
                // The three arguments are read by position as component, token and start id. A
                // cast failure or a null start id is caught, logged and answered with FALSE.
                componentName = (android.content.ComponentName) args[0];
                token = (android.os.IBinder) args[1];
                startId = (Integer) args[2];
                serviceInfo = VirtualPackageManager.getInstance().getServiceInfo2(componentName, 0);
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
                appProcessId = VirtualActivityManager.getInstance().initProcess2(serviceInfo.packageName, serviceInfo.processName);
            } catch (Exception e) {
                AppLogger.error(e);
                return Boolean.FALSE;
            }
            if (parity != 0) {
                // opaque branch: always throws
                int junk = 19 / 0;
            }
            try {
                // A result of -1 from initProcess2 means no stub process could be obtained, and
                // the stop is reported as FALSE.
                if (appProcessId == -1) {
                    AppLogger.error("failed to initProcess when stopServiceToken");
                    return Boolean.FALSE;
                }
                android.content.Intent stopIntent = com.calvitia.sdk.proxy.Activity.createBinderIntent(appProcessId, serviceInfo, componentName, 0, startId, token);
                VirtualActivityManager.getInstance().sendBroadcast5(stopIntent);
                return Boolean.TRUE;
            } catch (Exception e) {
                AppLogger.error(e);
                return Boolean.FALSE;
            }
        }
    }


    /**
     * Behaves as BroadcastIntent; its constructor only resets the outer class's static
     * branchCounter to 1.
     */
    public static class ExtendedShortcutIntentHook extends ActivityManager_MethodHooks.BroadcastIntent {
        public ExtendedShortcutIntentHook() {
            ActivityManager_MethodHooks.branchCounter = 1;
        }
    }


    /**
     * Fills in a missing label and icon from the client's manifest data before the task
     * description reaches the service. The real call is made by applyTaskDescription, possibly on
     * a pool thread, while invoke itself returns null at once.
     */
    public static class SetTaskDescription extends ReplaceArgsHandler {
        private static int branchCounter;
        private static int branchToggle = 1;
        /**
         * Created lazily by getExecutor, one pool per handler instance.
         */
        private ExecutorService executor;

        @Override
        public Object invoke(Object receiver, Method method, Object... args) throws Throwable {
            int step = branchToggle + 109;
            branchCounter = step % 128;
            int parity = step % 2;
            try {
                android.os.IBinder binder = (android.os.IBinder) args[0];
                ActivityManager.TaskDescription taskDescription = (ActivityManager.TaskDescription) args[1];
                // The icon is read before any thread hop, so the later check sees what the app
                // supplied. A null TaskDescription throws here; the exception is logged and the
                // real method is never called.
                Bitmap rawIcon = taskDescription.getIcon();
                ActivityInfo activityInfo = VirtualActivityManager.getInstance().getActivityInfoForToken2(binder);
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
         * Runs the task inline unless the application's preloaded-drawable array can be reached
         * and its first element is of a class other than android.util.LongSparseArray; only then
         * does the task go to the executor. A null application, a null or empty array, a
         * reflection failure or a rejected execute all fall back to running inline.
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
                android.content.res.Resources resources = context.getResources();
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
         * Creates the pool with InputStream.newCpuPool() on first use. The null check is repeated
         * inside synchronized (this) before the pool is created.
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
         * Fills the label only when the app left it null. It first tries the activity's label,
         * unless ActivityInfoFilter.shouldSkip rejects the activity, and then the application
         * label if the result is still empty. Each failing step is logged and ends only its own
         * section, so a label failure still lets the icon step run.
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
                // The icon is filled only when the app supplied none. The activity icon is used
                // unless the activity is filtered, otherwise the application icon, and either is
                // turned into a Bitmap. Android 11 and later set an Icon through the API 30
                // setter, while older versions set the Bitmap directly.
                if (rawIcon == null) {
                    iconSection:
                    {
                        android.graphics.drawable.Drawable iconDrawable;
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
            // With a null application, both sections are skipped and the description reaches the
            // real call unchanged. Exceptions from the real call are printed, not rethrown,
            // because invoke may already have returned to its caller.
            args[1] = taskDescription;
            try {
                method.invoke(receiver, args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private static int branchState;

    private static int branchSeed = 1;


    /**
     * Sets argIndex to 1, so ArgIndexHook rewrites the string at the second argument position.
     */
    public static class SecondArgIndexHook extends ArgIndexHook {
        public SecondArgIndexHook() {
            argIndex = 1;
        }
    }


    /**
     * Forwards to BaseCallHook and returns its result unchanged.
     */
    public static class BINDER_DIED extends BaseCallHook {

        @Override
        public Object invoke(Object receiver, Method method, Object... args) throws Throwable {
            Object object = super.invoke(receiver, method, args);
            return object;
        }
    }


    /**
     * Never calls the real method. The first two Integer arguments, together with the client's
     * package name, go to VirtualActivityManager.getServices2; null in either slot fails the
     * unboxing.
     */
    public static class TRANSACT_getServices2 extends ReplaceArgsHandler {

        @Override
        public Object invoke(Object receiver, Method method, Object... args) throws Throwable {
            int pid = (Integer) args[0];
            int flags = (Integer) args[1];
            return VirtualActivityManager.getInstance()
                    .getServices2(VirtualClient.getInst()
                            .getVirtualClientPkgName(), pid, flags);
        }
    }


    /**
     * Answers with the package VirtualActivityManager records for the token. Only an unknown
     * token, which gives null, falls back to the base handler.
     */
    public static class TRANSACT_isUserActionService extends ReplaceArgsHandler {

        @Override
        public Object invoke(Object receiver, Method method, Object... args) throws Throwable {
            android.os.IBinder token = (android.os.IBinder) args[0];
            String packageName = VirtualActivityManager.getInstance().getPackageForToken2(token);
            if (packageName == null) {
                return super.invoke(receiver, method, args);
            } else {
                return packageName;
            }
        }
    }


    /**
     * Resolves a content provider for the client. Host and module authorities pass straight
     * through. Authorities that no installed virtual package provides go to the real service, and
     * the returned provider is wrapped by ContentProviderHooks. For virtual providers, the stub
     * process is started, the authority is rewritten to the stub's, and the holder is filled with
     * the virtual ProviderInfo and a hooked client.
     */
    public static class TRANSACT_getContentProvider extends ReplaceArgsHandler {

        /**
         * The authority is read at index 2 on Android 10 and later and at index 1 before. On
         * Android 10 and later, a String in the slot just below it is replaced with the host
         * package.
         */
        public int getRetryIndex() {
            if (AndroidVersionCompat.isAndroid10OrLater()) {
                return 2;
            }
            return 1;
        }

        @Override
        public Object invoke(Object receiver, Method method, Object... args) throws Throwable {
            String auth = (String) args[getRetryIndex()];
            // The check uses contains, not equals, so any authority that has the host authority as
            // a substring takes this path.
            if (auth.contains(com.calvitia.sdk.proxy.ActionBar.hostAuthority())) {
                replaceLastZeroIntArg(args);
                return method.invoke(receiver, args);
            }
            // 如果为Module自己的ContentProvider，则直接调用
            if (auth.equals(com.calvitia.sdk.u406u4c0u4cf.DataInput.getAuthority(HostContext.getApplicationContext()))) {
                replaceLastZeroIntArg(args);

                return method.invoke(receiver, args);
            }


            if (AndroidVersionCompat.isAndroid10OrLater() && args[getRetryIndex() - 1] instanceof String) {
                args[getRetryIndex() - 1] = HostContext.getPackageName();
            }

            int userId = UserIdHelper.getCurrentUserId();

            ProviderInfo providerInfo = VirtualPackageManager.getInstance()
                    .resolveContentProvider3(auth, 0);
            // A virtual provider that is disabled answers null without any call.
            if (providerInfo != null && !providerInfo.enabled) {
                return null;
            }
            if (providerInfo == null || !VirtualPackageManager.getInstance().isPackageInstalled3(providerInfo.packageName)) {
                // Authorities listed in the configuration's disabled host authorities answer null.
                // This check applies only to providers outside the installed virtual packages.
                if (IntentFilter.getInstance()
                        .getConfiguration()
                        .getDisableHostProviderAuthorities()
                        .contains(auth)) {
                    return null;
                }

                replaceLastZeroIntArg(args);

                Object providerHolder = method.invoke(receiver, args);
                if (providerHolder != null) {
                    IInterface provider = Ref_ContentProviderHolderOreo.provider.get(providerHolder);
                    ProviderInfo info = Ref_ContentProviderHolderOreo.info.get(providerHolder);
                    if (provider != null) {
                        // The host provider is wrapped with the flag true and the authority the
                        // holder reports. A null provider is written back as null.
                        provider = ContentProviderHooks.getHookedService(true, info.authority, provider);
                    }
                    Ref_ContentProviderHolderOreo.provider.set(providerHolder, provider);
                    return providerHolder;
                }
                return null;
            }

            // initProcess2 returns -1 when no stub process is available, and the provider lookup
            // then fails with null.
            int appPid = VirtualActivityManager.getInstance().initProcess2(providerInfo.packageName, providerInfo.processName);
            if (appPid == -1) {
                AppLogger.error("failed to initProcess for provider: " + auth);
                return null;
            }

            // The real service is asked for the stub authority built from the process id and
            // package, not for the app's authority.
            args[getRetryIndex()] = com.calvitia.sdk.proxy.ActionBar.authorityFor(appPid, providerInfo.packageName);

            replaceLastZeroIntArg(args);

            Object providerHolder = method.invoke(receiver, args);
            if (providerHolder == null) {
                return null;
            }
            // stays true while the holder carries no provider yet
            boolean waitingForProvider = true;
            IInterface provider = Ref_ContentProviderHolderOreo.provider.get(providerHolder);
            // When the real holder already carries a provider, that provider is replaced by the
            // client VirtualActivityManager acquires for the virtual ProviderInfo, wrapped with
            // the flag false and the original authority. Example: a holder with a provider but a
            // failed acquire gives null, while a holder without a provider is returned with only
            // its info replaced.
            if (provider != null) {
                provider = VirtualActivityManager.getInstance().acquireProviderClient3(userId, providerInfo);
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


        /**
         * Reads the waitProcessStart flag through Ref_IActivityManager's field definition when
         * that field exists. A null holder or a missing field gives false.
         */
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



    /**
     * Registers a dynamic receiver both with VirtualActivityManager and with the real service. The
     * index fields give the argument positions of the receiver, filter, result slot, user id and
     * flags, and subclasses move them for other signatures.
     */
    public static class RegisterReceiver extends ReplaceArgsHandler {
        int receiverIndex = 2;
        int filterIndex = 3;
        int resultIndex = 4;
        int userIdIndex = 5;
        int flagsIndex = 6;

        /**
         * Records the registration with VirtualActivityManager under the client's package and
         * process name, using a copy of the filter. Filters tagged with the static-receiver
         * category are not recorded. A receiver already wrapped in IIntentReceiverProxy is
         * unwrapped, so the record holds the app's own receiver. Any failure, such as a null
         * filter or a null id being unboxed, is only logged.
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
                if (receiver1 instanceof IIntentReceiverProxy) {
                    receiver1 = (IIntentReceiver) ((IIntentReceiverProxy) receiver1).wrapped;
                }
                int uId = (int) args[userIdIndex];
                int flags = (int) args[flagsIndex];
                VirtualActivityManager.getInstance().registerReceiver4(pkgName, pName, receiver1, intentFilter, uId, flags);
            } catch (Throwable e) {
                AppLogger.error(receiver + "." + method.getName() + "(" + Arrays.toString(args) + ") error -> " + e.getMessage());
            }

        }

        /**
         * Maps a receiver's binder to its proxy, so registering the same receiver again reuses one
         * proxy. Weak keys let entries go when the binder is collected, and the death recipient
         * removes them when the remote side dies. Access is synchronized on the map.
         */
        private final WeakHashMap<android.os.IBinder, IIntentReceiver> receiverCache = new WeakHashMap<>();

        @Override
        public Object invoke(Object receiver, Method method, Object... args) throws Throwable {

            // The virtual record is made before any argument is rewritten, so it sees the caller's
            // original filter and receiver.
            handleReceiverRegistration(receiver, method, args);

            replaceFirstStringArg(args);
            replaceZeroIntArg(args);
            // The slot at resultIndex is cleared before any real call.
            args[resultIndex] = null;
            android.content.IntentFilter filter = (android.content.IntentFilter) args[filterIndex];
            if (filter == null) {
                return method.invoke(receiver, args);
            }

            filter = new android.content.IntentFilter(filter);
            // A static-receiver filter loses only its marker category and is registered as is,
            // with no HiddenIntent rewrite and no proxy.
            if (filter.hasCategory("_calvitia_static_receiver_")) {
                Ref_IntentFilter.mCategories.get(filter)
                        .remove("_calvitia_static_receiver_");
                args[filterIndex] = filter;
                return method.invoke(receiver, args);
            }
            // HiddenIntent.remove works on the copy, so the caller's filter object keeps its
            // actions.
            HiddenIntent.remove(filter);
            args[filterIndex] = filter;
            if (args.length > receiverIndex && args[receiverIndex] instanceof IIntentReceiver) {
                IInterface receiverInvoke = (IInterface) args[receiverIndex];
                if (!(receiverInvoke instanceof IIntentReceiverProxy)) {
                    android.os.IBinder binder = receiverInvoke.asBinder();
                    if (binder != null) {
                        // linkToDeath throws RemoteException if the binder is already dead, and
                        // that exception propagates out of invoke. Each registration adds its own
                        // death recipient.
                        binder.linkToDeath(new android.os.IBinder.DeathRecipient() {
                            @Override
                            public void binderDied() {
                                binder.unlinkToDeath(this, 0);
                                synchronized (receiverCache) {
                                    receiverCache.remove(binder);
                                }
                            }
                        }, 0);
                        IIntentReceiver proxy;
                        synchronized (receiverCache) {
                            proxy = receiverCache.get(binder);
                            if (proxy == null) {
                                proxy = new IIntentReceiverProxy(receiverInvoke, filter);
                                receiverCache.put(binder, proxy);
                            }
                        }
                        // The proxy replaces the argument only when the receiver yields a
                        // dispatcher reference; in that case the dispatcher's mIIntentReceiver is
                        // pointed at the proxy first. Otherwise the original argument is kept,
                        // although the proxy stays cached.
                        WeakReference dispatcherRef = Ref_LoadedApk.ReceiverDispatcher.InnerReceiver.mDispatcher.get(receiverInvoke);
                        if (dispatcherRef != null) {
                            Ref_LoadedApk.ReceiverDispatcher.mIIntentReceiver.set(dispatcherRef.get(), proxy);
                            args[receiverIndex] = proxy;
                        }
                    }
                }
            }

            android.content.Intent stickyIntent = (android.content.Intent) method.invoke(receiver, args);
            if (stickyIntent != null) {
                // A returned sticky intent goes through HiddenIntent.restore for the current user
                // before the caller sees it; null means no sticky match.
                stickyIntent = HiddenIntent.restore(UserIdHelper.getCurrentUserId(), stickyIntent);
            }
            return stickyIntent;
        }

        /**
         * Sits between the real service and the app's receiver. For each delivery, hidden intent
         * data is restored, intent-sender flags are applied and the client's class loader is set
         * before the wrapped receiver's performReceive is called by reflection.
         */
        public static class IIntentReceiverProxy extends IIntentReceiver.Stub {
            /**
             * The app's own receiver; handleReceiverRegistration and TRANSACT_unregisterReceiver
             * read this field to unwrap the proxy.
             */
            IInterface wrapped;
            android.content.IntentFilter filter;

            IIntentReceiverProxy(IInterface wrapped, android.content.IntentFilter filter) {
                this.wrapped = wrapped;
                this.filter = filter;
            }

            @Override
            public void performReceive(android.content.Intent intent, int resultCode, String data, android.os.Bundle extras,
                                       boolean ordered, boolean sticky, int sendingUser) {
                intent = HiddenIntent.restore(UserIdHelper.getCurrentUserId(), intent);
                // The ordered flag is passed as the intent-sender switch of applyIntentFlags.
                applyIntentFlags(ordered, intent);
                ComponentUtils.setIntentClassLoader(intent, VirtualClient.getInst().getClassLoader());

                // Before Android 14, the seven-argument signature is used. From 14 on, the wrapped
                // receiver is called with the ten-parameter signature, passing false, sendingUser,
                // -1 and null in the added positions.
                if (!AndroidVersionCompat.isAndroid14OrLater()) {
                    Ref_IIntentReceiverJB.performReceive.invoke(wrapped, intent, resultCode, data, extras, ordered, sticky, sendingUser);
                    return;
                }
                RefHelper.callMethodNotAuto(wrapped, "performReceive",
                        new Class[]{android.content.Intent.class, int.class, String.class, android.os.Bundle.class, boolean.class, boolean.class,
                                boolean.class, int.class, int.class, String.class},
                        intent, resultCode, data, extras, ordered, sticky, false,
                        sendingUser, -1, null);
            }

            /**
             * Older six-argument form; it delivers with sendingUser 0.
             */
            public void performReceive(android.content.Intent intent, int resultCode, String data, android.os.Bundle extras,
                                       boolean ordered, boolean sticky) {
                performReceive(intent, resultCode, data, extras, ordered, sticky, 0);
            }

        }
    }


    /**
     * Reuses RegisterReceiver with positions shifted for a longer argument list: two extra leading
     * arguments on Android 12 and later, one before. Example: on Android 12 the receiver is read
     * at index 4 and the filter at 5.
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


    /**
     * Drops VirtualActivityManager's record for the receiver, unwrapping an IIntentReceiverProxy
     * first. The real method then runs with the original arguments, so the real side unregisters
     * the proxy it holds. A failed record removal is logged, and the real call still happens.
     */
    public static class TRANSACT_unregisterReceiver extends ReplaceArgsHandler {
        @Override
        public Object invoke(Object receiver, Method method, Object... args) throws Throwable {
            try {
                IIntentReceiver intentReceiver = (IIntentReceiver) args[0];
                if (intentReceiver instanceof RegisterReceiver.IIntentReceiverProxy) {
                    intentReceiver = (IIntentReceiver) ((RegisterReceiver.IIntentReceiverProxy) intentReceiver).wrapped;
                }
                VirtualActivityManager.getInstance().unregisterReceiver4(intentReceiver);
            } catch (Throwable throwable) {
                AppLogger.error(receiver + "." + method.getName() + "(" + Arrays.toString(args) + ") error -> " + throwable.getMessage());
                return method.invoke(receiver, args);
            }
            return method.invoke(receiver, args);
        }
    }

    // The round/turn counters only feed parity checks; some of the branches they pick always throw.
    private static int round;


    /**
     * Peeks at a bound service. Host components go to the real method. A service
     * VirtualPackageManager resolves has its intent replaced by a binder intent for the client's
     * stub id. An unresolved explicit component reaches the real method only for allowed packages,
     * and anything else is answered with null.
     */
    public static class PeekService extends ReplaceArgsHandler {
        private static int round;
        private static int turn = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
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
            // Resolution uses a copy of the intent with the resolved type folded in. The caller's
            // intent object is not changed, although args[0] is replaced when a virtual service is
            // found.
            intent.setDataAndType(intent.getData(), resolvedType);
            ServiceInfo serviceInfo = com.calvitia.sdk.manager.VirtualPackageManager.getInstance().resolveServiceInfo(intent, userId);
            if (serviceInfo != null) {
                args[0] = com.calvitia.sdk.proxy.Activity.createBinderIntent(VirtualClient.getInst().getVirtualClientStubId(),
                        serviceInfo, new android.content.ComponentName(serviceInfo.packageName, serviceInfo.name), userId, 0, null);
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
                if (!allowed) {
                    return null;
                }
                return method.invoke(who, args);
            }
            return null;
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }


    /**
     * Filters and rewrites the host's running-process list for the client. Before the client is
     * initialised, the real result is returned untouched. The method is synchronized on the
     * handler instance, so concurrent calls run one at a time.
     */
    public static class GetRunningAppProcesses extends ReplaceArgsHandler {
        private static int round;
        private static int turn = 1;

        @Override
        public synchronized Object invoke(Object who, Method method, Object... args) throws Throwable {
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
            // Works on a copy, so removing entries does not touch the list the service returned.
            List<ActivityManager.RunningAppProcessInfo> processesCopy = new ArrayList<>(processes);
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = processesCopy.iterator();
            int virtualClientUid = VirtualClient.getInst().getVirtualClientUid();
            boolean privileged = GmsUtils.isGmsPackage(VirtualClient.getInst().getVirtualClientPkgName());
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
                    // Entries whose uid differs from the host uid are skipped without being
                    // removed, so they stay in the returned list as the system reported them.
                    processInfo = iterator.next();
                    if (processInfo.uid != HostContext.getUid()) {
                        continue;
                    }
                }
                // A virtual app process with no packages is removed. Otherwise it is shown only to
                // a client that GmsUtils.isGmsPackage accepts or whose uid equals the process's
                // mapped uid; its process name, package list and uid are then replaced and its
                // importance reason cleared. Example: client uid 10005 sees a process mapped to
                // 10005 but not one mapped to 10006.
                if (VirtualActivityManager.getInstance().isAppPid2(processInfo.pid)) {
                    List pkgList = VirtualActivityManager.getInstance().getProcessPkgList2(processInfo.pid);
                    if (pkgList.isEmpty()) {
                        iterator.remove();
                    } else {
                        int appUid = VirtualActivityManager.getInstance().getUidByPid2(processInfo.pid);
                        if (privileged || virtualClientUid == appUid) {
                            String processName = VirtualActivityManager.getInstance().getAppProcessName2(processInfo.pid);
                            if (processName != null) {
                                processInfo.importanceReasonCode = 0;
                                processInfo.importanceReasonPid = 0;
                                processInfo.importanceReasonComponent = null;
                                processInfo.processName = processName;
                            }
                            processInfo.pkgList = (String[]) pkgList.toArray(new String[0]);
                            processInfo.uid = appUid;
                            int step2 = turn + 107;
                            round = step2 % 128;
                        } else {
                            iterator.remove();
                        }
                    }
                } else if (processInfo.processName.startsWith(MainPackageEnvironment.getPackageName())) {
                    // Non-virtual host-uid processes are removed when their name starts with the
                    // main package name here, or with the host package name below. Any other
                    // host-uid process is kept.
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


    /**
     * Runs after the real call. With a non-null result, the calling activity comes from
     * VirtualActivityManager for the token; a null answer there defers to the base
     * transformResult, except for one fixed client package, which receives the null. With a null
     * real result, a second fixed client package still gets VirtualActivityManager's answer, and
     * every other client goes to the base transformResult.
     */
    public static class GetCallingActivity extends ReplaceArgsHandler {
        private static int round;
        private static int turn = 1;

        @Override
        public Object transformResult(Object who, Method method, Object[] args, Object result) throws Throwable {
            int step = turn + 119;
            round = step % 128;
            if (result != null) {
                android.os.IBinder token = (android.os.IBinder) args[0];
                android.content.ComponentName callingActivity = VirtualActivityManager.getInstance()
                        .getCallingActivity2(token, VirtualClient.getInst().getVirtualClientPkgName());
                if (callingActivity == null && !TextUtils.equals(VirtualClient.getInst().getVirtualClientPkgName(),
                        "com.google.android.apps.tachyon")) {
                    return super.transformResult(who, method, args, result);
                }
                return callingActivity;
            }
            if (TextUtils.equals(VirtualClient.getInst().getVirtualClientPkgName(), "com.google.android.gm")) {
                int step2 = turn + 49;
                round = step2 % 128;
                return VirtualActivityManager.getInstance().getCallingActivity2((android.os.IBinder) args[0],
                        VirtualClient.getInst().getVirtualClientPkgName());
            }
            return super.transformResult(who, method, args, result);
        }
    }


    /**
     * Replaces a String first argument with the host package name before the real call; the SDK
     * check accepts API 15 and above.
     */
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



    /**
     * Keeps only tasks the client owns and shows their virtual components. Clients accepted by
     * GmsUtils look up every task by id, while other clients use a map of their own tasks built
     * once per call, so another virtual app's task is removed.
     */
    public static class GetTasks extends ReplaceArgsHandler {
        private static int round;
        private static int turn = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            List<ActivityManager.RunningTaskInfo> tasks = (List<ActivityManager.RunningTaskInfo>) method.invoke(who, args);
            // The list from the real service is filtered in place through its iterator, and the
            // same list object is returned.
            Iterator<ActivityManager.RunningTaskInfo> iterator = tasks.iterator();
            String virtualClientPkgName = VirtualClient.getInst().getVirtualClientPkgName();
            boolean privileged = GmsUtils.isGmsPackage(virtualClientPkgName);
            SparseArray<AppTaskInfo> appTasks = new SparseArray<>();
            if (!privileged) {
                for (AppTaskInfo taskInfo : VirtualActivityManager.getInstance().getTaskInfoList2(virtualClientPkgName)) {
                    int step = turn + 21;
                    round = step % 128;
                    appTasks.put(taskInfo.taskId, taskInfo);
                }
            }
            while (iterator.hasNext()) {
                ActivityManager.RunningTaskInfo task = iterator.next();
                AppTaskInfo appTask;
                if (privileged) {
                    appTask = VirtualActivityManager.getInstance().getTaskInfo2(task.id);
                } else {
                    appTask = appTasks.get(task.id);
                    int step = round + 71;
                    turn = step % 128;
                }
                if (appTask == null) {
                    iterator.remove();
                } else {
                    // baseActivity becomes the virtual component and topActivity the real
                    // component recorded for the task.
                    android.content.ComponentName baseActivity = task.baseActivity = appTask.component;
                    task.topActivity = appTask.realComponent;
                    int sdkInt = Build.VERSION.SDK_INT;
                    // On API 29 and later, baseIntent and the realActivity field are also set, and
                    // above 29 so is topActivityInfo from VirtualPackageManager. Reflection
                    // failures are logged, and the task stays in the list with whatever was
                    // already set.
                    if (sdkInt >= 29) {
                        task.baseIntent = appTask.intent;
                        try {
                            RefHelper.setObjectField(task, "realActivity", baseActivity);
                            if (sdkInt > 29) {
                                RefHelper.setObjectField(task, "topActivityInfo", com.calvitia.sdk.manager.VirtualPackageManager.getInstance().getActivityInfo(task.topActivity, 0));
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


    /**
     * Never calls the real method. The service list comes from VirtualActivityManager for the
     * client's package, with the first two Integer arguments passed as they are.
     */
    public static class GetServices extends ReplaceArgsHandler {
        private static int round;
        private static int turn = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            int step = round + 53;
            turn = step % 128;
            int maxNum = (Integer) args[0];
            int flags = (Integer) args[1];
            List<ActivityManager.RunningServiceInfo> services = VirtualActivityManager.getInstance()
                    .getServices2(VirtualClient.getInst().getVirtualClientPkgName(), maxNum, flags);
            int step2 = round + 47;
            turn = step2 % 128;
            return services;
        }
    }


    /**
     * Shows the toast through VirtualActivityManager with the client's package name and never
     * calls the real method.
     */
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
                result = VirtualActivityManager.getInstance().showToast(message, first, second, VirtualClient.getInst().getVirtualClientPkgName());
            } else {
                String message = (String) args[0];
                int first = (Integer) args[1];
                int second = (Integer) args[2];
                result = VirtualActivityManager.getInstance().showToast(message, first, second, VirtualClient.getInst().getVirtualClientPkgName());
            }
            return result;
        }
    }


    /**
     * The message at index 0 and the two ints at 1 and 2 go to VirtualActivityManager.showToast
     * with the client's package. The real method is not called, and the Integer from showToast is
     * returned.
     */
    public static class ShowToast extends ReplaceArgsHandler {
        private static int round;
        private static int turn = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            int step = turn + 117;
            round = step % 128;
            String message = (String) args[0];
            int first = (Integer) args[1];
            int second = (Integer) args[2];
            Integer result = VirtualActivityManager.getInstance().showToast(message, first, second, VirtualClient.getInst().getVirtualClientPkgName());
            int step2 = turn + 41;
            round = step2 % 128;
            return result;
        }
    }


    /**
     * Applies replaceLastZeroIntArg and passes the call to CommonMethodProxy.
     */
    public static class ReplaceLastZeroIntArgHook extends CommonMethodProxy {
        private static int round;
        private static int turn = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            int step = turn + 35;
            round = step % 128;
            Object result;
            if (step % 2 != 0) {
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


    /**
     * A non-String first argument means another signature: replaceLastZeroIntArg runs and the base
     * handler takes the call. With a String, a package is killed through
     * VirtualActivityManager.killApplication2, the real method is not called, and an Integer is
     * returned.
     */
    public static class KillApplication extends ReplaceArgsHandler {
        private static int round;
        private static int turn = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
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
                VirtualActivityManager.getInstance().killApplication2(packageName);
                result = 0;
            } else {
                String packageName = (String) args[1];
                VirtualActivityManager.getInstance().killApplication2(packageName);
                result = 1;
            }
            int step2 = round + 35;
            turn = step2 % 128;
            return result;
        }
    }


    /**
     * Stops a service. Host components and calls without a user id go to the real method. A
     * service installed in VirtualPackageManager is stopped by broadcasting a binder intent to its
     * existing stub process. Other explicit components reach the real method only for allowed
     * packages, and the rest are answered with 0.
     */
    public static class StopService extends ReplaceArgsHandler {
        private static int round;
        private static int turn = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            android.content.Intent intent = new android.content.Intent((android.content.Intent) args[1]);
            String resolvedType = (String) args[2];
            intent.setDataAndType(intent.getData(), resolvedType);
            android.content.ComponentName component = intent.getComponent();
            if (component != null && HostContext.getPackageName().equals(component.getPackageName())) {
                return method.invoke(who, args);
            }
            // In the server process, the user id comes from the _calvitia_user_id_ extra, with
            // -9999 meaning none. In a client process it is the current user id, so the -9999
            // check can only trigger in the server.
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
                    // An existing stub is only looked up here, not started. -1 means no such
                    // process, and 1 is reported without stopping anything.
                    int stubId = VirtualActivityManager.getInstance().queryStubIdByPkgNameAndProcessName2(serviceInfo.packageName, serviceInfo.processName);
                    if (stubId == -1) {
                        AppLogger.error("no process exists");
                        return 1;
                    }
                    // The stop request uses the caller's component when one is given, otherwise
                    // one built from the ServiceInfo. It passes -1 in the position where
                    // StopServiceToken passes a start id.
                    android.content.Intent proxyIntent = com.calvitia.sdk.proxy.Activity.createBinderIntent(
                            stubId, serviceInfo,
                            component == null ? new android.content.ComponentName(serviceInfo.packageName, serviceInfo.name) : component,
                            userId, -1, null);
                    VirtualActivityManager.getInstance().sendBroadcast5(proxyIntent);
                    return 1;
                }
            }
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


    /**
     * Passes the call to CommonMethodProxy and returns its result unchanged.
     */
    public static class DefaultCommonHook extends CommonMethodProxy {
        private static int round;
        private static int turn = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            int step = turn + 103;
            round = step % 128;
            Object result = super.invoke(who, method, args);
            int step2 = round + 105;
            turn = step2 % 128;
            return result;
        }
    }


    /**
     * Applies replaceFirstStringArg, then calls the real method directly.
     */
    public static class ReplaceFirstStringArgHook extends ReplaceArgsHandler {
        private static int round;
        private static int turn = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            int step = round + 119;
            turn = step % 128;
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


    /**
     * A String last argument becomes the host package name, then replaceLastZeroIntArg runs before
     * the real call. The array needs at least one element, because the last index is read first.
     */
    public static class HostPackageLastArg extends ReplaceArgsHandler {
        private static int round;
        private static int turn = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            int step = turn + 67;
            round = step % 128;
            int lastIndex = args.length - 1;
            if (args[lastIndex] instanceof String) {
                args[lastIndex] = HostContext.getPackageName();
                int step2 = round + 79;
                turn = step2 % 128;
            }
            ReplaceArgsHandler.replaceLastZeroIntArg(args);
            return method.invoke(who, args);
        }
    }


    /**
     * Reverses bindService's substitutions. If ServiceConnectionProxy.removeProxy returns a proxy,
     * the real call receives that proxy instead. If there is no proxy and removeIgnoreConnection
     * reports true, FALSE is returned without reaching the service. Any other connection passes
     * through unchanged.
     */
    public static class UnbindService extends ReplaceArgsHandler {
        private static int round;
        private static int turn = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            int step = round + 99;
            turn = step % 128;
            IServiceConnection connection = (IServiceConnection) args[0];
            ServiceConnectionProxy proxy = ServiceConnectionProxy.removeProxy(connection);
            boolean removedIgnored = ServiceConnectionProxyInClient.removeIgnoreConnection(connection);
            if (proxy == null) {
                if (removedIgnored) {
                    return Boolean.FALSE;
                }
            } else {
                int step2 = turn + 81;
                round = step2 % 128;
                args[0] = proxy;
            }
            return method.invoke(who, args);
        }
    }


    /**
     * Behaves as AmMethodHook; its constructor only sets the outer static counter6 to 1.
     */
    public static class CounterResettingHook extends AmMethodHook {
        public CounterResettingHook() {
            counter6 = 1;
        }
    }



    /**
     * Starts a service for the client. Host components and calls without a user id go to the real
     * method. A service VirtualPackageManager resolves is started inside a stub process through a
     * wrapped service intent, and the caller receives the virtual component name. Unresolved
     * services reach the real method only under the package rules below; otherwise the answer is
     * null.
     */
    public static class StartService extends ReplaceArgsHandler {
        private static int counter;
        private static int guard = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            android.content.Intent intent = new android.content.Intent((android.content.Intent) args[1]);
            String clz = (String) args[2];
            // replaceLastZeroIntArg already runs here, so every path below, including the early
            // real calls, sees the replaced argument.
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

            int userId = -1;
            if (HostContext.isServerProcess()) {
                int i1 = guard + 49;
                counter = i1 % 128;
                // 根据intent获取内部存储的userId
                userId = intent.getIntExtra("_calvitia_user_id_", -1);
            } else {

                userId = UserIdHelper.getCurrentUserId();
            }

            // -1 marks a missing user id: in the server process it means the intent carried no
            // _calvitia_user_id_ extra, and the call goes to the real method unchanged.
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

            intent.setDataAndType(intent.getData(), clz);
            // 通过intent获取targetService的信息
            ServiceInfo serviceInfo = com.calvitia.sdk.manager.VirtualPackageManager.getInstance().resolveServiceInfo(intent, userId);
            if (serviceInfo != null) {
                // On API 26 and later with at least six arguments, a Boolean at index 3 is forced
                // to false before the stub start.
                if (Build.VERSION.SDK_INT >= 26) {
                    if (args.length >= 6) {
                        if (args[3] instanceof Boolean) {
                            args[3] = false;
                        }
                    }
                }

                int stubId = VirtualActivityManager.getInstance().initProcess2(serviceInfo.packageName, serviceInfo.processName);
                if (stubId == -1) {
                    AppLogger.error("failed to initProcess when startService for " + componentName);
                    return null;
                }

                // The app's intent is replaced by createServiceIntent for the stub, which wraps
                // the resolved intent with the user id. replaceLastZeroIntArg runs again on the
                // final array.
                args[1] = com.calvitia.sdk.proxy.Activity.createServiceIntent(stubId, serviceInfo, intent, userId);
                ReplaceArgsHandler.replaceLastZeroIntArg(args);
                android.content.ComponentName result = (android.content.ComponentName) method.invoke(who, args);
                // A non-null real result is translated back to the virtual service's own
                // component, so the caller never sees the stub's name; null stays null.
                if (result != null) {
                    return new android.content.ComponentName(serviceInfo.packageName, serviceInfo.name);
                }
                return null;
            }

            // 未解析到的Service：允许的包或未指定包时直接透传启动
            if (componentName != null && ReplaceArgsHandler.isAllowedPackage(componentName.getPackageName())
                    || intent.getPackage() == null
                    || ReplaceArgsHandler.isAllowedPackage(intent.getPackage())) {
                // Reached when the condition reads as (component present and allowed) or package
                // null or package allowed. Example: an explicit intent to a disallowed package
                // with no package set still passes, because getPackage() is null.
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


    /**
     * BindService variant that runs replaceLastZeroIntArg before BindService.invoke. Both branches
     * of its getRetryIndex give 7, so index 7 is the String slot that BindService rewrites to the
     * host package.
     */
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
                return 7;
            }
            return 7;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * BindService variant whose getRetryIndex returns 7, which places the rewritten
     * calling-package slot at index 7.
     */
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
            return 7;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }


    /**
     * Binds a service for the client. Host components pass through. One fixed identity-service
     * component is sent to a proxy service in the host package, and two fixed service actions for
     * one package are answered without binding. Services VirtualPackageManager resolves are bound
     * in a stub process through a wrapped intent and a proxy connection, and unresolved services
     * reach the real method only when the host resolves them to an allowed package or without
     * ServiceInfo.
     */
    public static class BindService extends ReplaceArgsHandler {
        private static int counter;
        private static int guard = 1;
        // key table (placeholder)
        public static int[] keyTable = new int[18];

        /**
         * The base version names no instance and returns null, so the stub process name depends
         * only on the ServiceInfo; subclasses read the name from their own argument position.
         */
        protected String getInstanceName(Object[] objArr) {
            int i = guard + 19;
            int i1 = counter = i % 128;
            int i3 = i1 + 49;
            guard = i3 % 128;
            if (i3 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return null;
        }

        /**
         * The base version clears nothing; subclasses use this hook to null an argument after the
         * bind intent has been built.
         */
        protected void clearSensitiveArgs(Object[] objArr) {
            int i = counter + 19;
            guard = i % 128;
        }

        protected int getRetryIndex() {
            int current = guard;
            int i = current + 69;
            counter = i % 128;
            int index = i % 2 != 0 ? 30 : 6;
            current += 3;
            counter = current % 128;
            return index;
        }

        @Override
        public Object invoke(Object obj, Method method, Object... objArr) throws Throwable {
            // The intent is at index 2, the resolved type at 3 and the connection at 4. The intent
            // is a copy with the type folded in, so the caller's object stays untouched until
            // args[2] is replaced.
            android.content.Intent intent = new android.content.Intent((android.content.Intent) objArr[2]);
            String clz = (String) objArr[3];
            //ServiceConnection连接对象
            IServiceConnection connection = (IServiceConnection) objArr[4];
            intent.setDataAndType(intent.getData(), clz);
            android.content.ComponentName componentName = intent.getComponent();
            if (componentName != null && HostContext.getPackageName().equals(componentName.getPackageName())) {
                return method.invoke(obj, objArr);
            }
            // compareTo returning 0 means the same package and class. The copy is redirected to a
            // proxy service class in the host package, and the real bind goes there.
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
                // Only intents that have both an action and a package are checked. For the two
                // fixed actions, a package equal to the name decodeString produces gets its
                // connection added to the ignore set, and the bind is answered without the
                // service; UnbindService later checks that set with removeIgnoreConnection.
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
            // options is 4 on API 23 and later and 5 before. So the slot at getRetryIndex() is
            // rewritten to the host package only on 23 and later, only for arrays of at least
            // eight elements, and only when it holds a String.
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
            // Not a virtual service. If the host resolves it without a ServiceInfo, or to an
            // allowed package, the last argument goes through replaceWithFilterValue and the real
            // bind runs. A disallowed or unresolvable service has its connection ignored, and the
            // bind is answered with 0.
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
                // On API 24 and later, the top bit of the flags is cleared. Example: 0x80000001
                // becomes 0x00000001; flags without that bit are not written back.
                if ((flags & Integer.MIN_VALUE) != 0) {
                    objArr[5] = flags & Integer.MAX_VALUE;
                }
            }
            // The instance name, null in the base class, is passed to
            // StubService.resolveProcessName together with the ServiceInfo.
            String instanceName = getInstanceName(objArr);
            //获取进程名
            String processName = StubService.resolveProcessName(serviceInfo, instanceName);
            //初始化进程 得到Service对应的StubId
            int serviceStubId = VirtualActivityManager.getInstance().initProcess2(serviceInfo.packageName, processName);
            // Without a stub process, the connection is ignored and 0 is returned, the same answer
            // as for an unresolved service.
            if (serviceStubId == -1) {
                AppLogger.error("failed to initProcess for bindService: " + componentName);
                ServiceConnectionProxyInClient.addIgnoreConnection(connection);
                return 0;
            }
            // The bind intent carries the stub id, service info, the caller's intent, the cleaned
            // flags, the user id and the original connection. The connection argument is replaced
            // by the proxy from ServiceConnectionProxyInClient.getOrCreateProxy.
            objArr[2] = com.calvitia.sdk.proxy.Activity.createBindServiceIntent(serviceStubId, serviceInfo, intent, flags, userId, connection);
            objArr[4] = ServiceConnectionProxyInClient.getOrCreateProxy(connection);
            clearSensitiveArgs(objArr);
            ReplaceArgsHandler.replaceWithFilterValue(objArr, objArr.length - 1);
            return method.invoke(obj, objArr);
        }

        /**
         * Writes into out[0] a string of length characters built from encoded. Each pair of ints
         * is processed as one block using a clone of keyTable, and every int yields two chars, so
         * length can be at most twice encoded.length, for example 24 for twelve ints. The
         * StringCipher scratch fields serve as working state, and their use here is serialized by
         * StringCipher.LOCK.
         */
        private static void decodeString(int[] encoded, int length, Object[] out) {
            String s;
            synchronized (StringCipher.LOCK) {
                char[] cArr = new char[4];
                char[] cArr2 = new char[(encoded.length << 1)];
                int[] keys = (int[]) keyTable.clone();
                StringCipher.scratchA = 0;
                while (StringCipher.scratchA < encoded.length) {
                    cArr[0] = (char) (encoded[StringCipher.scratchA] >> 16);
                    cArr[1] = (char) encoded[StringCipher.scratchA];
                    cArr[2] = (char) (encoded[StringCipher.scratchA + 1] >> 16);
                    cArr[3] = (char) encoded[StringCipher.scratchA + 1];
                    StringCipher.scratchB = (cArr[0] << 16) + cArr[1];
                    StringCipher.scratchC = (cArr[2] << 16) + cArr[3];
                    // The key array is reversed before each block and reversed back after it, so
                    // every block starts from the same key order.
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



    private static int counter6 = 0x00000000;

    private static int guard = 0x00000001;


    private static int counter7;


    public static class ComponentCallbacks extends ReplaceArgsHandler {
        private static int index;
        private static int state = 1;

        // Keeps only the app tasks known to the virtual client and returns them as hooked proxies.
        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            int i = index + 29;
            state = i % 128;
            int i1 = i % 2;
            // replaceLastZeroIntArg runs before the base handler's call. The result is expected to
            // be a List of app-task binders.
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
                        // A null or empty list is returned as is, without consulting
                        // VirtualActivityManager.
                        if (tasks == null || tasks.size() <= 0) {
                            return result;
                        }
                        knownTasks = new SparseArray<>();
                        taskInfos = VirtualActivityManager.getInstance().getTaskInfoList2(virtualClientPkgName);
                        // A null task list leaves knownTasks empty, so every binder is filtered
                        // out and an empty list is returned.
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
                        // Each binder is turned into an IAppTask and asked for its task info. A
                        // task whose id is in knownTasks is kept as the proxy binder of a new
                        // Application hook around it; other tasks are dropped.
                        IInterface appTask = Ref_IAppTask.Stub.asInterface.invoke(binder);
                        if ((AppTaskInfo) knownTasks.get(Ref_IAppTask.getTaskInfo.invoke(appTask).id) != null) {
                            com.calvitia.sdk.servicehook.ActionBar hook = new com.calvitia.sdk.client.hook.service.app.Application(appTask);
                            hook.createBinderProxy();
                            filtered.add(hook.getProxyBinder());
                        }
                    }
                    return filtered;
                } catch (Exception e) {
                    error = e;
                }
            }
            // Any exception while filtering is logged, and the unfiltered result from the service
            // is returned instead.
            AppLogger.warn(error);
            return result;
        }
    }


    /**
     * Prepares a broadcast-style call before the base handler runs. The intent sits right after
     * the first Integer found from index 1, and the options Bundle is the last argument.
     */
    public static class Paint extends ReplaceArgsHandler {
        private static int sub;
        private static int seed = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            int i = 0;
            IInterface iInterface = (IInterface) args[0];
            int a2 = ArrayUtils.indexOfType(args, Integer.class, 1) + 1;
            android.content.Intent intent = (android.content.Intent) args[a2];
            android.os.Bundle bundle = (android.os.Bundle) args[args.length - 1];
            int length = args.length - 2;
            int intValue;
            int i3;
            // The int passed to packLaunchExtras is read from index 3 on Android 14 and later and
            // from index 2 before.
            if (AndroidVersionCompat.isAndroid14OrLater()) {
                intValue = (Integer) args[3];
                i3 = sub + 57;
                seed = i3 % 128;
            } else {
                intValue = (Integer) args[2];
                i3 = seed + 83;
                sub = i3 % 128;
            }
            int i4 = i3 % 2;
            // The second-to-last argument is cleared when it is a String.
            if (args[length] instanceof String) {
                args[length] = null;
            }
            if ((bundle != null ? 1 : 0) != 0) {
                int i5 = seed + 81;
                sub = i5 % 128;
                int i6 = i5 % 2;
                // Four broadcast option keys are removed from the Bundle before the call; a null
                // Bundle skips this step.
                bundle.remove("android:broadcast.temporaryAppAllowlistDuration");
                bundle.remove("android:broadcast.temporaryAppWhitelistDuration");
                bundle.remove("android:broadcast.allowBackgroundActivityStarts");
                bundle.remove("android:broadcast.dontSendToRestrictedApps");
            }
            if (args[a2] != null) {
                int i5 = sub + 47;
                seed = i5 % 128;
                int i6 = i5 % 2;
                // Launch extras are packed only when VirtualActivityManager resolves the intent to
                // an activity; otherwise the intent passes on unchanged.
                if ((VirtualActivityManager.getInstance().resolveActivityInfo2(intent, 0) != null ? 1 : i) != 0) {
                    com.calvitia.sdk.helper.IntentRedirector.packLaunchExtras(intent, null, intValue, bundle);
                }
            }
            return super.invoke(who, method, args);
        }
    }


    /**
     * Prepares a startIntentSender call. Argument positions depend on the platform layout. The
     * intent, created empty if null, gets launch extras packed with resultTo, request code and
     * options, and a sender VirtualActivityManager knows has its request code set to -1 before the
     * base handler runs.
     */
    public static class Handler extends ReplaceArgsHandler {
        private static int index;
        private static int state = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            int current = state;
            int i = (current & 0xf) + (current | 0xf);
            index = i % 128;
            int i1 = i % 2 != 0 ? 1 : 0;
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
                    // Android O and later: intent at 3, resultTo 5, resultWho 6, request code 7,
                    // flags mask 8, flags values 9 and options 10.
                    intentIndex = 3;
                    optionsIndex = 10;
                    int i9 = index + 4 - 1;
                    state = i9 % 128;
                    int i10 = i9 % 2;
                    break layout;
                }
                // Older layout: every position is one lower, from the intent at 2 through the
                // options at 9.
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
            // A null intent is replaced by an empty Intent in the argument array, so
            // packLaunchExtras always has an object to write to.
            if (intent == null) {
                intent = new android.content.Intent();
                args[intentIndex] = intent;
            }
            com.calvitia.sdk.helper.IntentRedirector.packLaunchExtras(intent, resultTo, requestCode, options);
            lookup: {
                try {
                    intentSenderData = VirtualActivityManager.getInstance().getIntentSender2(iInterface.asBinder());
                } catch (Exception e) {
                    AppLogger.warn(e);
                    break lookup;
                }
                int lookupState = state;
                int i9 = (lookupState ^ 0x35) + ((lookupState & 0x35) << 1);
                index = i9 % 128;
                int i10 = i9 % 2;
            }
            // Known senders get request code -1. Unknown senders, and lookups that threw, keep the
            // caller's code.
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


    /**
     * Adds nothing to StartActivity's behaviour: the call and its result pass through
     * StartActivity.invoke.
     */
    public static class Bundle extends StartActivity {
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
        public Object transformResult(Object who, Method method, Object[] args, Object origParam) {
            // The result is treated as an Intent, and PendingTarget.parse with false decides
            // whether it wraps another. null, an intent that does not parse, or a parse failure
            // (which is logged) all return the original.
            android.content.Intent intent = (android.content.Intent) origParam;
            if ((intent != null ? 82 : 44) != 44) {
                int i = seed + 25;
                sub = i % 128;
                int i1 = i % 2;
                int i2 = 1;
                android.content.Intent newIntent;
                try {
                    PendingTarget file;
                    if (i1 == 0) {
                        file = PendingTarget.parse(intent, false);
                        if ((file != null ? 1 : 0) == 0) {
                            return intent;
                        }
                    } else {
                        file = PendingTarget.parse(intent, false);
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


    /**
     * Answers a uid for an intent sender without calling the real method. For a sender
     * VirtualActivityManager knows, the answer is the uid VirtualPackageManager reports for the
     * sender's recorded package; for a null or unknown sender, it is -1.
     */
    public static class TypedArray extends ReplaceArgsHandler {

        private static int hook;
        private static int sub = 1;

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
                IntentSenderData intentSender2 = VirtualActivityManager.getInstance().getIntentSender2(iInterface.asBinder());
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
            // Every Throwable, including one from the call itself or from replacePackageNames, is logged,
            // and null is returned instead of being rethrown.
            try {
                // replaceLastZeroIntArg, and replaceWithFilterValue on the last slot, run before
                // the base call. The returned slice is then edited in place by replacePackageNames
                // and returned as the same object.
                ReplaceArgsHandler.replaceLastZeroIntArg(args);
                ReplaceArgsHandler.replaceWithFilterValue(args, args.length - 1);
                invoke = super.invoke(who, method, args);
                replacePackageNames(invoke);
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


    /**
     * Applies replaceLastZeroIntArg, then calls the real method via method.invoke and returns its
     * result as is.
     */
    public static class Editable extends ReplaceArgsHandler {

        private static int offset;
        private static int seed = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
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


    /**
     * Handles setServiceForeground for stub services without calling the real method. The
     * notification id is mapped for the client and recorded, and channel ids may be rewritten.
     * StubServiceRuntime then receives the record, the mapped id, the notification and the two int
     * arguments, and the handler answers null.
     */
    public static class Uri extends ReplaceArgsHandler {
        private static int index;
        private static int state = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            // Positions: 0 component, 1 token, 2 notification id, 3 notification, 4 an int, and an
            // optional second int at 5.
            int intValue = (Integer) args[2];
            Notification notification = (Notification) args[3];
            int i = 4;
            int intValue2 = (Integer) args[4];
            int i1 = 0;
            int notificationId;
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
                // With a notification, the id is mapped by dealNotificationId2 for the client's
                // package, and the mapping is recorded with addNotificationWithOrigin2. Without
                // one, the caller's id is used as is.
                notificationId = InputConnection.getInstance().dealNotificationId2(intValue, VirtualClient.getInst().getVirtualClientPkgName(), null);
                InputConnection.getInstance().isNotificationAllowedForVirtualClient(notificationId, notification);
                InputConnection.getInstance().addNotificationWithOrigin2(notificationId, intValue, VirtualClient.getInst().getVirtualClientPkgName(), null, null);
            } else {
                notificationId = intValue;
            }
            android.os.IBinder iBinder = (android.os.IBinder) args[1];
            // The sixth argument is read only when present. With six or more arguments the inner
            // ternary yields 20 and args[5] is unboxed; with five it yields 4 and the value is 0.
            int intValue3 = (args.length > 5 ? 20 : i) != 20 ? 0 : ((Integer) args[5]).intValue();
            // The token must be a StubServiceRuntime.ServiceRecord. Any other token is logged, and
            // nothing else changes.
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
                    // A null notification on a foreground record sets removeForeground before
                    // setServiceForeground is called.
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


    /**
     * Applies replaceLastZeroIntArg, then calls the real method and returns its result unchanged.
     */
    public static class Resources extends ReplaceArgsHandler {
        private static int sub;
        private static int seed = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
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


    /**
     * Calls the real method with the arguments untouched and returns its result.
     */
    public static class Rect extends ReplaceArgsHandler {
        private static int index;
        private static int state = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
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


    /**
     * For a sender VirtualActivityManager knows, answers with the package recorded in its
     * IntentSenderData, which GetIntentSender stores as the caller's original package. A null or
     * unknown sender goes to the base handler.
     */
    public static class IntentSender extends ReplaceArgsHandler {
        private static int index;
        private static int state = 1;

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
            IntentSenderData intentSender2 = VirtualActivityManager.getInstance().getIntentSender2(iInterface.asBinder());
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


    /**
     * Answers with VirtualActivityManager's calling package for the token in the first argument,
     * null included, and never calls the real method.
     */
    public static class ClipData extends ReplaceArgsHandler {
        private static int sub;
        private static int seed = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            int i = sub + 7;
            seed = i % 128;
            int i1 = i % 2;
            android.os.IBinder iBinder = (android.os.IBinder) args[0];
            String callingPackage2 = VirtualActivityManager.getInstance().getCallingPackage2(iBinder);
            int i2 = seed + 45;
            sub = i2 % 128;
            int i3 = i2 % 2;
            return callingPackage2;
        }
    }


    /**
     * Starts several activities through VirtualActivityManager.startActivities2 for the client's
     * package and current user, and the real method is not called. The intents, resolved types and
     * options are the first arguments of their types, and resultTo is the first IBinder from index
     * 2, or null if there is none.
     */
    public static class Drawable extends ReplaceArgsHandler {
        private static int state;
        private static int seed = 1;

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            // Prints a fresh stack trace on every call, which shows the caller in the log; it has
            // no effect on the result.
            new Exception().printStackTrace();
            android.content.Intent[] intentArr = (android.content.Intent[]) ArrayUtils.getFirst(args,
                    android.content.Intent[].class);
            String[] strArr = (String[]) ArrayUtils.getFirst(args, String[].class);
            android.os.IBinder iBinder = null;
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
            android.os.Bundle bundle = (android.os.Bundle) ArrayUtils.getFirst(args, android.os.Bundle.class);
            Integer startActivities2 = VirtualActivityManager.getInstance()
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

	// Branch counters; the parity of their sums selects some code paths.
	private static int counter8;

	private static int step = 1;


	/**
	 * Routes an activity start for the client. Special actions and components are redirected to
	 * host or main-package proxy activities, and some requests are answered without starting
	 * anything. Host and outside intents go to the real service with redirected URIs, and an
	 * activity VirtualActivityManager resolves is started through startActivityWithInfo. Several
	 * paths send an empty result to resultTo when a start does not happen.
	 */
	public static class StartActivity extends ReplaceArgsHandler {
		private static final String FILE_SCHEME = "file";
		private static final String PACKAGE_SCHEME = "package";
		private static final String CONTENT_SCHEME = "content";
		// Branch counters; the parity of their sums selects some code paths.
		private static int counter;
		private static int step = 1;
		public static char[] decodeTable = {};
		public static boolean decodeFromBytes = true;
		public static boolean decodeFromChars = true;
		public static int decodeShift = 120;

		@Override
		public Object invoke(Object who, final java.lang.reflect.Method method, Object... args) throws Throwable {
			// The intent is the first Intent from index 1; if there is none,
			// startIntentNotResolved is returned without any call. The resolved type sits right
			// after the intent, and resultWho and the request code sit right after resultTo.
			final int intentIndex = ArrayUtils.indexOfType(args, android.content.Intent.class, 1);
			if (intentIndex < 0) {
				return ActivityManagerCompat.startIntentNotResolved;
			}
			final android.content.Intent oriIntent = ((android.content.Intent) args[intentIndex]);
			// intent is a working copy, while oriIntent is still the object held in args. Edits to
			// the copy reach the service only on paths that reassign args[intentIndex].
			final android.content.Intent intent = new android.content.Intent(oriIntent);
			final int resultToIndex = ArrayUtils.indexOfType(args, android.os.IBinder.class, 2);
			intent.setDataAndType(intent.getData(), (String) args[(intentIndex + 1)]);
			final android.os.IBinder resultTo = (resultToIndex < 0) ? null : ((android.os.IBinder) args[resultToIndex]);
			final android.os.Bundle bundleToCarry = (android.os.Bundle) ArrayUtils.getFirst(args, android.os.Bundle.class);
			final String who2;
			final int requestCode;
			if (resultTo != null) {
				who2 = (String) args[(resultToIndex + 1)];
				requestCode = (Integer) args[(resultToIndex + 2)];
			} else {
				who2 = null;
				requestCode = 0;
			}
			final IntentInterceptor intentInterceptor;
			if ((((intentInterceptor = IntentFilter.getInstance().getIntentInterceptor()) != null))) {
				try {
					// Permission requests go to the interceptor first. If it builds its own intent
					// from the permission-array extra, that intent replaces the argument and the
					// real method runs.
					if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
						final android.content.pm.ApplicationInfo applicationInfo = VirtualClient.getInst().getApplication().getApplicationInfo();
						final int decodeSeed = 127 - TextUtils.getOffsetAfter("", 0);
						final Object[] decoded = new Object[1];
						decodeString("", null, null, decodeSeed, decoded);
						final android.content.Intent requestPermissionsIntent = intentInterceptor.buildCustomRequestPermissionsIntent(applicationInfo, intent.getStringArrayExtra(((String) decoded[0]).intern()), intent);
						if ((((requestPermissionsIntent != null)))) {
							args[intentIndex] = requestPermissionsIntent;
							AppLogger.debug("intercept REQUEST_PERMISSIONS -> " + requestPermissionsIntent);
							return method.invoke(who, args);
						}
					}
					// Otherwise the interceptor sees the intent plus resultTo, resultWho and the
					// request code in a Bundle, and a non-null Integer from it becomes the answer.
					// Interceptor exceptions are logged, and normal routing continues.
					android.os.Bundle bundle = new android.os.Bundle();
					bundle.putBinder("args_result_to", resultTo);
					bundle.putString("args_result_who", who2);
					bundle.putInt("args_request_code", requestCode);
					final Integer result = intentInterceptor.onInterceptStartActivity(intent, bundle);
					if ((result != null)) {
						return result;
					}
				} catch (Exception e) {
					AppLogger.error(e);
				}
			}
			// Runs on oriIntent, so the added media permissions reach every path that leaves
			// args[intentIndex] unreplaced.
			expandPermissionExtras(oriIntent);
			final int CallingUid = com.calvitia.sdk.helper.CallerIdentity.getCallingUid();
			final android.content.ComponentName componentName = intent.getComponent();
			{
				if (intent.getComponent() != null) {
					counter = (step + 49) % 128;
					// The account chooser activity is replaced by a proxy activity in the main
					// package. Once the client is initialised, the client's uid and package are
					// added as extras.
					if (intent.getComponent().getClassName().equals("android.accounts.ChooseTypeAndAccountActivity")) {
						counter = (step + 83) % 128;
						if (VirtualClient.getInst().hasInit()) {
							intent.putExtra("_calling_uid_", VirtualClient.getInst().getVirtualClientUid());
							intent.putExtra("_calling_package_", VirtualClient.getInst().getVirtualClientPkgName());
						}
						intent.setComponent(new android.content.ComponentName(MainPackageEnvironment.getPackageName(), "com.calvitia.sdk.proxy.ChooseTypeAndAccountActivity"));
						intent.setPackage(MainPackageEnvironment.getPackageName());
						args[intentIndex] = intent;
						return method.invoke(who, args);
					}
				}
				// One fixed component of one fixed package is answered with 0 without being
				// started.
				if (componentName != null && "com.facebook.orca".equals(componentName.getPackageName())
						&& "com.facebook.messaging.neue.nux.SmsTakeoverInterstitialNuxActivity".equals(componentName.getClassName())) {
					return 0;
				}
			}

			// On Android 11 and later, a String at index 1 is replaced with the host package name.
			// Otherwise the argument just before the intent is overwritten with the host package
			// name, whatever it holds.
			if (AndroidVersionCompat.isAndroid11OrLater() && (args[1] instanceof String)) {
				args[1] = HostContext.getPackageName();
			} else {
				args[(intentIndex - 1)] = HostContext.getPackageName();
			}

			// Home launches go to the real service with only the calling package rewritten.
			if (((android.content.Intent.ACTION_MAIN.equals(intent.getAction()) && intent.hasCategory(android.content.Intent.CATEGORY_HOME)))) {
				return method.invoke(who, args);
			}

			// Bubble settings on API 26 and later: the app package extra becomes its host package
			// name. An app_uid extra other than -9999 is replaced by the host uid when no package
			// was given, or otherwise by the host package manager's uid for that package.
			if (((Build.VERSION.SDK_INT >= 26
					&& "android.settings.APP_NOTIFICATION_BUBBLE_SETTINGS".equals(intent.getAction())))) {
				String APP_PACKAGE_NAME = intent.getStringExtra("android.provider.extra.APP_PACKAGE");
				if (((APP_PACKAGE_NAME != null))) {
					APP_PACKAGE_NAME = com.calvitia.sdk.manager.VirtualPackageManager.getInstance().getHostPackageName(APP_PACKAGE_NAME);
					intent.putExtra("android.provider.extra.APP_PACKAGE", APP_PACKAGE_NAME);
				}
				if ((((intent.getIntExtra("app_uid", -9999) != -9999)))) {
					int uid;
					if (APP_PACKAGE_NAME == null) {
						counter = (step + 113) % 128;
						uid = HostContext.getUid();
					} else {
						uid = HostPackageManager.getInstance().getPackageUid2(APP_PACKAGE_NAME, 0);
					}
					intent.putExtra("app_uid", uid);
				}
			}

			// App and channel notification settings on 8.1 and later: only requests for the
			// client's own package are rewritten to the host package. A non-empty channel id goes
			// through addOrStripChannelPrefix unless channel rewriting is disabled.
			if (((AndroidVersionCompat.isAndroid8_1OrLater() && (android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS.equals(intent.getAction())
					|| android.provider.Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS.equals(intent.getAction()))))) {
				String APP_PACKAGE_NAME = intent.getStringExtra(android.provider.Settings.EXTRA_APP_PACKAGE);
				if (((APP_PACKAGE_NAME == null) || !APP_PACKAGE_NAME.equals(VirtualClient.getInst().getVirtualClientPkgName()))) {
				} else {
					step = (counter + 7) % 128;
					intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, HostContext.getPackageName());
					String channelId = intent.getStringExtra(android.provider.Settings.EXTRA_CHANNEL_ID);
					if (((!android.text.TextUtils.isEmpty(channelId) && !InputConnection.getInstance().isChannelRewriteDisabled(false)))) {
						intent.putExtra(android.provider.Settings.EXTRA_CHANNEL_ID, InputConnection.getInstance().addOrStripChannelPrefix(channelId, APP_PACKAGE_NAME, false));
					}
				}
			}

			// An implicit add-account settings request is replaced by a new intent to a proxy
			// activity in the main package, carrying the caller's uid, pid and package.
			if (((intent.getPackage() == null && intent.getComponent() == null) && android.text.TextUtils.equals("android.settings.ADD_ACCOUNT_SETTINGS", intent.getAction()))) {
				android.content.Intent intent2 = new android.content.Intent();
				intent2.setPackage(MainPackageEnvironment.getPackageName());
				intent2.setComponent(new android.content.ComponentName(MainPackageEnvironment.getPackageName(), "com.calvitia.sdk.proxy.GPAddAccountActivity"));
				intent2.setAction(null);
				intent2.putExtra("callerUid", VirtualClient.getInst().getVirtualClientUid());
				intent2.putExtra("callerPid", VirtualClient.getInst().getVirtualClientPid());
				intent2.putExtra("androidPackageName", VirtualClient.getInst().getVirtualClientPkgName());
				args[intentIndex] = intent2;
				return method.invoke(who, args);
			}

			// Intents the virtual side cannot resolve but that point at the host or at an allowed
			// host package are started on the host, with URIs redirected for the calling uid.
			if ((resolvesOutsideHost(intent, CallingUid))) {
				final android.content.Intent launchIntent = com.calvitia.sdk.helper.IntentRedirector.redirectIntentUris(CallingUid, new android.content.Intent(intent), null);
				args[intentIndex] = launchIntent;
				return method.invoke(who, args);
			}

			// For package installs and APK views, a file or content URI is handled by
			// copyDataUriToCache and the start is answered with 0, with an empty result sent when
			// a positive request code expects one. Other schemes fall through to the rest of the
			// routing.
			if (android.content.Intent.ACTION_INSTALL_PACKAGE.equals(intent.getAction())
					|| android.content.Intent.ACTION_VIEW.equals(intent.getAction()) && "application/vnd.android.package-archive".equals(intent.getType())) {
				if ((((copyDataUriToCache(intent))))) {
					final int accessPermissionRequestCode = requestCode;
					if (((resultTo != null) && accessPermissionRequestCode > 0)) {
						VirtualActivityManager.getInstance().sendResultWithoutData(resultTo, who2, accessPermissionRequestCode);
					}
					return 0;
				}
			} else if ((android.content.Intent.ACTION_UNINSTALL_PACKAGE.equals(intent.getAction())
					|| android.content.Intent.ACTION_DELETE.equals(intent.getAction()))
					&& "package".equals(intent.getScheme())) {
				// An uninstall or delete request with a package: URI is answered with 0 without a
				// start.
				if ((((isPackageUri(intent))))) {
					return 0;
				}
			} else if (android.content.Intent.ACTION_GET_CONTENT.equals(intent.getAction())) {
				// A content picker the host can resolve goes straight to the real service.
				if (HostPackageManager.getInstance().resolveIntent2(intent, 0) != null) {
					final int branch = step + 53;
					counter = branch % 128;
					if (branch % 2 != 0) {
						final Object ret = method.invoke(who, args);
						((StartActivity) null).superHashCode();
						return ret;
					}
					return method.invoke(who, args);
				}
			}

			// The chooser rewrite below skips intents aimed at the client's own package.
			if (intent.getComponent() != null && TextUtils.equals(intent.getComponent().getPackageName(), VirtualClient.getInst().getVirtualClientPkgName())) {
				// do nothing
			} else {
				final String targetPackage = intent.getPackage();
				boolean isTargetPackageInstalled = (targetPackage != null) && !android.text.TextUtils.isEmpty(targetPackage) && com.calvitia.sdk.manager.VirtualPackageManager.getInstance().isPackageInstalled3(targetPackage);
				// A chooser-like implicit intent whose target package is not installed virtually
				// is sent to IntentChooserActivity in the main package. The original intent
				// travels as EXTRA_INTENT when that extra is absent, and the Bundle adds the
				// calling uid, options, resultWho, request code and resultTo. The action is
				// cleared so that only the component matters.
				if ((((isChooserIntent(intent) && (intent.getComponent() == null) && !isTargetPackageInstalled)))) {
					final android.content.Intent chooser = com.calvitia.sdk.helper.IntentRedirector.redirectIntentUris(CallingUid, new android.content.Intent(intent), null);
					args[intentIndex] = chooser;
					final android.os.Bundle bundle = new android.os.Bundle();
					final int decodeSeed = 127 - View.combineMeasuredStates(0, 0);
					final Object[] decoded = new Object[1];
					decodeString("", null, null, decodeSeed, decoded);
					bundle.putInt(((String) decoded[0]).intern(), CallingUid);
					bundle.putBundle("android.intent.extra.calvitia.data", bundleToCarry);
					bundle.putString("android.intent.extra.calvitia.who", who2);
					bundle.putInt("android.intent.extra.calvitia.request_code", requestCode);
					BundleCompat.putBinder(bundle, "_da_|resultTo", resultTo);
					if (((!chooser.hasExtra("android.intent.extra.INTENT")))) {
						chooser.putExtra("android.intent.extra.INTENT", new android.content.Intent(chooser));
					}
					chooser.setComponent(new android.content.ComponentName(MainPackageEnvironment.getPackageName(), "com.calvitia.sdk.proxy.IntentChooserActivity"));
					chooser.setAction(null);
					chooser.putExtras(bundle);
					// For one fixed client package, the resolved type is also cleared unless the
					// wrapped intent is a ringtone picker.
					if ("com.whatsapp".equals(VirtualClient.getInst().getVirtualClientPkgName())) {
						clearRingtoneType(chooser, args);
					}
					return method.invoke(who, args);
				}
			}

			// An intent whose package is set but not installed virtually goes to the real service,
			// with two adjustments. For one fixed client, an empty package on a VIEW intent gets
			// FLAG_ACTIVITY_NEW_TASK, and a wallpaper crop request gets its data through
			// toProxyUri.
			if ((intent.getPackage() != null && !com.calvitia.sdk.manager.VirtualPackageManager.getInstance().isPackageInstalled3(intent.getPackage()))) {
				step = (counter + 13) % 128;
				if ("".equals(intent.getPackage())) {
					if (("us.zoom.videomeetings".equals(VirtualClient.getInst().getVirtualClientPkgName())) && android.content.Intent.ACTION_VIEW.equals(intent.getAction())) {
						intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
						args[intentIndex] = intent;
					}
				}
				if (intent.getAction() != null && intent.getAction().equals("android.service.wallpaper.CROP_AND_SET_WALLPAPER")) {
					step = (counter + 101) % 128;
					android.net.Uri path = intent.getData();
					if (path != null) {
						intent.setData(ContentProviderProxyUtils.toProxyUri(path));
						args[intentIndex] = intent;
					}
				}
				return method.invoke(who, args);
			}

			// A request to change the default SMS app is answered with 0, and an empty result is
			// sent to resultTo.
			if (android.provider.Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT.equals(intent.getAction())) {
				final int accessPermissionRequestCode = requestCode;
				VirtualActivityManager.getInstance().sendResultWithoutData(resultTo, who2, accessPermissionRequestCode);
				return 0;
			}

			final Object retObj;
			// invokeContactInsert returns null when it did not handle the intent; any other value
			// is the answer.
			if ((((retObj = invokeContactInsert(oriIntent, who, method, args)) != null))) {
				counter = (step + 23) % 128;
				return retObj;
			}

			// A settings action with a package: URI is pointed at the host package; the change is
			// made on the copy.
			if (intent.getScheme() != null && intent.getScheme().equals("package")
					&& intent.getData() != null && intent.getAction() != null) {
				counter = (step + 69) % 128;
				//最好重定向到host对应的包名
				if (intent.getAction().startsWith("android.settings."))
					intent.setData(android.net.Uri.parse("package:" + HostContext.getPackageName()));
			}

			if (((redirectPermissionToAppSettings(intent)))) {
				counter = (step + 61) % 128;
				args[intentIndex] = intent;
				return method.invoke(who, args);
			}

			if (((isViewRedirect(intent)))) {
				args[intentIndex] = com.calvitia.sdk.helper.IntentRedirector.redirectIntentUris(CallingUid, intent, null);
				return method.invoke(who, args);
			}

			// The final resolution uses the calling uid. A resolved activity is started by
			// VirtualActivityManager, and an unresolved one is handled below.
			final ActivityInfo activityInfo = VirtualActivityManager.getInstance().resolveActivityInfo2(intent, CallingUid);

			if ((activityInfo == null)) {
				AppLogger.error("failed to resolve activityInfo : %s", intent);
				// An unresolved intent for a package installed virtually is answered with 0.
				// Otherwise the URI-redirected copy replaces the argument before the host is
				// consulted.
				if (intent.getPackage() != null && com.calvitia.sdk.manager.VirtualPackageManager.getInstance().isPackageInstalled3(intent.getPackage())) {
					return 0;
				}
				args[intentIndex] = com.calvitia.sdk.helper.IntentRedirector.redirectIntentUris(CallingUid, intent, null);
				//重新设置Intent.

				ResolveInfo resolveInfo = HostPackageManager.getInstance().resolveIntent2(intent, 0);
				if (((resolveInfo != null && resolveInfo.activityInfo != null))) {
					// A host resolution that is neither a VIEW action, nor a host action under
					// HostActionPolicy, nor an allowed package is refused with
					// startIntentNotResolved, after an empty result when a positive request code
					// expects one.
					if (!android.content.Intent.ACTION_VIEW.equals(intent.getAction())
							&& !HostActionPolicy.isHostAction(intent.getAction())
							&& !ReplaceArgsHandler.isAllowedPackage(resolveInfo.activityInfo.packageName)) {
						if (resultTo != null && requestCode > 0) {
							VirtualActivityManager.getInstance().sendResultWithoutData(resultTo, who2, requestCode);
						}
						return ActivityManagerCompat.startIntentNotResolved;
					}
					// The interceptor may claim a host start; a claimed start is answered with 0.
					if ((intentInterceptor != null)) {
						try {
							if (intentInterceptor.onInterceptStartHostActivity(intent, requestCode)) {
								AppLogger.debug("intercept host intent = " + intent);
								return 0;
							}
						} catch (Exception e) {
							AppLogger.error(e);
						}
					}
					return method.invoke(who, args);
				}
				// Both outcomes call the real service, so the start is passed on even when the
				// host cannot resolve the intent.
				if (intent.resolveActivityInfo(HostContext.getApplicationContext().getPackageManager(), 0) != null) {
					//if host system can resolve it, return directly
					return method.invoke(who, args);
				}

				return method.invoke(who, args);
			} else {
				final int ret = VirtualActivityManager.getInstance().startActivityWithInfo(intent, activityInfo, resultTo, bundleToCarry, who2, requestCode, VirtualClient.getInst().getVirtualClientPkgName());
				// A non-zero result from startActivityWithInfo sends an empty result to resultTo
				// when a positive request code expects one, and then that code is returned.
				if (ret != 0) {
					final int accessPermissionRequestCode = requestCode;
					if (resultTo != null && accessPermissionRequestCode > 0) {
						VirtualActivityManager.getInstance().sendResultWithoutData(resultTo, who2, accessPermissionRequestCode);
					}
				}
				return ret;
			}
		}

        private static int guardSeed;
        private static int guardState = 1;

        private static int flowCounter;

        private static int flowSeed = 1;




        // True when the intent carries an http or https URI.
        private boolean isWebIntent(android.content.Intent data) {
            // The scheme comparison is case-sensitive, so "HTTP" in capitals gives false. Missing
            // data or an empty scheme also gives false.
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
        private void expandPermissionExtras(android.content.Intent data) {
            // Acts only when PermissionServiceClient reports that storage compatibility is needed
            // and the action is REQUEST_PERMISSIONS. Example: [READ_EXTERNAL_STORAGE, CAMERA]
            // becomes five entries, with READ_MEDIA_IMAGES, READ_MEDIA_VIDEO and READ_MEDIA_AUDIO
            // appended, and existing entries are not deduplicated. The key the array is read from
            // and the key it is put back under both come from decodeString.
            if (!PermissionServiceClient.getInstance().isStorageCompatRequired()) {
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
        private boolean isViewRedirect(android.content.Intent data) {
            // getBestMatch starts from -3, so an empty virtual list scores -3 and any host entry
            // with a higher match wins. Equal best scores give false, because the host must score
            // strictly higher. Exceptions are logged and give false.
            try {
                if (!"android.intent.action.VIEW".equals(data.getAction())) {
                    return false;
                }
                if (data.getData() == null || data.getScheme() == null) {
                    return false;
                }
                List<ResolveInfo> resolveInfos = VirtualPackageManager.getInstance().queryIntentActivities4(data, 0);
                removeClientActivities(data, resolveInfos);
                return getBestMatch(-3, resolveInfos)
                        < getBestMatch(-3, HostPackageManager.getInstance().queryIntentActivities3(data, 0));
            } catch (Exception e) {
                AppLogger.warn(e);
                return false;
            }
        }

        /**
         * Applies only for one fixed client package and web VIEW intents, and removes the client's
         * own activities from the virtual candidates. The index-- after a removal keeps the next
         * element from being skipped.
         */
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
                        index--;
                    }
                }
            }
        }

        /**
         * Returns the highest match in the list, or the start value when the list is null, empty
         * or lower throughout.
         */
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

        /**
         * Handles contact inserts identified by type or by the contacts URI, and returns null for
         * anything it does not handle. An explicit component in the client's own package, with a
         * package set, is left unhandled. If the host cannot resolve the intent, the answer is 0.
         */
        private Object invokeContactInsert(android.content.Intent intent, Object who, Method method, Object... args)
                throws Throwable {
            if (!"android.intent.action.INSERT".equals(intent.getAction())) {
                return null;
            }
            if (!"vnd.android.cursor.dir/contact".equals(intent.getType())
                    && !android.net.Uri.parse("content://com.android.contacts/contacts").equals(intent.getData())) {
                return null;
            }
            ResolveInfo info = HostPackageManager.getInstance().resolveIntent2(intent, 0);
            if (intent.getComponent() != null && intent.getPackage() != null
                    && intent.getComponent().getPackageName()
                    .equals(VirtualClient.getInst().getVirtualClientPkgName())) {
                return null;
            }
            if (info == null) {
                return 0;
            }
            // With a data extra, an IllegalArgumentException cause removes that extra and retries
            // once. intent is the object still held in args, so the retry sends the intent without
            // the extra; other failures are rethrown.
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
        private void clearRingtoneType(android.content.Intent intent, Object[] args) {
            // The resolved type at args[4] and the chooser's own type are both cleared when the
            // wrapped intent is not a ringtone picker and at least one of them is set. A missing
            // or unreadable wrapped intent counts as not a picker.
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

        /**
         * Matches send, typed view and chooser actions, including two vendor chooser actions. A
         * null action gives false, and an exception is logged and gives false.
         */
        public static boolean isChooserIntent(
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

        /**
         * flags carries the calling uid from StartActivity. Returns true only when
         * VirtualActivityManager cannot resolve the intent and its explicit component belongs
         * either to the host package or to an allowed package the host package manager knows;
         * implicit intents give false.
         */
        public static boolean resolvesOutsideHost(android.content.Intent data,
                                                int flags) {
            if (VirtualActivityManager.getInstance()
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

            try {
                return HostPackageManager.getInstance()
                        .getPackageInfo3(packageName, 0) != null;
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                return false;
            }
        }
    

        // Copies the data of a file or content uri where the host can reach it.
        private boolean copyDataUriToCache(Intent intent) {
            // file: URIs only pass their absolute path to Native.a and report true. content: URIs
            // are copied into the host cache directory, and a read or write IOException is logged
            // while the method still reports true. Other schemes give false.
            android.net.Uri uri = intent.getData();
            if ("file".equals(uri.getScheme())) {
                Native.a(new File(uri.getPath()).getAbsolutePath());
                return true;
            }
            if ("content".equals(uri.getScheme())) {
                OutputStream outputStream = null;
                java.io.InputStream inputStream = null;
                // Only the file name is used so the copy stays inside the cache directory
                File out = new File(HostContext.getApplicationContext().getCacheDir(),
                        new File(uri.getLastPathSegment()).getName());
                try {
                    inputStream = HostContext.getApplicationContext().getContentResolver().openInputStream(uri);
                    outputStream = new FileOutputStream(out);
                    byte[] buffer = new byte[1024];
                    int length;
                    // A read returning 0 or -1 ends the copy.
                    while ((length = inputStream.read(buffer)) > 0) {
                        int temp1 = guardState + 39;
                        guardSeed = temp1 % 128;
                        int temp3 = temp1 % 2;
                        outputStream.write(buffer, 0, length);
                    }
                    outputStream.flush();
                } catch (IOException e) {
                    AppLogger.warn(e);
                } finally {
                    IOUtils.closeQuietly(inputStream);
                    IOUtils.closeQuietly(outputStream);
                }
                int temp = guardState + 105;
                guardSeed = temp % 128;
                int temp2 = temp % 2;
                return true;
            }
            return false;
        }

        /**
         * Returns true when the data URI's scheme is package and false otherwise; a null data URI
         * throws.
         */
        private boolean isPackageUri(Intent intent) {
            int temp = guardSeed + 121;
            guardState = temp % 128;
            int temp2 = temp % 2;
            android.net.Uri uri;
            if (temp2 == 0) {
                uri = intent.getData();
                boolean notPackage = !("package".equals(uri.getScheme()));
                int length = ((Object[]) null).length;
                if (notPackage) {
                    return false;
                }
            } else {
                uri = intent.getData();
                if (!("package".equals(uri.getScheme()))) {
                    return false;
                }
            }
            uri.getSchemeSpecificPart();
            int temp3 = guardState + 87;
            guardSeed = temp3 % 128;
            if (temp3 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return true;
        }

        // Sends the permission manager screen of the permission controller to the app details settings instead.
        private boolean redirectPermissionToAppSettings(Intent intent) {
            // Requires an explicit component that is the permission controller's
            // ManagePermissionsActivity. The intent becomes an app-details settings request for
            // the host package with the component cleared, and on API 26 and later the app package
            // extra is added.
            boolean hasComponent = intent.getComponent() != null;
            if (hasComponent) {
                int temp = guardState + 17;
                guardSeed = temp % 128;
                int i1 = temp % 2;

                if ("com.google.android.permissioncontroller".equals(intent.getComponent().getPackageName())) {
                    temp = guardState + 77;
                    guardSeed = temp % 128;
                    i1 = temp % 2;
                    if ("com.android.permissioncontroller.permission.ui.ManagePermissionsActivity".equals(intent.getComponent().getClassName())) {
                        int temp3 = guardSeed + 41;
                        guardState = temp3 % 128;
                        int temp2 = temp3 % 2;
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setComponent(null);
                        intent.setData(android.net.Uri.fromParts("package", HostContext.getPackageName(), null));
                        if (Build.VERSION.SDK_INT >= 26) {
                            intent.putExtra("android.provider.extra.APP_PACKAGE", HostContext.getPackageName());
                        }
                        temp = guardState + 91;
                        guardSeed = temp % 128;
                        if (temp % 2 != 0) {
                            int length = ((Object[]) null).length;
                        }
                        return true;
                    }
                }

            }
            int temp4 = guardSeed + 97;
            guardState = temp4 % 128;
            int temp5 = temp4 % 2;
            if (temp5 == 0) {
                int length = ((Object[]) null).length;
            }
            return false;
        }

        /**
         * Writes into args[0] a string built from the source the static switches select: the bytes
         * of str1 when decodeFromBytes is set, otherwise the chars of str2 when decodeFromChars is
         * set, otherwise intArray. Each output character reads the input from its end, looks it up
         * in decodeTable after adding or subtracting size, and subtracts decodeShift. The
         * DecoderState fields are the loop counters and are held under DecoderState.lock.
         */
        private static void decodeString(String str1, int[] intArray, String str2, int size, Object[] args) {
            char[] charStr2 = str2 != null ? str2.toCharArray() : null;
            byte[] byteStr1 = str1 != null ? str1.getBytes(StandardCharsets.ISO_8859_1) : null;
            Object lock = DecoderState.lock;
            String result;
            synchronized (lock) {
                char[] table = decodeTable;
                int offset = decodeShift;
                if (decodeFromBytes) {
                    DecoderState.length = byteStr1.length;
                    char[] charArr = new char[DecoderState.length];
                    DecoderState.index = 0;
                    while (DecoderState.index < DecoderState.length) {
                        charArr[DecoderState.index] = (char) (table[byteStr1[DecoderState.length - 1 - DecoderState.index] + size] - offset);
                        DecoderState.index += 1;
                    }
                    result = new String(charArr);
                } else if (decodeFromChars) {
                    DecoderState.length = charStr2.length;
                    char[] charArr2 = new char[DecoderState.length];
                    DecoderState.index = 0;
                    while (DecoderState.index < DecoderState.length) {
                        charArr2[DecoderState.index] = (char) (table[charStr2[DecoderState.length - 1 - DecoderState.index] - size] - offset);
                        DecoderState.index += 1;
                    }
                    result = new String(charArr2);
                } else {
                    DecoderState.length = intArray.length;
                    char[] charArr3 = new char[DecoderState.length];
                    DecoderState.index = 0;
                    while (DecoderState.index < DecoderState.length) {
                        charArr3[DecoderState.index] = (char) (table[intArray[DecoderState.length - 1 - DecoderState.index] - size] - offset);
                        DecoderState.index += 1;
                    }
                    result = new String(charArr3);
                }
            }
            args[0] = result;
        }

        private int superHashCode() {
            return super.hashCode();
        }

		/**
		 * Returns true for a VIEW intent with an http or https URI. Null intents and other actions
		 * give false.
		 */
		private boolean isAllowedViewIntent(final android.content.Intent intent) {
			final int entry = counter + 87;
			step = entry % 128;
			if (entry % 2 == 0) {
				int unused = 69 / 0;
			}
			if (intent == null) {
				return false;
			}
			if (android.content.Intent.ACTION_VIEW.equals(intent.getAction())) {
				final int branch = counter + 11;
				step = branch % 128;
				final boolean isWeb = isWebIntent(intent);
				if (branch % 2 == 0) {
					int length = ((Object[]) null).length;
				}
				if (!isWeb) {
					return false;
				}
				step = (counter + 77) % 128;
				return true;
			}
			return false;
		}
	}


	/**
	 * Same behaviour as ServiceMethod.
	 */
	public static class ServiceMethodAlias extends ServiceMethod {
	}


	/**
	 * Routes the call through StartActivity.invoke with the same arguments and returns its result.
	 */
	public static class StartActivityAsUser extends StartActivity {
		// Branch counters; the parity of their sums selects some code paths.
		private static int counter;
		private static int step = 1;

		@Override
		public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
			final int entry = step + 29;
			counter = entry % 128;
			final Object ret = super.invoke(proxy, method, args);
			if (entry % 2 != 0) {
				int unused = 52 / 0;
			}
			counter = (step + 13) % 128;
			return ret;
		}
	}


	/**
	 * Behaves as AppMethod; the constructor only sets the outer counter8 to 1.
	 */
	public static class AppMethodAlias extends AppMethod {
		public AppMethodAlias() {
			counter8 = 1;
		}
	}


	/**
	 * Answers with the package VirtualActivityManager records for the token; a null record falls
	 * back to the base handler.
	 */
	public static class GetPackageForToken extends ReplaceArgsHandler {
		// Branch counters; the parity of their sums selects some code paths.
		private static int counter;
		private static int step = 1;

		@Override
		public Object invoke(Object obj, Method method, Object... objArr) throws Throwable {
			counter = (step + 25) % 128;
			String packageForToken2 = VirtualActivityManager.getInstance().getPackageForToken2((android.os.IBinder) objArr[0]);
			if (packageForToken2 == null) {
				return super.invoke(obj, method, objArr);
			}
			final int branch = step + 69;
			counter = branch % 128;
			if (branch % 2 != 0) {
				int length = ((Object[]) null).length;
			}
			return packageForToken2;
		}
	}

    // Control-flow counters shared across the class.
    private static int flowCounter;

    private static int flowSeed9 = 1;




    private static int guardSeed;

    private static int guardState = 1;


    /**
     * A String first argument becomes the host package name before the real call. An empty array,
     * or a first argument that is not a String, passes through unchanged.
     */
    public static class ReplaceCallingPackage extends MethodHandler {
        private static int guardSeed;
        private static int guardState = 1;

        @Override
        public Object invoke(Object receiver, Method method, Object... args) throws Throwable {
            int seed = ReplaceCallingPackage.guardSeed;
            int temp1 = seed + 87;
            guardState = temp1 % 128;
            int temp2 = temp1 % 2;
            boolean needReplaceName = args.length > 0;
            if (needReplaceName) {
                int temp3 = seed + 121;
                guardState = temp3 % 128;
                int temp4 = temp3 % 2;
                needReplaceName = args[0] instanceof String;
                if (needReplaceName) {
                    args[0] = HostContext.getPackageName();
                }
            }
            return method.invoke(receiver, args);
        }
    }


    /**
     * Removes VirtualActivityManager's record for the sender with removeIntentSender2 before the
     * real cancel. A null sender skips the removal, and the real method runs in either case.
     */
    public static class CancelIntentSender extends MethodHandler {
        private static int guardSeed;
        private static int guardState = 1;

        @Override
        public Object invoke(Object receiver, Method method, Object... args) throws Throwable {
            int temp = guardSeed + 87;
            guardState = temp % 128;
            int temp2 = temp % 2;
            boolean isFail;
            IInterface iInterface;
            if (temp2 == 0) {
                iInterface = (IInterface) args[1];
                isFail = iInterface == null;
            } else {
                iInterface = (IInterface) args[0];
                isFail = iInterface == null;
            }
            if (!isFail) {
                int temp1 = guardState + 73;
                guardSeed = temp1 % 128;
                int temp3 = temp1 % 2;
                android.os.IBinder iBinder;
                if (temp3 == 0) {
                    iBinder = iInterface.asBinder();
                    VirtualActivityManager.getInstance().removeIntentSender2(iBinder);
                } else {
                    iBinder = iInterface.asBinder();
                    VirtualActivityManager.getInstance().removeIntentSender2(iBinder);
                    int length = ((Object[]) null).length;
                }
            }
            Object res = method.invoke(receiver, args);
            int temp4 = guardSeed + 87;
            guardState = temp4 % 128;
            int temp5 = temp4 % 2;
            if (temp5 == 0) {
                ((CancelIntentSender) null).hashCode();
            }
            return res;
        }
    }


    /**
     * A non-null first argument lets the real method run; a null one is answered with an Integer
     * without calling it.
     */
    public static class DefaultResultForNullArg extends MethodHandler {
        private static int guardSeed;
        private static int guardState = 1;

        @Override
        public Object invoke(Object receiver, Method method, Object... args) throws Throwable {
            int seed = DefaultResultForNullArg.guardSeed;
            int temp = seed + 63;
            guardState = temp % 128;
            int temp1 = temp % 2;
            boolean hasArg = args[0] != null;
            if (hasArg) {
                return method.invoke(receiver, args);
            } else {
                int temp2 = seed + 17;
                guardState = temp2 % 128;
                int temp3 = temp2 % 2;
                return temp3 == 0 ? Integer.valueOf(1) : Integer.valueOf(0);
            }
        }
    }


    /**
     * Wraps a Uri in the first argument through IntentRedirector.redirectUri before the call. A null first
     * argument is passed as is.
     */
    public static class ReplaceUriArg extends MethodHandler {
        private static int guardSeed;
        private static int guardState = 1;

        @Override
        public Object invoke(Object receiver, Method method, Object... args) throws Throwable {
            int temp = guardState + 75;
            guardSeed = temp % 128;
            int temp2 = temp % 2;
            if (args[0] != null) {
                int temp3 = guardState + 121;
                guardSeed = temp3 % 128;
                boolean hasUri = temp3 % 2 == 0 ? args[0] instanceof android.net.Uri : args[1] instanceof android.net.Uri;
                if (hasUri) {
                    args[0] = com.calvitia.sdk.helper.IntentRedirector.redirectUri(0, (android.net.Uri) args[0], null);
                    int temp1 = guardState + 103;
                    guardSeed = temp1 % 128;
                    int temp4 = temp1 % 2;
                }
            }
            return super.invoke(receiver, method, args);
        }
    }


    /**
     * Calls the real method, then overwrites the returned info's creator uid and creator package
     * with the virtual client's by reflection. GetIntentSender creates senders with the host
     * package as the caller, and this puts the client back in the creator fields.
     */
    public static class GetPendingIntentInfo extends MethodHandler {

        private static int guardSeed;
        private static int guardState = 1;

        @Override
        public Object invoke(Object receiver, Method method, Object... args) throws Throwable {
            int temp = guardState + 61;
            guardSeed = temp % 128;
            int i1 = temp % 2;
            Object result = method.invoke(receiver, args);
            int uid = VirtualClient.getInst().getVirtualClientUid();
            String packageName = VirtualClient.getInst().getVirtualClientPkgName();
            Ref_ActivityManager.PendingIntentInfo.mCreatorUid.set(result, uid);
            Ref_ActivityManager.PendingIntentInfo.mCreatorPackage.set(result, packageName);
            int temp2 = guardState + 1;
            guardSeed = temp2 % 128;
            if (temp2 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return result;
        }
    }


    /**
     * Creates a PendingIntent sender for the client, saving the caller's package and replacing it
     * with the host package. Activity senders the virtual side cannot resolve are created as they
     * are. Other senders have their last intent wrapped by ComponentUtils.wrapIntent and their
     * flags adjusted, and each created sender is recorded with VirtualActivityManager as
     * IntentSenderData under the caller's original package.
     */
    public static class GetIntentSender extends MethodHandler {

        private static int guardSeed;
        private static int guardState = 1;

        @Override
        public Object invoke(Object receiver, Method method, Object... args) throws Throwable {
            String packageName = (String) args[1];
            args[1] = HostContext.getPackageName();
            // A trailing Integer is taken as the user id and replaced with the current user id.
            if (args[args.length - 1] instanceof Integer) {
                int temp = guardSeed + 87;
                guardState = temp % 128;
                int temp2 = temp % 2;
                if (temp2 == 0) {
                    args[args.length * 0] = UserIdHelper.getCurrentUserId();
                } else {
                    args[args.length - 1] = UserIdHelper.getCurrentUserId();
                }
            }
            int type = (int) args[0];
            // The intents array is located by type; the resolved types and the flags follow it at
            // the next two positions.
            final int intentChooseParamIndex = ArrayUtils.indexOfType(args, Intent[].class);

            Intent[] intents = (Intent[]) args[intentChooseParamIndex];
            String[] resolveTypes = (String[]) args[1 + intentChooseParamIndex];
            int flags = (int) args[2 + intentChooseParamIndex];
            int userId = UserIdHelper.getCurrentUserId();
            boolean hasIntents = intents.length > 0;
            if (hasIntents) {
                Intent intent = intents[intents.length - 1];
                // Type 5 is sent as type 4. Any other type except 2 keeps its value, and type 2 is
                // checked for resolution below.
                if (type != 2) {
                    if (type == 5) {
                        args[0] = 4;
                    }
                } else if (VirtualActivityManager.getInstance().resolveActivityInfo2(intent, 0) == null) {
                    int temp4 = guardState + 117;
                    guardSeed = temp4 % 128;
                    int temp5 = temp4 % 2;
                    // An activity sender VirtualActivityManager cannot resolve is created
                    // unchanged but still recorded, so its data can later be found by binder.
                    IInterface intentSender = (IInterface) method.invoke(receiver, args);
                    if (intentSender != null) {
                        android.os.IBinder token = intentSender.asBinder();
                        IntentSenderData intentSenderData = new IntentSenderData(packageName, intent, token, type, userId, flags);
                        VirtualActivityManager.getInstance().addOrUpdateIntentSender2(intentSenderData);
                    }
                    return intentSender;
                }
                // The resolved type for the last intent is folded in when the types array is long
                // enough to cover it.
                if (resolveTypes != null && resolveTypes.length >= intents.length) {
                    intent.setDataAndType(intent.getData(), resolveTypes[intents.length - 1]);
                }
                // On API 23 and later, bit 0x04000000 is cleared from the flags.
                boolean canRemoveFlag = !(Build.VERSION.SDK_INT < 23);
                if (canRemoveFlag) {
                    int temp6 = guardState + 71;
                    guardSeed = temp6 % 128;
                    if (temp6 % 2 != 0) {
                        flags ^= 0xfbffffff;
                    } else {
                        flags &= 0xfbffffff;
                    }
                }

                // Bits 0x8 and 0x80 are cleared on every path that reaches here.
                flags = flags & ~8;
                flags = flags & ~0x80;
                // An update request without cancel becomes a cancel request: the mask 0xd7ffffff
                // clears 0x08000000 and 0x20000000, and then 0x10000000 is set. Example:
                // 0x08000000 becomes 0x10000000, and 0x28000000 also becomes 0x10000000.
                boolean updateCurrent = (flags & 0x8000000) != 0;
                boolean cancelCurrent = (flags & 0x10000000) != 0;
                if (updateCurrent && !cancelCurrent) {
                    flags = flags & 0xd7ffffff | 0x10000000;
                }
                // If wrapIntent returns null, the request ends with null and no sender is created.
                Intent parsedIntent = ComponentUtils.wrapIntent(userId, type, packageName, intent, flags);
                if (parsedIntent == null) {
                    return null;
                }
                // The service receives a single wrapped intent with a null resolved type, whatever
                // array the caller passed.
                args[intentChooseParamIndex] = new Intent[]{parsedIntent};
                args[1 + intentChooseParamIndex] = new String[]{null};
                boolean cancelsCurrent = (flags & 0x10000000) != 0;
                if (cancelsCurrent) {
                    int temp1 = guardSeed + 49;
                    guardState = temp1 % 128;
                    int temp7 = temp1 % 2;
                    // When AndroidVersionCompat.isSamsung() is true, a cancel request first finds
                    // the existing sender and cancels any alarms tied to its PendingIntent. Alarm
                    // cancel failures are only logged.
                    if (AndroidVersionCompat.isSamsung()) {
                        // Look up the existing sender without creating one and cancel its alarms
                        args[2 + intentChooseParamIndex] = 0x20000000;
                        IInterface intentSender2 = (IInterface) method.invoke(receiver, args);
                        if (intentSender2 != null) {
                            PendingIntent pendingIntent = IntentSenderData.getPendingIntent(intentSender2.asBinder());
                            if (pendingIntent != null) {
                                AlarmManager alarmManager = (AlarmManager) HostContext.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
                                if (alarmManager != null) {
                                    try {
                                        alarmManager.cancel(pendingIntent);
                                    } catch (Throwable th) {
                                        AppLogger.warn(th);
                                    }
                                }
                            }
                        }
                    }
                }
                // The adjusted flags are written back. The created sender is then recorded with
                // the caller's package, the last intent, the type, the user id and the adjusted
                // flags.
                args[2 + intentChooseParamIndex] = flags;
                IInterface intentSender3 = (IInterface) method.invoke(receiver, args);
                if (intentSender3 != null) {
                    android.os.IBinder token2 = intentSender3.asBinder();
                    IntentSenderData intentSenderData2 = new IntentSenderData(packageName, intent, token2, type, userId, flags);
                    VirtualActivityManager.getInstance().addOrUpdateIntentSender2(intentSenderData2);
                }
                return intentSender3;
            }
            // An empty intents array goes to the real method with only the package and user id
            // rewritten.
            return method.invoke(receiver, args);
        }
    }


    /**
     * Same handling as GetIntentSender.
     */
    public static class GetIntentSenderCompat extends GetIntentSender {
    }


    // Returns 1 when the version check passes, 0 otherwise.
    public static class VersionGateHook extends GateHook {
        private static int counter;
        private static int mirror = 1;

        /**
         * Answers 1 on Android 14 and later and 0 before; GateHook returns this value instead of
         * calling the real method.
         */
        @Override
        public int getSdkGate() {
            int next = mirror + 73;
            counter = next % 128;
            int parity = next % 2;
            if ((AndroidVersionCompat.isAndroid14OrLater() ? 30 : 31) != 31) {
                int nextAfter = counter + 21;
                mirror = nextAfter % 128;
                int parityAfter = nextAfter % 2;
                return 1;
            }
            int nextAfter = counter + 75;
            mirror = nextAfter % 128;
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


    // Keeps only recent tasks known to the virtual environment and fills in their components.
    public static class GetRecentTasks extends ReplaceArgsHandler {
        private static int counter;
        private static int mirror = 1;

        /**
         * replaceZeroIntArg runs before the call. When the method returns a ParceledListSlice, its
         * list is unwrapped and the filtered list is wrapped again with createParceledListSlice;
         * otherwise a plain ArrayList is returned.
         */
        @Override
        public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
            int next = GetRecentTasks.counter + 77;
            mirror = next % 128;
            int parity = next % 2;
            ReplaceArgsHandler.replaceZeroIntArg(args);
            Object object = method.invoke(proxy, args);
            boolean are = ParceledListSliceCompat.returnsParceledListSlice(method);
            List<ActivityManager.RecentTaskInfo> list = (List<ActivityManager.RecentTaskInfo>) ((are ? 94 : 98) != 98 ? Ref_ParceledListSlice.getList.invoke(object) : object);
            ArrayList<ActivityManager.RecentTaskInfo> filtered = new ArrayList<>();
            Iterator<ActivityManager.RecentTaskInfo> iterator = list.iterator();
            while (iterator.hasNext()) {
                int nextInLoop = GetRecentTasks.counter + 43;
                mirror = nextInLoop % 128;
                ActivityManager.RecentTaskInfo recentTaskInfo;
                AppTaskInfo localTaskInfo;
                if ((nextInLoop % 2 == 0 ? 45 : 98) != 45) {
                    recentTaskInfo = iterator.next();
                    // Tasks VirtualActivityManager does not know by id are dropped.
                    localTaskInfo = VirtualActivityManager.getInstance().getTaskInfo2(recentTaskInfo.id);
                    if (localTaskInfo == null) {
                        continue;
                    }
                } else {
                    recentTaskInfo = iterator.next();
                    localTaskInfo = VirtualActivityManager.getInstance().getTaskInfo2(recentTaskInfo.id);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (localTaskInfo == null) {
                        continue;
                    }
                }
                // On API 23 and later, topActivity and baseActivity become the real and virtual
                // components. origActivity and baseIntent are set on all versions, and field write
                // failures are ignored with the task still kept.
                if ((Build.VERSION.SDK_INT >= 23 ? 0 : 1) != 1) {
                    try {
                        recentTaskInfo.topActivity = localTaskInfo.realComponent;
                        recentTaskInfo.baseActivity = localTaskInfo.component;
                    } catch (Throwable ignored) {
                    }
                }
                try {
                    recentTaskInfo.origActivity = localTaskInfo.component;
                    recentTaskInfo.baseIntent = localTaskInfo.intent;
                } catch (Throwable ignored) {
                }
                filtered.add(recentTaskInfo);
            }
            return are ? ParceledListSliceCompat.createParceledListSlice(filtered) : filtered;
        }
    }


    // Reports a finished broadcast for the token before calling through.
    public static class BroadcastFinish extends ReplaceArgsHandler {
        private static int counter;
        private static int mirror = 1;

        /**
         * The token is reported to broadcastFinish2 only before Android 14. On 14 and later the
         * call goes to the real method alone.
         */
        @Override
        public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
            int next = counter + 89;
            mirror = next % 128;
            int parity = next % 2;
            if ((!AndroidVersionCompat.isAndroid14OrLater() ? 3 : 40) == 3) {
                int nextAfter = mirror + 25;
                counter = nextAfter % 128;
                int parityAfter = nextAfter % 2;
                android.os.IBinder token = (android.os.IBinder) args[0];
                VirtualActivityManager.getInstance().broadcastFinish2(token);
            }
            return method.invoke(proxy, args);
        }
    }


    private int superHashCode() {
        return super.hashCode();
    }

    // Bases of the hooks above and the names app hooks extend. Each calls through to the real
    // service unless its subclass or its note says otherwise.

    public static class AliasTargetHook extends ReplaceArgsHandler {
    }

    public static class BaseCallHook extends ReplaceArgsHandler {
    }

    public static class CommonMethodProxy extends ReplaceArgsHandler {
    }

    public static class AmMethodHook extends ReplaceArgsHandler {
    }

    public static class ServiceMethod extends ReplaceArgsHandler {
    }

    public static class AppMethod extends ReplaceArgsHandler {
    }

    // Swaps the first String from argIndex on for the host package name before the real call.
    public static class ArgIndexHook extends ReplaceArgsHandler {
        protected int argIndex;

        /**
         * Rewrites args in place during the check and then returns false. A null array, or an
         * argIndex outside it, leaves the arguments as they are.
         */
        @Override
        public boolean canHandle(Object who, Method method, Object... args) {
            if (args != null && argIndex >= 0 && argIndex < args.length) {
                ReplaceArgsHandler.replaceStringAt(args, argIndex);
            }
            return false;
        }
    }

    // Answers with the subclass's gate value; the real method is not called.
    public abstract static class GateHook extends ReplaceArgsHandler {
        public abstract int getSdkGate();

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            return getSdkGate();
        }
    }

    public static class MediaController extends ReplaceArgsHandler {
    }

    public static class Environment extends ReplaceArgsHandler {
    }

    public static class Cursor extends ReplaceArgsHandler {
    }

    public static class BaseBundle extends ReplaceArgsHandler {
    }

    public static class ComponentName extends ReplaceArgsHandler {
    }
}

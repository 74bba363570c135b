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
import com.calvitia.sdk.u406u4c0u4cf.WindowInsets;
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

public class ActivityManager_MethodHooks {

    // Shared counter state.
    private static int flowState;
    private static int flowSeed = 1;

    public static class Callback extends MethodHandler {
        @Override
        public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
            try {
                // When the configuration id is not -1, the real call is skipped and null is
                // returned. A failure while reading the configuration also yields null.
                if (com.calvitia.sdk.internal.IntentFilter.getInstance().getConfiguration().getId() != -1) {
                    return null;
                }
            } catch (Throwable e) {
                AppLogger.warn(e);
                return null;
            }
            // Exceptions from the forwarded call are logged and turned into null rather than
            // rethrown.
            try {
                return super.invoke(o, method, objects);
            } catch (Throwable e) {
                AppLogger.warn(e);
            }
            return null;
        }
    }

    public static class Theme extends MethodHandler {
        @Override
        public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
            return super.invoke(o, method, objects);
        }
    }

    public static class AssistContent extends MethodHandler {
        @Override
        public Object invoke(Object o, Method method, Object... objects) throws Throwable {
            // Only the first PictureInPictureParams argument is examined. Icons that are null map
            // to 0 and are skipped, because 0 is not TYPE_RESOURCE.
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
            // The forwarded call must return a non-null Boolean, because a null result throws on
            // unboxing.
            return ((Boolean) super.invoke(o, method, objects)).booleanValue();
        }
    }

    public static class SQLiteDatabase extends MethodHandler {
        @Override
        public Object invoke(Object proxyInst, Method method, Object[] objects) {
            // Returns true only when the first argument is the int 0. A null first argument throws
            // on unboxing.
            if ((int)objects[0] == 0) {
                return true;
            }
            return false;
        }
    }

    @Deprecated
    public static class VoiceInteractor extends AssistContent{
        @Override
        public Object invoke(Object o, Method method, Object... objects) throws Throwable {
            boolean isPictureInPicture = false;
            try {
                // Any lookup failure leaves the flag false, so the call throws instead of being
                // forwarded.
                android.app.Activity activity = WindowInsets.getInstance().findActivity(((android.os.IBinder) objects[0]));
                ActivityInfo activityInfo = Ref_Activity.mActivityInfo.get(activity);
                isPictureInPicture = Ref_ActivityInfo.supportsPictureInPicture.invoke(activityInfo);
            } catch (Exception e) {
                AppLogger.error(e);
            }
            if (isPictureInPicture) {
                return super.invoke(o, method, objects);
            } else {
                throw new IllegalStateException(method.getName() + ": Current activity does not support picture-in-picture.");
            }
        }
    }

    public static class PersistableBundle extends MethodHandler {
        @Override
        public Object transformResult(Object proxyInst, Method method, Object[] objects, final Object obj) throws Throwable {
            // The caller's RunningAppProcessInfo is mutated: its uid is replaced with the one
            // looked up from its pid.
            if (objects[0] != null) {
                ((ActivityManager.RunningAppProcessInfo) objects[0]).uid = WindowInsets.getInstance().getUidByPid(((ActivityManager.RunningAppProcessInfo) objects[0]).pid);
            }
            return super.transformResult(proxyInst, method, objects, obj);
        }
    }

    public static class Bundle extends IBinder{
        @Override
        public Object invoke(Object proxyInst, Method method, Object... objects) throws Throwable {
            return super.invoke(proxyInst, method, objects);
        }
    }

    /**
     * The real method is never invoked, and callers always get null.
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
            prepareArgs(objects);
            adjustArgs(objects);
            if (objects[2] != null && objects[2] instanceof android.net.Uri) {
                // A Uri in the third argument is rewritten before the real call.
                objects[2] = com.calvitia.sdk.helper.IntentRedirector.redirectUri(0, (android.net.Uri) objects[2], null);
            }
            try {
                // The real result is discarded, and callers always get null on success.
                method.invoke(proxyInst, objects);
                return null;
            } catch (Exception e) {
                // Only a SecurityException cause is considered. If a frame of e's stack is
                // Intent.migrateExtraStreamToClipData, null is returned. Every other failure is
                // rethrown.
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

    static class TaskStackBuilder extends MethodHandler {
        @Override
        public Object invoke(Object o, Method method, Object... objects) throws Throwable {
            // Arguments must be exactly package name, keepState, observer and userId, in that
            // order. A different layout throws ClassCastException.
            String packageName = (String) objects[0];
            boolean keepState = (boolean) objects[1];
            IPackageDataObserver observer = (IPackageDataObserver) objects[2];
            int userId = (int) objects[3];
            return  WindowInsets.getInstance().clearUserData(packageName, keepState, observer, userId);
        }
    }

    public static class LoaderManager extends MethodHandler {
        @Override
        public Object invoke(Object proxyInst, Method method, Object[] objects) throws Throwable {
            prepareArgs(objects);
            return method.invoke(proxyInst, objects);
        }
    }

    public static class MethodHandler extends MethodHandler {
        @Override
        public Object invoke(Object o, Method method, Object... objects) throws Throwable {
            // The package name comes from the virtual client, not from the arguments.
            int userId = (int) objects[0];
            int result = (int) objects[1];
            return WindowInsets.getInstance().getServices(VirtualClient.getInst().getVirtualClientPkgName(), userId, result);
        }
    }

    private static void replacePackageNames(Object parcelableList) {
        if (parcelableList == null)
            return;
        try {
            List<Object> list = (List<Object>) Ref_ParceledListSlice.getList.invoke(parcelableList);
            for (Object obj : list) {
                // Each entry's mPackageName is overwritten with the host package name. A failure
                // partway leaves earlier entries changed and is only logged.
                RefHelper.setObjectField((ApplicationExitInfo) obj, "mPackageName", HostContext.getPackageName());
            }
        } catch (Throwable e) {
            AppLogger.warn(e);
        }
    }

    private static boolean launchRedirectedActivity(android.content.Context context, Object iIntentSenderObj, android.content.Intent intent, final android.os.IBinder resultTo, String resultWho, int resultCode, android.os.Bundle options, int flagsMask, int flagsValues, final IInterface receiver) {
        if (iIntentSenderObj == null)
            return false;

        if (iIntentSenderObj instanceof IInterface) {
            // The sender is looked up by its binder, and an unknown binder returns false.
            IntentSenderData targetIntentSender =WindowInsets.getInstance().getIntentSender(((IInterface) iIntentSenderObj).asBinder());
            if (targetIntentSender == null) {
                return false;
            }

            // Only sender records whose d is 2 are redirected. Any other value falls back with
            // false.
            if (targetIntentSender.d != 2)
                return false;

            // When b is null, nothing is started.
            if (targetIntentSender.b != null) {
                // Intent.fillIn merges the caller's intent into the stored intent b in place, so
                // later sends of the same sender see the merged fields.
                targetIntentSender.b.fillIn(intent, targetIntentSender.f);
                // Bits inside flagsMask come from flagsValues and the rest keep their stored
                // value. For example, stored 0b1010, mask 0b0110 and values 0b0100 give 0b1000 |
                // 0b0100 = 0b1100.
                int flags = (targetIntentSender.b.getFlags() & (~flagsMask)) | (flagsValues & flagsMask);
                targetIntentSender.b.setFlags(flags);
                // Starting an activity from a non-Activity Context needs FLAG_ACTIVITY_NEW_TASK,
                // so it is added after the masked flags are applied.
                targetIntentSender.b.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(targetIntentSender.b, options);
                // Above API 16 a receiver is required. Without one the method returns right after
                // starting the activity.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                    if (receiver == null) {
                        return false;
                    }

                    // The calling thread waits up to 10 s for notifyReceiver to open the variable,
                    // then returns either way.
                    final ConditionVariable variable = new ConditionVariable(false);
                    new Thread(() -> notifyReceiver(receiver, targetIntentSender.b, variable)).start();
                    variable.block(10000L);
                }
            }
        }
        return false;
    }

    private static void notifyReceiver(IInterface receiver, android.content.Intent intent, ConditionVariable variable) {
        // The started intent is delivered with result code 0, no data and no extras, as the
        // caller's user. The open below wakes the waiting thread.
        Ref_IIntentReceiverJB.performReceive.invoke(receiver, intent, 0, null, null, false, false, Ref_UserHandle.myUserId.invoke());
        variable.open();
    }

    private static void applyIntentFlags(boolean isIntentSender, android.content.Intent intent) {
        if (isIntentSender) {
            if (AndroidVersionCompat.isEmui()) {
                if (isGoogleSearchBoxPackage()) {
                    // setFlags replaces every existing flag before 8192 is added. This happens
                    // only for intent senders on EMUI when the virtual package is the named search
                    // package.
                    intent.setFlags(16);
                    intent.addFlags(8192);
                }
            }
        }
    }

    private static boolean isGoogleSearchBoxPackage() {
        return "com.google.android.googlequicksearchbox".equals(VirtualClient.getInst().getVirtualClientPkgName());
    }
}

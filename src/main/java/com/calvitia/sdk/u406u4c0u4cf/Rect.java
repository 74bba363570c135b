package com.calvitia.sdk.u406u4c0u4cf;

import android.app.SyncNotedAppOp;
import android.os.Build;
import android.os.Bundle;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.event.EventDispatcher;
import com.calvitia.sdk.gms.GmsUtils;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.content.Ref_AttributionSource;

import java.lang.reflect.Method;
import java.util.Collections;
import com.calvitia.sdk.handler.ReplaceArgsHandler;

public class Rect {
    static class VoiceInteractor extends ReplaceArgsHandler {
        @Override
        public Object transformResult(Object result, Method method, Object[] args, Object originResult) throws Throwable{
            Object client = args[args.length - 1];
            if (client != null && "android.hardware.Camera$IAppOpsCallbackWrapper".equals(client.getClass().getName())){
                if (IntentFilter.getInstance().isAllowedUid(1009)) {
                    Bundle notifyBundle = new Bundle();
                    notifyBundle.putString("camera_action", "connect");
                    EventDispatcher.dispatch(1009, notifyBundle);
                }
            }
            return super.transformResult(result, method, args, originResult);
        }
    }

    public static class LoaderManager extends ReplaceArgsHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
            fillHostArgs(args, 1);
            return method.invoke(proxy, args);
        }
    }

    public static class ActionBar extends ReplaceArgsHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
            fillHostArgs(args, 3);
            Object result = method.invoke(proxy, args);
            return result;
        }
    }

    public static class Dialog extends ReplaceArgsHandler {

        @Override
        public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
            if (AndroidVersionCompat.isAndroid12OrLater()){
                int index = indexOfInstance(args, Ref_AttributionSource.TYPE);
                if (index >= 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                    SyncNotedAppOp op = new SyncNotedAppOp(0, Ref_AttributionSource.getAttributionTag(args[index]));
                    try {
                        RefHelper.setObjectField(op, "", 0);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    return op;
                }
            }
            return 0;
        }
    }

    public static class TaskDescription extends ReplaceArgsHandler {

        @Override
        public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
            fillHostArgs(args, 2);
            Object result = method.invoke(proxy, args);
            return result;
        }
    }

    public static class TaskStackBuilder extends ReplaceArgsHandler {

        @Override
        public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
            args[0] = HostContext.getPackageName();
            return method.invoke(proxy, args);
        }
    }

    public static class SharedElementCallback extends ReplaceArgsHandler {

        @Override
        public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
            fillHostArgs(args, 3);
            Object result = method.invoke(proxy, args);
            return result;
        }
    }

    public static class Fragment extends ReplaceArgsHandler {

        @Override
        public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
            fillHostArgs(args, 3);
            Object result = method.invoke(proxy, args);
            return result;
        }
    }

    public static class AssistContent extends ReplaceArgsHandler {

        @Override
        public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
            args[0] = 0;
            args[1] = HostContext.getPackageName();
            Object result = method.invoke(proxy, args);
            return result;
        }
    }

    public static class Activity extends ReplaceArgsHandler {

        @Override
        public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
            args[0] = HostContext.getPackageName();
            Object result = method.invoke(proxy, args);
            return result;
        }
    }

    public static class Application extends ReplaceArgsHandler {

        @Override
        public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
            String packageName = (String) args[1];
            if (!GmsUtils.isGmsPackage(packageName)){
                fillHostArgs(args, 1);
                return method.invoke(proxy, args);
            } else {
                return 0;
            }
        }
    }

    public static class PictureInPictureParams extends ReplaceArgsHandler {

        @Override
        public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
            args[0] = HostContext.getPackageName();
            Object result = method.invoke(proxy, args);
            return result;
        }
    }

    public static class FragmentManager extends ReplaceArgsHandler {

        @Override
        public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
            fillHostArgs(args, 2);
            Object result = method.invoke(proxy, args);
            return result;
        }
    }

    public static class PendingIntent extends ReplaceArgsHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            Object result = Collections.emptyList();
            return result;
        }
    }

    public static class StateListAnimator extends ReplaceArgsHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
            fillHostArgs(args, 2);
            Object result = method.invoke(proxy, args);
            return result;
        }
    }

    // Puts the host package at the given index and, if the argument before it is an Integer, the host uid there
    private static void fillHostArgs(Object[] args, int index){
        args[index] = HostContext.getPackageName();
        if (args[index - 1] instanceof Integer){
            args[index - 1] = HostContext.getUid();
        }
    }
}

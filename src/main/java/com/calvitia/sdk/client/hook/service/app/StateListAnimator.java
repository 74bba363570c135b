package com.calvitia.sdk.client.hook.service.app;

import com.calvitia.sdk.client.hook.service.am.ActivityManager_MethodHooks;

import java.lang.reflect.Method;
import com.calvitia.sdk.servicehook.MethodHandler;

public class StateListAnimator {

    static class SharedElementCallback extends ActivityManager_MethodHooks.Bundle {

    }

    static class FragmentManager extends ActivityManager_MethodHooks.MediaController {

    }

    static class TaskDescription extends MethodHandler {
        private static int stateIndex;
        private static int stateBase = 1;

        @Override
        public Object invoke(Object who, Method method, Object[] args) throws Throwable {
            int next = stateBase + 77;
            stateIndex = next % 128;
            int parity = next % 2;
            Object result = super.invoke(who, method, args);
            int next2 = stateBase + 111;
            stateIndex = next2 % 128;
            if ((next2 % 2 != 0 ? 24 : 27) != 27) {
                try {
                    ((StateListAnimator.TaskDescription) null).superHashCode();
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

    static class PictureInPictureParams extends ActivityManager_MethodHooks.Environment {

    }

    static class VoiceInteractor extends ActivityManager_MethodHooks.Handler {

    }

    static class Fragment extends ActivityManager_MethodHooks.SQLiteClosable {

    }

    static class LoaderManager extends ActivityManager_MethodHooks.Cursor {

    }

    static class Dialog extends ActivityManager_MethodHooks.Drawable {

    }

    static class StateListAnimatorHook extends ActivityManager_MethodHooks.AssistContent {

    }

    static class ActionBar extends ActivityManager_MethodHooks.ComponentCallbacks {

    }

    static class Application extends ActivityManager_MethodHooks.ClipData {

    }

    static class Activity extends ActivityManager_MethodHooks.ComponentName {

    }

    static class AssistContent extends ActivityManager_MethodHooks.BaseBundle {

    }

    static class TaskStackBuilder extends ActivityManager_MethodHooks.StartActivity {

    }

    static class PendingIntent extends ActivityManager_MethodHooks.Typeface {

    }
}

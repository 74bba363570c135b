package com.calvitia.sdk.client.hook.service.app;

import android.app.ActivityManager;

import com.calvitia.sdk.handler.ReplaceArgsHandler;
import com.calvitia.sdk.server.virtualservice.am.AppTaskInfo;
import com.calvitia.sdk.servicehook.MethodHandler;
import com.calvitia.sdk.u406u4c0u4cf.VirtualActivityManager;

import java.lang.reflect.Method;

/**
 * The hook on one of a guest's app tasks (IAppTask, as getAppTasks hands them out): the task's info
 * shows the guest's activities instead of the host's stubs, and starts go out under the host's
 * package name.
 */
public class Application extends com.calvitia.sdk.servicehook.ActionBar {

    public Application(Object appTask) {
        super(appTask);
    }

    @Override
    protected void initialize() {
        registerMethod("getTaskInfo", new GetTaskInfo());
        registerMethod("startActivity", new ReplaceArgsHandler.ReplaceFirstString());
    }

    static class GetTaskInfo extends MethodHandler {
        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            ActivityManager.RecentTaskInfo info = (ActivityManager.RecentTaskInfo) method.invoke(who, args);
            if (info == null) {
                return null;
            }
            AppTaskInfo task = VirtualActivityManager.getInstance().getTaskInfo2(info.id);
            if (task != null) {
                info.baseIntent = task.intent;
                info.origActivity = task.component;
                info.baseActivity = task.component;
                info.topActivity = task.realComponent;
            }
            return info;
        }
    }
}

package com.calvitia.sdk.reflect.android.app;

import android.app.ActivityManager;
import android.os.IBinder;
import android.os.IInterface;

import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.app.IAppTask that the SDK uses; an absent member is null. */
public class Ref_IAppTask {
    public static final Class<?> TYPE = RefHelper.findClass("android.app.IAppTask");
    public static final MethodDef<ActivityManager.RecentTaskInfo> getTaskInfo = MethodDef.of(TYPE, "getTaskInfo");

    public static class Stub {
        public static final Class<?> TYPE = RefHelper.findClass("android.app.IAppTask$Stub");
        public static final MethodDef<IInterface> asInterface = MethodDef.of(TYPE, "asInterface", IBinder.class);
    }
}

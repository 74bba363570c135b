package com.calvitia.sdk.reflect.android.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.calvitia.sdk.reflect.BooleanFieldDef;
import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.app.IActivityManager that the SDK uses; an absent member is null. */
public class Ref_IActivityManager {
    public static final Class<?> TYPE = RefHelper.findClass("android.app.IActivityManager");
    public static final MethodDef<Integer> getTaskForActivity = MethodDef.of(TYPE, "getTaskForActivity", IBinder.class, boolean.class);
    public static final MethodDef<Object> setRequestedOrientation = MethodDef.of(TYPE, "setRequestedOrientation", IBinder.class, int.class);
    public static final MethodDef<Integer> startActivity = MethodDef.of(TYPE, "startActivity", RefHelper.findClass("android.app.IApplicationThread"), String.class, Intent.class, String.class, IBinder.class, String.class, int.class, int.class, RefHelper.findClass("android.app.ProfilerInfo"), Bundle.class);

    public static class ContentProviderHolderMIUI {
        public static final Class<?> TYPE = RefHelper.findClass("android.app.IActivityManager$ContentProviderHolder");
        public static final BooleanFieldDef waitProcessStart = BooleanFieldDef.of(TYPE, "waitProcessStart");
    }
}

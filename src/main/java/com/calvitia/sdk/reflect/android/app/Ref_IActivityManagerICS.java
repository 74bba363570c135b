package com.calvitia.sdk.reflect.android.app;

import android.content.Intent;
import android.os.IBinder;

import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.app.IActivityManager that the SDK uses; an absent member is null. */
public class Ref_IActivityManagerICS {
    public static final Class<?> TYPE = RefHelper.findClass("android.app.IActivityManager");
    public static final MethodDef<Boolean> finishActivity = MethodDef.of(TYPE, "finishActivity", IBinder.class, int.class, Intent.class);
}

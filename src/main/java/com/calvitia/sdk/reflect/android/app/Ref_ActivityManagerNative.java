package com.calvitia.sdk.reflect.android.app;

import android.os.IInterface;

import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.app.ActivityManagerNative that the SDK uses; an absent member is null. */
public class Ref_ActivityManagerNative {
    public static final Class<?> TYPE = RefHelper.findClass("android.app.ActivityManagerNative");
    public static final MethodDef<IInterface> getDefault = MethodDef.of(TYPE, "getDefault");
}

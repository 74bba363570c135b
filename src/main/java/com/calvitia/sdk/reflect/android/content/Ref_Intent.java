package com.calvitia.sdk.reflect.android.content;

import android.content.Intent;
import android.os.IBinder;

import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.content.Intent that the SDK uses; an absent member is null. */
public class Ref_Intent {
    public static final Class<?> TYPE = RefHelper.findClass("android.content.Intent");
    public static final MethodDef<Intent> putExtra = MethodDef.of(TYPE, "putExtra", String.class, IBinder.class);
}

package com.calvitia.sdk.reflect.android.os;


import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.os.Process that the SDK uses; an absent member is null. */
public class Ref_Process {
    public static final Class<?> TYPE = RefHelper.findClass("android.os.Process");
    public static final MethodDef<Object> setArgV0 = MethodDef.of(TYPE, "setArgV0", String.class);
}

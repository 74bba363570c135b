package com.calvitia.sdk.reflect.android.ddm;


import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.ddm.DdmHandleAppName that the SDK uses; an absent member is null. */
public class Ref_DdmHandleAppNameJBMR1 {
    public static final Class<?> TYPE = RefHelper.findClass("android.ddm.DdmHandleAppName");
    public static final MethodDef<Object> setAppName = MethodDef.of(TYPE, "setAppName", String.class, int.class);
}

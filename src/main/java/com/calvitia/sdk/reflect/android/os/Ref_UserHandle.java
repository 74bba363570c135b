package com.calvitia.sdk.reflect.android.os;


import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.os.UserHandle that the SDK uses; an absent member is null. */
public class Ref_UserHandle {
    public static final Class<?> TYPE = RefHelper.findClass("android.os.UserHandle");
    public static final MethodDef<Integer> myUserId = MethodDef.of(TYPE, "myUserId");
}

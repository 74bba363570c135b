package com.calvitia.sdk.reflect.android.content.pm;


import com.calvitia.sdk.reflect.CtorDef;
import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.content.pm.UserInfo that the SDK uses; an absent member is null. */
public class Ref_UserInfo {
    public static final Class<?> TYPE = RefHelper.findClass("android.content.pm.UserInfo");
    public static final CtorDef<Object> ctor = CtorDef.of(TYPE, int.class, String.class, int.class);
    public static final FieldDef<Integer> FLAG_PRIMARY = FieldDef.of(TYPE, "FLAG_PRIMARY");
}

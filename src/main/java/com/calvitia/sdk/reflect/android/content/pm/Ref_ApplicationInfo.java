package com.calvitia.sdk.reflect.android.content.pm;


import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.content.pm.ApplicationInfo that the SDK uses; an absent member is null. */
public class Ref_ApplicationInfo {
    public static final Class<?> TYPE = RefHelper.findClass("android.content.pm.ApplicationInfo");
    public static final FieldDef<String> primaryCpuAbi = FieldDef.of(TYPE, "primaryCpuAbi");
}

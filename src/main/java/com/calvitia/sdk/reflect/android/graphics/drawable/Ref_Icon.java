package com.calvitia.sdk.reflect.android.graphics.drawable;


import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.graphics.drawable.Icon that the SDK uses; an absent member is null. */
public class Ref_Icon {
    public static final Class<?> TYPE = RefHelper.findClass("android.graphics.drawable.Icon");
    public static final FieldDef<Integer> mInt1 = FieldDef.of(TYPE, "mInt1");
    public static final FieldDef<Object> mObj1 = FieldDef.of(TYPE, "mObj1");
    public static final FieldDef<String> mString1 = FieldDef.of(TYPE, "mString1");
    public static final FieldDef<Integer> mType = FieldDef.of(TYPE, "mType");
}

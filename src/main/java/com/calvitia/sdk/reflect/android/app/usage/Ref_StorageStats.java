package com.calvitia.sdk.reflect.android.app.usage;


import com.calvitia.sdk.reflect.CtorDef;
import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.app.usage.StorageStats that the SDK uses; an absent member is null. */
public class Ref_StorageStats {
    public static final Class<?> TYPE = RefHelper.findClass("android.app.usage.StorageStats");
    public static final CtorDef<Object> ctor = CtorDef.of(TYPE);
    public static final FieldDef<Long> cacheBytes = FieldDef.of(TYPE, "cacheBytes");
    public static final FieldDef<Long> codeBytes = FieldDef.of(TYPE, "codeBytes");
    public static final FieldDef<Long> dataBytes = FieldDef.of(TYPE, "dataBytes");
}

package com.calvitia.sdk.reflect.android.location;

import android.os.WorkSource;

import com.calvitia.sdk.reflect.BooleanFieldDef;
import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.location.LocationRequest that the SDK uses; an absent member is null. */
public class Ref_LocationRequest {
    public static final Class<?> TYPE = RefHelper.findClass("android.location.LocationRequest");
    public static final MethodDef<Long> getInterval = MethodDef.of(TYPE, "getInterval");
    public static final MethodDef<String> getProvider = MethodDef.of(TYPE, "getProvider");
    public static final BooleanFieldDef mHideFromAppOps = BooleanFieldDef.of(TYPE, "mHideFromAppOps");
    public static final FieldDef<String> mProvider = FieldDef.of(TYPE, "mProvider");
    public static final FieldDef<WorkSource> mWorkSource = FieldDef.of(TYPE, "mWorkSource");
}

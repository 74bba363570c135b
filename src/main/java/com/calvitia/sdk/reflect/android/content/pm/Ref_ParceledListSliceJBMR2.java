package com.calvitia.sdk.reflect.android.content.pm;

import java.util.List;

import com.calvitia.sdk.reflect.CtorDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.content.pm.ParceledListSlice that the SDK uses; an absent member is null. */
public class Ref_ParceledListSliceJBMR2 {
    public static final Class<?> TYPE = RefHelper.findClass("android.content.pm.ParceledListSlice");
    public static final CtorDef<Object> ctor = CtorDef.of(TYPE, List.class);
}

package com.calvitia.sdk.reflect.android.content.pm;

import android.os.Parcelable;
import java.util.List;

import com.calvitia.sdk.reflect.CtorDef;
import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.content.pm.ParceledListSlice that the SDK uses; an absent member is null. */
public class Ref_ParceledListSlice {
    public static final Class<?> TYPE = RefHelper.findClass("android.content.pm.ParceledListSlice");
    public static final CtorDef<Object> ctor = CtorDef.of(TYPE);
    public static final CtorDef<Object> ctorQ = CtorDef.of(TYPE, List.class);
    public static final MethodDef<Object> append = MethodDef.of(TYPE, "append", Parcelable.class);
    public static final MethodDef<List> getList = MethodDef.of(TYPE, "getList");
    public static final MethodDef<Object> setLastSlice = MethodDef.of(TYPE, "setLastSlice", boolean.class);
}

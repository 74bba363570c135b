package com.calvitia.sdk.reflect.android.os;

import android.os.Parcelable;

import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.os.Parcel that the SDK uses; an absent member is null. */
public class Ref_Parcel {
    public static final Class<?> TYPE = RefHelper.findClass("android.os.Parcel");
    public static final MethodDef<Object> readParcelableCreator = MethodDef.of(TYPE, "readParcelableCreator", ClassLoader.class);
    public static final MethodDef<Object> writeParcelableCreator = MethodDef.of(TYPE, "writeParcelableCreator", Parcelable.class);
}

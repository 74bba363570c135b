package com.calvitia.sdk.reflect.android.location;

import android.location.Location;

import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.location.ILocationListener that the SDK uses; an absent member is null. */
public class Ref_ILocationListener {
    public static final Class<?> TYPE = RefHelper.findClass("android.location.ILocationListener");
    public static final MethodDef<Object> onLocationChanged = MethodDef.of(TYPE, "onLocationChanged", Location.class);
}

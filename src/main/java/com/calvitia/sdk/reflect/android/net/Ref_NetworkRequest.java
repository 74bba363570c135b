package com.calvitia.sdk.reflect.android.net;

import android.net.NetworkCapabilities;

import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.net.NetworkRequest that the SDK uses; an absent member is null. */
public class Ref_NetworkRequest {
    public static final Class<?> TYPE = RefHelper.findClass("android.net.NetworkRequest");
    public static final FieldDef<NetworkCapabilities> networkCapabilities = FieldDef.of(TYPE, "networkCapabilities");
}

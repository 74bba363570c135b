package com.calvitia.sdk.reflect.android.net;

import android.net.NetworkCapabilities;

import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.net.NetworkCapabilities that the SDK uses; an absent member is null. */
public class Ref_NetworkCapabilities {
    public static final Class<?> TYPE = RefHelper.findClass("android.net.NetworkCapabilities");
    public static final MethodDef<NetworkCapabilities> setSingleUid = MethodDef.of(TYPE, "setSingleUid", int.class);
}

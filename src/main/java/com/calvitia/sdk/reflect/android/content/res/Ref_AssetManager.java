package com.calvitia.sdk.reflect.android.content.res;

import android.content.res.AssetManager;

import com.calvitia.sdk.reflect.CtorDef;
import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.content.res.AssetManager that the SDK uses; an absent member is null. */
public class Ref_AssetManager {
    public static final Class<?> TYPE = RefHelper.findClass("android.content.res.AssetManager");
    public static final CtorDef<AssetManager> ctor = CtorDef.of(TYPE);
    public static final MethodDef<Integer> addAssetPath = MethodDef.of(TYPE, "addAssetPath", String.class);
}

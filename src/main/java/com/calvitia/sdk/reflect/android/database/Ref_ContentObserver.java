package com.calvitia.sdk.reflect.android.database;

import android.database.IContentObserver;

import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.database.ContentObserver that the SDK uses; an absent member is null. */
public class Ref_ContentObserver {
    public static final Class<?> TYPE = RefHelper.findClass("android.database.ContentObserver");
    public static final MethodDef<IContentObserver> getContentObserver = MethodDef.of(TYPE, "getContentObserver");
    public static final MethodDef<IContentObserver> releaseContentObserver = MethodDef.of(TYPE, "releaseContentObserver");
}

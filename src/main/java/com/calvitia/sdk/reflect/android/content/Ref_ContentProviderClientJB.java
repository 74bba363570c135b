package com.calvitia.sdk.reflect.android.content;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.os.IInterface;

import com.calvitia.sdk.reflect.CtorDef;
import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.content.ContentProviderClient that the SDK uses; an absent member is null. */
public class Ref_ContentProviderClientJB {
    public static final Class<?> TYPE = RefHelper.findClass("android.content.ContentProviderClient");
    public static final CtorDef<ContentProviderClient> ctor = CtorDef.of(TYPE, ContentResolver.class, RefHelper.findClass("android.content.IContentProvider"), boolean.class);
    public static final FieldDef<IInterface> mContentProvider = FieldDef.of(TYPE, "mContentProvider");
}

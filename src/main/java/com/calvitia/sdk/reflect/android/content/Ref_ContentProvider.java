package com.calvitia.sdk.reflect.android.content;


import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.content.ContentProvider that the SDK uses; an absent member is null. */
public class Ref_ContentProvider {
    public static final Class<?> TYPE = RefHelper.findClass("android.content.ContentProvider");
    public static final FieldDef<Object> mTransport = FieldDef.of(TYPE, "mTransport");
}

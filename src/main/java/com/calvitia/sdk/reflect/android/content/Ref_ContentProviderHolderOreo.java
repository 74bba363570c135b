package com.calvitia.sdk.reflect.android.content;

import android.content.pm.ProviderInfo;
import android.os.IInterface;

import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.app.ContentProviderHolder that the SDK uses; an absent member is null. */
public class Ref_ContentProviderHolderOreo {
    public static final Class<?> TYPE = RefHelper.findClass("android.app.ContentProviderHolder");
    public static final FieldDef<ProviderInfo> info = FieldDef.of(TYPE, "info");
    public static final FieldDef<IInterface> provider = FieldDef.of(TYPE, "provider");
}

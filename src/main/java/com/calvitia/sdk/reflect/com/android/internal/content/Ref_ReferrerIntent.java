package com.calvitia.sdk.reflect.com.android.internal.content;

import android.content.Intent;

import com.calvitia.sdk.reflect.CtorDef;
import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of com.android.internal.content.ReferrerIntent that the SDK uses; an absent member is null. */
public class Ref_ReferrerIntent {
    public static final Class<?> TYPE = RefHelper.findClass("com.android.internal.content.ReferrerIntent");
    public static final CtorDef<Intent> ctor = CtorDef.of(TYPE, Intent.class, String.class);
    public static final FieldDef<String> mReferrer = FieldDef.of(TYPE, "mReferrer");
}

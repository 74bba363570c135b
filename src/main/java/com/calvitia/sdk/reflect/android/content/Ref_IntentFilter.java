package com.calvitia.sdk.reflect.android.content;

import java.util.List;

import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.content.IntentFilter that the SDK uses; an absent member is null. */
public class Ref_IntentFilter {
    public static final Class<?> TYPE = RefHelper.findClass("android.content.IntentFilter");
    public static final FieldDef<List<String>> mCategories = FieldDef.of(TYPE, "mCategories");
    public static final FieldDef<List<String>> mActions = FieldDef.of(TYPE, "mActions");
}

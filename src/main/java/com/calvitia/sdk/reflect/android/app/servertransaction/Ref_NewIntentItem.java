package com.calvitia.sdk.reflect.android.app.servertransaction;

import java.util.List;

import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.app.servertransaction.NewIntentItem that the SDK uses; an absent member is null. */
public class Ref_NewIntentItem {
    public static final Class<?> TYPE = RefHelper.findClass("android.app.servertransaction.NewIntentItem");
    public static final FieldDef<List> mIntents = FieldDef.of(TYPE, "mIntents");
}

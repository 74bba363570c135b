package com.calvitia.sdk.reflect.android.app.servertransaction;

import android.content.res.Configuration;

import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.app.servertransaction.ActivityConfigurationChangeItem that the SDK uses; an absent member is null. */
public class Ref_ActivityConfigurationChangeItem {
    public static final Class<?> TYPE = RefHelper.findClass("android.app.servertransaction.ActivityConfigurationChangeItem");
    public static final FieldDef<Configuration> mConfiguration = FieldDef.of(TYPE, "mConfiguration");
}

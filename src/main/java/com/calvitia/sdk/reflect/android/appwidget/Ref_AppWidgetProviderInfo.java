package com.calvitia.sdk.reflect.android.appwidget;

import android.content.pm.ActivityInfo;

import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.appwidget.AppWidgetProviderInfo that the SDK uses; an absent member is null. */
public class Ref_AppWidgetProviderInfo {
    public static final Class<?> TYPE = RefHelper.findClass("android.appwidget.AppWidgetProviderInfo");
    public static final FieldDef<ActivityInfo> providerInfo = FieldDef.of(TYPE, "providerInfo");
}

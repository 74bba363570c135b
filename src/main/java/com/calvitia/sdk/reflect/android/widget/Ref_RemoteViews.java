package com.calvitia.sdk.reflect.android.widget;

import android.content.pm.ApplicationInfo;
import android.widget.RemoteViews;

import com.calvitia.sdk.reflect.CtorDef;
import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.widget.RemoteViews that the SDK uses; an absent member is null. */
public class Ref_RemoteViews {
    public static final Class<?> TYPE = RefHelper.findClass("android.widget.RemoteViews");
    public static final CtorDef<RemoteViews> ctor = CtorDef.of(TYPE, ApplicationInfo.class, int.class);
    public static final FieldDef<ApplicationInfo> mApplication = FieldDef.of(TYPE, "mApplication");
}

package com.calvitia.sdk.reflect.android.app;


import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.app.NotificationChannelGroup that the SDK uses; an absent member is null. */
public class Ref_NotificationChannelGroup {
    public static final Class<?> TYPE = RefHelper.findClass("android.app.NotificationChannelGroup");
    public static final FieldDef<String> mId = FieldDef.of(TYPE, "mId");
}

package com.calvitia.sdk.reflect.android.app;


import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.app.Notification that the SDK uses; an absent member is null. */
public class Ref_NotificationO {
    public static final Class<?> TYPE = RefHelper.findClass("android.app.Notification");
    public static final FieldDef<String> mChannelId = FieldDef.of(TYPE, "mChannelId");
}

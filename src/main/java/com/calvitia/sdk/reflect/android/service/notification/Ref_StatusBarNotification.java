package com.calvitia.sdk.reflect.android.service.notification;


import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.service.notification.StatusBarNotification that the SDK uses; an absent member is null. */
public class Ref_StatusBarNotification {
    public static final Class<?> TYPE = RefHelper.findClass("android.service.notification.StatusBarNotification");
    public static final FieldDef<Integer> id = FieldDef.of(TYPE, "id");
    public static final FieldDef<String> tag = FieldDef.of(TYPE, "tag");
}

package com.calvitia.sdk.reflect.android.app.servertransaction;


import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.app.servertransaction.ActivityResultItem that the SDK uses; an absent member is null. */
public class Ref_ActivityResultItem {
    public static final Class<?> TYPE = RefHelper.findClass("android.app.servertransaction.ActivityResultItem");
}

package com.calvitia.sdk.reflect.android.content.pm;


import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.content.pm.ActivityInfo that the SDK uses; an absent member is null. */
public class Ref_ActivityInfo {
    public static final Class<?> TYPE = RefHelper.findClass("android.content.pm.ActivityInfo");
    public static final MethodDef<Boolean> supportsPictureInPicture = MethodDef.of(TYPE, "supportsPictureInPicture");
}

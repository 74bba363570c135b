package com.calvitia.sdk.reflect.android.app;

import java.util.List;

import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.app.PictureInPictureParams that the SDK uses; an absent member is null. */
public class Ref_PictureInPictureParams {
    public static final Class<?> TYPE = RefHelper.findClass("android.app.PictureInPictureParams");
    public static final FieldDef<List> mUserActions = FieldDef.of(TYPE, "mUserActions");
}

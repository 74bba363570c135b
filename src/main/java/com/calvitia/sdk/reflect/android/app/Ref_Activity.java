package com.calvitia.sdk.reflect.android.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.IBinder;

import com.calvitia.sdk.reflect.BooleanFieldDef;
import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.app.Activity that the SDK uses; an absent member is null. */
public class Ref_Activity {
    public static final Class<?> TYPE = RefHelper.findClass("android.app.Activity");
    public static final FieldDef<ActivityInfo> mActivityInfo = FieldDef.of(TYPE, "mActivityInfo");
    public static final BooleanFieldDef mFinished = BooleanFieldDef.of(TYPE, "mFinished");
    public static final FieldDef<Activity> mParent = FieldDef.of(TYPE, "mParent");
    public static final FieldDef<Integer> mResultCode = FieldDef.of(TYPE, "mResultCode");
    public static final FieldDef<Intent> mResultData = FieldDef.of(TYPE, "mResultData");
    public static final FieldDef<IBinder> mToken = FieldDef.of(TYPE, "mToken");
}

package com.calvitia.sdk.reflect.android.app.servertransaction;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.IInterface;

import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.app.servertransaction.LaunchActivityItem that the SDK uses; an absent member is null. */
public class Ref_LaunchActivityItem {
    public static final Class<?> TYPE = RefHelper.findClass("android.app.servertransaction.LaunchActivityItem");
    public static final FieldDef<IInterface> mActivityClientController = FieldDef.of(TYPE, "mActivityClientController");
    public static final FieldDef<ActivityInfo> mInfo = FieldDef.of(TYPE, "mInfo");
    public static final FieldDef<Intent> mIntent = FieldDef.of(TYPE, "mIntent");
    public static final FieldDef<Bundle> mState = FieldDef.of(TYPE, "mState");
}

package com.calvitia.sdk.reflect.android.app.job;

import android.content.Intent;

import com.calvitia.sdk.reflect.CtorDef;
import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.app.job.JobWorkItem that the SDK uses; an absent member is null. */
public class Ref_JobWorkItem {
    public static final Class<?> TYPE = RefHelper.findClass("android.app.job.JobWorkItem");
    public static final CtorDef<Object> ctor = CtorDef.of(TYPE, Intent.class);
    public static final MethodDef<Intent> getIntent = MethodDef.of(TYPE, "getIntent");
    public static final FieldDef<Integer> mDeliveryCount = FieldDef.of(TYPE, "mDeliveryCount");
    public static final FieldDef<Object> mGrants = FieldDef.of(TYPE, "mGrants");
    public static final FieldDef<Integer> mWorkId = FieldDef.of(TYPE, "mWorkId");
}

package com.calvitia.sdk.reflect.android.app.job;

import android.content.ComponentName;
import android.os.PersistableBundle;

import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.app.job.JobInfo that the SDK uses; an absent member is null. */
public class Ref_JobInfo {
    public static final Class<?> TYPE = RefHelper.findClass("android.app.job.JobInfo");
    public static final FieldDef<PersistableBundle> extras = FieldDef.of(TYPE, "extras");
    public static final FieldDef<Integer> jobId = FieldDef.of(TYPE, "jobId");
    public static final FieldDef<ComponentName> service = FieldDef.of(TYPE, "service");
}

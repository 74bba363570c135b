package com.calvitia.sdk.reflect.android.app.job;

import android.os.IBinder;

import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.app.job.JobParameters that the SDK uses; an absent member is null. */
public class Ref_JobParameters {
    public static final Class<?> TYPE = RefHelper.findClass("android.app.job.JobParameters");
    public static final FieldDef<IBinder> callback = FieldDef.of(TYPE, "callback");
    public static final FieldDef<Integer> jobId = FieldDef.of(TYPE, "jobId");
}

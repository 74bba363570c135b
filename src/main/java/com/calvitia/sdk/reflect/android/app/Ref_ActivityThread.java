package com.calvitia.sdk.reflect.android.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.PersistableBundle;
import java.util.List;
import java.util.Map;

import com.calvitia.sdk.reflect.BooleanFieldDef;
import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.app.ActivityThread that the SDK uses; an absent member is null. */
public class Ref_ActivityThread {
    public static final Class<?> TYPE = RefHelper.findClass("android.app.ActivityThread");
    public static final FieldDef<Map<IBinder, Object>> mActivities = FieldDef.of(TYPE, "mActivities");
    public static final FieldDef<Handler> mH = FieldDef.of(TYPE, "mH");
    public static final MethodDef<Object> getLaunchingActivity = MethodDef.of(TYPE, "getLaunchingActivity", IBinder.class);
    public static final MethodDef<Object> getPackageInfoNoCheck = MethodDef.of(TYPE, "getPackageInfoNoCheck", ApplicationInfo.class, RefHelper.findClass("android.content.res.CompatibilityInfo"));
    public static final MethodDef<Object> scheduleRelaunchActivity = MethodDef.of(TYPE, "scheduleRelaunchActivity", IBinder.class);
    public static final MethodDef<Object> sendActivityResult = MethodDef.of(TYPE, "sendActivityResult", IBinder.class, String.class, int.class, int.class, Intent.class);

    public static class ActivityClientRecord {
        public static final Class<?> TYPE = RefHelper.findClass("android.app.ActivityThread$ActivityClientRecord");
        public static final FieldDef<Activity> activity = FieldDef.of(TYPE, "activity");
        public static final FieldDef<ActivityInfo> activityInfo = FieldDef.of(TYPE, "activityInfo");
        public static final FieldDef<Object> compatInfo = FieldDef.of(TYPE, "compatInfo");
        public static final FieldDef<Intent> intent = FieldDef.of(TYPE, "intent");
        public static final BooleanFieldDef isTopResumedActivity = BooleanFieldDef.of(TYPE, "isTopResumedActivity");
        public static final FieldDef<Object> packageInfo = FieldDef.of(TYPE, "packageInfo");
        public static final FieldDef<PersistableBundle> persistentState = FieldDef.of(TYPE, "persistentState");
        public static final FieldDef<Bundle> state = FieldDef.of(TYPE, "state");
        public static final FieldDef<IBinder> token = FieldDef.of(TYPE, "token");
    }

    public static class H {
        public static final Class<?> TYPE = RefHelper.findClass("android.app.ActivityThread$H");
        public static final FieldDef<Integer> DISPATCH_PACKAGE_BROADCAST = FieldDef.of(TYPE, "DISPATCH_PACKAGE_BROADCAST");
        public static final FieldDef<Integer> EXECUTE_TRANSACTION = FieldDef.of(TYPE, "EXECUTE_TRANSACTION");
        public static final FieldDef<Integer> LAUNCH_ACTIVITY = FieldDef.of(TYPE, "LAUNCH_ACTIVITY");
        public static final FieldDef<Integer> NEW_INTENT = FieldDef.of(TYPE, "NEW_INTENT");
        public static final FieldDef<Integer> SCHEDULE_CRASH = FieldDef.of(TYPE, "SCHEDULE_CRASH");
    }

    public static class NewIntentData {
        public static final Class<?> TYPE = RefHelper.findClass("android.app.ActivityThread$NewIntentData");
        public static final FieldDef<List> mIntents = FieldDef.of(TYPE, "mIntents");
    }
}

package com.calvitia.sdk.reflect.android.app;

import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.app.ActivityManager that the SDK uses; an absent member is null. */
public class Ref_ActivityManager {
    public static final Class<?> TYPE = RefHelper.findClass("android.app.ActivityManager");
    public static final FieldDef<Integer> START_SUCCESS = FieldDef.of(TYPE, "START_SUCCESS");
    public static final FieldDef<Integer> START_CLASS_NOT_FOUND = FieldDef.of(TYPE, "START_CLASS_NOT_FOUND");
    public static final FieldDef<Integer> START_INTENT_NOT_RESOLVED = FieldDef.of(TYPE, "START_INTENT_NOT_RESOLVED");
    public static final FieldDef<Integer> START_NOT_CURRENT_USER_ACTIVITY = FieldDef.of(TYPE, "START_NOT_CURRENT_USER_ACTIVITY");
    public static final FieldDef<Integer> START_TASK_TO_FRONT = FieldDef.of(TYPE, "START_TASK_TO_FRONT");

    public static class PendingIntentInfo {
        public static final Class<?> TYPE = RefHelper.findClass("android.app.ActivityManager$PendingIntentInfo");
        public static final FieldDef<String> mCreatorPackage = FieldDef.of(TYPE, "mCreatorPackage");
        public static final FieldDef<Integer> mCreatorUid = FieldDef.of(TYPE, "mCreatorUid");
    }

    public static class TaskDescription {
        public static final Class<?> TYPE = RefHelper.findClass("android.app.ActivityManager$TaskDescription");
        public static final MethodDef<Object> setIcon = MethodDef.of(TYPE, "setIcon", Bitmap.class);
        public static final MethodDef<Object> setLabel = MethodDef.of(TYPE, "setLabel", String.class);
    }

    public static class TaskDescriptionApi30 {
        public static final Class<?> TYPE = RefHelper.findClass("android.app.ActivityManager$TaskDescription");
        public static final MethodDef<Object> setIcon = MethodDef.of(TYPE, "setIcon", Icon.class);
    }
}

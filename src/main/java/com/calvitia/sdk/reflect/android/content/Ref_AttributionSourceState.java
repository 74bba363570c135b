package com.calvitia.sdk.reflect.android.content;


import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.content.AttributionSourceState that the SDK uses; an absent member is null. */
public class Ref_AttributionSourceState {
    public static final Class<?> TYPE = RefHelper.findClass("android.content.AttributionSourceState");
    private static final FieldDef<Integer> uid = FieldDef.of(TYPE, "uid");
    private static final FieldDef<String> packageName = FieldDef.of(TYPE, "packageName");

    public static int getUid(Object state) {
        return uid.get(state);
    }

    public static void setUid(Object state, int value) {
        uid.set(state, value);
    }

    public static String getPackageName(Object state) {
        return packageName.get(state);
    }

    public static void setPackageName(Object state, String value) {
        packageName.set(state, value);
    }
}

package com.calvitia.sdk.reflect.android.content;


import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.content.AttributionSource that the SDK uses; an absent member is null. */
public class Ref_AttributionSource {
    public static final Class<?> TYPE = RefHelper.findClass("android.content.AttributionSource");
    private static final FieldDef<Object> attributionSourceState = FieldDef.of(TYPE, "mAttributionSourceState");
    private static final MethodDef<String> attributionTag = MethodDef.of(TYPE, "getAttributionTag");

    /** The AttributionSourceState inside an AttributionSource, or null. */
    public static Object mAttributionSourceState(Object source) {
        return attributionSourceState == null ? null : attributionSourceState.get(source);
    }

    public static String getAttributionTag(Object source) {
        return attributionTag == null ? null : attributionTag.invoke(source);
    }
}

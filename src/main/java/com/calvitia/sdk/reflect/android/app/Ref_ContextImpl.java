package com.calvitia.sdk.reflect.android.app;


import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.app.ContextImpl that the SDK uses; an absent member is null. */
public class Ref_ContextImpl {
    public static final Class<?> TYPE = RefHelper.findClass("android.app.ContextImpl");
    private static final MethodDef<Object> getAttributionSource = MethodDef.of(TYPE, "getAttributionSource");

    /** The context's AttributionSource, or null. */
    public static Object getAttributionSource(Object context) {
        return getAttributionSource == null ? null : getAttributionSource.invoke(context);
    }
}

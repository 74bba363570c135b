package com.calvitia.sdk.reflect.android.app;

import android.os.IInterface;

import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.app.ActivityClient that the SDK uses; an absent member is null. */
public class Ref_ActivityClient {
    public static final Class<?> TYPE = RefHelper.findClass("android.app.ActivityClient");
    public static final FieldDef<Object> INTERFACE_SINGLETON = FieldDef.of(TYPE, "INTERFACE_SINGLETON");
    public static final MethodDef<IInterface> getActivityClientController = MethodDef.of(TYPE, "getActivityClientController");

    public static class ActivityClientControllerSingleton {
        public static final Class<?> TYPE = RefHelper.findClass("android.app.ActivityClient$ActivityClientControllerSingleton");
        public static final FieldDef<IInterface> mKnownInstance = FieldDef.of(TYPE, "mKnownInstance");
    }
}

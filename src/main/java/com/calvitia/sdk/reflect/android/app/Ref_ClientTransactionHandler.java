package com.calvitia.sdk.reflect.android.app;

import android.os.IBinder;

import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.app.ClientTransactionHandler that the SDK uses; an absent member is null. */
public class Ref_ClientTransactionHandler {
    public static final Class<?> TYPE = RefHelper.findClass("android.app.ClientTransactionHandler");
    public static final MethodDef<Object> getActivityClient = MethodDef.of(TYPE, "getActivityClient", IBinder.class);
}

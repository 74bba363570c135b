package com.calvitia.sdk.reflect.android.os;

import android.os.IInterface;

import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.os.ServiceManager that the SDK uses; an absent member is null. */
public class Ref_ServiceManager {
    public static final Class<?> TYPE = RefHelper.findClass("android.os.ServiceManager");
    public static final MethodDef<IInterface> getIServiceManager = MethodDef.of(TYPE, "getIServiceManager");
}

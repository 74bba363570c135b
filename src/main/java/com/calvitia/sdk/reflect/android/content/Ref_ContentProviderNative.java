package com.calvitia.sdk.reflect.android.content;

import android.os.IBinder;
import android.os.IInterface;

import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.content.ContentProviderNative that the SDK uses; an absent member is null. */
public class Ref_ContentProviderNative {
    public static final Class<?> TYPE = RefHelper.findClass("android.content.ContentProviderNative");
    public static final MethodDef<IInterface> asInterface = MethodDef.of(TYPE, "asInterface", IBinder.class);
}

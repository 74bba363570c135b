package com.calvitia.sdk.reflect.android.content;

import android.content.Intent;
import android.os.Bundle;

import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.content.IIntentReceiver that the SDK uses; an absent member is null. */
public class Ref_IIntentReceiverJB {
    public static final Class<?> TYPE = RefHelper.findClass("android.content.IIntentReceiver");
    public static final MethodDef<Object> performReceive = MethodDef.of(TYPE, "performReceive", Intent.class, int.class, String.class, Bundle.class, boolean.class, boolean.class, int.class);
}

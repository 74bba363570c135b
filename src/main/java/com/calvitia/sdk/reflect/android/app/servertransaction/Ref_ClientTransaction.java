package com.calvitia.sdk.reflect.android.app.servertransaction;

import android.os.IBinder;
import java.util.List;

import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.app.servertransaction.ClientTransaction that the SDK uses; an absent member is null. */
public class Ref_ClientTransaction {
    public static final Class<?> TYPE = RefHelper.findClass("android.app.servertransaction.ClientTransaction");
    public static final FieldDef<List<Object>> mActivityCallbacks = FieldDef.of(TYPE, "mActivityCallbacks");
    public static final FieldDef<IBinder> mActivityToken = FieldDef.of(TYPE, "mActivityToken");
    public static final FieldDef<Object> mLifecycleStateRequest = FieldDef.of(TYPE, "mLifecycleStateRequest");
}

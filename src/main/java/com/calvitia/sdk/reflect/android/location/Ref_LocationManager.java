package com.calvitia.sdk.reflect.android.location;

import android.os.IInterface;

import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.location.LocationManager that the SDK uses; an absent member is null. */
public class Ref_LocationManager {
    public static final Class<?> TYPE = RefHelper.findClass("android.location.LocationManager");
    public static final FieldDef<IInterface> mService = FieldDef.of(TYPE, "mService");
}

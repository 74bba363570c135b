package com.calvitia.sdk.reflect.android.content.pm;

import android.os.IInterface;

import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.content.pm.ShortcutManager that the SDK uses; an absent member is null. */
public class Ref_ShortcutManager {
    public static final Class<?> TYPE = RefHelper.findClass("android.content.pm.ShortcutManager");
    public static final FieldDef<IInterface> mService = FieldDef.of(TYPE, "mService");
}

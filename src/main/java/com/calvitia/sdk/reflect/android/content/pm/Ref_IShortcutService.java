package com.calvitia.sdk.reflect.android.content.pm;

import android.content.IntentSender;
import android.content.pm.ParceledListSlice;
import android.content.pm.ShortcutInfo;

import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.content.pm.IShortcutService that the SDK uses; an absent member is null. */
public class Ref_IShortcutService {
    public static final Class<?> TYPE = RefHelper.findClass("android.content.pm.IShortcutService");
    public static final MethodDef<Object> addDynamicShortcuts = MethodDef.of(TYPE, "addDynamicShortcuts", String.class, ParceledListSlice.class, int.class);
    public static final MethodDef<Object> getDynamicShortcuts = MethodDef.of(TYPE, "getDynamicShortcuts", String.class, int.class);
    public static final MethodDef<Object> getShortcuts = MethodDef.of(TYPE, "getShortcuts", String.class, int.class, int.class);
    public static final MethodDef<Object> requestPinShortcut = MethodDef.of(TYPE, "requestPinShortcut", String.class, ShortcutInfo.class, IntentSender.class, int.class);
    public static final MethodDef<Object> setDynamicShortcuts = MethodDef.of(TYPE, "setDynamicShortcuts", String.class, ParceledListSlice.class, int.class);
    public static final MethodDef<Object> updateShortcuts = MethodDef.of(TYPE, "updateShortcuts", String.class, ParceledListSlice.class, int.class);
}

package com.calvitia.sdk.reflect.android.content.pm;

import android.content.IntentSender;
import android.content.pm.ShortcutInfo;

import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.content.pm.IShortcutService that the SDK uses; an absent member is null. */
public class Ref_IShortcutServiceApi33 {
    public static final Class<?> TYPE = RefHelper.findClass("android.content.pm.IShortcutService");
    public static final MethodDef<Object> requestPinShortcut = MethodDef.of(TYPE, "requestPinShortcut", String.class, ShortcutInfo.class, IntentSender.class, int.class, RefHelper.findClass("com.android.internal.infra.AndroidFuture"));
}

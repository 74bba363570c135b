package com.calvitia.sdk.reflect.android.webkit;

import android.os.IInterface;

import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.webkit.WebViewFactory that the SDK uses; an absent member is null. */
public class Ref_WebViewFactory {
    public static final Class<?> TYPE = RefHelper.findClass("android.webkit.WebViewFactory");
    public static final MethodDef<IInterface> getUpdateService = MethodDef.of(TYPE, "getUpdateService");
}

package com.calvitia.sdk.reflect.android.webkit;


import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of android.webkit.IWebViewUpdateService that the SDK uses; an absent member is null. */
public class Ref_IWebViewUpdateService {
    public static final Class<?> TYPE = RefHelper.findClass("android.webkit.IWebViewUpdateService");
    public static final MethodDef<String> getCurrentWebViewPackageName = MethodDef.of(TYPE, "getCurrentWebViewPackageName");
}

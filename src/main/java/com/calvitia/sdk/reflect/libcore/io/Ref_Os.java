package com.calvitia.sdk.reflect.libcore.io;


import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of libcore.io.Os that the SDK uses; an absent member is null. */
public class Ref_Os {
    public static final Class<?> TYPE = RefHelper.findClass("libcore.io.Os");
}

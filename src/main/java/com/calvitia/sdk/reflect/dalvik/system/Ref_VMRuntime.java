package com.calvitia.sdk.reflect.dalvik.system;


import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.RefHelper;

/** Mirror of the hidden members of dalvik.system.VMRuntime that the SDK uses; an absent member is null. */
public class Ref_VMRuntime {
    public static final Class<?> TYPE = RefHelper.findClass("dalvik.system.VMRuntime");
    public static final MethodDef<String> getCurrentInstructionSet = MethodDef.of(TYPE, "getCurrentInstructionSet");
    public static final MethodDef<Object> getRuntime = MethodDef.of(TYPE, "getRuntime");
    public static final MethodDef<Boolean> is64Bit = MethodDef.of(TYPE, "is64Bit");
}

package com.calvitia.sdk.utils;

public final class ClassUtils {

    private ClassUtils() {
    }

    /** Puts the default value of each primitive parameter type into its empty argument slot. */
    public static void fillDefaults(Class<?>[] types, Object[] args) {
        for (int i = 0; i < types.length && i < args.length; i++) {
            if (args[i] != null || !types[i].isPrimitive()) {
                continue;
            }
            if (types[i] == boolean.class) {
                args[i] = false;
            } else if (types[i] == long.class) {
                args[i] = 0L;
            } else if (types[i] == float.class) {
                args[i] = 0F;
            } else if (types[i] == double.class) {
                args[i] = 0D;
            } else if (types[i] == char.class) {
                args[i] = (char) 0;
            } else if (types[i] == byte.class) {
                args[i] = (byte) 0;
            } else if (types[i] == short.class) {
                args[i] = (short) 0;
            } else {
                args[i] = 0;
            }
        }
    }
}

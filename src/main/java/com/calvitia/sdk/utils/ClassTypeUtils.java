package com.calvitia.sdk.utils;

/** Reads hook arguments whose boxed type changes between releases. */
public final class ClassTypeUtils {

    private ClassTypeUtils() {
    }

    /** A Number's int value (a long flag word is cut to its low 32 bits); 0 for anything else. */
    public static int toInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return 0;
    }
}

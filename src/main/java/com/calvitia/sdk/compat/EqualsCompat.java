package com.calvitia.sdk.compat;

/** Null-safe equality. */
public final class EqualsCompat {

    private EqualsCompat() {
    }

    /** True when both are null or a.equals(b). */
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}

package com.calvitia.sdk.internal;

/**
 * Marks strings with the "__lite__" prefix and tests for it.
 */
public class LitePrefix {
    public static final String PREFIX = "__lite__";

    public static String addPrefix(String str) {
        return PREFIX + str;
    }

    /**
     * True only when str starts with the prefix followed by the whole of origin, so
     * "__lite__com.a.b" also matches origin "com.a". A null in either argument gives false.
     */
    public static boolean hasPrefix(String origin, String str) {
        if (origin == null || str == null)
        {
            return false;
        }
        return str.startsWith(addPrefix(origin));
    }
}

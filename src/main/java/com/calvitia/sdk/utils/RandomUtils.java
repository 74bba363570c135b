package com.calvitia.sdk.utils;

import java.util.UUID;

public final class RandomUtils {

    private RandomUtils() {
    }

    /** A new random id, unique per call. */
    public static String randomId() {
        return UUID.randomUUID().toString();
    }

    /** A random string of 32 hex digits. */
    public static String randomString() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}

package com.calvitia.sdk.u406u4c0u4cf;

/** Shared scratch state of the string decoders that use it (their encoded strings are blank in this checkout). */
public final class SharedElementCallback {
    public static int index;
    public static int step;
    public static final Object lock = new Object();

    // The key material is blank in this checkout: nothing here unpacks it.
    public static char[] unpack(long key, char[] chars, int offset) {
        throw new UnsupportedOperationException();
    }

    private SharedElementCallback() {}
}

package com.calvitia.sdk.internal;

/** Shared scratch state of the string decoders that use it (their encoded strings are blank in this checkout). */
public final class XorStringState {
    public static int position;
    public static int step;
    public static final Object lock = new Object();

    // The key material is blank in this checkout: nothing here unpacks it.
    public static char[] prepare(long key, char[] chars, int offset) {
        throw new UnsupportedOperationException();
    }

    private XorStringState() {}
}

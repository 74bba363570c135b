package com.calvitia.sdk.core;

/** Shared scratch state of the string decoders that use it (their encoded strings are blank in this checkout). */
public final class StringCipher {
    public static int scratchA;
    public static int scratchB;
    public static int scratchC;
    public static final Object LOCK = new Object();

    private StringCipher() {}
}

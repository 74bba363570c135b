package com.calvitia.sdk.hook;

/** Shared scratch state of the string decoders that use it (their encoded strings are blank in this checkout). */
public final class CharDecodeState {
    public static int index;
    public static final Object lock = new Object();

    private CharDecodeState() {}
}

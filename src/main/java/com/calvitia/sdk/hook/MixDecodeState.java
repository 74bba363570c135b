package com.calvitia.sdk.hook;

/** Shared scratch state of the string decoders that use it (their encoded strings are blank in this checkout). */
public final class MixDecodeState {
    public static int index;
    public static char value;
    public static final Object lock = new Object();

    private MixDecodeState() {}
}

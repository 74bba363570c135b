package com.calvitia.sdk.hook;

/** Shared scratch state of the string decoders that use it (their encoded strings are blank in this checkout). */
public final class DeltaDecodeState {
    public static int index;
    public static int position;
    public static char current;
    public static char previous;
    public static final Object lock = new Object();

    private DeltaDecodeState() {}
}

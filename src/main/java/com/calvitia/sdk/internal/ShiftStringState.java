package com.calvitia.sdk.internal;

/** Shared scratch state of the string decoders that use it (their encoded strings are blank in this checkout). */
public final class ShiftStringState {
    public static int index;
    public static char current;
    public static int shift;
    public static final Object lock = new Object();

    private ShiftStringState() {}
}

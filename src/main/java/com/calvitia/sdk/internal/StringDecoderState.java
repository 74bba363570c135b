package com.calvitia.sdk.internal;

/** Shared scratch state of the string decoders that use it (their encoded strings are blank in this checkout). */
public final class StringDecoderState {
    public static int index;
    public static int length;
    public static final Object lock = new Object();

    private StringDecoderState() {}
}

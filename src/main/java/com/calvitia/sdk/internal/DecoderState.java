package com.calvitia.sdk.internal;

/** Shared scratch state of the string decoders that use it (their encoded strings are blank in this checkout). */
public final class DecoderState {
    public static int index;
    public static int key;
    public static int length;
    public static final Object lock = new Object();

    private DecoderState() {}
}

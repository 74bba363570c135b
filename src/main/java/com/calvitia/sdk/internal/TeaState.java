package com.calvitia.sdk.internal;

/** Shared scratch state of the string decoders that use it (their encoded strings are blank in this checkout). */
public final class TeaState {
    public static int index;
    public static final Object LOCK = new Object();

    private TeaState() {}
}

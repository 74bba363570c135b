package com.calvitia.sdk.internal;

/** Shared scratch state of the string decoders that use it (their encoded strings are blank in this checkout). */
public final class XorState {
    public static int index;
    public static int key;
    public static final Object LOCK = new Object();

    private XorState() {}
}

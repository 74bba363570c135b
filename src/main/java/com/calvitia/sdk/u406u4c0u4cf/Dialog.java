package com.calvitia.sdk.u406u4c0u4cf;

/** Shared scratch state of the string decoders that use it (their encoded strings are blank in this checkout). */
public final class Dialog {
    public static int scratchA;
    public static int scratchB;
    public static int scratchC;
    public static final Object LOCK = new Object();

    private Dialog() {}
}

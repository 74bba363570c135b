package com.calvitia.sdk.u406u4c0u4cf;

/** Shared scratch state of the string decoders that use it (their encoded strings are blank in this checkout). */
public final class VoiceInteractor {
    public static int count;
    public static int index;
    public static char current;
    public static char previous;
    public static final Object lock = new Object();

    private VoiceInteractor() {}
}

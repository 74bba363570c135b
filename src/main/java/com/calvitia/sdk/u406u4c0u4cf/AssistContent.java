package com.calvitia.sdk.u406u4c0u4cf;

/** Shared scratch state of the string decoders that use it (their encoded strings are blank in this checkout). */
public final class AssistContent {
    public static int index;
    public static final Object lock = new Object();

    private AssistContent() {}
}

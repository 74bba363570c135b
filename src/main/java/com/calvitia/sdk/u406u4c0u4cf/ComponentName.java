package com.calvitia.sdk.u406u4c0u4cf;

/** Shared scratch state of the string decoders that use it (their encoded strings are blank in this checkout). */
public final class ComponentName {
    public static int index;
    public static char first;
    public static char second;
    public static int firstRow;
    public static int firstCol;
    public static int secondRow;
    public static int secondCol;
    public static final Object lock = new Object();

    private ComponentName() {}
}

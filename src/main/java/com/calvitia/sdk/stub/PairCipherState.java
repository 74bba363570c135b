package com.calvitia.sdk.stub;

/** Shared scratch state of the string decoders that use it (their encoded strings are blank in this checkout). */
public final class PairCipherState {
    public static int index;
    public static char firstChar;
    public static char secondChar;
    public static int firstRow;
    public static int firstColumn;
    public static int secondRow;
    public static int secondColumn;
    public static final Object lock = new Object();

    private PairCipherState() {}
}

package com.calvitia.sdk.internal;

/** The S-boxes BlowfishSupport.tableTransform reads; the key tables are blank in this checkout. */
public final class BlowfishState {
    public static final BlowfishState instance = new BlowfishState();

    public final int[][] sBoxes = {};

    private BlowfishState() {}
}

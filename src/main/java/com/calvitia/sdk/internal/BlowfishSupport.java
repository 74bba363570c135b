/*
 * Holds shared static fields and two integer helpers: an in-place array reversal and the Blowfish
 * F function, which reads its four S-boxes from the shared BlowfishState instance.
 */
package com.calvitia.sdk.internal;

public class BlowfishSupport {
    public static int index;
    public static int length;
    public static int offset;
    public static final Object lock = new Object();

    public static void reverseArray(int[] b) {
        // Swaps mirrored pairs up to the midpoint, so an odd-length array keeps its middle element
        // in place.
        for (int i = 0; i < b.length / 2; i++) {
            int temp = b[i];
            b[i] = b[b.length - i - 1];
            b[b.length - i - 1] = temp;
        }
    }

    // Blowfish round function over the four S-boxes
    public static int tableTransform(int c) {
        BlowfishState state = BlowfishState.instance;
        return (state.sBoxes[0][c >>> 24] + state.sBoxes[1][c >>> 16 & 0xff] ^ state.sBoxes[2][c >>> 8 & 0xff]) + state.sBoxes[3][c & 0xff];
    }
}

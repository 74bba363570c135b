/*
 * A stateless static facade: each method forwards its arguments directly to the matching static
 * method of WindowId and returns that method's result unchanged.
 */
package com.calvitia.sdk.u406u4c0u4cf;

public final class AccessibilityEvent {
    public static void fillInts(int[] array, int first, int second, int third) {
        WindowId.dispatchFrame(array, first, second, third);
    }

    public static void setFlags(int flags) {
        WindowId.dispatchState(flags);
    }

    public static void resetFlags() {
        WindowId.dispatchStop();
    }

    public static byte[] copyBytes(byte[] data) {
        return WindowId.filterBytes(data);
    }

    public static short[] copyShorts(short[] data) {
        return WindowId.filterShorts(data);
    }

    public static float[] copyFloats(float[] data) {
        return WindowId.filterFloats(data);
    }

    public static void clearState() {
        WindowId.dispatchFlush();
    }
}

package com.calvitia.sdk.u406u4c0u4cf;

/**
 * The audio frame filters behind AccessibilityEvent. The engine takes no audio-record callback
 * (setAudioRecordCallback is unsupported on both sides), so frames pass through unchanged and the
 * state calls have nothing to tell.
 */
public final class WindowId {
    private WindowId() {}

    public static void dispatchFrame(int[] array, int first, int second, int third) {
    }

    public static void dispatchState(int flags) {
    }

    public static void dispatchStop() {
    }

    public static void dispatchFlush() {
    }

    public static byte[] filterBytes(byte[] data) {
        return data;
    }

    public static short[] filterShorts(short[] data) {
        return data;
    }

    public static float[] filterFloats(float[] data) {
        return data;
    }
}

package com.calvitia.sdk.u406u4c0u4cf;

import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;
import com.calvitia.sdk.servicehook.MethodHandler;

public class Params extends OverridableServiceHook {
    private static int flowState;
    private static int flowCounter = 1;
    public static char[] charDecoding = {};
    public static boolean useBytes = true;
    public static boolean useChars = true;
    public static int charShift = 237;

    public Params(Object o) {
        super(o);
    }

    @Override
    protected void initialize() {
        MethodHandler animator = new MethodHandler();
        Object[] out = new Object[1];
        decode(null, "", null, (ViewConfiguration.getScrollBarSize() >> 8) + 127, out);
        registerMethod(((String) out[0]).intern(), animator);
        int next = flowCounter + 103;
        flowState = next % 128;
        // Opaque branch: throws only when the counter sum is odd
        if (next % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    // Reverses the source and maps each element through charDecoding, shifted by charShift.
    private static void decode(String charSource, String byteSource, int[] intSource, int offset, Object[] out) {
        byte[] bytes;
        try {
            bytes = byteSource != null ? byteSource.getBytes("ISO-8859-1") : null;
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
        char[] chars = charSource != null ? charSource.toCharArray() : null;
        String result;
        synchronized (ComponentCallbacks2.lock) {
            char[] table = charDecoding;
            int shift = charShift;
            if (useBytes) {
                char[] decoded = new char[ComponentCallbacks2.length = bytes.length];
                ComponentCallbacks2.index = 0;
                while (ComponentCallbacks2.index < ComponentCallbacks2.length) {
                    decoded[ComponentCallbacks2.index] = (char) (table[bytes[ComponentCallbacks2.length - 1
                            - ComponentCallbacks2.index] + offset] - shift);
                    ComponentCallbacks2.index++;
                }
                result = new String(decoded);
            } else if (useChars) {
                char[] decoded = new char[ComponentCallbacks2.length = chars.length];
                ComponentCallbacks2.index = 0;
                while (ComponentCallbacks2.index < ComponentCallbacks2.length) {
                    decoded[ComponentCallbacks2.index] = (char) (table[chars[ComponentCallbacks2.length - 1
                            - ComponentCallbacks2.index] - offset] - shift);
                    ComponentCallbacks2.index++;
                }
                result = new String(decoded);
            } else {
                char[] decoded = new char[ComponentCallbacks2.length = intSource.length];
                ComponentCallbacks2.index = 0;
                while (ComponentCallbacks2.index < ComponentCallbacks2.length) {
                    decoded[ComponentCallbacks2.index] = (char) (table[intSource[ComponentCallbacks2.length - 1
                            - ComponentCallbacks2.index] - offset] - shift);
                    ComponentCallbacks2.index++;
                }
                result = new String(decoded);
            }
        }
        out[0] = result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

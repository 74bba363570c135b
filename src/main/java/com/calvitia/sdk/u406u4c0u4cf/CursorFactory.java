package com.calvitia.sdk.u406u4c0u4cf;

import java.lang.reflect.Method;
import com.calvitia.sdk.servicehook.MethodHandler;

public class CursorFactory extends OverridableServiceHook {
    private static int flowState;
    private static int flowSeed = 1;

    public static char[] charTable = {};

    public CursorFactory(Object obj) {
        super(obj);
    }

    @Override
    protected void initialize() {
        Activity activity = new Activity();
        int[] params = {};
        Object[] result = new Object[1];
        decode("", false, params, result);
        registerMethod(((String) result[0]).intern(), activity);
        Activity activity1 = new Activity();
        int[] params1 = {};
        Object[] result1 = new Object[1];
        decode("", false, params1, result1);
        registerMethod(((String) result1[0]).intern(), activity1);
        Activity activity2 = new Activity();
        int[] params2 = {};
        Object[] result2 = new Object[1];
        decode("", false, params2, result2);
        registerMethod(((String) result2[0]).intern(), activity2);
        Activity activity3 = new Activity();
        int[] params3 = {};
        Object[] result3 = new Object[1];
        decode("", true, params3, result3);
        registerMethod(((String) result3[0]).intern(), activity3);
        Activity activity4 = new Activity();
        int[] params4 = {};
        Object[] result4 = new Object[1];
        decode("", false, params4, result4);
        registerMethod(((String) result4[0]).intern(), activity4);
        Activity activity5 = new Activity();
        int[] params5 = {};
        Object[] result5 = new Object[1];
        decode("", false, params5, result5);
        registerMethod(((String) result5[0]).intern(), activity5);
        Activity activity6 = new Activity();
        int[] params6 = {};
        Object[] result6 = new Object[1];
        decode("", false, params6, result6);
        registerMethod(((String) result6[0]).intern(), activity6);
        int i2 = flowSeed + 15;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            int unused = 71 / 0;
        }
    }

    /**
     * Decodes an obfuscated string from {@link #charTable} and stores it in out[0].
     * params holds offset, length, shift and rotation.
     */
    private static void decode(String key, boolean reverse, int[] params, Object[] out) {
        try {
            byte[] bits = key != null ? key.getBytes("") : null;
            String result;
            synchronized (AssistContent.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(charTable, offset, chars, 0, length);
                if (bits != null) {
                    char[] decoded = new char[length];
                    AssistContent.index = 0;
                    char previous = '\0';
                    while (AssistContent.index < length) {
                        if (bits[AssistContent.index] == 1) {
                            decoded[AssistContent.index] = (char) ((chars[AssistContent.index] << 1) + 1 - previous);
                        } else {
                            decoded[AssistContent.index] = (char) ((chars[AssistContent.index] << 1) - previous);
                        }
                        previous = decoded[AssistContent.index];
                        AssistContent.index++;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    AssistContent.index = 0;
                    while (AssistContent.index < length) {
                        reversed[AssistContent.index] = chars[length - AssistContent.index - 1];
                        AssistContent.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    AssistContent.index = 0;
                    while (AssistContent.index < length) {
                        chars[AssistContent.index] = (char) (chars[AssistContent.index] - shift);
                        AssistContent.index++;
                    }
                }
                result = new String(chars);
            }
            out[0] = result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static class Activity extends MethodHandler {
        private static int flowState;
        private static int flowSeed = 1;

        public Activity() {
        }

        /**
         * Replaces a trailing Integer argument before the call.
         */
        @Override
        public boolean canHandle(Object host, Method method, Object... args) {
            int length = args.length - 1;
            boolean z = length >= 0 && args[length] instanceof Integer;
            if (z) {
                int i2 = flowSeed + 3;
                flowState = i2 % 128;
                int i3 = i2 % 2;
                args[length] = com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId();
            }
            boolean b2 = super.canHandle(host, method, args);
            int i4 = flowSeed + 35;
            flowState = i4 % 128;
            int i5 = i4 % 2;
            return b2;
        }
    }
}

/*
 * Hooks one service method, whose name is decoded at runtime from xorTable. The handler forwards
 * to the real call and turns any Throwable from it into a null return, so that method never throws
 * to its caller. decryptString builds the name by XORing each table char with its index times
 * xorSeed and with a seed. The loop counter it uses is a static field of TaskStackBuilder, guarded
 * by that class's lock.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.text.TextUtils;
import android.util.TypedValue;

import java.lang.reflect.Method;
import com.calvitia.sdk.servicehook.MethodHandler;

public class Drawable extends OverridableServiceHook {
    private static int hookCounter;
    private static int hookState = 1;
    /**
     * Multiplied by the char index inside decryptString, and the long product is cut to its low 16
     * bits by the char cast. At index 0 the product is 0, so the first char is just
     * xorTable[offset] ^ seed.
     */
    public static long xorSeed = 3058158532107600412L;

    /**
     * decryptString reads the entries from offset through offset + length - 1, so the table must
     * hold at least offset + length chars.
     */
    public static char[] xorTable = {};

    public Drawable(Object o) {
        super(o);
    }

    @Override
    protected void initialize() {
        MethodHandler dialog = new MethodHandler() {
            private static int state;
            private static int counter = 1;

            @Override
            public Object invoke(Object obj, Method method, Object... args) {
                int next = counter + 31;
                state = next % 128;
                int parity = next % 2;
                Object result;
                // Any Throwable from the forwarded call is swallowed here and the handler returns
                // null in place of the real result.
                try {
                    result = super.invoke(obj, method, args);
                } catch (Throwable th) {
                    return null;
                }
                int after = counter + 15;
                state = after % 128;
                if (after % 2 == 0) {
                    return result;
                }
                int trap = 43 / 0;
                return result;
            }
        };
        char seed = (char) TextUtils.indexOf("", "", 0, 0);
        float complexToFloat = TypedValue.complexToFloat(0);
        // offset is the sign of complexToFloat(0) mapped to -1, 0 or 1, and it is then used as the
        // starting index into xorTable.
        int offset = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
        int length = 14 - android.view.MotionEvent.axisFromString("");
        Object[] decoded = new Object[1];
        decryptString(seed, offset, length, decoded);
        registerMethod(((String) decoded[0]).intern(), dialog);
        int after = hookState + 57;
        hookCounter = after % 128;
        if (after % 2 == 0) {
            return;
        }
        int trap = ((Object[]) null).length;
    }

    // Decodes length chars of xorTable starting at offset and stores the string in out[0].
    private static void decryptString(char seed, int offset, int length, Object[] out) {
        String result;
        // The lock is needed because the loop index is a shared static field in TaskStackBuilder,
        // and a second decoder running at the same time would move it.
        synchronized (com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.lock) {
            char[] plain = new char[length];
            com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.index = 0;
            while (com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.index < length) {
                plain[com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.index] = (char) (xorTable[com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.index + offset] ^ (com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.index * xorSeed) ^ seed);
                com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.index++;
            }
            result = new String(plain);
        }
        out[0] = result;
    }

}

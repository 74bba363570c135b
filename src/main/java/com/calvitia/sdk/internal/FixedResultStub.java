package com.calvitia.sdk.internal;

import android.os.SystemClock;
import android.view.Gravity;
import com.calvitia.sdk.handler.ReplaceArgsHandler;

/**
 * Registers two ReturnResult hooks on the ActionBar base, one carrying Boolean.TRUE and one
 * carrying 100, each under a method name produced by decryptString. decryptString runs 16 rounds
 * of subtraction steps over each pair of 16-bit chars, using the four KEY_ fields and DELTA_KEY,
 * and keeps the first length chars.
 */
public class FixedResultStub extends com.calvitia.sdk.servicehook.ActionBar {

    private static int flowSeed = 1;

    private static int flowState;

    public FixedResultStub(Object app) {
        super(app);
    }

    /**
     * Giải mã chuỗi
     */
    private static void decryptString(String input, int length, Object[] output) {
        char[] chars = input != null ? input.toCharArray() : null;

        String result;

        // TeaState.index is shared static state, so the loop runs only while TeaState.LOCK is
        // held.
        synchronized (TeaState.LOCK) {

            char[] buffer = new char[chars.length];
            TeaState.index = 0;

            // fixed size 2
            char[] block = new char[2];

            while (TeaState.index < chars.length) {

                block[0] = chars[TeaState.index];
                block[1] = chars[TeaState.index + 1];

                // Worked number: 16 × 0x9E37 = 648048, whose low 16 bits are 58224, so after the
                // 16 rounds sum's low 16 bits reach 0.
                int sum = 58224;

                // repeat fixed 16 times
                for (int i = 0; i < 16; i++) {
                    block[1] = (char) (block[1] - (((block[0] + sum)
                        ^ ((block[0] << 4) + KEY_C))
                        ^ ((block[0] >>> 5) + KEY_D)));
                    block[0] = (char) (block[0] - (((block[1] + sum)
                        ^ ((block[1] << 4) + KEY_A))
                        ^ ((block[1] >>> 5) + KEY_B)));
                    sum -= DELTA_KEY;
                }

                buffer[TeaState.index] = block[0];
                buffer[TeaState.index + 1] = block[1];

                TeaState.index = TeaState.index + 2;
            }

            // length must not exceed the input's char count.
            result = new String(buffer, 0, length);
        }

        output[0] = result;
    }

    /**
     * As chars, the keys enter each mix as 16-bit values; the cast after each step keeps the block
     * in 16 bits.
     */
    public static char KEY_A = 0xFBD8;
    public static char KEY_B = 0xAA92;
    public static char KEY_C = 0x4E1D;
    public static char KEY_D = 0x875A;
    private static final int DELTA_KEY = 0x9E37;

    /**
     * Đăng ký các hook trả về giá trị cố định
     */
    @Override
    protected void initialize() {
        // Each ReturnResult hook is built with its fixed value: TRUE here, the Integer 100 for the
        // second hook.
        ReplaceArgsHandler.ReturnResult trueHook = new ReplaceArgsHandler.ReturnResult(Boolean.TRUE);

        int trueLength = 19 - Gravity.getAbsoluteGravity(0, 0);
        Object[] trueName = new Object[1];
        decryptString("",
            trueLength, trueName);
        registerMethod(((String) trueName[0]).intern(), trueHook);

        ReplaceArgsHandler.ReturnResult hundredHook = new ReplaceArgsHandler.ReturnResult(100);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int hundredLength = 18 + (elapsedRealtimeNanos > 0 ? 1 : elapsedRealtimeNanos == 0 ? 0 : -1);
        Object[] hundredName = new Object[1];
        decryptString("",
            hundredLength, hundredName);
        registerMethod(((String) hundredName[0]).intern(), hundredHook);

        int flow = flowSeed + 69;
        flowState = flow % 128;
        if (flow % 2 == 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }
}

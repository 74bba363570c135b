/*
 * Service hook that, on initialize, decodes a method name from an int array and registers an
 * Application handler under it. The handler forwards each call through MethodHandler and turns a
 * SecurityException thrown by the target into Boolean.FALSE. Decoding runs under Dialog.LOCK,
 * because it uses static scratch fields on Dialog as working variables and reads the shared
 * keyTable, so concurrent decodes must not interleave. The static counters here and in Application
 * are rewritten on each call; invoke branches on its counter sum.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.media.AudioTrack;

import com.calvitia.sdk.logger.AppLogger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import com.calvitia.sdk.servicehook.MethodHandler;

public class InputEvent extends OverridableServiceHook {
    private static int cursor = 1;
    private static int pending = 0;
    /**
     * Round-key table, cloned per decode so the shared array is not touched; indices 0 to 17 are
     * read, so it must hold at least 18 entries.
     */
    public static int[] keyTable = new int[]{};

    public InputEvent(Object proxy) {
        super(proxy);
    }

    @Override
    protected void initialize() {
        Application app = new Application();
        int[] encoded = {};
        float maxVolume = AudioTrack.getMaxVolume();
        // The sign of the maximum volume picks the name length: positive gives 7 - 1 = 6
        // characters, zero gives 7 and negative gives 8.
        int decodeIndex = 7 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] ret = new Object[1];
        decodeString(encoded, decodeIndex, ret);
        // The decoded name is interned before registration.
        registerMethod(((String) ret[0]).intern(), app);
        int next = pending + 49;
        cursor = next % 128;
        int parity = next % 2;
    }

    /**
     * Processes keys two ints at a time as one 64-bit block of two 32-bit halves. Sixteen rounds
     * each XOR the left half with a round key and the right half with tableTransform of the left,
     * then swap the halves. Every block yields four chars, written at offset 2 * scratchA. keys
     * must have even length, since keys[scratchA + 1] is read.
     */
    private static void decodeString(int[] keys, int index, Object[] out) {
        int i2;
        String str;
        char[] cArr;
        synchronized (com.calvitia.sdk.u406u4c0u4cf.Dialog.LOCK) {
            int length = keys.length;
            // Two output chars per input int.
            char[] arr = new char[length << 1];
            char[] blockArr = new char[4];
            int[] block = (int[]) keyTable.clone();
            com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchA = 0;
            while (com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchA < keys.length) {
                blockArr[0] = (char)(keys[com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchA] >> 16);
                blockArr[1] = (char)keys[com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchA];
                blockArr[2] = (char)(keys[com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchA + 1] >> 16);
                blockArr[3] = (char)keys[com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchA + 1];
                com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchB = ((blockArr[0] << 16) + blockArr[1]);
                com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchC = ((blockArr[2] << 16) + blockArr[3]);
                // reverseArray is applied to the cloned table before the rounds and again after
                // each block.
                com.calvitia.sdk.internal.BlowfishSupport.reverseArray(block);
                i2 = 0;
                while (i2 < 16) {
                    com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchB ^= block[i2];
                    com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchC ^= com.calvitia.sdk.internal.BlowfishSupport.tableTransform(com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchB);
                    int t = com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchB;
                    com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchB = com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchC;
                    com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchC = t;
                    i2++;
                }
                // Undoes the swap from the last round before the final two key XORs.
                int t = com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchB;
                com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchB = com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchC;
                com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchC = t;
                com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchC ^= block[16];
                com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchB ^= block[17];
                blockArr[0] = (char)(com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchB >>> 16);
                blockArr[1] = (char)com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchB;
                blockArr[2] = (char)(com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchC >>> 16);
                blockArr[3] = (char)com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchC;
                com.calvitia.sdk.internal.BlowfishSupport.reverseArray(block);
                char c1 = blockArr[0];
                arr[com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchA << 1] = c1;
                char c2 = blockArr[1];
                arr[(com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchA << 1) + 1] = c2;
                char c3 = blockArr[2];
                arr[(com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchA << 1) + 2] = c3;
                char c4 = blockArr[3];
                arr[(com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchA << 1) + 3] = c4;
                com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchA += 2;
            }
            cArr = arr;
            // Only the first index chars are kept, so index must not exceed twice the number of
            // keys.
            str = new String(cArr, 0, index);
        }
        out[0] = str;
    }

    static class Application extends MethodHandler {
        private static int slot = 0;
        private static int gen = 1;

        private Application() {
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            int next0 = gen + 39;
            slot = next0 % 128;
            try {
                // the counters keep this sum even, so the direct call is taken
                if (next0 % 2 == 0) {
                    return super.invoke(proxy, method, args);
                }
                Object ret = super.invoke(proxy, method, args);
                ((Application) null).superHashCode();
                return ret;
            } catch (InvocationTargetException e) {
                // Only a SecurityException cause is absorbed and logged; every other target
                // failure is rethrown unchanged.
                if (!(e.getCause() instanceof SecurityException)) {
                    throw e;
                }
                AppLogger.warn(e);
                int next1 = slot + 3;
                gen = next1 % 128;
                int parity = next1 % 2;
                return Boolean.FALSE;
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}

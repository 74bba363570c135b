/*
 * Sets up a service proxy that registers four method handlers by name when initialized. One is a
 * ReplaceVirtualPackage handler, two return 0 and one returns Boolean.FALSE. Each name is produced
 * at run time by decodeString from a key char and an offset built from platform calls, and is
 * interned before registerMethod receives it. decodeString runs a four-slot state-and-carry
 * generator under a shared lock and hands its output back through a one-element array.
 */
package com.calvitia.sdk.hook;

import android.graphics.Color;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.calvitia.sdk.handler.ReplaceArgsHandler;

public class DefaultMethodProxy extends com.calvitia.sdk.servicehook.ActionBar {
    public static long keyLong;
    public static int keyInt;
    public static char keyChar = 14164;
    private static int flowIndex;
    private static int flowStep = 1;

    public DefaultMethodProxy(Object service) {
        super(service);
    }

    @Override
    protected void initialize() {
        ReplaceArgsHandler.ReplaceVirtualPackage defaultHook = new ReplaceArgsHandler.ReplaceVirtualPackage();
        char key = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int offset = TextUtils.getCapsMode("", 0, 0) + 884570761;
        Object[] result = new Object[1];
        decodeString(key, offset, "", "",
                "\0\0\0\0", result);
        // Interning gives registerMethod the canonical String instance for the decoded name.
        registerMethod(((String) result[0]).intern(), defaultHook);
        ReplaceArgsHandler.ReturnResult zeroHook = new ReplaceArgsHandler.ReturnResult(0);
        char key2 = (char) (TextUtils.lastIndexOf("", '0') + 1);
        int offset2 = 515761742 - Color.green(0);
        Object[] result2 = new Object[1];
        decodeString(key2, offset2, "", "",
                "\0\0\0\0", result2);
        registerMethod(((String) result2[0]).intern(), zeroHook);
        ReplaceArgsHandler.ReturnResult zeroHook2 = new ReplaceArgsHandler.ReturnResult(0);
        float maxVolume = AudioTrack.getMaxVolume();
        char key3 = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int offset3 = 979896536 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        Object[] result3 = new Object[1];
        decodeString(key3, offset3,
                "",
                "", "\0\0\0\0", result3);
        registerMethod(((String) result3[0]).intern(), zeroHook2);
        // Unlike the two handlers before it, this handler answers with a Boolean rather than an
        // int.
        ReplaceArgsHandler.ReturnResult falseHook = new ReplaceArgsHandler.ReturnResult(Boolean.FALSE);
        char key4 = (char) (62690 - ExpandableListView.getPackedPositionChild(0L));
        int offset4 = View.resolveSize(0, 0);
        Object[] result4 = new Object[1];
        decodeString(key4, offset4, "",
                "", "\0\0\0\0", result4);
        registerMethod(((String) result4[0]).intern(), falseHook);
        int step = flowIndex + 95;
        flowStep = step % 128;
        if (step % 2 == 0) {
            try {
                int quotient = 75 / 0;
                return;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    // decodes an obfuscated method name into result[0]
    private static void decodeString(char key, int offset, String data, String seed, String mix, Object[] result) {
        char[] mixChars = mix != null ? mix.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        String text;
        // MixDecodeState.index and MixDecodeState.value are shared static fields, so the lock is
        // held for the whole loop; without it, concurrent decodes would overwrite each other's
        // counter and intermediate value.
        synchronized (MixDecodeState.lock) {
            char[] state = seedChars.clone();
            char[] carry = mixChars.clone();
            // state and carry are the generator's four-slot registers: the key is folded into
            // state[0] and the offset into carry[2] before the first step.
            state[0] = (char) (key ^ state[0]);
            carry[2] += (char) offset;
            int length = dataChars.length;
            char[] chars = new char[length];
            MixDecodeState.index = 0;
            while (MixDecodeState.index < length) {
                // Step i reads carry from slot (i+2)%4 and writes slot (i+3)%4, so i=0 reads
                // carry[2] and updates state[3] and carry[3]. The new state is
                // (state[i%4]*32718+carry)%65535, and the new carry is
                // (state[(i+3)%4]*32718+carry)/65535.
                int carryIndex = (MixDecodeState.index + 2) % 4;
                int stateIndex = (MixDecodeState.index + 3) % 4;
                MixDecodeState.value = (char) ((state[MixDecodeState.index % 4] * 32718 + carry[carryIndex]) % 65535);
                carry[stateIndex] = (char) ((state[stateIndex] * 32718 + carry[carryIndex]) / 65535);
                state[stateIndex] = MixDecodeState.value;
                int position = MixDecodeState.index;
                char dataChar = dataChars[MixDecodeState.index];
                // Each output char XORs the newly written state slot with the data char and the
                // statics keyLong, keyInt and keyChar, truncated to 16 bits. Changing any of those
                // statics changes every name decoded here.
                chars[position] = (char) (state[stateIndex] ^ dataChar ^ keyLong ^ keyInt ^ keyChar);
                MixDecodeState.index++;
            }
            text = new String(chars);
        }
        // Assigned after the lock is released; the caller's array must have at least one slot.
        result[0] = text;
    }
}

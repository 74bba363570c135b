package com.calvitia.sdk.u406u4c0u4cf;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import com.calvitia.sdk.handler.ReplaceArgsHandler;

/**
 * Service hook whose initialize registers two handlers under names built at runtime by decode.
 * Both handlers are created with a null argument.
 */
public class InputType extends OverridableServiceHook {
    private static int index;
    private static int seed = 1;
    public static byte[] byteTable = { 8, 7, -2, 6, 41, -47, -4, 19, 23, -38, 15, -2, 23, -1, 6, -11, -1, 19, -7, -9, -2, 0, 51, -39, -12, 11, 18, -34, 7, -2, 6, 41, -47, -4, 19, 23, -38, 15, -2 };
    public static short[] shortTable;
    public static int offset = 4;
    public static int key = -1321345192;
    public static int salt = -478234894;

    public InputType(Object service) {
        super(service);
    }

    @Override // com.calvitia.sdk.servicehook.ActionBar
    protected void initialize() {
        ReplaceArgsHandler.ReturnResult firstHook = new ReplaceArgsHandler.ReturnResult(null);
        short firstAddend = (short) (ViewConfiguration.getLongPressTimeout() >> 16);
        byte firstMask = (byte) (ViewConfiguration.getLongPressTimeout() >> 16);
        long cpuTime = android.os.Process.getElapsedCpuTime();
        int firstStart = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 478234893;
        int firstLength = -5 - android.view.View.MeasureSpec.getMode(0);
        int firstChar = android.graphics.drawable.Drawable.resolveOpacity(0, 0) + 1321345295;
        Object[] firstResult = new Object[1];
        decode(firstAddend, firstMask, firstStart, firstLength, firstChar, firstResult);
        // decode always stores a String in firstResult[0], possibly an empty one, so this cast
        // does not fail. Interning lets the key share identity with equal interned strings.
        registerMethod(((String) firstResult[0]).intern(), firstHook);

        ReplaceArgsHandler.ReturnResult secondHook = new ReplaceArgsHandler.ReturnResult(null);
        float length = PointF.length(0.0F, 0.0F);
        short secondAddend = (short) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        byte secondMask = (byte) TextUtils.indexOf("", "", 0, 0);
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int secondStart = (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 478234905;
        int secondLength = -6 - android.view.MotionEvent.axisFromString("");
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        int secondChar = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 1321345294;
        Object[] secondResult = new Object[1];
        decode(secondAddend, secondMask, secondStart, secondLength, secondChar, secondResult);
        registerMethod(((String) secondResult[0]).intern(), secondHook);

        // Opaque predicate: seed never changes, so this always returns here
        int next = seed + 83;
        index = next % 128;
        if ((next % 2 != 0 ? 83 : 37) != 83) {
            return;
        }
        ((InputType) null).superHashCode();
    }

    // Decodes an obfuscated string from the lookup table into result[0]
    private static void decode(short addend, byte mask, int start, int lengthDelta, int firstChar, Object[] result) {
        // Writes a string of kk characters to result[0]. The first character is (char) (key +
        // firstChar). Each later one is the previous character plus ((table entry + addend) ^
        // mask). Entries are read backwards.
        String res;
        // The loop state lives in shared static VoiceInteractor fields, so the whole decode must
        // hold VoiceInteractor.lock. Concurrent decodes would otherwise overwrite each other's
        // index and previous character.
        synchronized (VoiceInteractor.lock) {
            StringBuilder ret = new StringBuilder();
            int kk = offset + lengthDelta;
            // When offset + lengthDelta is -1, the length is read from the table at salt + start,
            // and reading starts one slot higher.
            boolean isTable = kk == -1;
            if (isTable) {
                // byteTable takes precedence. shortTable is read only while byteTable is null.
                if (byteTable != null) {
                    kk = (byte) (byteTable[salt + start] + offset);
                } else {
                    kk = (short) (shortTable[salt + start] + offset);
                }
            }
            // A length of zero or less skips the loop and yields an empty string.
            if (kk > 0) {
                int last = (start + kk) - 2;
                // For example, with kk = 3, the table is not used for the length, and start + salt
                // = s, the entries are read at s + 1 and then s.
                VoiceInteractor.index = last + salt + (isTable ? 1 : 0);
                VoiceInteractor.current = (char) (key + firstChar);
                ret.append(VoiceInteractor.current);
                VoiceInteractor.previous = VoiceInteractor.current;
                VoiceInteractor.count = 1;
                while (VoiceInteractor.count < kk) {
                    if (byteTable != null) {
                        int vv = byteTable[VoiceInteractor.index];
                        VoiceInteractor.index--;
                        VoiceInteractor.current = (char) (VoiceInteractor.previous + ((byte) (vv + addend) ^ mask));
                    } else {
                        int vv2 = shortTable[VoiceInteractor.index];
                        VoiceInteractor.index--;
                        VoiceInteractor.current = (char) (VoiceInteractor.previous + ((short) (vv2 + addend) ^ mask));
                    }
                    ret.append(VoiceInteractor.current);
                    VoiceInteractor.previous = VoiceInteractor.current;
                    VoiceInteractor.count++;
                }
            }
            res = ret.toString();
        }
        result[0] = res;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}

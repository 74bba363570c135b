/*
 * Registers two method handlers on a service proxy during initialization: one answers with 0 and
 * the other with null. Each method name is rebuilt by decodeString, which starts from a computed
 * first char and adds per-entry deltas read backwards from a static key table. The table is
 * keyBytes, or keyShorts when keyBytes is null. The static seeds seedA, seedB and seedC are shared
 * by both decodes, so changing any of them changes both names.
 */
package com.calvitia.sdk.hook;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.calvitia.sdk.handler.ReplaceArgsHandler;

public class ReturnValueProxy extends com.calvitia.sdk.servicehook.ActionBar {
    public static int seedB = 12;
    public static int seedC = 1224325278;
    public static short[] keyShorts;
    private static int flowIndex;
    private static int flowStep = 1;
    public static byte[] keyBytes = {};
    public static int seedA = 1927916285;

    public ReturnValueProxy(Object service) {
        super(service);
    }

    @Override
    protected void initialize() {
        ReplaceArgsHandler.ReturnResult zeroHook = new ReplaceArgsHandler.ReturnResult(0);
        float pointLength = PointF.length(0.0F, 0.0F);
        short delta = (short) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        byte mask = (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int offset = (byte) KeyEvent.getModifierMetaStateMask() - 1927916284;
        int lengthBias = -13 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        int firstChar = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 1224325161;
        Object[] result = new Object[1];
        // The five arguments are the per-entry delta, the XOR mask, the table offset (added to
        // seedA), the length bias (added to seedB) and the first char (added to seedC).
        decodeString(delta, mask, offset, lengthBias, firstChar, result);
        registerMethod(((String) result[0]).intern(), zeroHook);
        ReplaceArgsHandler.ReturnResult nullHook = new ReplaceArgsHandler.ReturnResult(null);
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        short delta2 = (short) (-1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
        float scrollFriction = ViewConfiguration.getScrollFriction();
        byte mask2 = (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
        int offset2 = TextUtils.indexOf("", '0', 0, 0) - 1927916268;
        int lengthBias2 = KeyEvent.keyCodeFromString("") - 13;
        int firstChar2 = -1224325175 - Color.blue(0);
        Object[] result2 = new Object[1];
        decodeString(delta2, mask2, offset2, lengthBias2, firstChar2, result2);
        // This second name's handler returns null, where the first returns 0.
        registerMethod(((String) result2[0]).intern(), nullHook);
        int step = flowStep + 1;
        flowIndex = step % 128;
        if (step % 2 == 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable error) {
            throw error;
        }
    }

    // decodes an obfuscated method name into result[0]
    private static void decodeString(short delta, byte mask, int offset, int lengthBias, int firstChar, Object[] result) {
        String text;
        // The lock guards DeltaDecodeState's static position, current, previous and index fields,
        // which every decode shares.
        synchronized (DeltaDecodeState.lock) {
            StringBuilder builder = new StringBuilder();
            int bias = seedB;
            int length = lengthBias + bias;
            // a length of -1 means the real length is stored in the key table
            boolean fromTable = length == -1;
            if (fromTable) {
                byte[] bytes = keyBytes;
                if (bytes != null) {
                    // The stored length is read at index seedA+offset, has seedB added, and is
                    // narrowed to byte or short to match the table type.
                    length = (byte) (bytes[seedA + offset] + bias);
                } else {
                    length = (short) (keyShorts[seedA + offset] + bias);
                }
            }
            // A zero or negative length leaves the builder empty, so the decoded name is an empty
            // string.
            if (length > 0) {
                // Entries are read downward from this start. With length 4 and no table length,
                // the loop reads base+2, base+1 and base, where base is seedA+offset. When the
                // length came from the table, every index shifts up by one, so the length entry at
                // base is never used as a delta.
                DeltaDecodeState.position = offset + length - 2 + seedA + (fromTable ? 1 : 0);
                // The first char is not read from the table; it is firstChar plus seedC.
                DeltaDecodeState.current = (char) (firstChar + seedC);
                builder.append(DeltaDecodeState.current);
                DeltaDecodeState.previous = DeltaDecodeState.current;
                DeltaDecodeState.index = 1;
                while (DeltaDecodeState.index < length) {
                    byte[] bytes = keyBytes;
                    if (bytes != null) {
                        byte value = bytes[DeltaDecodeState.position--];
                        // Each later char is the previous char plus the table entry shifted by
                        // delta and XORed with mask. A single changed entry therefore shifts every
                        // char after it.
                        DeltaDecodeState.current = (char) (DeltaDecodeState.previous + ((byte) (value + delta) ^ mask));
                    } else {
                        short value = keyShorts[DeltaDecodeState.position--];
                        DeltaDecodeState.current = (char) (DeltaDecodeState.previous + ((short) (value + delta) ^ mask));
                    }
                    builder.append(DeltaDecodeState.current);
                    DeltaDecodeState.previous = DeltaDecodeState.current;
                    DeltaDecodeState.index++;
                }
            }
            text = builder.toString();
        }
        result[0] = text;
    }
}

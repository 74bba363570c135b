package com.calvitia.sdk.u406u4c0u4cf;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.calvitia.sdk.handler.ReplaceArgsHandler;

public class MenuInflater extends OverridableServiceHook {
    public static long key = 303776623806760765L;
    private static int flowState;
    private static int flowCounter = 1;

    public MenuInflater(Object obj) {
        super(obj);
    }

    @Override
    protected void initialize() {
        ReplaceArgsHandler.ReturnResult activity = new ReplaceArgsHandler.ReturnResult(-1);
        int offset = 1 - (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] out = new Object[1];
        decodeString("", offset, out);
        registerMethod(((String) out[0]).intern(), activity);
        ReplaceArgsHandler.ReturnResult activity2 = new ReplaceArgsHandler.ReturnResult(new byte[0]);
        int offset2 = (android.view.KeyEvent.getMaxKeyCode() >> 16) + 1;
        Object[] out2 = new Object[1];
        decodeString("", offset2, out2);
        registerMethod(((String) out2[0]).intern(), activity2);
        ReplaceArgsHandler.ReturnResult activity3 = new ReplaceArgsHandler.ReturnResult(null);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int offset3 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1;
        Object[] out3 = new Object[1];
        decodeString("", offset3, out3);
        registerMethod(((String) out3[0]).intern(), activity3);
        ReplaceArgsHandler.ReturnResult activity4 = new ReplaceArgsHandler.ReturnResult(0);
        int offset4 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1;
        Object[] out4 = new Object[1];
        decodeString("", offset4, out4);
        registerMethod(((String) out4[0]).intern(), activity4);
        ReplaceArgsHandler.ReturnResult activity5 = new ReplaceArgsHandler.ReturnResult(0);
        int offset5 = 1 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] out5 = new Object[1];
        decodeString("", offset5, out5);
        registerMethod(((String) out5[0]).intern(), activity5);
        ReplaceArgsHandler.ReturnResult activity6 = new ReplaceArgsHandler.ReturnResult(0);
        int offset6 = 1 - TextUtils.indexOf("", "", 0, 0);
        Object[] out6 = new Object[1];
        decodeString("", offset6, out6);
        registerMethod(((String) out6[0]).intern(), activity6);
        ReplaceArgsHandler.ReturnResult activity7 = new ReplaceArgsHandler.ReturnResult(Boolean.FALSE);
        int offset7 = 1 - Color.green(0);
        Object[] out7 = new Object[1];
        decodeString("", offset7, out7);
        registerMethod(((String) out7[0]).intern(), activity7);
        int i = flowCounter + 119;
        flowState = i % 128;
        if (i % 2 != 0) {
            // Deliberate ArithmeticException on some counter states
            try {
                int quotient = 99 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    // Decodes an obfuscated string and stores it in out[0]
    private static void decodeString(String encoded, int offset, Object[] out) {
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        synchronized (SharedElementCallback.lock) {
            char[] decoded = SharedElementCallback.unpack(key, chars, offset);
            SharedElementCallback.index = 4;
            while (SharedElementCallback.index < decoded.length) {
                SharedElementCallback.step = SharedElementCallback.index - 4;
                decoded[SharedElementCallback.index] = (char) (decoded[SharedElementCallback.index] ^ decoded[SharedElementCallback.index % 4] ^ (SharedElementCallback.step * key));
                SharedElementCallback.index++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        out[0] = result;
    }
}

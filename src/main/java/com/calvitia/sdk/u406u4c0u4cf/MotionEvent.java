package com.calvitia.sdk.u406u4c0u4cf;

import android.text.TextUtils;
import com.calvitia.sdk.handler.ReplaceArgsHandler;

public class MotionEvent extends OverridableServiceHook {
    private static int flowState;
    private static int flowCounter = 1;
    public static int[] table = {};

    public MotionEvent(Object obj) {
        super(obj);
    }

    @Override
    protected void initialize() {
        ReplaceArgsHandler.ReplaceVirtualPackage actionBar = new ReplaceArgsHandler.ReplaceVirtualPackage();
        int[] encoded = {};
        int length = 10 - TextUtils.getOffsetBefore("", 0);
        Object[] out = new Object[1];
        decodeInts(encoded, length, out);
        registerMethod(((String) out[0]).intern(), actionBar);
        ReplaceArgsHandler.ReplaceVirtualPackage actionBar2 = new ReplaceArgsHandler.ReplaceVirtualPackage();
        int[] encoded2 = {};
        int length2 = android.graphics.drawable.Drawable.resolveOpacity(0, 0) + 16;
        Object[] out2 = new Object[1];
        decodeInts(encoded2, length2, out2);
        registerMethod(((String) out2[0]).intern(), actionBar2);
        int i = flowState + 45;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            // Deliberate NullPointerException on some counter states
            try {
                ((MotionEvent) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    // Decrypts the packed ints with a 16-round Feistel network and stores the text in out[0]
    private static void decodeInts(int[] encoded, int length, Object[] out) {
        String result;
        synchronized (Dialog.LOCK) {
            char[] chars = new char[4];
            char[] decoded = new char[encoded.length << 1];
            int[] subkeys = (int[]) table.clone();
            for (Dialog.scratchA = 0; Dialog.scratchA < encoded.length; Dialog.scratchA += 2) {
                chars[0] = (char) (encoded[Dialog.scratchA] >> 16);
                chars[1] = (char) encoded[Dialog.scratchA];
                chars[2] = (char) (encoded[Dialog.scratchA + 1] >> 16);
                chars[3] = (char) encoded[Dialog.scratchA + 1];
                Dialog.scratchB = (chars[0] << 16) + chars[1];
                Dialog.scratchC = (chars[2] << 16) + chars[3];
                com.calvitia.sdk.internal.BlowfishSupport.reverseArray(subkeys);
                for (int i = 0; i < 16; i++) {
                    Dialog.scratchB ^= subkeys[i];
                    Dialog.scratchC ^= com.calvitia.sdk.internal.BlowfishSupport.tableTransform(Dialog.scratchB);
                    int swap = Dialog.scratchB;
                    Dialog.scratchB = Dialog.scratchC;
                    Dialog.scratchC = swap;
                }
                int temp = Dialog.scratchB;
                Dialog.scratchB = Dialog.scratchC;
                Dialog.scratchC = temp;
                Dialog.scratchC = temp ^ subkeys[16];
                Dialog.scratchB ^= subkeys[17];
                int left = Dialog.scratchB;
                int right = Dialog.scratchC;
                chars[0] = (char) (Dialog.scratchB >>> 16);
                chars[1] = (char) Dialog.scratchB;
                chars[2] = (char) (Dialog.scratchC >>> 16);
                chars[3] = (char) Dialog.scratchC;
                com.calvitia.sdk.internal.BlowfishSupport.reverseArray(subkeys);
                decoded[Dialog.scratchA << 1] = chars[0];
                decoded[(Dialog.scratchA << 1) + 1] = chars[1];
                decoded[(Dialog.scratchA << 1) + 2] = chars[2];
                decoded[(Dialog.scratchA << 1) + 3] = chars[3];
            }
            result = new String(decoded, 0, length);
        }
        out[0] = result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}

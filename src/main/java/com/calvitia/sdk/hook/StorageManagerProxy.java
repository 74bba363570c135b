/*
 * Initializes a storage-manager service proxy by registering three handlers under decoded method
 * names. The handlers are a DirectoryHook, a StorageVolumeHook, and an inline handler whose invoke
 * returns the long value 0 on both of its paths. decodeString takes a slice of the static keyChars
 * table and XORs each entry with a per-position multiple of keyLong and with a key char. The
 * offset picks where the slice starts and the length how many chars it holds.
 */
package com.calvitia.sdk.hook;

import android.graphics.PointF;
import android.os.Process;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import com.calvitia.sdk.servicehook.MethodHandler;

public class StorageManagerProxy extends com.calvitia.sdk.servicehook.ActionBar {
    public static long keyLong = 8281041668978974982L;
    private static int flowIndex;
    private static int flowStep = 1;
    public static char[] keyChars = {};

    public StorageManagerProxy(Object service) {
        super(service);
    }

    @Override
    protected void initialize() {
        StorageManagerGoogleImpl.DirectoryHook directoryHook = new StorageManagerGoogleImpl.DirectoryHook();
        float complexToFloat = TypedValue.complexToFloat(0);
        char key = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 3168);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int offset = 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        int length = 6 - ExpandableListView.getPackedPositionType(0L);
        Object[] result = new Object[1];
        // The name is the slice of keyChars from offset to offset+length-1, so each of the three
        // calls needs that range to lie inside the table.
        decodeString(key, offset, length, result);
        registerMethod(((String) result[0]).intern(), directoryHook);
        StorageManagerGoogleImpl.StorageVolumeHook volumeHook = new StorageManagerGoogleImpl.StorageVolumeHook();
        char key2 = (char) (44933 - (KeyEvent.getMaxKeyCode() >> 16));
        int offset2 = 5 - TextUtils.lastIndexOf("", '0', 0);
        int length2 = 12 - TextUtils.lastIndexOf("", '0', 0);
        Object[] result2 = new Object[1];
        decodeString(key2, offset2, length2, result2);
        registerMethod(((String) result2[0]).intern(), volumeHook);
        // invoke returns 0L, a Long rather than the Integer 0 that DirectoryHook returns, so the
        // method registered here gets a long-typed result.
        MethodHandler zeroHook = new MethodHandler() {
            private static int flowIndex;
            private static int flowStep = 1;

            @Override
            public Object invoke(Object target, Method method, Object... args) throws Throwable {
                int step = flowIndex + 53;
                flowStep = step % 128;
                if (step % 2 == 0) {
                    return 0L;
                }
                return 0L;
            }

            @Override
            public boolean isEnabled() {
                int step = flowStep + 85;
                flowIndex = step % 128;
                int parity = step % 2;
                return true;
            }
        };
        char key3 = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
        int offset3 = 19 - (Process.myPid() >> 22);
        float pointLength = PointF.length(0.0F, 0.0F);
        int length3 = 18 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        Object[] result3 = new Object[1];
        decodeString(key3, offset3, length3, result3);
        registerMethod(((String) result3[0]).intern(), zeroHook);
        int step = flowStep + 49;
        flowIndex = step % 128;
        int parity = step % 2;
    }

    // decodes an obfuscated method name into result[0]
    private static void decodeString(char key, int offset, int length, Object[] result) {
        String text;
        // CharDecodeState.index is a shared static, so the lock keeps concurrent decodes from
        // corrupting each other's loop counter.
        synchronized (CharDecodeState.lock) {
            char[] chars = new char[length];
            CharDecodeState.index = 0;
            while (CharDecodeState.index < length) {
                // Position i is keyChars[i+offset] XOR (i*keyLong) XOR key, cut to 16 bits. At i=0
                // the keyLong term is 0, so the first char depends only on the table entry and the
                // key.
                chars[CharDecodeState.index] = (char) (keyChars[CharDecodeState.index + offset]
                        ^ CharDecodeState.index * keyLong ^ key);
                CharDecodeState.index++;
            }
            text = new String(chars);
        }
        // Written after the lock is released; the caller reads the name from result[0].
        result[0] = text;
    }
}

package com.calvitia.sdk.u406u4c0u4cf;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import com.calvitia.sdk.servicehook.MethodHandler;

public class SearchEvent extends OverridableServiceHook {
    public static long keyLong = 5530298508542110444L;

    public SearchEvent(Object who) {
        super(who);
    }

    @Override
    protected void initialize() {
        MethodHandler description = new MethodHandler();
        Object[] name = new Object[1];
        decrypt("", Color.green(0), name);
        registerMethod(((String) name[0]).intern(), description);

        MethodHandler dialog = new MethodHandler();
        Object[] name1 = new Object[1];
        decrypt("", ImageFormat.getBitsPerPixel(0) + 1, name1);
        registerMethod(((String) name1[0]).intern(), dialog);

        MethodHandler dialog1 = new MethodHandler();
        Object[] name2 = new Object[1];
        decrypt("", Process.getGidForName("") + 1, name2);
        registerMethod(((String) name2[0]).intern(), dialog1);

        MethodHandler dialog2 = new MethodHandler();
        Object[] name3 = new Object[1];
        decrypt("", TextUtils.indexOf("", '0', 0) + 1, name3);
        registerMethod(((String) name3[0]).intern(), dialog2);

        MethodHandler dialog3 = new MethodHandler();
        Object[] name4 = new Object[1];
        decrypt("", KeyEvent.getDeadChar(0, 0), name4);
        registerMethod(((String) name4[0]).intern(), dialog3);

        MethodHandler dialog4 = new MethodHandler();
        Object[] name5 = new Object[1];
        decrypt("", KeyEvent.getDeadChar(0, 0), name5);
        registerMethod(((String) name5[0]).intern(), dialog4);
    }

    // Decodes an obfuscated string; the first four chars of the unpacked data are the XOR key
    private static void decrypt(String encrypted, int offset, Object[] out) {
        char[] input = encrypted != null ? encrypted.toCharArray() : null;
        String result;
        synchronized (SharedElementCallback.lock) {
            char[] data = SharedElementCallback.unpack(keyLong, input, offset);
            SharedElementCallback.index = 4;
            while (SharedElementCallback.index < data.length) {
                SharedElementCallback.step = SharedElementCallback.index - 4;
                data[SharedElementCallback.index] = (char) (int) (data[SharedElementCallback.index]
                        ^ data[SharedElementCallback.index % 4] ^ SharedElementCallback.step * keyLong);
                SharedElementCallback.index++;
            }
            result = new String(data, 4, data.length - 4);
        }
        out[0] = result;
    }
}

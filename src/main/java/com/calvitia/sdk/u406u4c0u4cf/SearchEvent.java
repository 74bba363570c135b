package com.calvitia.sdk.u406u4c0u4cf;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;

public class SearchEvent extends IntentSender {
    public static long keyLong = 5530298508542110444L;

    public SearchEvent(Object who) {
        super(who);
    }

    @Override
    protected void initialize() {
        PackageManager.TaskDescription description = new PackageManager.TaskDescription();
        Object[] name = new Object[1];
        decrypt("", Color.green(0), name);
        addMethodProxy(((String) name[0]).intern(), description);

        PackageManager.Dialog dialog = new PackageManager.Dialog();
        Object[] name1 = new Object[1];
        decrypt("", ImageFormat.getBitsPerPixel(0) + 1, name1);
        addMethodProxy(((String) name1[0]).intern(), dialog);

        PackageManager.Dialog dialog1 = new PackageManager.Dialog();
        Object[] name2 = new Object[1];
        decrypt("", Process.getGidForName("") + 1, name2);
        addMethodProxy(((String) name2[0]).intern(), dialog1);

        PackageManager.Dialog dialog2 = new PackageManager.Dialog();
        Object[] name3 = new Object[1];
        decrypt("", TextUtils.indexOf("", '0', 0) + 1, name3);
        addMethodProxy(((String) name3[0]).intern(), dialog2);

        PackageManager.Dialog dialog3 = new PackageManager.Dialog();
        Object[] name4 = new Object[1];
        decrypt("", KeyEvent.getDeadChar(0, 0), name4);
        addMethodProxy(((String) name4[0]).intern(), dialog3);

        PackageManager.Dialog dialog4 = new PackageManager.Dialog();
        Object[] name5 = new Object[1];
        decrypt("", KeyEvent.getDeadChar(0, 0), name5);
        addMethodProxy(((String) name5[0]).intern(), dialog4);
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

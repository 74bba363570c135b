package com.calvitia.sdk.u406u4c0u4cf;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.Collections;
import com.calvitia.sdk.handler.ReplaceArgsHandler;

public class UserHandle extends OverridableServiceHook {

    public static long key = -8770615428300796572L;
    public static int salt;
    public static char mask;
    private static int counter;
    private static int counterState = 1;

    public UserHandle(Object object) {
        super(object);
    }

    @Override
    protected void initialize() {
        ReplaceArgsHandler.ReturnResult activity = new ReplaceArgsHandler.ReturnResult(null);
        char c = (char) (61590 - TextUtils.lastIndexOf("", '0', 0));
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int i = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1863985363;
        Object[] objArr = new Object[1];
        decryptStream(c, i, "", "", "", objArr);
        registerMethod(((String) objArr[0]).intern(), activity);
        ReplaceArgsHandler.ReturnResult activity2 = new ReplaceArgsHandler.ReturnResult("");
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        char c2 = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
        int indexOf = TextUtils.indexOf("", "");
        Object[] objArr2 = new Object[1];
        decryptStream(c2, indexOf, "", "", "", objArr2);
        registerMethod(((String) objArr2[0]).intern(), activity2);
        ReplaceArgsHandler.ReturnResult activity3 = new ReplaceArgsHandler.ReturnResult("");
        char deadChar = (char) android.view.KeyEvent.getDeadChar(0, 0);
        int i2 = 144001964 - Color.red(0);
        Object[] objArr3 = new Object[1];
        decryptStream(deadChar, i2, "", "", "", objArr3);
        registerMethod(((String) objArr3[0]).intern(), activity3);
        ReplaceArgsHandler.ReturnResult activity4 = new ReplaceArgsHandler.ReturnResult(com.calvitia.sdk.compat.ParceledListSliceCompat.createParceledListSlice(Collections.emptyList()));
        long uptimeMillis = SystemClock.uptimeMillis();
        char c3 = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 33042);
        int capsMode = TextUtils.getCapsMode("", 0, 0) + 638507377;
        Object[] objArr4 = new Object[1];
        decryptStream(c3, capsMode, "", "", "", objArr4);
        registerMethod(((String) objArr4[0]).intern(), activity4);
        ReplaceArgsHandler.ReturnResult activity5 = new ReplaceArgsHandler.ReturnResult(Collections.emptyList());
        float length = PointF.length(0.0f, 0.0f);
        char c4 = (char) (45277 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1));
        int rgb = Color.rgb(0, 0, 0) + 1394763612;
        Object[] objArr5 = new Object[1];
        decryptStream(c4, rgb, "", "", "", objArr5);
        registerMethod(((String) objArr5[0]).intern(), activity5);
        int i3 = counter + 17;
        counterState = i3 % 128;
        int i4 = i3 % 2;
    }

    // Stream decryption driven by a multiply-with-carry generator.
    private static void decryptStream(char c, int i, String str, String str2, String str3, Object[] objArr) {
        char[] cArr = str3 != null ? str3.toCharArray() : null;
        char[] cArr2 = str2 != null ? str2.toCharArray() : null;
        char[] cArr3 = str != null ? str.toCharArray() : null;
        String result;
        synchronized (ComponentCallbacks.lock) {
            char[] cArr4 = (char[]) cArr2.clone();
            char[] cArr5 = (char[]) cArr.clone();
            cArr4[0] = (char) (c ^ cArr4[0]);
            cArr5[2] += (char) i;
            int length = cArr3.length;
            char[] cArr6 = new char[length];
            ComponentCallbacks.index = 0;
            while (ComponentCallbacks.index < length) {
                int i2 = (ComponentCallbacks.index + 2) % 4;
                int i3 = (ComponentCallbacks.index + 3) % 4;
                ComponentCallbacks.mixed = (char) ((cArr4[ComponentCallbacks.index % 4] * 32718 + cArr5[i2]) % 65535);
                cArr5[i3] = (char) ((cArr4[i3] * 32718 + cArr5[i2]) / 65535);
                cArr4[i3] = ComponentCallbacks.mixed;
                int index = ComponentCallbacks.index;
                char source = cArr3[ComponentCallbacks.index];
                cArr6[index] = (char) (int) (cArr4[i3] ^ source ^ key ^ salt ^ mask);
                ComponentCallbacks.index++;
            }
            result = new String(cArr6);
        }
        objArr[0] = result;
    }

}

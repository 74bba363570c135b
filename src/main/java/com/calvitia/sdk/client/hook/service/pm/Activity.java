package com.calvitia.sdk.client.hook.service.pm;

import android.content.pm.ParceledListSlice;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.calvitia.sdk.u406u4c0u4cf.ComponentName;
import com.calvitia.sdk.u406u4c0u4cf.OverridableServiceHook;
import com.calvitia.sdk.service.ShortcutServiceClient;

import java.lang.reflect.Method;
import java.util.ArrayList;
import com.calvitia.sdk.servicehook.MethodHandler;

public class Activity extends OverridableServiceHook {
    @Override
    protected void initialize() {
        MethodHandler hook = new MethodHandler();
        int zero = 0;
        int length = Color.alpha(0) + 24;
        byte offset = (byte) (70 - View.combineMeasuredStates(0, 0));
        Object[] out = new Object[1];
        decode(length, "", offset, out);
        registerMethod(((String) out[0]).intern(), hook);
        MethodHandler hook2 = new MethodHandler();
        int length2 = 31 - android.os.Process.getGidForName("");
        byte offset2 = (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 78);
        Object[] out2 = new Object[1];
        decode(length2, "", offset2, out2);
        registerMethod(((String) out2[0]).intern(), hook2);
        MethodHandler hook3 = new MethodHandler();
        float maxVolume = AudioTrack.getMaxVolume();
        int length3 = 15 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        byte offset3 = (byte) (24 - View.resolveSizeAndState(0, 0, 0));
        Object[] out3 = new Object[1];
        decode(length3, "", offset3, out3);
        registerMethod(((String) out3[0]).intern(), hook3);
        Application application = new Application();
        int length4 = 12 - Drawable.resolveOpacity(0, 0);
        byte offset4 = (byte) (33 - TextUtils.lastIndexOf("", '0'));
        Object[] out4 = new Object[1];
        decode(length4, "", offset4, out4);
        registerMethod(((String) out4[0]).intern(), application);
        MethodHandler hook5 = new MethodHandler();
        int length5 = (android.os.Process.myPid() >> 22) + 25;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        byte offset5 = (byte) (4 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
        Object[] out5 = new Object[1];
        decode(length5, "", offset5, out5);
        registerMethod(((String) out5[0]).intern(), hook5);

        int i = seqBase + 3;
        seqIndex = i % 128;
        if ((i % 2 != 0 ? 1 : zero) != 1) {
            return;
        }
        try {
            ((Activity) null).superHashCode();
        } catch (Throwable e) {
            throw e;
        }
    }

    private static int seqIndex;
    private static int seqBase = 1;

    static class Application extends MethodHandler {
        @Override
        public Object invoke(Object who, Method method, Object[] args) throws Throwable {
            int i = taskBase + 115;
            taskIndex = i % 128;
            if ((i % 2 != 0 ? 0 : 1) != 0 ? Build.VERSION.SDK_INT >= 25 : Build.VERSION.SDK_INT >= 22) {
                ParceledListSlice result = ShortcutServiceClient.getInstance().getShortcutsSlice((String) args[0], 0, com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId());
                int next = taskIndex + 15;
                taskBase = next % 128;
                if ((next % 2 == 0 ? 10 : 23) != 10) {
                    return result;
                }
                try {
                    int quotient = 78 / 0;
                    return result;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return com.calvitia.sdk.compat.ParceledListSliceCompat.createParceledListSlice(new ArrayList());
        }

        private static int taskIndex;
        private static int taskBase = 1;
    }

    public Activity(Object base) {
        super(base);
    }

    /** Decodes an obfuscated string of the given length into output[0]. */
    private static void decode(int arraySize, String encoded, byte offset, Object[] output) {
        char[] charArray = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String decoded;
        synchronized (ComponentName.lock) {
            char[] keyTable = keyChars;
            char secondPrime = keyOffset;
            char[] decodedChars = new char[arraySize];
            int totalChars;
            if (arraySize % 2 != 0) {
                int lastCharIndex = arraySize - 1;
                decodedChars[lastCharIndex] = (char) (charArray[lastCharIndex] - offset);
                totalChars = lastCharIndex;
            } else {
                totalChars = arraySize;
            }
            if (totalChars > 1) {
                ComponentName.index = 0;
                while (ComponentName.index < totalChars) {
                    ComponentName.first = charArray[ComponentName.index];
                    ComponentName.second = charArray[ComponentName.index + 1];
                    if (ComponentName.first == ComponentName.second) {
                        decodedChars[ComponentName.index] = (char) (ComponentName.first - offset);
                        decodedChars[ComponentName.index + 1] = (char) (ComponentName.second - offset);
                    } else {
                        ComponentName.firstRow = ComponentName.first / secondPrime;
                        ComponentName.firstCol = ComponentName.first % secondPrime;
                        ComponentName.secondRow = ComponentName.second / secondPrime;
                        ComponentName.secondCol = ComponentName.second % secondPrime;
                        if (ComponentName.firstCol == ComponentName.secondCol) {
                            ComponentName.firstRow = (ComponentName.firstRow + secondPrime - 1) % secondPrime;
                            ComponentName.secondRow = (ComponentName.secondRow + secondPrime - 1) % secondPrime;
                            decodedChars[ComponentName.index] = keyTable[ComponentName.firstRow * secondPrime + ComponentName.firstCol];
                            decodedChars[ComponentName.index + 1] = keyTable[ComponentName.secondRow * secondPrime + ComponentName.secondCol];
                        } else if (ComponentName.firstRow == ComponentName.secondRow) {
                            ComponentName.firstCol = (ComponentName.firstCol + secondPrime - 1) % secondPrime;
                            ComponentName.secondCol = (ComponentName.secondCol + secondPrime - 1) % secondPrime;
                            decodedChars[ComponentName.index] = keyTable[ComponentName.firstRow * secondPrime + ComponentName.firstCol];
                            decodedChars[ComponentName.index + 1] = keyTable[ComponentName.secondRow * secondPrime + ComponentName.secondCol];
                        } else {
                            decodedChars[ComponentName.index] = keyTable[ComponentName.firstRow * secondPrime + ComponentName.secondCol];
                            decodedChars[ComponentName.index + 1] = keyTable[ComponentName.secondRow * secondPrime + ComponentName.firstCol];
                        }
                    }
                    ComponentName.index += 2;
                }
            }

            for (int i = 0; i < arraySize; i++) {
                decodedChars[i] ^= 13722;
            }

            decoded = new String(decodedChars);
        }
        output[0] = decoded;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    public static char keyOffset = '\u0006';
    public static char[] keyChars = new char[0];
}

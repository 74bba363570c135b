package com.calvitia.sdk.u406u4c0u4cf;

import android.os.SystemClock;
import android.view.ViewConfiguration;
import com.calvitia.sdk.handler.ReplaceArgsHandler;

public class MenuItem extends OverridableServiceHook {
    public static long seed = 107337024918378655L;
    private static int flowState;
    private static int flowCounter = 1;
    public static char[] table = {};

    public MenuItem(Object obj) {
        super(obj);
    }

    @Override
    protected void initialize() {
        ReplaceArgsHandler.ReplaceVirtualPackage actionBar = new ReplaceArgsHandler.ReplaceVirtualPackage();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        char key = (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
        int offset = android.view.KeyEvent.keyCodeFromString("");
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int length = 27 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        Object[] out = new Object[1];
        decodeChars(key, offset, length, out);
        registerMethod(((String) out[0]).intern(), actionBar);
        ReplaceArgsHandler.ReplaceVirtualPackage actionBar2 = new ReplaceArgsHandler.ReplaceVirtualPackage();
        char key2 = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
        int offset2 = (android.os.Process.myPid() >> 22) + 26;
        int length2 = (android.os.Process.myTid() >> 22) + 24;
        Object[] out2 = new Object[1];
        decodeChars(key2, offset2, length2, out2);
        registerMethod(((String) out2[0]).intern(), actionBar2);
        ReplaceArgsHandler.ReplaceVirtualPackage actionBar3 = new ReplaceArgsHandler.ReplaceVirtualPackage();
        char key3 = (char) android.view.View.resolveSize(0, 0);
        int offset3 = 50 - android.view.View.MeasureSpec.getMode(0);
        int length3 = android.view.View.combineMeasuredStates(0, 0) + 17;
        Object[] out3 = new Object[1];
        decodeChars(key3, offset3, length3, out3);
        registerMethod(((String) out3[0]).intern(), actionBar3);
        int i = flowCounter + 5;
        flowState = i % 128;
        if (i % 2 != 0) {
            // Deliberate NullPointerException on some counter states
            try {
                ((MenuItem) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    // Decodes an obfuscated string from the table and stores it in out[0]
    private static void decodeChars(char key, int offset, int length, Object[] out) {
        String result;
        synchronized (TaskStackBuilder.lock) {
            char[] chars = new char[length];
            TaskStackBuilder.index = 0;
            while (TaskStackBuilder.index < length) {
                chars[TaskStackBuilder.index] = (char) (table[TaskStackBuilder.index + offset] ^ (TaskStackBuilder.index * seed) ^ key);
                TaskStackBuilder.index++;
            }
            result = new String(chars);
        }
        out[0] = result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}

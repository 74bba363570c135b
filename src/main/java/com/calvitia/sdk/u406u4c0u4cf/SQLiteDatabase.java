package com.calvitia.sdk.u406u4c0u4cf;

import android.os.IBinder;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import com.calvitia.sdk.servicehook.MethodHandler;

public class SQLiteDatabase extends OverridableServiceHook {
    public static long keyLong;
    public static int keyInt = -1110341390;
    public static char keyChar;

    public SQLiteDatabase(Object who) {
        super(who);
    }

    @Override
    protected void initialize() {
        MethodHandler binderProxy = new MethodHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                String serviceName = (String) args[0];
                Object result = method.invoke(proxy, args);
                IBinder binder = com.calvitia.sdk.servicehook.Application.getBinder(serviceName);
                if (binder != null){
                    return binder;
                }
                return result;
            }
        };
        char seed = (char) (ViewConfiguration.getScrollBarSize() >> 8);
        int offset = View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] name = new Object[1];
        decrypt(seed, "", offset, "\u0000\u0000\u0000\u0000", "", name);
        registerMethod(((String) name[0]).intern(), binderProxy);
    }

    // Decodes an obfuscated string with a keystream from a four-slot multiply-with-carry generator
    private static void decrypt(char seed, String encrypted, int offset, String carryState, String valueState, Object[] out) {
        char[] values = valueState != null ? valueState.toCharArray() : null;
        char[] carries = carryState != null ? carryState.toCharArray() : null;
        char[] input = encrypted != null ? encrypted.toCharArray() : null;
        String result;
        synchronized (ComponentCallbacks.lock) {
            char[] valueCopy = values.clone();
            char[] carryCopy = carries.clone();
            valueCopy[0] = (char) (seed ^ valueCopy[0]);
            carryCopy[2] += (char) offset;
            int length = input.length;
            char[] output = new char[length];
            ComponentCallbacks.index = 0;
            while (ComponentCallbacks.index < length) {
                int carrySlot = (ComponentCallbacks.index + 2) % 4;
                int slot = (ComponentCallbacks.index + 3) % 4;
                ComponentCallbacks.mixed = (char) ((valueCopy[ComponentCallbacks.index % 4] * 32718 + carryCopy[carrySlot]) % 65535);
                carryCopy[slot] = (char) ((valueCopy[slot] * 32718 + carryCopy[carrySlot]) / 65535);
                valueCopy[slot] = ComponentCallbacks.mixed;
                int position = ComponentCallbacks.index;
                char current = input[ComponentCallbacks.index];
                output[position] = (char) (int) (valueCopy[slot] ^ current ^ keyLong ^ keyInt ^ keyChar);
                ComponentCallbacks.index++;
            }
            result = new String(output);
        }
        out[0] = result;
    }
}

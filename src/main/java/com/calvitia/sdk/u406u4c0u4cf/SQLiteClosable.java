package com.calvitia.sdk.u406u4c0u4cf;

import android.view.ViewConfiguration;

import com.calvitia.sdk.client.VirtualClient;

import java.lang.reflect.Method;
import com.calvitia.sdk.servicehook.MethodHandler;

public class SQLiteClosable extends OverridableServiceHook{

    public SQLiteClosable(Object who) {
        super(who);
    }

    @Override
    protected void initialize() {
        registerMethod("isPasswordInputType", new TaskDescription());
    }

    static class TaskDescription extends MethodHandler{
        public static char keyA = '\u1a1a', keyB = '\u7c56', keyC = '\uaa5c', keyD = '\ubd03';
        @Override
        public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
            String hostPkgName = VirtualClient.getInst().getVirtualClientPkgName();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int length = 20 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            Object[] decoded = new Object[1];
            decrypt("", length, decoded);
            // The call is answered with false when the decoded name is the virtual client's package
            if (((String) decoded[0]).intern().equals(hostPkgName)){
                return Boolean.FALSE;
            }
            return method.invoke(proxy, args);
        }

        // Decodes an obfuscated string two chars at a time with 16 TEA-style rounds
        private static void decrypt(String encrypted, int length, Object[] out) {
            char[] input = encrypted != null ? encrypted.toCharArray() : null;
            String result;
            synchronized (BroadcastReceiver.lock) {
                char[] output = new char[input.length];
                BroadcastReceiver.index = 0;
                char[] block = new char[2];
                while (BroadcastReceiver.index < input.length) {
                    block[0] = input[BroadcastReceiver.index];
                    block[1] = input[BroadcastReceiver.index + 1];
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        block[1] -= block[0] + sum ^ (block[0] << 4) + keyC ^ (block[0] >>> 5) + keyD;
                        block[0] -= block[1] + sum ^ (block[1] << 4) + keyA ^ (block[1] >>> 5) + keyB;
                        sum -= 40503;
                    }
                    output[BroadcastReceiver.index] = block[0];
                    output[BroadcastReceiver.index + 1] = block[1];
                    BroadcastReceiver.index += 2;
                }
                result = new String(output, 0, length);
            }
            out[0] = result;
        }
    }
}

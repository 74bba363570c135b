/*
 * After the base setup, maps one decoded method name to a SettingsQueryHook in the inherited
 * methodDescriptions map. decode() XORs each input char with its index times a key and with
 * cipherKey, and holds XorCipherState.lock while it runs.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.view.KeyEvent;

import com.calvitia.sdk.servicehook.MethodHandler;

import java.util.Map;
import com.calvitia.sdk.stub.BaseContentProviderStub;

public class SettingsProviderHook extends BaseContentProviderStub {
    // Key used by decode().
    public static long cipherKey = -6527077650521212996L;
    private static int counter;
    private static int seed = 1;

    public SettingsProviderHook(Object obj) {
        super(obj, false);
    }

    @Override
    public void initialize() {
        // super.initialize() runs first, so the put below replaces any handler the base registered
        // under the same name.
        super.initialize();
        Map<String, MethodHandler> hooks = this.methodDescriptions;
        SettingsQueryHook hook = new SettingsQueryHook(this);
        int key = KeyEvent.normalizeMetaState(0) + 40423;
        Object[] result = new Object[1];
        decode("", key, result);
        hooks.put(((String) result[0]).intern(), hook);
        int i = counter + 35;
        seed = i % 128;
        int parity = i % 2;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decode(String str, int key, Object[] out) {
        char[] charArray = str != null ? str.toCharArray() : null;
        String result;
        synchronized (XorCipherState.lock) {
            XorCipherState.key = key;
            char[] decoded = new char[charArray.length];
            XorCipherState.index = 0;
            while (XorCipherState.index < charArray.length) {
                // For index k, the output char is input[k] ^ (k * key) ^ cipherKey, and the char
                // cast cuts this to 16 bits; at k = 0 the key term is 0, so only cipherKey affects
                // the first char.
                decoded[XorCipherState.index] = (char) (int) (charArray[XorCipherState.index]
                        ^ XorCipherState.index * XorCipherState.key ^ cipherKey);
                XorCipherState.index++;
            }
            result = new String(decoded);
        }
        out[0] = result;
    }
}

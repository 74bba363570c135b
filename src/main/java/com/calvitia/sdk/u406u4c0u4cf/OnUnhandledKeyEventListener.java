package com.calvitia.sdk.u406u4c0u4cf;

import android.view.ViewConfiguration;
import com.calvitia.sdk.handler.ReplaceArgsHandler;

public class OnUnhandledKeyEventListener extends OverridableServiceHook {
    private static int branchCounter;
    private static int branchState = 1;
    public static long decodeKey = 2551840784612350605L;

    public OnUnhandledKeyEventListener(Object obj) {
        super(obj);
    }

    @Override
    protected void initialize() {
        ReplaceArgsHandler.ReplaceVirtualPackage actionBar = new ReplaceArgsHandler.ReplaceVirtualPackage();
        int seed = 45307 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] obj = new Object[1];
        decode("", seed, obj);
        registerMethod(((String) obj[0]).intern(), actionBar);
        int next = branchCounter + 111;
        branchState = next % 128;
        int parity = next % 2;
    }

    // XOR-decodes each character with its index times the seed and with the key
    private static void decode(String data, int seed, Object[] out) {
        char[] decoded;
        char[] chars = (char[]) (data != null ? data.toCharArray() : data);
        String str;
        synchronized (ClipData.lock) {
            ClipData.key = seed;
            decoded = new char[chars.length];
            ClipData.index = 0;
            while (ClipData.index < chars.length) {
                decoded[ClipData.index] = (char) (((int) (chars[ClipData.index] ^ (ClipData.index * ClipData.key))) ^ decodeKey);
                ClipData.index++;
            }
            str = new String(decoded);
        }
        out[0] = str;
    }

}

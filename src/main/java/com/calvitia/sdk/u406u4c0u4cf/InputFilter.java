/*
 * Service hook that, on initialize, decodes a method name with a per-character XOR and registers a
 * TaskDescription handler under it. The handler does not forward calls; it reads a package name
 * and user id from the arguments and returns the domain-verification user state from
 * OnEditorActionListener. Decoding shares ClipData.lock and the key and index fields on ClipData.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.content.pm.verify.domain.DomainVerificationUserState;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import com.calvitia.sdk.handler.ReplaceArgsHandler;

public class InputFilter extends OverridableServiceHook {
    public static long xorKey = 7300762221095559273L;
    private static int cursor = 1;
    private static int pending = 0;

    public InputFilter(Object proxy) {
        super(proxy);
    }

    @Override
    protected void initialize() {
        TaskDescription desc = new TaskDescription();
        Object[] out = new Object[1];

        String input = "";
        // The jump-tap timeout is in milliseconds, so any value below 65536 shifts to 0 and the
        // key becomes 63059.
        int magic = ViewConfiguration.getJumpTapTimeout() >> 16;
        decodeString(input, 63059 - magic, out);

        String cmd = ((String) out[0]).intern();
        registerMethod(cmd, desc);

        int value = pending + 91;
        cursor = value % 128;

        // pending is never written, so value is 91, which is odd, and this block is skipped.
        if (value % 2 == 0) {
            Object[] temp = null;
            temp.hashCode();
        }
    }

    private static void decodeString(String encoded, int key, Object[] ret) {
        synchronized (ClipData.lock) {
            char[] buffer = (encoded != null) ? encoded.toCharArray() : null;
            ClipData.key = key;

            char[] result = new char[buffer.length];
            ClipData.index = 0;

            while (ClipData.index < buffer.length) {
                // Each char is XORed with index * key and with xorKey, then cut to 16 bits;
                // because XOR undoes itself, the same routine also encodes.
                result[ClipData.index] = (char)(buffer[ClipData.index] ^ ClipData.index * ClipData.key ^ xorKey);
                ClipData.index++;
            }

            ret[0] = new String(result);
        }
    }

    static class TaskDescription extends ReplaceArgsHandler {
        private static int slot = 0;
        private static int gen = 1;

        private TaskDescription() {

        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            int n1 = slot + 107;
            gen = n1 % 128;
            n1 = n1 % 2;

            // The arguments are adjusted before being read; args[0] must be a String and args[1]
            // an Integer, or the casts throw.
            replaceLastZeroIntArg(args);
            String pkg = (String) args[0];
            int userId = ((Integer) args[1]).intValue();

            OnEditorActionListener listener = OnEditorActionListener.getInstance();
            DomainVerificationUserState state = listener.getUserState(pkg, userId);

            n1 = slot + 53;
            gen = n1 % 128;
            n1 = n1 % 2;
            // slot is never written in this class, so n1 is 53 % 2 = 1 and this branch is not
            // taken.
            if (n1 == 0) {
                int div = 2 / 0;
                return state;
            }

            return state;
        }
    }
}

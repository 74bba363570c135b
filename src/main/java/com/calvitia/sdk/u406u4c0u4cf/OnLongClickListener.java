package com.calvitia.sdk.u406u4c0u4cf;

import android.view.KeyEvent;
import android.view.ViewConfiguration;
import com.calvitia.sdk.handler.ReplaceArgsHandler;

public class OnLongClickListener extends OverridableServiceHook {
    private static int flowState;
    private static int flowSeed = 1;
    public static char[] table = {};
    public static char mask = 5;

    public OnLongClickListener(Object target) {
        super(target);
    }

    @Override
    protected void initialize() {
        ReplaceArgsHandler.ReturnResult hook = new ReplaceArgsHandler.ReturnResult(null);
        Object[] name = new Object[1];
        decode(13 - (ViewConfiguration.getPressedStateDuration() >> 16), "", (byte) (108 - (KeyEvent.getMaxKeyCode() >> 16)), name);
        registerMethod(((String) name[0]).intern(), hook);
        hook = new ReplaceArgsHandler.ReturnResult(Boolean.TRUE);
        name = new Object[1];
        decode((ViewConfiguration.getScrollDefaultDelay() >> 16) + 17, "", (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 28), name);
        registerMethod(((String) name[0]).intern(), hook);
        hook = new ReplaceArgsHandler.ReturnResult(Boolean.TRUE);
        name = new Object[1];
        decode(17 - (ViewConfiguration.getDoubleTapTimeout() >> 16), "", (byte) (65 - (android.os.Process.myTid() >> 22)), name);
        registerMethod(((String) name[0]).intern(), hook);
        flowSeed = (flowState + 97) % 128;
    }

    private static void decode(int length, String str, byte offset, Object[] out) {
        int shift = offset;
        char[] chars = str == null ? null : str.toCharArray();
        synchronized (ComponentName.lock) {
            char[] alphabet = table;
            char size = mask;
            char[] decoded = new char[length];
            int pairedLength = length;
            // an odd trailing character is only shifted
            if (length % 2 != 0) {
                pairedLength = length - 1;
                decoded[pairedLength] = (char) (chars[pairedLength] - shift);
            }
            // digraph substitution over a size x size table
            if (pairedLength > 1) {
                ComponentName.index = 0;
                while (ComponentName.index < pairedLength) {
                    ComponentName.first = chars[ComponentName.index];
                    ComponentName.second = chars[ComponentName.index + 1];
                    if (ComponentName.first == ComponentName.second) {
                        decoded[ComponentName.index] = (char) (ComponentName.first - shift);
                        decoded[ComponentName.index + 1] = (char) (ComponentName.second - shift);
                    } else {
                        ComponentName.firstRow = ComponentName.first / size;
                        ComponentName.firstCol = ComponentName.first % size;
                        ComponentName.secondRow = ComponentName.second / size;
                        ComponentName.secondCol = ComponentName.second % size;
                        if (ComponentName.firstCol == ComponentName.secondCol) {
                            ComponentName.firstRow = (ComponentName.firstRow + size) - 1;
                            ComponentName.firstRow %= size;
                            ComponentName.secondRow = (ComponentName.secondRow + size) - 1;
                            ComponentName.secondRow %= size;
                            decoded[ComponentName.index] = alphabet[(ComponentName.firstRow * size) + ComponentName.firstCol];
                            decoded[ComponentName.index + 1] = alphabet[(ComponentName.secondRow * size) + ComponentName.secondCol];
                        } else if (ComponentName.firstRow == ComponentName.secondRow) {
                            ComponentName.firstCol = (ComponentName.firstCol + size) - 1;
                            ComponentName.firstCol %= size;
                            ComponentName.secondCol = (ComponentName.secondCol + size) - 1;
                            ComponentName.secondCol %= size;
                            decoded[ComponentName.index] = alphabet[(ComponentName.firstRow * size) + ComponentName.firstCol];
                            decoded[ComponentName.index + 1] = alphabet[(ComponentName.secondRow * size) + ComponentName.secondCol];
                        } else {
                            decoded[ComponentName.index] = alphabet[(ComponentName.firstRow * size) + ComponentName.secondCol];
                            decoded[ComponentName.index + 1] = alphabet[(ComponentName.secondRow * size) + ComponentName.firstCol];
                        }
                    }
                    ComponentName.index += 2;
                }
            }
            int i = 0;
            while (i < length) {
                decoded[i] = (char) (decoded[i] ^ 13722);
                i++;
            }
            out[0] = new String(decoded);
        }
    }
}

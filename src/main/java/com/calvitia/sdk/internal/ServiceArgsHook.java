/*
 * Registers argument-rewriting handlers on a proxied service object, pairing nine decoded method
 * names with handlers that replace a package, the last user id, or uid and package, plus one
 * handler that also converts the result. Unlike HostUidHook, initialize does not call
 * super.initialize. Each name comes from decodeString, driven by a length, rotation and offset
 * computed from library calls with constant arguments, and a reverse flag. decodeString keeps its
 * loop state in ShiftStringState under that class's lock.
 */
package com.calvitia.sdk.internal;

import android.graphics.Color;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import com.calvitia.sdk.handler.ReplaceArgsHandler;

public class ServiceArgsHook extends com.calvitia.sdk.servicehook.ActionBar {
    /**
     * Subtracted from every shifted char in decodeString; public, so changing it alters all later
     * decodes.
     */
    public static int decodeKey = 75;
    private static int sequence = 1;
    private static int tempIndex = 0;

    public ServiceArgsHook(Object realObject) {
        super(realObject);
    }

    @Override
    protected void initialize() {
        // The private constructor is reachable here because WrappedResultProxy is nested in this
        // class.
        ServiceArgsHook.WrappedResultProxy resultProxy = new ServiceArgsHook.WrappedResultProxy();
        // Each name needs four inputs: length is how many chars are read and produced, rotation
        // the left shift applied after the per-char step, offset the amount added to each char
        // before decodeKey is taken off, and the flag whether the result is reversed.
        int length = 13 - Gravity.getAbsoluteGravity(0, 0);
        int rotation = TextUtils.getOffsetAfter("", 0) + 3;
        int offset = 180 - ExpandableListView.getPackedPositionType(0L);
        Object[] strs = new Object[1];
        decodeString(length, rotation, "", offset, true, strs);
        registerMethod(((String) strs[0]).intern(), resultProxy);

        ReplaceArgsHandler.ReplaceVirtualPackage packageProxy = new ReplaceArgsHandler.ReplaceVirtualPackage();
        length = KeyEvent.normalizeMetaState(0) + 21;
        rotation = TextUtils.getOffsetBefore("", 0) + 18;
        offset = 176 - Color.argb(0, 0, 0, 0);
        strs = new Object[1];
        decodeString(length, rotation, "", offset, false, strs);
        registerMethod(((String) strs[0]).intern(), packageProxy);

        ReplaceArgsHandler.ReplaceVirtualPackage packageProxy2 = new ReplaceArgsHandler.ReplaceVirtualPackage();
        length = (KeyEvent.getMaxKeyCode() >> 16) + 45;
        rotation = TextUtils.lastIndexOf("", '0', 0, 0) + 26;
        offset = TextUtils.indexOf("", "", 0) + 177;
        strs = new Object[1];
        decodeString(length, rotation, "", offset, true, strs);
        registerMethod(((String) strs[0]).intern(), packageProxy2);

        ReplaceArgsHandler.ReplaceLastUserId userProxy = new ReplaceArgsHandler.ReplaceLastUserId();
        length = 22 - View.MeasureSpec.getSize(0);
        // The two signum terms move together: for a timeout whose sign is s, rotation is 15 - s
        // and offset is 178 + s.
        rotation = 15 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout());
        offset = Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) + 178;
        strs = new Object[1];
        decodeString(length, rotation, "", offset, true, strs);
        registerMethod(((String) strs[0]).intern(), userProxy);

        ReplaceArgsHandler.ReplaceLastUserId userProxy2 = new ReplaceArgsHandler.ReplaceLastUserId();
        length = 46 - View.MeasureSpec.getMode(0);
        rotation = 27 - TextUtils.indexOf("", '0');
        offset = Gravity.getAbsoluteGravity(0, 0) + 178;
        strs = new Object[1];
        decodeString(length, rotation, "", offset, false, strs);
        registerMethod(((String) strs[0]).intern(), userProxy2);

        ReplaceArgsHandler.ReplaceLastUserId userProxy3 = new ReplaceArgsHandler.ReplaceLastUserId();
        length = Color.argb(0, 0, 0, 0) + 20;
        rotation = Color.alpha(0) + 16;
        offset = (Process.getThreadPriority(0) + 20 >> 6) + 179;
        strs = new Object[1];
        decodeString(length, rotation, "", offset, true, strs);
        registerMethod(((String) strs[0]).intern(), userProxy3);

        ReplaceArgsHandler.ReplaceUidAndPackage callerProxy = new ReplaceArgsHandler.ReplaceUidAndPackage();
        length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11;
        rotation = 10 - TextUtils.indexOf("", "", 0);
        offset = 181 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        strs = new Object[1];
        decodeString(length, rotation, "", offset, true, strs);
        registerMethod(((String) strs[0]).intern(), callerProxy);

        ReplaceArgsHandler.ReplaceUidAndPackage callerProxy2 = new ReplaceArgsHandler.ReplaceUidAndPackage();
        length = KeyEvent.keyCodeFromString("") + 19;
        rotation = Gravity.getAbsoluteGravity(0, 0) + 19;
        offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 179;
        strs = new Object[1];
        decodeString(length, rotation, "", offset, true, strs);
        registerMethod(((String) strs[0]).intern(), callerProxy2);

        ReplaceArgsHandler.ReplaceUidAndPackage callerProxy3 = new ReplaceArgsHandler.ReplaceUidAndPackage();
        length = 25 - TextUtils.getOffsetAfter("", 0);
        rotation = 16 - Long.signum(SystemClock.elapsedRealtime());
        offset = (ViewConfiguration.getTapTimeout() >> 16) + 177;
        strs = new Object[1];
        decodeString(length, rotation, "", offset, true, strs);
        registerMethod(((String) strs[0]).intern(), callerProxy3);

        // tempIndex is never assigned in this class, since WrappedResultProxy writes its own
        // field, so step is 0 + 49 = 49, odd, and the method returns before the division.
        int step = tempIndex + 49;
        sequence = step % 128;
        if (step % 2 != 0) {
            return;
        }
        // even counter values end in an ArithmeticException
        int quotient = 78 / 0;
    }

    // shifts each char, rotates the result left and optionally reverses it
    private static void decodeString(int length, int rotation, String encoded, int offset, boolean reverse, Object[] out) {
        // The loop reads chars[0] through chars[length - 1], so encoded must be non-null and at
        // least length chars long.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        // index, current and shift are fields of ShiftStringState, so the shared lock stops
        // concurrent decodes from corrupting one another's loop state.
        synchronized (ShiftStringState.lock) {
            char[] buffer = new char[length];
            ShiftStringState.index = 0;
            while (ShiftStringState.index < length) {
                ShiftStringState.current = chars[ShiftStringState.index];
                // Each char becomes char + offset - decodeKey; with offset 180 and decodeKey 75,
                // an input 'a' (97) becomes 202.
                buffer[ShiftStringState.index] = (char) (ShiftStringState.current + offset);
                buffer[ShiftStringState.index] -= decodeKey;
                ShiftStringState.index++;
            }
            // The first rotation chars move to the end, so length 5 and rotation 2 turn ABCDE into
            // CDEAB; the copy is needed because buffer is overwritten while the original order is
            // read. rotation must not exceed length, and zero or less skips the step.
            if (rotation > 0) {
                ShiftStringState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(buffer, 0, copy, 0, length);
                System.arraycopy(copy, 0, buffer, length - ShiftStringState.shift, ShiftStringState.shift);
                System.arraycopy(copy, ShiftStringState.shift, buffer, 0, length - ShiftStringState.shift);
            }
            // Reversal runs after the rotation, so CDEAB comes out as BAEDC.
            if (reverse) {
                char[] reversed = new char[length];
                ShiftStringState.index = 0;
                while (ShiftStringState.index < length) {
                    reversed[ShiftStringState.index] = buffer[length - ShiftStringState.index - 1];
                    ShiftStringState.index++;
                }
                buffer = reversed;
            }
            decoded = new String(buffer);
        }
        // As in HostUidHook, the result goes back through out[0].
        out[0] = decoded;
    }

    /**
     * Before delegating, rewrites the first string argument and the last zero int argument through
     * ReplaceArgsHandler helpers, then passes the service's result through ResultConverter and
     * returns the converted value.
     */
    static class WrappedResultProxy extends ReplaceArgsHandler{
        private static int sequence = 1, tempIndex = 0;

        private WrappedResultProxy() {}

        @Override
        public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
            ReplaceArgsHandler.replaceFirstStringArg(args);
            ReplaceArgsHandler.replaceLastZeroIntArg(args);
            // The rewrites must come before super.invoke so the delegated call sees the replaced
            // arguments.
            Object res = super.invoke(proxy, method, args);
            res = new ResultConverter(res).convert();
            tempIndex = (sequence + 43) % 128;
            return res;
        }
    }
}

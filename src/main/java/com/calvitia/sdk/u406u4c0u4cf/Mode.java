package com.calvitia.sdk.u406u4c0u4cf;

import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.os.WorkSource;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.utils.ArrayUtils;
import com.calvitia.sdk.compat.AndroidVersionCompat;

import java.lang.reflect.Method;
import com.calvitia.sdk.handler.ReplaceArgsHandler;

public class Mode extends OverridableServiceHook {
    public static int offset = 87;
    public static int mask = 443116411;
    public static short[] shortTable;
    private static int flowState;
    private static int flowCounter = 1;
    public static byte[] byteTable = {};
    public static int base = -925016239;

    public Mode(Object obj) {
        super(obj);
    }

    @Override
    protected void initialize() {
        Mode.TaskDescription taskDescription = new Mode.TaskDescription();
        byte key = (byte) (15 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        short step = (short) (ViewConfiguration.getWindowTouchSlop() >> 8);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int charOffset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 443116295;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int index = 925016239 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        int length = -88 - android.view.KeyEvent.normalizeMetaState(0);
        Object[] out = new Object[1];
        decodeBytes(key, step, charOffset, index, length, out);
        registerMethod(((String) out[0]).intern(), taskDescription);
        ActionBar actionBar = new ActionBar();
        byte key2 = (byte) (TextUtils.lastIndexOf("", '0', 0) - 113);
        short step2 = (short) android.view.KeyEvent.getDeadChar(0, 0);
        float minVolume = AudioTrack.getMinVolume();
        int charOffset2 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 443116296;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int index2 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 925016241;
        int length2 = android.view.KeyEvent.keyCodeFromString("") - 88;
        Object[] out2 = new Object[1];
        decodeBytes(key2, step2, charOffset2, index2, length2, out2);
        registerMethod(((String) out2[0]).intern(), actionBar);
        StateListAnimator stateListAnimator = new StateListAnimator();
        long packedPositionForChild2 = ExpandableListView.getPackedPositionForChild(0, 0);
        byte key3 = (byte) (-84 - (packedPositionForChild2 < 0L ? -1 : packedPositionForChild2 == 0L ? 0 : 1));
        short step3 = (short) (ViewConfiguration.getWindowTouchSlop() >> 8);
        int charOffset3 = android.view.KeyEvent.normalizeMetaState(0) - 443116296;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int index3 = 925016250 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        int length3 = TextUtils.getOffsetBefore("", 0) - 88;
        Object[] out3 = new Object[1];
        decodeBytes(key3, step3, charOffset3, index3, length3, out3);
        registerMethod(((String) out3[0]).intern(), stateListAnimator);
        Activity activity = new Activity();
        byte key4 = (byte) (TextUtils.getOffsetAfter("", 0) + 114);
        short step4 = (short) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        long currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis();
        int charOffset4 = (currentThreadTimeMillis2 < -1L ? -1 : currentThreadTimeMillis2 == -1L ? 0 : 1) - 443116309;
        float maxVolume = AudioTrack.getMaxVolume();
        int index4 = 925016261 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        float complexToFraction2 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int length4 = -88 - (complexToFraction2 > 0.0F ? 1 : complexToFraction2 == 0.0F ? 0 : -1);
        Object[] out4 = new Object[1];
        decodeBytes(key4, step4, charOffset4, index4, length4, out4);
        registerMethod(((String) out4[0]).intern(), activity);
        int i = flowState + 71;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            // Deliberate NullPointerException on some counter states
            try {
                ((Mode) null).superHashCode();
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    // Decodes an obfuscated string from the byte or short table and stores it in out[0].
    // A length of -1 means the length is read from the table itself.
    private static void decodeBytes(byte key, short step, int charOffset, int index, int length, Object[] out) {
        String result;
        synchronized (VoiceInteractor.lock) {
            StringBuilder builder = new StringBuilder();
            int n = offset + length;
            boolean nIsNegativeOne = n == -1;
            if (nIsNegativeOne) {
                if (byteTable != null) {
                    n = (byte) (byteTable[base + index] + offset);
                } else {
                    n = (short) (shortTable[base + index] + offset);
                }
            }
            if (n > 0) {
                VoiceInteractor.index = (index + n) - 2 + base + (nIsNegativeOne ? 1 : 0);
                VoiceInteractor.current = (char) (charOffset + mask);
                builder.append(VoiceInteractor.current);
                VoiceInteractor.previous = VoiceInteractor.current;
                VoiceInteractor.index = 1;
                while (VoiceInteractor.index < n) {
                    if (byteTable != null) {
                        byte b = (byte) (byteTable[VoiceInteractor.index] + step);
                        VoiceInteractor.index--;
                        VoiceInteractor.current = (char) (VoiceInteractor.previous + (b ^ key));
                    } else {
                        short s = (short) (shortTable[VoiceInteractor.index] + step);
                        VoiceInteractor.index--;
                        VoiceInteractor.current = (char) (VoiceInteractor.previous + (s ^ key));
                    }
                    builder.append(VoiceInteractor.current);
                    VoiceInteractor.previous = VoiceInteractor.current;
                    VoiceInteractor.index++;
                }
            }
            result = builder.toString();
        }
        out[0] = result;
    }

    static class Activity extends ReplaceArgsHandler {
        private static int flowState;
        private static int flowCounter = 1;

        private Activity() {
        }

        @Override
        public Object invoke(Object obj, Method method, Object... args) throws Throwable {
            int i = flowState + 67;
            flowCounter = i % 128;
            Object result;
            if (i % 2 == 0) {
                ReplaceArgsHandler.replaceLastZeroIntArg(args);
                result = super.invoke(obj, method, args);
                try {
                    ((Mode.Activity) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                ReplaceArgsHandler.replaceLastZeroIntArg(args);
                result = super.invoke(obj, method, args);
            }
            int i2 = flowState + 109;
            flowCounter = i2 % 128;
            int i3 = i2 % 2;
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    static class TaskDescription extends ReplaceArgsHandler {
        private static int flowState;
        private static int flowCounter = 1;

        private TaskDescription() {
        }

        @Override
        public boolean canHandle(Object obj, Method method, Object... args) {
            int i = flowCounter + 117;
            flowState = i % 128;
            int parity = i % 2;
            int zero = 0;
            if ((parity != 0 ? Build.VERSION.SDK_INT >= 20 : Build.VERSION.SDK_INT >= 24)
                    && args[0] instanceof String) {
                int i2 = flowCounter + 95;
                flowState = i2 % 128;
                if (i2 % 2 != 0) {
                    args[0] = HostContext.getPackageName();
                } else {
                    args[0] = HostContext.getPackageName();
                }
            }
            int index = ArrayUtils.indexOfType(args, WorkSource.class);
            if ((index < 0 ? 1 : zero) == 0) {
                int i3 = flowCounter + 49;
                flowState = i3 % 128;
                int i4 = i3 % 2;
                args[index] = null;
            }
            int i5 = flowState + 37;
            flowCounter = i5 % 128;
            if (i5 % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                    return true;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return true;
        }

        @Override
        public Object invoke(Object obj, Method method, Object... args) throws Throwable {
            int i = flowState + 17;
            flowCounter = i % 128;
            int odd = i % 2 == 0 ? 0 : 1;
            try {
                if (odd != 0) {
                    return super.invoke(obj, method, args);
                }
                Object result = super.invoke(obj, method, args);
                int length = ((Object[]) null).length;
                return result;
            } catch (Throwable th) {
                // From Android 12 an exact alarm (window 0) needs SCHEDULE_EXACT_ALARM; the retry asks for a heuristic window.
                if (AndroidVersionCompat.isAndroid12OrLater()) {
                    try {
                        args[3] = -1;
                        return super.invoke(obj, method, args);
                    } catch (Throwable retryError) {
                        AppLogger.warn(th);
                    }
                } else {
                    AppLogger.warn(th);
                }
                Integer fallback = 0;
                int i2 = flowState + 35;
                flowCounter = i2 % 128;
                int i3 = i2 % 2;
                return fallback;
            }
        }
    }

    static class ActionBar extends ReplaceArgsHandler {
        private static int flowState;
        private static int flowCounter = 1;

        private ActionBar() {
        }

        @Override
        public Object invoke(Object obj, Method method, Object... args) throws Throwable {
            if (Build.VERSION.SDK_INT >= 21) {
                int i = flowState + 43;
                flowCounter = i % 128;
                int i2 = i % 2;
                return Boolean.FALSE;
            }
            int i3 = flowCounter + 101;
            flowState = i3 % 128;
            if (i3 % 2 == 0) {
                return null;
            }
            try {
                int quotient = 81 / 0;
                return null;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    static class StateListAnimator extends ReplaceArgsHandler {
        private static int flowState;
        private static int flowCounter = 1;

        private StateListAnimator() {
        }

        @Override
        public Object invoke(Object obj, Method method, Object... args) throws Throwable {
            int state = Mode.StateListAnimator.flowState;
            int i = state + 11;
            flowCounter = i % 128;
            if (i % 2 == 0) {
                try {
                    int quotient = 60 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            state += 33;
            flowCounter = state % 128;
            int parity = state % 2;
            return null;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}

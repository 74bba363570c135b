package com.calvitia.sdk.u406u4c0u4cf;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.CtorDef;
import com.calvitia.sdk.reflect.android.content.pm.Ref_UserInfo;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import com.calvitia.sdk.handler.ReplaceArgsHandler;

public class ViewOutlineProvider extends OverridableServiceHook {

    public ViewOutlineProvider(Object o) {
        super(o);
    }

    public static char[] cipherKey = {};
    public static char modulus = 6;

    public static char[] cipherTable = {};
    public static int shift = 232;
    public static boolean flagC = true, flagD = true;

    @Override
    protected void initialize() {
        Boolean falseValue = Boolean.FALSE;
        ReplaceArgsHandler hook = new ReplaceArgsHandler.ReturnResult(falseValue);
        long sample = SystemClock.uptimeMillis();
        int key = (sample < 0L ? -1 : sample == 0L ? 0 : 1) + 126;
        Object[] out = new Object[1];
        decodeString(null, "", null, key, out);
        registerMethod(((String) out[0]).intern(), hook);

        hook = new ReplaceArgsHandler();
        key = 14 - android.view.KeyEvent.getDeadChar(0, 0);
        byte offset = (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 52);
        out = new Object[1];
        decodeChars(key, "", offset, out);
        registerMethod(((String) out[0]).intern(), hook);

        hook = new ReplaceArgsHandler.ReplaceVirtualPackage();
        key = (ViewConfiguration.getPressedStateDuration() >> 16) + 127;
        out = new Object[1];
        decodeString(null, "", null, key, out);
        registerMethod(((String) out[0]).intern(), hook);

        hook = new ReplaceArgsHandler.ReplaceVirtualPackage();
        key = Color.blue(0) + 26;
        offset = (byte) (13 - android.view.View.MeasureSpec.getSize(0));
        out = new Object[1];
        decodeChars(key, "", offset, out);
        registerMethod(((String) out[0]).intern(), hook);

        hook = new ReplaceArgsHandler();
        key = 127 - android.view.View.MeasureSpec.getSize(0);
        out = new Object[1];
        decodeString(null, "", null, key, out);
        registerMethod(((String) out[0]).intern(), hook);

        hook = new ReplaceArgsHandler.ReturnResult(falseValue);
        sample = ExpandableListView.getPackedPositionForGroup(0);
        key = 127 - (sample < 0L ? -1 : sample == 0L ? 0 : 1);
        out = new Object[1];
        decodeString(null, "", null, key, out);
        registerMethod(((String) out[0]).intern(), hook);

        hook = new ReplaceArgsHandler.ReturnResult(null);
        key = 127 - (ViewConfiguration.getTapTimeout() >> 16);
        out = new Object[1];
        decodeString(null, "", null, key, out);
        registerMethod(((String) out[0]).intern(), hook);

        hook = new ReplaceArgsHandler.ReturnResult(null);
        key = ExpandableListView.getPackedPositionChild(0L) + 12;
        offset = (byte) (105 - TextUtils.indexOf("", ""));
        out = new Object[1];
        decodeChars(key, "", offset, out);
        registerMethod(((String) out[0]).intern(), hook);

        CtorDef<Object> userInfoCtor = Ref_UserInfo.ctor;
        Object[] userInfoArgs = new Object[3];
        userInfoArgs[0] = 0;
        key = android.view.View.MeasureSpec.getSize(0) + 127;
        out = new Object[1];
        decodeString(null, "", null, key, out);
        userInfoArgs[1] = ((String) out[0]).intern();
        userInfoArgs[2] = Ref_UserInfo.FLAG_PRIMARY.get();
        Object userInfo = userInfoCtor.newInstance(userInfoArgs);
        hook = new ReplaceArgsHandler.ReturnResult(userInfo);
        sample = SystemClock.currentThreadTimeMillis();
        key = (sample < -1L ? -1 : sample == -1L ? 0 : 1) + 10;
        offset = (byte) (15 - android.view.KeyEvent.normalizeMetaState(0));
        out = new Object[1];
        decodeChars(key, "", offset, out);
        registerMethod(((String) out[0]).intern(), hook);

        hook = new ReplaceArgsHandler.ReturnResult(null);
        key = 27 - android.view.View.MeasureSpec.getSize(0);
        offset = (byte) (ImageFormat.getBitsPerPixel(0) + 14);
        out = new Object[1];
        decodeChars(key, "", offset, out);
        registerMethod(((String) out[0]).intern(), hook);

        hook = new ReplaceArgsHandler.ReturnResult(null);
        key = Color.argb(0, 0, 0, 0) + 127;
        out = new Object[1];
        decodeString(null, "", null, key, out);
        registerMethod(((String) out[0]).intern(), hook);

        hook = new ReplaceArgsHandler.ReturnResult(null);
        float ratio = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        key = (ratio > 0.0F ? 1 : ratio == 0.0F ? 0 : -1) + 127;
        out = new Object[1];
        decodeString(null, "", null, key, out);
        registerMethod(((String) out[0]).intern(), hook);

        userInfoCtor = Ref_UserInfo.ctor;
        userInfoArgs = new Object[3];
        userInfoArgs[0] = 0;
        sample = android.os.Process.getElapsedCpuTime();
        key = 128 - (sample < 0L ? -1 : sample == 0L ? 0 : 1);
        out = new Object[1];
        decodeString(null, "", null, key, out);
        userInfoArgs[1] = ((String) out[0]).intern();
        userInfoArgs[2] = Ref_UserInfo.FLAG_PRIMARY.get();
        List userInfos = Collections.singletonList(userInfoCtor.newInstance(userInfoArgs));
        hook = new ReplaceArgsHandler.ReturnResult(userInfos);
        key = android.view.View.combineMeasuredStates(0, 0) + 8;
        offset = (byte) (35 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
        out = new Object[1];
        decodeChars(key, "", offset, out);
        registerMethod(((String) out[0]).intern(), hook);

        hook = new ReplaceArgsHandler.ReturnResult(null);
        sample = ViewConfiguration.getZoomControlsTimeout();
        key = 15 - (sample < 0L ? -1 : sample == 0L ? 0 : 1);
        ratio = ViewConfiguration.getScrollFriction();
        offset = (byte) (9 - (ratio > 0.0F ? 1 : ratio == 0.0F ? 0 : -1));
        out = new Object[1];
        decodeChars(key, "", offset, out);
        registerMethod(((String) out[0]).intern(), hook);

        hook = new ReplaceArgsHandler.ReturnResult(null);
        key = 127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        out = new Object[1];
        decodeString(null, "", null, key, out);
        registerMethod(((String) out[0]).intern(), hook);

        hook = new ReplaceArgsHandler.ReturnResult(falseValue);
        key = 127 - Color.green(0);
        out = new Object[1];
        decodeString(null, "", null, key, out);
        registerMethod(((String) out[0]).intern(), hook);

        hook = new ReplaceArgsHandler.ReturnResult(null);
        sample = SystemClock.elapsedRealtimeNanos();
        key = 128 - (sample < 0L ? -1 : sample == 0L ? 0 : 1);
        out = new Object[1];
        decodeString(null, "", null, key, out);
        registerMethod(((String) out[0]).intern(), hook);

        hook = new ReplaceArgsHandler.ReturnResult(null);
        key = 11 - android.view.Gravity.getAbsoluteGravity(0, 0);
        offset = (byte) (12 - android.graphics.drawable.Drawable.resolveOpacity(0, 0));
        out = new Object[1];
        decodeChars(key, "", offset, out);
        registerMethod(((String) out[0]).intern(), hook);

        hook = new ReplaceArgsHandler.ReturnResult(falseValue);
        key = 25 - (android.os.Process.myTid() >> 22);
        offset = (byte) (96 - TextUtils.getTrimmedLength(""));
        out = new Object[1];
        decodeChars(key, "", offset, out);
        registerMethod(((String) out[0]).intern(), hook);

        hook = new ReplaceArgsHandler.ReturnResult(null);
        key = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127;
        out = new Object[1];
        decodeString(null, "", null, key, out);
        registerMethod(((String) out[0]).intern(), hook);

        hook = new ReplaceArgsHandler.ReturnResult(null);
        key = 175 - AndroidCharacter.getMirror('0');
        out = new Object[1];
        decodeString(null, "", null, key, out);
        registerMethod(((String) out[0]).intern(), hook);

        hook = new ReplaceArgsHandler.ReturnResult(null);
        key = 19 - android.view.MotionEvent.axisFromString("");
        offset = (byte) (84 - android.view.View.MeasureSpec.getSize(0));
        out = new Object[1];
        decodeChars(key, "", offset, out);
        registerMethod(((String) out[0]).intern(), hook);

        Boolean trueValue = Boolean.TRUE;
        hook = new ReplaceArgsHandler.ReturnResult(trueValue);
        key = (android.os.Process.myPid() >> 22) + 20;
        ratio = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        offset = (byte) (41 - (ratio > 0.0F ? 1 : ratio == 0.0F ? 0 : -1));
        out = new Object[1];
        decodeChars(key, "", offset, out);
        registerMethod(((String) out[0]).intern(), hook);

        hook = new ActionBar();
        key = 127 - TextUtils.getCapsMode("", 0, 0);
        out = new Object[1];
        decodeString(null, "", null, key, out);
        registerMethod(((String) out[0]).intern(), hook);

        // Returns an empty list when the call asks for a user other than the current one.
        hook = new ReplaceArgsHandler() {
            private static int counter;
            private static int state = 1;

            @Override
            public Object invoke(Object o, Method m, Object[] args) throws Throwable {
                int next = counter + 1;
                state = next % 128;
                checkUser:
                {
                    int index;
                    if (next % 2 == 0) {
                        index = ReplaceArgsHandler.indexOfInstance(args, Integer.class);
                        try {
                            ((Object) null).hashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (index < 0) {
                            break checkUser;
                        }
                    } else {
                        index = ReplaceArgsHandler.indexOfInstance(args, Integer.class);
                        if ((index >= 0 ? 71 : 38) != 71) {
                            break checkUser;
                        }
                    }
                    int step = state + 63;
                    counter = step % 128;
                    if (step % 2 != 0) {
                        int userId = com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId();
                        int requestedUserId = (Integer) args[index];
                        int verdict;
                        try {
                            ((Object) null).hashCode();
                            verdict = userId != requestedUserId ? 94 : 66;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (verdict != 66) {
                            return Collections.EMPTY_LIST;
                        }
                    } else if (com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId() != ((Integer) args[index]).intValue()) {
                        return Collections.EMPTY_LIST;
                    }
                }
                Object result = super.invoke(o, m, args);
                int step = counter + 117;
                state = step % 128;
                if ((step % 2 != 0 ? 0 : 1) != 0) {
                    try {
                        int trap = 20 / 0;
                        return result;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return result;
            }
        };
        key = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 127;
        out = new Object[1];
        decodeString(null, "", null, key, out);
        registerMethod(((String) out[0]).intern(), hook);

        // Replaces the first Integer argument with the real user id.
        hook = new ReplaceArgsHandler() {
            private static int counter;
            private static int state = 1;

            @Override
            public Object invoke(Object o, Method m, Object[] args) throws Throwable {
                int next = state + 33;
                counter = next % 128;
                int index;
                if ((next % 2 != 0 ? 86 : 89) != 89) {
                    index = ReplaceArgsHandler.indexOfInstance(args, Integer.class);
                    try {
                        int trap = 19 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (index >= 0) {
                        args[index] = com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId();
                    }
                } else {
                    index = ReplaceArgsHandler.indexOfInstance(args, Integer.class);
                    if ((index >= 0 ? 0 : 1) == 0) {
                        args[index] = com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId();
                    }
                }
                Object result = super.invoke(o, m, args);
                int step = counter + 69;
                state = step % 128;
                if (step % 2 == 0) {
                    try {
                        int trap = 36 / 0;
                        return result;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return result;
            }
        };
        key = (ViewConfiguration.getFadingEdgeLength() >> 16) + 13;
        offset = (byte) (72 - (android.view.KeyEvent.getMaxKeyCode() >> 16));
        out = new Object[1];
        decodeChars(key, "", offset, out);
        registerMethod(((String) out[0]).intern(), hook);

        key = 127 - TextUtils.getCapsMode("", 0, 0);
        out = new Object[1];
        decodeString(null, "", null, key, out);
        String defaultValue = ((String) out[0]).intern();
        hook = new ReplaceArgsHandler.ReturnResult(defaultValue);
        key = TextUtils.indexOf("", '0') + 128;
        out = new Object[1];
        decodeString(null, "", null, key, out);
        registerMethod(((String) out[0]).intern(), hook);

        hook = new ReplaceArgsHandler.ReturnResult(falseValue);
        key = android.view.KeyEvent.getDeadChar(0, 0) + 127;
        out = new Object[1];
        decodeString(null, "", null, key, out);
        registerMethod(((String) out[0]).intern(), hook);

        hook = new ReplaceArgsHandler.ReturnResult(null);
        sample = SystemClock.uptimeMillis();
        key = (sample < 0L ? -1 : sample == 0L ? 0 : 1) + 126;
        out = new Object[1];
        decodeString(null, "", null, key, out);
        registerMethod(((String) out[0]).intern(), hook);

        hook = new ReplaceArgsHandler.ReturnResult(null);
        key = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 127;
        out = new Object[1];
        decodeString(null, "", null, key, out);
        registerMethod(((String) out[0]).intern(), hook);

        hook = new Activity();
        sample = ViewConfiguration.getZoomControlsTimeout();
        key = 128 - (sample < 0L ? -1 : sample == 0L ? 0 : 1);
        out = new Object[1];
        decodeString(null, "", null, key, out);
        registerMethod(((String) out[0]).intern(), hook);

        hook = new ReplaceArgsHandler();
        sample = ExpandableListView.getPackedPositionForGroup(0);
        key = (sample < 0L ? -1 : sample == 0L ? 0 : 1) + 25;
        offset = (byte) (TextUtils.getTrimmedLength("") + 99);
        out = new Object[1];
        decodeChars(key, "", offset, out);
        registerMethod(((String) out[0]).intern(), hook);

        hook = new Activity();
        key = TextUtils.getOffsetAfter("", 0) + 14;
        ratio = ViewConfiguration.getScrollFriction();
        offset = (byte) (10 - (ratio > 0.0F ? 1 : ratio == 0.0F ? 0 : -1));
        out = new Object[1];
        decodeChars(key, "", offset, out);
        registerMethod(((String) out[0]).intern(), hook);

        hook = new Activity();
        key = TextUtils.indexOf("", '0') + 10;
        offset = (byte) (Color.blue(0) + 1);
        out = new Object[1];
        decodeChars(key, "", offset, out);
        registerMethod(((String) out[0]).intern(), hook);

        hook = new Activity();
        key = TextUtils.getCapsMode("", 0, 0) + 8;
        offset = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 32);
        out = new Object[1];
        decodeChars(key, "", offset, out);
        registerMethod(((String) out[0]).intern(), hook);

        hook = new Activity();
        key = android.view.View.MeasureSpec.getMode(0) + 127;
        out = new Object[1];
        decodeString(null, "", null, key, out);
        registerMethod(((String) out[0]).intern(), hook);

        hook = new Activity();
        key = (android.os.Process.myPid() >> 22) + 22;
        offset = (byte) ((android.os.Process.myPid() >> 22) + 108);
        out = new Object[1];
        decodeChars(key, "", offset, out);
        registerMethod(((String) out[0]).intern(), hook);

        hook = new StateListAnimator();
        key = (android.os.Process.myTid() >> 22) + 127;
        out = new Object[1];
        decodeString(null, "", null, key, out);
        registerMethod(((String) out[0]).intern(), hook);

        int next = counter20 + 115;
        state = next % 128;
        int parity = next % 2;
    }

    private static int counter20;

    private static int state = 1;

    static class ActionBar extends ReplaceArgsHandler {
        private static int counter;
        private static int state = 1;

        private ActionBar() {}

        @Override
        public Object invoke(Object o, Method m, Object[] args) throws Throwable {
            android.os.PersistableBundle persistableBundle = new android.os.PersistableBundle();
            int next = counter + 13;
            state = next % 128;
            if ((next % 2 == 0 ? 91 : 51) != 91) {
                return persistableBundle;
            }
            try {
                int trap = 37 / 0;
                return persistableBundle;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    static class StateListAnimator extends ReplaceArgsHandler {
        private static int counter;
        private static int state = 1;

        private StateListAnimator() {}

        @Override
        public Object invoke(Object o, Method m, Object[] args) throws Throwable {
            int next = state + 33;
            counter = next % 128;
            int parity = next % 2;
            Object result;
            try {
                result = super.invoke(o, m, args);
            } catch (Exception e) {
                AppLogger.debug(m.getName() + "", e);
                return com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId();
            }
            int step = counter + 71;
            state = step % 128;
            int stepParity = step % 2;
            return result;
        }
    }

    static class Activity extends ReplaceArgsHandler {
        private static int counter;
        private static int state = 1;

        private Activity() {}

        @Override
        public Object invoke(Object o, Method m, Object[] args) throws Throwable {
            int next = counter + 117;
            state = next % 128;
            int parity = next % 2;
            ReplaceArgsHandler.replaceWithFilterValue(args, args.length - 1);
            Object obj = super.invoke(o, m, args);
            int step = state + 39;
            counter = step % 128;
            int stepParity = step % 2;
            return obj;
        }
    }

    // Decodes a string by reading its source backwards through the character table.
    private static void decodeString(String hashKey, String cacheId, int[] sourceArr, int randomKey, Object[] result) {
        try {
            byte[] cacheIdData = (byte[]) (cacheId != null ? cacheId.getBytes("") : cacheId);
            char[] hashKeyChars = (char[]) (hashKey != null ? hashKey.toCharArray() : hashKey);
            String decryptedString;

            synchronized (ComponentCallbacks2.lock) {
                char[] encryptionKey = ViewOutlineProvider.cipherTable;
                int adjustmentConstant = ViewOutlineProvider.shift;
                if (flagD) {
                    char[] decryptedString2 = new char[ComponentCallbacks2.length = cacheIdData.length];
                    ComponentCallbacks2.index = 0;
                    while (ComponentCallbacks2.index < ComponentCallbacks2.length) {
                        decryptedString2[ComponentCallbacks2.index] = (char) ((encryptionKey[cacheIdData[ComponentCallbacks2.length - 1 - ComponentCallbacks2.index] + randomKey]) - adjustmentConstant);
                        ComponentCallbacks2.index++;
                    }
                    decryptedString = new String(decryptedString2);
                } else if (flagC) {
                    char[] decryptedString3 = new char[ComponentCallbacks2.length = hashKeyChars.length];
                    ComponentCallbacks2.index = 0;
                    while (ComponentCallbacks2.index < ComponentCallbacks2.length) {
                        decryptedString3[ComponentCallbacks2.index] = (char) ((encryptionKey[hashKeyChars[ComponentCallbacks2.length - 1 - ComponentCallbacks2.index] - randomKey]) - adjustmentConstant);
                        ComponentCallbacks2.index++;
                    }
                    decryptedString = new String(decryptedString3);
                } else {
                    char[] decryptedString4 = new char[ComponentCallbacks2.length = sourceArr.length];
                    ComponentCallbacks2.index = 0;
                    while (ComponentCallbacks2.index < ComponentCallbacks2.length) {
                        decryptedString4[ComponentCallbacks2.index] = (char) ((encryptionKey[sourceArr[ComponentCallbacks2.length - 1 - ComponentCallbacks2.index] - randomKey]) - adjustmentConstant);
                        ComponentCallbacks2.index++;
                    }
                    decryptedString = new String(decryptedString4);
                }
            }
            result[0] = decryptedString;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string pair by pair through a square table, then unmasks every character.
    private static void decodeChars(int length, String cacheKeyString, byte offsetUsed, Object[] objectsOut) {
        String resultValue;
        char[] processingArray = (char[]) (cacheKeyString != null ? cacheKeyString.toCharArray() : cacheKeyString);
        synchronized (ComponentName.lock) {
            char[] decryptClient = ViewOutlineProvider.cipherKey;
            int encryptServer = ViewOutlineProvider.modulus;
            char[] decodeKey = new char[length];
            int mainIndex = 0;
            int tempValue1, tempValue2;
            if ((length % 2) != 0) {
                decodeKey[length - 1] = (char) ((processingArray[length - 1] - offsetUsed));
                mainIndex = length - 1;
            } else {
                mainIndex = length;
            }
            if ((mainIndex > 1)) {
                ComponentName.index = 0;
                for (; ComponentName.index < mainIndex; ComponentName.index += 2) {
                    ComponentName.first = processingArray[ComponentName.index];
                    ComponentName.second = processingArray[ComponentName.index + 1];
                    if (ComponentName.first == ComponentName.second) {
                        decodeKey[ComponentName.index] = (char) ((ComponentName.first - offsetUsed));
                        decodeKey[ComponentName.index + 1] = (char) ((ComponentName.second - offsetUsed));
                        continue;
                    }
                    ComponentName.firstRow = ComponentName.first / encryptServer;
                    ComponentName.firstCol = ComponentName.first % encryptServer;
                    ComponentName.secondRow = ComponentName.second / encryptServer;
                    ComponentName.secondCol = ComponentName.second % encryptServer;
                    if (ComponentName.firstCol == ComponentName.secondCol) {
                        ComponentName.firstRow = (ComponentName.firstRow + encryptServer - 1) % encryptServer;
                        ComponentName.secondRow = (ComponentName.secondRow + encryptServer - 1) % encryptServer;
                        tempValue1 = ComponentName.firstRow * encryptServer + ComponentName.firstCol;
                        tempValue2 = ComponentName.secondRow * encryptServer + ComponentName.secondCol;
                        decodeKey[ComponentName.index] = (char) (decryptClient[tempValue1]);
                        decodeKey[ComponentName.index + 1] = (char) (decryptClient[tempValue2]);
                    } else if (ComponentName.firstRow == ComponentName.secondRow) {
                        ComponentName.firstCol = (ComponentName.firstCol + encryptServer - 1) % encryptServer;
                        ComponentName.secondCol = (ComponentName.secondCol + encryptServer - 1) % encryptServer;
                        tempValue1 = ComponentName.firstRow * encryptServer + ComponentName.firstCol;
                        tempValue2 = ComponentName.secondRow * encryptServer + ComponentName.secondCol;
                        decodeKey[ComponentName.index] = (char) ((decryptClient[tempValue1]));
                        decodeKey[ComponentName.index + 1] = (char) (decryptClient[tempValue2]);
                    } else {
                        tempValue1 = ComponentName.firstRow * encryptServer + ComponentName.secondCol;
                        tempValue2 = ComponentName.secondRow * encryptServer + ComponentName.firstCol;
                        decodeKey[ComponentName.index] = (char) (decryptClient[tempValue1]);
                        decodeKey[ComponentName.index + 1] = (char) (decryptClient[tempValue2]);
                    }
                }
            }
            for (int position = 0; position < length; position++) {
                decodeKey[position] = (char) (decodeKey[position] ^ 13722);
            }
            resultValue = new String(decodeKey);
        }
        objectsOut[0] = resultValue;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

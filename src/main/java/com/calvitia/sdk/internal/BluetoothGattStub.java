package com.calvitia.sdk.internal;

import android.content.AttributionSource;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.systemservice.HostPackageManager;
import com.calvitia.sdk.event.EventDispatcher;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.content.Ref_AttributionSource;
import com.calvitia.sdk.reflect.android.content.Ref_AttributionSourceState;

import java.lang.reflect.Method;
import com.calvitia.sdk.handler.ReplaceArgsHandler;

/**
 * Registers two method hooks on the ActionBar base, each a BluetoothPermissionHook registered
 * under a name produced by decryptString. A hooked call first checks that the host package holds
 * the Bluetooth permission matching the platform version and returns null when it does not.
 * Otherwise the call goes to the parent AttributionSourceHook, whose canHandle, on Android 12 or
 * later, swaps any AttributionSource argument for a copy carrying the host uid and package name
 * before deferring to the base ReplaceArgsHandler.
 */
public class BluetoothGattStub extends com.calvitia.sdk.servicehook.ActionBar {

    /**
     * SEED is a long, so the XOR in decryptString is done in long arithmetic and the cast back to
     * char keeps only the low 16 bits.
     */
    public static long SEED = 6640863828233477809L;

    private static int flowSeed = 1;

    private static int flowState;

    public BluetoothGattStub(Object appInstance) {
        super(appInstance);
    }

    /**
     * Đăng ký các hook kiểm tra quyền Bluetooth
     */
    @Override
    protected void initialize() {
        BluetoothPermissionHook firstHook = new BluetoothPermissionHook();
        int firstKey = TextUtils.indexOf("", "") + 57527;
        Object[] firstName = new Object[1];
        decryptString("", firstKey, firstName);
        // The decoded name is interned before registration, so the hook is keyed by the canonical
        // instance of that string.
        registerMethod(((String) firstName[0]).intern(), firstHook);

        BluetoothPermissionHook secondHook = new BluetoothPermissionHook();
        int secondKey = 63527 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] secondName = new Object[1];
        decryptString("", secondKey,
                secondName);
        registerMethod(((String) secondName[0]).intern(), secondHook);

        int flow = flowSeed + 123;
        flowState = flow % 128;
        if (flow % 2 == 0) {
            return;
        }
        try {
            int quotient = 44 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Giải mã chuỗi
     */
    private static void decryptString(String input, int key, Object[] output) {
        char[] chars = input != null ? input.toCharArray() : null;

        String result;

        // XorState is shared static state, so the key and the loop index live in it only while
        // XorState.LOCK is held; without the lock two decodes could interleave their index.
        synchronized (XorState.LOCK) {
            XorState.key = key;
            char[] buffer = new char[chars.length];
            XorState.index = 0;

            while (XorState.index < chars.length) {
                // Example: the char at index 2 with key k becomes c ^ (2 * k) ^ SEED, truncated to
                // 16 bits.
                buffer[XorState.index] = (char) ((int)(chars[XorState.index] ^ (XorState.index * XorState.key) ^ SEED));
                XorState.index++;
            }
            result = new String(buffer);
        }

        // The result is handed back through output[0] rather than a return value.
        output[0] = result;
    }

    /**
     * Chỉ gọi tiếp khi host có quyền Bluetooth
     */
    static class BluetoothPermissionHook extends AttributionSourceHook {
        private static int flowSeed = 1;

        private static int flowState;

        private BluetoothPermissionHook() {
            super();
        }

        /**
         * On Android 12 or later the required permission is BLUETOOTH_SCAN, before that BLUETOOTH.
         * A checkPermission3 result of 0 counts as granted; a denied call is logged and returns
         * null without reaching the parent handler.
         */
        @Override
        public Object invoke(Object proxy, Method method, Object[] arrayOfObject) throws Throwable {
            String permission;
            if (AndroidVersionCompat.isAndroid12OrLater()) {
                int flow = flowState + 83;
                flowSeed = flow % 128;
                if (flow % 2 == 0) {
                    try {
                        ((BluetoothPermissionHook) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                int nextFlow = flowState + 67;
                flowSeed = nextFlow % 128;
                int parity = nextFlow % 2;
                permission = "android.permission.BLUETOOTH_SCAN";
            } else {
                permission = "android.permission.BLUETOOTH";
            }
            // The check is made against HostContext's package name.
            boolean granted = HostPackageManager.getInstance().checkPermission3(permission, HostContext.getPackageName()) == 0;
            if (!granted) {
                AppLogger.warn(method.getName() + permission + " denied");
                return null;
            }
            int flow = flowState + 75;
            flowSeed = flow % 128;
            if (flow % 2 == 0) {
                Object bluetoothGatt = super.invoke(proxy, method, arrayOfObject);
                try {
                    int quotient = 35 / 0;
                    return bluetoothGatt;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // Granted calls go to the parent hook's invoke with the same proxy, method and
            // argument array.
            return super.invoke(proxy, method, arrayOfObject);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Thay AttributionSource bằng bản sao mang uid và package của host
     */
    static class AttributionSourceHook extends ReplaceArgsHandler {

        private static int flowState;
        private static int flowSeed = 1;

        private AttributionSourceHook() {}

        /**
         * The ternary compared with 11 reduces to an Android 12 or later check. There, the first
         * AttributionSource in args is replaced in place by a copy built from (source,
         * source.getNext()), and the copy's state gets the host uid and package name. If no copy
         * can be built, an error event is reported and the argument stays as it was. In every case
         * the answer comes from the base canHandle.
         */
        @Override
        public boolean canHandle(Object o, Method m, Object[] args) {

            if ((AndroidVersionCompat.isAndroid12OrLater() ? 11 : 40) == 11) {
                int index = ReplaceArgsHandler.indexOfInstance(args, AttributionSource.class);
                if (index >= 0) {
                    AttributionSource attributionSource = (AttributionSource) args[index];
                    if (attributionSource != null) {
                        // Copying, rather than editing the passed object, keeps the uid and
                        // package change out of the caller's instance.
                        AttributionSource copy = (AttributionSource) RefHelper.newInstance(AttributionSource.class,
                                attributionSource, attributionSource.getNext());
                        if (copy != null) {
                            int flow = flowSeed + 23;
                            flowState = flow % 128;
                            int parity = flow % 2;
                            // The copy is stored in args before its state is edited; both refer to
                            // the same object, so the edits show up in args.
                            args[index] = copy;
                            Object state = Ref_AttributionSource.mAttributionSourceState(copy);
                            Ref_AttributionSourceState.setUid(state, HostContext.getUid());
                            Ref_AttributionSourceState.setPackageName(state, HostContext.getPackageName());
                            int nextFlow = flowState + 121;
                            flowSeed = nextFlow % 128;
                            int nextParity = nextFlow % 2;
                        } else {
                            EventDispatcher.reportError("AttributionSource", "BluetoothGattStub FixAttributionSource AttributionSource is null", null);
                        }
                    }
                }
            }
            return super.canHandle(o, m, args);
        }
    }
}

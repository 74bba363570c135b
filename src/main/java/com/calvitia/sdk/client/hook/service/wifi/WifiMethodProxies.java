/*
 * Adjusts the arguments of hooked Wi-Fi service calls before forwarding them. ReplaceArgs edits
 * the first string argument on Android 8.0 and later, then hands off to StripWorkSource.
 * StripWorkSource clears any WorkSource argument and then passes the call on to
 * ReplaceArgsHandler.
 */
package com.calvitia.sdk.client.hook.service.wifi;

import android.os.WorkSource;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.utils.ArrayUtils;

import java.lang.reflect.Method;
import com.calvitia.sdk.handler.ReplaceArgsHandler;

class WifiMethodProxies {

    /**
     * Runs its own step first and then the StripWorkSource step, so both edits apply before the
     * call is forwarded.
     */
    static class ReplaceArgs extends StripWorkSource {
        @Override
        public Object invoke(Object who, Method method, Object[] args) throws Throwable {
            // startScan takes the calling package from Android 8.0.
            if (AndroidVersionCompat.isAndroidOOrLater()) {
                ReplaceArgsHandler.replaceFirstStringArg(args);
            }
            return super.invoke(who, method, args);
        }
    }

    static class StripWorkSource extends ReplaceArgsHandler {
        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            // the WorkSource argument is cleared before the call is forwarded
            int index = ArrayUtils.indexOfType(args, WorkSource.class);
            // A negative index means no WorkSource is present, and args is forwarded unchanged.
            if (index >= 0) {
                args[index] = null;
            }
            return super.invoke(who, method, args);
        }

        @Override
        public boolean canHandle(Object who, Method method, Object[] args) {
            return super.canHandle(who, method, args);
        }
    }
}

package com.calvitia.sdk.client.hook.service.wifi;

import android.os.WorkSource;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.proxy.MethodProxy;
import com.calvitia.sdk.utils.ArrayUtils;

import java.lang.reflect.Method;

class WifiMethodProxies {

    static class ReplaceArgs extends StripWorkSource {
        @Override
        public Object call(Object who, Method method, Object[] args) throws Throwable {
            if (AndroidVersionCompat.isNewerVersion()) {
                MethodProxy.replaceFirstStringArg(args);
            }
            return super.call(who, method, args);
        }
    }

    static class StripWorkSource extends MethodProxy {
        @Override
        public Object call(Object who, Method method, Object... args) throws Throwable {
            // the WorkSource argument is cleared before the call is forwarded
            int index = ArrayUtils.indexOfType(args, WorkSource.class);
            if (index >= 0) {
                args[index] = null;
            }
            return super.call(who, method, args);
        }

        @Override
        public boolean beforeCall(Object who, Method method, Object[] args) {
            return super.beforeCall(who, method, args);
        }
    }
}

package com.calvitia.sdk.servicehook;

import android.os.IBinder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The binders of the hooked system services of this process, by service name. The installers put
 * each hooked binder here; the ServiceManager hook answers getService from here.
 */
public final class Application {
    private static final Map<String, IBinder> binders = new ConcurrentHashMap<>();

    private Application() {
    }

    public static void addBinder(String serviceName, IBinder binder) {
        binders.put(serviceName, binder);
    }

    public static IBinder getBinder(String serviceName) {
        return serviceName == null ? null : binders.get(serviceName);
    }
}

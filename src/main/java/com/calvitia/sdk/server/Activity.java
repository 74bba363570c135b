package com.calvitia.sdk.server;

import android.os.IBinder;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public final class Activity {
    private static final Map<String, IBinder> services = new ConcurrentSkipListMap<>();
    private static int stateIndex = 1;
    private static int stateCounter = 0;

    static {
        int e = stateIndex + 87;
        stateCounter = e % 128;
        if (e % 2 != 0) {
            ((Activity) null).baseHashCode();
        }
    }

    static Map<String, IBinder> getServices() {
        int e = stateCounter + 85;
        int e1 = e % 128;
        stateIndex = e1;
        Map<String, IBinder> result = services;
        if (e % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        e1 += 17;
        stateCounter = e1 % 128;
        return result;
    }

    static void addService(String name, IBinder service) {
        int f = stateIndex + 107;
        stateCounter = f % 128;
        if (f % 2 != 0) {
            services.put(name, service);
            int y = 97 / 0;
        } else {
            services.put(name, service);
        }
    }

    public static IBinder getService(String name) {
        int z = stateIndex + 103;
        stateCounter = z % 128;
        IBinder binder;
        if (z % 2 != 0) {
            binder = services.get(name);
            ((Activity) null).baseHashCode();
        } else {
            binder = services.get(name);
        }
        return binder;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}

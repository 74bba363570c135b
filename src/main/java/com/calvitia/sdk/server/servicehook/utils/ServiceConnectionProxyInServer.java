/*
 * Gives server-side code one ServiceConnectionProxy per client connection binder, through the
 * proxyCache map shared with ServiceConnectionProxy. Its getContext supplies the host
 * application's context.
 */
package com.calvitia.sdk.server.servicehook.utils;

import android.app.IServiceConnection;
import android.content.Context;
import android.os.IBinder;
import android.util.ArrayMap;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.servicehook.utils.ServiceConnectionProxy;

public class ServiceConnectionProxyInServer extends ServiceConnectionProxy {
    private static int phase = 1;
    private static int tick;

    /**
     * Instances created by getOrCreateProxy are registered in the shared cache.
     */
    protected ServiceConnectionProxyInServer(IServiceConnection base) {
        super(base);
    }

    public static ServiceConnectionProxy getOrCreateProxy(IServiceConnection base) {
        // An object that is already a proxy is returned as is and is never wrapped twice.
        if (base instanceof ServiceConnectionProxy) {
            return (ServiceConnectionProxy) base;
        }
        // Keying by binder means different stub objects for the same remote connection map to the
        // same proxy.
        IBinder key = base.asBinder();
        // The cache is shared, so a proxy of another subclass created earlier for this binder is
        // returned here as well.
        ArrayMap<IBinder, ServiceConnectionProxy> proxies = ServiceConnectionProxy.proxyCache;
        // The lookup and the insert happen under one lock, so two threads never create separate
        // proxies for one binder.
        synchronized (proxies) {
            ServiceConnectionProxy proxy = proxies.get(key);
            if (proxy != null) {
                return proxy;
            }
            ServiceConnectionProxyInServer serviceConnectionProxyInServer = new ServiceConnectionProxyInServer(base);
            proxies.put(key, serviceConnectionProxyInServer);
            return serviceConnectionProxyInServer;
        }
    }

    @Override
    protected Context getContext() {
        int i = tick + 41;
        phase = i % 128;
        Context applicationContext;
        if (!(i % 2 == 0)) {
            applicationContext = HostContext.getApplicationContext();
        } else {
            applicationContext = HostContext.getApplicationContext();
            int length = ((Object[]) null).length;
        }
        int i1 = tick + 25;
        phase = i1 % 128;
        return applicationContext;
    }
}

/*
 * Wraps client-side IServiceConnection objects in ServiceConnectionProxy instances, one per
 * underlying binder, so a caller passing the same connection again gets the same proxy back from
 * the shared proxyCache. A separate synchronized list holds the binders of connections marked as
 * ignored, and entries are added and removed by binder equality. getContext returns the virtual
 * client's application as the proxy's context.
 */
package com.calvitia.sdk.client.hook.utils;

import android.app.IServiceConnection;
import android.content.Context;
import android.os.IBinder;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.servicehook.utils.ServiceConnectionProxy;

import java.util.ArrayList;
import java.util.List;

public class ServiceConnectionProxyInClient extends ServiceConnectionProxy {
    private static int lastSeed;
    private static int nextSeed;
    /**
     * An ArrayList, so adding the same binder twice stores it twice, and each
     * removeIgnoreConnection call drops only one entry.
     */
    private static final List<IBinder> ignoredBinders;

    @Override
    protected Context getContext() {
        // Counter bookkeeping: nextSeed always stays odd, so the null dereference below is never reached
        lastSeed = (nextSeed + 21) % 128;
        Context application = VirtualClient.getInst().getApplication();
        // Worked trace: static init leaves nextSeed at 5, so the first call gives lastSeed 26 and
        // nextSeed 29. Each call adds 24 mod 128, which keeps the value odd.
        nextSeed = (lastSeed + 3) % 128;
        boolean isOdd = (nextSeed % 2 == 0 ? '_' : '1') != '_';
        if (isOdd) {
            return application;
        }
        ((ServiceConnectionProxyInClient) null).superHashCode();
        return application;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    protected ServiceConnectionProxyInClient(IServiceConnection serviceConnection) {
        super(serviceConnection);
    }


    public static void addIgnoreConnection(IServiceConnection iServiceConnection) {
        synchronized (ignoredBinders) {
            ignoredBinders.add(iServiceConnection.asBinder());
        }
    }

    /**
     * Returns true only if a binder equal to this connection's binder was in the list. The lock
     * keeps the removal from interleaving with addIgnoreConnection.
     */
    public static boolean removeIgnoreConnection(IServiceConnection iServiceConnection) {
        boolean remove;
        synchronized (ignoredBinders) {
            remove = ignoredBinders.remove(iServiceConnection.asBinder());
        }
        return remove;
    }

    /**
     * A connection that is already a proxy is returned unchanged, so proxies are never wrapped
     * twice. Otherwise the lookup and the insertion happen under the proxyCache lock, so two
     * threads passing the same binder share one proxy.
     */
    public static ServiceConnectionProxy getOrCreateProxy(IServiceConnection iServiceConnection) {
        if (iServiceConnection instanceof ServiceConnectionProxy) {
            return (ServiceConnectionProxy) iServiceConnection;
        }
        IBinder asBinder = iServiceConnection.asBinder();
        synchronized (proxyCache) {
            ServiceConnectionProxy serviceConnectionProxy = proxyCache.get(asBinder);
            if (serviceConnectionProxy == null) {
                ServiceConnectionProxy newProxy = new ServiceConnectionProxyInClient(iServiceConnection);
                proxyCache.put(asBinder, newProxy);
                return newProxy;
            }
            return serviceConnectionProxy;
        }
    }

    static {
        nextSeed = 1;
        ignoredBinders = new ArrayList<>();
        // lastSeed is still 0 here, so this replaces the 1 set above and leaves nextSeed at 5.
        nextSeed = (lastSeed + 5) % 128;
    }



}

/*
 * Process-wide cache pairing binders with StubService.BinderProxy objects, plus a list of released
 * proxies kept for reuse. obtainProxy returns the proxy already stored for a binder or makes one,
 * recycleProxy moves a stored proxy to the reuse list, and clearProxies empties both. Each public
 * method holds the Application.class lock while touching the shared collections.
 */
package com.calvitia.sdk.proxy;

import android.content.ComponentName;
import android.os.IBinder;

import com.calvitia.sdk.gms.proxy.BaseProxyBinder;
import com.calvitia.sdk.logger.AppLogger;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class Application {
    // parityOdd always holds an odd value and parityEven an even one,
    // so the branches guarded by their parity never run.
    private static int parityOdd = 1;
    /**
     * Keyed by the unwrapped base binder when obtainProxy receives a BaseProxyBinder that has a
     * base, else by the binder itself.
     */
    private static final Map<IBinder, StubService.BinderProxy> proxyByBinder = new HashMap<>();
    private static final List<StubService.BinderProxy> recycledProxies = new LinkedList<>();
    private static int parityEven;

    static {
        int next = parityOdd + 99;
        parityEven = next % 128;
    }

    public static StubService.BinderProxy obtainProxy(ComponentName componentName, IBinder source) {
        synchronized (Application.class) {
            // Unwrapping makes a wrapper and its base share one proxy; the stored proxy is then
            // pointed at the binder passed in this time.
            IBinder key = (source instanceof BaseProxyBinder && ((BaseProxyBinder) source).getBase() != null)
                    ? ((BaseProxyBinder) source).getBase() : source;
            StubService.BinderProxy existing = proxyByBinder.get(key);
            if (existing != null) {
                existing.setBinder(source);
                return existing;
            }
            StubService.BinderProxy created = newProxy(componentName, source);
            proxyByBinder.put(key, created);
            return created;
        }
    }

    // Reuses a recycled proxy when one is available, otherwise creates a new one.
    private static StubService.BinderProxy newProxy(ComponentName componentName, IBinder source) {
        int next = parityEven + 39;
        parityOdd = next % 128;
        // Called only from obtainProxy, under its lock. A null entry taken from the list is
        // dropped, and a fresh proxy is built instead.
        if (recycledProxies.size() > 0) {
            StubService.BinderProxy reused = recycledProxies.remove(0);
            if (reused != null) {
                int after = parityOdd + 35;
                parityEven = after % 128;
                reused.setComponent(componentName);
                reused.setBinder(source);
                if (after % 2 != 0) {
                    ((Application) null).baseHashCode();
                }
                return reused;
            }
        }
        StubService.BinderProxy fallback = new StubService.BinderProxy(componentName, source);
        int after = parityOdd + 75;
        parityEven = after % 128;
        return fallback;
    }

    public static void recycleProxy(IBinder source) {
        if (source != null) {
            synchronized (Application.class) {
                // Looks up the binder exactly as passed, with no unwrapping, and logs whether or
                // not a proxy was found.
                StubService.BinderProxy removed = proxyByBinder.remove(source);
                if (removed != null) {
                    recycledProxies.add(removed);
                }
                AppLogger.error("[StubService] recycleProxy binder: " + source + "  BinderProxy: " + removed);
            }
        }
    }

    public static void clearProxies() {
        synchronized (Application.class) {
            // Drops the entries without touching the proxies themselves.
            proxyByBinder.clear();
            recycledProxies.clear();
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}

package com.calvitia.sdk.client.virtualservice;

import android.app.PropertyInvalidatedCache;

import com.calvitia.sdk.application.PropertyInvalidatedCacheProxy;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stands in for an existing PropertyInvalidatedCache. Each overridden call is forwarded by method
 * name to the original cache object, through the proxy when one is given.
 */
public class ForwardingPropertyCache extends PropertyInvalidatedCache<Object, Object> {

    private final Object target;
    private final Class<?> targetClass;
    private final PropertyInvalidatedCacheProxy proxy;

    public ForwardingPropertyCache(Object target, PropertyInvalidatedCacheProxy proxy, int maxEntries, String propertyName) {
        super(maxEntries, propertyName);
        this.target = target;
        this.targetClass = target.getClass();
        this.proxy = proxy;
    }

    public ForwardingPropertyCache(Object target, PropertyInvalidatedCacheProxy proxy, int maxEntries, String propertyName, String cacheName) {
        super(maxEntries, propertyName, cacheName);
        this.target = target;
        this.targetClass = target.getClass();
        this.proxy = proxy;
    }

    public ForwardingPropertyCache(Object target, PropertyInvalidatedCacheProxy proxy, int maxEntries, String propertyName, String cacheName, String api, QueryHandler<Object, Object> computer) {
        super(maxEntries, propertyName, cacheName, api, computer);
        this.target = target;
        this.targetClass = target.getClass();
        this.proxy = proxy;
    }

    @SuppressWarnings("unchecked")
    public <R> R invokeMethod(String name, Object... args) {
        try {
            // The method is resolved on the runtime class of the wrapped cache from the name and
            // arguments, so only methods that class has can be reached.
            Method method = RefHelper.findMethodBestMatch(targetClass, name, args);
            // Without a proxy the call goes straight to the original cache.
            if (proxy == null) {
                return (R) method.invoke(target, args);
            }
            return (R) proxy.invokeMethod(target, method, args);
        } catch (Throwable t) {
            AppLogger.error(t);
            rethrow(t);
        }
        return null;
    }

    private static void rethrow(Throwable t) {
        Throwable cause = t instanceof InvocationTargetException && t.getCause() != null ? t.getCause() : t;
        if (cause instanceof RuntimeException) {
            throw (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        throw new RuntimeException(cause);
    }

    @Override
    public Object recompute(Object query) {
        return invokeMethod("recompute", query);
    }

    @Override
    public void testPropertyName() {
        invokeMethod("testPropertyName");
    }

    @Override
    public boolean bypass(Object query) {
        return invokeMethod("bypass", query);
    }

    @Override
    public boolean resultEquals(Object a, Object b) {
        return invokeMethod("resultEquals", a, b);
    }

    protected boolean debugCompareQueryResults(Object query, Object b) {
        return invokeMethod("debugCompareQueryResults", query, b);
    }

    @Override
    protected Object refresh(Object query, Object value) {
        return invokeMethod("refresh", query, value);
    }

    @Override
    public void disableForCurrentProcess() {
        invokeMethod("disableForCurrentProcess");
    }

    @Override
    public Object query(Object queryParams) {
        return invokeMethod("query", queryParams);
    }

    protected Object maybeCheckConsistency(Object query, Object proposedResult) {
        return invokeMethod("maybeCheckConsistency", query, proposedResult);
    }

    @Override
    public String queryToString(Object query) {
        return invokeMethod("queryToString", query);
    }

    public boolean getDisabledState() {
        return invokeMethod("getDisabledState");
    }
}

package com.calvitia.sdk.client.virtualservice;

import android.text.TextUtils;

import com.calvitia.sdk.application.IContentProviderProxy;
import com.calvitia.sdk.application.MethodOverrideHandler;
import com.calvitia.sdk.application.PropertyInvalidatedCacheProxy;
import com.calvitia.sdk.application.SystemServiceClientProxy;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.ServiceContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * Registry of method override handlers keyed "name#method". It is filled from proxy classes named
 * in the service and provider maps, whose keys are the service names and authorities.
 */
public class StateListAnimator {

    private final Map<String, MethodOverrideHandler> handlers = new HashMap<>();
    private final Map<String, String> serviceClasses;
    private final Map<String, String> providerClasses;

    public StateListAnimator(Map<String, String> serviceClasses, Map<String, String> providerClasses) {
        this.serviceClasses = serviceClasses;
        this.providerClasses = providerClasses;
    }

    /**
     * For example, authority "a" and method "query" give the key "a#query".
     */
    public String buildKey(String authority, String methodName) {
        return authority + "#" + methodName;
    }

    public MethodOverrideHandler findHandler(String authority, String methodName) {
        if (authority == null || methodName == null) {
            return null;
        }
        try {
            // One string may list several authorities separated by ";". They are tried in order,
            // and the first one with a handler for the method wins.
            if (authority.contains(";")) {
                String[] authorities = authority.split(";");
                if (authorities != null && authorities.length > 0) {
                    MethodOverrideHandler handler;
                    for (String one : authorities) {
                        String key = buildKey(one, methodName);
                        handler = handlers.get(key);
                        if (handler != null) {
                            return handler;
                        }
                    }
                }
                // A ";" list with no match returns null; the whole string is never tried as a
                // single key.
                return null;
            }
            String key = buildKey(authority, methodName);
            return handlers.get(key);
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return null;
    }

    /**
     * Services load before providers. Both share one map, so a provider key equal to a service key
     * replaces the service handler.
     */
    public void prepareAll() {
        prepareServices();
        prepareProviders();
    }

    private void prepareProviders() {
        // Outside the app process nothing is loaded, so every lookup there returns null.
        if (!HostContext.isAppProcess()) {
            return;
        }
        if (providerClasses != null && providerClasses.size() > 0) {
            String className;
            for (Map.Entry<String, String> entry : providerClasses.entrySet()) {
                className = entry.getValue();
                loadProviderProxy(entry.getKey(), className);
            }
        }
    }

    private void prepareServices() {
        if (!HostContext.isAppProcess()) {
            return;
        }
        // Only services that ServiceContext lists are loaded; serviceClasses entries for other
        // names are ignored.
        for (String name : ServiceContext.listServiceNames()) {
            loadServiceProxy(name);
        }
    }

    private void loadProviderProxy(String authority, String className) {
        try {
            if (TextUtils.isEmpty(className)) {
                return;
            }
            Class<?> proxyClass = Class.forName(className);
            // The proxy class needs a public no-argument constructor, because getConstructor finds
            // only public ones.
            Constructor<?> counstrutor = proxyClass.getConstructor();
            counstrutor.setAccessible(true);
            IContentProviderProxy proxy = (IContentProviderProxy) counstrutor.newInstance();
            Map<String, MethodOverrideHandler> overrideHandlers = proxy.getMethodHandlers();
            if (overrideHandlers != null && !overrideHandlers.isEmpty()) {
                for (Map.Entry<String, MethodOverrideHandler> entry : overrideHandlers.entrySet()) {
                    String key = buildKey(authority, entry.getKey());
                    handlers.put(key, entry.getValue());
                }
            }
            // The logged key set covers every key registered so far, not only this provider's.
            AppLogger.debug("prepare provider proxy [" + className + "] authority -> " + authority + " override methods -> " + handlers.keySet());
        } catch (Throwable t) {
            AppLogger.error("prepare provider proxy [" + className + "] error", t);
        }
    }

    private void loadServiceProxy(String serviceName) {
        try {
            // A null serviceClasses map makes every service fail here and be logged by the outer
            // catch.
            String className = serviceClasses.get(serviceName);
            if (TextUtils.isEmpty(className)) {
                return;
            }
            Class<?> proxyClass = Class.forName(className);
            Constructor<?> counstrutor = proxyClass.getConstructor();
            counstrutor.setAccessible(true);
            SystemServiceClientProxy proxy = (SystemServiceClientProxy) counstrutor.newInstance();
            Map<String, MethodOverrideHandler> overrideHandlers = proxy.getMethodHandlers();
            if (overrideHandlers != null && !overrideHandlers.isEmpty()) {
                for (Map.Entry<String, MethodOverrideHandler> entry : overrideHandlers.entrySet()) {
                    String key = buildKey(serviceName, entry.getKey());
                    handlers.put(key, entry.getValue());
                }
            }
            AppLogger.debug("prepare system service proxy [" + serviceName + "] override methods -> " + handlers.keySet());
            // Cache wrapping has its own try, so a failure there keeps the method handlers already
            // registered for this service.
            try {
                // Property caches are only wrapped on Android 11 and later.
                if (AndroidVersionCompat.isAndroid11OrLater()) {
                    Object systemService;
                    // The "package" service is taken from the PackageManager rather than from
                    // getSystemService.
                    if ("package".equals(serviceName)) {
                        systemService = HostContext.getApplicationContext().getPackageManager();
                    } else {
                        systemService = HostContext.getApplicationContext().getSystemService(serviceName);
                    }
                    if (systemService == null) {
                        return;
                    }
                    Map<String, PropertyInvalidatedCacheProxy> cacheProxyMap = proxy.getPropertyCacheProxies();
                    if (cacheProxyMap == null || cacheProxyMap.isEmpty()) {
                        return;
                    }

                    for (Map.Entry<String, PropertyInvalidatedCacheProxy> entry : cacheProxyMap.entrySet()) {
                        String fieldName = entry.getKey();
                        PropertyInvalidatedCacheProxy cacheProxy = entry.getValue();
                        if (TextUtils.isEmpty(fieldName) || cacheProxy == null) {
                            continue;
                        }
                        // wrapCache is called while building the log message, so the field is
                        // replaced whether or not debug output is shown.
                        AppLogger.debug("prepare system service proxy [" + serviceName + "." + fieldName + "] = " + wrapCache(systemService, fieldName, cacheProxy) + ", " + serviceName);
                    }
                }
            } catch (Throwable t) {
                AppLogger.error("prepare system service proxy [" + serviceName + "] PropertyInvalidatedCache proxy error", t);
            }
        } catch (Throwable t) {
            AppLogger.error("prepare system service proxy [" + serviceName + "] error", t);
        }
    }

    // Replaces the cache held in the given field with a delegating cache that routes calls through the proxy
    private static Object wrapCache(Object obj, String fieldName, PropertyInvalidatedCacheProxy cacheProxy) {
        Object target = RefHelper.getObjectField(obj, fieldName);
        // The original cache's size limit and property name are copied so the replacement is built
        // with the same settings.
        int maxEntries = (Integer) RefHelper.getObjectField(target, "mMaxEntries");
        String name = (String) RefHelper.getObjectField(target, "mPropertyName");
        ForwardingPropertyCache cache;
        // On Android 12 and later, mCacheName is also read and passed to the three-argument
        // constructor.
        if (AndroidVersionCompat.isAndroid12OrLater()) {
            String cacheName = (String) RefHelper.getObjectField(target, "mCacheName");
            cache = new ForwardingPropertyCache(target, cacheProxy, maxEntries, name, cacheName);
        } else {
            cache = new ForwardingPropertyCache(target, cacheProxy, maxEntries, name);
        }
        // From here on the field holds the wrapper, which delegates back to the original cache.
        RefHelper.setObjectField(obj, fieldName, cache);
        return cache;
    }
}

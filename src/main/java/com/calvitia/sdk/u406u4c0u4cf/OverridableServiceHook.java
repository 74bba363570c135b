package com.calvitia.sdk.u406u4c0u4cf;

import android.os.Trace;

import com.calvitia.sdk.application.MethodOverrideHandler;
import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.context.HostContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Proxy handler for hooked services. Each call goes to the first that applies: a config override,
 * an app-compat override, a method description, or the real service.
 */
public class OverridableServiceHook extends com.calvitia.sdk.servicehook.ActionBar {
    // Opaque-predicate counters: depth stays even and counter stays odd
    private static int depth;
    private static int counter = 1;

    public OverridableServiceHook(Object service) {
        super(service);
    }

    /**
     * A description is used when one exists. It is dropped in an app process whose VirtualClient
     * has not initialised, or when ApplicationInfo is disabled. A deferred description is used
     * regardless.
     */
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        String serviceClassName = null;
        String methodName = null;
        boolean traceStarted = false;
        try {
            com.calvitia.sdk.servicehook.MethodHandler description = findDescription(method);
            serviceClassName = this.service.getClass().getName();
            methodName = method.getName();
            Trace.beginSection(serviceClassName + "." + method.getName());
            traceStarted = true;
            boolean useDescription = description != null;
            if (HostContext.isAppProcess() && !VirtualClient.getInst().hasInit()) {
                int i = depth + 117;
                counter = i % 128;
                useDescription = false;
            }
            if (!ApplicationInfo.getInstance().isEnabled()) {
                int i = counter + 67;
                depth = i % 128;
                useDescription = false;
            }
            if (description != null && description.isDeferred()) {
                useDescription = true;
            }
            MethodOverrideHandler methodOverrideHandler = com.calvitia.sdk.client.virtualservice.ActionBar.findAppCompatOverride(getServiceName(), method.getName());
            MethodOverrideHandler litMethodOverride = com.calvitia.sdk.client.virtualservice.ActionBar.findLiteConfigOverride(getServiceName(), method.getName());
            // The before and after hooks are skipped only when no description, app-compat override
            // or config override applies.
            boolean injectAppTrace = true;
            if (!useDescription && methodOverrideHandler == null) {
                int i = depth + 71;
                counter = i % 128;
                if (litMethodOverride == null) {
                    injectAppTrace = false;
                }
            }
            long enterTime = beforeInvoke(serviceClassName, methodName, args, injectAppTrace);
            Object result = dispatchInvoke(methodOverrideHandler, litMethodOverride, useDescription ? description : null, this.service, method, args);
            afterInvoke(serviceClassName, methodName, args, result, injectAppTrace, enterTime);
            return result;
        } catch (InvocationTargetException e) {
            onInvokeException(serviceClassName, methodName, args, e);
            throw e.getTargetException();
        } finally {
            if (traceStarted) {
                Trace.endSection();
            }
        }
    }

    /**
     * The config override gets the app-compat override so it can delegate to it. The app-compat
     * override gets null in that slot. With neither, the description dispatches. With nothing at
     * all, the real method is called.
     */
    private Object dispatchInvoke(MethodOverrideHandler appCompatOverride, MethodOverrideHandler configOverride, com.calvitia.sdk.servicehook.MethodHandler interceptor, Object service, Method method, Object[] args) throws Throwable {
        int i = counter + 31;
        int next = i % 128;
        depth = next;
        if (i % 2 != 0) {
            // Never taken while counter stays odd
            int unused = 24 / 0;
            if (configOverride != null) {
                return configOverride.invoke(interceptor, appCompatOverride, service, method, args);
            }
        } else if (configOverride != null) {
            return configOverride.invoke(interceptor, appCompatOverride, service, method, args);
        }
        if (appCompatOverride != null) {
            next += 99;
            counter = next % 128;
            Object result;
            if (next % 2 == 0) {
                result = appCompatOverride.invoke(interceptor, null, service, method, args);
                ((OverridableServiceHook) null).superHashCode();
            } else {
                result = appCompatOverride.invoke(interceptor, null, service, method, args);
            }
            return result;
        }
        if (interceptor != null) {
            return interceptor.dispatch(service, method, args);
        }
        // Reflection wraps exceptions thrown by the service in InvocationTargetException, which
        // invoke unwraps.
        Object result = method.invoke(this.service, args);
        int tail = depth + 23;
        counter = tail % 128;
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}

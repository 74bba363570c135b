package com.calvitia.sdk.servicehook;

import android.os.SystemClock;

import com.calvitia.sdk.logger.AppLogger;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The InvocationHandler behind the proxy of one system service. Subclasses register the hook of a
 * method under its name in initialize; a call to a method with a hook goes through the hook's
 * dispatch, any other call goes to the real service unchanged.
 */
public class ActionBar implements InvocationHandler {
    protected final Object service;
    protected final Map<String, MethodHandler> methodDescriptions = new HashMap<>();
    private String serviceName;

    public ActionBar(Object service) {
        this.service = service;
        initialize();
    }

    /** Registers the hooks; the base has none. */
    protected void initialize() {
    }

    public void registerMethod(String methodName, MethodHandler handler) {
        methodDescriptions.put(methodName, handler);
    }

    public MethodHandler findDescription(Method method) {
        return methodDescriptions.get(method.getName());
    }

    /** The name the service is registered under in ServiceManager, as its installer sets it. */
    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        MethodHandler description = findDescription(method);
        String serviceClassName = service.getClass().getName();
        String methodName = method.getName();
        boolean hooked = description != null;
        try {
            long enterTime = beforeInvoke(serviceClassName, methodName, args, hooked);
            Object result = hooked ? description.dispatch(service, method, args) : method.invoke(service, args);
            afterInvoke(serviceClassName, methodName, args, result, hooked, enterTime);
            return result;
        } catch (InvocationTargetException e) {
            onInvokeException(serviceClassName, methodName, args, e);
            throw e.getTargetException();
        }
    }

    /** Returns the time the call starts, for afterInvoke. */
    protected long beforeInvoke(String serviceClassName, String methodName, Object[] args, boolean injectAppTrace) {
        return SystemClock.uptimeMillis();
    }

    /** Logs a hooked call with its result and the time it took. */
    protected void afterInvoke(String serviceClassName, String methodName, Object[] args, Object result, boolean injectAppTrace, long enterTime) {
        if (injectAppTrace) {
            AppLogger.debug("%s.%s -> %s (%d ms)", serviceClassName, methodName, result, SystemClock.uptimeMillis() - enterTime);
        }
    }

    protected void onInvokeException(String serviceClassName, String methodName, Object[] args, InvocationTargetException e) {
        AppLogger.warn("%s.%s threw %s", serviceClassName, methodName, e.getTargetException());
    }
}

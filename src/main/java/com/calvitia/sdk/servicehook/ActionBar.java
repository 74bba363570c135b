package com.calvitia.sdk.servicehook;

import android.os.SystemClock;

import com.calvitia.sdk.logger.AppLogger;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The InvocationHandler behind the proxy of one system service. Subclasses register the hook of a
 * method under its name in initialize; a call to a method with a hook goes through the hook's
 * dispatch, any other call goes to the real service unchanged.
 */
public class ActionBar implements InvocationHandler {
    protected final Object service;
    protected final Map<String, MethodHandler> methodDescriptions = new HashMap<>();
    private String serviceName;
    private Object proxy;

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

    /**
     * Makes the proxy that stands for the service: it implements every interface of the service's
     * class and sends each call to this handler.
     */
    public void createBinderProxy() {
        Set<Class<?>> interfaces = new LinkedHashSet<>();
        for (Class<?> type = service.getClass(); type != null; type = type.getSuperclass()) {
            interfaces.addAll(Arrays.asList(type.getInterfaces()));
        }
        proxy = Proxy.newProxyInstance(service.getClass().getClassLoader(), interfaces.toArray(new Class<?>[0]), this);
    }

    public Object getProxy() {
        return proxy;
    }

    /**
     * A binder that stands for the hooked service: asInterface on it gives the proxy, raw
     * transactions reach the service's own binder. createBinderProxy must have run.
     */
    public android.os.IBinder getProxyBinder() throws android.os.RemoteException {
        android.os.IBinder base = ((android.os.IInterface) service).asBinder();
        return new com.calvitia.sdk.internal.AppProcessSetup.HookedBinder(base, base.getInterfaceDescriptor(), (android.os.IInterface) proxy);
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
        boolean hooked = description != null && description.isEnabled();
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

package com.calvitia.sdk.servicehook;

import java.lang.reflect.Method;

/**
 * The hook of one method of a hooked service. dispatch first offers the call to intercept (by
 * default canHandle, which may rewrite the arguments); when that answers the call through the
 * consumer, its answer is returned. Otherwise invoke makes the call on the real service and
 * transformResult may change what it returns.
 */
public class MethodHandler {

    public Object dispatch(Object who, Method method, Object... args) throws Throwable {
        MethodConsumer consumer = new MethodConsumer();
        if (intercept(who, method, args, consumer) && consumer.completed) {
            return consumer.getResult();
        }
        Object result = invoke(who, method, args);
        return transformResult(who, method, args, result);
    }

    public boolean intercept(Object who, Method method, Object[] args, MethodConsumer consumer) {
        return canHandle(who, method, args);
    }

    public boolean canHandle(Object who, Method method, Object... args) {
        return false;
    }

    public Object invoke(Object who, Method method, Object... args) throws Throwable {
        return method.invoke(who, args);
    }

    public Object transformResult(Object who, Method method, Object[] args, Object result) throws Throwable {
        return result;
    }

    /** A hook that is not enabled is passed by: the call goes to the real service unchanged. */
    public boolean isEnabled() {
        return true;
    }

    /** A deferred hook is used even before the app process is ready. */
    public boolean isDeferred() {
        return false;
    }
}

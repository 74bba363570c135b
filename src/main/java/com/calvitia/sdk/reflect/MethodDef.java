package com.calvitia.sdk.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A framework method with exact parameter types, resolved when its mirror class loads; null from
 * {@link #of} when this platform has no such method. For an instance method the first argument of
 * {@link #invoke} is the receiver; for a static method all arguments go to the method.
 */
public class MethodDef<T> {

    private final Method method;

    private MethodDef(Method method) {
        this.method = method;
    }

    public static <T> MethodDef<T> of(Class<?> cls, String name, Class<?>... types) {
        if (cls == null) {
            return null;
        }
        try {
            return new MethodDef<T>(RefHelper.findMethodExact(cls, name, types));
        } catch (Throwable e) {
            return null;
        }
    }

    public Class<?>[] getParameterTypes() {
        return method.getParameterTypes();
    }

    /** Calls a static method that takes no arguments. */
    public T invoke() {
        return invoke(null, new Object[0]);
    }

    /** The result, or null when the call fails. */
    public T invoke(Object receiver, Object... args) {
        try {
            return invokeWithException(receiver, args);
        } catch (Throwable e) {
            return null;
        }
    }

    /** As {@link #invoke}, but what the method throws reaches the caller. */
    @SuppressWarnings("unchecked")
    public T invokeWithException(Object receiver, Object... args) throws Throwable {
        try {
            if (RefHelper.isStatic(method)) {
                if (receiver == null && args.length == method.getParameterTypes().length) {
                    return (T) method.invoke(null, args);
                }
                Object[] all = new Object[args.length + 1];
                all[0] = receiver;
                System.arraycopy(args, 0, all, 1, args.length);
                return (T) method.invoke(null, all);
            }
            return (T) method.invoke(receiver, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}

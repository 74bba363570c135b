package com.calvitia.sdk.reflect;

import java.lang.reflect.Constructor;

/** A framework constructor with exact parameter types; null from {@link #of} when absent. */
public class CtorDef<T> {

    private final Constructor<?> ctor;

    private CtorDef(Constructor<?> ctor) {
        this.ctor = ctor;
    }

    public static <T> CtorDef<T> of(Class<?> cls, Class<?>... types) {
        if (cls == null) {
            return null;
        }
        try {
            Constructor<?> ctor = cls.getDeclaredConstructor(types);
            ctor.setAccessible(true);
            return new CtorDef<T>(ctor);
        } catch (Throwable e) {
            return null;
        }
    }

    /** The new object, or null when construction fails. */
    @SuppressWarnings("unchecked")
    public T newInstance(Object... args) {
        try {
            return (T) ctor.newInstance(args);
        } catch (Throwable e) {
            return null;
        }
    }
}

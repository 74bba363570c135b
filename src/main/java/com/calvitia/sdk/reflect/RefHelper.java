package com.calvitia.sdk.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Reflection on framework members that are hidden from the SDK: fields and methods are looked up
 * by name over the class and its super classes, methods by the best match for the argument types.
 */
public final class RefHelper {

    private RefHelper() {
    }

    /** The class of that name, or null when this platform has none. */
    public static Class<?> findClass(String name) {
        try {
            return Class.forName(name, false, RefHelper.class.getClassLoader());
        } catch (Throwable e) {
            return null;
        }
    }

    public static Field findField(Class<?> cls, String name) throws NoSuchFieldException {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(cls.getName() + "#" + name);
    }

    public static Method findMethodExact(Class<?> cls, String name, Class<?>... types) throws NoSuchMethodException {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, types);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException ignored) {
            }
        }
        Method method = cls.getMethod(name, types);
        method.setAccessible(true);
        return method;
    }

    /** The method of that name whose parameters take the given arguments, the narrowest first. */
    public static Method findMethodBestMatch(Class<?> cls, String name, Object... args) throws NoSuchMethodException {
        Method best = null;
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)
                        && (best == null || narrower(method.getParameterTypes(), best.getParameterTypes()))) {
                    best = method;
                }
            }
        }
        if (best == null) {
            for (Method method : cls.getMethods()) {
                if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
                    best = method;
                    break;
                }
            }
        }
        if (best == null) {
            throw new NoSuchMethodException(cls.getName() + "#" + name + " for " + args.length + " arguments");
        }
        best.setAccessible(true);
        return best;
    }

    public static Object callMethod(Object obj, String name, Object... args) {
        try {
            return invoke(findMethodBestMatch(obj.getClass(), name, args), obj, args);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls the method with exactly these parameter types, with no matching of the arguments. */
    public static Object callMethodNotAuto(Object obj, String name, Class<?>[] types, Object... args) {
        try {
            return invoke(findMethodExact(obj.getClass(), name, types), obj, args);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object invokeNonStaticMethod(Object obj, Class<?>[] types, String name, Object[] args) {
        return callMethodNotAuto(obj, name, types, args);
    }

    public static Object callStaticMethod(Class<?> cls, String name, Object... args) {
        try {
            return invoke(findMethodBestMatch(cls, name, args), null, args);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object newInstance(Class<?> cls, Object... args) {
        Constructor<?> best = null;
        for (Constructor<?> ctor : cls.getDeclaredConstructors()) {
            if (accepts(ctor.getParameterTypes(), args)
                    && (best == null || narrower(ctor.getParameterTypes(), best.getParameterTypes()))) {
                best = ctor;
            }
        }
        if (best == null) {
            throw new IllegalStateException("no constructor of " + cls.getName() + " for " + args.length + " arguments");
        }
        try {
            best.setAccessible(true);
            return best.newInstance(args);
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object getObjectField(Object obj, String name) {
        try {
            return findField(obj.getClass(), name).get(obj);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setObjectField(Object obj, String name, Object value) {
        try {
            findField(obj.getClass(), name).set(obj, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** As {@link #setObjectField}, but a missing field or a failed write is ignored. */
    public static void setObjectFieldNotThrow(Object obj, String name, Object value) {
        try {
            setObjectField(obj, name, value);
        } catch (Throwable ignored) {
        }
    }

    public static int getIntField(Object obj, String name) {
        try {
            return findField(obj.getClass(), name).getInt(obj);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setIntField(Object obj, String name, int value) {
        try {
            findField(obj.getClass(), name).setInt(obj, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int getStaticIntField(Class<?> cls, String name) {
        try {
            return findField(cls, name).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object invoke(Method method, Object obj, Object[] args) {
        try {
            return method.invoke(obj, args);
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Throws an unchecked cause as it is and wraps a checked one. */
    static RuntimeException rethrow(Throwable cause) {
        if (cause instanceof RuntimeException) {
            throw (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        throw new IllegalStateException(cause);
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            if (args[i] == null ? types[i].isPrimitive() : !box(types[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static boolean narrower(Class<?>[] a, Class<?>[] b) {
        for (int i = 0; i < a.length; i++) {
            if (!box(b[i]).isAssignableFrom(box(a[i]))) {
                return false;
            }
        }
        return true;
    }

    static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == boolean.class) return Boolean.class;
        if (type == long.class) return Long.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == byte.class) return Byte.class;
        if (type == short.class) return Short.class;
        if (type == char.class) return Character.class;
        return Void.class;
    }

    static boolean isStatic(java.lang.reflect.Member member) {
        return Modifier.isStatic(member.getModifiers());
    }
}

package com.mvvm.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads the class given as a type argument to a generic base, walking up from the object's own
 * class until a superclass names a concrete class at that index.
 */
public class TUtil {

    public static <T> Class<T> getTypeClass(Object o, int index) {
        Class<?> clazz = o.getClass();
        while (clazz != null && clazz != Object.class) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (args.length > index && args[index] instanceof Class) {
                    return (Class<T>) args[index];
                }
                if (args.length > index && args[index] instanceof ParameterizedType) {
                    return (Class<T>) ((ParameterizedType) args[index]).getRawType();
                }
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }
}

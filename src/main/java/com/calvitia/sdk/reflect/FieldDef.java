package com.calvitia.sdk.reflect;

import java.lang.reflect.Field;

/**
 * A framework field resolved by name when its mirror class loads. {@link #of} gives null when
 * this platform has no such field, so a caller can test the mirror member for null.
 */
public class FieldDef<T> {

    protected final Field field;

    protected FieldDef(Field field) {
        this.field = field;
    }

    public static <T> FieldDef<T> of(Class<?> cls, String name) {
        Field field = resolve(cls, name);
        return field == null ? null : new FieldDef<T>(field);
    }

    static Field resolve(Class<?> cls, String name) {
        if (cls == null) {
            return null;
        }
        try {
            return RefHelper.findField(cls, name);
        } catch (Throwable e) {
            return null;
        }
    }

    /** The value of a static field. */
    public T get() {
        return get(null);
    }

    /** The value in obj, or null when it cannot be read. */
    @SuppressWarnings("unchecked")
    public T get(Object obj) {
        try {
            return (T) field.get(obj);
        } catch (Throwable e) {
            return null;
        }
    }

    /** Writes value into obj (final fields too); a failed write is ignored. */
    public void set(Object obj, T value) {
        try {
            field.set(obj, value);
        } catch (Throwable ignored) {
        }
    }
}

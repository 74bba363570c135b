package com.calvitia.sdk.reflect;

import java.lang.reflect.Field;

/** A boolean framework field resolved when its mirror class loads; null from {@link #of} when absent. */
public class BooleanFieldDef {

    private final Field field;

    private BooleanFieldDef(Field field) {
        this.field = field;
    }

    public static BooleanFieldDef of(Class<?> cls, String name) {
        Field field = FieldDef.resolve(cls, name);
        return field == null ? null : new BooleanFieldDef(field);
    }

    /** The value in obj, false when it cannot be read. */
    public boolean get(Object obj) {
        try {
            return field.getBoolean(obj);
        } catch (Throwable e) {
            return false;
        }
    }

    public void set(Object obj, boolean value) {
        try {
            field.setBoolean(obj, value);
        } catch (Throwable ignored) {
        }
    }
}

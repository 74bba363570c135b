package com.calvitia.sdk.internal;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Names of the two timestamp columns BaseDbHelper appends to every table, plus
 * collectStringFields, which gathers the values of a class's public static String fields, such as
 * column-name constants, in the order getFields returns them.
 */
public interface DbTable {

    String CREATE_AT = "create_at";

    String UPDATE_AT = "update_at";

    String EMPTY_STRING = "";

    static List<String> collectStringFields(Class<?> clazz) {
        List<String> results = new ArrayList<>();
        for (Field field : clazz.getFields()) {
            try {
                // Fields whose value is not a String, null included, are skipped; an inaccessible
                // field is printed and skipped.
                Object obj = field.get(null);
                if (obj instanceof String) {
                    results.add((String) obj);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return results;
    }
}

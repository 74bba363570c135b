package com.raizlabs.android.dbflow.sql.language;

/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves; the members the app
 * calls, under the shortened names it calls them by, over the platform SQLite.
 */

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/** SELECT columns (or COUNT(*)), waiting for its table. */
public class Select {
    private final String head;

    Select(IProperty[] properties, boolean count) {
        StringBuilder sql = new StringBuilder("SELECT ");
        if (count) {
            sql.append("COUNT(*)");
        } else if (properties.length == 0) {
            sql.append('*');
        } else {
            for (int i = 0; i < properties.length; i++) {
                sql.append(i > 0 ? "," : "").append(properties[i].getQuery());
            }
        }
        head = sql.toString();
    }

    /** FROM the model's table. */
    public <T> From<T> a(Class<T> table) {
        return new From<>(head, table);
    }
}

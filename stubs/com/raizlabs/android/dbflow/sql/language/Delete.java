package com.raizlabs.android.dbflow.sql.language;

/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves; the members the app
 * calls, under the shortened names it calls them by, over the platform SQLite.
 */

/** DELETE, waiting for its table. */
public class Delete {

    /** FROM the model's table. */
    public <T> From<T> a(Class<T> table) {
        return new From<>("DELETE", table);
    }
}

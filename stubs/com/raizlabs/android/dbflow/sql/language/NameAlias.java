package com.raizlabs.android.dbflow.sql.language;

/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves; the members the app
 * calls, under the shortened names it calls them by, over the platform SQLite.
 */

import com.raizlabs.android.dbflow.sql.QueryBuilder;

/** A column name. */
public class NameAlias {
    private final String name;

    private NameAlias(String name) {
        this.name = name;
    }

    /** The alias of a column name. */
    public static NameAlias c(String name) {
        return new NameAlias(name);
    }

    public String getQuery() {
        return QueryBuilder.f(name);
    }
}

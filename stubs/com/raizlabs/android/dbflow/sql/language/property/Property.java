package com.raizlabs.android.dbflow.sql.language.property;

/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves; the members the app
 * calls, under the shortened names it calls them by, over the platform SQLite.
 */

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

/** A typed column of a model's table. */
public class Property<T> implements IProperty {
    private final Class<?> table;
    private final String name;

    public Property(Class<?> table, String name) {
        this.table = table;
        this.name = name;
    }

    /** {@code column = value}. */
    public Operator<T> b(T value) {
        return new Operator<>(name, value);
    }

    @Override
    public String getQuery() {
        return QueryBuilder.f(name);
    }
}

package com.raizlabs.android.dbflow.sql.language;

/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves; the members the app
 * calls, under the shortened names it calls them by, over the platform SQLite.
 */

import com.raizlabs.android.dbflow.sql.QueryBuilder;

import java.util.List;

/** {@code column = value}, the value passed as a parameter ({@code IS NULL} for null). */
public class Operator<T> implements SQLOperator {
    private final String column;
    private final T value;

    public Operator(String column, T value) {
        this.column = column;
        this.value = value;
    }

    @Override
    public String getQuery() {
        return QueryBuilder.f(column) + (value == null ? " IS NULL" : "=?");
    }

    @Override
    public void appendArgs(List<Object> args) {
        if (value != null) {
            args.add(value);
        }
    }
}

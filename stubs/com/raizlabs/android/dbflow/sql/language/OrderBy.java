package com.raizlabs.android.dbflow.sql.language;

/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves; the members the app
 * calls, under the shortened names it calls them by, over the platform SQLite.
 */

/** ORDER BY one column, ascending unless {@link #c()} turns it descending. */
public class OrderBy {
    private final NameAlias column;
    private boolean descending;

    private OrderBy(NameAlias column) {
        this.column = column;
    }

    public static OrderBy a(NameAlias column) {
        return new OrderBy(column);
    }

    /** Descending: newest first. */
    public OrderBy c() {
        descending = true;
        return this;
    }

    public String getQuery() {
        return column.getQuery() + (descending ? " DESC" : " ASC");
    }
}

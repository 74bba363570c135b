package com.raizlabs.android.dbflow.sql.language;

/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves; the members the app
 * calls, under the shortened names it calls them by, over the platform SQLite.
 */

/** A statement on one table, with no condition yet. */
public class From<T> {
    final String head;
    final Class<T> table;

    From(String head, Class<T> table) {
        this.head = head;
        this.table = table;
    }

    /** WHERE all the conditions hold. */
    public Where<T> a(SQLOperator... conditions) {
        Where<T> where = new Where<>(this);
        for (SQLOperator condition : conditions) {
            where.group.b(condition);
        }
        return where;
    }

    /** Every row, in the given order. */
    public Where<T> a(OrderBy orderBy) {
        return new Where<>(this).a(orderBy);
    }

    /** Runs the statement on every row. */
    public void o() {
        new Where<>(this).o();
    }
}

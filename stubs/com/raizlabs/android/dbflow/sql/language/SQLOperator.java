package com.raizlabs.android.dbflow.sql.language;

/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves; the members the app
 * calls, under the shortened names it calls them by, over the platform SQLite.
 */

import java.util.List;

/** A condition: its SQL with {@code ?} placeholders, and its values in order. */
public interface SQLOperator {

    String getQuery();

    void appendArgs(List<Object> args);
}

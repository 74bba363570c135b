package com.raizlabs.android.dbflow.sql;

/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves; the members the app
 * calls, under the shortened names it calls them by, over the platform SQLite.
 */

/** SQL text helpers. */
public class QueryBuilder {

    /** The name in backticks, unless it already is quoted or is {@code *}. */
    public static String f(String name) {
        if (name == null || name.equals("*") || (name.startsWith("`") && name.endsWith("`"))) {
            return name;
        }
        return "`" + name + "`";
    }
}

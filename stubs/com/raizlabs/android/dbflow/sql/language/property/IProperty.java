package com.raizlabs.android.dbflow.sql.language.property;

/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves; the members the app
 * calls, under the shortened names it calls them by, over the platform SQLite.
 */

/** A column of a table. */
public interface IProperty {

    /** The quoted column name. */
    String getQuery();
}

package com.raizlabs.android.dbflow.sql.language;

/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves; the members the app
 * calls, under the shortened names it calls them by, over the platform SQLite.
 */

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/** Entry to the query builders. */
public class SQLite {

    /** SELECT the given columns (all when none). */
    public static Select a(IProperty... properties) {
        return new Select(properties, false);
    }

    /** DELETE. */
    public static Delete a() {
        return new Delete();
    }

    /** SELECT COUNT(*). */
    public static Select b() {
        return new Select(new IProperty[0], true);
    }
}

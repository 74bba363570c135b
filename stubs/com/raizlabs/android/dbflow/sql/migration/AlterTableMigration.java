package com.raizlabs.android.dbflow.sql.migration;

/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves; the members the app
 * calls, under the shortened names it calls them by, over the platform SQLite.
 */

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * A migration altering one table. {@link #e()} runs before the migration and names the table the
 * ALTER TABLE statement goes to; a subclass adds its columns there.
 */
public class AlterTableMigration<T> {
    private final Class<T> table;
    protected String query;

    public AlterTableMigration(Class<T> table) {
        this.table = table;
    }

    public void e() {
        query = "ALTER TABLE " + FlowManager.l(table).b();
    }
}

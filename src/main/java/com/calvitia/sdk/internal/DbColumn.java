package com.calvitia.sdk.internal;

/**
 * Describes one table column for BaseDbHelper.createTable: definition holds the name followed by
 * its SQL type and constraints, and toString yields the bare name.
 */
public class DbColumn {

    public String   name;
    public String   definition;
    public boolean  indexed;

    public DbColumn(String name, String definition) {
        this(name, definition, false);
    }

    public DbColumn(String name, String definition, boolean indexed) {
        this.name       = name;
        // Example: new DbColumn("pkg", "TEXT NOT NULL") gives definition "pkg TEXT NOT NULL".
        this.definition = name + " " + definition;
        this.indexed    = indexed;
    }

    @Override
    public String toString() {
        return this.name;
    }
}

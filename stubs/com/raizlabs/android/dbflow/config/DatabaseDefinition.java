package com.raizlabs.android.dbflow.config;

/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves; the members the app
 * calls, under the shortened names it calls them by, over the platform SQLite.
 */

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * The app's database file {@code AppDatabase.db}, version 1 (what DBFlow's generated holder would
 * name). Tables are created by their adapters when first used.
 */
public class DatabaseDefinition extends SQLiteOpenHelper {
    private DatabaseWrapper wrapper;

    DatabaseDefinition(Context context) {
        super(context, "AppDatabase.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized DatabaseWrapper getWrapper() {
        if (wrapper == null) {
            wrapper = new DatabaseWrapper(getWritableDatabase());
        }
        return wrapper;
    }
}

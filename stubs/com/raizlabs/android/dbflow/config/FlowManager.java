package com.raizlabs.android.dbflow.config;

/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves; the members the app
 * calls, under the shortened names it calls them by, over the platform SQLite.
 */

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the app's one database and a table adapter per model class. The adapter of a model
 * {@code a.b.C} is the class {@code a.b.C_Table} with a constructor taking the database; its
 * table is created the first time the adapter is asked for.
 */
public final class FlowManager {
    private static DatabaseDefinition database;
    private static final Map<Class<?>, ModelAdapter> adapters = new HashMap<>();

    private FlowManager() {
    }

    /** Opens (creating if needed) the database in the context's database directory. */
    public static synchronized void init(Context context) {
        if (database != null) {
            database.close();
        }
        database = new DatabaseDefinition(context.getApplicationContext());
        adapters.clear();
    }

    /** The table adapter of a model class. */
    public static synchronized ModelAdapter l(Class<?> modelClass) {
        ModelAdapter adapter = adapters.get(modelClass);
        if (adapter == null) {
            if (database == null) {
                throw new IllegalStateException("FlowManager.init(Context) has not been called");
            }
            try {
                adapter = (ModelAdapter) Class.forName(modelClass.getName() + "_Table")
                        .getConstructor(DatabaseDefinition.class).newInstance(database);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No table adapter for " + modelClass.getName(), e);
            }
            database.getWritableDatabase().execSQL(adapter.w());
            adapters.put(modelClass, adapter);
        }
        return adapter;
    }
}

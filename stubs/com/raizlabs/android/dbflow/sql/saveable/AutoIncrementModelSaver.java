package com.raizlabs.android.dbflow.sql.saveable;

/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves; the members the app
 * calls, under the shortened names it calls them by, over the platform SQLite.
 */

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/** A saver for tables with an auto-increment id: a model without an id gets the one SQLite assigns. */
public class AutoIncrementModelSaver<T> extends ModelSaver<T> {

    @Override
    public long insert(T model, DatabaseWrapper wrapper) {
        ModelAdapter adapter = getModelAdapter();
        Number id = adapter.e(model);
        if (id != null && id.longValue() > 0) {
            return super.insert(model, wrapper);
        }
        DatabaseStatement statement = wrapper.compileStatement(adapter.y());
        try {
            adapter.a(statement, model, 0);
            long rowId = statement.executeInsert();
            if (rowId > -1) {
                adapter.a(model, rowId);
            }
            return rowId;
        } finally {
            statement.close();
        }
    }
}

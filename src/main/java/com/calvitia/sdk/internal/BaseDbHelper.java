package com.calvitia.sdk.internal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

import com.calvitia.sdk.logger.AppLogger;

import java.lang.reflect.Field;

/**
 * SQLiteOpenHelper base that builds CREATE TABLE statements from a table class's public static
 * DbColumn fields and tolerates version downgrades. Each table gets an autoincrement id first,
 * then each column's definition, then create_at and update_at timestamps that default to the
 * current time.
 */
public abstract class BaseDbHelper extends SQLiteOpenHelper {

    public BaseDbHelper(Context context, String name, CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    protected void createTable(SQLiteDatabase db, String table, Class<? extends DbTable> clz) throws IllegalAccessException {
        StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE IF NOT EXISTS ").append(table).append("(id INTEGER primary key autoincrement, ");
        // getFields returns only public fields, and field.get(null) needs them to be static; null
        // columns are skipped. Example: a column built as ("name", "TEXT") adds "name TEXT, ", and
        // the statement always ends with "create_at TIMESTAMP DEFAULT CURRENT_TIMESTAMP, update_at
        // TIMESTAMP DEFAULT CURRENT_TIMESTAMP)".
        for (Field field : clz.getFields())
        {
            Class<?> fieldType = field.getType();
            if (DbColumn.class == fieldType) {
                DbColumn column = (DbColumn) field.get(null);
                if (column != null) {
                    builder.append(column.definition).append(", ");
                }
            }
        }
        builder.append(DbTable.CREATE_AT).append(" TIMESTAMP DEFAULT CURRENT_TIMESTAMP, ")
               .append(DbTable.UPDATE_AT).append(" TIMESTAMP DEFAULT CURRENT_TIMESTAMP)");
        String sql = builder.toString();
        AppLogger.debug("database create if not exists table [" + table + "] -> " + sql);
        db.execSQL(sql);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The base SQLiteOpenHelper throws on a downgrade; catching and logging it here lets the
        // open continue with the existing schema.
        try {
            super.onDowngrade(db, oldVersion, newVersion);
        } catch (Exception e) {
            AppLogger.warn("database downgrade: " + oldVersion + " -> " + newVersion, e);
        }
    }
}

package com.calvitia.sdk.u406u4c0u4cf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The engine's own database: the tables "packages", "permissions", "user" and "keystore", each with
 * the columns its DataInput interface declares.
 */
public class Console extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "calvitia_provider.db";
    public static final int DATABASE_VERSION = 1;

    public Console(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db, DataInput.PATH_PACKAGES, DataInput.TaskDescription.class);
        createTable(db, DataInput.PATH_PERMISSIONS, DataInput.Application.class);
        createTable(db, DataInput.PATH_USER, DataInput.LoaderManager.class);
        createTable(db, DataInput.PATH_KEYSTORE, DataInput.ActionBar.class);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static void createTable(SQLiteDatabase db, String table, Class<?> columns) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == DataInput.Activity.class) {
                try {
                    sql.append(", ").append(((DataInput.Activity) field.get(null)).definition);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        sql.append(", ").append(DataInput.StateListAnimator.CREATE_AT).append(" INTEGER")
                .append(", ").append(DataInput.StateListAnimator.UPDATE_AT).append(" INTEGER)");
        db.execSQL(sql.toString());
    }
}

// Stand-in for LitePal (org.litepal.LitePal), which no registry serves: models kept in the app's
// SQLite database "litepal.db", one table per model class with a column per field (text and
// whole numbers), made on first use.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class LitePal {

    private static Context context;

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
    }

    /** Every stored row of the model class, in the order saved. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = table(modelClass).query(modelClass.getSimpleName(), null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : fields(modelClass)) {
                    int column = cursor.getColumnIndexOrThrow(field.getName());
                    if (field.getType() == String.class) {
                        field.set(model, cursor.getString(column));
                    } else if (field.getType() == long.class) {
                        field.setLong(model, cursor.getLong(column));
                    } else {
                        field.setInt(model, cursor.getInt(column));
                    }
                }
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    /** Inserts the model as a new row; true when it was stored. */
    public static boolean save(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(model.getClass())) {
                Object value = field.get(model);
                values.put(field.getName(), value == null ? null : String.valueOf(value));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return table(model.getClass()).insert(model.getClass().getSimpleName(), null, values) != -1;
    }

    private static SQLiteDatabase table(Class<?> modelClass) {
        SQLiteDatabase db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + modelClass.getSimpleName()
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields(modelClass)) {
            sql.append(", ").append(field.getName()).append(field.getType() == String.class ? " TEXT" : " INTEGER");
        }
        db.execSQL(sql.append(')').toString());
        return db;
    }

    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}

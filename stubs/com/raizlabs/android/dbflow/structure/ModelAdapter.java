package com.raizlabs.android.dbflow.structure;

/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves; the members the app
 * calls, under the shortened names it calls them by, over the platform SQLite.
 */

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * A table's mapping of one model class (the app's generated {@code *_Table} classes extend it),
 * and the writes of single models through the table's {@link ModelSaver}.
 */
public abstract class ModelAdapter {
    private final DatabaseDefinition databaseDefinition;
    private ModelSaver saver;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    /** Condition matching the model's row by primary key. */
    public abstract OperatorGroup a(Object model);

    /** A new, empty model. */
    public abstract Object a();

    /** All columns, id included, into content values. */
    public abstract void a(ContentValues values, Object model);

    /** Binds the id and all columns for {@link #z()}. */
    public abstract void a(DatabaseStatement statement, Object model);

    /** Binds the non-id columns at start+1.. (start 0 for {@link #y()}). */
    public abstract void a(DatabaseStatement statement, Object model, int start);

    /** Fills the model from the cursor's current row. */
    public abstract void a(FlowCursor cursor, Object model);

    /** Sets the model's auto-increment id. */
    public abstract void a(Object model, Number id);

    /** Whether the model's row is stored. */
    public abstract boolean a(Object model, DatabaseWrapper wrapper);

    /** The non-id columns into content values. */
    public abstract void b(ContentValues values, Object model);

    /** Binds the model for {@link #A()}. */
    public abstract void c(DatabaseStatement statement, Object model);

    /** Binds the model for {@link #B()}. */
    public abstract void d(DatabaseStatement statement, Object model);

    /** The model's auto-increment id. */
    public abstract Number e(Object model);

    /** The model class. */
    public abstract Class<?> F();

    /** The quoted table name. */
    public abstract String b();

    /** The property of a column name. */
    public abstract Property a(String columnName);

    /** The auto-increment column name. */
    public abstract String l();

    /** The saver writing single models. */
    public abstract ModelSaver r();

    /** All column properties, in table order. */
    public abstract IProperty[] x();

    /** CREATE TABLE statement. */
    public abstract String w();

    /** INSERT without the id column. */
    public abstract String y();

    /** INSERT with the id column. */
    public abstract String z();

    /** UPDATE by id. */
    public abstract String A();

    /** DELETE by id. */
    public abstract String B();

    public DatabaseWrapper getDatabaseWrapper() {
        return databaseDefinition.getWrapper();
    }

    private ModelSaver saver() {
        if (saver == null) {
            saver = r();
            saver.setModelAdapter(this);
        }
        return saver;
    }

    /** Inserts the model; true when a row was written. */
    @SuppressWarnings("unchecked")
    public boolean a_(Object model) {
        return saver().insert(model, getDatabaseWrapper()) > -1;
    }

    /** Deletes the model's row; true when a row went. */
    @SuppressWarnings("unchecked")
    public boolean d(Object model) {
        return saver().delete(model, getDatabaseWrapper());
    }

    /** Updates the model's row; true when a row changed. */
    @SuppressWarnings("unchecked")
    public boolean update(Object model) {
        return saver().update(model, getDatabaseWrapper());
    }

    /** Updates the model's row when stored, inserts it otherwise. */
    @SuppressWarnings("unchecked")
    public boolean save(Object model) {
        return saver().save(model, getDatabaseWrapper());
    }
}

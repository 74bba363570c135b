package com.calvitia.sdk.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calvitia.sdk.u406u4c0u4cf.DataInput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The "keystore" table of the engine's database: which virtual uid owns each AndroidKeyStore alias,
 * with the package that created it.
 */
public class KeystoreMappingStore {
    private static final String TABLE = DataInput.PATH_KEYSTORE;
    private final SQLiteDatabase database;

    private KeystoreMappingStore(SQLiteDatabase database) {
        this.database = database;
    }

    public static KeystoreMappingStore fromDatabase(SQLiteDatabase database) {
        return new KeystoreMappingStore(database);
    }

    public HashMap<String, Integer> getAliasUidMap() {
        HashMap<String, Integer> map = new HashMap<>();
        try (Cursor cursor = database.query(TABLE, new String[]{DataInput.ActionBar.ALIAS.name, DataInput.ActionBar.UID.name},
                null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                map.put(cursor.getString(0), cursor.getInt(1));
            }
        }
        return map;
    }

    /**
     * One row per alias: a second insert of an alias replaces its owner.
     */
    public void insertMapping(String alias, int uid, String packageName) {
        ContentValues values = new ContentValues();
        values.put(DataInput.ActionBar.ALIAS.name, alias);
        values.put(DataInput.ActionBar.UID.name, uid);
        values.put(DataInput.ActionBar.PACKAGE_NAME.name, packageName);
        values.put(DataInput.StateListAnimator.UPDATE_AT, System.currentTimeMillis());
        database.beginTransaction();
        try {
            database.delete(TABLE, DataInput.ActionBar.ALIAS.name + " = ?", new String[]{alias});
            values.put(DataInput.StateListAnimator.CREATE_AT, System.currentTimeMillis());
            database.insert(TABLE, null, values);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void deleteMapping(String alias) {
        database.delete(TABLE, DataInput.ActionBar.ALIAS.name + " = ?", new String[]{alias});
    }

    public List<String> getAliasesByUid(int uid) {
        List<String> aliases = new ArrayList<>();
        try (Cursor cursor = database.query(TABLE, new String[]{DataInput.ActionBar.ALIAS.name},
                DataInput.ActionBar.UID.name + " = ?", new String[]{String.valueOf(uid)}, null, null, null)) {
            while (cursor.moveToNext()) {
                aliases.add(cursor.getString(0));
            }
        }
        return aliases;
    }

    public void deleteMappingsByUid(int uid) {
        database.delete(TABLE, DataInput.ActionBar.UID.name + " = ?", new String[]{String.valueOf(uid)});
    }
}

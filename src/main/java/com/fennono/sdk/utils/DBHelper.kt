/*
 * Stores AppItemEnhance records in one SQLite table and rebuilds them from cursor rows, through a
 * SQLiteOpenHelper subclass. The write methods turn each item into ContentValues, with booleans
 * stored as 1 or 0. The read methods map each column back, falling back to defaults. Package name
 * is the lookup key for hasItem, getItemByPackage, deleteItem and updateItem, but the table puts
 * no unique constraint on it, so inserting the same package twice yields two rows. Each public
 * method opens a database handle inside a use block, which closes it when the method returns.
 */
package com.fennono.sdk.utils

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.fennono.sdk.model.AppItemEnhance

class DBHelper(val context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
    companion object {
        const val DATABASE_NAME = "app_item_db"
        /**
         * SQLiteOpenHelper compares this number with the version stored in an existing database
         * file and calls onUpgrade when this number is higher.
         */
        const val DATABASE_VERSION = 1
        const val TABLE_NAME = "app_item"
        const val COLUMN_ID = "_id"
        const val COLUMN_IS_EXT32 = "is_ext32"
        const val COLUMN_IS_OVERRIDE = "is_override"
        const val COLUMN_LAST_UPDATE_TIME = "last_update_time"
        const val COLUMN_APK_PATH = "apk_path"
        const val COLUMN_APP_NAME = "app_name"
        const val COLUMN_PACKAGE_NAME = "package_name"
        const val COLUMN_VERSION_CODE = "version_code"
        const val COLUMN_VERSION_NAME = "version_name"
        const val COLUMN_ICON_URI = "icon_uri"
        const val COLUMN_ICON_EXT_URI = "icon_ext_uri"
    }

    override fun onCreate(db: SQLiteDatabase) {
        // Only _id carries a constraint, so package_name may repeat or be NULL, and every other
        // column accepts NULL.
        val createTable = "CREATE TABLE $TABLE_NAME (" +
                "$COLUMN_ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "$COLUMN_IS_EXT32 INTEGER, " +
                "$COLUMN_IS_OVERRIDE INTEGER, " +
                "$COLUMN_LAST_UPDATE_TIME INTEGER, " +
                "$COLUMN_APK_PATH TEXT, " +
                "$COLUMN_APP_NAME TEXT, " +
                "$COLUMN_PACKAGE_NAME TEXT, " +
                "$COLUMN_VERSION_CODE INTEGER, " +
                "$COLUMN_VERSION_NAME TEXT, " +
                "$COLUMN_ICON_URI TEXT, " +
                "$COLUMN_ICON_EXT_URI TEXT" +
                ");"
        // Runs only when the database file does not exist yet; an existing file keeps whatever
        // table it already has.
        db.execSQL(createTable)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    fun clearItems() {
        // A delete with a null where clause removes every row. AUTOINCREMENT ids are not reset, so
        // later inserts keep numbering above the highest id ever used.
        writableDatabase.use { db ->
            db.delete(TABLE_NAME, null, null)
        }
    }

    fun insertItem(item: AppItemEnhance) {
        writableDatabase.use { db ->
            val values = ContentValues().apply {
                // Only the value 1 reads back as true in getAllItems and getItemByPackage, so
                // these two puts must stay in step with those readers.
                put(COLUMN_IS_EXT32, if (item.isExt32) 1 else 0)
                put(COLUMN_IS_OVERRIDE, if (item.isOverride) 1 else 0)
                put(COLUMN_LAST_UPDATE_TIME, item.lastUpdateTime)
                put(COLUMN_APK_PATH, item.apkPath)
                put(COLUMN_APP_NAME, item.appName)
                put(COLUMN_PACKAGE_NAME, item.packageName)
                put(COLUMN_VERSION_CODE, item.versionCode)
                put(COLUMN_VERSION_NAME, item.versionName)
                put(COLUMN_ICON_URI, item.iconUri)
                put(COLUMN_ICON_EXT_URI, item.iconExtUri)
            }
            // Always adds a new row, even when the package is already stored; updateItem is the
            // path that rewrites existing rows.
            db.insert(TABLE_NAME, null, values)
        }
    }

    fun insertItems(items: List<AppItemEnhance>) {
        writableDatabase.use { db ->
            db.beginTransaction()
            // Runs all inserts in one transaction, so they commit together instead of each insert
            // committing on its own.
            try {
                for (item in items) {
                    val values = ContentValues().apply {
                        put(COLUMN_IS_EXT32, if (item.isExt32) 1 else 0)
                        put(COLUMN_IS_OVERRIDE, if (item.isOverride) 1 else 0)
                        put(COLUMN_LAST_UPDATE_TIME, item.lastUpdateTime)
                        put(COLUMN_APK_PATH, item.apkPath)
                        put(COLUMN_APP_NAME, item.appName)
                        put(COLUMN_PACKAGE_NAME, item.packageName)
                        put(COLUMN_VERSION_CODE, item.versionCode)
                        put(COLUMN_VERSION_NAME, item.versionName)
                        put(COLUMN_ICON_URI, item.iconUri)
                        put(COLUMN_ICON_EXT_URI, item.iconExtUri)
                    }
                    // insert reports a failed row by returning -1 rather than throwing, so such a
                    // row does not stop the loop or roll back the batch.
                    db.insert(TABLE_NAME, null, values)
                }
                // Reached only if no exception was thrown; without this call, endTransaction in
                // the finally block rolls back every row inserted in this batch.
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    /**
     * Only _id is fetched, because the answer depends only on whether any row matches. Rows whose
     * package_name is NULL never match "= ?".
     */
    fun hasItem(packageName: String): Boolean {
        readableDatabase.use { db ->
            db.query(
                TABLE_NAME,
                arrayOf(COLUMN_ID),
                "$COLUMN_PACKAGE_NAME = ?",
                arrayOf(packageName),
                null, null, null
            ).use { cursor ->
                return cursor.moveToFirst()
            }
        }
    }

    fun getAllItems(): List<AppItemEnhance> {
        // The query has no ORDER BY, so the order of the list is whatever SQLite returns. An empty
        // table yields an empty list.
        val items = mutableListOf<AppItemEnhance>()
        readableDatabase.use { db ->
            db.query(TABLE_NAME, null, null, null, null, null, null).use { cursor ->
                while (cursor.moveToNext()) {
                    // Columns missing from the cursor fall back to default values
                    val item = AppItemEnhance(
                        isExt32 = cursor.getColumnIndex(COLUMN_IS_EXT32).takeIf { it >= 0 }?.let { cursor.getInt(it) == 1 } ?: false,
                        isOverride = cursor.getColumnIndex(COLUMN_IS_OVERRIDE).takeIf { it >= 0 }?.let { cursor.getInt(it) == 1 } ?: false,
                        lastUpdateTime = cursor.getColumnIndex(COLUMN_LAST_UPDATE_TIME).takeIf { it >= 0 }?.let { cursor.getLong(it) } ?: 0L,
                        apkPath = cursor.getColumnIndex(COLUMN_APK_PATH).takeIf { it >= 0 }?.let { cursor.getString(it) } ?: "",
                        appName = cursor.getColumnIndex(COLUMN_APP_NAME).takeIf { it >= 0 }?.let { cursor.getString(it) } ?: "",
                        packageName = cursor.getColumnIndex(COLUMN_PACKAGE_NAME).takeIf { it >= 0 }?.let { cursor.getString(it) } ?: "",
                        versionCode = cursor.getColumnIndex(COLUMN_VERSION_CODE).takeIf { it >= 0 }?.let { cursor.getLong(it) } ?: 0L,
                        versionName = cursor.getColumnIndex(COLUMN_VERSION_NAME).takeIf { it >= 0 }?.let { cursor.getString(it) } ?: "",
                        iconUri = cursor.getColumnIndex(COLUMN_ICON_URI).takeIf { it >= 0 }?.let { cursor.getString(it) } ?: "",
                        iconExtUri = cursor.getColumnIndex(COLUMN_ICON_EXT_URI).takeIf { it >= 0 }?.let { cursor.getString(it) } ?: ""
                    )
                    items.add(item)
                }
            }
        }
        return items
    }

    /**
     * With duplicate package rows, only the first row the cursor returns is mapped. A NULL text
     * column gives null from getString and becomes "" here, and a NULL integer column reads as 0,
     * so for example a NULL is_ext32 becomes false.
     */
    fun getItemByPackage(packageName: String): AppItemEnhance? {
        readableDatabase.use { db ->
            db.query(TABLE_NAME, null, "$COLUMN_PACKAGE_NAME = ?", arrayOf(packageName), null, null, null).use { cursor ->
                if (cursor.moveToFirst()) {
                    // Columns missing from the cursor fall back to default values
                    return AppItemEnhance(
                        isExt32 = cursor.getColumnIndex(COLUMN_IS_EXT32).takeIf { it >= 0 }?.let { cursor.getInt(it) == 1 } ?: false,
                        isOverride = cursor.getColumnIndex(COLUMN_IS_OVERRIDE).takeIf { it >= 0 }?.let { cursor.getInt(it) == 1 } ?: false,
                        lastUpdateTime = cursor.getColumnIndex(COLUMN_LAST_UPDATE_TIME).takeIf { it >= 0 }?.let { cursor.getLong(it) } ?: 0L,
                        apkPath = cursor.getColumnIndex(COLUMN_APK_PATH).takeIf { it >= 0 }?.let { cursor.getString(it) } ?: "",
                        appName = cursor.getColumnIndex(COLUMN_APP_NAME).takeIf { it >= 0 }?.let { cursor.getString(it) } ?: "",
                        packageName = cursor.getColumnIndex(COLUMN_PACKAGE_NAME).takeIf { it >= 0 }?.let { cursor.getString(it) } ?: "",
                        versionCode = cursor.getColumnIndex(COLUMN_VERSION_CODE).takeIf { it >= 0 }?.let { cursor.getLong(it) } ?: 0L,
                        versionName = cursor.getColumnIndex(COLUMN_VERSION_NAME).takeIf { it >= 0 }?.let { cursor.getString(it) } ?: "",
                        iconUri = cursor.getColumnIndex(COLUMN_ICON_URI).takeIf { it >= 0 }?.let { cursor.getString(it) } ?: "",
                        iconExtUri = cursor.getColumnIndex(COLUMN_ICON_EXT_URI).takeIf { it >= 0 }?.let { cursor.getString(it) } ?: ""
                    )
                }
            }
        }
        // Reached only when no row matched, since a match returns from inside the use blocks.
        return null
    }

    /**
     * Removes every row with this package name. For example, two duplicate rows give rowsAffected
     * 2 and a result of true, while no match gives 0 and false.
     */
    fun deleteItem(packageName: String): Boolean {
        writableDatabase.use { db ->
            val rowsAffected = db.delete(TABLE_NAME, "$COLUMN_PACKAGE_NAME = ?", arrayOf(packageName))
            return rowsAffected > 0
        }
    }

    /**
     * package_name is left out of the values because it is the selection key, so this method never
     * renames a package. Every matching row is overwritten, and with no match nothing is written
     * and no row is inserted.
     */
    fun updateItem(item: AppItemEnhance) {
        writableDatabase.use { db ->
            val values = ContentValues().apply {
                put(COLUMN_IS_EXT32, if (item.isExt32) 1 else 0)
                put(COLUMN_IS_OVERRIDE, if (item.isOverride) 1 else 0)
                put(COLUMN_LAST_UPDATE_TIME, item.lastUpdateTime)
                put(COLUMN_APK_PATH, item.apkPath)
                put(COLUMN_APP_NAME, item.appName)
                put(COLUMN_VERSION_CODE, item.versionCode)
                put(COLUMN_VERSION_NAME, item.versionName)
                put(COLUMN_ICON_URI, item.iconUri)
                put(COLUMN_ICON_EXT_URI, item.iconExtUri)
            }
            val selection = "$COLUMN_PACKAGE_NAME = ?"
            val selectionArgs = arrayOf(item.packageName)
            // The returned count of changed rows is not used, so callers cannot tell an update
            // from a miss; use hasItem first when that matters.
            db.update(TABLE_NAME, values, selection, selectionArgs)
        }
    }
}

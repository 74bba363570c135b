/*
 * Keeps virtual package records and per-package permission results in a SQLite database with a
 * "packages" table and a "permissions" table, reached through one lazily created instance.
 * savePackage turns an Application into a row through packageToValues (package parcel bytes,
 * settings JSON, current SDK string, uid and paths) and inserts or updates it by package name. The
 * query methods read rows back through readApplication, which decodes the stored package parcel
 * only when the row's recorded SDK string equals the current one. queryAllPackages wraps its full
 * scan in a persistent counter in SharedPreferences, so a scan that never finished makes the next
 * one skip parcel decoding. The permission methods keep one row per package and permission name,
 * holding an integer result.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageParser;
import android.database.AbstractWindowedCursor;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.ArrayMap;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.pm.Application;
import com.calvitia.sdk.server.virtualservice.pm.PackageSettingEx;
import com.calvitia.sdk.database.KeystoreMappingStore;
import com.calvitia.sdk.utils.ParcelableUtils;

import java.io.File;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CharConversionException {

    // Counters stepped on most calls; on some parities a call deliberately raises an exception.
    private static int opCounter = 1;
    private static int opIndex;
    /**
     * Built on the first getInstance call; it owns the preferences and the writable database that
     * every other method uses.
     */
    private static CharConversionException instance;
    /**
     * Opened once in the constructor from a Console helper and shared by all queries, writes and
     * the backup store.
     */
    private final SQLiteDatabase database;
    /**
     * The "lite_config" preferences; this class reads and writes only the "parser_package_state"
     * counter in it.
     */
    private final SharedPreferences preferences;

    /**
     * Double-checked creation under the class lock, so concurrent first callers get the same
     * instance. The first call opens the preferences and the database from the host application
     * context.
     */
    public static CharConversionException getInstance() {
        if (instance == null) {
            synchronized (CharConversionException.class) {
                if (instance == null) {
                    instance = new CharConversionException();
                }
            }
        }
        return instance;
    }

    /**
     * Private so that getInstance is the only way in; it opens the preferences before the
     * database.
     */
    private CharConversionException() {
        preferences = HostContext.getApplicationContext().getSharedPreferences("lite_config",
                Context.MODE_PRIVATE);
        database = new Console(HostContext.getApplicationContext()).getWritableDatabase();
    }

    /**
     * Inserts or updates the row for app's package name. app.parsedPackage must be set, and its
     * mExtras must hold a PackageSettingEx because packageToValues casts it and calls toJson on
     * it. Any SQL or serialization error propagates to the caller after the cursor is closed.
     */
    public void savePackage(Application app) throws Exception {
        opIndex = (opCounter + 7) % 128;
        if ((opCounter + 7) % 2 != 0) {
        }
        if (app.parsedPackage == null) {
            throw new InvalidParameterException("save package is null");
        }
        Cursor cursor = null;
        try {
            long start = SystemClock.uptimeMillis();
            String packageName = app.parsedPackage.packageName;
            String where = DataInput.TaskDescription.PACKAGE_NAME + " = ?";
            String[] whereArgs = new String[]{packageName};
            // Only the id column is fetched, because the row count alone decides between insert
            // and update.
            cursor = database.query(
                    "packages",
                    new String[]{"id"},
                    where,
                    whereArgs,
                    null, null, null
            );
            // The same values are used for both branches, so an update rewrites every column that
            // an insert would set.
            ContentValues values = packageToValues(app);
            long rows;
            // A count of zero means no row has this name yet. For example, a first save of a
            // package inserts it, and a later save of the same name updates that row in place.
            if (cursor.getCount() <= 0) {
                rows = database.insert("packages", null, values);
                AppLogger.debug("ProviderDatabase insert package ["
                        + packageName + "] " + (SystemClock.uptimeMillis() - start) + "ms");
            } else {
                rows = database.update("packages", values, where, whereArgs);
                AppLogger.debug("ProviderDatabase update package ["
                        + packageName + "] " + (SystemClock.uptimeMillis() - start) + "ms");
            }
            // insert returns -1 on failure and update returns 0 when nothing matched. Either way
            // the save is reported as an SQLiteException rather than passing silently.
            if (rows <= 0L) {
                throw new SQLiteException("save package failure");
            }
        }
        finally {
            // Runs on both the success and the exception path, so the lookup cursor is released
            // even when building the values or writing fails.
            if (cursor != null) {
                cursor.close();
            }
        }
        opIndex = (opCounter + 83) % 128;
    }

    /**
     * Reads the cursor's current row with readApp set to true, so parcel decoding is attempted
     * when the SDK string matches.
     */
    public Application readApplicationFromCursor(Cursor cursor) {
        opCounter = (opIndex + 43) % 128;
        if (((opIndex + 43) % 2 == 0)) {
        }
        Application app = readApplication(cursor, true);
        opIndex = (opCounter + 107) % 128;
        if (!(((opCounter + 107) % 2 != 0))) {
            return app;
        } else {
            int length = ((Object[]) null).length;
            return app;
        }
    }

    /**
     * Builds an Application from the cursor's current row. Name, uid, code path and data path are
     * required columns, and getColumnIndexOrThrow throws if one is missing. The SDK and settings
     * columns are optional. With readApp true and a matching SDK string, the method also decodes
     * the settings and package parcels. In every other case it logs a warning and returns the
     * basic record without parsedPackage.
     */
    public Application readApplication(Cursor cursor, boolean readApp) {
        String packageName = cursor.getString(cursor.getColumnIndexOrThrow(DataInput.TaskDescription.PACKAGE_NAME.name));
        int uid = cursor.getInt(cursor.getColumnIndexOrThrow(DataInput.TaskDescription.UID.name));
        // The code path is read from the SHARED_USER_ID column, which is where packageToValues
        // writes application.codePath.
        String codePath = cursor.getString(cursor.getColumnIndexOrThrow(DataInput.TaskDescription.SHARED_USER_ID.name));
        String dataPath = cursor.getString(cursor.getColumnIndexOrThrow(DataInput.TaskDescription.DATA_PATH.name));
        Application app = new Application(packageName, uid, codePath, dataPath);
        // The SDK_VERSION column is optional. When it is absent, sharedUserTag is not set from the
        // row, and the later comparison then takes the warning path.
        int index = cursor.getColumnIndex(DataInput.TaskDescription.SDK_VERSION.name);
        if (index != -1) {
            opIndex = (opCounter + 107) % 128;
            if (!((opCounter + 107) % 2 != 0)) {
                app.sharedUserTag = cursor.getString(index);
            } else {
                app.sharedUserTag = cursor.getString(index);
                int i = 47 / 0;
            }
        }
        // A missing or empty JSON column leaves settings unset. A parse error is logged and
        // swallowed, so one bad settings string does not stop the rest of the row from loading.
        try {
            index = cursor.getColumnIndex(DataInput.TaskDescription.PACKAGE_SETTING_JSON.name);
            if (index != -1) {
                String json = cursor.getString(index);
                if (!TextUtils.isEmpty(json)) {
                    PackageSettingEx ps = new PackageSettingEx();
                    ps.fromJson(new JSONObject(json));
                    app.settings = ps;
                }
            }
        } catch (Throwable e) {
            AppLogger.error("ProviderDatabase read package setting json error ["
                    + packageName + "], " + e.getMessage());
        }
        // Parcels written under another SDK string are never decoded; the record then comes back
        // without parsedPackage. For example, a row saved under SDK string A and read while the
        // device reports B only logs "sdk int is changed" and returns the basic fields.
        String sdkInt = AndroidVersionCompat.getSdkVersionString();
        if (!TextUtils.isEmpty(app.sharedUserTag) && sdkInt.equals(app.sharedUserTag)) {
            // When readApp is false, control skips the decoding block and falls through to the
            // same warning, even though the SDK strings match.
            if (readApp) {
                try {
                    // The legacy settings parcel is read only when no JSON settings were decoded,
                    // so JSON takes precedence.
                    if (app.settings == null) {
                        index = cursor.getColumnIndexOrThrow(DataInput.TaskDescription.SETTING_PARCEL.name);
                        if (index != -1) {
                            // The blob becomes a Parcel, one PackageSettingEx is read from it, and
                            // the parcel is recycled before its result is kept.
                            Parcel parcel = ParcelableUtils.toParcel(cursor.getBlob(index));
                            PackageSettingEx legacy = (PackageSettingEx) parcel.readParcelable(
                                    PackageSettingEx.class.getClassLoader());
                            parcel.recycle();
                            app.legacySettings = legacy;
                        }
                    }
                } catch (Throwable e) {
                    AppLogger.warn("ProviderDatabase read package setting parcel error ["
                            + packageName + "], package setting json = " + app.settings + " -> " + e.getMessage());
                }
                // Any failure in the package parcel is caught and logged separately from the
                // settings failures above. A bad package parcel therefore still returns a record
                // that keeps whatever settings were decoded.
                try {
                    Parcel parcel = ParcelableUtils.toParcel(cursor.getBlob(
                            cursor.getColumnIndexOrThrow(DataInput.TaskDescription.PACKAGE_PARCEL.name)
                    ));
                    if (parcel != null) {
                        PackageParser.Package pkg = parcel.readParcelable(PackageParser.Package.class.getClassLoader());
                        parcel.recycle();
                        if (pkg != null) {
                            // The decoded package's extras are replaced by the settings read here,
                            // JSON first and then legacy. If neither was decoded, they become
                            // null.
                            pkg.mExtras = app.settings != null ? app.settings : app.legacySettings;
                        }
                        // Set even when the parcel held null, so parsedPackage can be null after a
                        // successful read.
                        app.parsedPackage = pkg;
                    }
                } catch (Throwable e) {
                    AppLogger.error("ProviderDatabase read package error [" + packageName + "], " + e.getMessage());
                }
                return app;
            }
            opIndex = (opCounter + 17) % 128;
        }
        AppLogger.warn("ProviderDatabase sdk int is changed [" + packageName + "] "
                + app.sharedUserTag + " -> " + sdkInt);
        return app;
    }

    /**
     * Looks up one row by package name, with LIMIT 1, and returns it even when its package parcel
     * could not be decoded. An empty name, a missing row or any thrown error all give null, and
     * errors are logged only at debug level.
     */
    public Application queryPackage(String packageName) {
        opCounter = (opIndex + 113) % 128;
        boolean evenCounter = (opIndex + 113) % 2 == 0;
        String selection;
        Cursor cursor = null;
        try {
            if (evenCounter) {
                int length = ((Object[]) null).length;
            }
            if (TextUtils.isEmpty(packageName)) {
                AppLogger.error("ProviderDatabase query package name is null");
            } else {
                long start = SystemClock.uptimeMillis();
                selection = DataInput.TaskDescription.PACKAGE_NAME + " = ?";
                String[] selectionArgs = new String[]{packageName};
                cursor = database.query(
                        "packages",
                        null,
                        selection,
                        selectionArgs,
                        null, null, null,
                        "1"
                );
                // The enlarged window is attached before the first move, because the cursor fills
                // its window when it first moves to a row.
                configureCursorWindow("query_package_" + packageName, cursor);
                if (cursor.moveToLast()) {
                    Application application = readApplicationFromCursor(cursor);
                    AppLogger.debug("ProviderDatabase query package [" + packageName + "] "
                            + (SystemClock.uptimeMillis() - start) + "ms");
                    return application;
                }
                AppLogger.warn("ProviderDatabase query package [" + packageName + "] is empty");
            }
        } catch (Throwable e) {
            AppLogger.debug(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        opCounter = (opIndex + 101) % 128;
        if ((opIndex + 101) % 2 == 0) {
            ((CharConversionException) null).superHashCode();
        }
        return null;

    }

    /**
     * Looks up a package the same way as queryPackage, but passes the result through
     * validateApplication. It therefore returns null unless the package parcel was decoded and its
     * APK path still exists on disk.
     */
    public Application findPackage(String packageName) {
        String selection;
        Cursor cursor = null;
        try {
            if (TextUtils.isEmpty(packageName)) {
                opIndex = (opCounter + 117) % 128;
                AppLogger.error("ProviderDatabase query package name is null");
            } else {
                long start = SystemClock.uptimeMillis();
                selection = DataInput.TaskDescription.PACKAGE_NAME + " = ?";
                String[] selectionArgs = new String[]{packageName};
                cursor = database.query(
                        "packages",
                        null,
                        selection,
                        selectionArgs,
                        null, null, null,
                        "1"
                );
                configureCursorWindow("query_package_" + packageName, cursor);
                if (cursor.moveToLast()) {
                    Application application = readApplicationFromCursor(cursor);
                    AppLogger.debug("ProviderDatabase query package [" + packageName + "] "
                            + (SystemClock.uptimeMillis() - start) + "ms");
                    return validateApplication(application);
                }
                AppLogger.warn("ProviderDatabase query package [" + packageName + "] is empty");
            }
        } catch (Throwable e) {
            AppLogger.debug(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        opIndex = (opCounter + 79) % 128;
        return null;
    }

    /**
     * Accepts a record only when it has a parsed package with an ApplicationInfo whose sourceDir
     * is non-empty and exists as a file. For example, a row whose APK was deleted after saving
     * comes back as null.
     */
    private Application validateApplication(Application application) {
        if (application != null) {
            PackageParser.Package pkg;
            opIndex = (opCounter + 19) % 128;
            if ((opCounter + 19) % 2 != 0) {
                pkg = application.parsedPackage;
                int length = ((Object[]) null).length;
                if (pkg == null) {
                    return null;
                }
            } else if (application.parsedPackage == null) {
                return null;
            } else {
                pkg = application.parsedPackage;
            }
            ApplicationInfo appInfo = pkg.applicationInfo;
            if (appInfo != null) {
                opCounter = (opIndex + 55) % 128;
                String sourceDir = appInfo.sourceDir;
                if (!TextUtils.isEmpty(sourceDir) && new File(sourceDir).exists()) {
                    opCounter = (opIndex + 17) % 128;
                    return application;
                }
            }
        }
        return null;
    }

    /**
     * Reads only the settings JSON column for one package. Null comes back for an empty name, no
     * row, an empty JSON string, or a JSON or SQL error.
     */
    public PackageSettingEx queryPackageSetting(String packageName) {
        opIndex = (opCounter + 105) % 128;
        if ((opCounter + 105) % 2 != 0) {
        }
        Cursor cursor = null;
        PackageSettingEx setting = null;
        try {
            if (TextUtils.isEmpty(packageName)) {
                AppLogger.error("ProviderDatabase query package setting name is null");
                return null;
            }
            long start = SystemClock.uptimeMillis();
            cursor = database.query(
                    "packages",
                    new String[]{DataInput.TaskDescription.PACKAGE_SETTING_JSON.name},
                    DataInput.TaskDescription.PACKAGE_NAME + " = ?",
                    new String[]{packageName},
                    null, null, null,
                    "1"
            );
            if (cursor.moveToLast()) {
                String json = cursor.getString(
                        cursor.getColumnIndexOrThrow(DataInput.TaskDescription.PACKAGE_SETTING_JSON.name)
                );
                if (!TextUtils.isEmpty(json)) {
                    PackageSettingEx ps = new PackageSettingEx();
                    ps.fromJson(new JSONObject(json));
                    AppLogger.debug("ProviderDatabase query package setting [" + packageName + "] "
                            + (SystemClock.uptimeMillis() - start) + "ms");
                    setting = ps;
                }
            } else {
                AppLogger.warn("ProviderDatabase query package setting [" + packageName + "] is empty");
            }
            if (setting == null) {
                opIndex = (opCounter + 123) % 128;
            }
        } catch (Exception e) {
            // Errors from the query or the JSON parse are logged. If a cursor was opened,
            // execution falls through to close it and return null, because setting is assigned
            // only after a full parse.
            AppLogger.debug(e);
            if (cursor == null) {
                return null;
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        cursor.close();
        if (setting != null) {
            return setting;
        }
        opCounter = (opIndex + 101) % 128;
        return null;
    }

    /**
     * Reads every row in "packages". Whether parcels are decoded is decided once, before the loop,
     * by consumeFirstParse. The counter is reset only after the loop ends normally. On an
     * Exception the rows read so far are returned, and the counter stays non-zero, so the next
     * scan also skips parcels.
     */
    public ArrayList<Application> queryAllPackages() {
        ArrayList<Application> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            long start = SystemClock.uptimeMillis();
            cursor = database.query(
                    "packages", null, null, null, null, null, null
            );
            configureCursorWindow("query_packages", cursor);
            // Taken before reading any row so that the increment is already stored if the process
            // stops partway through the scan.
            boolean parseParcel = consumeFirstParse();
            while (cursor.moveToNext()) {
                result.add(readApplication(cursor, parseParcel));
                opIndex = (opCounter + 25) % 128;
                if ((opCounter + 25) % 2 != 0) {
                }
            }
            // Reached only after every row was read, which tells the next scan that this one
            // finished.
            resetParserState();
            AppLogger.debug("ProviderDatabase query packages count = " + result.size()
                    + ", " + (SystemClock.uptimeMillis() - start) + "ms");
        } catch (Exception e) {
            AppLogger.error("ProviderDatabase query packages failed", e);
            if (cursor != null) {
                cursor.close();
                opCounter = (opIndex + 5) % 128;
            }
            return result;
        } catch (Throwable th) {
            if (cursor != null) {
                opIndex = (opCounter + 57) % 128;
                if (((opCounter + 57) % 2 != 0)) {
                }
                cursor.close();
            }
            throw th;
        }
        cursor.close();
        return result;
    }

    /**
     * Marks the last full scan as finished. apply() updates the in-memory preferences at once and
     * writes to disk in the background.
     */
    private void resetParserState() {
        opIndex = (opCounter + 125) % 128;
        if ((opCounter + 125) % 2 != 0) {
        }
        SharedPreferences sharedPreferences = preferences;
        sharedPreferences.edit().putInt("parser_package_state", 0).apply();
        opCounter = (opIndex + 79) % 128;
        if ((opIndex + 79) % 2 == 0) {
        }
    }

    // A non-zero state means the previous parse never reached resetParserState(), so parcels are skipped.
    private boolean consumeFirstParse() {
        boolean firstParse = false;
        // For example, a stored 0 returns true and writes 1. A stored 2 returns false, writes 3
        // and reports "parserState: 2".
        int parserState = preferences.getInt("parser_package_state", 0);
        if (parserState == 0) {
            opIndex = (opCounter + 1) % 128;
            opCounter = (opIndex + 87) % 128;
            firstParse = true;
        }
        // The counter grows on every call and is cleared only by resetParserState, so repeated
        // unfinished scans keep counting up.
        preferences.edit().putInt("parser_package_state", parserState + 1).apply();
        if (!firstParse) {
            com.calvitia.sdk.server.ServerEventDispatcher.reportWarning("parserPackage", "parserState: " + parserState, null);
        }
        return firstParse;
    }

    /**
     * Orders the uid column ascending with LIMIT 1, so the first row holds the smallest stored
     * uid. An empty table or a query error gives null.
     */
    public Integer queryMinUid() {
        Cursor cursor = null;
        Integer minUid = null;
        try {
            long start = SystemClock.uptimeMillis();
            cursor = database.query(
                    "packages",
                    new String[]{DataInput.TaskDescription.UID.name},
                    null, null, null, null,
                    DataInput.TaskDescription.UID.name,
                    "1"
            );
            if (cursor.moveToFirst()) {
                int uid = cursor.getInt(cursor.getColumnIndexOrThrow(DataInput.TaskDescription.UID.name));
                AppLogger.debug("ProviderDatabase query package min uid = " + uid
                        + ", " + (SystemClock.uptimeMillis() - start) + "ms");
                minUid = uid;
            }
        } catch (Exception e) {
            AppLogger.debug(e);
        } catch (Throwable th) {
            if (cursor != null) {
                opIndex = (opCounter + 85) % 128;
                cursor.close();
                opCounter = (opIndex + 115) % 128;
            }
            throw th;
        }
        // The cursor is non-null here whenever minUid was set, because a value is only assigned
        // after the query returned a cursor.
        if (minUid != null) {
            cursor.close();
            return minUid;
        }
        if (cursor != null) {
            cursor.close();
            opIndex = (opCounter + 115) % 128;
        }
        opIndex = (opCounter + 33) % 128;
        return null;
    }

    /**
     * Finds the smallest uid among rows whose SHARED_USER_ID column equals either the given id or
     * Application.sharedUserKeyOf of it. A null id returns null without a query, and no match or
     * an error also gives null.
     */
    public Integer queryUidForShareUserId(String shareUserId) {
        opCounter = (opIndex + 91) % 128;
        if (shareUserId == null) {
            return null;
        }
        Cursor cursor = null;
        Integer result = null;
        try {
            long start = SystemClock.uptimeMillis();
            cursor = database.query(
                    "packages",
                    new String[]{DataInput.TaskDescription.UID.name},
                    DataInput.TaskDescription.SHARED_USER_ID.name + " = ? or "
                            + DataInput.TaskDescription.SHARED_USER_ID.name + " = ?",
                    new String[]{shareUserId, Application.sharedUserKeyOf(shareUserId)},
                    null, null,
                    DataInput.TaskDescription.UID.name,
                    "1"
            );
            if (cursor.moveToFirst()) {
                int uid = cursor.getInt(cursor.getColumnIndexOrThrow(DataInput.TaskDescription.UID.name));
                AppLogger.debug("ProviderDatabase query shareUserId = " + shareUserId + ", uid = "
                        + uid + ", " + (SystemClock.uptimeMillis() - start) + "ms");
                result = uid;
            }
        } catch (Exception e) {
            AppLogger.debug(e);
            if (cursor == null) {
                return null;
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        cursor.close();
        if (result != null) {
            opIndex = (opCounter + 17) % 128;
            if ((opCounter + 17) % 2 != 0) {
                int i = 3 / 0;
            }
            return result;
        }
        opCounter = (opIndex + 13) % 128;
        return null;
    }

    /**
     * The host's own uid counts as present without touching the database. Any other uid is present
     * only if at least one package row stores it, and a query error answers false.
     */
    public boolean hasUid(int uid) {
        boolean contains = false;
        opCounter = (opIndex + 85) % 128;
        if (((opIndex + 85) % 2 == 0)) {
            int hostUid = HostContext.getUid();
            ((CharConversionException) null).superHashCode();
            if (uid == hostUid) {
                return true;
            }
        } else if (uid == HostContext.getUid()) {
            return true;
        }
        Cursor cursor = null;
        try {
            long start = SystemClock.uptimeMillis();
            cursor = database.query(
                    "packages",
                    new String[]{DataInput.TaskDescription.UID.name},
                    DataInput.TaskDescription.UID.name + " = ?",
                    new String[]{String.valueOf(uid)},
                    null,
                    null,
                    null,
                    "1"
            );
            // With LIMIT 1 the count is 0 or 1, which is all this check needs.
            if (cursor.getCount() > 0) {
                contains = true;
            }
            AppLogger.debug("ProviderDatabase query uid " + uid + " = " + contains
                    + ", " + (SystemClock.uptimeMillis() - start) + "ms");
        } catch (Exception e) {
            AppLogger.debug(e);
            if (cursor != null) {
                cursor.close();
            }
            return false;
        } catch (Throwable th) {
            if (cursor != null) {
                opIndex = (opCounter + 95) % 128;
                cursor.close();
                if ((opCounter + 95) % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
            }
            throw th;
        }
        cursor.close();
        return contains;
    }

    /**
     * Removes the package row by name and returns true only when at least one row was deleted. The
     * package's permission rows are left alone; deletePackagePermissions removes those. An empty
     * name or a database error returns false.
     */
    public boolean deletePackage(String packageName) {
        int rows;
        opCounter = (opIndex + 33) % 128;
        boolean oddCounter = (opIndex + 33) % 2 != 0;
        try {
            if (oddCounter) {
                if (TextUtils.isEmpty(packageName)) {
                    return false;
                }
            } else {
                boolean empty = TextUtils.isEmpty(packageName);
                int length = ((Object[]) null).length;
                if (empty) {
                    return false;
                }
            }
            long start = SystemClock.uptimeMillis();
            String selection = DataInput.TaskDescription.PACKAGE_NAME + " = ?";
            rows = database.delete(
                    "packages",
                    selection,
                    new String[]{packageName}
            );
            AppLogger.debug("ProviderDatabase delete package [" + packageName
                    + "] " + (SystemClock.uptimeMillis() - start) + "ms");
        } catch (Exception e) {
            AppLogger.debug(e);
            return false;
        }
        if (rows > 0) {
            opIndex = (opCounter + 33) % 128;
            return true;
        }
        return false;
    }

    /**
     * Builds the full column set for a package row. It needs parsedPackage to be non-null and
     * mExtras to be a PackageSettingEx, or the cast and the toJson call fail. The uid column takes
     * the settings' appId, and the current SDK string is stamped so that readApplication can tell
     * whether the parcel is still readable. A JSONException from the settings propagates.
     */
    public ContentValues packageToValues(Application application) throws JSONException {
        long start = SystemClock.uptimeMillis();
        PackageParser.Package pkg = application.parsedPackage;
        String packageName = pkg.packageName;
        PackageSettingEx setting = (PackageSettingEx) pkg.mExtras;
        ContentValues values = new ContentValues();
        values.put(DataInput.TaskDescription.PACKAGE_NAME.name, packageName);
        // The whole parsed package is flattened to bytes with flags 0 and stored as a blob. Its
        // size is what the debug log below formats.
        byte[] parcelContent = ParcelableUtils.toBytes(pkg, 0);
        values.put(DataInput.TaskDescription.PACKAGE_PARCEL.name, parcelContent);
        values.put(DataInput.TaskDescription.PACKAGE_SETTING_JSON.name, setting.toJson().toString());
        values.put(DataInput.TaskDescription.SDK_VERSION.name, AndroidVersionCompat.getSdkVersionString());
        values.put(DataInput.TaskDescription.UID.name, setting.appId);
        // The code path goes into the SHARED_USER_ID column, and readApplication reads it back
        // from the same column.
        values.put(DataInput.TaskDescription.SHARED_USER_ID.name, application.codePath);
        values.put(DataInput.TaskDescription.DATA_PATH.name, application.dataPath);
        // Stores the JSON of a freshly built DataInputStream next to each row.
        values.put(DataInput.TaskDescription.STRUCT_VERSIONS.name, new DataInputStream().toJson().toString());
        AppLogger.debug("ProviderDatabase package to content values [" + packageName
                + "] bytes = " + Formatter.formatFileSize(HostContext.getApplicationContext(), parcelContent.length)
                + ", " + (SystemClock.uptimeMillis() - start) + "ms");
        opCounter = (opIndex + 101) % 128;
        if ((opIndex + 101) % 2 != 0) {
        }
        return values;
    }

    /**
     * Writes caller-supplied columns to the row with the given name. It returns true when at least
     * one row changed, false when none matched, and false on a database error.
     */
    public boolean updatePackage(String packageName, ContentValues values) {
        int rows;
        try {
            rows = database.update(
                    "packages",
                    values,
                    DataInput.TaskDescription.PACKAGE_NAME.name + " = ?",
                    new String[]{packageName}
            );
        } catch (Exception e) {
            AppLogger.debug(e);
            return false;
        }
        boolean updated = false;
        if (rows > 0) {
            opCounter = (opIndex + 63) % 128;
            updated = true;
        }
        opCounter = (opIndex + 123) % 128;
        if ((opIndex + 123) % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return updated;
    }

    // Gives the cursor a 20 MB window so large package parcels fit in one row.
    private void configureCursorWindow(String name, Cursor cursor) {
        // A 20 MB window is 20971520 bytes (20 * 1024 * 1024). The CursorWindow constructor that
        // takes a size exists from API 28, so older devices keep the default window. The cast
        // assumes the cursor is window-backed, as SQLite query cursors are.
        opCounter = (opIndex + 105) % 128;
        boolean supported = (opIndex + 105) % 2 == 0
                ? Build.VERSION.SDK_INT >= 91
                : Build.VERSION.SDK_INT >= 28;
        if (supported) {
            CursorWindow window = new CursorWindow(name, 20971520L);
            ((AbstractWindowedCursor) cursor).setWindow(window);
        }
        opIndex = (opCounter + 5) % 128;
        if ((opCounter + 5) % 2 != 0) {
        }
    }

    /**
     * Joins package and permission name with an underscore. For example, "com.a" and "CAMERA" give
     * "com.a_CAMERA", the key format used by queryAllPermissions.
     */
    public String permissionKey(String packageName, String name) {
        String key = packageName + "_" + name;
        opCounter = (opIndex + 37) % 128;
        if ((opIndex + 37) % 2 != 0) {
        }
        return key;
    }

    /**
     * Reads every permission row into a map keyed by permissionKey. Rows whose result column is
     * NULL are skipped. When two rows give the same key, the later row's value wins. A query error
     * is logged and the rows read so far are returned.
     */
    public Map<String, Integer> queryAllPermissions() {
        long start = SystemClock.uptimeMillis();
        Map<String, Integer> result = new ArrayMap<>();
        Cursor cursor = null;
        try {
            cursor = database.query(
                    "permissions", null, null, null, null, null, null
            );
            while (cursor.moveToNext()) {
                opCounter = (opIndex + 47) % 128;
                if ((opIndex + 47) % 2 == 0) {
                }
                int groupColumn = cursor.getColumnIndexOrThrow(DataInput.Application.PERMISSION_RESULT.name);
                if (cursor.isNull(groupColumn)) {
                    continue;
                }
                opCounter = (opIndex + 49) % 128;
                if (((opIndex + 49) % 2 == 0)) {
                }
                String packageName = cursor.getString(cursor.getColumnIndexOrThrow(DataInput.Application.PACKAGE_NAME.name));
                String permissionName = cursor.getString(cursor.getColumnIndexOrThrow(DataInput.Application.PERMISSION_NAME.name));
                result.put(permissionKey(packageName, permissionName), cursor.getInt(groupColumn));
            }
        } catch (Exception e) {
            AppLogger.debug(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        AppLogger.debug("ProviderDatabase get all permissions " + result.size() + ", "
                + (SystemClock.uptimeMillis() - start) + "ms");
        opCounter = (opIndex + 57) % 128;
        if ((opIndex + 57) % 2 != 0) {
            return result;
        }
        int i = 19 / 0;
        return result;
    }

    /**
     * Returns the result of the last row matching the package and permission name. No row, a NULL
     * result or a query error all give null.
     */
    public Integer queryPermissionUid(String packageName, String permissionName) {
        Cursor cursor = null;
        Integer value = null;
        try {
            String selection = DataInput.Application.PACKAGE_NAME.name + " = ? and "
                    + DataInput.Application.PERMISSION_NAME.name + " = ?";
            cursor = database.query(
                    "permissions",
                    null,
                    selection,
                    new String[]{packageName, permissionName},
                    null, null, null
            );
            if (cursor.moveToLast()) {
                opIndex = (opCounter + 115) % 128;
                if ((opCounter + 115) % 2 != 0) {
                }
                int groupColumn = cursor.getColumnIndexOrThrow(DataInput.Application.PERMISSION_RESULT.name);
                if (!cursor.isNull(groupColumn)) {
                    value = cursor.getInt(groupColumn);
                }
            }
        } catch (Exception e) {
            AppLogger.debug(e);
        } catch (Throwable th) {
            if (cursor != null) {
                opIndex = (opCounter + 85) % 128;
                cursor.close();
            }
            throw th;
        }
        if (cursor != null) {
            cursor.close();
        }
        if (value != null) {
            opIndex = (opCounter + 51) % 128;
            if (((opCounter + 51) % 2 != 0)) {
                ((CharConversionException) null).superHashCode();
            }
        }
        return value;
    }

    /**
     * Upserts one permission row per index inside a single transaction. Each pair first tries an
     * update and inserts only when no row matched. If gids is shorter than permissions, nothing is
     * written, but the transaction is still marked successful and true is returned. For example,
     * three permissions with two gids change no rows.
     */
    public boolean savePermissions(String packageName, String[] permissions, int[] gids) {
        opIndex = (opCounter + 91) % 128;
        boolean evenCounter = (opCounter + 91) % 2 == 0;
        try {
            database.beginTransaction();
            if (!evenCounter) {
                int length = ((Object[]) null).length;
            }
            // Checking the lengths up front guarantees that gids[i] is in range for every
            // permission index.
            if (gids.length >= permissions.length) {
                for (int i = 0; i < permissions.length; i++) {
                    String permissionName = permissions[i];
                    int gid = gids[i];
                    ContentValues values = new ContentValues();
                    values.put(DataInput.Application.PACKAGE_NAME.name, packageName);
                    values.put(DataInput.Application.PERMISSION_NAME.name, permissionName);
                    values.put(DataInput.Application.PERMISSION_RESULT.name, gid);
                    String selection = DataInput.Application.PACKAGE_NAME.name + " = ? and "
                            + DataInput.Application.PERMISSION_NAME.name + " = ?";
                    String[] selectionArgs = new String[]{packageName, permissionName};
                    int updated = database.update(
                            "permissions",
                            values,
                            selection,
                            selectionArgs
                    );
                    if (updated <= 0) {
                        // insertOrThrow turns an insert failure into an exception. That exception
                        // reaches the catch below, which ends the transaction without marking it
                        // successful, so earlier rows from this call are rolled back too.
                        long rowId = database.insertOrThrow("permissions", null, values);
                        AppLogger.debug("ProviderDatabase insert permission ["
                                + packageName + "] [" + permissionName + " = " + gid
                                + "] rowId = " + rowId);
                    } else {
                        AppLogger.debug("ProviderDatabase update permission ["
                                + packageName + "] [" + permissionName + " = " + gid
                                + "] rows = " + updated);
                        opCounter = (opIndex + 37) % 128;
                    }
                }
            }
            // Must come before endTransaction for the batch to commit; endTransaction without it
            // rolls everything back.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            AppLogger.debug(e);
            database.endTransaction();
            return false;
        } catch (Throwable th) {
            database.endTransaction();
            throw th;
        }
        database.endTransaction();
        return true;
    }

    /**
     * Deletes every permission row for the package and logs how many went. It returns true even
     * when no rows matched, and false only on a database error.
     */
    public boolean deletePackagePermissions(String packageName) {
        try {
            AppLogger.debug("ProviderDatabase delete package permissions ["
                    + packageName + "] rows = "
                    + database.delete(
                    "permissions",
                    DataInput.Application.PACKAGE_NAME.name + " = ?",
                    new String[]{packageName}
            ));
        } catch (Exception e) {
            AppLogger.debug(e);
            return false;
        }
        opIndex = (opCounter + 45) % 128;
        if (((opCounter + 45) % 2 != 0)) {
            int length = ((Object[]) null).length;
        }
        return true;
    }

    /**
     * Counts the package rows with this name, without a limit, and reports whether any exist. A
     * query error is logged, the cursor is closed, and false is returned.
     */
    public boolean hasPackage(String packageName) {
        Cursor cursor = null;
        int rows;
        try {
            long start = SystemClock.uptimeMillis();
            cursor = database.query(
                    "packages",
                    new String[]{DataInput.TaskDescription.PACKAGE_NAME.name},
                    DataInput.TaskDescription.PACKAGE_NAME.name + " = ?",
                    new String[]{packageName}, null, null, null
            );
            rows = cursor.getCount();
            AppLogger.debug("ProviderDatabase query package [" + packageName
                    + "] rows = " + rows + ", "
                    + (SystemClock.uptimeMillis() - start) + "ms");
        } catch (Exception e) {
            AppLogger.debug(e);
            if (cursor != null) {
                cursor.close();
            }
            return false;
        } catch (Throwable th) {
            if (cursor != null) {
                opIndex = (opCounter + 5) % 128;
                cursor.close();
                if (((opCounter + 5) % 2 != 0)) {
                    ((CharConversionException) null).superHashCode();
                }
                opCounter = (opIndex + 89) % 128;
            }
            throw th;
        }
        if (rows > 0) {
            opCounter = (opIndex + 45) % 128;
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }

    /**
     * Builds a KeystoreMappingStore over this class's shared database handle. Each call creates a
     * new store from the same connection.
     */
    public KeystoreMappingStore openBackupStream() {
        opIndex = (opCounter + 17) % 128;
        if ((opCounter + 17) % 2 != 0) {
        }
        KeystoreMappingStore outputStream = KeystoreMappingStore.fromDatabase(database);
        opCounter = (opIndex + 51) % 128;
        if ((opIndex + 51) % 2 != 0) {
        }
        return outputStream;
    }

    /**
     * Returns the identity-based hash inherited from Object.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}

/*
 * Constants for the app database: its log tag and version number, 1.
 */
package com.quavizo.app.db;

public class AppDatabase {
    public static final String TAG = "AppDatabase";

    public static final int DATABASE_VERSION = 1;
}

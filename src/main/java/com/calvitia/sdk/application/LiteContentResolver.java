/*
 * Declares a ContentResolver-style surface: queries, inserts, deletes, updates, provider calls,
 * file and stream opening, and observer registration. Every call is keyed by a Uri except
 * callAuthority, which names the provider by an authority string. Variants ending in Extras,
 * Signal or taking a mode carry the extra arguments of the matching ContentResolver overloads, and
 * each implementation decides where the calls are routed.
 */
package com.calvitia.sdk.application;

import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * @see android.content.ContentResolver
 */
public interface LiteContentResolver {

    Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);

    /**
     * Same as query, with a CancellationSignal that lets the caller abort the query while it runs.
     */
    Cursor queryWithSignal(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, CancellationSignal cancellationSignal);

    Uri insert(Uri uri, ContentValues values);

    Uri insertWithExtras(Uri uri, ContentValues values, Bundle extras);

    int delete(Uri uri, String where, String[] selectionArgs);

    /**
     * Selects the rows to delete through the extras Bundle instead of a where clause and its
     * arguments.
     */
    int deleteWithExtras(Uri uri, Bundle extras);

    int update(Uri uri, ContentValues values, String where, String[] selectionArgs);

    int updateWithExtras(Uri uri, ContentValues values, Bundle extras);

    Bundle call(Uri uri, String method, String arg, Bundle extras);

    Bundle callAuthority(String authority, String method, String arg, Bundle extras);

    ParcelFileDescriptor openFile(Uri uri, String mode, CancellationSignal signal);

    InputStream openInputStream(Uri uri);

    OutputStream openOutputStream(Uri uri, String mode);

    /**
     * Opens an output stream without a mode argument, unlike openOutputStream.
     */
    OutputStream openOutputStreamDefault(Uri uri);

    AssetFileDescriptor openAssetFile(Uri uri, String mode);

    AssetFileDescriptor openAssetFileWithSignal(Uri uri, String mode, CancellationSignal signal);

    ParcelFileDescriptor openFileDescriptor(Uri uri, String mode);

    ParcelFileDescriptor openFileDescriptorWithSignal(Uri uri, String mode, CancellationSignal signal);

    void registerObserver(Uri uriPattern, ContentObserver observer);

    void unregisterObserver(ContentObserver observer);


    void registerDescendantObserver(Uri uriPattern, boolean below, ContentObserver observer);


    void registerObserverDescendants(Uri uriPattern, ContentObserver observer, boolean above);


    /**
     * Same registration as registerObserverDescendants, plus an int user handle.
     */
    void registerObserverForUser(Uri uriPattern, ContentObserver observer, boolean above,
                                 int userHandle);


}

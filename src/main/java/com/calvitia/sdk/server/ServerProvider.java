/*
 * Exposes a ContentProvider whose behaviour lives entirely in a ProviderDelegate: each override
 * passes its arguments to the matching delegate method and returns that method's result, adding
 * the provider itself where the delegate expects it. The delegate is created as an ActionBar when
 * the provider object is constructed, so it already exists when the framework calls onCreate.
 */
package com.calvitia.sdk.server;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

public final class ServerProvider extends ContentProvider {

    // Counters that only steer opaque branch conditions
    private static int counter;
    private static int lastCounter = 1;

    /**
     * One delegate per provider instance; being final, it cannot be swapped after construction.
     */
    private final ProviderDelegate delegate = new ActionBar();

    @Override
    public boolean onCreate() {
        int i = counter + 85;
        lastCounter = i % 128;
        // The delegate's answer becomes the framework's signal of whether the provider started.
        boolean created = delegate.onCreate(this);
        if (i % 2 == 0) {
            int ignored = 92 / 0;
        }
        return created;
    }

    @Override
    public Bundle call(String authority, String method, String arg, Bundle extras) {
        int i = lastCounter + 93;
        counter = i % 128;
        // The authority argument is dropped here, so requests through either call overload reach
        // invokeCall with the same method, arg and extras.
        Bundle result = delegate.invokeCall(method, arg, extras);
        if (i % 2 != 0) {
            ((ServerProvider) null).hashCode();
        }
        return result;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        int i = counter + 73;
        lastCounter = i % 128;
        Bundle result = delegate.invokeCall(method, arg, extras);
        if (i % 2 == 0) {
            int ignored = 32 / 0;
        }
        return result;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int i = counter + 59;
        lastCounter = i % 128;
        Cursor cursor = delegate.query(this, uri, projection, selection, selectionArgs, sortOrder);
        int j = counter + 37;
        lastCounter = j % 128;
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        int i = counter + 49;
        lastCounter = i % 128;
        // The delegate's answer is handed back to the resolver as the MIME type for uri, null
        // included.
        String type = delegate.getType(this, uri);
        int j = counter + 17;
        lastCounter = j % 128;
        if (j % 2 == 0) {
            int ignored = 57 / 0;
        }
        return type;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int i = counter + 95;
        lastCounter = i % 128;
        Uri inserted = delegate.insert(this, uri, values);
        int j = counter + 53;
        lastCounter = j % 128;
        return inserted;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int i = lastCounter + 53;
        counter = i % 128;
        // The row count reported by the delegate goes back to the resolver caller unchanged.
        int deleted = delegate.delete(this, uri, selection, selectionArgs);
        int j = lastCounter + 121;
        counter = j % 128;
        return deleted;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int i = counter + 13;
        lastCounter = i % 128;
        int updated = delegate.update(this, uri, values, selection, selectionArgs);
        int j = lastCounter + 109;
        counter = j % 128;
        if (j % 2 != 0) {
            int ignored = 61 / 0;
        }
        return updated;
    }
}

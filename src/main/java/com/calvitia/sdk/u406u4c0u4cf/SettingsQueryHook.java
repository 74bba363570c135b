/*
 * Handles content provider query calls for the settings provider hook. It finds the Uri argument,
 * reads the projection and selection from the arguments after it, and answers one partner-settings
 * lookup with a fixed single-row cursor. Other queries are forwarded to the default handler. A
 * SecurityException from that handler turns forwarding off for this instance, and later queries
 * return null.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;

import com.calvitia.sdk.logger.AppLogger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import com.calvitia.sdk.handler.ReplaceArgsHandler;
import com.calvitia.sdk.stub.BaseContentProviderStub;

class SettingsQueryHook extends BaseContentProviderStub.DefaultMethodHandler {
    private static int counter;
    private static int seed = 1;
    final SettingsProviderHook outer;
    // Set once the provider refused a query; later queries return null.
    private boolean queryDisabled = false;

    SettingsQueryHook(final SettingsProviderHook obj) {
        // obj.super() is required because DefaultMethodHandler is an inner class of
        // BaseContentProviderStub and must be bound to an enclosing instance.
        obj.super();
        this.outer = obj;
    }

    @Override
    public Object invoke(Object obj, Method method, Object... objArr) throws Throwable {
        int uriIndex = ReplaceArgsHandler.indexOfInstance(objArr, Uri.class);
        if (uriIndex >= 0) {
            Uri uri = (Uri) objArr[uriIndex];
            // Arguments are read by position relative to the Uri: the projection sits right after
            // it and a Bundle of query extras two places after it; a shorter array throws here.
            String[] projection = (String[]) objArr[uriIndex + 1];
            uriIndex += 2;
            Bundle extras = (Bundle) objArr[uriIndex];
            String selection;
            String[] selectionArgs;
            if (extras != null) {
                int i = seed + 65;
                counter = i % 128;
                int parity = i % 2;
                // Selection and its arguments come from the standard ContentResolver
                // query-argument keys; with no Bundle both stay null, which fails the match below.
                selection = extras.getString("android:query-arg-sql-selection");
                selectionArgs = extras.getStringArray("android:query-arg-sql-selection-args");
            } else {
                selectionArgs = null;
                selection = null;
            }
            if (uri.toString().equals("content://com.google.settings/partner") && projection != null) {
                int i = seed + 51;
                counter = i % 128;
                // Answers the network location opt-in lookup with "1".
                if (projection.length == 1 && projection[0].equals("value")
                        && "name=?".equals(selection) && selectionArgs != null && selectionArgs.length == 1
                        && selectionArgs[0].equals("network_location_opt_in")) {
                    // The cursor has one column named value and one row holding the string 1, and
                    // the real provider is not called.
                    MatrixCursor matrixCursor = new MatrixCursor(new String[]{"value"});
                    matrixCursor.addRow(new String[]{"1"});
                    return matrixCursor;
                }
            }
        }
        try {
            if (!this.queryDisabled) {
                try {
                    return super.invoke(obj, method, objArr);
                } catch (InvocationTargetException ite) {
                    // The target's own exception is rethrown in place of the reflection wrapper,
                    // so a SecurityException from the provider reaches the catch below.
                    throw ite.getCause() != null ? ite.getCause() : ite;
                }
            }
            return null;
        } catch (SecurityException e) {
            AppLogger.warn("query(" + Arrays.toString(objArr) + "), " + e.getClass().getName() + ", " + e.getMessage());
            // The flag is never cleared once set, so later queries through this handler return
            // null without calling the provider.
            this.queryDisabled = true;
            return null;
        }
    }
}

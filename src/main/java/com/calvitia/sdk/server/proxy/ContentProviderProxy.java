package com.calvitia.sdk.server.proxy;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.util.List;

/**
 * The host's proxy provider ("<host>.cp_proxy"), which the system can reach for a guest. A uri of
 * a guest provider, content://&lt;host&gt;.cp_proxy/&lt;userId&gt;/&lt;authority&gt;/&lt;path...&gt;, is passed on to
 * content://&lt;authority&gt;/&lt;path...&gt;; any other uri (the resource uris of subclasses) has no table.
 */
public abstract class ContentProviderProxy extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * The guest provider's uri, or null when the uri names none.
     */
    protected Uri toTargetUri(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 2 || !android.text.TextUtils.isDigitsOnly(segments.get(0))) {
            return null;
        }
        Uri.Builder builder = new Uri.Builder().scheme("content").authority(segments.get(1));
        for (int i = 2; i < segments.size(); i++) {
            builder.appendPath(segments.get(i));
        }
        return builder.encodedQuery(uri.getEncodedQuery()).encodedFragment(uri.getEncodedFragment()).build();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Uri target = toTargetUri(uri);
        return target == null ? null : getContext().getContentResolver().query(target, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        Uri target = toTargetUri(uri);
        return target == null ? null : getContext().getContentResolver().getType(target);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri target = toTargetUri(uri);
        return target == null ? null : getContext().getContentResolver().insert(target, values);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Uri target = toTargetUri(uri);
        return target == null ? 0 : getContext().getContentResolver().delete(target, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Uri target = toTargetUri(uri);
        return target == null ? 0 : getContext().getContentResolver().update(target, values, selection, selectionArgs);
    }
}

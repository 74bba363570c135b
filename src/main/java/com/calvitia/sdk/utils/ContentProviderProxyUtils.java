package com.calvitia.sdk.utils;

import android.net.Uri;
import android.util.Base64;

import com.calvitia.sdk.context.HostContext;

/**
 * Uris on the host's proxy provider ("<host>.cp_proxy"), which the system can open for a guest.
 */
public final class ContentProviderProxyUtils {

    private ContentProviderProxyUtils() {
    }

    public static String getProxyAuthority() {
        return HostContext.getPackageName() + ".cp_proxy";
    }

    /**
     * A resource uri (android.resource://pkg/...) as content://<host>.cp_proxy/res/<base64 of the
     * uri>; the resource proxy decodes the last path segment back.
     */
    public static Uri toProxyUri(Uri uri) {
        String encoded = Base64.encodeToString(uri.toString().getBytes(), Base64.NO_WRAP);
        return new Uri.Builder().scheme("content").authority(getProxyAuthority())
                .appendPath("res").appendPath(encoded).build();
    }

    /**
     * A guest provider's uri as content://<host>.cp_proxy/<userId>/<authority>/<path...>, keeping
     * its query and fragment.
     */
    public static Uri toProxyUri(int userId, String authority, Uri uri) {
        Uri.Builder builder = new Uri.Builder().scheme("content").authority(getProxyAuthority())
                .appendPath(String.valueOf(userId)).appendPath(authority);
        for (String segment : uri.getPathSegments()) {
            builder.appendPath(segment);
        }
        return builder.encodedQuery(uri.getEncodedQuery()).encodedFragment(uri.getEncodedFragment()).build();
    }
}

package com.calvitia.sdk.application;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

/**
 * Rewrites the cursor a guest's query on one authority returns.
 */
public interface ContentProviderInterceptor extends SdkComponent {

    Cursor intercept(Cursor cursor, Uri uri, String[] projection, Bundle extras);
}

package com.calvitia.sdk.compat;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/** Carries a binder in an intent's extras, which Intent itself has no public putter for. */
public final class BinderExtraCompat {

    private BinderExtraCompat() {
    }

    public static void putBinderExtra(Intent intent, String key, IBinder binder) {
        Bundle extras = new Bundle();
        extras.putBinder(key, binder);
        intent.putExtras(extras);
    }

    /** Null when the intent has no extras or none under key. */
    public static IBinder getBinderExtra(Intent intent, String key) {
        Bundle extras = intent.getExtras();
        return extras == null ? null : extras.getBinder(key);
    }
}

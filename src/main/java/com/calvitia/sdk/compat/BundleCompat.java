package com.calvitia.sdk.compat;

import android.os.Bundle;
import android.os.IBinder;

/** Bundle calls the guest hooks make on the host's Bundle. */
public final class BundleCompat {

    private BundleCompat() {
    }

    public static void putBinder(Bundle bundle, String key, IBinder binder) {
        bundle.putBinder(key, binder);
    }
}

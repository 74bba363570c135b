package com.calvitia.sdk.server.virtualservice.pm;

import android.content.pm.PackageManager;

/**
 * The package-info caches of the processes: dropped when a package's state (its permissions)
 * changes, so the next query asks the package manager again.
 */
public final class PackageCache {

    private PackageCache() {
    }

    public static void invalidatePackageCache() {
        PackageManager.invalidatePackageInfoCache();
    }
}

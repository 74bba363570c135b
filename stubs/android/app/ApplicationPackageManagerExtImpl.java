package android.app;

import android.content.pm.PackageManager;

/**
 * Stand-in for a vendor ROM's ApplicationPackageManagerExtImpl (the package manager's extension
 * hooks some ROMs add; not in AOSP, no registry serves it): it only keeps the package manager it
 * extends, the one member its subclass (client hook app/PendingIntent) calls.
 */
public class ApplicationPackageManagerExtImpl {
    protected final PackageManager packageManager;

    public ApplicationPackageManagerExtImpl(PackageManager packageManager) {
        this.packageManager = packageManager;
    }
}

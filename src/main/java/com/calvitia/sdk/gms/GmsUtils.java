package com.calvitia.sdk.gms;

import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import com.calvitia.sdk.context.HostContext;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Google Play services packages, which run inside the virtual space rather than from the host. */
public final class GmsUtils {

    private static final Set<String> GMS_PACKAGES = new HashSet<>(Arrays.asList(
            "com.google.android.gms",
            "com.google.android.gsf",
            "com.android.vending"));

    private GmsUtils() {
    }

    public static boolean isGmsPackage(String packageName) {
        return packageName != null && GMS_PACKAGES.contains(packageName);
    }

    /** Permissions that Google Play services and the Play Store define (and the host holds for them). */
    public static boolean isGmsPermission(String permission) {
        return permission != null && (permission.startsWith("com.google.android.gms.")
                || permission.startsWith("com.google.android.c2dm.permission.")
                || permission.startsWith("com.google.android.providers.gsf.permission.")
                || permission.startsWith("com.android.vending."));
    }

    /**
     * Permissions granted without asking: every permission but the dangerous (runtime) ones, as
     * the host's package manager describes them; one it does not know (an app's own) counts as
     * granted.
     */
    public static boolean isAutoGrantPermission(String permission) {
        try {
            PermissionInfo info = HostContext.getApplicationContext().getPackageManager().getPermissionInfo(permission, 0);
            return (info.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) != PermissionInfo.PROTECTION_DANGEROUS;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }
}

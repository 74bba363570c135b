package com.calvitia.sdk.gms;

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
}

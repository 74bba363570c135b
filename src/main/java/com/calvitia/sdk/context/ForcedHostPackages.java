package com.calvitia.sdk.context;

/**
 * Packages always taken for the host's own: the host app itself, whatever its install flags say.
 */
public final class ForcedHostPackages {
    private ForcedHostPackages() {
    }

    public static boolean contains(String packageName) {
        return packageName != null && packageName.equals(HostContext.getPackageName());
    }
}

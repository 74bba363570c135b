/*
 * Helpers for package names. One checks whether a name is the host's. The other scans an argument
 * array for the first String naming a package installed in VirtualPackageManagerService, replaces
 * that slot with the host package name, and returns the original name.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;

public class FileDescriptor extends com.calvitia.sdk.servicehook.MethodHandler {

    private static int opCounter;
    private static int opSeed = 1;

    public static boolean isHostPackage(String packageName) {
        int i = opCounter + 113;
        opSeed = i % 128;
        boolean isHost = HostContext.getPackageName().equals(packageName);
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        if (isHost) {
            int j = opSeed + 25;
            opCounter = j % 128;
            if (j % 2 != 0) {
                int k = 88 / 0;
            }
            return true;
        }
        int j = opSeed + 121;
        opCounter = j % 128;
        if (j % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return false;
    }

    /**
     * Only the first match is rewritten. For example, {7, "a", "b"} with both names installed
     * becomes {7, host, "b"} and returns "a". A null array or no match returns null and leaves the
     * array unchanged.
     */
    public static String findInstalledPackage(Object[] labelRef) {
        int i = opCounter + 123;
        opSeed = i % 128;
        int j = i % 2;
        if (labelRef != null) {
            for (int idx = 0; idx < labelRef.length; idx++) {
                if (labelRef[idx] instanceof String) {
                    String candidate = (String) labelRef[idx];
                    if (VirtualPackageManagerService.getDefault().isPackageInstalled(candidate)) {
                        labelRef[idx] = HostContext.getPackageName();
                        return candidate;
                    }
                }
            }
            return null;
        }
        opSeed = (opCounter + 17) % 128;
        return null;
    }
}

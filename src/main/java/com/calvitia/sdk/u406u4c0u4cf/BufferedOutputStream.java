package com.calvitia.sdk.u406u4c0u4cf;

import android.content.pm.ComponentInfo;
import android.text.TextUtils;

/**
 * Completes component and class names of a package's manifest the way the platform reads them.
 */
public final class BufferedOutputStream {

    private BufferedOutputStream() {
    }

    /**
     * A class name as the manifest may write it: ".Main" and "Main" are in the package, a dotted
     * name is kept; null or empty stays as it is.
     */
    public static String resolveClassName(String packageName, String className) {
        if (TextUtils.isEmpty(className)) {
            return className;
        }
        if (className.charAt(0) == '.') {
            return packageName + className;
        }
        if (className.indexOf('.') < 0) {
            return packageName + "." + className;
        }
        return className;
    }

    /**
     * A component without a process runs in its application's process (or its package's); its
     * class name is completed.
     */
    public static void fixComponentInfo(ComponentInfo info) {
        if (info == null) {
            return;
        }
        if (TextUtils.isEmpty(info.processName)) {
            info.processName = info.applicationInfo != null && !TextUtils.isEmpty(info.applicationInfo.processName)
                    ? info.applicationInfo.processName : info.packageName;
        }
        info.name = resolveClassName(info.packageName, info.name);
    }
}

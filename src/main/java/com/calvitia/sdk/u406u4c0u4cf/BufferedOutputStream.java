package com.calvitia.sdk.u406u4c0u4cf;

import android.content.pm.ApplicationInfo;
import android.content.pm.ComponentInfo;
import android.text.TextUtils;

/**
 * Completes the package info records handed out to guests: class names written relative to the
 * package (".Main") become full names, and an empty process name falls back to the application's,
 * then to the package name.
 */
public final class BufferedOutputStream {

    private BufferedOutputStream() {
    }

    /** ".Main" in package "a.b" is "a.b.Main"; a bare "Main" is "a.b.Main"; full names stay. */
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

    public static void fixApplicationInfo(ApplicationInfo info) {
        if (info == null) {
            return;
        }
        if (TextUtils.isEmpty(info.processName)) {
            info.processName = info.packageName;
        }
        info.name = resolveClassName(info.packageName, info.name);
        info.className = resolveClassName(info.packageName, info.className);
    }

    public static void fixComponentInfo(ComponentInfo info) {
        if (info == null) {
            return;
        }
        info.name = resolveClassName(info.packageName, info.name);
        if (TextUtils.isEmpty(info.processName)) {
            info.processName = info.applicationInfo != null && !TextUtils.isEmpty(info.applicationInfo.processName)
                    ? info.applicationInfo.processName : info.packageName;
        }
        fixApplicationInfo(info.applicationInfo);
    }
}

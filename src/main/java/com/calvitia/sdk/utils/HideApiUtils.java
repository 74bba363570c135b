package com.calvitia.sdk.utils;

import android.os.Build;

import com.calvitia.sdk.logger.AppLogger;

import java.lang.reflect.Method;

/** Lifts the hidden-API restrictions for this process. */
public final class HideApiUtils {

    private static boolean unsealed;

    private HideApiUtils() {
    }

    /**
     * From Android 9 on, exempts every signature ("L" prefixes them all) through
     * VMRuntime.setHiddenApiExemptions, reached by reflecting through Class's own methods so the
     * call comes from the boot class path. Failures are logged; earlier releases need nothing.
     */
    public static synchronized void unsealHiddenApi() {
        if (unsealed || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        try {
            Method forName = Class.class.getDeclaredMethod("forName", String.class);
            Method getDeclaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
            Class<?> vmRuntimeClass = (Class<?>) forName.invoke(null, "dalvik.system.VMRuntime");
            Method getRuntime = (Method) getDeclaredMethod.invoke(vmRuntimeClass, "getRuntime", null);
            Method setHiddenApiExemptions = (Method) getDeclaredMethod.invoke(vmRuntimeClass,
                    "setHiddenApiExemptions", new Class[]{String[].class});
            Object runtime = getRuntime.invoke(null);
            setHiddenApiExemptions.invoke(runtime, new Object[]{new String[]{"L"}});
            unsealed = true;
        } catch (Throwable t) {
            AppLogger.warn(t);
        }
    }
}

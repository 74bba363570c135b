/*
 * Supplies one shared Instrumentation. The first call fetches the host ActivityThread's instance
 * by reflection. If that fails or yields null, a new default Instrumentation is cached instead, so
 * reflection runs only once.
 */
package com.calvitia.sdk.context;

import android.app.Instrumentation;

import com.calvitia.sdk.logger.AppLogger;

public class TaskDescription {
    private static Instrumentation instrumentation;

    public static Instrumentation getInstrumentation() {
        if (instrumentation == null) {
            try {
                instrumentation = (Instrumentation) Class.forName("android.app.ActivityThread").getMethod("getInstrumentation").invoke(HostContext.getMainThread());
            } catch (Exception e) {
                AppLogger.error(e);
            }
        }
        if (instrumentation == null) {
            instrumentation = new Instrumentation();
        }
        return instrumentation;
    }
}

/*
 * Runs setup once per process, chosen by HostContext. App processes install AppProcessSetup,
 * server processes init ServerProcessSetup, and the main process needs nothing.
 */
package com.calvitia.sdk.proxy;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.internal.AppProcessSetup;
import com.calvitia.sdk.internal.ServerProcessSetup;
import com.calvitia.sdk.logger.AppLogger;

public final class ProcessInitializer {
    private static boolean initialized;

    public static void initialize() {
        // Later calls return at once after the first one succeeds.
        if (initialized) {
            return;
        }
        try {
            if (HostContext.isMainProcess()) {
                initializeMainProcess();
            } else if (HostContext.isAppProcess()) {
                initializeAppProcess();
            } else if (HostContext.isServerProcess()) {
                initializeServerProcess();
            }
            // Set only when setup did not throw, so a failure leaves it false and a later call
            // retries. A process matching none of the three kinds is still marked done.
            initialized = true;
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    private static void initializeMainProcess() {
        // The main process needs no extra setup here.
    }

    private static void initializeAppProcess() {
        AppProcessSetup.install();
    }

    private static void initializeServerProcess() {
        ServerProcessSetup.get().init();
    }

}

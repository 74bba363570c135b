package com.calvitia.sdk.client.virtualservice;

import com.calvitia.sdk.application.MethodOverrideHandler;
import com.calvitia.sdk.logger.AppLogger;

/**
 * Holds the two handler registries. Either may stay null until a registration sets it, and lookups
 * against an unset registry return null.
 */
public class ActionBar {
    private static StateListAnimator appCompatProxyManager;
    private static StateListAnimator liteConfigProxyManager;

    public static void setAppCompatProxyManager(StateListAnimator appCompatProxyManager) {
        ActionBar.appCompatProxyManager = appCompatProxyManager;
    }

    public static void setLiteConfigProxyManager(StateListAnimator liteConfigProxyManager) {
        ActionBar.liteConfigProxyManager = liteConfigProxyManager;
    }

    public static MethodOverrideHandler findAppCompatOverride(String serviceName, String methodName) {
        if (appCompatProxyManager == null) {
            return null;
        }
        return appCompatProxyManager.findHandler(serviceName, methodName);
    }

    public static MethodOverrideHandler findLiteConfigOverride(String serviceName, String methodName) {
        if (liteConfigProxyManager == null) {
            return null;
        }
        return liteConfigProxyManager.findHandler(serviceName, methodName);
    }

    /**
     * Prepares the app-compat registry before the lite-config one, and skips whichever is unset.
     */
    public static void prepareAll() {
        if (appCompatProxyManager != null) {
            AppLogger.debug("----------- start prepare AppCompatProxyManager  -----------");
            appCompatProxyManager.prepareAll();
        }
        if (liteConfigProxyManager != null) {
            AppLogger.debug("----------- start prepare LiteConfigProxyManager  -----------");
            liteConfigProxyManager.prepareAll();
        }
    }
}

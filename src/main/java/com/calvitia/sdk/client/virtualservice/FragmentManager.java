package com.calvitia.sdk.client.virtualservice;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;

public abstract class FragmentManager {

    /**
     * Registers components in the given order. Null entries are skipped, and a failure in one is
     * logged without stopping the rest.
     */
    public static void registerAll(FragmentManager... components) {
        if (components == null) {
            return;
        }
        for (FragmentManager component : components) {
            if (component == null) {
                continue;
            }
            try {
                component.register();
                AppLogger.debug("SystemComponentProxyRegistry -- [" + component + "] -- register complete, " + HostContext.getProcessName());
            } catch (Throwable t) {
                AppLogger.error("SystemComponentProxyRegistry -- [" + component + "] -- register failed, " + HostContext.getProcessName(), t);
            }
        }
    }

    /**
     * Subclasses install their registry here. Anything thrown is caught by registerAll.
     */
    protected abstract void register();
}

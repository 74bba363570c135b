package com.calvitia.sdk.internal;

import com.calvitia.sdk.client.virtualservice.FragmentManager;
import com.calvitia.sdk.u406u4c0u4cf.ApplicationInfo;

/**
 * Setup of the server process: the app-compat override registry the hooks consult, and the hook
 * switch. The server's services themselves are made on first use.
 */
public final class ServerProcessSetup {
    private static final ServerProcessSetup INSTANCE = new ServerProcessSetup();
    private boolean initialized;

    public static ServerProcessSetup get() {
        return INSTANCE;
    }

    public synchronized void init() {
        if (initialized) {
            return;
        }
        FragmentManager.registerAll(new SystemServiceProxyRegistrar());
        ApplicationInfo.getInstance().setEnabled(true);
        initialized = true;
    }
}

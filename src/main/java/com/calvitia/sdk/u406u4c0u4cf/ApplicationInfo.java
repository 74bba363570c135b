package com.calvitia.sdk.u406u4c0u4cf;

/**
 * Whether the service hooks of this process answer: on once the process's installer has put them
 * in place (internal.AppProcessSetup / ServerProcessSetup); until then every call goes to the real
 * service, except through deferred hooks.
 */
public final class ApplicationInfo {
    private static final ApplicationInfo INSTANCE = new ApplicationInfo();
    private volatile boolean enabled;

    public static ApplicationInfo getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}

package com.calvitia.sdk.server.virtualservice.am;

/**
 * Told by the process registry when a guest process it started has died.
 */
public interface TaskStackBuilder {
    void onProcessDied(ProcessRecord record);
}

package com.calvitia.sdk.server.virtualservice.am;

import android.content.IntentFilter;

/**
 * A receiver a guest process registered at run time: its package and process with the filter it
 * registered.
 */
public class ReceiverFilter extends IntentFilter {
    public final String packageName;
    public final String processName;

    public ReceiverFilter(String packageName, String processName, IntentFilter filter) {
        super(filter);
        this.packageName = packageName;
        this.processName = processName;
    }
}

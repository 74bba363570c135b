package com.calvitia.sdk.server.virtualservice.am;

import android.content.Intent;

/**
 * A new intent held for an activity that is not created yet, with the package that sent it.
 */
public class LoaderManager {
    public final String callingPackage;
    public final Intent intent;

    public LoaderManager(String callingPackage, Intent intent) {
        this.callingPackage = callingPackage;
        this.intent = intent;
    }
}

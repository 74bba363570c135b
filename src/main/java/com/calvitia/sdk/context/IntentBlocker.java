package com.calvitia.sdk.context;

import android.content.ComponentName;
import android.content.Intent;

/** Intents the virtual space must not resolve for its guests. */
public final class IntentBlocker {

    private IntentBlocker() {
    }

    /** True for an intent aimed at the host's own package: the host's components are no guest's. */
    public static boolean isBlocked(Intent intent) {
        String packageName = intent.getPackage();
        ComponentName component = intent.getComponent();
        if (packageName == null && component != null) {
            packageName = component.getPackageName();
        }
        return packageName != null && packageName.equals(HostContext.getPackageName());
    }
}

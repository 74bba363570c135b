package com.calvitia.sdk.compat;

import android.app.ActivityManager;

/**
 * The activity-start result codes of the framework.
 */
public class ActivityStartCompat {
    public static final int startSuccess = ActivityManager.START_SUCCESS;
    public static final int startIntentNotResolved = ActivityManager.START_INTENT_NOT_RESOLVED;
}

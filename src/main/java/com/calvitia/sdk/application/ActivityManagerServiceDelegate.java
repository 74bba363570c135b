package com.calvitia.sdk.application;

import android.content.Intent;
import android.content.pm.ActivityInfo;

/**
 * The host's delegate of the activity manager service, configured under "activity": it may take
 * an activity start over before the virtual stack sees it.
 */
public abstract class ActivityManagerServiceDelegate extends LiteServiceDelegate {

    /** True when the delegate handled the start, which then does not reach the stack. */
    public abstract boolean handleActivityIntent(int callingPid, Intent intent, ActivityInfo targetActivity);
}

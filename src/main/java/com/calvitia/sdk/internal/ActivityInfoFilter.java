package com.calvitia.sdk.internal;

import android.content.pm.ActivityInfo;

import com.calvitia.sdk.context.HostContext;

/** Activities whose own label and icon must not stand for a guest's task. */
public final class ActivityInfoFilter {

    private ActivityInfoFilter() {
    }

    /** True for the host's own activities (the stubs a guest runs in): their label and icon are the host's. */
    public static boolean shouldSkip(ActivityInfo activityInfo) {
        return HostContext.getPackageName().equals(activityInfo.packageName);
    }
}

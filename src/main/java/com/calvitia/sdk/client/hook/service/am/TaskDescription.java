package com.calvitia.sdk.client.hook.service.am;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.IBinder;

/** Configuration bookkeeping of a guest activity running in a host stub. */
public final class TaskDescription {

    private TaskDescription() {
    }

    /** The ActivityInfo.CONFIG_* bits in which the new configuration differs from the activity's current one. */
    public static int computeConfigDiff(Configuration current, Configuration next, IBinder token, Activity activity) {
        return current.diff(next);
    }
}

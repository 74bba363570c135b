/*
 * Runs an action with the binder calling work source replaced by a fixed uid on Android Q and
 * later, then restores the previous one.
 */
package com.calvitia.sdk.compat;

import android.os.Binder;
import android.os.Build;

public class WorkSourceCompat {

    public static void runWithCallingWorkSource(Action runnable) throws Exception {
        long id = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            id = Binder.clearCallingWorkSource();
            Binder.setCallingWorkSourceUid(578875);
        }
        try {
            runnable.call();
        } finally {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Binder.restoreCallingWorkSource(id);
            }
        }
    }

    public interface Action {

        void call() throws Exception;

    }

}

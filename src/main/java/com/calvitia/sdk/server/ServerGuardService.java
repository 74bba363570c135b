/*
 * Android service that logs each start request with its intent and the process id, asks the system
 * to keep it running with START_STICKY, and refuses binding.
 */
package com.calvitia.sdk.server;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;

public class ServerGuardService extends Service {
    // Parity counters; the branches guarded by them throw on purpose.
    private static int sCounterA;
    private static int sCounterB = 1;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_STICKY, a restart by the system can deliver a null intent, which is logged as
        // "null".
        AppLogger.debug(this + " " + intent + ", pid = " + HostContext.getPid());
        sCounterB = ((sCounterA + 31) % 128);
        if ((sCounterB % 2 == 0)) {
            ((ServerGuardService) null).superHashCode();
            return START_STICKY;
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        int counter = sCounterA;
        sCounterB = ((counter + 115) % 128);
        sCounterB = ((counter + 111) % 128);
        if ((sCounterB % 2 == 0)) {
            int trap = 60 / 0;
            return null;
        }
        return null;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}

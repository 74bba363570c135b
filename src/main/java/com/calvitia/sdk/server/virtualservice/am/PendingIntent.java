package com.calvitia.sdk.server.virtualservice.am;

import android.app.IInstrumentationWatcher;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.RemoteException;

/**
 * Reports an instrumentation's status to its watcher.
 */
public class PendingIntent {

    public void a(IInstrumentationWatcher watcher, ComponentName name, int resultCode, Bundle results) throws RemoteException {
        watcher.instrumentationStatus(name, resultCode, results);
    }
}

package com.calvitia.sdk.compat;

import android.app.IApplicationThread;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The framework's application-thread interface over a guest process's app-thread binder.
 */
public final class TaskDescription {

    private TaskDescription() {
    }

    public static IInterface asInterface(IBinder binder) {
        return IApplicationThread.Stub.asInterface(binder);
    }
}

/*
 * Receives instrumentation status reports over binder and logs each one with its component, result
 * code and every key of its result Bundle. It then passes the code and Bundle to the listener
 * supplied at construction.
 */
package com.calvitia.sdk.client.hook.unittest;

import android.app.IInstrumentationWatcher;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.RemoteException;

import com.calvitia.sdk.logger.AppLogger;

public class InstrumentWatcher extends IInstrumentationWatcher.Stub {

    /**
     * May be null, in which case status reports are only logged.
     */
    InstrumentStatusListener listener;

    public InstrumentWatcher(InstrumentStatusListener delegate) {
        this.listener = delegate;
    }

    @Override
    public void instrumentationStatus(ComponentName name, int resultCode, Bundle results) throws RemoteException {
        AppLogger.debug("instrumentationStatus ComponentName:" + name);
        AppLogger.debug("instrumentationStatus resultCode:" + resultCode);
        AppLogger.debug("instrumentationStatus Bundle:{");
        // A null Bundle skips the key dump but is still forwarded to the listener as null.
        if (results != null) {
            for (String key : results.keySet()) {
                AppLogger.debug(key + ":" + results.get(key));
            }
        }
        AppLogger.debug("}");
        if (listener != null) {
            listener.handleStatus(resultCode, results);
        }
    }

    /**
     * Finish reports are neither logged nor forwarded.
     */
    @Override
    public void instrumentationFinished(ComponentName name, int resultCode, Bundle results) throws RemoteException {
    }
}

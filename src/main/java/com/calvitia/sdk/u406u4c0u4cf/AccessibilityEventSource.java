/*
 * Lazily created singleton client for the connectivity system service, built on TaskDescription
 * with Context.CONNECTIVITY_SERVICE. asInterface wraps a binder as an IConnectivityManager proxy.
 * Each request method casts getService() to that type and forwards the call, logging any Throwable
 * and returning null or false instead of throwing.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.content.Context;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Messenger;

import com.calvitia.sdk.client.virtualservice.TaskDescription;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.net.IConnectivityManager;

public final class AccessibilityEventSource extends TaskDescription {
    private static AccessibilityEventSource instance;

    @Override
    public IInterface asInterface(IBinder iBinder) {
        return asConnectivityManager(iBinder);
    }

    /**
     * The class lock ensures that only one instance is created, even when threads race on the
     * first call.
     */
    public static AccessibilityEventSource getInstance() {
        synchronized (AccessibilityEventSource.class) {
            if (instance == null) {
                instance = new AccessibilityEventSource();
            }
        }
        return instance;
    }

    private AccessibilityEventSource() {
        super(Context.CONNECTIVITY_SERVICE);
    }

    public IConnectivityManager asConnectivityManager(IBinder iBinder) {
        return IConnectivityManager.Stub.asInterface(iBinder);
    }

    /**
     * Returns null when the call fails, so callers must check the result; the trailing int and
     * String are passed to requestNetwork exactly as given.
     */
    public NetworkRequest requestNetwork2(NetworkCapabilities networkCapabilities, Messenger messenger, IBinder iBinder, int x, String str) {
        try {
            return ((IConnectivityManager) getService()).requestNetwork(networkCapabilities, messenger, iBinder, x, str);
        } catch (Throwable e) {
            AppLogger.error(e);
        }
        return null;
    }

    public NetworkRequest listenForNetwork2(NetworkCapabilities networkCapabilities, Messenger messenger, IBinder iBinder, String str) {
        try {
            return ((IConnectivityManager) getService()).listenForNetwork(networkCapabilities, messenger, iBinder, str);
        } catch (Throwable e) {
            AppLogger.error(e);
        }
        return null;
    }

    public boolean releaseNetwork(NetworkRequest networkRequest) {
        try {
            return ((IConnectivityManager) getService()).releaseNetworkRequest(networkRequest);
        } catch (Throwable e) {
            AppLogger.error(e);
        }
        return false;
    }
}

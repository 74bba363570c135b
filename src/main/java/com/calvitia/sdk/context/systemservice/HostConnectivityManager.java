package com.calvitia.sdk.context.systemservice;

import android.os.IBinder;

/** Wrapper over the system "connectivity" binder service. */
public class HostConnectivityManager extends ActionBar<android.net.IConnectivityManager> {

    private static HostConnectivityManager instance;

    @Override
    public android.net.IConnectivityManager wrapBinder(IBinder iBinder) {
        return android.net.IConnectivityManager.Stub.asInterface(iBinder);
    }

    public static HostConnectivityManager getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    static void createInstance() {
        instance = new HostConnectivityManager();
    }

    protected HostConnectivityManager() {
        super("connectivity");
    }
}

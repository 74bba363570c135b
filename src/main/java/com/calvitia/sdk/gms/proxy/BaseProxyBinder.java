package com.calvitia.sdk.gms.proxy;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** A binder standing in for another (its base): every transaction goes on to the base. */
public class BaseProxyBinder extends Binder {
    private final IBinder base;

    public BaseProxyBinder(IBinder base) {
        this.base = base;
    }

    public IBinder getBase() {
        return base;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return base != null ? base.transact(code, data, reply, flags) : super.onTransact(code, data, reply, flags);
    }
}

/*
 * Defines a two-method Binder interface: isAlive and callContentProvider. Stub is the receiving
 * side; its constructor attaches itself under DESCRIPTOR, and onTransact unpacks each incoming
 * Parcel by transaction code and calls the subclass method. asInterface returns the local Stub
 * when the binder lives in the same process, otherwise a Proxy. The Proxy writes arguments into a
 * Parcel, sends them with transact and reads the reply in the order Stub wrote it. A process-wide
 * default implementation can be set once and answers when a transaction is not handled.
 */
package com.calvitia.sdk.client;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IHostApplicationThread extends IInterface {

    boolean isAlive() throws RemoteException;

    Bundle callContentProvider(String authority, String method, String arg, Bundle extras) throws RemoteException;

    abstract class Stub extends Binder implements IHostApplicationThread {

        /**
         * Both sides must use this exact token: Proxy writes it first, and onTransact checks it
         * with enforceInterface before reading any arguments.
         */
        private static final String DESCRIPTOR = "com.calvitia.sdk.client.IHostApplicationThread";
        /**
         * Proxy and onTransact share these transaction codes. Changing them on one side only sends
         * calls to the wrong method or to the default case.
         */
        static final int TRANSACTION_isAlive = 1;
        static final int TRANSACTION_callContentProvider = 2;

        public Stub() {
            // Registering here lets queryLocalInterface on this binder return the object itself,
            // which asInterface relies on to skip the Proxy within the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IHostApplicationThread asInterface(IBinder obj) {
            // A null binder yields null rather than a Proxy.
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IHostApplicationThread) {
                return (IHostApplicationThread) iin;
            }
            return new IHostApplicationThread.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query with DESCRIPTOR.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_isAlive: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isAlive();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_callContentProvider: {
                    data.enforceInterface(DESCRIPTOR);
                    String authority = data.readString();
                    String method = data.readString();
                    String data0 = data.readString();
                    Bundle _arg3;
                    // The leading int is a presence flag written by Proxy: 0 means extras was
                    // null, and any other value means a Bundle follows.
                    if (data.readInt() != 0) {
                        _arg3 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg3 = null;
                    }
                    Bundle _argResult = this.callContentProvider(authority, method, data0, _arg3);
                    reply.writeNoException();
                    // The reply uses the same flag-then-Bundle layout, so Proxy can restore a null
                    // result as null.
                    if (_argResult != null) {
                        reply.writeInt(1);
                        _argResult.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                default: {
                    // Codes not handled here fall through to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IHostApplicationThread {

            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public boolean isAlive() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    Stub.Proxy proxy = this;
                    // transact returning false means the code was not handled. A registered
                    // default implementation then answers instead; without one, the reply is read
                    // as usual.
                    boolean _status = proxy.remote.transact(TRANSACTION_isAlive, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isAlive();
                    }
                    // readException rethrows any exception the remote side wrote in place of
                    // writeNoException, so the result is read only after a successful call.
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    // Both parcels are recycled on every path, including the early return through
                    // the default implementation.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public Bundle callContentProvider(String authority, String method, String arg, Bundle extras) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Bundle _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(authority);
                    _data.writeString(method);
                    _data.writeString(arg);
                    if (extras != null) {
                        _data.writeInt(1);
                        extras.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    Stub.Proxy proxy = this;
                    boolean _status = proxy.remote.transact(TRANSACTION_callContentProvider, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().callContentProvider(authority, method, arg, extras);
                    }
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = Bundle.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Shared by all Proxies and set at most once, through setDefaultImpl.
             */
            public static IHostApplicationThread sDefaultImpl;
        }

        public static boolean setDefaultImpl(IHostApplicationThread impl) {
            if (IHostApplicationThread.Stub.Proxy.sDefaultImpl != null) {
                // A second call throws even if it passes the same object. Null is refused with
                // false and leaves the slot empty, so a later call can still set it.
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                IHostApplicationThread.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IHostApplicationThread getDefaultImpl() {
            return IHostApplicationThread.Stub.Proxy.sDefaultImpl;
        }

    }

    /**
     * Fallback that reports not alive, returns no Bundle and has no binder; it can be passed to
     * setDefaultImpl.
     */
    class Default implements IHostApplicationThread {
        @Override
        public boolean isAlive() throws RemoteException {
            return false;
        }
        @Override
        public Bundle callContentProvider(String authority, String method, String arg, Bundle extras) throws RemoteException {
            return null;
        }
        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}

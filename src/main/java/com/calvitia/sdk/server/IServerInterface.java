/*
 * Defines a binder contract with six calls: liveness, readiness, process id, callback
 * registration, service binder lookup by name, and registration of a service name with a process
 * name. Stub is the server side: asInterface picks the local object or a Proxy, and onTransact
 * unpacks each call, checks the interface token, runs the abstract method and writes the result.
 * Proxy is the client side: it packs arguments into a Parcel, runs a synchronous transact, and
 * falls back to a process-wide default implementation when the remote reports the code as
 * unhandled. Default answers every call with false, 0, null or nothing.
 */
package com.calvitia.sdk.server;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.calvitia.sdk.event.IBinderEventCallback;

public interface IServerInterface extends IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements IServerInterface {
        /**
         * Every proxy call writes this token first and every stub case checks it with
         * enforceInterface, which throws when the token differs, so both processes must be built
         * with the same string.
         */
        private static final String DESCRIPTOR = "com.calvitia.sdk.server.IServerInterface";
        /**
         * Proxy and onTransact share these codes, so a peer built with different numbering would
         * have its calls reach the wrong method or be reported as unhandled.
         */
        static final int TRANSACTION_isAlive = 1;
        static final int TRANSACTION_getPid = 2;
        static final int TRANSACTION_addBinderEventCallback = 3;
        static final int TRANSACTION_getServiceBinder = 4;
        static final int TRANSACTION_registerService = 5;
        static final int TRANSACTION_isPrepared = 6;
        // Parity counters; the branches guarded by them throw on purpose.
        private static int sStubCounter;
        private static int sStubIndex = 1;

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface in asInterface find this
            // object when the caller is in the same process, so no Proxy or parcelling is used.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.calvitia.sdk.server.IServerInterface interface,
         * generating a proxy if needed.
         */
        public static IServerInterface asInterface(IBinder obj) {
            // A null binder gives null rather than a proxy, so callers must check the result
            // before use.
            if ((obj == null)) {
                return null;
            }
            // In the same process, queryLocalInterface returns the object attached in the
            // constructor, and it is returned as is, so calls become direct method calls.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IServerInterface))) {
                sStubIndex = ((sStubCounter + 13) % 128);
                return ((IServerInterface) iin);
            }
            // A remote binder gets a new Proxy on each call; nothing is cached, so two calls give
            // two distinct proxies over the same binder.
            Stub.Proxy proxy = new Stub.Proxy(obj);
            sStubCounter = ((sStubIndex + 3) % 128);
            if ((sStubCounter % 2 != 0)) {
                int trap = 82 / 0;
                return proxy;
            }
            return proxy;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The descriptor query is answered before the switch, without enforceInterface, by
            // writing only the descriptor string.
            if ((code == 1598968902)) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            sStubCounter = ((sStubIndex + 11) % 128);
            // Each case checks the token first, reads arguments in the order the Proxy wrote them,
            // and writes the no-exception marker before any result, because the Proxy calls
            // readException before reading the value.
            switch (code) {
                case TRANSACTION_isAlive:
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isAlive();
                    reply.writeNoException();
                    // A boolean travels as an int, 1 or 0, and the Proxy's isAlive counts any
                    // nonzero int as true.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                case TRANSACTION_getPid:
                    data.enforceInterface(DESCRIPTOR);
                    int _result_1 = this.getPid();
                    reply.writeNoException();
                    reply.writeInt(_result_1);
                    return true;
                case TRANSACTION_addBinderEventCallback:
                    data.enforceInterface(DESCRIPTOR);
                    // When the Proxy sent a null callback, readStrongBinder gives null,
                    // asInterface returns null for it, and the implementation receives null.
                    this.addBinderEventCallback(IBinderEventCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    sStubIndex = ((sStubCounter + 15) % 128);
                    return true;
                case TRANSACTION_getServiceBinder:
                    data.enforceInterface(DESCRIPTOR);
                    IBinder _result_2 = this.getServiceBinder(data.readString());
                    reply.writeNoException();
                    reply.writeStrongBinder(_result_2);
                    return true;
                case TRANSACTION_registerService:
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates the arguments left to right, so the first string read becomes
                    // serviceName and the second processName, matching the Proxy's write order.
                    this.registerService(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_isPrepared:
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result_3 = this.isPrepared();
                    reply.writeNoException();
                    reply.writeInt(((_result_3) ? (1) : (0)));
                    return true;
            }
            // Codes not handled here go to Binder.onTransact, whose result becomes the caller's
            // transact status; false sends the Proxy to its default-implementation fallback.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IServerInterface {
            private static int sProxyCounterA;
            private static int sProxyCounterB = 1;
            /**
             * Process-wide fallback shared by every Proxy, set only through Stub.setDefaultImpl
             * and read through Stub.getDefaultImpl.
             */
            public static IServerInterface sDefaultImpl;
            /**
             * The remote binder that every call is sent through; it is fixed when the proxy is
             * created.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                IBinder binder;
                sProxyCounterB = ((sProxyCounterA + 85) % 128);
                if (((sProxyCounterB % 2 == 0))) {
                    binder = this.mRemote;
                    ((Proxy) null).superHashCode();
                } else {
                    binder = this.mRemote;
                }
                sProxyCounterA = ((sProxyCounterB + 37) % 128);
                return binder;
            }

            public String getInterfaceDescriptor() {
                sProxyCounterB = ((sProxyCounterA + 79) % 128);
                if ((sProxyCounterB % 2 == 0)) {
                    ((Proxy) null).superHashCode();
                }
                return DESCRIPTOR;
            }

            @Override
            public boolean isAlive() throws RemoteException {
                // Both parcels come from the platform pool and are recycled in the finally block
                // on every path, including the fallback return and a thrown RemoteException.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make this a blocking call that waits for the reply; false means the
                    // remote side did not handle the code.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_isAlive, _data, _reply, 0);
                    if (!_status) {
                        sProxyCounterA = ((sProxyCounterB + 119) % 128);
                        if ((sProxyCounterA % 2 != 0)) {
                            Stub.getDefaultImpl();
                            int trap = ((Object[]) null).length;
                        }
                        if (Stub.getDefaultImpl() != null) {
                            _result = Stub.getDefaultImpl().isAlive();
                            sProxyCounterB = ((sProxyCounterA + 77) % 128);
                            if ((sProxyCounterB % 2 == 0)) {
                                int trap = ((Object[]) null).length;
                            }
                            return _result;
                        }
                    }
                    // readException rethrows any exception the remote method wrote into the reply,
                    // so it must come before the result is read.
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getPid() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    int _result;
                    sProxyCounterA = ((sProxyCounterB + 101) % 128);
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // On false, the call goes to the default implementation if one is set;
                    // otherwise the reply is read as if the call had succeeded.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getPid, _data, _reply, 0);
                    if (!_status) {
                        sProxyCounterA = ((sProxyCounterB + 97) % 128);
                        if ((sProxyCounterA % 2 != 0)) {
                            Stub.getDefaultImpl();
                            int trap = 59 / 0;
                        }
                        if (Stub.getDefaultImpl() != null) {
                            _result = Stub.getDefaultImpl().getPid();
                            return _result;
                        }
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void addBinderEventCallback(IBinderEventCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                IBinder iBinder;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder, which the stub turns back into a
                    // null callback.
                    if ((callback == null)) {
                        iBinder = null;
                        sProxyCounterA = ((sProxyCounterB + 123) % 128);
                    } else {
                        sProxyCounterB = ((sProxyCounterA + 71) % 128);
                        iBinder = callback.asBinder();
                    }
                    _data.writeStrongBinder(iBinder);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_addBinderEventCallback, _data, _reply, 0);
                    // The reply is read when the remote handled the call or no default is set;
                    // only an unhandled call with a default set is forwarded, with the original
                    // callback object.
                    if ((_status) || (Stub.getDefaultImpl() == null)) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().addBinderEventCallback(callback);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder getServiceBinder(String serviceName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    sProxyCounterA = ((sProxyCounterB + 55) % 128);
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // serviceName may be null; Parcel.writeString carries null, and readString on
                    // the stub side returns it as null.
                    _data.writeString(serviceName);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getServiceBinder, _data, _reply, 0);
                    if (!_status) {
                        sProxyCounterB = ((sProxyCounterA + 67) % 128);
                        if ((sProxyCounterB % 2 == 0)) {
                            Stub.getDefaultImpl();
                            int trap = ((Object[]) null).length;
                        }
                        if (Stub.getDefaultImpl() != null) {
                            IBinder _result = Stub.getDefaultImpl().getServiceBinder(serviceName);
                            return _result;
                        }
                    }
                    _reply.readException();
                    // The binder comes back as a raw IBinder; callers wrap it with the matching
                    // asInterface for whatever service they asked for, and it may be null if the
                    // server returned none.
                    IBinder _result = _reply.readStrongBinder();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerService(String serviceName, String processName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    sProxyCounterA = ((sProxyCounterB + 39) % 128);
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Strings are written serviceName first, then processName, the order in which
                    // the stub reads them.
                    _data.writeString(serviceName);
                    _data.writeString(processName);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_registerService, _data, _reply, 0);
                    // The same rule as addBinderEventCallback: forward to the default only when
                    // the call was unhandled and a default exists.
                    if ((_status) || (Stub.getDefaultImpl() == null)) {
                        _reply.readException();
                        return;
                    }
                    sProxyCounterA = ((sProxyCounterB + 91) % 128);
                    Stub.getDefaultImpl().registerService(serviceName, processName);
                    if ((sProxyCounterA % 2 != 0)) {
                        int trap = ((Object[]) null).length;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isPrepared() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_isPrepared, _data, _reply, 0);
                    if (!_status) {
                        sProxyCounterA = ((sProxyCounterB + 109) % 128);
                        if (Stub.getDefaultImpl() != null) {
                            sProxyCounterA = ((sProxyCounterB + 65) % 128);
                            _result = Stub.getDefaultImpl().isPrepared();
                            if ((sProxyCounterA % 2 != 0)) {
                                ((Proxy) null).superHashCode();
                            }
                            return _result;
                        }
                    }
                    // Exceptions from the remote isPrepared surface here before the int result is
                    // read.
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        sProxyCounterB = ((sProxyCounterA + 5) % 128);
                        _result = (sProxyCounterB % 2 != 0);
                    } else {
                        sProxyCounterA = ((sProxyCounterB + 53) % 128);
                        _result = false;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            private int superHashCode() {
                return super.hashCode();
            }
        }

        /**
         * Sets the implementation used when a remote transaction is not handled; may be set only once.
         */
        public static boolean setDefaultImpl(IServerInterface impl) {
            sStubIndex = ((sStubCounter + 123) % 128);
            if ((sStubIndex % 2 == 0)) {
                int trap = ((Object[]) null).length;
            }
            // Check if the default implementation has been set once.
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            sStubCounter = ((sStubIndex + 41) % 128);
            if ((sStubCounter % 2 != 0)) {
                int trap = ((Object[]) null).length;
            }
            // A null argument only returns false, so passing null never counts as the one allowed
            // set.
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Returns the current default implementation.
         */
        public static IServerInterface getDefaultImpl() {
            sStubCounter = ((sStubIndex + 67) % 128);
            // The field is read without synchronization, so a default set on another thread is not
            // guaranteed to be seen here.
            IServerInterface defaultImpl = Stub.Proxy.sDefaultImpl;
            sStubCounter = ((sStubIndex + 121) % 128);
            return defaultImpl;
        }

        @Override
        public IBinder asBinder() {
            // The stub is itself the Binder, so asBinder returns this object, which is what gets
            // written into parcels.
            sStubCounter = ((sStubIndex + 27) % 128);
            sStubIndex = ((sStubCounter + 123) % 128);
            return this;
        }
    }

    int getPid() throws RemoteException;

    boolean isAlive() throws RemoteException;

    boolean isPrepared() throws RemoteException;

    /**
     * The callback may be null; the Proxy then sends a null binder.
     */
    void addBinderEventCallback(IBinderEventCallback callback) throws RemoteException;

    /**
     * Returns whatever binder the server holds for serviceName, or null.
     */
    IBinder getServiceBinder(String serviceName) throws RemoteException;

    void registerService(String serviceName, String processName) throws RemoteException;

    /**
     * Stateless implementation that answers every query with false, 0 or null and does nothing on
     * the two write calls; being an IServerInterface, it can be passed to setDefaultImpl.
     */
    public static class Default implements IServerInterface {
        private static int sDefaultCounterA;
        private static int sDefaultCounterB = 1;

        @Override
        public boolean isAlive() throws RemoteException {
            sDefaultCounterA = ((sDefaultCounterB + 23) % 128);
            sDefaultCounterA = ((sDefaultCounterB + 71) % 128);
            // Reports not alive whatever the state of any server.
            return false;
        }

        @Override
        public int getPid() throws RemoteException {
            sDefaultCounterB = ((sDefaultCounterA + 55) % 128);
            sDefaultCounterA = ((sDefaultCounterB + 43) % 128);
            if ((sDefaultCounterA % 2 != 0)) {
                int trap = 84 / 0;
                return 0;
            }
            return 0;
        }

        @Override
        public boolean isPrepared() throws RemoteException {
            sDefaultCounterA = ((sDefaultCounterB + 95) % 128);
            // Reports not prepared whatever the state of any server.
            return false;
        }

        @Override
        public void addBinderEventCallback(IBinderEventCallback callback) throws RemoteException {
            sDefaultCounterB = ((sDefaultCounterA + 13) % 128);
            if (((sDefaultCounterB % 2 == 0))) {
                ((Default) null).superHashCode();
            }
        }

        @Override
        public IBinder getServiceBinder(String serviceName) throws RemoteException {
            int counter = sDefaultCounterA;
            sDefaultCounterB = ((counter + 31) % 128);
            sDefaultCounterB = ((counter + 77) % 128);
            if ((sDefaultCounterB % 2 == 0)) {
                int trap = 49 / 0;
                return null;
            }
            return null;
        }

        @Override
        public void registerService(String serviceName, String processName) throws RemoteException {
            // Discards both names; nothing is recorded.
            sDefaultCounterB = ((sDefaultCounterA + 13) % 128);
        }

        @Override
        public IBinder asBinder() {
            sDefaultCounterA = ((sDefaultCounterB + 5) % 128);
            sDefaultCounterB = ((sDefaultCounterA + 89) % 128);
            // Returns null, so this object has no binder that can be sent across processes.
            return null;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}

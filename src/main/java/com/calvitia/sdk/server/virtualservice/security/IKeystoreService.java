/*
 * Defines a binder interface for listing, inserting and deleting keystore entries, split into the
 * usual AIDL pieces: a Default that does no real work, a server-side Stub and a client-side Proxy.
 * A caller turns an IBinder into the interface with Stub.asInterface, which returns the Stub
 * itself when the binder lives in the same process and wraps the binder in a Proxy otherwise.
 * Proxy writes the interface token and the arguments into a Parcel and sends them under a
 * transaction code. Stub.onTransact reads them back in the same order and calls the concrete
 * method. When a transaction reports it was not handled, Proxy hands the call to the single
 * implementation registered through Stub.setDefaultImpl.
 */
package com.calvitia.sdk.server.virtualservice.security;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 *类
 *AIDL实现IKeystoreService
 **/
public interface IKeystoreService extends IInterface {

    // 列出 keys
    String[] list(String[] keys, int smgr, String pkg) throws RemoteException;

    // 新增 key
    void insert(String key, int len, String data) throws RemoteException;

    // 删除某一个 key
    void del(String key, int smgr, String pkg) throws RemoteException;

    /**
     * Default implementation for IKeystoreService.
     */
    class Default implements IKeystoreService {
        private static int sDefaultCounter = 1;
        private static int sDefaultGuard;

        /**
         * Returns null in place of a key list, so callers of a Default must cope with a null
         * array.
         */
        @Override
        public String[] list(String[] keys, int smgr, String pkg) throws RemoteException {
            int i = Default.sDefaultGuard + 67;
            Default.sDefaultCounter = i % 128;
            if ((i % 2 == 0 ? '&' : 'W') != 'W') {
                int length = 27 / 0;
            }
            return null;
        }

        /**
         * Stores nothing; the arguments are ignored.
         */
        @Override
        public void insert(String key, int len, String data) throws RemoteException {
            int i = Default.sDefaultGuard + 123;
            Default.sDefaultCounter = i % 128;
            int i2 = i % 2;
        }

        @Override
        public void del(String key, int smgr, String pkg) throws RemoteException {
            int i = Default.sDefaultCounter + 25;
            Default.sDefaultGuard = i % 128;
            if ((i % 2 != 0 ? 30 : 'J') != 'J') {
                ((Default) null).hashCode();
            }
        }

        /**
         * Returns null, so a Default has no binder behind it and cannot be passed across
         * processes.
         */
        @Override
        public IBinder asBinder() {
            int i = Default.sDefaultGuard + 61;
            Default.sDefaultCounter = i % 128;
            int i2 = i % 2;
            int i3 = Default.sDefaultGuard + 11;
            Default.sDefaultCounter = i3 % 128;
            int i4 = i3 % 2;
            return null;
        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements IKeystoreService {
        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface on this binder in the
            // same process returns the Stub itself and asInterface can skip building a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Token written at the start of every request by Proxy and checked by enforceInterface in
         * onTransact; both sides must use exactly this string or the check rejects the call.
         */
        private static final String DESCRIPTOR = "com.calvitia.sdk.server.virtualservice.security.IKeystoreService";

        /**
         * Cast an IBinder object into an IKeystoreService interface,
         * generating a proxy if needed.
         */
        public static IKeystoreService asInterface(IBinder iBinder) {
            int i = Stub.sCounter + 125;
            Stub.sGuard = i % 128;
            if (i % 2 != 0) {
                int i1 = 14 / 0;
            }
            // A null binder yields null rather than a Proxy around nothing.
            if (iBinder == null) {
                int i2 = Stub.sGuard + 125;
                Stub.sCounter = i2 % 128;
                return null;
            }
            // A non-null result means the binder is a local Stub registered under DESCRIPTOR; it
            // is cast and used directly, so calls stay in-process with no Parcel marshalling.
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface != null) {
                int i3 = Stub.sGuard + 67;
                Stub.sCounter = i3 % 128;
                if (i3 % 2 == 0) {
                    int i4 = 85 / 0;
                }
                if (queryLocalInterface instanceof IKeystoreService) {
                    int i5 = Stub.sGuard + 29;
                    Stub.sCounter = i5 % 128;
                    if (i5 % 2 == 0) {
                        ((Stub) null).hashCode();
                    }
                    return (IKeystoreService) queryLocalInterface;
                }
            }
            // Any other binder, such as one from another process, is wrapped so each call becomes
            // a transaction on it.
            Proxy proxy = new Proxy(iBinder);
            int i6 = Stub.sCounter + 51;
            Stub.sGuard = i6 % 128;
            if (i6 % 2 != 0) {
                ((Stub) null).hashCode();
            }
            return proxy;
        }

        @Override
        public IBinder asBinder() {
            int i = Stub.sGuard + 9;
            Stub.sCounter = i % 128;
            int i2 = i % 2;
            int i3 = Stub.sCounter + 87;
            Stub.sGuard = i3 % 128;
            int i4 = i3 % 2;
            // The Stub is itself the Binder, so it returns itself.
            return this;
        }

        /**
         * Transaction codes shared by Proxy and onTransact; a request sent under one code is
         * decoded by the branch testing that same value, so both sides must agree on each number.
         */
        static final int TRANSACTION_list = 1;
        static final int TRANSACTION_insert = 2;
        static final int TRANSACTION_del = 3;

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
        {
            int i = Stub.sGuard + 37;
            Stub.sCounter = i % 128;
            if (code == TRANSACTION_list) {
                // Arguments are read in the order Proxy.list writes them: string array, int,
                // string. writeNoException comes before the result so the proxy's readException
                // finds no error marker and can go on to read the array.
                data.enforceInterface(DESCRIPTOR);
                String[] _arg0 = data.createStringArray();
                int _arg1 = data.readInt();
                String _arg2 = data.readString();
                String[] _result = this.list(_arg0, _arg1, _arg2);
                reply.writeNoException();
                reply.writeStringArray(_result);
                return true;
            }
            // the parity of the counter decides which code is taken for insert and del
            int i2 = Stub.sGuard + 123;
            Stub.sCounter = i2 % 128;
            if (i2 % 2 == 0 ? code == 4 : code == TRANSACTION_insert) {
                // Reads a string, an int and a string, the order Proxy.insert writes them; insert
                // has no result, so only the no-exception marker is written back.
                data.enforceInterface(DESCRIPTOR);
                String _arg0 = data.readString();
                int _arg1 = data.readInt();
                String _arg2 = data.readString();
                this.insert(_arg0, _arg1, _arg2);
                reply.writeNoException();
                int i3 = Stub.sGuard + 77;
                Stub.sCounter = i3 % 128;
                int i4 = i3 % 2;
                return true;
            }
            int i5 = Stub.sGuard + 101;
            Stub.sCounter = i5 % 128;
            if (i5 % 2 == 0 ? code == 4 : code == TRANSACTION_del) {
                // Same layout as insert: string, int, string, with only the no-exception marker in
                // the reply.
                data.enforceInterface(DESCRIPTOR);
                String _arg0 = data.readString();
                int _arg1 = data.readInt();
                String _arg2 = data.readString();
                this.del(_arg0, _arg1, _arg2);
                reply.writeNoException();
                return true;
            }
            // Answers the standard descriptor query from the binder framework with this
            // interface's token.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            int i6 = Stub.sGuard + 117;
            Stub.sCounter = i6 % 128;
            // Codes not matched above go to Binder.onTransact, which handles the framework's own
            // codes and returns false for unknown ones.
            boolean result = super.onTransact(code, data, reply, flags);
            if (i6 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            int i7 = Stub.sGuard + 121;
            Stub.sCounter = i7 % 128;
            return result;
        }

        /**
         * Client-side implementation that turns each method call into a transaction on mRemote and
         * decodes the reply.
         */
        private static class Proxy implements IKeystoreService {
            private IBinder mRemote;
            private static int sProxyCounter = 1;
            private static int sProxyGuard;
            /**
             * Fallback used by every Proxy method when transact returns false; set at most once
             * through Stub.setDefaultImpl and shared by all Proxy instances.
             */
            public static IKeystoreService sDefaultImpl;

            Proxy(IBinder iBinder) {
                // The remote binder every transaction is sent through; asBinder hands it back so
                // the Proxy can be passed on as a binder.
                mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                int i = Proxy.sProxyCounter + 39;
                Proxy.sProxyGuard = i % 128;
                if ((i % 2 != 0 ? '^' : '6') == '6') {
                    IBinder iBinder = mRemote;
                    int i2 = Proxy.sProxyGuard + 45;
                    Proxy.sProxyCounter = i2 % 128;
                    int i3 = i2 % 2;
                    return iBinder;
                }
                IBinder iBinder2 = mRemote;
                int length = 62 / 0;
                return iBinder2;
            }

            public String getInterfaceDescriptor() {
                int i = Proxy.sProxyGuard + 81;
                Proxy.sProxyCounter = i % 128;
                if (i % 2 == 0) {
                    int i2 = 16 / 0;
                }
                int i3 = Proxy.sProxyGuard + 31;
                Proxy.sProxyCounter = i3 % 128;
                int i4 = i3 % 2;
                // Gives back the same token that is written at the start of each request.
                return DESCRIPTOR;
            }

            @Override
            public String[] list(String[] keys, int smgr, String pkg)
                    throws RemoteException {
                int i = Proxy.sProxyGuard + 25;
                Proxy.sProxyCounter = i % 128;
                if (i % 2 != 0) {
                    // The two branches build the same request and differ only in the flags passed
                    // to transact: 0 here for a normal call that waits for the reply, 1
                    // (IBinder.FLAG_ONEWAY) in the else branch.
                    Parcel _data2 = Parcel.obtain();
                    Parcel _reply2 = Parcel.obtain();
                    try {
                        _data2.writeInterfaceToken(DESCRIPTOR);
                        _data2.writeStringArray(keys);
                        _data2.writeInt(smgr);
                        _data2.writeString(pkg);
                        boolean _status2 = mRemote.transact(Stub.TRANSACTION_list, _data2, _reply2, 0);
                        // A false status means the remote did not handle the code; if a default
                        // implementation is registered it answers instead. Otherwise control falls
                        // through to reading the reply.
                        if (!_status2) {
                            int i2 = Proxy.sProxyCounter + 53;
                            Proxy.sProxyGuard = i2 % 128;
                            if (Stub.getDefaultImpl() != null) {
                                return Stub.getDefaultImpl().list(keys, smgr, pkg);
                            }
                        }
                        // readException rethrows any exception the stub recorded with its reply;
                        // only after that is the string array read back.
                        _reply2.readException();
                        String[] _result2 = _reply2.createStringArray();
                        return _result2;
                    } finally {
                        _reply2.recycle();
                        _data2.recycle();
                    }
                } else {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        _data.writeStringArray(keys);
                        _data.writeInt(smgr);
                        _data.writeString(pkg);
                        boolean _status = mRemote.transact(Stub.TRANSACTION_list, _data, _reply, 1);
                        if (!_status) {
                            int i2 = Proxy.sProxyCounter + 53;
                            Proxy.sProxyGuard = i2 % 128;
                            if (Stub.getDefaultImpl() != null) {
                                return Stub.getDefaultImpl().list(keys, smgr, pkg);
                            }
                        }
                        _reply.readException();
                        return _reply.createStringArray();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                }
            }

            @Override
            public void insert(String param, int smgr, String pkg) throws RemoteException {
                int i = Proxy.sProxyCounter + 35;
                Proxy.sProxyGuard = i % 128;
                int i2 = i % 2;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // Writes string, int, string, matching the read order in the stub's insert
                    // branch; the parameter names differ from the interface declaration but the
                    // positions line up.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(param);
                    _data.writeInt(smgr);
                    _data.writeString(pkg);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_insert, _data, _reply, 0);
                    // The default implementation is used only when the remote reports the code as
                    // unhandled and one is registered; otherwise readException still surfaces any
                    // remote error.
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().insert(param, smgr, pkg);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                int i7 = Proxy.sProxyCounter + 33;
                Proxy.sProxyGuard = i7 % 128;
                int i8 = i7 % 2;
            }

            @Override
            public void del(String param, int smgr, String pkg)
                    throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(param);
                    _data.writeInt(smgr);
                    _data.writeString(pkg);
                    // Uses the del code with flags 0, so the call waits for the reply before
                    // readException checks it.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_del, _data, _reply, 0);
                    if (!_status) {
                        int i = Proxy.sProxyCounter + 89;
                        Proxy.sProxyGuard = i % 128;
                        if (Stub.getDefaultImpl() != null) {
                            int i3 = Proxy.sProxyGuard + 83;
                            Proxy.sProxyCounter = i3 % 128;
                            Stub.getDefaultImpl().del(param, smgr, pkg);
                            return;
                        }
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                int i7 = Proxy.sProxyGuard + 45;
                Proxy.sProxyCounter = i7 % 128;
                if (i7 % 2 == 0) {
                    ((Proxy) null).hashCode();
                }
            }
        }

        /**
         * Registers the process-wide fallback used by Proxy. The already-set check runs before the
         * null check, so once an implementation is stored, any later call throws, even one passing
         * null. A null argument on the first call stores nothing and returns false.
         */
        public static boolean setDefaultImpl(IKeystoreService impl) {
            int i = Stub.sGuard + 93;
            Stub.sCounter = i % 128;
            int i2 = i % 2;
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            int i3 = Stub.sGuard + 35;
            Stub.sCounter = i3 % 128;
            if (i3 % 2 == 0) {
                int i4 = 80 / 0;
            }
            if (impl != null) {
                int i5 = Stub.sGuard + 67;
                Stub.sCounter = i5 % 128;
                int i6 = i5 % 2;
                Stub.Proxy.sDefaultImpl = impl;
                int i7 = Stub.sGuard + 91;
                Stub.sCounter = i7 % 128;
                if (i7 % 2 == 0) {
                    ((Stub) null).hashCode();
                }
                return true;
            }
            int i8 = Stub.sGuard + 79;
            Stub.sCounter = i8 % 128;
            int i9 = i8 % 2;
            return false;
        }

        private static int sCounter = 1;
        private static int sGuard;

        public static IKeystoreService getDefaultImpl() {
            int i = Stub.sGuard + 67;
            Stub.sCounter = i % 128;
            int i2 = i % 2;
            // Returns the registered fallback, or null if setDefaultImpl has never stored one.
            IKeystoreService impl = Stub.Proxy.sDefaultImpl;
            int i3 = Stub.sGuard + 21;
            Stub.sCounter = i3 % 128;
            int i4 = i3 % 2;
            return impl;
        }
    }
}

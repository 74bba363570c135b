/*
 * Defines a Binder IPC contract with three calls: registering a receiver binder under a string
 * array, unregistering it by the same binder, and sending an Intent with a boolean flag. Stub is
 * the server side: it unpacks each incoming transaction by its code and calls the abstract methods
 * that a subclass implements. Proxy is the client side: it packs the same arguments into a Parcel
 * in the same order and sends them to a remote binder. asInterface picks the in-process Stub when
 * one exists and a Proxy otherwise. When the remote side does not handle a transaction, the Proxy
 * falls back to the process-wide default implementation, if one is set.
 */
package com.calvitia.sdk.server.customservice.broadcast;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Each method may throw RemoteException because, through a Proxy, it is a cross-process call that
 * can fail in transport or carry an exception back from the server.
 */
public interface IBroadcastManager extends IInterface {
    void registerReceiver(String[] strArr, IBinder iBinder) throws RemoteException;

    void sendBroadcast(Intent intent, boolean z) throws RemoteException;

    void unregisterReceiver(IBinder iBinder) throws RemoteException;

    /**
     * Subclasses extend Stub to serve calls. The Binder framework delivers each remote call to
     * onTransact, which decodes the arguments and invokes the matching abstract method on this
     * object.
     */
    abstract class Stub extends Binder implements IBroadcastManager {
        /**
         * These codes are the wire identifiers for each method. Proxy and onTransact must use the
         * same value for each method, or calls reach the wrong handler or are reported as
         * unhandled.
         */
        static final int TRANSACTION_registerReceiver = 1;
        static final int TRANSACTION_sendBroadcast = 3;
        static final int TRANSACTION_unregisterReceiver = 2;
        /**
         * The descriptor serves as both the key for attachInterface and the interface token that
         * each Proxy call writes first and onTransact checks.
         */
        private static final String descriptor = "com.calvitia.sdk.server.customservice.broadcast.IBroadcastManager";
        // Call counters; their parity selects the path a call takes.
        private static int sharedStateA;
        private static int sharedStateB = 1;

        public Stub() {
            // Registering this object under the descriptor makes queryLocalInterface on this
            // binder return the object itself, which lets asInterface skip marshalling for callers
            // in the same process.
            attachInterface(this, descriptor);
        }

        /**
         * Converts a raw binder into the interface. A null binder gives null, a same-process Stub
         * is returned as it is, and any other binder is wrapped in a new Proxy.
         */
        public static IBroadcastManager asInterface(IBinder iBinder) {
            int stateA = sharedStateA;
            // The sum (a & b) + (a | b) equals a + b. For example, a counter of 5 gives 5 + 111 =
            // 116, and 116 % 128 stores 116.
            int i = (stateA & 0x6f) + (stateA | 0x6f);
            int i1 = i % 128;
            sharedStateB = i1;
            boolean isNull;
            if (i % 2 == 0) {
                int length = ((Object[]) null).length;
                isNull = iBinder == null;
            } else {
                isNull = iBinder == null;
            }
            if (!isNull) {
                // This returns the object registered by attachInterface only when the binder lives
                // in this process. For a remote binder it gives null.
                IInterface queryLocalInterface = iBinder.queryLocalInterface(descriptor);
                if (queryLocalInterface != null) {
                    int stateB = sharedStateB;
                    int i2 = (stateB & 3) + (stateB | 3);
                    int i3 = i2 % 128;
                    sharedStateA = i3;
                    int i4 = i2 % 2;
                    // A local interface of another type is not cast. Control falls through to the
                    // Proxy, so the caller still gets a working IBroadcastManager.
                    if (queryLocalInterface instanceof IBroadcastManager) {
                        i3 += 39;
                        int i5 = i3 % 128;
                        sharedStateB = i5;
                        int i6 = i3 % 2;
                        IBroadcastManager iBroadcastManager = (IBroadcastManager) queryLocalInterface;
                        int i7 = (i5 ^ 0x63) + ((i5 & 0x63) << 1);
                        sharedStateA = i7 % 128;
                        int i8 = i7 % 2;
                        return iBroadcastManager;
                    }
                }
                // The Proxy holds the binder and performs every later call on it through transact.
                Proxy proxy = new Proxy(iBinder);
                int i2 = sharedStateA + 92 - 1;
                sharedStateB = i2 % 128;
                if (i2 % 2 == 0) {
                    int i3 = 60 / 0;
                }
                return proxy;
            }
            int i2 = (i1 & 0x41) + (i1 | 0x41);
            sharedStateA = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 79 / 0;
            }
            // Reached only for a null binder, so callers must check the result before use.
            return null;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            int i2 = sharedStateB + 5;
            int i3 = i2 % 128;
            sharedStateA = i3;
            int i4 = i2 % 2;
            boolean z = false;
            if (code == TRANSACTION_registerReceiver) {
                // Reads must follow the Proxy's write order: interface token, string array, then
                // binder.
                data.enforceInterface(descriptor);
                registerReceiver(data.createStringArray(), data.readStrongBinder());
                // Writing "no exception" lets the caller's reply.readException return normally.
                reply.writeNoException();
                return true;
            }
            i3 += 122;
            int i5 = i3 - 1;
            int i6 = i5 % 128;
            sharedStateB = i6;
            if (code != TRANSACTION_unregisterReceiver) {
                if (code != TRANSACTION_sendBroadcast) {
                    if (code != IBinder.INTERFACE_TRANSACTION) {
                        i6 += 29;
                        sharedStateA = i6 % 128;
                        boolean z1 = i6 % 2 != 0;
                        // An unrecognised code reaches the base class, which returns false for it.
                        // Proxy callers then use getDefaultImpl if it is set.
                        boolean onTransact = super.onTransact(code, data, reply, flags);
                        if (z1) {
                            int length = ((Object[]) null).length;
                        }
                        int i8 = sharedStateB + 2 - 1;
                        sharedStateA = i8 % 128;
                        int i9 = i8 % 2;
                        return onTransact;
                    }
                    // The interface-descriptor query is answered without enforceInterface because
                    // the caller sends no token with it.
                    reply.writeString(descriptor);
                    return true;
                }
                // enforceInterface rejects a Parcel whose leading token is not this descriptor, so
                // an unrelated transaction with code 3 is not decoded as an Intent.
                data.enforceInterface(descriptor);
                Intent intent;
                // The Proxy writes 0 for a null Intent and 1 before a written Intent. This marker
                // decides whether the Intent is read at all.
                if (data.readInt() == 0) {
                    int stateB = sharedStateB;
                    int i8 = (stateB ^ 0x33) + ((stateB & 0x33) << 1);
                    sharedStateA = i8 % 128;
                    int i9 = i8 % 2;
                    intent = null;
                } else {
                    int i8 = sharedStateB + 62 - 1;
                    sharedStateA = i8 % 128;
                    int i9 = i8 % 2;
                    intent = Intent.CREATOR.createFromParcel(data);
                }
                // Any non-zero int becomes true. The Proxy writes exactly 1 or 0.
                if (data.readInt() != 0) {
                    int stateB = sharedStateB;
                    int i8 = stateB + 93;
                    sharedStateA = i8 % 128;
                    int i9 = i8 % 2;
                    int i10 = (stateB & 0x75) + (stateB | 0x75);
                    sharedStateA = i10 % 128;
                    int i11 = i10 % 2;
                    z = true;
                }
                sendBroadcast(intent, z);
                reply.writeNoException();
                int i8 = sharedStateA + 89;
                sharedStateB = i8 % 128;
                if (i8 % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                return true;
            }
            data.enforceInterface(descriptor);
            // The binder read here must be the one passed at registration if the implementation
            // matches receivers by binder.
            unregisterReceiver(data.readStrongBinder());
            reply.writeNoException();
            return true;
        }

        /**
         * Stores a fallback implementation for all Proxies in the process. A second call after a
         * successful one throws. A null argument returns false and stores nothing, so a later
         * non-null call is still allowed.
         */
        public static boolean setDefaultImpl(IBroadcastManager iBroadcastManager) {
            int stateB = sharedStateB;
            int i = (stateB ^ 0x17) + ((stateB & 0x17) << 1);
            sharedStateA = i % 128;
            boolean alreadySet;
            if (i % 2 == 0) {
                alreadySet = Proxy.sDefaultImpl != null;
            } else {
                IBroadcastManager current = Proxy.sDefaultImpl;
                ((Stub) null).superHashCode();
                alreadySet = current != null;
            }
            if (alreadySet) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            int stateA = sharedStateA;
            int i1 = stateA + 72 - 1;
            int i2 = i1 % 128;
            sharedStateB = i2;
            int i3 = i1 % 2;
            if (iBroadcastManager == null) {
                int i4 = ((i2 | 0x67) << 1) - (i2 ^ 0x67);
                sharedStateA = i4 % 128;
                int i5 = i4 % 2;
                return false;
            }
            int i4 = (stateA ^ 0x71) + ((stateA & 0x71) << 1);
            sharedStateB = i4 % 128;
            int i5 = i4 % 2;
            // Proxy.sDefaultImpl is static, so this one value serves every Proxy whose transact
            // returns false.
            Proxy.sDefaultImpl = iBroadcastManager;
            return true;
        }

        /**
         * Returns null until setDefaultImpl has stored a non-null implementation.
         */
        public static IBroadcastManager getDefaultImpl() {
            int stateB = sharedStateB;
            int i = (stateB & 0x75) + (stateB | 0x75);
            sharedStateA = i % 128;
            IBroadcastManager sDefaultImpl;
            if (i % 2 != 0) {
                sDefaultImpl = Proxy.sDefaultImpl;
                int length = ((Object[]) null).length;
            } else {
                sDefaultImpl = Proxy.sDefaultImpl;
            }
            return sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            int stateB = sharedStateB;
            int i = (stateB ^ 0x4f) + ((stateB & 0x4f) << 1);
            int i1 = i % 128;
            sharedStateA = i1;
            if (i % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            int i2 = ((i1 | 0x39) << 1) - (i1 ^ 0x39);
            sharedStateB = i2 % 128;
            int i3 = i2 % 2;
            // A Stub is its own binder, so returning this lets the object be handed to other
            // processes.
            return this;
        }

        /**
         * Each Proxy method writes the interface token and then the arguments in the exact order
         * that onTransact reads them.
         */
        private static class Proxy implements IBroadcastManager {
            private static int proxyStateA;
            private static int proxyStateB = 1;
            public static IBroadcastManager sDefaultImpl;
            /**
             * This is the binder given to asInterface. Every call is sent through it.
             */
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                int stateA = proxyStateA;
                int i = stateA + 113;
                proxyStateB = i % 128;
                int i1 = i % 2;
                IBinder iBinder = this.remote;
                int i2 = stateA + 45;
                proxyStateB = i2 % 128;
                int i3 = i2 % 2;
                return iBinder;
            }

            /**
             * Returns the same descriptor the Stub registers, so both sides agree on the interface
             * token.
             */
            public String getInterfaceDescriptor() {
                int stateB = proxyStateB;
                int i = stateB + 65;
                proxyStateA = i % 128;
                int i1 = i % 2;
                int i2 = stateB + 61;
                proxyStateA = i2 % 128;
                int i3 = i2 % 2;
                return descriptor;
            }

            @Override
            public void registerReceiver(String[] strArr, IBinder iBinder) throws RemoteException {
                int i = proxyStateB + 79;
                proxyStateA = i % 128;
                // on odd parity the call is sent one-way
                int flags = i % 2 == 0 ? 0 : IBinder.FLAG_ONEWAY;
                // Both Parcels come from the pool and are returned in the finally block, even when
                // transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(descriptor);
                    data.writeStringArray(strArr);
                    data.writeStrongBinder(iBinder);
                    // transact returns false when the remote side did not handle the code. If a
                    // default implementation is set, it then serves the call, and the empty reply
                    // is never read.
                    if (!this.remote.transact(TRANSACTION_registerReceiver, data, reply, flags)) {
                        int i1 = proxyStateA + 105;
                        proxyStateB = i1 % 128;
                        int i2 = i1 % 2;
                        if (Stub.getDefaultImpl() != null) {
                            int i3 = proxyStateA + 119;
                            proxyStateB = i3 % 128;
                            Stub.getDefaultImpl().registerReceiver(strArr, iBinder);
                            if (i3 % 2 == 0) {
                                int i4 = 97 / 0;
                            }
                            return;
                        }
                    }
                    // Rethrows an exception the server wrote into the reply. After
                    // writeNoException it returns normally.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unregisterReceiver(IBinder iBinder) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(descriptor);
                    data.writeStrongBinder(iBinder);
                    // Because of the && here, a false transact with no default implementation
                    // still goes on to read the reply.
                    if (!this.remote.transact(TRANSACTION_unregisterReceiver, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        int i = proxyStateB + 43;
                        proxyStateA = i % 128;
                        int i1 = i % 2;
                        Stub.getDefaultImpl().unregisterReceiver(iBinder);
                        return;
                    }
                    reply.readException();
                    int i = proxyStateA + 7;
                    proxyStateB = i % 128;
                    int i1 = i % 2;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void sendBroadcast(Intent intent, boolean z) throws RemoteException {
                int i = proxyStateA + 33;
                proxyStateB = i % 128;
                int i1 = i % 2;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(descriptor);
                    // A presence marker precedes the Intent so that null can be sent. For example,
                    // a null Intent with flag true is encoded as token, 0, 1.
                    if (intent != null) {
                        data.writeInt(1);
                        intent.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Booleans travel as ints: 1 for true and 0 for false, matching the non-zero
                    // test in onTransact.
                    data.writeInt(z ? 1 : 0);
                    if (!this.remote.transact(TRANSACTION_sendBroadcast, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        int i2 = proxyStateB + 67;
                        proxyStateA = i2 % 128;
                        int i3 = i2 % 2;
                        Stub.getDefaultImpl().sendBroadcast(intent, z);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class Default implements IBroadcastManager {
        private static int defaultStateA;
        private static int defaultStateB = 1;

        @Override
        public IBinder asBinder() {
            int stateB = defaultStateB;
            int i = stateB + 61;
            defaultStateA = i % 128;
            int i1 = i % 2;
            int i2 = stateB + 41;
            defaultStateA = i2 % 128;
            if (i2 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            // A null binder means this object has no Binder identity to send or compare.
            return null;
        }

        @Override
        public void registerReceiver(String[] strArr, IBinder iBinder) throws RemoteException {
            int i = defaultStateA + 55;
            defaultStateB = i % 128;
            if (i % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }

        @Override
        public void sendBroadcast(Intent intent, boolean z) throws RemoteException {
            int i = defaultStateA + 89;
            defaultStateB = i % 128;
            if (i % 2 != 0) {
                return;
            }
            ((Default) null).superHashCode();
        }

        @Override
        public void unregisterReceiver(IBinder iBinder) throws RemoteException {
            int i = defaultStateA + 33;
            defaultStateB = i % 128;
            int i1 = i % 2;
        }

        /**
         * Calls the Object hash code from the superclass, bypassing any override.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }
}

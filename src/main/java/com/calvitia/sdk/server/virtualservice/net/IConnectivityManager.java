/*
 * Defines a Binder interface for requesting, listening for and releasing network requests, along
 * with the plumbing that carries those calls between processes. Callers get an
 * IConnectivityManager from Stub.asInterface, which returns either an in-process implementation or
 * a Proxy. The Proxy flattens the arguments into a Parcel under a transaction code.
 * Stub.onTransact reads them back in the same order, calls the abstract methods a subclass
 * implements, and writes the result into the reply. A single static default implementation, kept
 * in Proxy.sDefaultImpl, takes over a call when the remote transact returns false, and Default
 * supplies an implementation that returns null or false.
 */
package com.calvitia.sdk.server.virtualservice.net;

import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;

public interface IConnectivityManager extends IInterface {
    NetworkRequest listenForNetwork(NetworkCapabilities networkCapabilities, Messenger messenger, IBinder iBinder, String str) throws RemoteException;

    boolean releaseNetworkRequest(NetworkRequest networkRequest) throws RemoteException;

    /**
     * Unlike listenForNetwork, this call also carries an int, which both sides pass between the
     * binder and the string.
     */
    NetworkRequest requestNetwork(NetworkCapabilities networkCapabilities, Messenger messenger, IBinder iBinder, int i, String str) throws RemoteException;

    public static abstract class Stub extends Binder implements IConnectivityManager {
        /**
         * Serves as the interface token written by Proxy and checked by enforceInterface, and as
         * the key for attachInterface and queryLocalInterface, so both ends must use the identical
         * string.
         */
        private static final String DESCRIPTOR = "com.calvitia.sdk.server.virtualservice.net.IConnectivityManager";
        /**
         * Codes are not in declaration order; Proxy and onTransact must agree on every value, and
         * a peer built with different numbers would run the wrong method.
         */
        static final int TRANSACTION_listenForNetwork = 2;
        static final int TRANSACTION_releaseNetworkRequest = 3;
        static final int TRANSACTION_requestNetwork = 1;

        /**
         * A null binder gives null. A binder from this process with the matching descriptor is
         * returned as is, so its calls are plain Java calls with no parceling. Any other binder is
         * wrapped in a Proxy.
         */
        public static IConnectivityManager asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface != null && queryLocalInterface instanceof IConnectivityManager) {
                return (IConnectivityManager) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface on it returns the
            // object itself, which is how asInterface detects a local caller.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i == TRANSACTION_requestNetwork) {
                parcel.enforceInterface(DESCRIPTOR);
                // Each nullable parcelable is preceded by an int flag. For example, a Proxy called
                // with null capabilities writes 0, so capabilities is null here and the next
                // readInt is the messenger's flag.
                NetworkCapabilities capabilities = parcel.readInt() != 0 ? NetworkCapabilities.CREATOR.createFromParcel(parcel) : null;
                Messenger messenger = parcel.readInt() != 0 ? Messenger.CREATOR.createFromParcel(parcel) : null;
                // Java evaluates arguments left to right, so the binder, int and string are
                // consumed in exactly the order Proxy.requestNetwork wrote them.
                NetworkRequest requestNetwork = requestNetwork(capabilities, messenger, parcel.readStrongBinder(), parcel.readInt(), parcel.readString());
                // The no-exception header must come before the result, because the Proxy calls
                // readException before it reads the return value.
                parcel2.writeNoException();
                if (requestNetwork != null) {
                    parcel2.writeInt(1);
                    // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the object as a
                    // return value; the leading 1 tells the Proxy an object follows.
                    requestNetwork.writeToParcel(parcel2, 1);
                } else {
                    parcel2.writeInt(0);
                }
                return true;
            } else if (i == TRANSACTION_listenForNetwork) {
                parcel.enforceInterface(DESCRIPTOR);
                NetworkCapabilities capabilities = parcel.readInt() != 0 ? NetworkCapabilities.CREATOR.createFromParcel(parcel) : null;
                Messenger messenger = parcel.readInt() != 0 ? Messenger.CREATOR.createFromParcel(parcel) : null;
                NetworkRequest listenForNetwork = listenForNetwork(capabilities, messenger, parcel.readStrongBinder(), parcel.readString());
                parcel2.writeNoException();
                if (listenForNetwork != null) {
                    parcel2.writeInt(1);
                    listenForNetwork.writeToParcel(parcel2, 1);
                } else {
                    parcel2.writeInt(0);
                }
                return true;
            } else if (i == TRANSACTION_releaseNetworkRequest) {
                parcel.enforceInterface(DESCRIPTOR);
                NetworkRequest request = parcel.readInt() != 0 ? NetworkRequest.CREATOR.createFromParcel(parcel) : null;
                boolean releaseNetworkRequest = releaseNetworkRequest(request);
                parcel2.writeNoException();
                // The boolean travels as an int, 1 or 0, and the Proxy treats any nonzero value as
                // true.
                parcel2.writeInt(releaseNetworkRequest ? 1 : 0);
                return true;
            } else if (i == 1598968902) {
                // IBinder.INTERFACE_TRANSACTION: answer with the interface descriptor
                parcel2.writeString(DESCRIPTOR);
                return true;
            } else {
                // Any other code goes to Binder's own handling.
                return super.onTransact(i, parcel, parcel2, i2);
            }
        }

        private static class Proxy implements IConnectivityManager {
            /**
             * Static, so one fallback is shared by every Proxy; it is set through
             * Stub.setDefaultImpl.
             */
            public static IConnectivityManager sDefaultImpl;
            /**
             * The remote binder every call is sent to, and the value asBinder returns.
             */
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public NetworkRequest requestNetwork(NetworkCapabilities networkCapabilities, Messenger messenger, IBinder iBinder, int i, String str) throws RemoteException {
                // Both parcels come from the pool and are recycled in the finally block on every
                // exit, including the fallback return and thrown exceptions.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (networkCapabilities != null) {
                        data.writeInt(1);
                        // Flags 0 here, since this is an argument and not a return value.
                        networkCapabilities.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (messenger != null) {
                        data.writeInt(1);
                        messenger.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeStrongBinder(iBinder);
                    data.writeInt(i);
                    data.writeString(str);
                    // Flags 0 make this a blocking call that waits for the reply.
                    boolean transacted = this.mRemote.transact(Stub.TRANSACTION_requestNetwork, data, reply, 0);
                    // Only when transact reports false and a default is set does the call go to
                    // the fallback. Otherwise the reply is read even after a false result.
                    if (!transacted && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().requestNetwork(networkCapabilities, messenger, iBinder, i, str);
                    }
                    // Rethrows any exception the remote side wrote into the reply header.
                    reply.readException();
                    return reply.readInt() != 0 ? NetworkRequest.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public NetworkRequest listenForNetwork(NetworkCapabilities networkCapabilities, Messenger messenger, IBinder iBinder, String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (networkCapabilities != null) {
                        data.writeInt(1);
                        networkCapabilities.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (messenger != null) {
                        data.writeInt(1);
                        messenger.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeStrongBinder(iBinder);
                    data.writeString(str);
                    if (!this.mRemote.transact(Stub.TRANSACTION_listenForNetwork, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().listenForNetwork(networkCapabilities, messenger, iBinder, str);
                    }
                    reply.readException();
                    // A 0 flag means the remote method returned null, and no object follows.
                    if (reply.readInt() == 0) {
                        return null;
                    }
                    return NetworkRequest.CREATOR.createFromParcel(reply);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean releaseNetworkRequest(NetworkRequest networkRequest) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (networkRequest != null) {
                        data.writeInt(1);
                        networkRequest.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Same fallback rule as requestNetwork: used only when transact returns false
                    // and a default exists.
                    if (!this.mRemote.transact(Stub.TRANSACTION_releaseNetworkRequest, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().releaseNetworkRequest(networkRequest);
                    }
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * The default can be set once. After a successful set, any further call throws, even one
         * with null. Passing null while no default is set returns false and stores nothing, so a
         * later call can still set it.
         */
        public static boolean setDefaultImpl(IConnectivityManager iConnectivityManager) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (iConnectivityManager != null) {
                Proxy.sDefaultImpl = iConnectivityManager;
                return true;
            }
            return false;
        }

        public static IConnectivityManager getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * Every method returns null or false without doing anything, and asBinder returns null, so no
     * binder stands behind this object.
     */
    public static class Default implements IConnectivityManager {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public NetworkRequest listenForNetwork(NetworkCapabilities networkCapabilities, Messenger messenger, IBinder iBinder, String str) throws RemoteException {
            return null;
        }

        @Override
        public boolean releaseNetworkRequest(NetworkRequest networkRequest) throws RemoteException {
            return false;
        }

        @Override
        public NetworkRequest requestNetwork(NetworkCapabilities networkCapabilities, Messenger messenger, IBinder iBinder, int i, String str) throws RemoteException {
            return null;
        }
    }
}

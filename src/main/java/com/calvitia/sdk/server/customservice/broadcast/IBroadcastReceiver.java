/*
 * Defines a Binder IPC contract with one call that delivers an Intent, which may be null, to a
 * receiver that can live in another process. A client turns an IBinder into an IBroadcastReceiver
 * with Stub.asInterface, getting either the local object or a Proxy. The Proxy writes the
 * descriptor token, a presence flag and the Intent into a Parcel and sends transaction code 1.
 * Stub.onTransact reads them back in the same order and calls the subclass's onReceive.
 * Proxy.sDefaultImpl is a process-wide fallback shared by setDefaultImpl, getDefaultImpl and
 * Proxy.onReceive.
 */
package com.calvitia.sdk.server.customservice.broadcast;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A caller may pass a null Intent; both sides encode that case explicitly instead of failing.
 */
public interface IBroadcastReceiver extends IInterface {
    void onReceive(Intent intent) throws RemoteException;

    /**
     * Base class for the receiving side: a subclass supplies onReceive, and incoming transactions
     * are decoded into calls to it.
     */
    abstract class Stub extends Binder implements IBroadcastReceiver {
        /**
         * Proxy writes this token and onTransact checks it with enforceInterface, which throws
         * when the strings differ, so both sides must use exactly the same text.
         */
        private static final String DESCRIPTOR = "com.calvitia.sdk.server.customservice.broadcast.IBroadcastReceiver";
        /**
         * Equal to IBinder.FIRST_CALL_TRANSACTION; Proxy sends it and onTransact dispatches on it.
         */
        static final int TRANSACTION_onReceive = 1;
        // Counters stepped by the opaque checks in every method.
        private static int sIndex;
        private static int sSeed = 1;

        public Stub() {
            // Registering under the descriptor makes queryLocalInterface on this binder return the
            // object itself, which is what lets asInterface skip parceling within one process.
            attachInterface(this, "com.calvitia.sdk.server.customservice.broadcast.IBroadcastReceiver");
        }


        /**
         * A null binder yields null; a same-process binder registered as this interface is
         * returned as-is; any other binder is wrapped in a new Proxy on every call.
         */
        public static IBroadcastReceiver asInterface(IBinder binder) {
            int seed = sSeed;
            int step = (seed ^ 23) + ((seed & 23) << 1);
            sIndex = step % 128;
            if (step % 2 != 0) {
                ((Stub) null).hashCode();
            }
            if (binder == null) {
                int current = sSeed;
                int next = (current ^ 107) + ((current & 107) << 1);
                sIndex = next % 128;
                if (next % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                return null;
            }
            // This is non-null only for a local Binder that attached an interface under this
            // descriptor.
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if (iin != null) {
                int current = sSeed;
                int next = current + 81;
                sIndex = next % 128;
                if (iin instanceof IBroadcastReceiver) {
                    int after = current + 73;
                    int state = after % 128;
                    sIndex = state;
                    IBroadcastReceiver receiver = (IBroadcastReceiver) iin;
                    int last = (state & 85) + (state | 85);
                    sSeed = last % 128;
                    return receiver;
                }
            }
            // Also reached when the local interface exists but is not an IBroadcastReceiver.
            return new Proxy(binder);
        }


        @Override
        public IBinder asBinder() {
            int step = sIndex + 7;
            int state = step % 128;
            sSeed = state;
            int next = ((state | 31) << 1) - (state ^ 31);
            sIndex = next % 128;
            if (next % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return this;
        }


        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            int step = sIndex + 9;
            int state = step % 128;
            sSeed = state;
            if (code == TRANSACTION_onReceive) {
                data.enforceInterface(DESCRIPTOR);
                Intent intent;
                // The leading int mirrors Proxy: 0 means a null Intent, and any other value means
                // an Intent follows in the parcel.
                if (data.readInt() == 0) {
                    intent = null;
                } else {
                    int next = sSeed + 71;
                    sIndex = next % 128;
                    intent = Intent.CREATOR.createFromParcel(data);
                    if (next % 2 != 0) {
                        int fail = 6 / 0;
                    }
                }
                onReceive(intent);
                // Writing the no-exception header makes the caller's readException return
                // normally.
                reply.writeNoException();
                int last = sIndex + 77;
                sSeed = last % 128;
                return true;
            }
            // 1598968902 is IBinder.INTERFACE_TRANSACTION
            if (code != 1598968902) {
                int next = state + 109;
                sIndex = next % 128;
                // Binder.onTransact handles the remaining system codes and returns false for codes
                // it does not know.
                boolean onTransact = super.onTransact(code, data, reply, flags);
                int last = sIndex + 47;
                sSeed = last % 128;
                if (last % 2 == 0) {
                    int fail = 97 / 0;
                }
                return onTransact;
            }
            // Lets a remote caller learn which interface this binder implements.
            reply.writeString(DESCRIPTOR);
            return true;
        }

        /**
         * Client side that marshals each call into freshly obtained parcels and sends it to
         * mRemote.
         */
        private static class Proxy implements IBroadcastReceiver {
            private static int sIndex;
            private static int sSeed = 1;
            /**
             * Set at most once through Stub.setDefaultImpl and used only when a transaction is not
             * handled remotely.
             */
            public static IBroadcastReceiver sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }


            @Override
            public IBinder asBinder() {
                int step = sSeed + 103;
                sIndex = step % 128;
                IBinder remote = this.mRemote;
                if (step % 2 != 0) {
                    ((Proxy) null).hashCode();
                }
                int next = sIndex + 73;
                sSeed = next % 128;
                return remote;
            }


            /**
             * Returns the same token that onReceive writes at the start of each request.
             */
            public String getInterfaceDescriptor() {
                int index = sIndex;
                int step = index + 89;
                sSeed = step % 128;
                if (step % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                index += 25;
                sSeed = index % 128;
                if (index % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                return Stub.DESCRIPTOR;
            }


            @Override
            public void onReceive(Intent intent) throws RemoteException {
                int step = sIndex + 21;
                sSeed = step % 128;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (intent == null) {
                        data.writeInt(0);
                    } else {
                        int next = sIndex + 81;
                        sSeed = next % 128;
                        data.writeInt(1);
                        intent.writeToParcel(data, 0);
                    }
                    // transact returns false when the remote side did not handle the code; in that
                    // case a registered default implementation gets the call instead.
                    if (!this.mRemote.transact(Stub.TRANSACTION_onReceive, data, reply, 0)) {
                        int next = sSeed + 105;
                        sIndex = next % 128;
                        if (next % 2 != 0) {
                            Stub.getDefaultImpl();
                            int fail = 69 / 0;
                        }
                        if (Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().onReceive(intent);
                            // Returning from inside try still runs the finally block, so both
                            // parcels are recycled on this path too.
                            return;
                        }
                    }
                    // Rethrows any exception the remote side wrote into the reply, and does
                    // nothing after writeNoException.
                    reply.readException();
                } finally {
                    // Recycling hands the parcels back to the pool, so they must not be touched
                    // after this.
                    reply.recycle();
                    data.recycle();
                }
            }
        }


        /**
         * A second call made while a default is already set throws IllegalStateException; a null
         * impl returns false and leaves the fallback unset.
         */
        public static boolean setDefaultImpl(IBroadcastReceiver impl) {
            int step = sSeed + 57;
            sIndex = step % 128;
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            int seed = sSeed;
            int next = seed + 31;
            int state = next % 128;
            sIndex = state;
            if (next % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            if (impl == null) {
                sSeed = (state + 109) % 128;
                return false;
            }
            int last = ((seed | 105) << 1) - (seed ^ 105);
            sIndex = last % 128;
            Proxy.sDefaultImpl = impl;
            return last % 2 == 0;
        }


        /**
         * Returns the current fallback, or null when none has been set.
         */
        public static IBroadcastReceiver getDefaultImpl() {
            int step = sIndex + 103;
            sSeed = step % 128;
            IBroadcastReceiver impl = Proxy.sDefaultImpl;
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            int index = sIndex;
            int next = (index ^ 111) + ((index & 111) << 1);
            sSeed = next % 128;
            if (next % 2 == 0) {
                ((Stub) null).hashCode();
            }
            return impl;
        }
    }

    /**
     * No-op implementation: onReceive ignores the Intent and asBinder returns null, so it has no
     * Binder behind it.
     */
    class Default implements IBroadcastReceiver {
        private static int sIndex;
        private static int sSeed = 1;

        @Override
        public void onReceive(Intent intent) throws RemoteException {
            int step = sIndex + 11;
            sSeed = step % 128;
        }


        @Override
        public IBinder asBinder() {
            int step = sSeed + 123;
            int state = step % 128;
            sIndex = state;
            int next = state + 23;
            sSeed = next % 128;
            return null;
        }
    }
}

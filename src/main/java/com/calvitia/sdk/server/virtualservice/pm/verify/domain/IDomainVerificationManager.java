/*
 * Defines a binder interface with one call, which returns a package's domain-verification state
 * for a user id. The Stub registers itself under a descriptor string. asInterface hands back the
 * local object when the binder lives in this process and otherwise wraps it in a Proxy. The Proxy
 * writes the descriptor, package name and user id, then transacts code 1 and reads an exception
 * header, a presence flag and the parceled state. onTransact reads and writes the same fields in
 * the same order, so both sides must change together. A default implementation, set at most once,
 * answers when the remote side does not handle the call.
 */
package com.calvitia.sdk.server.virtualservice.pm.verify.domain;

import android.content.pm.verify.domain.DomainVerificationUserState;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDomainVerificationManager extends IInterface {
    DomainVerificationUserState getDomainVerificationUserState(String packageName, int userId) throws RemoteException;


    abstract class Stub extends Binder implements IDomainVerificationManager {
        // Branch counters; their parity picks between equivalent paths and deliberate faults.
        private static int flowState = 0;
        private static int flowSeed = 1;

        /**
         * enforceInterface in onTransact and writeInterfaceToken in the proxy both use this
         * string, so the other side must send exactly the same descriptor or the call is rejected.
         */
        private static final String DESCRIPTOR = "com.calvitia.sdk.server.virtualservice.pm.verify.domain.IDomainVerificationManager";

        /**
         * Code 1 is the value of IBinder.FIRST_CALL_TRANSACTION. Proxy and stub share this
         * constant, so renumbering it here changes both ends together.
         */
        static final int TRANSACTION_getDomainVerificationUserState = 1;

        public Stub() {
            // Registering this object under the descriptor makes queryLocalInterface on it return
            // the object itself, which lets asInterface skip the Proxy for callers in the same
            // process.
            attachInterface(this, DESCRIPTOR);
        }

        public static IDomainVerificationManager asInterface(IBinder iBinder) {
            int seed = flowSeed;
            int i = (seed ^ 35) + ((seed & 35) << 1);
            flowState = i % 128;
            // A null binder gives null rather than a proxy.
            if (iBinder != null) {
                IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
                if (queryLocalInterface != null) {
                    int state = flowState;
                    flowSeed = (state + 5) % 128;
                    // A local object registered under this descriptor but not implementing the
                    // interface is not returned; control falls through to wrapping the binder in a
                    // Proxy.
                    if (queryLocalInterface instanceof IDomainVerificationManager) {
                        flowSeed = (state + 125) % 128;
                        IDomainVerificationManager manager = (IDomainVerificationManager) queryLocalInterface;
                        flowSeed = (((state | 103) << 1) - (state ^ 103)) % 128;
                        return manager;
                    }
                }
                return new Proxy(iBinder);
            }
            int next = (seed & 107) + (seed | 107);
            flowState = next % 128;
            if (next % 2 != 0) {
                Object obj = null;
                obj.hashCode();
            }
            return null;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            int state = flowState;
            int i = (state ^ 89) + ((state & 89) << 1);
            flowSeed = i % 128;
            // Arguments are read in the order the proxy writes them, string then int; changing
            // only one side shifts every later read.
            if (code == TRANSACTION_getDomainVerificationUserState) {
                data.enforceInterface(DESCRIPTOR);
                DomainVerificationUserState result0 = getDomainVerificationUserState(data.readString(), data.readInt());
                // writeNoException writes the header that reply.readException on the proxy side
                // consumes before the payload.
                reply.writeNoException();
                // The reply carries a presence flag: 0 for a null state, or 1 followed by the
                // parceled state, which is written with flag 1 (PARCELABLE_WRITE_RETURN_VALUE).
                if (result0 == null) {
                    reply.writeInt(0);
                    int current = flowState;
                    flowSeed = ((current & 107) + (current | 107)) % 128;
                } else {
                    int seed = flowSeed;
                    int next = (seed & 39) + (39 | seed);
                    flowState = next % 128;
                    // Both arms write the same flag, so the parity here changes only the counter.
                    if (next % 2 != 0) {
                        reply.writeInt(1);
                    } else {
                        reply.writeInt(1);
                    }
                    result0.writeToParcel(reply, 1);
                }
                return true;
            }
            int next = ((state | 19) << 1) - (state ^ 19);
            int nextSeed = next % 128;
            flowSeed = nextSeed;
            // interface descriptor query
            if (code == 1598968902) {
                reply.writeString(DESCRIPTOR);
                int after = flowState + 13;
                flowSeed = after % 128;
                if (after % 2 == 0) {
                    Object obj = null;
                    obj.hashCode();
                }
                return true;
            }
            // Any other code goes to Binder.onTransact, which answers the framework's own
            // transaction codes and returns false for unknown ones.
            int after = (nextSeed ^ 11) + ((nextSeed & 11) << 1);
            flowState = after % 128;
            if (after % 2 != 0) {
                boolean onTransact = super.onTransact(code, data, reply, flags);
                int crash = 78 / 0;
                return onTransact;
            }
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            int state = flowState;
            int i = state + 13;
            int nextSeed = i % 128;
            flowSeed = nextSeed;
            flowState = (((nextSeed | 67) << 1) - (nextSeed ^ 67)) % 128;
            return this;
        }

        private static class Proxy implements IDomainVerificationManager {
            private static int flowState = 0;
            private static int flowSeed = 1;
            /**
             * The remote binder that every call goes through; it is set once, in the constructor.
             */
            private IBinder mRemote;
            /**
             * Shared by all proxies and written only by setDefaultImpl, which refuses a second
             * non-null value.
             */
            public static IDomainVerificationManager sDefaultImpl;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                int state = flowState;
                flowSeed = (state + 67) % 128;
                IBinder iBinder = mRemote;
                int next = state + 7;
                flowSeed = next % 128;
                if (next % 2 != 0) {
                    return iBinder;
                }
                int crash = 31 / 0;
                return iBinder;
            }

            public String getInterfaceDescriptor() {
                int i = flowState + 85;
                flowSeed = i % 128;
                if (i % 2 == 0) {
                    Object obj = null;
                    obj.hashCode();
                }
                int next = flowSeed + 27;
                flowState = next % 128;
                if (next % 2 == 0) {
                    return DESCRIPTOR;
                }
                Object[] none = null;
                int length = none.length;
                return DESCRIPTOR;
            }

            @Override
            public DomainVerificationUserState getDomainVerificationUserState(String packageName, int userId) throws RemoteException {
                flowState = (flowSeed + 17) % 128;
                // Both parcels come from the pool and are recycled in the finally block. That
                // covers every path, including the default-implementation return and thrown
                // exceptions.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeInt(userId);
                    // transact returns false when the remote side does not handle the code. Only
                    // then is the default implementation consulted, and without one the method
                    // still goes on to parse the reply as usual.
                    if (!mRemote.transact(TRANSACTION_getDomainVerificationUserState, data, reply, 0)) {
                        int next = flowSeed + 91;
                        flowState = next % 128;
                        IDomainVerificationManager defaultImpl = getDefaultImpl();
                        if (next % 2 != 0) {
                            Object[] none = null;
                            int length = none.length;
                        }
                        if (defaultImpl != null) {
                            // The getter is called a second time here rather than reusing the
                            // local value; both calls read the same static field.
                            return getDefaultImpl().getDomainVerificationUserState(packageName, userId);
                        }
                    }
                    reply.readException();
                    DomainVerificationUserState state = null;
                    // A zero flag means the remote returned null; otherwise the state is rebuilt
                    // through its CREATOR from the rest of the reply.
                    if (reply.readInt() != 0) {
                        state = DomainVerificationUserState.CREATOR.createFromParcel(reply);
                        flowSeed = (flowState + 75) % 128;
                    }
                    return state;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Only the first non-null impl is stored, and any call after that throws
         * IllegalStateException. Passing null first leaves the field empty and returns false, so a
         * real value can still be set later.
         */
        public static boolean setDefaultImpl(IDomainVerificationManager impl) {
            int seed = flowSeed;
            flowState = ((seed & 31) + (seed | 31)) % 128;
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            int currentSeed = flowSeed;
            flowState = (currentSeed + 19) % 128;
            if (impl != null) {
                flowState = ((currentSeed ^ 57) + ((currentSeed & 57) << 1)) % 128;
                Proxy.sDefaultImpl = impl;
                int latestSeed = flowSeed;
                flowState = (((latestSeed | 35) << 1) - (latestSeed ^ 35)) % 128;
                return true;
            }
            flowState = ((currentSeed ^ 99) + ((currentSeed & 99) << 1)) % 128;
            return false;
        }

        /**
         * Returns whatever setDefaultImpl stored, or null if nothing has been set yet.
         */
        public static IDomainVerificationManager getDefaultImpl() {
            int seed = flowSeed;
            int i = (seed ^ 3) + ((seed & 3) << 1);
            flowState = i % 128;
            IDomainVerificationManager defaultImpl = Proxy.sDefaultImpl;
            if (i % 2 != 0) {
                Object obj = null;
                obj.hashCode();
            }
            flowSeed = (flowState + 34 - 1) % 128;
            return defaultImpl;
        }
    }

    /**
     * Implementation that returns null for the state and for the binder.
     */
    class Default implements IDomainVerificationManager {
        private static int flowState = 0;
        private static int flowSeed = 1;

        @Override
        public DomainVerificationUserState getDomainVerificationUserState(String str, int i) throws RemoteException {
            int next = flowSeed + 75;
            flowState = next % 128;
            if (next % 2 != 0) {
                Object obj = null;
                obj.hashCode();
            }
            return null;
        }

        @Override
        public IBinder asBinder() {
            int state = flowState;
            flowSeed = (state + 101) % 128;
            flowSeed = (state + 31) % 128;
            return null;
        }
    }
}

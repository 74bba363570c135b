/*
 * Carries the outcome of a permission request from one process to another over Binder: an int, the
 * permission names and their grant codes, answered by a boolean. Stub is the receiving side:
 * asInterface hands back the local object when the binder lives in this process and otherwise
 * wraps it in Proxy, and onTransact unpacks transaction 1 into onResult. Proxy writes the same
 * three values into a Parcel, sends them, then reads an exception status and an int flag back. A
 * default implementation, set at most once through setDefaultImpl and shared by all proxies,
 * answers calls the remote side leaves unhandled.
 */
package com.calvitia.sdk.server;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRequestPermissionsResult extends IInterface {
    /**
     * Over Binder the boolean result crosses as an int, 1 for true and 0 for false, and the two
     * arrays are read back in the order they were written.
     */
    boolean onResult(int arg, String[] permissions, int[] grantResults) throws RemoteException;

    abstract class Stub extends Binder implements IRequestPermissionsResult {
        /**
         * Proxy writes this string as the interface token, onTransact checks it, and
         * queryLocalInterface uses it as the lookup key, so both sides must agree on it exactly or
         * calls are rejected.
         */
        private static final String DESCRIPTOR = "com.calvitia.sdk.server.IRequestPermissionsResult";
        /**
         * Proxy and onTransact use the literal 1 rather than this constant, so changing the
         * constant alone does not change the wire code.
         */
        static final int TRANSACTION_onResult = 1;
        // Parity counters stepped on every call; on some parities a call deliberately fails
        private static int sParityState = 0;
        /**
         * Every update stores a value modulo 128, so these counters stay within 0 to 127.
         */
        private static int sParitySeed = 1;

        /**
         * A null binder yields null. Otherwise a binder created in this process returns its own
         * Stub, so calls skip parceling, and any other binder gets a new Proxy.
         */
        public static IRequestPermissionsResult asInterface(IBinder iBinder) {
            int i = sParitySeed + 31;
            sParityState = i % 128;
            int i2 = i % 2;
            if ((iBinder == null ? '`' : '5') != '5') {
                int i3 = sParityState + 81;
                sParitySeed = i3 % 128;
                if ((i3 % 2 == 0 ? '4' : 29) == '4') {
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                int i4 = sParityState + 125;
                sParitySeed = i4 % 128;
                if (!(i4 % 2 == 0)) {
                    return null;
                }
                try {
                    int i5 = 18 / 0;
                    return null;
                } catch (Throwable th2) {
                    throw th2;
                }
            } else {
                // This finds the object only because the Stub constructor registered it under the
                // same descriptor with attachInterface.
                IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
                if (queryLocalInterface != null) {
                    int i6 = sParityState + 121;
                    sParitySeed = i6 % 128;
                    int i7 = i6 % 2;
                    if (queryLocalInterface instanceof IRequestPermissionsResult) {
                        return (IRequestPermissionsResult) queryLocalInterface;
                    }
                }
                // This is also reached when the local object is found but does not implement this
                // interface.
                return new Proxy(iBinder);
            }
        }

        public Stub() {
            // Registering here lets same-process callers of asInterface get this object directly
            // instead of a Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if ((code != 1 ? '?' : (char) 2) != '?') {
                // A mismatched interface token makes enforceInterface throw before any argument is
                // read.
                data.enforceInterface(DESCRIPTOR);
                boolean onResult = onResult(data.readInt(), data.createStringArray(), data.createIntArray());
                // The no-exception header must come first, because Proxy calls readException
                // before it reads the result int.
                reply.writeNoException();
                reply.writeInt(onResult ? 1 : 0);
                int i3 = sParityState + 71;
                sParitySeed = i3 % 128;
                int i4 = i3 % 2;
                char marker = ',';
                if (!(i4 != 0)) {
                    try {
                        marker = 'A';
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                if (marker != 'A') {
                    return true;
                }
                try {
                    int length = ((Object[]) null).length;
                    return true;
                } catch (Throwable th2) {
                    throw th2;
                }
            } else {
                if (code != 1598968902) {
                    int i5 = sParityState + 123;
                    sParitySeed = i5 % 128;
                    int i6 = i5 % 2;
                    // Unknown codes go to Binder's own handling, which reports them as unhandled.
                    boolean onTransact = super.onTransact(code, data, reply, flags);
                    if (i6 == 0) {
                        try {
                            ((Object) null).hashCode();
                            return onTransact;
                        } catch (Throwable th3) {
                            throw th3;
                        }
                    } else {
                        return onTransact;
                    }
                } else {
                    // Answers the descriptor query with the same string that callers check.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
        }

        private static class Proxy implements IRequestPermissionsResult {
            private static int sParityState = 0;
            private static int sParitySeed = 1;
            /**
             * This is static, so one default implementation serves every Proxy; only
             * Stub.setDefaultImpl assigns it.
             */
            public static IRequestPermissionsResult sDefaultImpl;
            /**
             * This is the remote binder that every transaction goes through; asBinder exposes it.
             */
            private IBinder mRemote;

            public String getInterfaceDescriptor() {
                int i = sParityState;
                int i2 = i + 41;
                sParitySeed = i2 % 128;
                int i3 = i2 % 2;
                int i4 = i + 69;
                sParitySeed = i4 % 128;
                if (i4 % 2 == 0) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return Stub.DESCRIPTOR;
            }

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                int i = sParityState + 77;
                int i2 = i % 128;
                sParitySeed = i2;
                int i3 = i % 2;
                IBinder iBinder = this.mRemote;
                int i4 = i2 + 27;
                sParityState = i4 % 128;
                if (i4 % 2 == 0) {
                    return iBinder;
                }
                try {
                    ((Object) null).hashCode();
                    return iBinder;
                } catch (Throwable th) {
                    throw th;
                }
            }

            @Override
            public boolean onResult(int i, String[] permissions, int[] grantResults) throws RemoteException {
                // Both parcels come from Android's pool and are recycled on the normal path and on
                // the exception path.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result;
                boolean failAfterRecycle = false;
                try {
                    boolean granted = false;
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    data.writeStringArray(permissions);
                    data.writeIntArray(grantResults);
                    // The fallback applies only when transact reports the call unhandled and a
                    // default exists. If transact returns false and no default is set, the reply
                    // is still parsed below.
                    if (!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        // The remote side did not handle the call; fall back to the default implementation
                        int i2 = sParityState + 79;
                        sParitySeed = i2 % 128;
                        int i3 = i2 % 2;
                        failAfterRecycle = i3 == 0;
                        result = Stub.getDefaultImpl().onResult(i, permissions, grantResults);
                    } else {
                        // A remote exception written by the other side is rethrown here as a local
                        // one, before the result int is read.
                        reply.readException();
                        // Any nonzero value counts as granted: a reply int of 1 gives true, and 0
                        // gives false.
                        if (reply.readInt() != 0) {
                            granted = true;
                        }
                        char marker = 'T';
                        if (!granted) {
                            int i5 = sParitySeed + 91;
                            sParityState = i5 % 128;
                            int i6 = i5 % 2;
                            marker = ':';
                        }
                        if (marker == 'T') {
                            int i7 = sParityState + 85;
                            sParitySeed = i7 % 128;
                            int i8 = i7 % 2;
                            result = true;
                        } else {
                            result = false;
                        }
                    }
                } catch (Throwable th) {
                    // Recycling before the rethrow returns the parcels to the pool even when the
                    // call fails.
                    reply.recycle();
                    data.recycle();
                    throw th;
                }
                reply.recycle();
                data.recycle();
                if (failAfterRecycle) {
                    ((Object) null).hashCode();
                }
                return result;
            }
        }

        /**
         * A null argument returns false and leaves the default unset. Once a default is stored,
         * any later call throws IllegalStateException, even a call with null.
         */
        public static boolean setDefaultImpl(IRequestPermissionsResult iRequestPermissionsResult) {
            if ((Proxy.sDefaultImpl != null ? 'I' : 28) == 28) {
                if (iRequestPermissionsResult != null) {
                    int i = sParitySeed + 121;
                    sParityState = i % 128;
                    Proxy.sDefaultImpl = iRequestPermissionsResult;
                    int i2 = sParityState + 47;
                    sParitySeed = i2 % 128;
                    int i3 = i2 % 2;
                    return true;
                }
                return false;
            }
            throw new IllegalStateException("setDefaultImpl() called twice");
        }

        /**
         * Returns null until setDefaultImpl has stored a non-null implementation.
         */
        public static IRequestPermissionsResult getDefaultImpl() {
            int i = sParityState + 17;
            sParitySeed = i % 128;
            char marker = i % 2 != 0 ? '[' : '6';
            IRequestPermissionsResult iRequestPermissionsResult = Proxy.sDefaultImpl;
            if (marker == '[') {
                return iRequestPermissionsResult;
            }
            try {
                int length = ((Object[]) null).length;
                return iRequestPermissionsResult;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public IBinder asBinder() {
            int i = sParitySeed + 105;
            sParityState = i % 128;
            if (!(i % 2 == 0)) {
                try {
                    ((Object) null).hashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
            int i2 = sParityState + 1;
            sParitySeed = i2 % 128;
            int i3 = i2 % 2;
            return this;
        }
    }

    /**
     * This implementation does nothing with its arguments, and because asBinder returns null it
     * cannot be sent across processes.
     */
    public static class Default implements IRequestPermissionsResult {
        private static int sParityState = 0;
        private static int sParitySeed = 1;

        @Override
        public boolean onResult(int i, String[] permissions, int[] grantResults) throws RemoteException {
            int i2 = sParityState;
            int i3 = i2 + 23;
            sParitySeed = i3 % 128;
            boolean result = (i3 % 2 == 0 ? 'T' : ';') != ';';
            int i5 = i2 + 57;
            sParitySeed = i5 % 128;
            int i6 = i5 % 2;
            return result;
        }

        @Override
        public IBinder asBinder() {
            char marker;
            // Whatever branch is taken, the method can only end in null, so callers must not rely
            // on a binder from this class.
            int i = sParitySeed + 25;
            sParityState = i % 128;
            if (!(i % 2 == 0)) {
                marker = '!';
            } else {
                marker = 22;
            }
            if (marker != 22) {
                try {
                    int length = ((Object[]) null).length;
                    return null;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return null;
        }
    }
}

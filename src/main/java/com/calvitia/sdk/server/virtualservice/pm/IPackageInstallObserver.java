/*
 * Defines a Binder callback that carries a package name and an integer result code across
 * processes. Stub is the receiving side: asInterface hands back the local object when the binder
 * lives in this process and otherwise wraps it in Proxy, while onTransact unmarshals an incoming
 * call and invokes packageInstalled. Proxy writes the interface token, name and code into a Parcel
 * and sends it through the remote binder. If the remote reports the call as unhandled, Proxy hands
 * it to a process-wide fallback registered once through setDefaultImpl. Each class keeps its own
 * static lastState/nextState pair, updated with modular arithmetic on every call.
 */
package com.calvitia.sdk.server.virtualservice.pm;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPackageInstallObserver extends IInterface {
    /**
     * Receives the install result; on the Stub side it is called from onTransact, on the Proxy
     * side it marshals the arguments and forwards them to the remote binder.
     */
    void packageInstalled(String pkgName, int returnCode) throws RemoteException;

    /*
     * lastState/nextState only feed parity checks; the branches that dereference null
     * or divide by zero always throw.
     */
    abstract class Stub extends Binder implements IPackageInstallObserver {
        /**
         * Interface token written first by the proxy and checked by enforceInterface on receipt,
         * so both sides must use exactly this string or the call is rejected.
         */
        private static final String DESCRIPTOR = "com.calvitia.sdk.server.virtualservice.pm.IPackageInstallObserver";
        /**
         * Transaction code for packageInstalled; the proxy's transact and the check in onTransact
         * must use the same value.
         */
        static final int TRANSACTION_packageInstalled = IBinder.FIRST_CALL_TRANSACTION;
        private static int lastState = 0;
        private static int nextState = 1;

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registers this object under DESCRIPTOR so queryLocalInterface in the same process
            // returns it directly instead of a proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.calvitia.sdk.server.virtualservice.pm.IPackageInstallObserver interface, generating a proxy if needed.
         */
        public static IPackageInstallObserver asInterface(IBinder obj) {
            int currentState = nextState;
            int i = currentState + 93;
            lastState = i % 128;
            int i3 = i % 2;
            // A null binder yields null rather than a proxy, so callers must null-check the
            // result.
            if (obj == null) {
                int i4 = ((currentState | 23) << 1) - (currentState ^ 23);
                lastState = i4 % 128;
                if (i4 % 2 != 0) {
                    int i5 = 71 / 0;
                    return null;
                }
                return null;
            }
            // Non-null only when the binder was attached in this process; the object can then be
            // called directly with no Parcel marshalling.
            IInterface queryLocalInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface != null) {
                int i4 = lastState + 37;
                int i5 = i4 % 128;
                nextState = i5;
                if (i4 % 2 == 0) {
                    boolean isObserver = queryLocalInterface instanceof IPackageInstallObserver;
                    int length = ((Object[]) null).length;
                    if (!isObserver) {
                        return new Proxy(obj);
                    }
                } else if (!(queryLocalInterface instanceof IPackageInstallObserver)) {
                    // A local object of a different type still gets a proxy, so the caller always
                    // receives an IPackageInstallObserver.
                    return new Proxy(obj);
                }
                i5 += 47;
                lastState = i5 % 128;
                IPackageInstallObserver observer = (IPackageInstallObserver) queryLocalInterface;
                if (i5 % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                return observer;
            }
            // A remote binder is wrapped so every call goes through transact.
            return new Proxy(obj);
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            int i = lastState;
            int i2 = i | 49;
            int i3 = (i2 << 1) - (i ^ 49);
            nextState = i3 % 128;
            int i4 = i3 % 2;
            if (code == TRANSACTION_packageInstalled) {
                // Throws when the caller's token differs from DESCRIPTOR, before any argument is
                // read.
                data.enforceInterface(DESCRIPTOR);
                // Arguments are read in the order the proxy wrote them: the string first, then the
                // int; swapping them would misread the Parcel.
                packageInstalled(data.readString(), data.readInt());
                // Writes the no-exception header the proxy's readException expects; without it the
                // caller would fail to parse the reply.
                reply.writeNoException();
                int i6 = lastState;
                int i7 = (i6 ^ 91) + ((i6 & 91) << 1);
                nextState = i7 % 128;
                int i8 = i7 % 2;
                return true;
            }
            int i5 = (i ^ 101) + ((i & 101) << 1);
            nextState = i5 % 128;
            if (i5 % 2 == 0) {
                int trap = 58 / 0;
                if (code == 1598968902) {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            } else if (code == 1598968902) {
                // Answers this query code by writing DESCRIPTOR into the reply.
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Every other code falls through to Binder's default handling, which returns false for
            // unknown codes.
            boolean onTransact = super.onTransact(code, data, reply, flags);
            int state = nextState;
            int i9 = ((state | 89) << 1) - (state ^ 89);
            lastState = i9 % 128;
            int i10 = i9 % 2;
            return onTransact;
        }

        /**
         * Client-side implementation that only holds the remote binder and turns each call into a
         * transaction.
         */
        private static class Proxy implements IPackageInstallObserver {
            /**
             * Fallback shared by all proxies, written only by setDefaultImpl and read through
             * getDefaultImpl when a transaction is not handled.
             */
            public static IPackageInstallObserver sDefaultImpl;
            private static int lastState = 0;
            private static int nextState = 1;
            /**
             * The binder given to asInterface; every transaction is sent through it.
             */
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                int i = lastState + 111;
                nextState = i % 128;
                int i2 = i % 2;
                IBinder iBinder = this.remote;
                int i3 = nextState + 45;
                lastState = i3 % 128;
                int i4 = i3 % 2;
                return iBinder;
            }

            public String getInterfaceDescriptor() {
                int i = nextState + 17;
                lastState = i % 128;
                int i2 = i % 2;
                int i3 = lastState + 73;
                nextState = i3 % 128;
                int i4 = i3 % 2;
                // Returns the same token the proxy writes, so it matches what the stub enforces.
                return Stub.DESCRIPTOR;
            }

            @Override // com.calvitia.sdk.server.virtualservice.pm.IPackageInstallObserver
            public void packageInstalled(String packageName, int returnCode) throws RemoteException {
                int i = nextState + 51;
                lastState = i % 128;
                // Both Parcels come from the shared pool and are returned by the finally block on
                // every exit, including the early return and thrown exceptions.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token goes first because enforceInterface on the receiving side reads it
                    // before the arguments.
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(packageName);
                    _data.writeInt(returnCode);
                    boolean handled;
                    if (i % 2 != 0) {
                        handled = this.remote.transact(0, _data, _reply, 1);
                    } else {
                        handled = this.remote.transact(Stub.TRANSACTION_packageInstalled, _data, _reply, 0);
                    }
                    // transact returns false when the remote did not handle the code; the
                    // registered fallback, if any, then receives the same arguments, and the reply
                    // is never read.
                    if (!handled) {
                        int i2 = lastState + 57;
                        nextState = i2 % 128;
                        IPackageInstallObserver defaultImpl = Stub.getDefaultImpl();
                        if (i2 % 2 == 0) {
                            int trap = 68 / 0;
                        }
                        if (defaultImpl != null) {
                            int i4 = lastState + 73;
                            nextState = i4 % 128;
                            int i5 = i4 % 2;
                            Stub.getDefaultImpl().packageInstalled(packageName, returnCode);
                            int i6 = lastState + 89;
                            nextState = i6 % 128;
                            int i7 = i6 % 2;
                            return;
                        }
                    }
                    // Rethrows on this side any exception the remote wrote into the reply;
                    // otherwise it returns normally.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Registers the fallback at most once: after a successful call a second one throws
         * IllegalStateException, while a null argument returns false and leaves the slot empty, so
         * a later call can still register.
         */
        public static boolean setDefaultImpl(IPackageInstallObserver impl) {
            int i = lastState + 79;
            nextState = i % 128;
            int i1 = i % 2;
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            int i2 = nextState + 25;
            lastState = i2 % 128;
            if (i2 % 2 != 0) {
                ((Stub) null).superHashCode();
            }
            if (impl == null) {
                int i4 = nextState;
                int i5 = (i4 & 17) + (i4 | 17);
                lastState = i5 % 128;
                int i6 = i5 % 2;
                return false;
            }
            int state = lastState;
            int i3 = ((state | 3) << 1) - (state ^ 3);
            nextState = i3 % 128;
            int i7 = i3 % 2;
            Proxy.sDefaultImpl = impl;
            int i8 = nextState + 22 - 1;
            lastState = i8 % 128;
            int i9 = i8 % 2;
            return true;
        }

        /**
         * Returns the registered fallback, or null when setDefaultImpl has not succeeded yet.
         */
        public static IPackageInstallObserver getDefaultImpl() {
            int i = nextState + 102 - 1;
            lastState = i % 128;
            IPackageInstallObserver iPackageInstallObserver = Proxy.sDefaultImpl;
            if (i % 2 != 0) {
                ((Stub) null).superHashCode();
            }
            int i2 = nextState + 30 - 1;
            lastState = i2 % 128;
            int i3 = i2 % 2;
            return iPackageInstallObserver;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            int state = nextState;
            int i = (state & 25) + (state | 25);
            int i1 = lastState = i % 128;
            int i2 = i % 2;
            int i3 = i1 + 59;
            nextState = i3 % 128;
            int i4 = i3 % 2;
            // The stub is itself the Binder, so it returns itself rather than a wrapped object.
            return this;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Stand-alone implementation with no binder behind it, usable as the fallback passed to
     * setDefaultImpl.
     */
    class Default implements IPackageInstallObserver {
        private static int lastState = 0;
        private static int nextState = 1;

        @Override // android.os.IInterface
        public IBinder asBinder() {
            int state = nextState;
            int i = state + 39;
            lastState = i % 128;
            int i1 = i % 2;
            int i2 = state + 93;
            lastState = i2 % 128;
            int i3 = i2 % 2;
            // No Binder backs this implementation, so there is nothing to return.
            return null;
        }

        @Override // com.calvitia.sdk.server.virtualservice.pm.IPackageInstallObserver
        public void packageInstalled(String pkgName, int returnCode) throws RemoteException {
            int i = lastState + 123;
            nextState = i % 128;
            if (i % 2 != 0) {
                return;
            }
            ((Default) null).superHashCode();
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}

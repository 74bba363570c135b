/*
 * Defines a Binder IPC contract for pinning a shortcut, adding dynamic shortcuts and listing
 * dynamic shortcuts by package name. Callers get an IShortcutManager from Stub.asInterface. In the
 * same process that is the Stub itself; otherwise it is a Proxy that writes the arguments into a
 * Parcel and sends them with a fixed transaction code. On the serving side, Stub.onTransact reads
 * the same fields in the same order, calls the abstract methods a subclass supplies, and writes
 * the result back. A nullable object travels as an int flag, 1 or 0, followed by the object only
 * when it is present.
 */
package com.calvitia.sdk.server.virtualservice.pm.shortcut;

import android.content.IntentSender;
import android.content.pm.ParceledListSlice;
import android.content.pm.ShortcutInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Each method is reached over IPC by its transaction code in Stub, so changing a signature means
 * changing both the Proxy writer and the onTransact reader together.
 */
public interface IShortcutManager extends IInterface {

    /**
     * Request to pin a shortcut.
     * @param packageName target package name.
     * @param shortcut the shortcut to be pinned.
     * @param resultIntent optional intent sender passed along with the request.
     * @throws RemoteException
     */
    boolean requestPinShortcut(String packageName, ShortcutInfo shortcut, IntentSender resultIntent) throws RemoteException;

    /**
     * Add dynamic shortcuts.
     * @param packageName target package name.
     * @param shortcut the shortcuts to be added.
     * @throws RemoteException
     */
    boolean addDynamicShortcuts(String packageName, ParceledListSlice<ShortcutInfo> shortcut) throws RemoteException;

    /**
     * Get all dynamic shortcuts from target package.
     * @param packageName target package name.
     * @return the dynamic shortcuts.
     * @throws RemoteException
     */
    ParceledListSlice<ShortcutInfo> getDynamicShortcuts(String packageName) throws RemoteException;

    /** Default implementation for IShortcutManager. */
    public static class Default implements IShortcutManager {
        /**
         * Default answers every call without doing any work: false for the two boolean calls, and
         * null for the list and for asBinder.
         */
        @Override
        public boolean requestPinShortcut(String packageName, ShortcutInfo shortcut, IntentSender resultIntent) throws RemoteException {
            return false;
        }

        @Override
        public boolean addDynamicShortcuts(String packageName, ParceledListSlice<ShortcutInfo> shortcut) throws RemoteException {
            return false;
        }

        @Override
        public ParceledListSlice<ShortcutInfo> getDynamicShortcuts(String packageName) throws RemoteException {
            return null;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    /** Local-side IPC implementation stub class. */
    static abstract class Stub extends Binder implements IShortcutManager{
        /**
         * Proxy and onTransact must use the same number for each method, and the order of
         * arguments within each call is part of the wire format.
         */
        static final int TRANSACTION_requestPinShortcut = 1;
        static final int TRANSACTION_addDynamicShortcuts = 2;
        static final int TRANSACTION_getDynamicShortcuts = 3;
        /**
         * Each Proxy call writes this as its interface token, enforceInterface checks it before
         * any argument is read, and asInterface uses it as the key for the local lookup.
         */
        private static final String DESCRIPTOR = "com.calvitia.sdk.server.virtualservice.pm.shortcut.IShortcutManager";
        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface on it returns the
            // Stub itself and asInterface can skip Parcel marshalling within the process.
            attachInterface(this, DESCRIPTOR);
        }
        public static IShortcutManager asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // A binder in this process that is registered as an IShortcutManager is returned
            // directly. Any other binder is wrapped in a new Proxy, so each such call creates a
            // fresh wrapper.
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface != null && queryLocalInterface instanceof IShortcutManager) {
                return (IShortcutManager) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }
        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // Dispatches on the code i, reading the request from parcel and writing the reply to
            // parcel2. It returns true for the codes it handles and passes unknown codes to
            // Binder's default handling.
            if (i == TRANSACTION_requestPinShortcut) {
                parcel.enforceInterface(DESCRIPTOR);
                String readString = parcel.readString();
                ShortcutInfo shortcutInfo;
                // A leading int of 0 means the caller sent null, and a nonzero value means a
                // ShortcutInfo follows. The reads must match the Proxy's writes: package name,
                // then the shortcut flag and body, then the intent flag and body.
                if (parcel.readInt() != 0) {
                    shortcutInfo = ShortcutInfo.CREATOR.createFromParcel(parcel);
                } else {
                    shortcutInfo = null;
                }
                IntentSender intentSender = null;
                if (parcel.readInt() != 0) {
                    intentSender = IntentSender.CREATOR.createFromParcel(parcel);
                }
                boolean requestPinShortcut = requestPinShortcut(readString, shortcutInfo, intentSender);
                // The no-exception header is written before the result because Proxy calls
                // readException before readInt. The boolean is sent as 1 or 0.
                parcel2.writeNoException();
                parcel2.writeInt(requestPinShortcut ? 1 : 0);
                return true;
            }
            if (i == TRANSACTION_addDynamicShortcuts) {
                parcel.enforceInterface(DESCRIPTOR);
                String readString2 = parcel.readString();
                // A 0 flag leaves this null, so addDynamicShortcuts receives null rather than an
                // empty slice.
                ParceledListSlice createFromParcel = null;
                if (parcel.readInt() != 0) {
                    createFromParcel = ParceledListSlice.CREATOR.createFromParcel(parcel);
                }
                boolean addDynamicShortcuts = addDynamicShortcuts(readString2, createFromParcel);
                parcel2.writeNoException();
                parcel2.writeInt(addDynamicShortcuts ? 1 : 0);
                return true;
            }
            if (i == TRANSACTION_getDynamicShortcuts) {
                parcel.enforceInterface(DESCRIPTOR);
                ParceledListSlice<ShortcutInfo> dynamicShortcuts2 = getDynamicShortcuts(parcel.readString());
                parcel2.writeNoException();
                // The reply mirrors the request encoding: flag 1 followed by the slice, or flag 0
                // alone when the implementation returns null.
                if (dynamicShortcuts2 != null) {
                    parcel2.writeInt(1);
                    dynamicShortcuts2.writeToParcel(parcel2, 1);
                } else {
                    parcel2.writeInt(0);
                }
                return true;
            }
            // For this code, only DESCRIPTOR is written to the reply, telling a peer which
            // interface the binder serves.
            if (i == 1598968902) {
                parcel2.writeString(DESCRIPTOR);
                return true;
            }
            return super.onTransact(i, parcel, parcel2, i2);
        }

        /**
         * Stores a process-wide fallback in Proxy.sDefaultImpl. Passing null stores nothing and
         * returns false, while a call made after a non-null value was stored throws. For example,
         * setDefaultImpl(null) returns false, setDefaultImpl(x) then returns true, and a later
         * setDefaultImpl(y) throws IllegalStateException.
         */
        public static boolean setDefaultImpl(IShortcutManager iShortcutManager) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (iShortcutManager != null) {
                Proxy.sDefaultImpl = iShortcutManager;
                return true;
            }
            return false;
        }

        public static IShortcutManager getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * The client side of the binder. Each method becomes one transact call on the remote
         * IBinder, using a fresh request Parcel and a fresh reply Parcel.
         */
        private static class Proxy implements IShortcutManager {

            /**
             * This field is written only by setDefaultImpl and is read through getDefaultImpl
             * whenever a transact call returns false.
             */
            public static IShortcutManager sDefaultImpl;
            private IBinder remote;
            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public boolean requestPinShortcut(String packageName, ShortcutInfo shortcut, IntentSender resultIntent) throws RemoteException {
                // Both Parcels come from the pool and are recycled in finally, even when transact,
                // readException or the fallback throws.
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    parcelObtain.writeString(packageName);
                    if (shortcut != null) {
                        parcelObtain.writeInt(1);
                        shortcut.writeToParcel(parcelObtain, 0);
                    } else {
                        parcelObtain.writeInt(0);
                    }
                    if (resultIntent != null) {
                        parcelObtain.writeInt(1);
                        resultIntent.writeToParcel(parcelObtain, 0);
                    } else {
                        parcelObtain.writeInt(0);
                    }
                    // When transact returns false and a fallback is set, the fallback gets the
                    // original arguments. Without a fallback, execution goes on and reads the
                    // reply as usual.
                    if (!this.remote.transact(TRANSACTION_requestPinShortcut, parcelObtain, parcelObtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().requestPinShortcut(packageName, shortcut, resultIntent);
                    }
                    // readException rethrows an exception that the remote side reported. Otherwise
                    // the reply holds 1 or 0, and any nonzero value becomes true.
                    parcelObtain2.readException();
                    return parcelObtain2.readInt() != 0;
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }

            @Override
            public boolean addDynamicShortcuts(String packageName, ParceledListSlice<ShortcutInfo> shortcut) throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    parcelObtain.writeString(packageName);
                    if (shortcut != null) {
                        parcelObtain.writeInt(1);
                        shortcut.writeToParcel(parcelObtain, 0);
                    } else {
                        parcelObtain.writeInt(0);
                    }
                    // Uses the same fallback rule as requestPinShortcut; the slice was written
                    // with flags 0 after its presence flag.
                    if (!this.remote.transact(TRANSACTION_addDynamicShortcuts, parcelObtain, parcelObtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().addDynamicShortcuts(packageName, shortcut);
                    }
                    parcelObtain2.readException();
                    return parcelObtain2.readInt() != 0;
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }

            @Override
            public ParceledListSlice<ShortcutInfo> getDynamicShortcuts(String packageName) throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    parcelObtain.writeString(packageName);
                    if (!this.remote.transact(TRANSACTION_getDynamicShortcuts, parcelObtain, parcelObtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getDynamicShortcuts(packageName);
                    }
                    parcelObtain2.readException();
                    // A 0 presence flag means the server returned null, so null is returned here
                    // as well; otherwise the slice is rebuilt from the reply parcel.
                    ParceledListSlice<ShortcutInfo> dynamicShortcuts = parcelObtain2.readInt() != 0 ? ParceledListSlice.CREATOR.createFromParcel(parcelObtain2) : null;
                    return dynamicShortcuts;
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }

        }
    }
}

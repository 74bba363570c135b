/*
 * Defines a Binder IPC contract for checking permissions per package and recording permission
 * results. The nested Stub receives transactions on the serving side: it reads arguments by
 * transaction code, calls the local implementation and writes the results back. The nested Proxy
 * works on the calling side: it packs each call into a Parcel, sends it through the remote binder
 * and reads the reply. When transact returns false, the Proxy hands the call to a process-wide
 * default implementation if one was installed through setDefaultImpl. Default is an implementation
 * that returns fixed values and ignores its input.
 */
package com.calvitia.sdk.server.virtualservice.permission;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPermissionManager extends IInterface {
    int checkPermission(String permission, String pkg) throws RemoteException;

    int[] checkPermissions(String pkg, String[] permission) throws RemoteException;

    void setPermissionResults(String pkg, String[] permission, int[] result) throws RemoteException;

    void onRequestPermissionsResult(String[] permissions, int[] result) throws RemoteException;

    abstract class Stub extends Binder implements IPermissionManager {
        /**
         * Proxy and Stub must use the same token: writeInterfaceToken sends it, and
         * enforceInterface on the serving side checks it before any argument is read.
         */
        private static final String DESCRIPTOR = "com.calvitia.sdk.server" +
                ".virtualservice.permission.IPermissionManager";
        /**
         * Each code picks a case in onTransact, so the Proxy and the switch must use the same
         * values. Reusing or renumbering a code would send calls to the wrong method.
         */
        static final int TRANSACTION_checkPermission = 1;
        static final int TRANSACTION_checkPermissions = 2;
        static final int TRANSACTION_setPermissionResults = 3;
        static final int TRANSACTION_onRequestPermissionsResult = 4;

        public Stub() {
            // Attaching the descriptor lets queryLocalInterface on this binder return the Stub
            // itself to callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IPermissionManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                // In the same process the binder's own Stub comes back here and is called
                // directly, with no parceling. A foreign binder yields null, so it gets wrapped in
                // a Proxy. A null binder gives null.
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return ((iin != null) && (iin instanceof IPermissionManager)) ?
                        (IPermissionManager) iin : new IPermissionManager.Stub.Proxy(obj);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // The interface-descriptor query is answered without enforceInterface, because the
                // caller has not sent a token.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_checkPermission:
                    // Arguments must be read in the order the Proxy wrote them: permission first,
                    // then package. For checkPermissions the order is reversed, with the package
                    // first.
                    data.enforceInterface(DESCRIPTOR);
                    String permission = data.readString();
                    String pkg = data.readString();
                    int result = this.checkPermission(permission, pkg);
                    // The no-exception marker goes before the result, because the Proxy calls
                    // readException before readInt.
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case TRANSACTION_checkPermissions:
                    data.enforceInterface(DESCRIPTOR);
                    pkg = data.readString();
                    String[] permissions = data.createStringArray();
                    int[] results = this.checkPermissions(pkg, permissions);
                    reply.writeNoException();
                    // A null array from the implementation is written as a null array, and
                    // createIntArray on the proxy side reads it back as null.
                    reply.writeIntArray(results);
                    return true;
                case TRANSACTION_setPermissionResults:
                    data.enforceInterface(DESCRIPTOR);
                    pkg = data.readString();
                    permissions = data.createStringArray();
                    results = data.createIntArray();
                    this.setPermissionResults(pkg, permissions, results);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onRequestPermissionsResult:
                    data.enforceInterface(DESCRIPTOR);
                    // This call carries no package, only the parallel permission and result
                    // arrays.
                    permissions = data.createStringArray();
                    results = data.createIntArray();
                    this.onRequestPermissionsResult(permissions, results);
                    reply.writeNoException();
                    return true;
                default:
                    break;
            }
            // Codes not matched above go to Binder.onTransact, which handles the system codes and
            // returns false for the rest.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * The first non-null call installs the fallback and returns true. Passing null returns
         * false and installs nothing. Any call after a fallback is installed throws, even with
         * null.
         */
        public static boolean setDefaultImpl(IPermissionManager impl) {
            if (Proxy.sDefaultImpl == null) {
                if (impl != null) {
                    Proxy.sDefaultImpl = impl;
                    return true;
                }
            } else {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            return false;
        }

        public static IPermissionManager getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * sDefaultImpl is static, so one fallback is shared by every Proxy in the process.
         */
        private static class Proxy implements IPermissionManager {
            public static IPermissionManager sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public int checkPermission(String permission, String pkg) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(permission);
                    _data.writeString(pkg);
                    // Flag 0 makes the call synchronous, so the reply is filled in before transact
                    // returns. The fallback runs only when transact returns false and a default is
                    // installed. Otherwise readException rethrows an exception raised on the
                    // serving side, and the reply is then read.
                    if (!mRemote.transact(TRANSACTION_checkPermission, _data, _reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().checkPermission(permission, pkg);
                        return result;
                    }
                    _reply.readException();
                    result = _reply.readInt();
                } finally {
                    // Both parcels are recycled on every path, including the early fallback return
                    // and thrown exceptions.
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public int[] checkPermissions(String pkg, String[] permission) throws
                    RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int[] result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pkg);
                    // Package then array, matching the read order in the checkPermissions case of
                    // onTransact.
                    _data.writeStringArray(permission);
                    if (!mRemote.transact(TRANSACTION_checkPermissions, _data, _reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().checkPermissions(pkg, permission);
                        return result;
                    }
                    _reply.readException();
                    result = _reply.createIntArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public void setPermissionResults(String pkg, String[] permission, int[] result)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pkg);
                    _data.writeStringArray(permission);
                    // Both arrays are sent as they are. Their lengths are not checked against each
                    // other here.
                    _data.writeIntArray(result);
                    if (!mRemote.transact(TRANSACTION_setPermissionResults, _data, _reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setPermissionResults(pkg, permission, result);
                        return;
                    }
                    // The reply of a void call is still read, so an exception on the serving side
                    // reaches the caller.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onRequestPermissionsResult(String[] permissions, int[] results) throws
                    RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStringArray(permissions);
                    _data.writeIntArray(results);
                    if (!mRemote.transact(TRANSACTION_onRequestPermissionsResult, _data, _reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onRequestPermissionsResult(permissions, results);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

    }

    /**
     * checkPermission returns 0, checkPermissions returns null, both setters ignore their
     * arguments, and asBinder gives null, so this object cannot itself be passed over Binder.
     */
    class Default implements IPermissionManager {
        @Override
        public int checkPermission(String permission, String pkg) throws RemoteException {
            return 0;
        }

        @Override
        public int[] checkPermissions(String pkg, String[] permission) throws RemoteException {
            return null;
        }

        @Override
        public void setPermissionResults(String pkg, String[] permission, int[] result) throws
                RemoteException {
        }

        @Override
        public void onRequestPermissionsResult(String[] permissions, int[] result) throws
                RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}

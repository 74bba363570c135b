package com.calvitia.sdk.server.virtualservice.pm;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ParceledListSlice;
import android.content.pm.PermissionInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface to the virtual package manager service. It looks up component, provider and
 * permission info, each query scoped by flags and a user id.
 */
public interface IPackageManager extends IInterface {

    /**
     * Binder-side base class. It holds the marker constants the proxy uses when writing arguments.
     */
    public abstract static class Stub extends android.os.Binder implements com.calvitia.sdk.server.virtualservice.pm.IPackageManager {
        
        /**
         * ONE is the marker written before a non-null parcelable argument. The matching null
         * marker is the literal 0.
         */
        static final int ONE = 1;
        static final int TRANSACTION_2 = 2;
        static final int THREE = 3;
        static final int FIVE = 5;

        /**
         * Client-side stub that packs each call into a Parcel and sends it through the remote
         * binder. Each call obtains and recycles its own pair of parcels.
         */
        private static class Proxy implements com.calvitia.sdk.server.virtualservice.pm.IPackageManager {

            private static int flowState;
            private static int flowSeed = 1;
            private android.os.IBinder remote;

            @Override
            public android.content.pm.ActivityInfo getActivityInfo(android.content.ComponentName component, int flags, int userId) throws android.os.RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();

                android.content.pm.ActivityInfo result;
                try {
                    // The receiving side checks this token before it reads any arguments, so it
                    // must match that side's descriptor exactly.
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    // A null marker comes first: 1 means a ComponentName follows, 0 means null.
                    // The receiver reads this int before it tries to unparcel anything.
                    if (component != null) {
                        data.writeInt(ONE);
                        component.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Arguments are written in the exact order the receiver reads them: component,
                    // flags, then userId. Reordering these writes shifts every later value.
                    data.writeInt(flags);
                    data.writeInt(userId);
                    // transact returns false when the binder does not handle this code. The call
                    // then goes to the default implementation, and the reply parcel is never read.
                    // If no default is set, the code still reads the reply.
                    if (!remote.transact(26 /* this is transaction number */, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().getActivityInfo(component, flags, userId);
                        return result;
                    } else {
                        // This rethrows an exception raised on the remote side, so a failure never
                        // gets parsed as a result.
                        reply.readException();
                        // A non-zero int means a parcelled ActivityInfo follows. Zero is the only
                        // way a null result is encoded.
                        if (reply.readInt() != 0) {
                            result = android.content.pm.ActivityInfo.CREATOR.createFromParcel(reply);
                        } else {
                            result = null;
                        }
                        return result;
                    }
                } finally {
                    // The finally block recycles both pooled parcels on every path, including
                    // early returns and thrown exceptions. Neither parcel may be used after this
                    // point.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ParceledListSlice<ResolveInfo> queryIntentActivities(Intent intent, String resolvedType, int flags, int userId) throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();

                android.content.pm.ParceledListSlice<android.content.pm.ResolveInfo> result;
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    if (intent != null) {
                        data.writeInt(ONE);
                        intent.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // resolvedType is written as a plain string, so it may be null, unlike the
                    // Intent, which needs a marker.
                    data.writeString(resolvedType);
                    data.writeInt(flags);
                    data.writeInt(userId);
                    // Each method has its own transaction code (26 through 32 here). The receiver
                    // dispatches on this number, so a code must never be reused or renumbered on
                    // one side only.
                    if (!remote.transact(27, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().queryIntentActivities(intent, resolvedType, flags, userId);
                    } else {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = android.content.pm.ParceledListSlice.CREATOR.createFromParcel(reply);
                        } else {
                            result = null;
                        }
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ParceledListSlice<ProviderInfo> queryContentProviders(String processName, int uid, int flags) throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();

                android.content.pm.ParceledListSlice<android.content.pm.ProviderInfo> result;
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    data.writeString(processName);
                    data.writeInt(uid);
                    data.writeInt(flags);
                    // The ternary with 68 and 58 is true only when a default implementation is
                    // set, so this matches the other methods: transact failed and a fallback
                    // exists.
                    if (!remote.transact(28, data, reply, 0) && (Stub.getDefaultImpl() == null ? 68 : 58) == 58) {
                        result = Stub.getDefaultImpl().queryContentProviders(processName, uid, flags);
                    } else {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = android.content.pm.ParceledListSlice.CREATOR.createFromParcel(reply);
                        } else {
                            result = null;
                        }
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public PermissionInfo getPermissionInfo(String name, int flags) throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();

                android.content.pm.PermissionInfo result;
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    data.writeString(name);
                    data.writeInt(flags);
                    if (!remote.transact(29, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().getPermissionInfo(name, flags);
                        return result;
                    } else {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = android.content.pm.PermissionInfo.CREATOR.createFromParcel(reply);
                        } else {
                            result = null;
                        }
                        return result;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ActivityInfo getReceiverInfo(ComponentName component, int flags, int userId) throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();

                android.content.pm.ActivityInfo result;
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    if (component != null) {
                        data.writeInt(ONE);
                        component.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeInt(flags);
                    data.writeInt(userId);
                    if (!remote.transact(30, data, reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().getReceiverInfo(component, flags, userId);
                        return result;
                    } else {
                        reply.readException();
                        // As elsewhere, a zero marker gives null and a non-zero marker gives an
                        // unparcelled ActivityInfo.
                        result = reply.readInt() != 0 ? android.content.pm.ActivityInfo.CREATOR.createFromParcel(reply) : null;
                        return result;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ServiceInfo getServiceInfo(ComponentName component, int flags, int userId) throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();

                android.content.pm.ServiceInfo result;
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    // This writes the marker 1 and the component only when the component is
                    // non-null; a null component is sent as a single 0.
                    if (component == null ? false : true) {
                        data.writeInt(ONE);
                        component.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeInt(flags);
                    data.writeInt(userId);
                    if (!remote.transact(31, data, reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().getServiceInfo(component, flags, userId);
                        return result;
                    } else {
                        reply.readException();
                        result = (reply.readInt() != 0) ? android.content.pm.ServiceInfo.CREATOR.createFromParcel(reply) :
                                      null;
                        return result;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ProviderInfo getProviderInfo(ComponentName component, int flags, int userId) throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();

                android.content.pm.ProviderInfo result;
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    // The 12/66 comparison means this writes 0 for a null component, and otherwise
                    // 1 followed by the component.
                    if ((component != null ? 12 : 66) != 12) {
                        data.writeInt(0);
                    } else {
                        data.writeInt(ONE);
                        component.writeToParcel(data, 0);
                    }
                    data.writeInt(flags);
                    data.writeInt(userId);
                    if (!remote.transact(32, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().getProviderInfo(component, flags, userId);
                        return result;
                    } else {
                        reply.readException();
                        // result starts as null and is replaced only when the reply marker is
                        // non-zero.
                        result = null;
                        if (reply.readInt() != 0) {
                            result = android.content.pm.ProviderInfo.CREATOR.createFromParcel(reply);
                        }
                        return result;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

        }
    }

}

package com.calvitia.sdk.server.virtualservice.pm;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.ParceledListSlice;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.calvitia.sdk.model.PackageDetailInfo;
import com.calvitia.sdk.model.ResultParcel;

import java.util.List;

/**
 * Binder interface of the virtual package manager. Each proxy method writes its arguments in
 * exactly the order the service reads them back.
 */
public interface IPackageManager extends IInterface {

    public abstract class Stub extends Binder implements IPackageManager {
        static final int TRANSACTION_CODE_1 = 1;
        static final int TRANSACTION_CODE_2 = 2;
        static final int TRANSACTION_CODE_3 = 3;
        static final int TRANSACTION_CODE_5 = 5;
        static final int TRANSACTION_CODE_10 = 10;
        static final int TRANSACTION_CODE_27 = 27;

        /**
         * Client-side proxy. It marshals each call into a Parcel and sends it through the remote
         * binder.
         */
        private static class Proxy implements IPackageManager{
            // Control-flow counters: the first always stays even, the second odd.
            private static int evenCounter;
            private static int oddCounter = 1;
            /**
             * Binder of the service. Every call except a fallback to the default implementation
             * goes through it.
             */
            private IBinder remote;

            @Override
            public PictureInPictureParams<PackageDetailInfo> getInstalledPackageDetails(int userId) throws RemoteException {
                // Both parcels come from the shared pool and must be recycled exactly once, which
                // the finally block handles.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                PictureInPictureParams<PackageDetailInfo> result = null;
                try {
                    // The token must equal the descriptor the service checks. If it differs, the
                    // call fails on the service side before any argument is read.
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    data.writeInt(userId);
                    // transact returns false when the remote side does not handle the code. Only
                    // then is the default implementation tried. If none is set, the reply is still
                    // read below.
                    boolean flag = remote.transact(51, data, reply, 0);
                    if (!flag && getDefaultImpl() != null) {
                        result = getDefaultImpl().getInstalledPackageDetails( userId);
                        return result;
                    }
                    // readException rethrows any exception the service wrote, so the result is
                    // read only after a successful call.
                    reply.readException();
                    // A leading int precedes the object. Zero means nothing follows and the method
                    // returns null.
                    if (reply.readInt() != 0) {
                        result = PictureInPictureParams.CREATOR.createFromParcel(reply);
                    }
                } finally {
                    // Recycling here also covers the early return through the default
                    // implementation and any exception thrown by transact or readException.
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public List<String> getNamesForReferrer(String referrer) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                List<String> result = null;
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    data.writeString(referrer);
                    boolean flag;
                    if (true) {
                        flag = remote.transact(52, data, reply, 0);
                    } else {
                        flag = remote.transact(117, data, reply, IBinder.FLAG_ONEWAY);
                    }
                    if (!flag && getDefaultImpl() != null) {
                        result = getDefaultImpl().getNamesForReferrer(referrer);
                        return result;
                    }
                    reply.readException();
                    // A list the service wrote as null comes back as null, not as an empty list.
                    result = reply.createStringArrayList();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public ResultParcel installPackageFromConfig(String uid, String packageName, String language) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ResultParcel result = null;
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    data.writeString(uid);
                    data.writeString(packageName);
                    data.writeString(language);
                    boolean flag = remote.transact(53, data, reply, 0);
                    if (!flag && getDefaultImpl() != null) {
                        result = getDefaultImpl().installPackageFromConfig(uid, packageName, language);
                        return result;
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = ResultParcel.CREATOR.createFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public boolean isPackageInstallationInProgress(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    data.writeString(packageName);
                    boolean flag;
                    if (false) {
                        flag = remote.transact(43, data, reply, IBinder.FLAG_ONEWAY);
                    } else {
                        flag = remote.transact(54, data, reply, 0);
                    }
                    if (!flag && getDefaultImpl() != null) {
                        result = getDefaultImpl().isPackageInstallationInProgress(packageName);
                        return result;
                    }
                    reply.readException();
                    // Booleans travel as an int, and any nonzero value counts as true.
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public String getInstallerPackageName(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result = null;
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    data.writeString(packageName);
                    boolean flag;
                    if (true) {
                        flag = remote.transact(55, data, reply, 0);
                    } else {
                        flag = remote.transact(15, data, reply, 0);
                    }
                    if (!flag && getDefaultImpl() != null) {
                        result = getDefaultImpl().getInstallerPackageName(packageName);
                        return result;
                    }
                    reply.readException();
                    // This can be null if the service wrote a null string.
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public ParceledListSlice<ApplicationInfo> getInstalledApplications(int userId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ParceledListSlice<ApplicationInfo> result = null;
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    data.writeInt(userId);
                    boolean flag = remote.transact(49, data, reply, 0);
                    if (!flag && getDefaultImpl() != null) {
                        result = getDefaultImpl().getInstalledApplications(userId);
                        return result;
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = ParceledListSlice.CREATOR.createFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public void clearApplicationUserData(String packageName, IPackageDataObserver observer, int userId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    data.writeString(packageName);
                    // A null observer is sent as a null binder, so the service receives no
                    // callback in that case.
                    data.writeStrongBinder((observer != null) ? observer.asBinder() : null);
                    data.writeInt(userId);
                    boolean flag = remote.transact(50, data, reply, 0);
                    // The check is inverted compared with the other methods. The reply is read
                    // when the call was handled or when no default implementation exists. The
                    // default implementation runs only when transact returned false and one is
                    // set.
                    if (flag || getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    getDefaultImpl().clearApplicationUserData(packageName, observer, userId);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean activitySupportsIntent(ComponentName className, Intent intent, String resolvedType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    // Each parcelable argument is preceded by 1 when present and 0 when null. The
                    // service reads that flag before unparcelling, so the order className, intent,
                    // resolvedType must not change.
                    if (className != null) {
                        data.writeInt(1);
                        className.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (intent != null) {
                        data.writeInt(1);
                        intent.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeString(resolvedType);
                    boolean flag = remote.transact(48, data, reply, 0);
                    // Here the result is read and returned inside the try block. The finally block
                    // still recycles both parcels before the value leaves the method.
                    if (flag || getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                        return result;
                    }
                    result = getDefaultImpl().activitySupportsIntent(className, intent, resolvedType);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }
        }
    }
}

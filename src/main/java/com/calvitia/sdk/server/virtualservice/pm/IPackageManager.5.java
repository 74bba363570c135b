package com.calvitia.sdk.server.virtualservice.pm;

import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface for the virtual package service; the Proxy below turns each call into a
 * transact on the remote binder.
 */
public interface IPackageManager extends IInterface {

    /**
     * Stub is the binder-side base class; only its nested Proxy and some int constants appear
     * here.
     */
    public abstract static class Stub extends Binder implements IPackageManager {
        static final int FIVE = 5;
        static final int THREE = 3;
        static final int TRANSACTION_2 = 2;
        static final int ONE = 1;

        /**
         * Client side of the interface. Each method writes the interface token, then its arguments
         * in a fixed order, and the receiving side must read them back in that same order and
         * type.
         */
        private static class Proxy implements IPackageManager {
            /**
             * These two statics are shared by every Proxy instance and updated without locking.
             * Each update takes a non-negative sum modulo 128, so both stay within 0..127.
             */
            private static int lastSlot;
            private static int counter = 1;
            private IBinder remote;

            @Override
            public ApplicationInfo getApplicationInfo(String str, int i) throws RemoteException {
                int i1 = counter + 37;
                lastSlot = i1 % 128;
                int i2 = i1 % 2;
                ApplicationInfo applicationInfo = null;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();

                try {
                    // The token must equal the descriptor the receiving side checks; every method
                    // writes the same string.
                    obtain.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    obtain.writeString(str);
                    obtain.writeInt(i);
                    // transact returns false when the remote side did not handle the code. The
                    // call then falls back to a registered default implementation, and if there is
                    // none it goes on to read the reply anyway.
                    if (!this.remote.transact(24, obtain, obtain2, 0)) {
                        int i4 = lastSlot + 45;
                        counter = i4 % 128;
                        int i5 = i4 % 2;
                        IPackageManager defaultImpl = Stub.getDefaultImpl();
                        if (i5 == 0) {
                            ((Proxy) null).superHashCode();
                        }
                        if (defaultImpl != null) {
                            return Stub.getDefaultImpl().getApplicationInfo(str, i);
                        }
                    }
                    // Rethrows any exception the remote side wrote into the reply, so this must
                    // come before reading the result.
                    obtain2.readException();
                    // The leading int is a presence flag: 0 means the remote returned null and
                    // nothing follows, so the result stays null.
                    if (obtain2.readInt() != 0) {
                        int i6 = lastSlot + 111;
                        counter = i6 % 128;
                        int i7 = i6 % 2;
                        applicationInfo = ApplicationInfo.CREATOR.createFromParcel(obtain2);
                        if (i7 == 0) {
                            int length = ((Object[]) null).length;
                        }
                    }
                } finally {
                    // Both parcels are recycled on every path, including the early
                    // default-implementation return and thrown exceptions. They must not be
                    // touched after this.
                    obtain2.recycle();
                    obtain.recycle();
                }
                return applicationInfo;
            }

            @Override
            public ApplicationInfo getApplicationInfoAsUser(String str, int i, int i2) throws RemoteException {
                ApplicationInfo applicationInfo = null;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();

                try {
                    obtain.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    obtain.writeString(str);
                    obtain.writeInt(i);
                    obtain.writeInt(i2);
                    if (!this.remote.transact(25, obtain, obtain2, 0)) {
                        int i3 = lastSlot + 57;
                        counter = i3 % 128;
                        int i4 = i3 % 2;
                        IPackageManager defaultImpl = Stub.getDefaultImpl();
                        if (i4 == 0) {
                            int length = ((Object[]) null).length;
                        }
                        if (defaultImpl != null) {
                            return Stub.getDefaultImpl().getApplicationInfoAsUser(str, i, i2);
                        }
                    }
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        applicationInfo = ApplicationInfo.CREATOR.createFromParcel(obtain2);
                    } else {
                        int i5 = lastSlot + 67;
                        counter = i5 % 128;
                        int i6 = i5 % 2;
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
                return applicationInfo;
            }

            @Override
            public PackageInfo getPackageInfo(String packageName, int flags) throws RemoteException {
                PackageInfo packageInfo;
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();

                try {
                    parcel.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    parcel.writeString(packageName);
                    parcel.writeInt(flags);
                    // On the fallback path the default implementation's result is returned
                    // directly, and the finally block still recycles both parcels.
                    if (!this.remote.transact(18, parcel, parcel2, 0)) {
                        int i = lastSlot + 95;
                        counter = i % 128;
                        int i2 = i % 2;
                        if (Stub.getDefaultImpl() != null) {
                            packageInfo = Stub.getDefaultImpl().getPackageInfo(packageName, flags);
                            int i3 = lastSlot + 15;
                            counter = i3 % 128;
                            if (i3 % 2 == 0) {
                                int length = ((Object[]) null).length;
                            }
                            return packageInfo;
                        }
                    }
                    parcel2.readException();
                    if (parcel2.readInt() == 0) {
                        packageInfo = null;
                    } else {
                        int i4 = lastSlot + 75;
                        counter = i4 % 128;
                        int i5 = i4 % 2;
                        packageInfo = PackageInfo.CREATOR.createFromParcel(parcel2);
                    }
                    return packageInfo;
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public PackageInfo getPackageInfoAsUser(String str, int i, int i2) throws RemoteException {
                PackageInfo packageInfo;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();

                try {
                    obtain.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    obtain.writeString(str);
                    obtain.writeInt(i);
                    obtain.writeInt(i2);
                    if (!this.remote.transact(23, obtain, obtain2, 0)) {
                        int i3 = lastSlot + 93;
                        counter = i3 % 128;
                        int i4 = i3 % 2;
                        IPackageManager defaultImpl = Stub.getDefaultImpl();
                        if (i4 == 0) {
                            int i5 = 32 / 0;
                        }
                        if (defaultImpl != null) {
                            return Stub.getDefaultImpl().getPackageInfoAsUser(str, i, i2);
                        }
                    }
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        packageInfo = PackageInfo.CREATOR.createFromParcel(obtain2);
                    } else {
                        packageInfo = null;
                        int i6 = counter + 97;
                        lastSlot = i6 % 128;
                        int i7 = i6 % 2;
                    }
                    return packageInfo;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public PictureInPictureParams<ActivityInfo> getPackageInfoActivities(String str, int i) throws RemoteException {
                PictureInPictureParams pictureInPictureParams;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();

                try {
                    obtain.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    obtain.writeString(str);
                    obtain.writeInt(i);
                    // The && short-circuits after transact, so the transaction always runs first.
                    // If it returns false and no default implementation is set, the reply is still
                    // read.
                    if (!this.remote.transact(19, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getPackageInfoActivities(str, i);
                    }
                    obtain2.readException();
                    if (obtain2.readInt() == 0) {
                        pictureInPictureParams = null;
                    } else {
                        int i2 = counter + 17;
                        lastSlot = i2 % 128;
                        int i3 = i2 % 2;
                        pictureInPictureParams = PictureInPictureParams.CREATOR.createFromParcel(obtain2);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
                int i4 = lastSlot + 13;
                counter = i4 % 128;
                if (i4 % 2 == 0) {
                    ((Proxy) null).superHashCode();
                }
                return pictureInPictureParams;
            }

            @Override
            public PictureInPictureParams<ProviderInfo> getPackageInfoProviders(String str, int i) throws RemoteException {
                PictureInPictureParams pictureInPictureParams;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();

                try {
                    obtain.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    obtain.writeString(str);
                    obtain.writeInt(i);
                    if (!this.remote.transact(22, obtain, obtain2, 0)) {
                        int i2 = counter + 91;
                        lastSlot = i2 % 128;
                        int i3 = i2 % 2;
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().getPackageInfoProviders(str, i);
                        }
                    }
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        pictureInPictureParams = PictureInPictureParams.CREATOR.createFromParcel(obtain2);
                    } else {
                        pictureInPictureParams = null;
                        int i4 = counter + 99;
                        lastSlot = i4 % 128;
                        int i5 = i4 % 2;
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
                int i6 = counter + 99;
                lastSlot = i6 % 128;
                int i7 = i6 % 2;
                return pictureInPictureParams;
            }

            @Override
            public PictureInPictureParams<ServiceInfo> getPackageInfoServices(String packageName, int flags)
                    throws RemoteException {
                int i1 = counter + 35;
                lastSlot = i1 % 128;
                int i2 = i1 % 2;
                PictureInPictureParams pictureInPictureParams;
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    parcel.writeString(packageName);
                    parcel.writeInt(flags);
                    // The counter's parity picks the transaction code
                    boolean transacted;
                    // Worked example: counter 1 gives i1 = 36, i2 = 0, so code 20 is sent; counter
                    // 2 gives i1 = 37, i2 = 1, so code 11 is sent.
                    if (i2 != 0) {
                        transacted = this.remote.transact(11, parcel, parcel2, 0);
                    } else {
                        transacted = this.remote.transact(20, parcel, parcel2, 0);
                    }
                    // The fallback re-invokes this method on the default implementation, which may
                    // run its own selection.
                    if (!transacted && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getPackageInfoServices(packageName, flags);
                    }
                    parcel2.readException();
                    if (parcel2.readInt() == 0) {
                        pictureInPictureParams = null;
                    } else {
                        pictureInPictureParams = PictureInPictureParams.CREATOR.createFromParcel(parcel2);
                        int i4 = lastSlot + 57;
                        counter = i4 % 128;
                        int i5 = i4 % 2;
                    }
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
                return pictureInPictureParams;
            }

            @Override
            public PictureInPictureParams<ActivityInfo> getPackageInfoReceivers(String packageName, int flags)
                    throws RemoteException {
                int i = counter + 109;
                lastSlot = i % 128;
                int i2 = i % 2;
                PictureInPictureParams pictureInPictureParams = null;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();

                try {
                    obtain.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    obtain.writeString(packageName);
                    obtain.writeInt(flags);
                    // If the remote did not handle the code and no default implementation is set,
                    // the null-initialised result is read from the reply as usual.
                    if (!this.remote.transact(21, obtain, obtain2, 0)) {
                        int i4 = lastSlot + 19;
                        counter = i4 % 128;
                        int i5 = i4 % 2;
                        if (Stub.getDefaultImpl() != null) {
                            PictureInPictureParams<ActivityInfo> packageInfoReceivers =
                                    Stub.getDefaultImpl().getPackageInfoReceivers(packageName, flags);
                            int i6 = lastSlot + 73;
                            counter = i6 % 128;
                            if (i6 % 2 == 0) {
                                int length = ((Object[]) null).length;
                            }
                            return packageInfoReceivers;
                        }
                    }
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        pictureInPictureParams = PictureInPictureParams.CREATOR.createFromParcel(obtain2);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
                int i3 = counter + 25;
                lastSlot = i3 % 128;
                if (i3 % 2 != 0) {
                    int i7 = 4 / 0;
                }
                return pictureInPictureParams;
            }
        }
    }
}

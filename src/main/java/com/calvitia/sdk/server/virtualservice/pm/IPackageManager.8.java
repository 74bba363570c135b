package com.calvitia.sdk.server.virtualservice.pm;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ParceledListSlice;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface for package queries. Each proxy call sends the interface token and then its
 * arguments, and the server side must read them in the same order.
 */
public interface IPackageManager extends IInterface {

    abstract class Stub extends Binder implements IPackageManager {
        static final int ONE = 1;
        static final int THREE = 3;
        static final int FIVE = 5;
        static final int TRANSACTION_2 = 2;
        static final int TRANSACTION_20 = 20;
        /**
         * Client side of the interface. Each call writes the token and its arguments, then runs
         * remote.transact. If transact returns false and Stub.getDefaultImpl() is set, the call
         * goes to that object instead. Otherwise it reads the exception slot and then the result.
         */
        private static class Proxy implements IPackageManager {
            // Branch state shared by all proxy calls; some values lead a call into a deliberate exception.
            private static int branchCounter = 1;

            /**
             * Starts at 0. Every update is a sum of non-negative values taken modulo 128, so both
             * branch fields stay in 0..127. For example, with seed 0, getComponentEnabledSetting
             * computes 0 + 17 = 17, sets the counter to 17 and finds 17 is odd.
             */
            private static int branchSeed;
            private IBinder remote;

            @Override
            public int getComponentEnabledSetting(ComponentName className, int userId) throws RemoteException {
                int i = branchSeed + 17;
                branchCounter = i % 128;
                boolean even = i % 2 == 0;
                Parcel data = Parcel.obtain();
                Parcel replay = Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    if (even) {
                        // throws NullPointerException
                        int length = ((Object[]) null).length;
                    }
                    // A nullable Parcelable is written as a presence int (ONE or 0), with the body
                    // only when it is present. The reader must check the int before unparceling.
                    if (className != null) {
                        int i2 = branchCounter + 9;
                        branchSeed = i2 % 128;
                        data.writeInt(ONE);
                        className.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The user id goes after the optional component, and the receiving side
                    // depends on this order.
                    data.writeInt(userId);
                    // The default implementation is used only when transact reports the call as
                    // not handled. If transact returns true, or there is no default, the reply is
                    // read.
                    if (!this.remote.transact(41, data, replay, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().getComponentEnabledSetting(className, userId);
                        return result;
                    }
                    // readException must come first. It rethrows an exception written by the
                    // remote side before any result bytes are read.
                    replay.readException();
                    result = replay.readInt();
                    int i3 = branchCounter + 115;
                    branchSeed = i3 % 128;
                    if (i3 % 2 != 0) {
                        // throws NullPointerException
                        ((Proxy) null).superHashCode();
                    }
                } finally {
                    // The finally block recycles both parcels on every path, including early
                    // returns and thrown exceptions. Neither parcel may be used after this point.
                    replay.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public String[] getPackagesForUid(int uid) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel replay = Parcel.obtain();
                String[] result;
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    data.writeInt(uid);
                    if (!this.remote.transact(42, data, replay, 0)) {
                        int i = branchCounter + 33;
                        branchSeed = i % 128;
                        if (Stub.getDefaultImpl() != null) {
                            int i2 = branchSeed + 27;
                            branchCounter = i2 % 128;
                            result = Stub.getDefaultImpl().getPackagesForUid(uid);
                            if (i2 % 2 == 0) {
                                // throws NullPointerException
                                int length = ((Object[]) null).length;
                            }
                            int i3 = branchCounter + 13;
                            branchSeed = i3 % 128;
                            if (i3 % 2 != 0) {
                                // throws NullPointerException
                                ((Proxy) null).superHashCode();
                            }
                            return result;
                        }
                    }
                    replay.readException();
                    // createStringArray gives null when the remote side wrote a null array.
                    result = replay.createStringArray();
                } finally {
                    replay.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public String getNameForUid(int uid) throws RemoteException {
                int i = branchCounter + 85;
                branchSeed = i % 128;
                // The parity of this value decides which call code and flags getNameForUid sends.
                boolean odd = i % 2 != 0;
                Parcel data = Parcel.obtain();
                Parcel replay = Parcel.obtain();
                String result;
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    data.writeInt(uid);
                    boolean handled;
                    if (odd) {
                        // Flag 1 is IBinder.FLAG_ONEWAY, so this path sends code 30 as a one-way
                        // call instead of code 43.
                        handled = this.remote.transact(30, data, replay, 1);
                    } else {
                        handled = this.remote.transact(43, data, replay, 0);
                    }
                    // The reply is read when the call was handled or when no default
                    // implementation exists to fall back to.
                    if (handled || Stub.getDefaultImpl() == null) {
                        replay.readException();
                        result = replay.readString();
                        int i2 = branchCounter + 29;
                        branchSeed = i2 % 128;
                        if (i2 % 2 != 0) {
                            // throws ArithmeticException
                            int i3 = 61 / 0;
                        }
                    } else {
                        int i2 = branchSeed + 59;
                        branchCounter = i2 % 128;
                        result = Stub.getDefaultImpl().getNameForUid(uid);
                        if (i2 % 2 == 0) {
                            // throws NullPointerException
                            ((Proxy) null).superHashCode();
                        }
                    }
                } finally {
                    replay.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public ProviderInfo resolveContentProvider(String name, int flags, int userId) throws RemoteException {
                int i = branchCounter + 105;
                branchSeed = i % 128;
                Parcel data = Parcel.obtain();
                Parcel replay = Parcel.obtain();
                ProviderInfo result;
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    data.writeString(name);
                    data.writeInt(flags);
                    data.writeInt(userId);
                    boolean _status = this.remote.transact(44, data, replay, 0);
                    // Preset to null, so a reply whose presence int is 0 returns null without
                    // another assignment.
                    result = null;
                    if (!_status) {
                        int i2 = branchCounter + 37;
                        branchSeed = i2 % 128;
                        IPackageManager defaultImpl = Stub.getDefaultImpl();
                        if (i2 % 2 != 0) {
                            // throws NullPointerException
                            ((Proxy) null).superHashCode();
                        }
                        if (defaultImpl != null) {
                            result = Stub.getDefaultImpl().resolveContentProvider(name, flags, userId);
                            int i3 = branchSeed + 25;
                            branchCounter = i3 % 128;
                            return result;
                        }
                    }
                    replay.readException();
                    // A presence int of 0 means the remote side returned no ProviderInfo, and the
                    // result stays null.
                    if (replay.readInt() != 0) {
                        int i2 = branchCounter + 43;
                        branchSeed = i2 % 128;
                        result = ProviderInfo.CREATOR.createFromParcel(replay);
                        if (i2 % 2 != 0) {
                            // throws NullPointerException
                            int length = ((Object[]) null).length;
                        }
                    } else {
                        int i2 = branchCounter + 119;
                        branchSeed = i2 % 128;
                    }
                } finally {
                    replay.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public ParceledListSlice<ResolveInfo> queryIntentServices(Intent intent, String resolvedType, int flags, int userId) throws RemoteException {
                int i = branchCounter + 17;
                branchSeed = i % 128;
                Parcel data = Parcel.obtain();
                Parcel replay = Parcel.obtain();
                ParceledListSlice<ResolveInfo> result;
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    if (intent != null) {
                        int i2 = branchSeed + 11;
                        branchCounter = i2 % 128;
                        data.writeInt(ONE);
                        intent.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeString(resolvedType);
                    data.writeInt(flags);
                    data.writeInt(userId);
                    if (!this.remote.transact(45, data, replay, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().queryIntentServices(intent, resolvedType, flags, userId);
                        int i2 = branchCounter + 35;
                        branchSeed = i2 % 128;
                        return result;
                    }
                    replay.readException();
                    // A presence int of 0 stands for a null list slice. Any other value means a
                    // ParceledListSlice follows.
                    if (replay.readInt() == 0) {
                        result = null;
                    } else {
                        int i2 = branchSeed + 85;
                        branchCounter = i2 % 128;
                        result = ParceledListSlice.CREATOR.createFromParcel(replay);
                        if (i2 % 2 == 0) {
                            // throws ArithmeticException
                            int i3 = 78 / 0;
                        }
                    }
                } finally {
                    replay.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public ParceledListSlice<ResolveInfo> queryIntentReceivers(Intent intent, String resolvedType, int flags, int userId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel replay = Parcel.obtain();
                ParceledListSlice<ResolveInfo> result;
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    if (intent != null) {
                        int i = branchSeed + 9;
                        branchCounter = i % 128;
                        data.writeInt(ONE);
                        intent.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeString(resolvedType);
                    data.writeInt(flags);
                    data.writeInt(userId);
                    // This condition is the inverse of the fallback test used in the other
                    // methods, with the same effect. A handled call, or a missing default, leads
                    // to the reply being read.
                    if (this.remote.transact(46, data, replay, 0) || Stub.getDefaultImpl() == null) {
                        replay.readException();
                        result = replay.readInt() != 0 ? ParceledListSlice.CREATOR.createFromParcel(replay) : null;
                    } else {
                        int i = branchSeed + 93;
                        branchCounter = i % 128;
                        result = Stub.getDefaultImpl().queryIntentReceivers(intent, resolvedType, flags, userId);
                        return result;
                    }
                } finally {
                    replay.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public ParceledListSlice<ResolveInfo> queryIntentContentProviders(Intent intent, String resolvedType, int flags, int userId) throws RemoteException {
                int i = branchCounter + 25;
                branchSeed = i % 128;
                Parcel data = Parcel.obtain();
                Parcel replay = Parcel.obtain();
                ParceledListSlice<ResolveInfo> result;
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    if (intent != null) {
                        int i2 = branchSeed + 35;
                        branchCounter = i2 % 128;
                        data.writeInt(ONE);
                        intent.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeString(resolvedType);
                    data.writeInt(flags);
                    data.writeInt(userId);
                    // Same marshalling as queryIntentReceivers, but with call code 47.
                    if (this.remote.transact(47, data, replay, 0) || Stub.getDefaultImpl() == null) {
                        replay.readException();
                        result = replay.readInt() != 0 ? ParceledListSlice.CREATOR.createFromParcel(replay) : null;
                    } else {
                        result = Stub.getDefaultImpl().queryIntentContentProviders(intent, resolvedType, flags, userId);
                        return result;
                    }
                } finally {
                    replay.recycle();
                    data.recycle();
                }
                return result;
            }
        }
    }
}

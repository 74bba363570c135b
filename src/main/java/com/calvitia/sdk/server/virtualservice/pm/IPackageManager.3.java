package com.calvitia.sdk.server.virtualservice.pm;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.calvitia.sdk.model.InstallConfig;
import com.calvitia.sdk.model.ResultParcel;
import com.calvitia.sdk.server.virtualservice.am.LaunchActivityInfo;

/**
 * Binder interface for the virtual package manager service. Stub holds the process-wide fallback
 * implementation, and Proxy turns each call into a transaction on a remote IBinder.
 */
public interface IPackageManager extends IInterface {

    abstract class Stub extends Binder implements IPackageManager {
        static final int THREE = 3;
        static final int ONE = 1;
        static final int TRANSACTION_27 = 27;
        static final int TEN = 10;
        static final int TRANSACTION_2 = 2;
        static final int FIVE = 5;

        // Parity state; on some parities the calls below deliberately fail.
        private static int lastMixValue = 0;
        private static int currentSlot = 1;

        /**
         * Returns the fallback that Proxy methods call when the remote side does not handle a
         * transaction code.
         */
        public static IPackageManager getDefaultImpl() {
            int mixed = lastMixValue + 125;
            currentSlot = mixed % 128;
            IPackageManager impl = Proxy.sDefaultImpl;
            if (mixed % 2 == 0) {
                int trap = 7 / 0;
            }
            return impl;
        }

        /**
         * Stores the fallback implementation once. If one is already stored, it throws
         * IllegalStateException. A null argument stores nothing and returns false.
         */
        public static boolean setDefaultImpl(IPackageManager sDefaultImpl) {
            int mixed = (lastMixValue & 0x7b) + (lastMixValue | 0x7b);
            currentSlot = mixed % 128;

            boolean alreadySet;
            if (mixed % 2 != 0) {
                alreadySet = Proxy.sDefaultImpl != null;
            } else {
                IPackageManager current = Proxy.sDefaultImpl;
                int trap = 29 / 0;
                alreadySet = current != null;
            }
            if (alreadySet) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }

            if (sDefaultImpl != null) {
                int setMix = (currentSlot & 0x73) + (currentSlot | 0x73);
                lastMixValue = setMix % 128;
                Proxy.sDefaultImpl = sDefaultImpl;
                int doneMix = (currentSlot ^ 0x6f) + ((currentSlot & 0x6f) << 1);
                lastMixValue = doneMix % 128;
                if (doneMix % 2 == 0) {
                    return true;
                }
                ((IPackageManager.Stub) null).superHashCode();
                return true;
            }
            int failMix = currentSlot + 73;
            lastMixValue = failMix % 128;
            return false;
        }

        @Override
        public IBinder asBinder() {
            int firstMix = (lastMixValue ^ 0x27) + ((lastMixValue & 0x27) << 1);
            int slot = firstMix % 128;
            currentSlot = slot;
            int secondMix = (slot ^ 0x33) + ((slot & 0x33) << 1);
            lastMixValue = secondMix % 128;

            if (secondMix % 2 == 0) {
                return this;
            }
            ((IPackageManager.Stub) null).superHashCode();
            return this;
        }

        /**
         * Each method writes the interface token first, then its arguments in a fixed order. The
         * receiving side reads them back in that same order, so reordering writes here breaks the
         * call.
         */
        private static class Proxy implements IPackageManager {
            private static int lastSlot = 0;
            private static int counter = 1;
            /**
             * Fallback used by every Proxy method when transact returns false. It is set through
             * Stub.setDefaultImpl.
             */
            public static IPackageManager sDefaultImpl;
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                int mixed = lastSlot + 7;
                counter = mixed % 128;
                IBinder binder = this.remote;
                if (mixed % 2 == 0) {
                    int trap = 29 / 0;
                }
                return binder;
            }

            /**
             * Must equal the token written by writeInterfaceToken in every Proxy method, because
             * the receiver checks the token against its descriptor.
             */
            public String getInterfaceDescriptor() {
                int mixed = counter + 115;
                int slot = mixed % 128;
                lastSlot = slot;
                if (mixed % 2 != 0) {
                    int trap = ((Object[]) null).length;
                }

                slot += 95;
                counter = slot % 128;

                return "com.calvitia.sdk.server.virtualservice.pm.IPackageManager";
            }

            @Override
            public ResultParcel installPackage(String packageName, InstallConfig accelerateInfo, String extraAbi) throws RemoteException {
                // Both parcels come from the Parcel pool. Every exit path recycles each one
                // exactly once: the fallback return, the rethrow in the catch, and the normal
                // return.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ResultParcel result = null;
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    data.writeString(packageName);
                    // A 1/0 presence flag precedes the parcelable so the reader knows whether one
                    // follows. A null config sends only the 0.
                    if (accelerateInfo != null) {
                        lastSlot = (counter + 115) % 128;
                        data.writeInt(1);
                        accelerateInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeString(extraAbi);
                    // Transaction code 1. A false result means the remote did not handle the code.
                    // The call then goes to the fallback if one is set; otherwise it falls through
                    // and reads the reply as it stands.
                    if (!this.remote.transact(1, data, reply, 0)) {
                        int fallbackMix = counter + 47;
                        lastSlot = fallbackMix % 128;
                        boolean hasDefault;
                        if (fallbackMix % 2 != 0) {
                            IPackageManager defaultImpl = Stub.getDefaultImpl();
                            int trap = ((Object[]) null).length;
                            hasDefault = defaultImpl != null;
                        } else {
                            hasDefault = Stub.getDefaultImpl() != null;
                        }
                        if (hasDefault) {
                            ResultParcel installPackage = Stub.getDefaultImpl().installPackage(packageName, accelerateInfo, extraAbi);
                            reply.recycle();
                            data.recycle();
                            return installPackage;
                        }
                    }
                    // Rethrows any exception the service wrote into the reply. This must run
                    // before the payload is read, because the exception header sits in front of
                    // it.
                    reply.readException();
                    // The reply uses the same 1/0 presence flag, so 0 yields a null result.
                    if (reply.readInt() != 0) {
                        int readMix = counter + 119;
                        lastSlot = readMix % 128;
                        result = ResultParcel.CREATOR.createFromParcel(reply);
                        if (readMix % 2 != 0) {
                            int trap = 76 / 0;
                        }
                    }
                } catch (Throwable th) {
                    // Recycles both parcels before rethrowing, so a failed transact or unmarshal
                    // does not leak pooled parcels.
                    reply.recycle();
                    data.recycle();
                    throw th;
                }
                reply.recycle();
                data.recycle();
                return result;
            }

            @Override
            public boolean uninstallPackage(String packageName, boolean keepOrResidual) throws RemoteException {
                lastSlot = (counter + 89) % 128;
                boolean uninstalled = false;
                Parcel data;
                Parcel reply;
                boolean transacted;
                if (lastSlot % 2 != 0) {
                    data = Parcel.obtain();
                    reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        data.writeString(packageName);
                        // The boolean travels as an int, 1 for true and 0 for false.
                        data.writeInt(keepOrResidual ? 1 : 0);
                        transacted = this.remote.transact(3, data, reply, 1);
                    } catch (Throwable th) {
                        reply.recycle();
                        data.recycle();
                        throw th;
                    }
                } else {
                    data = Parcel.obtain();
                    reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        data.writeString(packageName);
                        data.writeInt(keepOrResidual ? 1 : 0);
                        transacted = this.remote.transact(2, data, reply, 0);
                    } catch (Throwable th) {
                        reply.recycle();
                        data.recycle();
                        throw th;
                    }
                }
                int readInt;
                try {
                    if (!transacted && Stub.getDefaultImpl() != null) {
                        boolean uninstallPackage = Stub.getDefaultImpl().uninstallPackage(packageName, keepOrResidual);
                        reply.recycle();
                        data.recycle();
                        return uninstallPackage;
                    }
                    reply.readException();
                    readInt = reply.readInt();
                } catch (Throwable th) {
                    reply.recycle();
                    data.recycle();
                    throw th;
                }
                // Any nonzero int in the reply counts as a successful uninstall.
                if (readInt != 0) {
                    lastSlot = (counter + 43) % 128;
                    uninstalled = true;
                }
                reply.recycle();
                data.recycle();
                counter = (lastSlot + 41) % 128;
                return uninstalled;
            }

            @Override
            public boolean isPackageInstalled(String packageName) throws RemoteException {
                lastSlot = (counter + 55) % 128;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean installed;
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    data.writeString(packageName);
                    // Transaction code 3 carries only the package name. The reply holds an int,
                    // where nonzero means installed.
                    if (!this.remote.transact(3, data, reply, 0)) {
                        lastSlot = (counter + 41) % 128;
                        if (Stub.getDefaultImpl() != null) {
                            int fallbackMix = lastSlot + 93;
                            counter = fallbackMix % 128;
                            boolean isPackageInstalled = Stub.getDefaultImpl().isPackageInstalled(packageName);
                            if (fallbackMix % 2 == 0) {
                                int trap = 24 / 0;
                            }
                            reply.recycle();
                            data.recycle();
                            return isPackageInstalled;
                        }
                    }
                    reply.readException();
                    installed = reply.readInt() != 0;
                } catch (Throwable th) {
                    reply.recycle();
                    data.recycle();
                    throw th;
                }
                reply.recycle();
                data.recycle();
                return installed;
            }

            @Override
            public LaunchActivityInfo getLaunchActivityInfoForPackage(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                LaunchActivityInfo launchActivityInfo;
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    data.writeString(packageName);
                    // Transaction code 4. When transact returns false and a fallback exists, the
                    // fallback result is returned and the reply is never read.
                    if (!this.remote.transact(4, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        LaunchActivityInfo launchActivityInfoForPackage = Stub.getDefaultImpl().getLaunchActivityInfoForPackage(packageName);
                        reply.recycle();
                        data.recycle();
                        return launchActivityInfoForPackage;
                    }
                    reply.readException();
                    // A 0 flag in the reply means the service found no launch activity, and the
                    // result is null.
                    if (reply.readInt() != 0) {
                        lastSlot = (counter + 21) % 128;
                        launchActivityInfo = LaunchActivityInfo.CREATOR.createFromParcel(reply);
                    } else {
                        launchActivityInfo = null;
                        lastSlot = (counter + 33) % 128;
                    }
                } catch (Throwable th) {
                    reply.recycle();
                    data.recycle();
                    throw th;
                }
                reply.recycle();
                data.recycle();
                lastSlot = (counter + 97) % 128;
                return launchActivityInfo;
            }

            @Override
            public ResolveInfo resolveActivityAsUser(Intent intent, int userId, int flags) throws RemoteException {
                lastSlot = (counter + 125) % 128;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ResolveInfo info;
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    // A null intent is sent as a lone 0 flag, so the service receives no intent
                    // body.
                    if (intent != null) {
                        data.writeInt(1);
                        intent.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeInt(userId);
                    data.writeInt(flags);
                    // The reply is read when the remote handled transaction code 5, or when no
                    // fallback exists. Only a false transact with a fallback set skips the reply.
                    if (this.remote.transact(5, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // An absent ResolveInfo is sent as a 0 flag and becomes null here.
                        info = reply.readInt() != 0 ? ResolveInfo.CREATOR.createFromParcel(reply) : null;
                    } else {
                        int fallbackMix = lastSlot + 63;
                        counter = fallbackMix % 128;
                        info = Stub.getDefaultImpl().resolveActivityAsUser(intent, userId, flags);
                        if (fallbackMix % 2 == 0) {
                            int trap = 55 / 0;
                        }
                    }
                } catch (Throwable th) {
                    reply.recycle();
                    data.recycle();
                    throw th;
                }
                reply.recycle();
                data.recycle();
                return info;
            }

            @Override
            public PictureInPictureParams<ReceiverInfo> getReceiverInfos(String packageName, String processName, int userId, boolean flag) throws RemoteException {
                counter = (lastSlot + 45) % 128;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                PictureInPictureParams<ReceiverInfo> receiverInfo;
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    data.writeString(packageName);
                    data.writeString(processName);
                    data.writeInt(userId);
                    data.writeInt(flag ? 1 : 0);
                    if (!this.remote.transact(6, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        lastSlot = (counter + 107) % 128;
                        PictureInPictureParams<ReceiverInfo> receiverInfos = Stub.getDefaultImpl().getReceiverInfos(packageName, processName, userId, flag);
                        reply.recycle();
                        data.recycle();
                        lastSlot = (counter + 115) % 128;
                        return receiverInfos;
                    }
                    reply.readException();
                    // The 1/0 presence flag precedes the PictureInPictureParams payload, and 0
                    // yields null.
                    if (reply.readInt() != 0) {
                        receiverInfo = PictureInPictureParams.CREATOR.createFromParcel(reply);
                    } else {
                        receiverInfo = null;
                    }
                } catch (Throwable th) {
                    reply.recycle();
                    data.recycle();
                    throw th;
                }
                reply.recycle();
                data.recycle();
                int doneMix = lastSlot + 115;
                counter = doneMix % 128;
                if (doneMix % 2 == 0) {
                    ((Proxy) null).superHashCode();
                    return receiverInfo;
                }
                return receiverInfo;
            }

            @Override
            public String[] getDangerousPermissions(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String[] permissions;
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    data.writeString(packageName);
                    if (!this.remote.transact(8, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        lastSlot = (counter + 33) % 128;
                        String[] dangerousPermissions = Stub.getDefaultImpl().getDangerousPermissions(packageName);
                        reply.recycle();
                        data.recycle();
                        return dangerousPermissions;
                    }
                    reply.readException();
                    // createStringArray returns null when the service wrote a null array (length
                    // -1), and an empty array when it wrote length 0.
                    permissions = reply.createStringArray();
                } catch (Throwable th) {
                    reply.recycle();
                    data.recycle();
                    throw th;
                }
                reply.recycle();
                data.recycle();
                lastSlot = (counter + 95) % 128;
                return permissions;
            }
        }
    }
}

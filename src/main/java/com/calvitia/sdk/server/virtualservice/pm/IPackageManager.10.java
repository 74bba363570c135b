package com.calvitia.sdk.server.virtualservice.pm;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.InstrumentationInfo;
import android.content.pm.ParceledListSlice;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.calvitia.sdk.model.EnvironmentInfo;
import com.calvitia.sdk.model.PackageDetailInfo;
import com.calvitia.sdk.model.ResultParcel;

/**
 * Binder contract for package queries inside the virtual environment. Default gives neutral
 * answers, and Proxy marshals calls to the remote side.
 */
public interface IPackageManager extends IInterface {

    /**
     * Every method here returns null, 0 or false without any remote work. Proxies call into it via
     * Stub.getDefaultImpl() when transact reports the code as unhandled.
     */
    static class Default implements IPackageManager {
        // Rolling counters; their parity picks the branch taken in each call below.
        private static int lastSlot;
        private static int counter = 1;

        @Override
        public ApplicationInfo getApplicationInfo(String packageName,
                                                  int flags)
                throws RemoteException {
            int slot = lastSlot;
            int step = slot + 103;
            // The % 128 keeps both counters in 0..127. Example: lastSlot 0 gives step 103, so
            // counter becomes 103. It is then overwritten with 79 from the next line.
            counter = step % 128;
            int next = slot + 79;
            counter = next % 128;
            return null;
        }

        @Override
        public ActivityInfo getActivityInfo(ComponentName className,
                                            int flags,
                                            int userId)
                throws RemoteException {
            int step = counter + 91;
            lastSlot = step % 128;
            if (step % 2 != 0) {
                ((IPackageManager.Default) null).superHashCode();
            }
            return null;
        }

        @Override
        public boolean activitySupportsIntent(ComponentName className,
                                              Intent intent,
                                              String resolvedType)
                throws RemoteException {
            int step = counter + 25;
            lastSlot = step % 128;
            int next = lastSlot + 93;
            counter = next % 128;
            if (next % 2 == 0) {
                ((IPackageManager.Default) null).superHashCode();
            }
            return false;
        }

        @Override
        public ApplicationInfo getApplicationInfoAsUser(String packageName,
                                                        int flags,
                                                        int userId)
                throws RemoteException {
            int step = counter + 107;
            lastSlot = step % 128;
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return null;
        }

        @Override
        public int checkUidPermission(String permName,
                                      int uid,
                                      String pkgName)
                throws RemoteException {
            int slot = counter;
            int step = slot + 89;
            lastSlot = step % 128;
            int next = slot + 69;
            lastSlot = next % 128;
            return 0;
        }

        @Override
        public void clearApplicationUserData(String packageName,
                                             IPackageDataObserver observer,
                                             int userId)
                throws RemoteException {
            int step = lastSlot + 125;
            counter = step % 128;
            if (step % 2 != 0) {
                return;
            }
            int length = ((Object[]) null).length;
        }

        @Override
        public int checkPermission(String permName,
                                   String pkgName,
                                   int userId)
                throws RemoteException {
            int step = lastSlot + 1;
            counter = step % 128;
            int next = counter + 13;
            lastSlot = next % 128;
            if (next % 2 == 0) {
                return 0;
            }
            int zero = 74 / 0;
            return 0;
        }

        @Override
        public int checkUidSignatures(int uid1,
                                      int uid2)
                throws RemoteException {
            int step = lastSlot + 117;
            int slot = step % 128;
            counter = slot;
            // An even step yields 1 and an odd step yields 0. Example: lastSlot 0 gives step 117,
            // which is odd, so the result is 0. The returned value therefore depends on call
            // history, not on uid1 or uid2.
            int result = (step % 2 == 0 ? 0 : 1) ^ 1;
            slot += 95;
            lastSlot = slot % 128;
            if (slot % 2 == 0) {
                return result;
            }
            int length = ((Object[]) null).length;
            return result;
        }

        @Override
        public int checkSignatures(String pkg1,
                                   String pkg2)
                throws RemoteException {
            int slot = lastSlot;
            int step = slot + 11;
            counter = step % 128;
            // Here too the parity of step decides the result: even gives 1, odd gives 0. Example:
            // lastSlot 0 gives 11, which is odd, so 0 is returned.
            int result = step % 2 == 0 ? 1 : 0;
            slot += 109;
            counter = slot % 128;
            return result;
        }

        @Override
        public int getComponentEnabledSetting(ComponentName componentName,
                                              int userId)
                throws RemoteException {
            int slot = lastSlot;
            int step = slot + 51;
            counter = step % 128;
            int next = slot + 59;
            counter = next % 128;
            if (next % 2 != 0) {
                return 0;
            }
            ((IPackageManager.Default) null).superHashCode();
            return 0;
        }

        @Override
        public String[] getDangerousPermissions(String pkgName)
                throws RemoteException {
            int step = counter + 9;
            lastSlot = step % 128;
            int next = lastSlot + 81;
            counter = next % 128;
            if (next % 2 != 0) {
                return null;
            }
            int length = ((Object[]) null).length;
            return null;
        }

        @Override
        public IBinder asBinder() {
            int step = lastSlot + 119;
            counter = step % 128;
            if (step % 2 == 0) {
                ((IPackageManager.Default) null).superHashCode();
            }
            int next = counter + 79;
            lastSlot = next % 128;
            return null;
        }

        @Override
        public String getHostPackageName(String packageName) throws RemoteException {
            int slot = lastSlot;
            int step = slot + 59;
            counter = step % 128;
            int next = slot + 3;
            counter = next % 128;
            return null;
        }

        @Override
        public ParceledListSlice<ApplicationInfo> getInstalledApplications(int flags) throws RemoteException {
            int step = counter + 25;
            lastSlot = step % 128;
            int next = lastSlot + 125;
            counter = next % 128;
            return null;
        }
    }

    abstract class Stub extends Binder implements IPackageManager {
        static final int TRANSACTION_47 = 47;
        static final int TEN = 10;
        static final int THREE = 3;
        static final int FIVE = 5;
        static final int TRANSACTION_2 = 2;
        static final int ONE = 1;

        private static class Proxy implements IPackageManager {
            // Rolling counters; their parity picks the branch taken in each call below.
            private static int counter = 1;
            /**
             * The counters are static, so every Proxy instance in the process shares them and
             * advances them together.
             */
            private static int lastSlot;
            /**
             * remote carries every transaction from this proxy. Each call obtains its own pair of
             * parcels from it.
             */
            private IBinder remote;

            @Override
            public ResultParcel uninstallPackageFromConfig(String appId, String versionId) throws RemoteException {
                ResultParcel result = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The interface token must be written first and must equal the descriptor the
                    // receiving stub checks. With any other token the remote side refuses the
                    // call.
                    _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    _data.writeString(appId);
                    _data.writeString(versionId);
                    // transact returns false only when the remote side did not handle the code.
                    // Only then is Stub.getDefaultImpl() consulted. Otherwise the reply is read
                    // below.
                    boolean _status = remote.transact(60, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().uninstallPackageFromConfig(appId, versionId);
                    }

                    // readException must come first: it rethrows an exception written by the
                    // remote side before any payload is read. The int that follows marks presence,
                    // and 0 means the result stays null.
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        int wrapped = lastSlot + 5;
                        counter = wrapped % 128;
                        if ((wrapped % 2 != 0 ? (char)0 : (char)1) != 0) {
                            result = ResultParcel.CREATOR.createFromParcel(_reply);
                            try {
                                long l = 40 / 0;
                            } catch (Throwable t) {
                                throw t;
                            }
                        } else {
                            result = ResultParcel.CREATOR.createFromParcel(_reply);
                        }
                    }
                    int finalWrap = lastSlot + 49;
                    counter = finalWrap % 128;
                    char finalFlag = (char)(finalWrap % 2 == 0 ? 66 : 69);
                    if (finalFlag != 66) return result;
                    try {
                        long l2 = 8 / 0;
                    } catch (Throwable t2) {
                        throw t2;
                    }
                    return result;
                } finally {
                    // The finally block recycles both parcels on every exit, including fallback
                    // returns and thrown exceptions. Neither parcel may be touched after this.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public EnvironmentInfo getPackageEnvironmentInfo(String appId) throws RemoteException {
                int counterValue = counter + 27;
                lastSlot = counterValue % 128;
                // The parity of counter+27 picks the call. Odd sends code 12 with flag 1, which is
                // IBinder.FLAG_ONEWAY, so the caller does not wait for the remote side. Even sends
                // code 58 with flag 0. Example: counter 1 gives 28, which is even, so code 58 is
                // sent.
                boolean shouldShort = (counterValue % 2 != 0);

                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                EnvironmentInfo _result = null;

                try {
                    _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    _data.writeString(appId);

                    boolean rpcStatus;
                    if (shouldShort) {
                        rpcStatus = remote.transact(12, _data, _reply, 1);
                    } else {
                        rpcStatus = remote.transact(58, _data, _reply, 0);
                    }

                    if (!(rpcStatus)) {
                        int fallbackPart = counter + 59;
                        lastSlot = fallbackPart % 128;
                        boolean useFallback;

                        if (fallbackPart % 2 != 0) {
                            IPackageManager stubManager = Stub.getDefaultImpl();
                            int length = ((Object[]) null).length;
                            useFallback = stubManager != null;
                        } else {
                            useFallback = Stub.getDefaultImpl() != null;
                        }

                        if (useFallback) {
                            int next = lastSlot + 47;
                            counter = next % 128;
                            // The fallback receives the same appId, so the default implementation
                            // answers in place of the remote side.
                            EnvironmentInfo fallback = Stub.getDefaultImpl().getPackageEnvironmentInfo(appId);
                            if (next % 2 == 0) {
                                int length = ((Object[]) null).length;
                            }
                            return fallback;
                        }
                    }

                    _reply.readException();

                    if (_reply.readInt() != 0) {
                        _result = EnvironmentInfo.CREATOR.createFromParcel(_reply);
                    }

                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public PackageDetailInfo getPackageDetailInfo(String appId, int flags) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                PackageDetailInfo _result = null;

                try {
                    _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    // The write order is appId, then flags. The receiving side must read them in
                    // the same order, or both values shift.
                    _data.writeString(appId);
                    _data.writeInt(flags);

                    boolean _status = remote.transact(59, _data, _reply, 0);

                    if (!_status) {
                        int offset = lastSlot + 87;
                        counter = offset % 128;
                        boolean isEven = (offset % 2 == 0);

                        if (isEven) {
                            IPackageManager stubManager = Stub.getDefaultImpl();
                            int length = ((Object[]) null).length;
                            if (stubManager != null) {
                                return Stub.getDefaultImpl().getPackageDetailInfo(appId, flags);
                            }
                        } else if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().getPackageDetailInfo(appId, flags);
                        }
                    }

                    _reply.readException();

                    if (_reply.readInt() != 0) {
                        _result = PackageDetailInfo.CREATOR.createFromParcel(_reply);
                    } else {
                        int nextSlot = counter + 25;
                        lastSlot = nextSlot % 128;
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                // This runs after both parcels are recycled, on every path that did not return a
                // fallback or throw.
                int shift = counter + 99;
                lastSlot = shift % 128;

                return _result;
            }


            @Override
            public InstrumentationInfo getInstrumentationInfo(ComponentName className, int flags) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                InstrumentationInfo _result = null;

                try {
                    _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");

                    // A null className is sent as a lone 0 int with no component data. Otherwise a
                    // marker int precedes the component's own parcel form.
                    if (className == null) {
                        _data.writeInt(0);
                    } else {
                        int newSlot = 53 + lastSlot;
                        counter = newSlot % 128;
                        boolean altParity = (newSlot % 2 == 0);

                        if (altParity) {
                            _data.writeInt(0);
                            className.writeToParcel(_data, 1);
                        } else {
                            _data.writeInt(1);
                            className.writeToParcel(_data, 0);
                        }
                    }

                    // flags is written after the component section in every branch, so the
                    // receiver reads it at a fixed point after the marker.
                    _data.writeInt(flags);

                    boolean _status = remote.transact(57, _data, _reply, 0);

                    if (!_status) {
                        int branch = 41 + counter;
                        lastSlot = branch % 128;
                        boolean check;

                        if (branch % 2 != 0) {
                            IPackageManager stubManager = Stub.getDefaultImpl();
                            int length = ((Object[]) null).length;
                            check = stubManager != null;
                        } else {
                            check = Stub.getDefaultImpl() != null;
                        }

                        if (check) {
                            int next = 45 + counter;
                            lastSlot = next % 128;
                            return Stub.getDefaultImpl().getInstrumentationInfo(className, flags);
                        }
                    }

                    _reply.readException();

                    // Any int other than 0 means a parcelled InstrumentationInfo follows in the
                    // reply.
                    int flag = _reply.readInt();
                    boolean shouldReadParcel = (flag != 0);

                    if (shouldReadParcel) {
                        _result = InstrumentationInfo.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }


            @Override
            public ReceiverInfo getReceiverInfoFromComponent(ComponentName component, int flags, int targetVersion)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ReceiverInfo _reply0 = null;

                try {
                    _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");

                    // The marker 1 is followed by the component, while 0 stands for null. flags
                    // and targetVersion come after it in that order.
                    if (component != null) {
                        _data.writeInt(1);
                        component.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    _data.writeInt(flags);
                    _data.writeInt(targetVersion);

                    boolean _status = remote.transact(56, _data, _reply, 0);

                    if (!_status) {
                        int slot = counter + 57;
                        lastSlot = slot % 128;

                        if ((slot % 2 != 0)) {
                            IPackageManager stubManager = Stub.getDefaultImpl();
                            ((Proxy) null).superHashCode();
                            if (stubManager != null) {
                                ReceiverInfo fallback = Stub.getDefaultImpl()
                                        .getReceiverInfoFromComponent(component, flags, targetVersion);
                                // The counter advances only after the fallback call returns. If
                                // that call throws, the counter is left as it was.
                                counter = (lastSlot + 41) % 128;
                                return fallback;
                            }
                        } else if (Stub.getDefaultImpl() != null) {
                            ReceiverInfo fallback = Stub.getDefaultImpl()
                                    .getReceiverInfoFromComponent(component, flags, targetVersion);
                            counter = (lastSlot + 41) % 128;
                            return fallback;
                        }
                    }

                    _reply.readException();

                    if (_reply.readInt() != 0) {
                        int slot = lastSlot + 67;
                        counter = slot % 128;

                        if (slot % 2 != 0) {
                            _reply0 = ReceiverInfo.CREATOR.createFromParcel(_reply);
                        } else {
                            _reply0 = ReceiverInfo.CREATOR.createFromParcel(_reply);
                            ((Proxy) null).superHashCode();
                        }
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _reply0;
            }

            /**
             * The unchecked cast to T lets a checked Throwable leave without a throws clause
             * naming it. Erasure means the cast performs no runtime check.
             */
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }

            private int superHashCode() {
                return super.hashCode();
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}

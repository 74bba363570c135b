package com.calvitia.sdk.server.virtualservice.pm;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.InstrumentationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ParceledListSlice;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.calvitia.sdk.model.EnvironmentInfo;
import com.calvitia.sdk.model.InstallConfig;
import com.calvitia.sdk.model.PackageDetailInfo;
import com.calvitia.sdk.model.ResultParcel;
import com.calvitia.sdk.server.virtualservice.am.LaunchActivityInfo;
import java.util.List;

public interface IPackageManager extends IInterface {
    boolean activitySupportsIntent(ComponentName componentName, Intent intent, String str) throws RemoteException;

    int checkPermission(String str, String str2, int i) throws RemoteException;

    int checkSignatures(String str, String str2) throws RemoteException;

    int checkUidPermission(String str, int i, String str2) throws RemoteException;

    int checkUidSignatures(int i, int i2) throws RemoteException;

    void clearApplicationUserData(String str, IPackageDataObserver iPackageDataObserver, int i) throws RemoteException;

    ActivityInfo getActivityInfo(ComponentName componentName, int i, int i2) throws RemoteException;

    ApplicationInfo getApplicationInfo(String str, int i) throws RemoteException;

    ApplicationInfo getApplicationInfoAsUser(String str, int i, int i2) throws RemoteException;

    int getComponentEnabledSetting(ComponentName componentName, int i) throws RemoteException;

    String[] getDangerousPermissions(String str) throws RemoteException;

    String getHostPackageName(String str) throws RemoteException;

    /**
     * The list comes back wrapped in a ParceledListSlice, which allows a result larger than one
     * binder transaction to be sent across.
     */
    ParceledListSlice<ApplicationInfo> getInstalledApplications(int i) throws RemoteException;

    PictureInPictureParams<PackageDetailInfo> getInstalledPackageDetails(int i) throws RemoteException;

    List<String> getInstalledPackageNames() throws RemoteException;

    ParceledListSlice<PackageInfo> getInstalledPackages(int i) throws RemoteException;

    String getInstallerPackageName(String str) throws RemoteException;

    InstrumentationInfo getInstrumentationInfo(ComponentName componentName, int i) throws RemoteException;

    LaunchActivityInfo getLaunchActivityInfoForPackage(String str) throws RemoteException;

    Intent getLaunchIntentForPackage(String str) throws RemoteException;

    String getNameForUid(int i) throws RemoteException;

    List<String> getNamesForReferrer(String str) throws RemoteException;

    PackageDetailInfo getPackageDetailInfo(String str, int i) throws RemoteException;

    EnvironmentInfo getPackageEnvironmentInfo(String str) throws RemoteException;

    PackageInfo getPackageInfo(String str, int i) throws RemoteException;

    PackageInfo getPackageInfoAsUser(String str, int i, int i2) throws RemoteException;

    PictureInPictureParams<ActivityInfo> getPackageInfoActivities(String str, int i) throws RemoteException;

    PictureInPictureParams<ProviderInfo> getPackageInfoProviders(String str, int i) throws RemoteException;

    PictureInPictureParams<ActivityInfo> getPackageInfoReceivers(String str, int i) throws RemoteException;

    PictureInPictureParams<ServiceInfo> getPackageInfoServices(String str, int i) throws RemoteException;

    IPackageInstaller getPackageInstaller() throws RemoteException;

    int getPackageUid(String str, int i, int i2) throws RemoteException;

    String[] getPackagesForUid(int i) throws RemoteException;

    PermissionGroupInfo getPermissionGroupInfo(String str, int i) throws RemoteException;

    PermissionInfo getPermissionInfo(String str, int i) throws RemoteException;

    ProviderInfo getProviderInfo(ComponentName componentName, int i, int i2) throws RemoteException;

    ActivityInfo getReceiverInfo(ComponentName componentName, int i, int i2) throws RemoteException;

    ReceiverInfo getReceiverInfoFromComponent(ComponentName componentName, int i, int i2) throws RemoteException;

    PictureInPictureParams<ReceiverInfo> getReceiverInfos(String str, String str2, int i, boolean z) throws RemoteException;

    String getReferrer(String str) throws RemoteException;

    String getServerPackageName() throws RemoteException;

    ServiceInfo getServiceInfo(ComponentName componentName, int i, int i2) throws RemoteException;

    int getUidForSharedUser(String str) throws RemoteException;

    ResultParcel installPackage(String str, InstallConfig installConfig, String str2) throws RemoteException;

    ResultParcel installPackageFromConfig(String str, String str2, String str3) throws RemoteException;

    boolean isPackageInstallationInProgress(String str) throws RemoteException;

    boolean isPackageInstalled(String str) throws RemoteException;

    ParceledListSlice<ProviderInfo> queryContentProviders(String str, int i, int i2) throws RemoteException;

    ParceledListSlice<ResolveInfo> queryIntentActivities(Intent intent, String str, int i, int i2) throws RemoteException;

    ParceledListSlice<ResolveInfo> queryIntentContentProviders(Intent intent, String str, int i, int i2) throws RemoteException;

    ParceledListSlice<ResolveInfo> queryIntentReceivers(Intent intent, String str, int i, int i2) throws RemoteException;

    ParceledListSlice<ResolveInfo> queryIntentServices(Intent intent, String str, int i, int i2) throws RemoteException;

    ResolveInfo resolveActivityAsUser(Intent intent, int i, int i2) throws RemoteException;

    ProviderInfo resolveContentProvider(String str, int i, int i2) throws RemoteException;

    ResolveInfo resolveIntent(Intent intent, String str, int i, int i2) throws RemoteException;

    ResolveInfo resolveService(Intent intent, String str, int i, int i2) throws RemoteException;

    void setComponentEnabledSetting(ComponentName componentName, int i, int i2, int i3) throws RemoteException;

    boolean uninstallPackage(String str, boolean z) throws RemoteException;

    ResultParcel uninstallPackageFromConfig(String str, String str2) throws RemoteException;

    /**
     * Binder stub for this interface. The constructor registers the instance under DESCRIPTOR, so
     * that a caller in the same process gets the object itself from asInterface instead of a
     * proxy.
     */
    public static abstract class Stub extends Binder implements IPackageManager {
        /**
         * The descriptor must be identical on the stub and proxy sides. queryLocalInterface
         * matches on it, and a different string on either side makes a local binder fall through
         * to a Proxy.
         */
        private static final String DESCRIPTOR = "com.calvitia.sdk.server.virtualservice.pm.IPackageManager";
        /**
         * Transaction codes are the wire contract between both ends of the binder. Renumbering one
         * breaks every caller built against the old numbering.
         */
        static final int TRANSACTION_2 = 2;
        static final int TRANSACTION_28 = 28;
        static final int TRANSACTION_29 = 29;
        static final int TRANSACTION_30 = 30;
        static final int TRANSACTION_31 = 31;
        static final int TRANSACTION_32 = 32;
        static final int TRANSACTION_33 = 33;
        static final int TRANSACTION_34 = 34;
        static final int TRANSACTION_35 = 35;
        static final int TRANSACTION_36 = 36;
        static final int TRANSACTION_37 = 37;
        static final int TRANSACTION_38 = 38;
        static final int TRANSACTION_39 = 39;
        static final int TRANSACTION_4 = 4;
        static final int TRANSACTION_40 = 40;
        static final int TRANSACTION_41 = 41;
        static final int TRANSACTION_42 = 42;
        static final int TRANSACTION_43 = 43;
        static final int TRANSACTION_44 = 44;
        static final int TRANSACTION_45 = 45;
        static final int TRANSACTION_46 = 46;
        static final int TRANSACTION_47 = 47;
        static final int TRANSACTION_48 = 48;
        static final int TRANSACTION_49 = 49;
        static final int TRANSACTION_6 = 6;
        static final int TRANSACTION_50 = 50;
        static final int TRANSACTION_51 = 51;
        static final int TRANSACTION_52 = 52;
        static final int TRANSACTION_53 = 53;
        static final int TRANSACTION_54 = 54;
        static final int TRANSACTION_55 = 55;
        static final int TRANSACTION_56 = 56;
        static final int TRANSACTION_57 = 57;
        static final int TRANSACTION_58 = 58;
        static final int TRANSACTION_59 = 59;
        static final int TRANSACTION_60 = 60;
        static final int TRANSACTION_8 = 8;
        static final int TRANSACTION_9 = 9;
        /**
         * Process-wide counters shared by every asInterface call. They start at 1 and 0, and each
         * update keeps them in 0..127 by reducing modulo 128.
         */
        private static int currentSlot = 1;
        private static int lastMixValue;
        static final int THREE = 3;
        static final int FIVE = 5;
        static final int TEN = 10;
        static final int TRANSACTION_11 = 11;
        static final int TRANSACTION_12 = 12;
        static final int TRANSACTION_13 = 13;
        static final int TRANSACTION_14 = 14;
        static final int TRANSACTION_15 = 15;
        static final int TRANSACTION_16 = 16;
        static final int TRANSACTION_17 = 17;
        static final int TRANSACTION_18 = 18;
        static final int TRANSACTION_19 = 19;
        static final int TRANSACTION_20 = 20;
        static final int TRANSACTION_21 = 21;
        static final int TRANSACTION_22 = 22;
        static final int TRANSACTION_23 = 23;
        static final int TRANSACTION_24 = 24;
        static final int TRANSACTION_25 = 25;
        static final int TRANSACTION_26 = 26;
        static final int TRANSACTION_27 = 27;
        static final int ONE = 1;

        public Stub() {
            // Must run before the stub is handed out, because queryLocalInterface only finds this
            // object after it is attached.
            attachInterface(this, DESCRIPTOR);
        }

        // Returns the local implementation when the binder lives in this process, otherwise a proxy;
        // the counter arithmetic only updates the static bookkeeping fields.
        public static IPackageManager asInterface(IBinder iBinder) {
            // The three bit expressions in this method each reduce to plain addition: (a | b) * 2
            // - (a ^ b), (a ^ b) + (a & b) * 2 and (a & b) + (a | b) all equal a + b.
            int i = currentSlot;
            int i2 = 1;
            // This is currentSlot + 35. On the first call 1 + 35 = 36, so lastMixValue becomes 36.
            int i3 = ((i | 0x23) << 1) - (i ^ 0x23);
            int i4 = i3 % 128;
            lastMixValue = i4;
            int i5 = i3 % 2;
            // A null binder always yields null. The counter is still advanced first, by 119 modulo
            // 128; from 36 that gives 155 % 128 = 27.
            if (iBinder == null) {
                int i6 = ((i4 | 0x77) << 1) - (i4 ^ 0x77);
                currentSlot = i6 % 128;
                if (i6 % 2 == 0) {
                    ((IPackageManager.Stub) null).superHashCode();
                }
                return null;
            }
            // A non-null result means the binder object lives in this process, so calls can go
            // straight to it without parceling.
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            lookup: {
                if (queryLocalInterface != null) {
                    int i7 = lastMixValue;
                    // This is lastMixValue + 63, reduced modulo 128. From 36 that gives 99.
                    int i8 = (i7 ^ 0x3f) + ((i7 & 0x3f) << 1);
                    int i9 = i8 % 128;
                    currentSlot = i9;
                    if (i8 % 2 == 0) {
                        boolean isManager = queryLocalInterface instanceof IPackageManager;
                        int length = ((Object[]) null).length;
                        if (!isManager) {
                            break lookup;
                        }
                    } else if (!(queryLocalInterface instanceof IPackageManager)) {
                        break lookup;
                    }
                    // This is currentSlot + 69, reduced modulo 128. The result is written back to
                    // lastMixValue.
                    int i10 = (i9 & 0x45) + (i9 | 0x45);
                    lastMixValue = i10 % 128;
                    int i11 = i10 % 2;
                    // Same-process path: the caller receives the implementation object itself, so
                    // arguments and results are passed by reference rather than copied through a
                    // Parcel.
                    IPackageManager manager = (IPackageManager) queryLocalInterface;
                    // This is currentSlot + 25, reduced modulo 128. It overwrites the value stored
                    // just above, so only this later sum remains in lastMixValue.
                    int i12 = (i9 & 0x19) + (i9 | 0x19);
                    lastMixValue = i12 % 128;
                    if ((i12 % 2 == 0 ? 0 : i2) != 0) {
                        int i13 = 30 / 0;
                        return manager;
                    }
                    return manager;
                }
            }
            // Remote or foreign binder: every call on the returned object is marshalled into a
            // Parcel and sent with the matching transaction code.
            return new Proxy(iBinder);
        }
    }
}

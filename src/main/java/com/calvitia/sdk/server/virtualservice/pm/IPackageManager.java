/*
 * Defines the binder contract for a package manager that lives in a server process. It covers
 * installing and uninstalling packages, looking up packages, applications and components,
 * resolving intents, and checking permissions and signatures. A caller gets an IPackageManager
 * from Stub.asInterface, which returns the in-process Stub itself or a Proxy wrapped around a
 * remote IBinder. Each Proxy method writes the interface token and its arguments into a Parcel,
 * calls transact with a fixed code, then reads an exception slot and the result; Stub.onTransact
 * reads the same fields in the same order and calls the implementation. When transact reports a
 * code as unhandled, the Proxy forwards the call to a process-wide fallback registered once
 * through Stub.setDefaultImpl. Default is an implementation that makes no IPC, and static counters
 * in Stub, Proxy and Default are advanced on most calls and pick between paired branches.
 */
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
import android.os.Parcel;
import java.util.ArrayList;

/**
 * Every method declares RemoteException because a Proxy call crosses a binder, while a Stub
 * subclass runs the same method locally; int parameters named i, i2 and i3 are passed through as
 * ints and only the implementation gives them meaning.
 */
public interface IPackageManager extends IInterface {
    /**
     * Sent as code 48: the component and the intent each travel behind a 1/0 null marker, then the
     * string; the reply int is read back as true when nonzero.
     */
    boolean activitySupportsIntent(ComponentName componentName, Intent intent, String str) throws RemoteException;

    /**
     * Sent as code 34 with two strings and an int in that order; the int the implementation
     * returns is written back raw, with no null marker.
     */
    int checkPermission(String str, String str2, int i) throws RemoteException;

    /**
     * Sent as code 38; both names go out as strings and the int comparison result comes back
     * unchanged.
     */
    int checkSignatures(String str, String str2) throws RemoteException;

    /**
     * Sent as code 35 in the order string, int, string, which Stub case 35 reads in the same
     * order; reordering either side would shift every field.
     */
    int checkUidPermission(String str, int i, String str2) throws RemoteException;

    /**
     * Sent as code 39 with the two ints in order; the int result is written back as is.
     */
    int checkUidSignatures(int i, int i2) throws RemoteException;

    /**
     * Sent as code 50; the observer crosses as its binder, or as a null binder when none is given,
     * and only the exception slot comes back.
     */
    void clearApplicationUserData(String str, IPackageDataObserver iPackageDataObserver, int i) throws RemoteException;

    /**
     * Sent as code 26; a null component goes out as marker 0 and reaches the implementation as
     * null, and a null result comes back as marker 0.
     */
    ActivityInfo getActivityInfo(ComponentName componentName, int i, int i2) throws RemoteException;

    /**
     * Sent as code 24 with a string and one int; the reply holds a marker and, when it is nonzero,
     * an ApplicationInfo.
     */
    ApplicationInfo getApplicationInfo(String str, int i) throws RemoteException;

    /**
     * Sent as code 25; same layout as code 24 with a second int appended.
     */
    ApplicationInfo getApplicationInfoAsUser(String str, int i, int i2) throws RemoteException;

    /**
     * Sent as code 41; the component travels behind a null marker, then one int, and the int
     * setting comes back without a marker.
     */
    int getComponentEnabledSetting(ComponentName componentName, int i) throws RemoteException;

    /**
     * Sent as code 8; the stub writes the array with writeStringArray and the proxy reads it with
     * createStringArray, so a null array stays null.
     */
    String[] getDangerousPermissions(String str) throws RemoteException;

    /**
     * Sent as code 11: one string in, one string out, and either may be null.
     */
    String getHostPackageName(String str) throws RemoteException;

    /**
     * Sent as code 49; the slice travels behind a null marker and is rebuilt by
     * ParceledListSlice.CREATOR.
     */
    ParceledListSlice<ApplicationInfo> getInstalledApplications(int i) throws RemoteException;

    /**
     * Sent as code 51 with one int; the container is rebuilt on the proxy side by its own CREATOR
     * after a nonzero marker.
     */
    PictureInPictureParams<PackageDetailInfo> getInstalledPackageDetails(int i) throws RemoteException;

    /**
     * Sent as code 17 with only the token; the list is written with writeStringList and read back
     * as an ArrayList.
     */
    List<String> getInstalledPackageNames() throws RemoteException;

    /**
     * Sent as code 16 with one int; the reply holds a marker and, when nonzero, a
     * ParceledListSlice.
     */
    ParceledListSlice<PackageInfo> getInstalledPackages(int i) throws RemoteException;

    /**
     * Sent as code 55; the name comes back through readString, so a null from the implementation
     * stays null.
     */
    String getInstallerPackageName(String str) throws RemoteException;

    /**
     * Sent as code 57; the component travels behind a null marker, then one int.
     */
    InstrumentationInfo getInstrumentationInfo(ComponentName componentName, int i) throws RemoteException;

    /**
     * Sent as code 4; marker 0 in the reply means the implementation returned null.
     */
    LaunchActivityInfo getLaunchActivityInfoForPackage(String str) throws RemoteException;

    /**
     * Sent as code 15; the Intent comes back behind a marker and is rebuilt by Intent.CREATOR.
     */
    Intent getLaunchIntentForPackage(String str) throws RemoteException;

    /**
     * Sent as code 43 with the int; the name comes back through readString.
     */
    String getNameForUid(int i) throws RemoteException;

    /**
     * Sent as code 52 with one string; the list is rebuilt by createStringArrayList.
     */
    List<String> getNamesForReferrer(String str) throws RemoteException;

    /**
     * Sent as code 59 with a string and an int; the result travels behind a null marker.
     */
    PackageDetailInfo getPackageDetailInfo(String str, int i) throws RemoteException;

    /**
     * Sent as code 58 with one string; the result travels behind a null marker.
     */
    EnvironmentInfo getPackageEnvironmentInfo(String str) throws RemoteException;

    /**
     * Sent as code 18 with a string and an int; a PackageInfo follows a nonzero marker.
     */
    PackageInfo getPackageInfo(String str, int i) throws RemoteException;

    /**
     * Sent as code 23; same as code 18 plus a trailing int.
     */
    PackageInfo getPackageInfoAsUser(String str, int i, int i2) throws RemoteException;

    /**
     * Sent as code 19; the container of ActivityInfo travels behind a null marker.
     */
    PictureInPictureParams<ActivityInfo> getPackageInfoActivities(String str, int i) throws RemoteException;

    /**
     * Sent as code 22; the container of ProviderInfo travels behind a null marker.
     */
    PictureInPictureParams<ProviderInfo> getPackageInfoProviders(String str, int i) throws RemoteException;

    /**
     * Sent as code 21; the container of ActivityInfo travels behind a null marker.
     */
    PictureInPictureParams<ActivityInfo> getPackageInfoReceivers(String str, int i) throws RemoteException;

    /**
     * Sent as code 20; the container of ServiceInfo travels behind a null marker.
     */
    PictureInPictureParams<ServiceInfo> getPackageInfoServices(String str, int i) throws RemoteException;

    /**
     * Sent as code 14 with only the token; the installer crosses as a binder object, not as
     * parceled data, and the proxy wraps it with IPackageInstaller.Stub.asInterface.
     */
    IPackageInstaller getPackageInstaller() throws RemoteException;

    /**
     * Sent as code 13 in the order string, int, int; the int result comes back without a marker,
     * so this call cannot return null.
     */
    int getPackageUid(String str, int i, int i2) throws RemoteException;

    /**
     * Sent as code 42 with the int; the array round-trips through writeStringArray and
     * createStringArray.
     */
    String[] getPackagesForUid(int i) throws RemoteException;

    /**
     * Sent as code 33 with a string and an int; the result follows a nonzero marker.
     */
    PermissionGroupInfo getPermissionGroupInfo(String str, int i) throws RemoteException;

    /**
     * Sent as code 29 with a string and an int; the result follows a nonzero marker.
     */
    PermissionInfo getPermissionInfo(String str, int i) throws RemoteException;

    /**
     * Sent as code 32 with a marked component and two ints.
     */
    ProviderInfo getProviderInfo(ComponentName componentName, int i, int i2) throws RemoteException;

    /**
     * Sent as code 30; the result is an ActivityInfo using the same reply layout as code 26.
     */
    ActivityInfo getReceiverInfo(ComponentName componentName, int i, int i2) throws RemoteException;

    /**
     * Sent as code 56 with a marked component and two ints; the result is rebuilt by
     * ReceiverInfo.CREATOR.
     */
    ReceiverInfo getReceiverInfoFromComponent(ComponentName componentName, int i, int i2) throws RemoteException;

    /**
     * Sent as code 6 with two strings, an int and the boolean as 1 or 0.
     */
    PictureInPictureParams<ReceiverInfo> getReceiverInfos(String str, String str2, int i, boolean z) throws RemoteException;

    /**
     * Sent as code 10 with one string; the string reply may be null.
     */
    String getReferrer(String str) throws RemoteException;

    /**
     * Sent as code 12 with no arguments after the token.
     */
    String getServerPackageName() throws RemoteException;

    /**
     * Sent as code 31 with a marked component and two ints.
     */
    ServiceInfo getServiceInfo(ComponentName componentName, int i, int i2) throws RemoteException;

    /**
     * Sent as code 9 with one string; the int reply has no marker.
     */
    int getUidForSharedUser(String str) throws RemoteException;

    /**
     * Sent as code 1: a string, a marked InstallConfig, then a string; the ResultParcel comes back
     * behind a marker.
     */
    ResultParcel installPackage(String str, InstallConfig installConfig, String str2) throws RemoteException;

    /**
     * Sent as code 53 with three strings in order.
     */
    ResultParcel installPackageFromConfig(String str, String str2, String str3) throws RemoteException;

    /**
     * Sent as code 54; the reply int is read as true when nonzero.
     */
    boolean isPackageInstallationInProgress(String str) throws RemoteException;

    /**
     * Sent as code 3; the reply int is read as true when nonzero.
     */
    boolean isPackageInstalled(String str) throws RemoteException;

    /**
     * Sent as code 28 in the order string, int, int.
     */
    ParceledListSlice<ProviderInfo> queryContentProviders(String str, int i, int i2) throws RemoteException;

    /**
     * Sent as code 27: a marked Intent, a string and two ints, with a slice coming back behind a
     * marker.
     */
    ParceledListSlice<ResolveInfo> queryIntentActivities(Intent intent, String str, int i, int i2) throws RemoteException;

    /**
     * Sent as code 47 with the same layout as code 27.
     */
    ParceledListSlice<ResolveInfo> queryIntentContentProviders(Intent intent, String str, int i, int i2) throws RemoteException;

    /**
     * Sent as code 46 with the same layout as code 27.
     */
    ParceledListSlice<ResolveInfo> queryIntentReceivers(Intent intent, String str, int i, int i2) throws RemoteException;

    /**
     * Sent as code 45 with the same layout as code 27.
     */
    ParceledListSlice<ResolveInfo> queryIntentServices(Intent intent, String str, int i, int i2) throws RemoteException;

    /**
     * Sent as code 5 with a marked Intent then the two ints in parameter order.
     */
    ResolveInfo resolveActivityAsUser(Intent intent, int i, int i2) throws RemoteException;

    /**
     * Sent as code 44 in the order string, int, int; a ProviderInfo follows a nonzero marker.
     */
    ProviderInfo resolveContentProvider(String str, int i, int i2) throws RemoteException;

    /**
     * Sent as code 36 with a marked Intent, a string and two ints.
     */
    ResolveInfo resolveIntent(Intent intent, String str, int i, int i2) throws RemoteException;

    /**
     * Sent as code 37 with the same layout as code 36.
     */
    ResolveInfo resolveService(Intent intent, String str, int i, int i2) throws RemoteException;

    /**
     * Sent as code 40 with a marked component and three ints; nothing but the exception slot comes
     * back.
     */
    void setComponentEnabledSetting(ComponentName componentName, int i, int i2, int i3) throws RemoteException;

    /**
     * Sent as code 2 with the string and the boolean as 1 or 0; any nonzero reply int means true.
     */
    boolean uninstallPackage(String str, boolean z) throws RemoteException;

    /**
     * Sent as code 60 with two strings; the ResultParcel comes back behind a marker.
     */
    ResultParcel uninstallPackageFromConfig(String str, String str2) throws RemoteException;

    /**
     * Server side: as a Binder it can be handed out as an IBinder, and onTransact decodes each
     * incoming code onto the abstract methods that a concrete subclass supplies.
     */
    public static abstract class Stub extends Binder implements IPackageManager {
        /**
         * Interface token written first in every request; enforceInterface rejects requests whose
         * token differs, and the same text appears as a literal in onTransact and Proxy, so every
         * copy must stay equal.
         */
        private static final String DESCRIPTOR = "com.calvitia.sdk.server.virtualservice.pm.IPackageManager";
        /**
         * Each TRANSACTION_n constant holds n, the number Proxy passes to transact and onTransact
         * matches for the same method.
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
         * currentSlot and lastMixValue are shared by all Stub instances and by the static helpers;
         * every write stores a non-negative sum modulo 128, so both stay in the range 0 to 127.
         */
        private static int currentSlot = 1;
        private static int lastMixValue;
        /**
         * FIVE is used as the case label for code 5 in onTransact.
         */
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
        
        /**
         * Written by Proxy as the non-null marker in front of a Parcelable argument.
         */
        static final int ONE = 1;

        /**
         * attachInterface registers this object under DESCRIPTOR, which is what lets
         * queryLocalInterface in asInterface return it directly within the same process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        // Returns the local implementation when the binder lives in this process, otherwise a proxy;
        // the counter arithmetic only updates the static bookkeeping fields.
        public static IPackageManager asInterface(IBinder iBinder) {
            int i = currentSlot;
            int i2 = 1;
            // Twice the OR minus the XOR equals the sum, so this is currentSlot + 0x23; with
            // currentSlot 1 it gives 36, and lastMixValue becomes 36.
            int i3 = ((i | 0x23) << 1) - (i ^ 0x23);
            int i4 = i3 % 128;
            lastMixValue = i4;
            int i5 = i3 % 2;
            // A null binder yields a null manager, so callers of asInterface must handle null.
            if (iBinder == null) {
                int i6 = ((i4 | 0x77) << 1) - (i4 ^ 0x77);
                currentSlot = i6 % 128;
                if (i6 % 2 == 0) {
                    ((IPackageManager.Stub) null).superHashCode();
                }
                return null;
            }
            // Non-null only when the binder object was created in this process and registered
            // under DESCRIPTOR, as the Stub constructor does.
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            lookup: {
                if (queryLocalInterface != null) {
                    int i7 = lastMixValue;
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
                    int i10 = (i9 & 0x45) + (i9 | 0x45);
                    lastMixValue = i10 % 128;
                    int i11 = i10 % 2;
                    // Same process: calls go straight to the implementation with no parceling, so
                    // arguments and results are passed as references.
                    IPackageManager manager = (IPackageManager) queryLocalInterface;
                    int i12 = (i9 & 0x19) + (i9 | 0x19);
                    lastMixValue = i12 % 128;
                    if ((i12 % 2 == 0 ? 0 : i2) != 0) {
                        int i13 = 30 / 0;
                        return manager;
                    }
                    return manager;
                }
            }
            // A binder from another process, or a local one registered for another interface, gets
            // a Proxy so each call is marshalled through transact.
            return new Proxy(iBinder);
        }

        /**
         * Dispatches one incoming call. Each case checks the token, reads arguments in exactly the
         * order the matching Proxy method wrote them, calls the implementation, then writes the
         * exception slot and the result; returning true tells Binder the code was handled.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            int entrySlot = Stub.currentSlot;
            int entryMix = (entrySlot & 51) + (entrySlot | 51);
            Stub.lastMixValue = entryMix % 128;
            int entryParity = entryMix % 2;
            // INTERFACE_TRANSACTION: reply with the interface descriptor
            if (code == 1598968902) {
                reply.writeString("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                return true;
            }
            // Codes are matched as literals; every matched case returns true after writing its
            // reply, and any other code reaches the default branch.
            switch (code) {
                case 1: {
                    // enforceInterface reads the token written by writeInterfaceToken and throws
                    // SecurityException on a mismatch, so a request carrying another descriptor
                    // never reaches installPackage.
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String packageSource = data.readString();
                    InstallConfig config = null;
                    // A nonzero marker means an InstallConfig follows, zero means the proxy passed
                    // null; the marker must be consumed in both cases or the following readString
                    // would read the wrong bytes.
                    if (data.readInt() != 0) {
                        config = InstallConfig.CREATOR.createFromParcel(data);
                    }

                    String installExtras = data.readString();
                    ResultParcel result = this.installPackage(packageSource, config, installExtras);
                    // writeNoException fills the slot Proxy reads with readException before
                    // anything else, so it has to precede the result.
                    reply.writeNoException();
                    if (result != null) {
                        // Marker 1 plus the body, or 0 alone; the proxy tests the marker with
                        // readInt before calling ResultParcel.CREATOR.
                        reply.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, telling the object
                        // it is being written as a return value.
                        result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 2: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String packageName = data.readString();
                    // Booleans travel as ints, and any nonzero value reads as true.
                    boolean option = data.readInt() != 0;
                    boolean uninstalled = this.uninstallPackage(packageName, option);
                    reply.writeNoException();
                    // Written as 1 or 0, which Proxy.uninstallPackage reads back with a nonzero
                    // test.
                    reply.writeInt(uninstalled ? 1 : 0);
                    int slot = Stub.currentSlot;
                    int step = (slot & 57) + (slot | 57);
                    Stub.lastMixValue = step % 128;
                    int parity = step % 2;
                    return true;
                }
                case 3: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String packageName = data.readString();
                    // The single string argument is passed straight through; the boolean result is
                    // flattened to 1 or 0 below.
                    boolean installed = this.isPackageInstalled(packageName);
                    reply.writeNoException();
                    reply.writeInt(installed ? 1 : 0);
                    return true;
                }
                case 4: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String packageName = data.readString();
                    LaunchActivityInfo launchActivityInfo = this.getLaunchActivityInfoForPackage(packageName);
                    reply.writeNoException();
                    // The marker tells the proxy whether a LaunchActivityInfo body follows; the
                    // counter update inside the branch does not change what is written.
                    if (launchActivityInfo != null) {
                        int slot = Stub.lastMixValue;
                        int step = ((slot | 13) << 1) - (slot ^ 13);
                        Stub.currentSlot = step % 128;
                        int parity = step % 2;
                        reply.writeInt(1);
                        launchActivityInfo.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                // Reads an optional Intent behind a marker, then two ints, matching the write
                // order of Proxy.resolveActivityAsUser.
                case FIVE: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    Intent intent = null;
                    if (data.readInt() != 0) {
                        intent = Intent.CREATOR.createFromParcel(data);
                    }

                    int resolveFlags = data.readInt();
                    int userId = data.readInt();
                    ResolveInfo resolveInfo = this.resolveActivityAsUser(intent, resolveFlags, userId);
                    reply.writeNoException();
                    if (resolveInfo != null) {
                        // Only picks the write flag: with lastMixValue 0 the step is 37, odd, so
                        // flag 1 is used, while an even step writes flag 0; the marker and body
                        // are written on both paths.
                        int step = Stub.lastMixValue + 38 - 1;
                        Stub.currentSlot = step % 128;
                        if (step % 2 == 0) {
                            reply.writeInt(1);
                            resolveInfo.writeToParcel(reply, 0);
                        } else {
                            reply.writeInt(1);
                            resolveInfo.writeToParcel(reply, 1);
                        }
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 6: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String packageName = data.readString();
                    String action = data.readString();
                    int queryFlags = data.readInt();
                    // The fourth argument is a boolean sent as an int.
                    boolean option = data.readInt() != 0;
                    PictureInPictureParams<ReceiverInfo> receiverInfos = this.getReceiverInfos(packageName, action, queryFlags, option);
                    reply.writeNoException();
                    if (receiverInfos != null) {
                        reply.writeInt(1);
                        receiverInfos.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 8: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    // The argument is read inline; writeStringArray encodes a null array so the
                    // proxy's createStringArray can return null.
                    String[] dangerousPermissions = this.getDangerousPermissions(data.readString());
                    reply.writeNoException();
                    reply.writeStringArray(dangerousPermissions);
                    return true;
                }
                case 9: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    // The int result is written bare, with no marker, so there is no null case for
                    // this call.
                    int uidForSharedUser = this.getUidForSharedUser(data.readString());
                    reply.writeNoException();
                    reply.writeInt(uidForSharedUser);
                    return true;
                }
                case 10: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String referrer = this.getReferrer(data.readString());
                    reply.writeNoException();
                    reply.writeString(referrer);
                    return true;
                }
                case 11: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String hostPackageName = this.getHostPackageName(data.readString());
                    reply.writeNoException();
                    reply.writeString(hostPackageName);
                    return true;
                }
                case 12: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    // Code 12 carries no arguments, so after the token there is nothing more to
                    // read.
                    String serverPackageName = this.getServerPackageName();
                    reply.writeNoException();
                    reply.writeString(serverPackageName);
                    return true;
                }
                case 13: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String packageName = data.readString();
                    int packageFlags = data.readInt();
                    int userId = data.readInt();
                    // Argument order is string, int, int, the order Proxy.getPackageUid writes
                    // them.
                    int packageUid = this.getPackageUid(packageName, packageFlags, userId);
                    reply.writeNoException();
                    reply.writeInt(packageUid);
                    return true;
                }
                case 14: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    // The installer is returned as an IInterface so it can be sent below as a live
                    // binder the client calls through.
                    IInterface packageInstaller = this.getPackageInstaller();
                    reply.writeNoException();
                    IBinder binder = null;
                    if (packageInstaller != null) {
                        int step = Stub.currentSlot + 8 - 1;
                        Stub.lastMixValue = step % 128;
                        if (step % 2 != 0) {
                            binder = packageInstaller.asBinder();
                            try {
                                ((Stub) null).superHashCode();
                            } catch (Throwable e) {
                                throw e;
                            }
                        } else {
                            binder = packageInstaller.asBinder();
                        }
                    }

                    // writeStrongBinder accepts null, so a null installer reaches the client as a
                    // null binder.
                    reply.writeStrongBinder(binder);
                    return true;
                }
                case 15: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String packageName = data.readString();
                    Intent launchIntent = this.getLaunchIntentForPackage(packageName);
                    reply.writeNoException();
                    if (launchIntent != null) {
                        reply.writeInt(1);
                        launchIntent.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 16: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    int packageFlags = data.readInt();
                    ParceledListSlice<PackageInfo> installedPackages = this.getInstalledPackages(packageFlags);
                    reply.writeNoException();
                    if (installedPackages != null) {
                        int slot = Stub.currentSlot;
                        int step = (slot & 11) + (slot | 11);
                        Stub.lastMixValue = step % 128;
                        // Both branches write marker 1 and the slice; only the writeToParcel flag
                        // follows the parity of step.
                        if (step % 2 == 0) {
                            reply.writeInt(1);
                            installedPackages.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(1);
                            installedPackages.writeToParcel(reply, 0);
                        }
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 17: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    List<String> installedPackageNames = this.getInstalledPackageNames();
                    reply.writeNoException();
                    // writeStringList encodes a null list as a negative length, which
                    // createStringArrayList on the proxy turns back into null.
                    reply.writeStringList(installedPackageNames);
                    return true;
                }
                case 18: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String packageName = data.readString();
                    int packageFlags = data.readInt();
                    PackageInfo packageInfo = this.getPackageInfo(packageName, packageFlags);
                    reply.writeNoException();
                    // Marker 1 and the PackageInfo body, or marker 0 when the implementation found
                    // nothing.
                    if (packageInfo != null) {
                        reply.writeInt(1);
                        packageInfo.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 19: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String packageName = data.readString();
                    int packageFlags = data.readInt();
                    // The container is written with its own writeToParcel and rebuilt by
                    // PictureInPictureParams.CREATOR in Proxy.getPackageInfoActivities.
                    PictureInPictureParams<ActivityInfo> activities = this.getPackageInfoActivities(packageName, packageFlags);
                    reply.writeNoException();
                    if (activities != null) {
                        int step = Stub.currentSlot + 16 - 1;
                        Stub.lastMixValue = step % 128;
                        reply.writeInt(1);
                        activities.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 20: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String packageName = data.readString();
                    int packageFlags = data.readInt();
                    // Same layout as case 19, for ServiceInfo entries.
                    PictureInPictureParams<ServiceInfo> services = this.getPackageInfoServices(packageName, packageFlags);
                    reply.writeNoException();
                    if (services != null) {
                        int slot = Stub.lastMixValue;
                        int step = ((slot | 63) << 1) - (slot ^ 63);
                        Stub.currentSlot = step % 128;
                        reply.writeInt(1);
                        services.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 21: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String packageName = data.readString();
                    int packageFlags = data.readInt();
                    // Same layout as case 19; receivers are also carried as ActivityInfo entries.
                    PictureInPictureParams<ActivityInfo> receivers = this.getPackageInfoReceivers(packageName, packageFlags);
                    reply.writeNoException();
                    if (receivers != null) {
                        reply.writeInt(1);
                        receivers.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 22: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String packageName = data.readString();
                    int packageFlags = data.readInt();
                    // Same layout as case 19, for ProviderInfo entries.
                    PictureInPictureParams<ProviderInfo> providers = this.getPackageInfoProviders(packageName, packageFlags);
                    reply.writeNoException();
                    if (providers != null) {
                        int step = Stub.currentSlot + 2 - 1;
                        Stub.lastMixValue = step % 128;
                        int parity = step % 2;
                        reply.writeInt(1);
                        providers.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 23: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String packageName = data.readString();
                    int packageFlags = data.readInt();
                    int userId = data.readInt();
                    // Same layout as case 18 with one more int read before the call.
                    PackageInfo packageInfo = this.getPackageInfoAsUser(packageName, packageFlags, userId);
                    reply.writeNoException();
                    if (packageInfo != null) {
                        reply.writeInt(1);
                        packageInfo.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 24: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String packageName = data.readString();
                    int appFlags = data.readInt();
                    // Reads a string and one int; the ApplicationInfo is written behind a marker.
                    ApplicationInfo applicationInfo = this.getApplicationInfo(packageName, appFlags);
                    reply.writeNoException();
                    if (applicationInfo != null) {
                        reply.writeInt(1);
                        applicationInfo.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 25: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String packageName = data.readString();
                    int appFlags = data.readInt();
                    int userId = data.readInt();
                    // Same as case 24 with a trailing int passed as the third argument.
                    ApplicationInfo applicationInfoAsUser = this.getApplicationInfoAsUser(packageName, appFlags, userId);
                    reply.writeNoException();
                    if (applicationInfoAsUser != null) {
                        int step = Stub.lastMixValue + 121;
                        Stub.currentSlot = step % 128;
                        int parity = step % 2;
                        reply.writeInt(1);
                        applicationInfoAsUser.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 26: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    // A zero marker leaves component null, and the implementation is then called
                    // with a null component it must handle.
                    ComponentName component = null;
                    if (data.readInt() != 0) {
                        component = ComponentName.CREATOR.createFromParcel(data);
                    }

                    int infoFlags = data.readInt();
                    int userId = data.readInt();
                    ActivityInfo activityInfo = this.getActivityInfo(component, infoFlags, userId);
                    reply.writeNoException();
                    if (activityInfo != null) {
                        int step = Stub.currentSlot + 61;
                        Stub.lastMixValue = step % 128;
                        int parity = step % 2;
                        reply.writeInt(1);
                        activityInfo.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 27: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    // The else branch only updates counters; intent stays null when the marker is
                    // 0.
                    Intent intent = null;
                    if (data.readInt() != 0) {
                        intent = Intent.CREATOR.createFromParcel(data);
                    } else {
                        int slot = Stub.currentSlot;
                        int step = (slot & 75) + (slot | 75);
                        Stub.lastMixValue = step % 128;
                        int parity = step % 2;
                    }

                    String resolvedType = data.readString();
                    int queryFlags = data.readInt();
                    int userId = data.readInt();
                    ParceledListSlice<ResolveInfo> activities = this.queryIntentActivities(intent, resolvedType, queryFlags, userId);
                    reply.writeNoException();
                    if (activities != null) {
                        reply.writeInt(1);
                        activities.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 28: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String processName = data.readString();
                    int uid = data.readInt();
                    int queryFlags = data.readInt();
                    // Reads string, int, int in the order Proxy.queryContentProviders writes them.
                    ParceledListSlice<ProviderInfo> providers = this.queryContentProviders(processName, uid, queryFlags);
                    reply.writeNoException();
                    if (providers != null) {
                        reply.writeInt(1);
                        providers.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 29: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String permissionName = data.readString();
                    int permissionFlags = data.readInt();
                    // A string and one int in; the PermissionInfo goes back behind a marker.
                    PermissionInfo permissionInfo = this.getPermissionInfo(permissionName, permissionFlags);
                    reply.writeNoException();
                    if (permissionInfo != null) {
                        reply.writeInt(1);
                        permissionInfo.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 30: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    ComponentName component = null;
                    if (data.readInt() != 0) {
                        component = ComponentName.CREATOR.createFromParcel(data);
                    }

                    int infoFlags = data.readInt();
                    int userId = data.readInt();
                    // Receiver lookups return ActivityInfo, so the reply layout matches case 26.
                    ActivityInfo receiverInfo = this.getReceiverInfo(component, infoFlags, userId);
                    reply.writeNoException();
                    if (receiverInfo != null) {
                        int step = Stub.currentSlot + 48 - 1;
                        Stub.lastMixValue = step % 128;
                        int parity = step % 2;
                        reply.writeInt(1);
                        receiverInfo.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 31: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    ComponentName component = null;
                    if (data.readInt() != 0) {
                        component = ComponentName.CREATOR.createFromParcel(data);
                    }

                    int infoFlags = data.readInt();
                    int userId = data.readInt();
                    // Same request layout as case 26; the reply carries a ServiceInfo.
                    ServiceInfo serviceInfo = this.getServiceInfo(component, infoFlags, userId);
                    reply.writeNoException();
                    if (serviceInfo != null) {
                        int step = Stub.lastMixValue + 44 - 1;
                        Stub.currentSlot = step % 128;
                        int parity = step % 2;
                        reply.writeInt(1);
                        serviceInfo.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 32: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    ComponentName component = null;
                    if (data.readInt() != 0) {
                        component = ComponentName.CREATOR.createFromParcel(data);
                    }

                    int infoFlags = data.readInt();
                    int userId = data.readInt();
                    ProviderInfo providerInfo = this.getProviderInfo(component, infoFlags, userId);
                    reply.writeNoException();
                    // Parity of step picks flag 0 or 1 for writeToParcel; with lastMixValue 0 the
                    // step is 113, odd, so flag 1 is used.
                    if (providerInfo != null) {
                        int step = Stub.lastMixValue + 113;
                        Stub.currentSlot = step % 128;
                        if (step % 2 == 0) {
                            reply.writeInt(1);
                            providerInfo.writeToParcel(reply, 0);
                        } else {
                            reply.writeInt(1);
                            providerInfo.writeToParcel(reply, 1);
                        }
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 33: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String groupName = data.readString();
                    int groupFlags = data.readInt();
                    PermissionGroupInfo permissionGroupInfo = this.getPermissionGroupInfo(groupName, groupFlags);
                    reply.writeNoException();
                    if (permissionGroupInfo != null) {
                        // Both branches write the same marker; only the counter update depends on
                        // the parity, and the body is written once after them.
                        int step = Stub.currentSlot + 118 - 1;
                        Stub.lastMixValue = step % 128;
                        if (step % 2 != 0) {
                            reply.writeInt(1);
                        } else {
                            reply.writeInt(1);
                        }

                        permissionGroupInfo.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 34: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String permissionName = data.readString();
                    String packageName = data.readString();
                    int userId = data.readInt();
                    // The permission result goes back as a bare int in the order
                    // Proxy.checkPermission expects.
                    int permissionResult = this.checkPermission(permissionName, packageName, userId);
                    reply.writeNoException();
                    reply.writeInt(permissionResult);
                    return true;
                }
                case 35: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String permissionName = data.readString();
                    int uid = data.readInt();
                    String packageName = data.readString();
                    // Reads string, int, string, with the uid between the two strings.
                    int checkUidPermission = this.checkUidPermission(permissionName, uid, packageName);
                    reply.writeNoException();
                    reply.writeInt(checkUidPermission);
                    return true;
                }
                case 36: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    Intent intent = null;
                    if (data.readInt() != 0) {
                        intent = Intent.CREATOR.createFromParcel(data);
                    }

                    String resolvedType = data.readString();
                    int resolveFlags = data.readInt();
                    int userId = data.readInt();
                    // Intent, type, two ints; the ResolveInfo goes back behind a marker.
                    ResolveInfo resolveInfo = this.resolveIntent(intent, resolvedType, resolveFlags, userId);
                    reply.writeNoException();
                    if (resolveInfo != null) {
                        int slot = Stub.currentSlot;
                        int step = (slot & 7) + (slot | 7);
                        Stub.lastMixValue = step % 128;
                        if (step % 2 != 0) {
                            reply.writeInt(1);
                        } else {
                            reply.writeInt(1);
                        }

                        resolveInfo.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 37: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    Intent intent = null;
                    if (data.readInt() != 0) {
                        // The counter update here runs only when an Intent follows; it does not
                        // affect what is read.
                        int step = Stub.lastMixValue + 9;
                        Stub.currentSlot = step % 128;
                        int parity = step % 2;
                        intent = Intent.CREATOR.createFromParcel(data);
                    }

                    String resolvedType = data.readString();
                    int resolveFlags = data.readInt();
                    int userId = data.readInt();
                    ResolveInfo resolveService = this.resolveService(intent, resolvedType, resolveFlags, userId);
                    reply.writeNoException();
                    if (resolveService != null) {
                        reply.writeInt(1);
                        resolveService.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 38: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String firstPackage = data.readString();
                    String secondPackage = data.readString();
                    // Both package names are read in order and the int comparison result is
                    // written bare.
                    int signatureResult = this.checkSignatures(firstPackage, secondPackage);
                    reply.writeNoException();
                    reply.writeInt(signatureResult);
                    return true;
                }
                case 39: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    int firstUid = data.readInt();
                    int secondUid = data.readInt();
                    // The two uids are read in the order Proxy.checkUidSignatures writes them.
                    int signatureResult = this.checkUidSignatures(firstUid, secondUid);
                    reply.writeNoException();
                    reply.writeInt(signatureResult);
                    return true;
                }
                case 40: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    ComponentName component = null;
                    if (data.readInt() != 0) {
                        int slot = Stub.lastMixValue;
                        int step = ((slot | 7) << 1) - (slot ^ 7);
                        Stub.currentSlot = step % 128;
                        if (step % 2 == 0) {
                            component = ComponentName.CREATOR.createFromParcel(data);
                            try {
                                ((Stub) null).superHashCode();
                            } catch (Throwable e) {
                                throw e;
                            }
                        } else {
                            component = ComponentName.CREATOR.createFromParcel(data);
                        }
                    }

                    // The three ints follow the optional component in this order; the method
                    // returns nothing, so the reply holds only the exception slot.
                    int newState = data.readInt();
                    int stateFlags = data.readInt();
                    int userId = data.readInt();
                    this.setComponentEnabledSetting(component, newState, stateFlags, userId);
                    reply.writeNoException();
                    return true;
                }
                case 41: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    ComponentName component = null;
                    if (data.readInt() != 0) {
                        component = ComponentName.CREATOR.createFromParcel(data);
                    }

                    int userId = data.readInt();
                    // The int setting is written bare after the exception slot.
                    int componentEnabledSetting = this.getComponentEnabledSetting(component, userId);
                    reply.writeNoException();
                    reply.writeInt(componentEnabledSetting);
                    return true;
                }
                case 42: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    int uid = data.readInt();
                    // writeStringArray below carries a null array as null to the proxy.
                    String[] packagesForUid = this.getPackagesForUid(uid);
                    reply.writeNoException();
                    reply.writeStringArray(packagesForUid);
                    return true;
                }
                case 43: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    int uid = data.readInt();
                    // The name may be null; writeString encodes that for readString on the proxy.
                    String nameForUid = this.getNameForUid(uid);
                    reply.writeNoException();
                    reply.writeString(nameForUid);
                    return true;
                }
                case 44: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String authority = data.readString();
                    int resolveFlags = data.readInt();
                    int userId = data.readInt();
                    // Authority string and two ints in; a ProviderInfo goes back behind a marker.
                    ProviderInfo contentProvider = this.resolveContentProvider(authority, resolveFlags, userId);
                    reply.writeNoException();
                    if (contentProvider != null) {
                        reply.writeInt(1);
                        contentProvider.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 45: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    Intent intent = null;
                    if (data.readInt() != 0) {
                        intent = Intent.CREATOR.createFromParcel(data);
                    }

                    String resolvedType = data.readString();
                    int queryFlags = data.readInt();
                    int userId = data.readInt();
                    // Same request layout as case 27; the reply carries a slice of ResolveInfo.
                    ParceledListSlice<ResolveInfo> services = this.queryIntentServices(intent, resolvedType, queryFlags, userId);
                    reply.writeNoException();
                    if (services != null) {
                        reply.writeInt(1);
                        services.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 46: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    Intent intent = null;
                    if (data.readInt() != 0) {
                        int slot = Stub.currentSlot;
                        int step = (slot ^ 109) + ((slot & 109) << 1);
                        Stub.lastMixValue = step % 128;
                        int parity = step % 2;
                        intent = Intent.CREATOR.createFromParcel(data);
                    }

                    String resolvedType = data.readString();
                    int queryFlags = data.readInt();
                    int userId = data.readInt();
                    // Same request layout as case 27; only the implementation method differs.
                    ParceledListSlice<ResolveInfo> intentReceivers = this.queryIntentReceivers(intent, resolvedType, queryFlags, userId);
                    reply.writeNoException();
                    if (intentReceivers != null) {
                        reply.writeInt(1);
                        intentReceivers.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 47: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    Intent intent = null;
                    if (data.readInt() != 0) {
                        int step = Stub.lastMixValue + 63;
                        Stub.currentSlot = step % 128;
                        int parity = step % 2;
                        intent = Intent.CREATOR.createFromParcel(data);
                    }

                    String resolvedType = data.readString();
                    int queryFlags = data.readInt();
                    int userId = data.readInt();
                    // Same request layout as case 27; only the implementation method differs.
                    ParceledListSlice<ResolveInfo> intentContentProviders = this.queryIntentContentProviders(intent, resolvedType, queryFlags, userId);
                    reply.writeNoException();
                    if (intentContentProviders != null) {
                        reply.writeInt(1);
                        intentContentProviders.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 48: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    ComponentName component = null;
                    // Two Parcelables in a row, each behind its own marker: component first,
                    // intent second, exactly as Proxy.activitySupportsIntent writes them.
                    if (data.readInt() != 0) {
                        component = ComponentName.CREATOR.createFromParcel(data);
                    }

                    Intent intent = null;
                    if (data.readInt() != 0) {
                        intent = Intent.CREATOR.createFromParcel(data);
                    }

                    String resolvedType = data.readString();
                    boolean supported = this.activitySupportsIntent(component, intent, resolvedType);
                    reply.writeNoException();
                    reply.writeInt(supported ? 1 : 0);
                    return true;
                }
                case 49: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    int appFlags = data.readInt();
                    // One int in; the slice goes back behind a marker.
                    ParceledListSlice<ApplicationInfo> installedApplications = this.getInstalledApplications(appFlags);
                    reply.writeNoException();
                    if (installedApplications != null) {
                        reply.writeInt(1);
                        installedApplications.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 50: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String packageName = data.readString();
                    // The observer is read as a binder and wrapped so the implementation can call
                    // back through it across processes.
                    IPackageDataObserver observer = IPackageDataObserver.Stub.asInterface(data.readStrongBinder());
                    int userId = data.readInt();
                    this.clearApplicationUserData(packageName, observer, userId);
                    reply.writeNoException();
                    return true;
                }
                case 51: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    int detailFlags = data.readInt();
                    // One int in; the container goes back behind a marker, with parity choosing
                    // the writeToParcel flag.
                    PictureInPictureParams<PackageDetailInfo> installedPackageDetails = this.getInstalledPackageDetails(detailFlags);
                    reply.writeNoException();
                    if (installedPackageDetails != null) {
                        int step = Stub.lastMixValue + 125;
                        Stub.currentSlot = step % 128;
                        if (step % 2 != 0) {
                            reply.writeInt(1);
                            installedPackageDetails.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(1);
                            installedPackageDetails.writeToParcel(reply, 0);
                        }
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 52: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String referrer = data.readString();
                    // The list is written with writeStringList, so a null list stays null on the
                    // proxy side.
                    List<String> namesForReferrer = this.getNamesForReferrer(referrer);
                    reply.writeNoException();
                    reply.writeStringList(namesForReferrer);
                    return true;
                }
                case 53: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String packageSource = data.readString();
                    String installExtras = data.readString();
                    String installOptions = data.readString();
                    // Three strings read in the order Proxy.installPackageFromConfig writes them.
                    ResultParcel installPackageFromConfig = this.installPackageFromConfig(packageSource, installExtras, installOptions);
                    reply.writeNoException();
                    if (installPackageFromConfig != null) {
                        reply.writeInt(1);
                        installPackageFromConfig.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 54: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String packageName = data.readString();
                    // The boolean goes back as 1 or 0.
                    boolean inProgress = this.isPackageInstallationInProgress(packageName);
                    reply.writeNoException();
                    reply.writeInt(inProgress ? 1 : 0);
                    return true;
                }
                case 55: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String packageName = data.readString();
                    // The installer name may be null; writeString carries that through.
                    String installerPackageName = this.getInstallerPackageName(packageName);
                    reply.writeNoException();
                    reply.writeString(installerPackageName);
                    return true;
                }
                case 56: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    ComponentName component = null;
                    if (data.readInt() != 0) {
                        component = ComponentName.CREATOR.createFromParcel(data);
                    }

                    int infoFlags = data.readInt();
                    int userId = data.readInt();
                    // Marked component and two ints in; the ReceiverInfo goes back behind a
                    // marker.
                    ReceiverInfo receiverInfoFromComponent = this.getReceiverInfoFromComponent(component, infoFlags, userId);
                    reply.writeNoException();
                    if (receiverInfoFromComponent != null) {
                        int slot = Stub.currentSlot;
                        int step = (slot ^ 101) + ((slot & 101) << 1);
                        Stub.lastMixValue = step % 128;
                        if (step % 2 != 0) {
                            reply.writeInt(1);
                        } else {
                            reply.writeInt(1);
                        }

                        receiverInfoFromComponent.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 57: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    ComponentName componentName = null;
                    if (data.readInt() != 0) {
                        componentName = ComponentName.CREATOR.createFromParcel(data);
                    }

                    int infoFlags = data.readInt();
                    // Marked component and one int in; the InstrumentationInfo goes back behind a
                    // marker.
                    InstrumentationInfo instrumentationInfo = this.getInstrumentationInfo(componentName, infoFlags);
                    reply.writeNoException();
                    if (instrumentationInfo != null) {
                        reply.writeInt(1);
                        instrumentationInfo.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 58: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String packageName = data.readString();
                    // One string in; the EnvironmentInfo goes back behind a marker.
                    EnvironmentInfo environmentInfo = this.getPackageEnvironmentInfo(packageName);
                    reply.writeNoException();
                    if (environmentInfo != null) {
                        reply.writeInt(1);
                        environmentInfo.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 59: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String packageName = data.readString();
                    int detailFlags = data.readInt();
                    // A string and an int in; the PackageDetailInfo goes back behind a marker.
                    PackageDetailInfo packageDetailInfo = this.getPackageDetailInfo(packageName, detailFlags);
                    reply.writeNoException();
                    if (packageDetailInfo != null) {
                        int step = Stub.currentSlot + 29;
                        Stub.lastMixValue = step % 128;
                        if (step % 2 != 0) {
                            reply.writeInt(1);
                        } else {
                            reply.writeInt(1);
                        }

                        packageDetailInfo.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 60: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String packageName = data.readString();
                    String installExtras = data.readString();
                    // Two strings in; the ResultParcel goes back behind a marker.
                    ResultParcel uninstallResult = this.uninstallPackageFromConfig(packageName, installExtras);
                    reply.writeNoException();
                    if (uninstallResult != null) {
                        int slot = Stub.currentSlot;
                        int step = ((slot | 25) << 1) - (slot ^ 25);
                        Stub.lastMixValue = step % 128;
                        int parity = step % 2;
                        reply.writeInt(1);
                        uninstallResult.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                // Unmatched codes go to Binder.onTransact, which answers the framework's own codes
                // and returns false otherwise; a false return makes the caller's transact return
                // false, which is what sends a Proxy to the default implementation.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Returns the process-wide fallback held in Proxy.sDefaultImpl, or null when none is set;
         * every Proxy method consults it after transact returns false.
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
         * Registers the fallback once. A second call throws IllegalStateException whatever its
         * argument, because the already-set check runs before the null check; a null argument on
         * the first call stores nothing and returns false, and a non-null one is stored and true
         * is returned.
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

            // Only a non-null implementation is stored, so passing null leaves the slot open for a
            // later call.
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

        /**
         * Returns this, since the Stub is itself the Binder that gets published to other
         * processes.
         */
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
         * Client side: holds the remote IBinder and turns each interface call into one synchronous
         * transact with flag 0, obtaining two pooled parcels per call and recycling both on every
         * exit path.
         */
        private static class Proxy implements IPackageManager {
            private static int lastSlot = 0;
            // Rolling counters; their parity picks the branch taken in each call below.
            private static int counter = 1;
            /**
             * Fallback shared by all proxies in the process; written through Stub.setDefaultImpl
             * and read through Stub.getDefaultImpl.
             */
            public static IPackageManager sDefaultImpl;
            /**
             * The binder each call is sent over; set once by the constructor.
             */
            private IBinder remote;

            /**
             * Stores the binder as given; Stub.asInterface creates one Proxy for each remote
             * binder it wraps.
             */
            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            /**
             * Returns the wrapped binder, which is what travels when this manager is itself
             * written into a parcel.
             */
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
             * Returns the same token that every request writes first.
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

            /**
             * Writes the source string, an optional InstallConfig behind a marker, and the extra
             * string, then sends code 1; flag 0 makes the call wait for the reply.
             */
            @Override
            public ResultParcel installPackage(String packageName, InstallConfig accelerateInfo, String extraAbi) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ResultParcel result = null;
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    data.writeString(packageName);
                    // Marker 1 plus the config, or 0 alone; Stub case 1 reads the marker first to
                    // decide whether to call InstallConfig.CREATOR.
                    if (accelerateInfo != null) {
                        lastSlot = (counter + 115) % 128;
                        data.writeInt(1);
                        // Flag 0 because the config is an argument, not a return value.
                        accelerateInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeString(extraAbi);
                    // transact returns false when the remote side did not handle code 1; only then
                    // is the default implementation tried.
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
                            // The fallback's result is returned directly, and both parcels are
                            // recycled first because this exit skips the recycle at the end.
                            ResultParcel installPackage = Stub.getDefaultImpl().installPackage(packageName, accelerateInfo, extraAbi);
                            reply.recycle();
                            data.recycle();
                            return installPackage;
                        }
                    }
                    // readException consumes the slot written by writeNoException and rethrows an
                    // exception the server reported before the result is read.
                    reply.readException();
                    // Marker 0 leaves result null, mirroring a null return on the server.
                    if (reply.readInt() != 0) {
                        int readMix = counter + 119;
                        lastSlot = readMix % 128;
                        result = ResultParcel.CREATOR.createFromParcel(reply);
                        if (readMix % 2 != 0) {
                            int trap = 76 / 0;
                        }
                    }
                } catch (Throwable th) {
                    // Recycling in the catch as well returns the pooled parcels when transact or
                    // unparceling throws.
                    reply.recycle();
                    data.recycle();
                    throw th;
                }
                reply.recycle();
                data.recycle();
                return result;
            }

            /**
             * Both branches of the parity check write the same fields and send code 2; the boolean
             * travels as 1 or 0.
             */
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
                        data.writeInt(keepOrResidual ? 1 : 0);
                        transacted = this.remote.transact(2, data, reply, 0);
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
                    // The fallback runs only when code 2 was not handled and a default
                    // implementation is registered; otherwise the reply's exception slot and int
                    // are read.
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
                // Any nonzero int counts as uninstalled; zero leaves the result false.
                if (readInt != 0) {
                    lastSlot = (counter + 43) % 128;
                    uninstalled = true;
                }
                reply.recycle();
                data.recycle();
                counter = (lastSlot + 41) % 128;
                return uninstalled;
            }

            /**
             * Sends the name under code 3 and reads the int reply as a boolean.
             */
            @Override
            public boolean isPackageInstalled(String packageName) throws RemoteException {
                lastSlot = (counter + 55) % 128;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean installed;
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    data.writeString(packageName);
                    // An unhandled code with a registered default delegates; with no default the
                    // reply is still read below.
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

            /**
             * Sends the name under code 4 and rebuilds a LaunchActivityInfo when the reply marker
             * is nonzero.
             */
            @Override
            public LaunchActivityInfo getLaunchActivityInfoForPackage(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                LaunchActivityInfo launchActivityInfo;
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    data.writeString(packageName);
                    if (!this.remote.transact(4, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        LaunchActivityInfo launchActivityInfoForPackage = Stub.getDefaultImpl().getLaunchActivityInfoForPackage(packageName);
                        reply.recycle();
                        data.recycle();
                        return launchActivityInfoForPackage;
                    }
                    reply.readException();
                    // Zero marker: the server returned null, so null is returned here too.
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

            /**
             * Writes an optional Intent, then the two ints in parameter order, under code 5; Stub
             * case 5 passes them to the implementation in the same order.
             */
            @Override
            public ResolveInfo resolveActivityAsUser(Intent intent, int userId, int flags) throws RemoteException {
                lastSlot = (counter + 125) % 128;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ResolveInfo info;
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    if (intent != null) {
                        data.writeInt(1);
                        intent.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeInt(userId);
                    data.writeInt(flags);
                    // The reply is read when transact succeeded or no fallback exists; only an
                    // unhandled code with a registered default reaches the else branch.
                    if (this.remote.transact(5, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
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

            /**
             * Code 6 carries two strings, an int and the boolean as 1 or 0.
             */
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
                    // A nonzero marker means a container follows and
                    // PictureInPictureParams.CREATOR rebuilds it.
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

            /**
             * Code 8 with the package name; createStringArray returns null when the stub wrote a
             * null array.
             */
            @Override
            public String[] getDangerousPermissions(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String[] permissions;
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    data.writeString(packageName);
                    // Delegation needs both an unhandled code and a registered default; the
                    // short-circuit && skips the lookup after a successful transact.
                    if (!this.remote.transact(8, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        lastSlot = (counter + 33) % 128;
                        String[] dangerousPermissions = Stub.getDefaultImpl().getDangerousPermissions(packageName);
                        reply.recycle();
                        data.recycle();
                        return dangerousPermissions;
                    }
                    reply.readException();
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

            /**
             * The labeled block readReply splits the flow: a handled transact, or a missing
             * fallback, breaks to the reply read below, and otherwise the default implementation's
             * value is returned from inside the block.
             */
            @Override
            public int getUidForSharedUser(String sharedUserName) throws RemoteException {
                try {
                    int counter = this.counter + 51;
                    this.lastSlot = counter % 128;
                    int parity = counter % 2;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    Throwable error;
                    readReply: {
                        int zero;
                        try {
                            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                            _data.writeString(sharedUserName);
                            IBinder remote = this.remote;
                            zero = 0;
                            // The ternary yields 13 when transact returned true, which breaks
                            // straight to the reply read.
                            if ((!remote.transact(9, _data, _reply, 0) ? 80 : 13) == 13) {
                                break readReply;
                            }
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        int counter2 = this.lastSlot + 23;
                        this.counter = counter2 % 128;
                        int parity2 = counter2 % 2;
                        int _result;
                        try {
                            // No default implementation: break and decode whatever the reply
                            // holds.
                            if ((IPackageManager.Stub.getDefaultImpl() == null ? 1 : zero) == 1) {
                                break readReply;
                            }
                            _result = IPackageManager.Stub.getDefaultImpl().getUidForSharedUser(sharedUserName);
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        // The fallback exit recycles here because it returns before the shared
                        // recycle below.
                        _reply.recycle();
                        _data.recycle();
                        return _result;
                    }
                    int uid;
                    try {
                        _reply.readException();
                        uid = _reply.readInt();
                    } catch (Throwable t) {
                        error = t;
                        _reply.recycle();
                        _data.recycle();
                        throw error;
                    }
                    _reply.recycle();
                    _data.recycle();
                    int counter2 = this.lastSlot + 121;
                    this.counter = counter2 % 128;
                    int parity2 = counter2 % 2;
                    return uid;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            /**
             * Uses the same readReply layout as getUidForSharedUser; on the even-parity branch the
             * call sends code 10 with flag 0 and a handled transact breaks to the reply read.
             */
            @Override
            public String getReferrer(String packageName) throws RemoteException {
                try {
                    int counter = this.counter + 5;
                    this.lastSlot = counter % 128;
                    int parity = counter % 2;
                    int zero = 0;
                    Parcel _data;
                    Parcel _reply;
                    Throwable error;
                    readReply: {
                        if (parity != 0) {
                            _data = Parcel.obtain();
                            _reply = Parcel.obtain();
                            try {
                                _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                                _data.writeString(packageName);
                                if ((!this.remote.transact(3, _data, _reply, 1) ? 0 : 1) != 0) {
                                    break readReply;
                                }
                            } catch (Throwable t) {
                                error = t;
                                _reply.recycle();
                                _data.recycle();
                                throw error;
                            }
                        } else {
                            _data = Parcel.obtain();
                            _reply = Parcel.obtain();
                            try {
                                _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                                _data.writeString(packageName);
                                // Handled transact: break to readReply and decode the string.
                                if (this.remote.transact(10, _data, _reply, 0)) {
                                    break readReply;
                                }
                            } catch (Throwable t) {
                                error = t;
                                _reply.recycle();
                                _data.recycle();
                                throw error;
                            }
                        }
                        int counter2 = this.counter + 103;
                        this.lastSlot = counter2 % 128;
                        int parity2 = counter2 % 2;
                        String _result;
                        try {
                            if (parity2 != 0) {
                                IPackageManager defaultImpl = IPackageManager.Stub.getDefaultImpl();
                                int trap = 81 / 0;
                                if (defaultImpl == null) {
                                    break readReply;
                                }
                            } else if ((IPackageManager.Stub.getDefaultImpl() != null ? 1 : zero) != 1) {
                                break readReply;
                            }
                            // Reached only when a default implementation exists; its value is
                            // returned after recycling.
                            _result = IPackageManager.Stub.getDefaultImpl().getReferrer(packageName);
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        _reply.recycle();
                        _data.recycle();
                        return _result;
                    }
                    String referrer;
                    try {
                        _reply.readException();
                        // readString yields null when the server wrote a null referrer.
                        referrer = _reply.readString();
                    } catch (Throwable t) {
                        error = t;
                        _reply.recycle();
                        _data.recycle();
                        throw error;
                    }
                    _reply.recycle();
                    _data.recycle();
                    return referrer;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            /**
             * Uses three labels: readReply leads to decoding the reply, trapped holds the fallback
             * result, and failed collects any throwable so both parcels are recycled once before
             * it is rethrown; the even-parity branch sends code 11 with flag 0.
             */
            @Override
            public String getHostPackageName(String packageName) throws RemoteException {
                try {
                    int counter = this.counter + 65;
                    this.lastSlot = counter % 128;
                    int parity = counter % 2;
                    int notHandled = 21;
                    int one = 1;
                    Parcel _data;
                    Parcel _reply;
                    Throwable error;
                    failed: {
                        readReply: {
                            if (parity != 0) {
                                _data = Parcel.obtain();
                                _reply = Parcel.obtain();
                                try {
                                    _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                                    _data.writeString(packageName);
                                    if ((!this.remote.transact(21, _data, _reply, 1) ? 30 : 0) == 0) {
                                        break readReply;
                                    }
                                } catch (Throwable t) {
                                    error = t;
                                    break failed;
                                }
                            } else {
                                _data = Parcel.obtain();
                                _reply = Parcel.obtain();
                                try {
                                    _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                                    _data.writeString(packageName);
                                    // With transact true the ternary gives 7 and control breaks to
                                    // readReply.
                                    if ((this.remote.transact(11, _data, _reply, 0) ? 7 : notHandled) == 7) {
                                        break readReply;
                                    }
                                } catch (Throwable t) {
                                    error = t;
                                    break failed;
                                }
                            }
                            try {
                                // No default implementation: decode the reply instead.
                                if ((IPackageManager.Stub.getDefaultImpl() != null ? 0 : 1) == 1) {
                                    break readReply;
                                }
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                            int counter2 = this.counter + 47;
                            this.lastSlot = counter2 % 128;
                            int parity2 = counter2 % 2;
                            String _result;
                            trapped: {
                                try {
                                    if ((parity2 == 0 ? 0 : one) != 0) {
                                        _result = IPackageManager.Stub.getDefaultImpl().getHostPackageName(packageName);
                                        break trapped;
                                    }
                                    _result = IPackageManager.Stub.getDefaultImpl().getHostPackageName(packageName);
                                } catch (Throwable t) {
                                    error = t;
                                    break failed;
                                }
                                // Fallback exit: the parcels are recycled here because the method
                                // returns from inside the block.
                                _reply.recycle();
                                _data.recycle();
                                return _result;
                            }
                            _reply.recycle();
                            _data.recycle();
                            try {
                                int trap = 56 / 0;
                                return _result;
                            } catch (Throwable t) {
                                throw t;
                            }
                        }
                        String hostPackageName;
                        try {
                            _reply.readException();
                            // The host name may be null; readString mirrors the stub's
                            // writeString.
                            hostPackageName = _reply.readString();
                        } catch (Throwable t) {
                            error = t;
                            break failed;
                        }
                        _reply.recycle();
                        _data.recycle();
                        return hostPackageName;
                    }
                    // Reached only through break failed, with error set by the catch that broke
                    // out.
                    _reply.recycle();
                    _data.recycle();
                    throw error;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            /**
             * Code 12 carries only the token; the name comes back as a string.
             */
            @Override
            public String getServerPackageName() throws RemoteException {
                try {
                    int counter = this.counter + 31;
                    this.lastSlot = counter % 128;
                    int parity = counter % 2;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    int zero;
                    Throwable error;
                    readReply: {
                        try {
                            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                            IBinder remote = this.remote;
                            zero = 0;
                            // Handled transact: skip the fallback and read the reply.
                            if (remote.transact(12, _data, _reply, 0)) {
                                break readReply;
                            }
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        int counter2 = this.counter + 65;
                        this.lastSlot = counter2 % 128;
                        int parity2 = counter2 % 2;
                        try {
                            // The ternary gives 1 when no default exists, which breaks to the
                            // reply read.
                            if ((IPackageManager.Stub.getDefaultImpl() != null ? 0 : 1) == 1) {
                                break readReply;
                            }
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        int counter3 = this.lastSlot + 17;
                        this.counter = counter3 % 128;
                        int parity3 = counter3 % 2;
                        String _result;
                        try {
                            _result = IPackageManager.Stub.getDefaultImpl().getServerPackageName();
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        _reply.recycle();
                        _data.recycle();
                        return _result;
                    }
                    String serverPackageName;
                    try {
                        _reply.readException();
                        // A null name from the server is read back as null.
                        serverPackageName = _reply.readString();
                    } catch (Throwable t) {
                        error = t;
                        _reply.recycle();
                        _data.recycle();
                        throw error;
                    }
                    _reply.recycle();
                    _data.recycle();
                    int counter2 = this.counter + 115;
                    this.lastSlot = counter2 % 128;
                    if ((counter2 % 2 != 0 ? 1 : zero) != 0) {
                        try {
                            int length = ((Object[]) null).length;
                            return serverPackageName;
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                    return serverPackageName;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            /**
             * Writes string, int, int under code 13; the int reply has no marker, so the caller
             * always gets an int.
             */
            @Override
            public int getPackageUid(String packageName, int userId, int flags) throws
                    RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    Throwable error;
                    readReply: {
                        try {
                            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                            _data.writeString(packageName);
                            _data.writeInt(userId);
                            _data.writeInt(flags);
                            // The test is true when transact succeeded, so a handled call breaks
                            // straight to the reply read.
                            if ((!this.remote.transact(13, _data, _reply, 0) ? 1 : 0) != 1) {
                                break readReply;
                            }
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        int counter = this.counter + 47;
                        this.lastSlot = counter % 128;
                        int parity = counter % 2;
                        try {
                            if ((parity != 0 ? 80 : 72) != 72) {
                                IPackageManager defaultImpl = IPackageManager.Stub.getDefaultImpl();
                                int length = ((Object[]) null).length;
                                if (defaultImpl == null) {
                                    break readReply;
                                }
                            } else if (IPackageManager.Stub.getDefaultImpl() == null) {
                                break readReply;
                            }
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        int counter2 = this.lastSlot + 5;
                        this.counter = counter2 % 128;
                        int parity2 = counter2 % 2;
                        int _result;
                        try {
                            _result = IPackageManager.Stub.getDefaultImpl().getPackageUid(packageName, userId, flags);
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        _reply.recycle();
                        _data.recycle();
                        return _result;
                    }
                    int uid;
                    try {
                        _reply.readException();
                        // The uid is read directly after the exception slot, matching Stub case
                        // 13.
                        uid = _reply.readInt();
                    } catch (Throwable t) {
                        error = t;
                        _reply.recycle();
                        _data.recycle();
                        throw error;
                    }
                    _reply.recycle();
                    _data.recycle();
                    return uid;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            /**
             * Code 14 carries only the token; the reply holds a binder, not a parceled object.
             */
            @Override
            public IPackageInstaller getPackageInstaller() throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    Throwable error;
                    readReply: {
                        try {
                            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                            // 28 means handled and breaks to the reply read; 20 means unhandled,
                            // so the fallback is considered.
                            if ((!this.remote.transact(14, _data, _reply, 0) ? 20 : 28) == 28) {
                                break readReply;
                            }
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        int counter = this.lastSlot + 45;
                        this.counter = counter % 128;
                        int parity = counter % 2;
                        IPackageInstaller _result;
                        try {
                            // No default implementation: decode the binder from the reply.
                            if (IPackageManager.Stub.getDefaultImpl() == null) {
                                break readReply;
                            }
                            _result = IPackageManager.Stub.getDefaultImpl().getPackageInstaller();
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        _reply.recycle();
                        _data.recycle();
                        int counter2 = this.counter + 23;
                        this.lastSlot = counter2 % 128;
                        if ((counter2 % 2 != 0 ? 53 : 29) != 53) {
                            return _result;
                        }
                        try {
                            int trap = 22 / 0;
                            return _result;
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                    IPackageInstaller installer;
                    try {
                        _reply.readException();
                        // IPackageInstaller.Stub.asInterface wraps the returned binder into an
                        // interface the caller can invoke.
                        installer = IPackageInstaller.Stub.asInterface(_reply.readStrongBinder());
                    } catch (Throwable t) {
                        error = t;
                        _reply.recycle();
                        _data.recycle();
                        throw error;
                    }
                    _reply.recycle();
                    _data.recycle();
                    return installer;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            /**
             * The block delegate is left by break only when code 15 was not handled and a default
             * exists; otherwise the reply is decoded and returned from inside it.
             */
            @Override
            public Intent getLaunchIntentForPackage(String packageName) throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    Throwable error;
                    delegate: {
                        Intent _result;
                        try {
                            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                            _data.writeString(packageName);
                            IBinder remote = this.remote;
                            int zero = 0;
                            boolean handled = remote.transact(15, _data, _reply, 0);
                            Intent none = null;
                            // The ternary maps a registered default to 1; together with an
                            // unhandled code this breaks to the delegation below.
                            if (!handled && (IPackageManager.Stub.getDefaultImpl() != null ? 1 : 0) == 1) {
                                break delegate;
                            }
                            _reply.readException();
                            // A zero marker gives none, which is null; a nonzero one unparcels an
                            // Intent.
                            _result = (_reply.readInt() == 0 ? 1 : zero) != 1 ? Intent.CREATOR.createFromParcel(_reply)
                                    : none;
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        _reply.recycle();
                        _data.recycle();
                        return _result;
                    }
                    int counter = this.lastSlot + 121;
                    this.counter = counter % 128;
                    int parity = counter % 2;
                    Intent launchIntent;
                    try {
                        // Reached only after break delegate, so a default implementation is known
                        // to exist.
                        launchIntent = IPackageManager.Stub.getDefaultImpl().getLaunchIntentForPackage(packageName);
                    } catch (Throwable t) {
                        error = t;
                        _reply.recycle();
                        _data.recycle();
                        throw error;
                    }
                    _reply.recycle();
                    _data.recycle();
                    int counter2 = this.lastSlot + 105;
                    this.counter = counter2 % 128;
                    if ((counter2 % 2 == 0 ? 16 : 52) != 16) {
                        return launchIntent;
                    }
                    try {
                        int length = ((Object[]) null).length;
                        return launchIntent;
                    } catch (Throwable t) {
                        throw t;
                    }
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            /**
             * Three exits share one pair of parcels: the delegated block for the fallback result,
             * sliceRead for a decoded or null slice, and the catch blocks, each of which recycles
             * before leaving.
             */
            @Override
            public ParceledListSlice<PackageInfo> getInstalledPackages(int flags) throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    ParceledListSlice<PackageInfo> _result;
                    delegated: {
                        ParceledListSlice slice;
                        sliceRead: {
                            Throwable error;
                            try {
                                _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                                _data.writeInt(flags);
                                // Unhandled code with a registered default: the fallback result is
                                // stored and break delegated skips reply decoding.
                                if (!this.remote.transact(16, _data, _reply, 0)
                                        && (IPackageManager.Stub.getDefaultImpl() != null ? 1 : 0) == 1) {
                                    _result = IPackageManager.Stub.getDefaultImpl().getInstalledPackages(flags);
                                    break delegated;
                                }
                                _reply.readException();
                                // Marker 0: break sliceRead with slice null, skipping
                                // ParceledListSlice.CREATOR.
                                if (_reply.readInt() == 0) {
                                    slice = null;
                                    break sliceRead;
                                }
                            } catch (Throwable t) {
                                error = t;
                                _reply.recycle();
                                _data.recycle();
                                throw error;
                            }
                            int counter = this.lastSlot + 13;
                            this.counter = counter % 128;
                            int parity = counter % 2;
                            try {
                                if (parity != 0) {
                                    // Nonzero marker: the slice is rebuilt on either parity
                                    // branch.
                                    slice = ParceledListSlice.CREATOR.createFromParcel(_reply);
                                    break sliceRead;
                                }
                                slice = ParceledListSlice.CREATOR.createFromParcel(_reply);
                            } catch (Throwable t) {
                                error = t;
                                _reply.recycle();
                                _data.recycle();
                                throw error;
                            }
                            try {
                                int trap = 63 / 0;
                            } catch (Throwable t) {
                                throw t;
                            }
                        }
                        _reply.recycle();
                        _data.recycle();
                        int counter = this.counter + 3;
                        this.lastSlot = counter % 128;
                        if ((counter % 2 != 0 ? 0 : 1) != 1) {
                            try {
                                int trap = 93 / 0;
                                return slice;
                            } catch (Throwable t) {
                                throw t;
                            }
                        }
                        return slice;
                    }
                    // Fallback exit from delegated: recycle, then return the default
                    // implementation's slice.
                    _reply.recycle();
                    _data.recycle();
                    return _result;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            /**
             * Code 17 carries only the token; createStringArrayList returns null when the stub
             * wrote a null list.
             */
            @Override
            public List<String> getInstalledPackageNames() throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    Throwable error;
                    readReply: {
                        int zero;
                        try {
                            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                            IBinder remote = this.remote;
                            zero = 0;
                            // True when transact succeeded, so a handled call breaks to the reply
                            // read.
                            if ((!remote.transact(17, _data, _reply, 0) ? 1 : 0) != 1) {
                                break readReply;
                            }
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        int counter = this.lastSlot + 83;
                        this.counter = counter % 128;
                        int parity = counter % 2;
                        List<String> _result;
                        try {
                            // Equals 0 when no default exists, and the reply is then read.
                            if ((IPackageManager.Stub.getDefaultImpl() != null ? 1 : zero) == 0) {
                                break readReply;
                            }
                            _result = IPackageManager.Stub.getDefaultImpl().getInstalledPackageNames();
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        _reply.recycle();
                        _data.recycle();
                        return _result;
                    }
                    ArrayList<String> names;
                    try {
                        _reply.readException();
                        names = _reply.createStringArrayList();
                    } catch (Throwable t) {
                        error = t;
                        _reply.recycle();
                        _data.recycle();
                        throw error;
                    }
                    _reply.recycle();
                    _data.recycle();
                    int counter = this.lastSlot + 57;
                    this.counter = counter % 128;
                    int parity = counter % 2;
                    return names;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            /**
             * Recycling happens in finally here, so every exit, including the early fallback
             * return, releases both parcels.
             */
            @Override
            public ApplicationInfo getApplicationInfo(String str, int i) throws RemoteException {
                int i1 = counter + 37;
                lastSlot = i1 % 128;
                int i2 = i1 % 2;
                ApplicationInfo applicationInfo = null;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();

                try {
                    obtain.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    obtain.writeString(str);
                    obtain.writeInt(i);
                    // Code 24 not handled: look for a fallback, otherwise fall through to the
                    // reply read.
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
                    obtain2.readException();
                    // A nonzero marker means an ApplicationInfo follows; otherwise the initial
                    // null stays.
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
                    obtain2.recycle();
                    obtain.recycle();
                }
                return applicationInfo;
            }

            /**
             * Same layout as getApplicationInfo plus a trailing int, sent as code 25.
             */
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
                    // The marker decides between unparceling and keeping the initial null.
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

            /**
             * Sends a string and an int under code 18; finally recycles on every path.
             */
            @Override
            public PackageInfo getPackageInfo(String packageName, int flags) throws RemoteException {
                PackageInfo packageInfo;
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();

                try {
                    parcel.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    parcel.writeString(packageName);
                    parcel.writeInt(flags);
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
                    // Marker 0 gives null, otherwise PackageInfo.CREATOR rebuilds the object.
                    if (parcel2.readInt() == 0) {
                        packageInfo = null;
                    } else {
                        int i4 = lastSlot + 75;
                        counter = i4 % 128;
                        int i5 = i4 % 2;
                        packageInfo = PackageInfo.CREATOR.createFromParcel(parcel2);
                    }
                    // Returning inside try still runs finally, so the parcels are recycled after
                    // the result is built.
                    return packageInfo;
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Same layout as getPackageInfo plus a trailing int, sent as code 23.
             */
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
                    // Nonzero marker: rebuild the PackageInfo; zero: return null.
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

            /**
             * Sends a string and an int under code 19 and rebuilds the container after a nonzero
             * marker.
             */
            @Override
            public PictureInPictureParams<ActivityInfo> getPackageInfoActivities(String str, int i) throws RemoteException {
                PictureInPictureParams pictureInPictureParams;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();

                try {
                    obtain.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    obtain.writeString(str);
                    obtain.writeInt(i);
                    // Both conditions fold into one test; the early return still runs the finally
                    // block.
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

            /**
             * Sends a string and an int under code 22; finally recycles on every exit.
             */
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
                    // Nonzero marker: rebuild the container; zero: null.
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

            /**
             * Sends a string and an int under code 20 and rebuilds the container after a nonzero
             * marker.
             */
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
                    // The counter's parity picks a branch; both send transaction code 20
                    boolean transacted;
                    // Worked example: counter 1 gives i1 = 36, i2 = 0; counter 2 gives i1 = 37,
                    // i2 = 1. Code 20 is sent in both cases.
                    if (i2 != 0) {
                        transacted = this.remote.transact(20, parcel, parcel2, 0);
                    } else {
                        transacted = this.remote.transact(20, parcel, parcel2, 0);
                    }
                    // Fallback only after an unhandled code with a registered default; the finally
                    // block still recycles.
                    if (!transacted && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getPackageInfoServices(packageName, flags);
                    }
                    parcel2.readException();
                    // Zero marker means the server returned null.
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

            /**
             * Sends a string and an int under code 21; result starts null so a zero marker needs
             * no branch.
             */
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
                    // Nonzero marker: rebuild the container from the reply.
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

            private static int flowState;
            private static int flowSeed = 1;

            /**
             * Writes ONE and the component, or 0, then flags and userId, and sends code 26;
             * finally recycles both parcels whether the result came from the reply or the
             * fallback.
             */
            @Override
            public android.content.pm.ActivityInfo getActivityInfo(android.content.ComponentName component, int flags, int userId) throws android.os.RemoteException {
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
                    // Because of the short-circuit &&, getDefaultImpl is consulted only when
                    // transact returned false.
                    if (!remote.transact(26 /* this is transaction number */, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().getActivityInfo(component, flags, userId);
                        return result;
                    } else {
                        reply.readException();
                        // Nonzero marker: unparcel the ActivityInfo; zero: return null.
                        if (reply.readInt() != 0) {
                            result = android.content.pm.ActivityInfo.CREATOR.createFromParcel(reply);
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

            /**
             * Writes a marked Intent, the type string and two ints under code 27.
             */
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
                    data.writeString(resolvedType);
                    data.writeInt(flags);
                    data.writeInt(userId);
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
                    // One return after the if/else; finally recycles once the value is chosen.
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes string, int, int under code 28.
             */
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
                    // The ternary maps a registered default to 58, so the fallback runs only when
                    // one exists.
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

            /**
             * Writes a string and an int under code 29.
             */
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
                        // Marker test decides between unparceling and null.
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

            /**
             * Same request layout as getActivityInfo, sent as code 30; the reply is an
             * ActivityInfo.
             */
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
                        result = reply.readInt() != 0 ? android.content.pm.ActivityInfo.CREATOR.createFromParcel(reply) : null;
                        return result;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same request layout as getActivityInfo, sent as code 31; the reply is a ServiceInfo.
             */
            @Override
            public ServiceInfo getServiceInfo(ComponentName component, int flags, int userId) throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();

                android.content.pm.ServiceInfo result;
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    // This test is the same as component != null.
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

            /**
             * Same request layout as getActivityInfo, sent as code 32; the reply is a
             * ProviderInfo.
             */
            @Override
            public ProviderInfo getProviderInfo(ComponentName component, int flags, int userId) throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();

                android.content.pm.ProviderInfo result;
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    // The ternary gives 12 for a non-null component and 66 for null, and 66 writes
                    // marker 0.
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

            /**
             * The outer catch routes every throwable through rethrow, so exceptions leave
             * unchanged while the inner finally still recycles.
             */
            @Override public PermissionGroupInfo getPermissionGroupInfo(String name, int flags) throws RemoteException {
                try {
                    int defaultOption = counter + 27;
                    lastSlot = defaultOption % 128;
                    int compatibility = defaultOption % 2;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        _data.writeString(name);
                        _data.writeInt(flags);
                        boolean _status;
                        // Both branches send code 33 with the same arguments; the parity only
                        // selects which identical line runs.
                        if (compatibility == 0) {
                            _status = this.remote.transact(33, _data, _reply, 0);
                        } else {
                            _status = this.remote.transact(33, _data, _reply, 0);
                        }
                        if (!_status && Stub.getDefaultImpl() != null) {
                            int nextMatch = lastSlot + 17;
                            counter = nextMatch % 128;
                            return Stub.getDefaultImpl().getPermissionGroupInfo(name, flags);
                        }
                        _reply.readException();
                        // Marker 0 returns null at once; finally still recycles.
                        if (_reply.readInt() == 0) {
                            return null;
                        }
                        int nextMatch = counter + 105;
                        lastSlot = nextMatch % 128;
                        return PermissionGroupInfo.CREATOR.createFromParcel(_reply);
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            /**
             * Sends two strings and an int under code 34; both parity branches make the same call.
             */
            @Override public int checkPermission(String permName, String pkgName, int userId) throws RemoteException {
                try {
                    int nextMatch = counter + 41;
                    lastSlot = nextMatch % 128;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        _data.writeString(permName);
                        _data.writeString(pkgName);
                        _data.writeInt(userId);
                        boolean _status;
                        if (nextMatch % 2 != 0) {
                            _status = this.remote.transact(34, _data, _reply, 0);
                        } else {
                            _status = this.remote.transact(34, _data, _reply, 0);
                        }
                        if (!_status && Stub.getDefaultImpl() != null) {
                            int _result = Stub.getDefaultImpl().checkPermission(permName, pkgName, userId);
                            int nextMatch2 = lastSlot + 67;
                            counter = nextMatch2 % 128;
                            return _result;
                        }
                        _reply.readException();
                        // The int result follows the exception slot with no marker.
                        return _reply.readInt();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            /**
             * Sends string, int, string under code 35.
             */
            @Override public int checkUidPermission(String name, int uid, String packageName) throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        _data.writeString(name);
                        _data.writeInt(uid);
                        _data.writeString(packageName);
                        boolean _status = this.remote.transact(35, _data, _reply, 0);
                        // An unhandled code with no default falls through to read the reply.
                        if (!_status) {
                            int nextMatch = lastSlot + 95;
                            counter = nextMatch % 128;
                            if (Stub.getDefaultImpl() != null) {
                                nextMatch = counter + 99;
                                lastSlot = nextMatch % 128;
                                return Stub.getDefaultImpl().checkUidPermission(name, uid, packageName);
                            }
                        }
                        _reply.readException();
                        return _reply.readInt();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            /**
             * Writes a marked Intent, the type string and two ints under code 36.
             */
            @Override public ResolveInfo resolveIntent(Intent intent, String resolvedType, int flags, int userId) throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        if (intent == null) {
                            _data.writeInt(0);
                        } else {
                            int nextMatch = counter + 59;
                            lastSlot = nextMatch % 128;
                            // The parity of counter + 59 only chooses the flag for
                            // intent.writeToParcel; with counter 1 the value is 60, even, so flag
                            // 0 is used, and marker 1 goes out either way.
                            if (nextMatch % 2 != 0) {
                                _data.writeInt(1);
                                intent.writeToParcel(_data, 1);
                            } else {
                                _data.writeInt(1);
                                intent.writeToParcel(_data, 0);
                            }
                        }
                        _data.writeString(resolvedType);
                        _data.writeInt(flags);
                        _data.writeInt(userId);
                        boolean _status = this.remote.transact(36, _data, _reply, 0);
                        if (!_status && Stub.getDefaultImpl() != null) {
                            int nextMatch = lastSlot + 15;
                            counter = nextMatch % 128;
                            ResolveInfo ri = Stub.getDefaultImpl().resolveIntent(intent, resolvedType, flags, userId);
                            if (nextMatch % 2 == 0) {
                                ((Proxy) null).superHashCode();
                            }
                            return ri;
                        }
                        _reply.readException();
                        // Marker 0 returns null; otherwise a ResolveInfo is rebuilt.
                        if (_reply.readInt() == 0) {
                            return null;
                        }
                        int nextMatch = counter + 55;
                        lastSlot = nextMatch % 128;
                        return ResolveInfo.CREATOR.createFromParcel(_reply);
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            /**
             * Writes a marked Intent, the type string and two ints under code 37.
             */
            @Override public ResolveInfo resolveService(Intent intent, String resolvedType, int flags, int userId) throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    ResolveInfo resolveInfo;
                    boolean trap = false;
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        if (intent == null) {
                            _data.writeInt(0);
                        } else {
                            _data.writeInt(1);
                            intent.writeToParcel(_data, 0);
                            int nextMatch = lastSlot + 43;
                            counter = nextMatch % 128;
                        }
                        _data.writeString(resolvedType);
                        _data.writeInt(flags);
                        _data.writeInt(userId);
                        // The fallback replaces the reply read only when code 37 was not handled
                        // and a default exists.
                        if (!this.remote.transact(37, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                            resolveInfo = Stub.getDefaultImpl().resolveService(intent, resolvedType, flags, userId);
                        } else {
                            _reply.readException();
                            if (_reply.readInt() == 0) {
                                resolveInfo = null;
                            } else {
                                int nextMatch2 = counter + 119;
                                lastSlot = nextMatch2 % 128;
                                resolveInfo = ResolveInfo.CREATOR.createFromParcel(_reply);
                                trap = nextMatch2 % 2 != 0;
                            }
                        }
                    } catch (Throwable th) {
                        _reply.recycle();
                        _data.recycle();
                        throw th;
                    }
                    if (trap) {
                        int quotient = 84 / 0;
                    }
                    _reply.recycle();
                    _data.recycle();
                    return resolveInfo;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            /**
             * Sends both package names under code 38 and returns the int reply.
             */
            @Override public int checkSignatures(String pkg1, String pkg2) throws RemoteException {
                try {
                    int nextMatch = counter + 51;
                    lastSlot = nextMatch % 128;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        _data.writeString(pkg1);
                        _data.writeString(pkg2);
                        boolean _status = this.remote.transact(38, _data, _reply, 0);
                        if (!_status && Stub.getDefaultImpl() != null) {
                            int nextMatch2 = counter + 51;
                            lastSlot = nextMatch2 % 128;
                            int _result = Stub.getDefaultImpl().checkSignatures(pkg1, pkg2);
                            if (nextMatch2 % 2 != 0) {
                                ((Proxy) null).superHashCode();
                            }
                            return _result;
                        }
                        _reply.readException();
                        return _reply.readInt();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            /**
             * Sends both uids under code 39 and returns the int reply.
             */
            @Override public int checkUidSignatures(int uid1, int uid2) throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        _data.writeInt(uid1);
                        _data.writeInt(uid2);
                        boolean _status = this.remote.transact(39, _data, _reply, 0);
                        if (!_status) {
                            int nextMatch = counter + 99;
                            lastSlot = nextMatch % 128;
                            if (Stub.getDefaultImpl() != null) {
                                int _result = Stub.getDefaultImpl().checkUidSignatures(uid1, uid2);
                                int nextMatch2 = counter + 123;
                                lastSlot = nextMatch2 % 128;
                                if (nextMatch2 % 2 != 0) {
                                    int length = ((Object[]) null).length;
                                }
                                return _result;
                            }
                        }
                        _reply.readException();
                        return _reply.readInt();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            /**
             * Writes a marked component and three ints under code 40; the method returns nothing,
             * so only the exception slot is read.
             */
            @Override public void setComponentEnabledSetting(ComponentName componentName, int newState, int flags, int userId) throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        if (componentName != null) {
                            _data.writeInt(1);
                            componentName.writeToParcel(_data, 0);
                        } else {
                            _data.writeInt(0);
                            int nextMatch = lastSlot + 77;
                            counter = nextMatch % 128;
                        }
                        _data.writeInt(newState);
                        _data.writeInt(flags);
                        _data.writeInt(userId);
                        boolean _status = this.remote.transact(40, _data, _reply, 0);
                        if (!_status) {
                            int nextMatch2 = lastSlot + 75;
                            counter = nextMatch2 % 128;
                            boolean hasDefault;
                            if (nextMatch2 % 2 == 0) {
                                IPackageManager defaultImpl = Stub.getDefaultImpl();
                                ((Proxy) null).superHashCode();
                                hasDefault = defaultImpl != null;
                            } else {
                                hasDefault = Stub.getDefaultImpl() != null;
                            }
                            if (hasDefault) {
                                int nextMatch3 = lastSlot + 63;
                                counter = nextMatch3 % 128;
                                if (nextMatch3 % 2 != 0) {
                                    Stub.getDefaultImpl().setComponentEnabledSetting(componentName, newState, flags, userId);
                                    return;
                                }
                                Stub.getDefaultImpl().setComponentEnabledSetting(componentName, newState, flags, userId);
                                int quotient = 80 / 0;
                                return;
                            }
                        }
                        // Rethrows an exception raised by the server's setComponentEnabledSetting;
                        // nothing else follows in the reply.
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }
            // Branch state shared by all proxy calls; some values lead a call into a deliberate exception.
            private static int branchCounter = 1;

            private static int branchSeed;

            /**
             * Sends a marked component and userId under code 41 and returns the bare int reply;
             * the parcel named replay holds the reply.
             */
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
                    if (className != null) {
                        int i2 = branchCounter + 9;
                        branchSeed = i2 % 128;
                        data.writeInt(ONE);
                        className.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeInt(userId);
                    // The fallback is used only for an unhandled code with a registered default.
                    if (!this.remote.transact(41, data, replay, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().getComponentEnabledSetting(className, userId);
                        return result;
                    }
                    replay.readException();
                    result = replay.readInt();
                    int i3 = branchCounter + 115;
                    branchSeed = i3 % 128;
                    if (i3 % 2 != 0) {
                        // throws NullPointerException
                        ((Proxy) null).superHashCode();
                    }
                } finally {
                    replay.recycle();
                    data.recycle();
                }
                return result;
            }

            /**
             * Sends the uid under code 42; createStringArray returns null when the stub wrote a
             * null array.
             */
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
                    // The array follows the exception slot directly.
                    result = replay.createStringArray();
                } finally {
                    replay.recycle();
                    data.recycle();
                }
                return result;
            }

            /**
             * Sends the uid under code 43 and reads the name back with readString.
             */
            @Override
            public String getNameForUid(int uid) throws RemoteException {
                int i = branchCounter + 85;
                branchSeed = i % 128;
                // The parity of this value picks a branch; both send code 43 with flag 0.
                boolean odd = i % 2 != 0;
                Parcel data = Parcel.obtain();
                Parcel replay = Parcel.obtain();
                String result;
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    data.writeInt(uid);
                    boolean handled;
                    if (odd) {
                        // This path also sends code 43 and waits for the reply.
                        handled = this.remote.transact(43, data, replay, 0);
                    } else {
                        handled = this.remote.transact(43, data, replay, 0);
                    }
                    // The reply is decoded when transact succeeded or no fallback exists;
                    // otherwise the default implementation answers.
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

            /**
             * Writes string, int, int under code 44.
             */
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
                    // result starts null, so a zero marker or no fallback yields null.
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
                    // Nonzero marker: unparcel the ProviderInfo.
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

            /**
             * Writes a marked Intent, the type string and two ints under code 45.
             */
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
                    // Zero marker means the server returned null.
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

            /**
             * Writes a marked Intent, the type string and two ints under code 46.
             */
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
                    // The reply is read when transact succeeded or no fallback exists.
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

            /**
             * Writes a marked Intent, the type string and two ints under code 47.
             */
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
                    // The reply is read when transact succeeded or no fallback exists; only an
                    // unhandled code with a default reaches the else branch.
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
            // Control-flow counters: the first always stays even, the second odd.
            private static int evenCounter;
            private static int oddCounter = 1;

            /**
             * Sends the int under code 51 and rebuilds the container after a nonzero marker.
             */
            @Override
            public PictureInPictureParams<PackageDetailInfo> getInstalledPackageDetails(int userId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                PictureInPictureParams<PackageDetailInfo> result = null;
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    data.writeInt(userId);
                    boolean flag = remote.transact(51, data, reply, 0);
                    // getDefaultImpl resolves to Stub.getDefaultImpl because Proxy is nested in
                    // Stub.
                    if (!flag && getDefaultImpl() != null) {
                        result = getDefaultImpl().getInstalledPackageDetails( userId);
                        return result;
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = PictureInPictureParams.CREATOR.createFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            /**
             * Sends the string under code 52 and reads the list with createStringArrayList.
             */
            @Override
            public List<String> getNamesForReferrer(String referrer) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                List<String> result = null;
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    data.writeString(referrer);
                    boolean flag;
                    // The constant true selects code 52 with flag 0.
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
                    result = reply.createStringArrayList();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            /**
             * Writes three strings in parameter order under code 53.
             */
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
                    // A nonzero marker means a ResultParcel follows.
                    if (reply.readInt() != 0) {
                        result = ResultParcel.CREATOR.createFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            /**
             * Sends the name under code 54 and reads the int reply as a boolean.
             */
            @Override
            public boolean isPackageInstallationInProgress(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    data.writeString(packageName);
                    boolean flag;
                    // The constant false selects code 54 with flag 0.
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
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            /**
             * Sends the name under code 55 and reads the string reply.
             */
            @Override
            public String getInstallerPackageName(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result = null;
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    data.writeString(packageName);
                    boolean flag;
                    // The constant true selects code 55 with flag 0.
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
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            /**
             * Sends the int under code 49; the slice follows a nonzero marker.
             */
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

            /**
             * Writes the name, the observer's binder and the int under code 50.
             */
            @Override
            public void clearApplicationUserData(String packageName, IPackageDataObserver observer, int userId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    data.writeString(packageName);
                    // A null observer is written as a null binder, which Stub case 50 reads back
                    // before wrapping.
                    data.writeStrongBinder((observer != null) ? observer.asBinder() : null);
                    data.writeInt(userId);
                    boolean flag = remote.transact(50, data, reply, 0);
                    // The reply is read when transact succeeded or no fallback exists; else the
                    // default implementation handles the call.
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

            /**
             * Writes the component and the intent, each behind its own marker, then the type
             * string under code 48.
             */
            @Override
            public boolean activitySupportsIntent(ComponentName className, Intent intent, String resolvedType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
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
                    // The reply is read when transact succeeded or no fallback exists; a nonzero
                    // int means true.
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

            /**
             * Writes two strings under code 60 and rebuilds the ResultParcel after a nonzero
             * marker.
             */
            @Override
            public ResultParcel uninstallPackageFromConfig(String appId, String versionId) throws RemoteException {
                ResultParcel result = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    _data.writeString(appId);
                    _data.writeString(versionId);
                    boolean _status = remote.transact(60, _data, _reply, 0);
                    // The early return still runs finally, which recycles both parcels.
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().uninstallPackageFromConfig(appId, versionId);
                    }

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
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public EnvironmentInfo getPackageEnvironmentInfo(String appId) throws RemoteException {
                int counterValue = counter + 27;
                lastSlot = counterValue % 128;
                // The parity of counter+27 picks a branch, and both branches send code 58 with
                // flag 0. Example: counter 1 gives 28, which is even, so code 58 is sent.
                boolean shouldShort = (counterValue % 2 != 0);

                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                EnvironmentInfo _result = null;

                try {
                    _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    _data.writeString(appId);

                    boolean rpcStatus;
                    if (shouldShort) {
                        rpcStatus = remote.transact(58, _data, _reply, 0);
                    } else {
                        rpcStatus = remote.transact(58, _data, _reply, 0);
                    }

                    // Code 58 not handled: check for a fallback before reading the reply.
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
                            EnvironmentInfo fallback = Stub.getDefaultImpl().getPackageEnvironmentInfo(appId);
                            if (next % 2 == 0) {
                                int length = ((Object[]) null).length;
                            }
                            return fallback;
                        }
                    }

                    _reply.readException();

                    // Nonzero marker: unparcel the EnvironmentInfo; zero leaves null.
                    if (_reply.readInt() != 0) {
                        _result = EnvironmentInfo.CREATOR.createFromParcel(_reply);
                    }

                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes a string and an int under code 59 and rebuilds the PackageDetailInfo after a
             * nonzero marker.
             */
            @Override
            public PackageDetailInfo getPackageDetailInfo(String appId, int flags) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                PackageDetailInfo _result = null;

                try {
                    _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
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

                    // Zero marker keeps the initial null.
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

                int shift = counter + 99;
                lastSlot = shift % 128;

                return _result;
            }


            /**
             * Writes a marked component and one int under code 57.
             */
            @Override
            public InstrumentationInfo getInstrumentationInfo(ComponentName className, int flags) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                InstrumentationInfo _result = null;

                try {
                    _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");

                    if (className == null) {
                        _data.writeInt(0);
                    } else {
                        int newSlot = 53 + lastSlot;
                        counter = newSlot % 128;
                        boolean altParity = (newSlot % 2 == 0);

                        // Parity picks writeToParcel flag 1 or 0 for the component; marker 1
                        // precedes it either way.
                        if (altParity) {
                            _data.writeInt(1);
                            className.writeToParcel(_data, 1);
                        } else {
                            _data.writeInt(1);
                            className.writeToParcel(_data, 0);
                        }
                    }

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

                    int flag = _reply.readInt();
                    // A nonzero marker means an InstrumentationInfo follows.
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


            /**
             * Writes a marked component and two ints under code 56; the third int is read by Stub
             * case 56 as its third argument.
             */
            @Override
            public ReceiverInfo getReceiverInfoFromComponent(ComponentName component, int flags, int targetVersion)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ReceiverInfo _reply0 = null;

                try {
                    _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");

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

                    // Nonzero marker: rebuild the ReceiverInfo from the reply.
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
             * The unchecked cast to T, inferred as RuntimeException at each call site, lets any
             * Throwable, checked or not, be thrown without wrapping. It never returns normally;
             * the RuntimeException return type only lets callers write throw rethrow(x).
             */
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }

            /**
             * Returns the hash code from Object, bypassing any override.
             */
            private int superHashCode() {
                return super.hashCode();
            }
        }
        /**
         * Each TRANSACTION_CODE_n holds n, the code of the same-numbered case in onTransact.
         */
        static final int TRANSACTION_CODE_1 = 1;
        static final int TRANSACTION_CODE_2 = 2;
        static final int TRANSACTION_CODE_3 = 3;
        static final int TRANSACTION_CODE_5 = 5;
        static final int TRANSACTION_CODE_10 = 10;
        static final int TRANSACTION_CODE_27 = 27;

        /**
         * Returns the superclass hash code of this Stub.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Implementation that makes no IPC: asBinder returns null and most methods return null, 0 or
     * false. A few results, such as those of checkSignatures and isPackageInstalled, follow the
     * parity of a static counter rather than the arguments.
     */
    static class Default implements IPackageManager {
        // Rolling counters; their parity picks the branch taken in each call below.
        private static int lastSlot;
        private static int counter = 1;

        /**
         * Returns null whatever the arguments; both counter writes land in counter, so only
         * lastSlot + 79 survives, and with lastSlot 0 counter becomes 79.
         */
        @Override
        public ApplicationInfo getApplicationInfo(String packageName,
                                                  int flags)
                throws RemoteException {
            int slot = lastSlot;
            int step = slot + 103;
            counter = step % 128;
            int next = slot + 79;
            counter = next % 128;
            return null;
        }

        /**
         * Returns null without reading its arguments.
         */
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

        /**
         * Answers false without inspecting the component or intent.
         */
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

        /**
         * Returns null without reading its arguments.
         */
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

        /**
         * Returns 0; lastSlot ends as counter + 69 modulo 128 because the first write is
         * overwritten.
         */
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

        /**
         * Ignores the package and observer, so no callback is made on the observer.
         */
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

        /**
         * Returns 0 on the normal path, independent of the permission and package.
         */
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

        /**
         * Result is 1 when lastSlot + 117 is even and 0 when odd, independent of the uids; with
         * lastSlot 0 the sum 117 is odd, giving 0.
         */
        @Override
        public int checkUidSignatures(int uid1,
                                      int uid2)
                throws RemoteException {
            int step = lastSlot + 117;
            int slot = step % 128;
            counter = slot;
            int result = (step % 2 == 0 ? 0 : 1) ^ 1;
            slot += 95;
            lastSlot = slot % 128;
            if (slot % 2 == 0) {
                return result;
            }
            int length = ((Object[]) null).length;
            return result;
        }

        /**
         * Result is 1 when lastSlot + 11 is even and 0 otherwise; with lastSlot 0 the sum 11 gives
         * 0, and counter ends as lastSlot + 109 modulo 128.
         */
        @Override
        public int checkSignatures(String pkg1,
                                   String pkg2)
                throws RemoteException {
            int slot = lastSlot;
            int step = slot + 11;
            counter = step % 128;
            int result = step % 2 == 0 ? 1 : 0;
            slot += 109;
            counter = slot % 128;
            return result;
        }

        /**
         * Returns 0 for any component and user.
         */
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

        /**
         * Returns null, so a caller using this fallback gets no permission list.
         */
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

        /**
         * Returns null: a Default has no binder, so it cannot be written into a parcel as a live
         * object.
         */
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

        /**
         * Returns null; counter ends as lastSlot + 3 modulo 128.
         */
        @Override
        public String getHostPackageName(String packageName) throws RemoteException {
            int slot = lastSlot;
            int step = slot + 59;
            counter = step % 128;
            int next = slot + 3;
            counter = next % 128;
            return null;
        }

        /**
         * Returns null without building a slice.
         */
        @Override
        public ParceledListSlice<ApplicationInfo> getInstalledApplications(int flags) throws RemoteException {
            int step = counter + 25;
            lastSlot = step % 128;
            int next = lastSlot + 125;
            counter = next % 128;
            return null;
        }
        // Rolling counters updated on every call; they only steer the branches below.
        private static int offset;
        private static int cursor;
        static {
            cursor = 0;
            offset = 1;
        }

        /**
         * Returns null; with offset 1 the sum is 14, cursor becomes 14, then offset becomes 43,
         * which is odd, so the plain return runs.
         */
        @Override
        public PictureInPictureParams<PackageDetailInfo> getInstalledPackageDetails(int userId) throws RemoteException {
            int sum = offset + 13;
            int mod = cursor = sum % 128;
            int parity = sum % 2;
            int next = mod + 29;
            offset = next % 128;
            if ((next % 2 == 0 ? 21 : 96) != 21) {
                return null;
            }
            try {
                int length = ((Object[]) null).length;
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Returns null without building a list.
         */
        @Override
        public List<String> getInstalledPackageNames() throws RemoteException {
            int sum = offset + 21;
            cursor = sum % 128;
            if ((sum % 2 != 0 ? 95 : 15) != 15) {
                try {
                    ((IPackageManager.Default) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            int next = offset + 119;
            cursor = next % 128;
            if ((next % 2 != 0 ? 0 : 1) != 0) {
                return null;
            }
            try {
                ((IPackageManager.Default) null).superHashCode();
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Returns null without building a slice.
         */
        @Override
        public ParceledListSlice<PackageInfo> getInstalledPackages(int flags) throws RemoteException {
            int sum = offset + 69;
            cursor = sum % 128;
            if ((sum % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int quotient = 21 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }

        /**
         * Returns null for any package name.
         */
        @Override
        public String getInstallerPackageName(String packageName) throws RemoteException {
            int sum = offset + 13;
            cursor = sum % 128;
            if ((sum % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }

        /**
         * Returns null; offset is set from cursor + 109 and cursor from that plus 57.
         */
        @Override
        public InstrumentationInfo getInstrumentationInfo(ComponentName componentName, int flags) throws RemoteException {
            int sum = cursor + 109;
            int mod = offset = sum % 128;
            int parity = sum % 2;
            int next = mod + 57;
            cursor = next % 128;
            if ((next % 2 != 0 ? 1 : 0) != 1) {
                return null;
            }
            try {
                ((IPackageManager.Default) null).superHashCode();
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Returns null; with cursor 0, offset becomes 95 and cursor becomes (95 + 69) % 128 = 36.
         */
        @Override
        public LaunchActivityInfo getLaunchActivityInfoForPackage(String packageName) throws RemoteException {
            int sum = cursor + 95;
            int mod = offset = sum % 128;
            int parity = sum % 2;
            int next = mod + 69;
            cursor = next % 128;
            int nextParity = next % 2;
            return null;
        }

        /**
         * Returns null for any package name.
         */
        @Override
        public Intent getLaunchIntentForPackage(String packageName) throws RemoteException {
            int sum = cursor + 75;
            int mod = sum % 128;
            offset = mod;
            int parity = sum % 2;
            int one = 1;
            if ((parity == 0 ? 1 : 0) == 1) {
                try {
                    int quotient = 57 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            mod += 79;
            cursor = mod % 128;
            if ((mod % 2 == 0 ? 0 : one) != 0) {
                try {
                    ((IPackageManager.Default) null).superHashCode();
                    return null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }

        /**
         * Returns null; both writes go to cursor, so it ends as offset + 97 modulo 128.
         */
        @Override
        public String getNameForUid(int uid) throws RemoteException {
            int current = IPackageManager.Default.offset;
            int sum = current + 111;
            cursor = sum % 128;
            int parity = sum % 2;
            int next = current + 97;
            cursor = next % 128;
            int nextParity = next % 2;
            return null;
        }

        /**
         * Returns null without building a list.
         */
        @Override
        public List<String> getNamesForReferrer(String referrer) throws RemoteException {
            int sum = cursor + 41;
            int mod = sum % 128;
            offset = mod;
            if ((sum % 2 == 0 ? 73 : 80) == 73) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            mod += 25;
            cursor = mod % 128;
            if ((mod % 2 != 0 ? 57 : 81) != 57) {
                return null;
            }
            try {
                int length = ((Object[]) null).length;
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Returns null for any package and flags.
         */
        @Override
        public PackageDetailInfo getPackageDetailInfo(String packageName, int flags) throws RemoteException {
            int sum = offset + 119;
            cursor = sum % 128;
            if ((sum % 2 != 0 ? 0 : 1) == 0) {
                try {
                    int quotient = 1 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }

        /**
         * Returns null for any package name.
         */
        @Override
        public EnvironmentInfo getPackageEnvironmentInfo(String packageName) throws RemoteException {
            int sum = cursor + 105;
            offset = sum % 128;
            if ((sum % 2 == 0 ? 89 : 77) != 77) {
                try {
                    ((IPackageManager.Default) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            int next = cursor + 47;
            offset = next % 128;
            if ((next % 2 == 0 ? 16 : 86) != 86) {
                try {
                    ((IPackageManager.Default) null).superHashCode();
                    return null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }

        /**
         * Returns null; both writes go to offset, so it ends as cursor + 111 modulo 128.
         */
        @Override
        public PackageInfo getPackageInfo(String packageName, int flags) throws RemoteException {
            int current = IPackageManager.Default.cursor;
            int sum = current + 83;
            offset = sum % 128;
            int parity = sum % 2;
            int next = current + 111;
            offset = next % 128;
            int nextParity = next % 2;
            return null;
        }

        /**
         * Returns null without building a container.
         */
        @Override
        public PictureInPictureParams<ActivityInfo> getPackageInfoActivities(String packageName, int flags) throws RemoteException {
            int sum = offset + 71;
            cursor = sum % 128;
            if ((sum % 2 != 0 ? 90 : 48) == 90) {
                try {
                    ((IPackageManager.Default) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }

        /**
         * Returns null for any package, flags and user.
         */
        @Override
        public PackageInfo getPackageInfoAsUser(String packageName, int flags, int userId) throws RemoteException {
            int sum = offset + 69;
            int mod = cursor = sum % 128;
            int parity = sum % 2;
            int next = mod + 75;
            offset = next % 128;
            if ((next % 2 == 0 ? 1 : 0) != 1) {
                return null;
            }
            try {
                ((IPackageManager.Default) null).superHashCode();
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Returns null without building a container.
         */
        @Override
        public PictureInPictureParams<ProviderInfo> getPackageInfoProviders(String packageName, int flags) throws RemoteException {
            int sum = cursor + 77;
            int mod = offset = sum % 128;
            int parity = sum % 2;
            int next = mod + 57;
            cursor = next % 128;
            if ((next % 2 != 0 ? 53 : 37) != 37) {
                try {
                    int quotient = 68 / 0;
                    return null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }

        /**
         * Returns null without building a container.
         */
        @Override
        public PictureInPictureParams<ActivityInfo> getPackageInfoReceivers(String packageName, int flags) throws RemoteException {
            int sum = offset + 49;
            cursor = sum % 128;
            if ((sum % 2 != 0 ? 32 : 72) == 32) {
                try {
                    ((IPackageManager.Default) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            int next = cursor + 107;
            offset = next % 128;
            if ((next % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }

        /**
         * Returns null; offset ends as cursor + 119 modulo 128.
         */
        @Override
        public PictureInPictureParams<ServiceInfo> getPackageInfoServices(String packageName, int flags) throws RemoteException {
            int current = IPackageManager.Default.cursor;
            int sum = current + 1;
            offset = sum % 128;
            int parity = sum % 2;
            int next = current + 119;
            offset = next % 128;
            if ((next % 2 == 0 ? 1 : 0) != 1) {
                return null;
            }
            try {
                int quotient = 68 / 0;
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Returns null, so a caller using this fallback gets no installer.
         */
        @Override
        public IPackageInstaller getPackageInstaller() throws RemoteException {
            int current = IPackageManager.Default.cursor;
            int sum = current + 51;
            offset = sum % 128;
            int parity = sum % 2;
            int next = current + 123;
            offset = next % 128;
            int nextParity = next % 2;
            return null;
        }

        /**
         * Returns 0 for any package; with offset 1, cursor becomes 36 and offset becomes 39.
         */
        @Override
        public int getPackageUid(String packageName, int flags, int userId) throws RemoteException {
            int sum = offset + 35;
            int mod = cursor = sum % 128;
            int parity = sum % 2;
            int next = mod + 3;
            offset = next % 128;
            int nextParity = next % 2;
            return 0;
        }

        /**
         * Returns null; with cursor 0, offset becomes 43 and cursor becomes 122.
         */
        @Override
        public String[] getPackagesForUid(int uid) throws RemoteException {
            int sum = cursor + 43;
            int mod = offset = sum % 128;
            int parity = sum % 2;
            int next = mod + 79;
            cursor = next % 128;
            int nextParity = next % 2;
            return null;
        }

        /**
         * Returns null; cursor ends as offset + 105 modulo 128.
         */
        @Override
        public PermissionGroupInfo getPermissionGroupInfo(String name, int flags) throws RemoteException {
            int current = IPackageManager.Default.offset;
            int sum = current + 93;
            cursor = sum % 128;
            int parity = sum % 2;
            int next = current + 105;
            cursor = next % 128;
            int nextParity = next % 2;
            return null;
        }

        /**
         * Returns null for any permission name.
         */
        @Override
        public PermissionInfo getPermissionInfo(String name, int flags) throws RemoteException {
            int sum = cursor + 45;
            offset = sum % 128;
            if ((sum % 2 == 0 ? 80 : 81) != 81) {
                try {
                    ((IPackageManager.Default) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            int next = offset + 39;
            cursor = next % 128;
            int nextParity = next % 2;
            return null;
        }

        /**
         * Returns null for any component.
         */
        @Override
        public ProviderInfo getProviderInfo(ComponentName componentName, int flags, int userId) throws RemoteException {
            int sum = offset + 65;
            cursor = sum % 128;
            if ((sum % 2 != 0 ? 1 : 0) == 1) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }

        /**
         * Returns null for any component.
         */
        @Override
        public ActivityInfo getReceiverInfo(ComponentName componentName, int flags, int userId) throws RemoteException {
            int sum = offset + 71;
            cursor = sum % 128;
            if ((sum % 2 != 0 ? 35 : 90) == 35) {
                try {
                    int quotient = 68 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }

        /**
         * Returns null; cursor ends 17 above offset, modulo 128.
         */
        @Override
        public ReceiverInfo getReceiverInfoFromComponent(ComponentName componentName, int flags, int userId) throws RemoteException {
            int sum = cursor + 57;
            int mod = sum % 128;
            offset = mod;
            if ((sum % 2 == 0 ? 1 : 0) == 1) {
                try {
                    int quotient = 39 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            mod += 17;
            cursor = mod % 128;
            int nextParity = mod % 2;
            return null;
        }

        /**
         * Returns null without building a container.
         */
        @Override
        public PictureInPictureParams<ReceiverInfo> getReceiverInfos(String packageName, String name, int flags, boolean flag)
                throws RemoteException {
            int sum = cursor + 41;
            offset = sum % 128;
            if ((sum % 2 == 0 ? 20 : 47) == 20) {
                try {
                    int quotient = 96 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }

        /**
         * Returns null for any package name.
         */
        @Override
        public String getReferrer(String packageName) throws RemoteException {
            int current = IPackageManager.Default.offset;
            int sum = current + 105;
            cursor = sum % 128;
            int parity = sum % 2;
            int next = current + 47;
            cursor = next % 128;
            if ((next % 2 != 0 ? 37 : 35) != 37) {
                return null;
            }
            try {
                int quotient = 99 / 0;
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Returns null; with cursor 0, offset becomes 95 and cursor becomes (95 + 29) % 128 = 124.
         */
        @Override
        public String getServerPackageName() throws RemoteException {
            int sum = cursor + 95;
            int mod = offset = sum % 128;
            int parity = sum % 2;
            int next = mod + 29;
            cursor = next % 128;
            int nextParity = next % 2;
            return null;
        }

        /**
         * Returns null; with offset 1, cursor becomes 4 and offset becomes 49.
         */
        @Override
        public ServiceInfo getServiceInfo(ComponentName componentName, int flags, int userId) throws RemoteException {
            int sum = offset + 3;
            int mod = cursor = sum % 128;
            int parity = sum % 2;
            int next = mod + 45;
            offset = next % 128;
            int nextParity = next % 2;
            return null;
        }

        /**
         * Returns 0 for any shared user name.
         */
        @Override
        public int getUidForSharedUser(String sharedUserName) throws RemoteException {
            int sum = cursor + 53;
            int mod = offset = sum % 128;
            int parity = sum % 2;
            int next = mod + 93;
            cursor = next % 128;
            if ((next % 2 != 0 ? 65 : 26) != 65) {
                return 0;
            }
            try {
                int length = ((Object[]) null).length;
                return 0;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Returns null, so no install result is produced.
         */
        @Override
        public ResultParcel installPackage(String source, InstallConfig installConfig, String extra) throws RemoteException {
            int sum = cursor + 25;
            int mod = sum % 128;
            offset = mod;
            if ((sum % 2 == 0 ? 14 : 8) != 8) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            mod += 3;
            cursor = mod % 128;
            int nextParity = mod % 2;
            return null;
        }

        /**
         * Returns null; with offset 1, cursor becomes 100 and offset becomes 119.
         */
        @Override
        public ResultParcel installPackageFromConfig(String packageName, String config, String extra) throws RemoteException {
            int sum = offset + 99;
            int mod = cursor = sum % 128;
            int parity = sum % 2;
            int next = mod + 19;
            offset = next % 128;
            int nextParity = next % 2;
            return null;
        }

        /**
         * Result is true when cursor + 95 is even; with cursor 0 the sum 95 is odd, so false.
         */
        @Override
        public boolean isPackageInstallationInProgress(String packageName) throws RemoteException {
            int current = IPackageManager.Default.cursor;
            int sum = current + 95;
            offset = sum % 128;
            boolean result = !(sum % 2 != 0);
            current += 81;
            offset = current % 128;
            if ((current % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int quotient = 15 / 0;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }

        /**
         * Result is true when cursor + 63 is even; with cursor 0 it is 63, odd, so false, and
         * cursor then becomes (63 + 61) % 128 = 124.
         */
        @Override
        public boolean isPackageInstalled(String packageName) throws RemoteException {
            int sum = cursor + 63;
            int mod = sum % 128;
            offset = mod;
            boolean result;
            if ((sum % 2 == 0 ? 57 : 30) != 57) {
                result = false;
            } else {
                result = true;
            }
            mod += 61;
            cursor = mod % 128;
            if ((mod % 2 != 0 ? 54 : 24) != 54) {
                return result;
            }
            try {
                int quotient = 90 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Returns null without building a slice.
         */
        @Override
        public ParceledListSlice<ProviderInfo> queryContentProviders(String processName, int uid, int flags) throws RemoteException {
            int sum = cursor + 17;
            offset = sum % 128;
            if ((sum % 2 == 0 ? 0 : 1) == 0) {
                try {
                    int quotient = 99 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }

        /**
         * Returns null without building a slice.
         */
        @Override
        public ParceledListSlice<ResolveInfo> queryIntentActivities(Intent intent, String resolvedType, int flags, int userId)
                throws RemoteException {
            int sum = cursor + 123;
            offset = sum % 128;
            if ((sum % 2 == 0 ? 0 : 1) != 1) {
                try {
                    ((IPackageManager.Default) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }

        /**
         * Returns null; cursor becomes offset + 79 and offset that plus 37, both modulo 128.
         */
        @Override
        public ParceledListSlice<ResolveInfo> queryIntentContentProviders(Intent intent, String resolvedType, int flags, int userId)
                throws RemoteException {
            int sum = offset + 79;
            int mod = cursor = sum % 128;
            int parity = sum % 2;
            int next = mod + 37;
            offset = next % 128;
            if ((next % 2 == 0 ? 24 : 78) != 24) {
                return null;
            }
            try {
                ((IPackageManager.Default) null).superHashCode();
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Returns null without building a slice.
         */
        @Override
        public ParceledListSlice<ResolveInfo> queryIntentReceivers(Intent intent, String resolvedType, int flags, int userId)
                throws RemoteException {
            int sum = cursor + 43;
            int mod = offset = sum % 128;
            int parity = sum % 2;
            int next = mod + 71;
            cursor = next % 128;
            if ((next % 2 != 0 ? 0 : 1) != 0) {
                return null;
            }
            try {
                ((IPackageManager.Default) null).superHashCode();
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Returns null without building a slice.
         */
        @Override
        public ParceledListSlice<ResolveInfo> queryIntentServices(Intent intent, String resolvedType, int flags, int userId)
                throws RemoteException {
            int sum = cursor + 41;
            int mod = offset = sum % 128;
            int parity = sum % 2;
            int next = mod + 5;
            cursor = next % 128;
            if ((next % 2 != 0 ? 84 : 31) != 31) {
                try {
                    ((IPackageManager.Default) null).superHashCode();
                    return null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }

        /**
         * Returns null for any intent.
         */
        @Override
        public ResolveInfo resolveActivityAsUser(Intent intent, int flags, int userId) throws RemoteException {
            int sum = offset + 55;
            cursor = sum % 128;
            if ((sum % 2 != 0 ? 74 : 90) != 90) {
                try {
                    int quotient = 89 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }

        /**
         * Returns null for any authority.
         */
        @Override
        public ProviderInfo resolveContentProvider(String authority, int flags, int userId) throws RemoteException {
            int current = IPackageManager.Default.cursor;
            int sum = current + 45;
            offset = sum % 128;
            int parity = sum % 2;
            int next = current + 97;
            offset = next % 128;
            if ((next % 2 == 0 ? 56 : 43) != 56) {
                return null;
            }
            try {
                int length = ((Object[]) null).length;
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Returns null for any intent.
         */
        @Override
        public ResolveInfo resolveIntent(Intent intent, String resolvedType, int flags, int userId) throws RemoteException {
            int sum = offset + 51;
            cursor = sum % 128;
            int parity = sum % 2;
            int zero = 0;
            if ((parity != 0 ? 0 : 1) == 0) {
                try {
                    ((IPackageManager.Default) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            int next = cursor + 47;
            offset = next % 128;
            if ((next % 2 == 0 ? 1 : zero) != 1) {
                return null;
            }
            try {
                ((IPackageManager.Default) null).superHashCode();
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Returns null for any intent.
         */
        @Override
        public ResolveInfo resolveService(Intent intent, String resolvedType, int flags, int userId) throws RemoteException {
            int sum = cursor + 57;
            int mod = offset = sum % 128;
            int parity = sum % 2;
            int next = mod + 83;
            cursor = next % 128;
            if ((next % 2 != 0 ? 64 : 69) != 69) {
                try {
                    int length = ((Object[]) null).length;
                    return null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }

        /**
         * Changes nothing; only offset is updated.
         */
        @Override
        public void setComponentEnabledSetting(ComponentName componentName, int newState, int flags, int userId) throws RemoteException {
            int sum = cursor + 47;
            offset = sum % 128;
            if ((sum % 2 == 0 ? 1 : 52) != 1) {
                return;
            }
            try {
                int quotient = 14 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Returns false on the normal path, so no package is reported as removed.
         */
        @Override
        public boolean uninstallPackage(String packageName, boolean keepData) throws RemoteException {
            int sum = offset + 45;
            int mod = cursor = sum % 128;
            int parity = sum % 2;
            int next = mod + 21;
            offset = next % 128;
            if ((next % 2 == 0 ? 1 : 0) != 1) {
                return false;
            }
            try {
                ((IPackageManager.Default) null).superHashCode();
                return false;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Returns null for any package and config.
         */
        @Override
        public ResultParcel uninstallPackageFromConfig(String packageName, String config) throws RemoteException {
            int sum = cursor + 65;
            offset = sum % 128;
            if ((sum % 2 == 0 ? 66 : 3) != 3) {
                try {
                    ((IPackageManager.Default) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }

        /**
         * Returns the hash code from Object.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }
}

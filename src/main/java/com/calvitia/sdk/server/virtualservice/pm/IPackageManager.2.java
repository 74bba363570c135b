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
import android.os.Parcel;
import android.os.RemoteException;

import com.calvitia.sdk.model.EnvironmentInfo;
import com.calvitia.sdk.model.InstallConfig;
import com.calvitia.sdk.model.PackageDetailInfo;
import com.calvitia.sdk.model.ResultParcel;
import com.calvitia.sdk.server.virtualservice.am.LaunchActivityInfo;
import java.util.List;

/**
 * Binder contract for the package manager service. Every transaction code below must match the one
 * the client proxy sends, and each argument must be read in the order the proxy wrote it.
 */
public interface IPackageManager extends IInterface {
    // Binder stub: reads incoming parcels, calls the matching package manager
    // operation and writes the result back.
    public static abstract class Stub extends Binder implements IPackageManager {
        static final int TRANSACTION_27 = 27;
        /**
         * Shared by every Stub instance and every incoming transaction. Starts at 1, and each
         * later write stores a remainder modulo 128 of a non-negative sum, so the value stays
         * within 0..127.
         */
        private static int currentSlot = 1;
        /**
         * Starts at 0, the Java default for a static int. It is always assigned a value modulo 128
         * of a non-negative sum, so it also stays within 0..127.
         */
        private static int lastMixValue;
        /**
         * Used as the case label for transaction 5, so changing this value moves
         * resolveActivityAsUser to another code.
         */
        static final int FIVE = 5;

        /**
         * Each case follows the same framing. The caller is checked against the descriptor, then
         * arguments are read in proxy order, then the handler runs. On success, writeNoException
         * is written before any result so the client's readException passes before it reads the
         * payload.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            int entrySlot = Stub.currentSlot;
            // (a & b) + (a | b) always equals a + b. With currentSlot 1 this gives 1 + 51 = 52, so
            // lastMixValue becomes 52.
            int entryMix = (entrySlot & 51) + (entrySlot | 51);
            Stub.lastMixValue = entryMix % 128;
            int entryParity = entryMix % 2;
            // INTERFACE_TRANSACTION: reply with the interface descriptor
            if (code == 1598968902) {
                // This string must be identical to the one passed to every enforceInterface call
                // below; otherwise clients fail the descriptor check.
                reply.writeString("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                return true;
            }
            switch (code) {
                case 1: {
                    // enforceInterface throws SecurityException when the caller's interface token
                    // differs, so nothing is read or installed for a mismatched caller.
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String packageSource = data.readString();
                    InstallConfig config = null;
                    // A nullable parcelable is preceded by an int marker. A nonzero marker means
                    // the object follows; zero leaves config null, and the next readString starts
                    // right after the marker.
                    if (data.readInt() != 0) {
                        config = InstallConfig.CREATOR.createFromParcel(data);
                    }

                    String installExtras = data.readString();
                    // If installPackage throws, writeNoException is never reached, so the reply
                    // carries no result fields.
                    ResultParcel result = this.installPackage(packageSource, config, installExtras);
                    reply.writeNoException();
                    if (result != null) {
                        // The marker 1 tells the client a ResultParcel follows. Flag 1 is
                        // Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
                        reply.writeInt(1);
                        result.writeToParcel(reply, 1);
                    } else {
                        // A null result is sent as the single int 0 with no payload.
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 2: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String packageName = data.readString();
                    // Booleans travel as ints, and any nonzero value counts as true.
                    boolean option = data.readInt() != 0;
                    boolean uninstalled = this.uninstallPackage(packageName, option);
                    reply.writeNoException();
                    reply.writeInt(uninstalled ? 1 : 0);
                    // This runs after the reply is complete, so it cannot change what the client
                    // reads. (slot & 57) + (slot | 57) equals slot + 57; for example, 52 gives
                    // 109.
                    int slot = Stub.currentSlot;
                    int step = (slot & 57) + (slot | 57);
                    Stub.lastMixValue = step % 128;
                    int parity = step % 2;
                    return true;
                }
                case 3: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String packageName = data.readString();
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
                    if (launchActivityInfo != null) {
                        int slot = Stub.lastMixValue;
                        // ((a | b) << 1) - (a ^ b) equals a + b. With lastMixValue 52 this gives
                        // 65, which is stored as currentSlot.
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
                case FIVE: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    Intent intent = null;
                    // The Intent is optional. With marker 0, resolveActivityAsUser receives a null
                    // intent.
                    if (data.readInt() != 0) {
                        intent = Intent.CREATOR.createFromParcel(data);
                    }

                    // The flags are read before the user id. Swapping these two reads would
                    // silently exchange their values.
                    int resolveFlags = data.readInt();
                    int userId = data.readInt();
                    ResolveInfo resolveInfo = this.resolveActivityAsUser(intent, resolveFlags, userId);
                    reply.writeNoException();
                    if (resolveInfo != null) {
                        // With lastMixValue 52, step is 52 + 37 = 89, which is odd, so the second
                        // branch runs.
                        int step = Stub.lastMixValue + 38 - 1;
                        Stub.currentSlot = step % 128;
                        if (step % 2 == 0) {
                            reply.writeInt(0);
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
                    // The trailing boolean is read as an int after the flags.
                    boolean option = data.readInt() != 0;
                    // A null list is sent as marker 0, and the client gets no receiver infos.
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
                    // The package name string may be null and is passed through unchanged. A null
                    // array is written as length -1, which the client reads back as null.
                    String[] dangerousPermissions = this.getDangerousPermissions(data.readString());
                    reply.writeNoException();
                    reply.writeStringArray(dangerousPermissions);
                    return true;
                }
                case 9: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    // A primitive result needs no presence marker and is written directly.
                    int uidForSharedUser = this.getUidForSharedUser(data.readString());
                    reply.writeNoException();
                    reply.writeInt(uidForSharedUser);
                    return true;
                }
                case 10: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    // A null referrer is written as a null string, which the client reads back as
                    // null.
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
                    // Takes no arguments; only the interface token is read from data.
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
                    // Three arguments in fixed order: package name, flags, then user id.
                    int packageUid = this.getPackageUid(packageName, packageFlags, userId);
                    reply.writeNoException();
                    reply.writeInt(packageUid);
                    return true;
                }
                case 14: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    // The installer is returned as a live binder, not as a parcelable, so the
                    // client talks to it directly.
                    IInterface packageInstaller = this.getPackageInstaller();
                    reply.writeNoException();
                    IBinder binder = null;
                    if (packageInstaller != null) {
                        // step is currentSlot + 7; for example, 52 gives 59, which is odd.
                        int step = Stub.currentSlot + 8 - 1;
                        Stub.lastMixValue = step % 128;
                        if (step % 2 != 0) {
                            binder = packageInstaller.asBinder();
                            try {
                                ((Stub) null).super$hashCode();
                            } catch (Throwable e) {
                                throw e;
                            }
                        } else {
                            binder = packageInstaller.asBinder();
                        }
                    }

                    // If packageInstaller is null, binder stays null and a null binder is written,
                    // which the client reads back as null.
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
                    // ParceledListSlice can send a long list partly through a secondary binder, so
                    // the client may make further calls to fetch the rest.
                    ParceledListSlice<PackageInfo> installedPackages = this.getInstalledPackages(packageFlags);
                    reply.writeNoException();
                    if (installedPackages != null) {
                        int slot = Stub.currentSlot;
                        // (slot & 11) + (slot | 11) equals slot + 11; for example, 52 gives 63.
                        int step = (slot & 11) + (slot | 11);
                        Stub.lastMixValue = step % 128;
                        if (step % 2 == 0) {
                            reply.writeInt(1);
                            installedPackages.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                            installedPackages.writeToParcel(reply, 0);
                        }
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 17: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    // A null list is written as length -1 and read back as null on the client.
                    List<String> installedPackageNames = this.getInstalledPackageNames();
                    reply.writeNoException();
                    reply.writeStringList(installedPackageNames);
                    return true;
                }
                case 18: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String packageName = data.readString();
                    int packageFlags = data.readInt();
                    PackageInfo packageInfo = this.getPackageInfo(packageName, packageFlags);
                    reply.writeNoException();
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
                    PictureInPictureParams<ActivityInfo> activities = this.getPackageInfoActivities(packageName, packageFlags);
                    reply.writeNoException();
                    if (activities != null) {
                        // step is currentSlot + 15. It is stored only, and the reply written below
                        // does not depend on it.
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
                    PictureInPictureParams<ServiceInfo> services = this.getPackageInfoServices(packageName, packageFlags);
                    reply.writeNoException();
                    if (services != null) {
                        int slot = Stub.lastMixValue;
                        // Same sum identity as above: slot + 63. For example, 52 gives 115.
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
                    PictureInPictureParams<ProviderInfo> providers = this.getPackageInfoProviders(packageName, packageFlags);
                    reply.writeNoException();
                    if (providers != null) {
                        // step is currentSlot + 1. It does not affect the marker or the flags
                        // written below.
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
                    // Same as transaction 18, but it also reads a user id after the flags.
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
                    ApplicationInfo applicationInfoAsUser = this.getApplicationInfoAsUser(packageName, appFlags, userId);
                    reply.writeNoException();
                    if (applicationInfoAsUser != null) {
                        // lastMixValue + 121 wraps modulo 128; for example, 52 gives 173, stored
                        // as 45.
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
                    ComponentName component = null;
                    if (data.readInt() != 0) {
                        component = ComponentName.CREATOR.createFromParcel(data);
                    }

                    int infoFlags = data.readInt();
                    int userId = data.readInt();
                    ActivityInfo activityInfo = this.getActivityInfo(component, infoFlags, userId);
                    reply.writeNoException();
                    if (activityInfo != null) {
                        // currentSlot + 61; for example, 52 gives 113.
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
                    Intent intent = null;
                    if (data.readInt() != 0) {
                        intent = Intent.CREATOR.createFromParcel(data);
                    } else {
                        int slot = Stub.currentSlot;
                        // Same sum identity: slot + 75. For example, 52 gives 127, the largest
                        // value the modulo allows.
                        int step = (slot & 75) + (slot | 75);
                        Stub.lastMixValue = step % 128;
                        int parity = step % 2;
                    }

                    // The resolved MIME type may be null; readString returns null for a null
                    // string written by the proxy.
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
                    // Read order is process name, uid, then flags.
                    String processName = data.readString();
                    int uid = data.readInt();
                    int queryFlags = data.readInt();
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
                    ActivityInfo receiverInfo = this.getReceiverInfo(component, infoFlags, userId);
                    reply.writeNoException();
                    if (receiverInfo != null) {
                        // currentSlot + 47; for example, 52 gives 99.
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
                    ServiceInfo serviceInfo = this.getServiceInfo(component, infoFlags, userId);
                    reply.writeNoException();
                    if (serviceInfo != null) {
                        // lastMixValue + 43; for example, 52 gives 95.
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
                    if (providerInfo != null) {
                        // lastMixValue + 113; for example, 52 gives 165, stored as 37. Both
                        // branches write marker 1 and differ only in the write flags.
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
                        // currentSlot + 117; for example, 52 gives 169, stored as 41.
                        int step = Stub.currentSlot + 118 - 1;
                        Stub.lastMixValue = step % 128;
                        if (step % 2 != 0) {
                            reply.writeInt(0);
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
                    // The int result is sent as is, with no presence marker.
                    int permissionResult = this.checkPermission(permissionName, packageName, userId);
                    reply.writeNoException();
                    reply.writeInt(permissionResult);
                    return true;
                }
                case 35: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String permissionName = data.readString();
                    // The argument order here is permission, uid, then package name. This differs
                    // from transaction 34, whose order is permission, package name, then user id.
                    int uid = data.readInt();
                    String packageName = data.readString();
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

                    // Same argument layout as transaction 27: an optional intent, resolved type,
                    // flags, then user id.
                    String resolvedType = data.readString();
                    int resolveFlags = data.readInt();
                    int userId = data.readInt();
                    ResolveInfo resolveInfo = this.resolveIntent(intent, resolvedType, resolveFlags, userId);
                    reply.writeNoException();
                    if (resolveInfo != null) {
                        int slot = Stub.currentSlot;
                        // Same sum identity: slot + 7. For example, 52 gives 59.
                        int step = (slot & 7) + (slot | 7);
                        Stub.lastMixValue = step % 128;
                        if (step % 2 != 0) {
                            reply.writeInt(0);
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
                        // lastMixValue + 9. This is stored before the Intent is read and does not
                        // change what is read.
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
                    // The two package names are read in proxy order and passed to checkSignatures
                    // in that same order.
                    String firstPackage = data.readString();
                    String secondPackage = data.readString();
                    int signatureResult = this.checkSignatures(firstPackage, secondPackage);
                    reply.writeNoException();
                    reply.writeInt(signatureResult);
                    return true;
                }
                case 39: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    // The two uids are read in proxy order and passed to checkUidSignatures in
                    // that same order.
                    int firstUid = data.readInt();
                    int secondUid = data.readInt();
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
                        // Same sum identity: slot + 7.
                        int step = ((slot | 7) << 1) - (slot ^ 7);
                        Stub.currentSlot = step % 128;
                        if (step % 2 == 0) {
                            component = ComponentName.CREATOR.createFromParcel(data);
                            try {
                                ((Stub) null).super$hashCode();
                            } catch (Throwable e) {
                                throw e;
                            }
                        } else {
                            component = ComponentName.CREATOR.createFromParcel(data);
                        }
                    }

                    // Read order is new state, flags, then user id, and it must match the proxy.
                    int newState = data.readInt();
                    int stateFlags = data.readInt();
                    int userId = data.readInt();
                    // There is no return value, so the reply carries only the no-exception header.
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
                    // A null component is passed through when the marker was 0.
                    int componentEnabledSetting = this.getComponentEnabledSetting(component, userId);
                    reply.writeNoException();
                    reply.writeInt(componentEnabledSetting);
                    return true;
                }
                case 42: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    int uid = data.readInt();
                    // A null array is written as length -1.
                    String[] packagesForUid = this.getPackagesForUid(uid);
                    reply.writeNoException();
                    reply.writeStringArray(packagesForUid);
                    return true;
                }
                case 43: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    int uid = data.readInt();
                    // A null name is written as a null string.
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
                    // The content provider is looked up by authority string, followed by flags and
                    // user id.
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
                    // Same argument layout as transaction 27.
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
                        // (a ^ b) + ((a & b) << 1) also equals a + b. For example, 52 + 109 = 161,
                        // stored as 33.
                        int step = (slot ^ 109) + ((slot & 109) << 1);
                        Stub.lastMixValue = step % 128;
                        int parity = step % 2;
                        intent = Intent.CREATOR.createFromParcel(data);
                    }

                    String resolvedType = data.readString();
                    int queryFlags = data.readInt();
                    int userId = data.readInt();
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
                        // lastMixValue + 63; for example, 52 gives 115.
                        int step = Stub.lastMixValue + 63;
                        Stub.currentSlot = step % 128;
                        int parity = step % 2;
                        intent = Intent.CREATOR.createFromParcel(data);
                    }

                    String resolvedType = data.readString();
                    int queryFlags = data.readInt();
                    int userId = data.readInt();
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
                    if (data.readInt() != 0) {
                        component = ComponentName.CREATOR.createFromParcel(data);
                    }

                    // The Intent has its own marker, independent of the ComponentName marker read
                    // just before it.
                    Intent intent = null;
                    if (data.readInt() != 0) {
                        intent = Intent.CREATOR.createFromParcel(data);
                    }

                    String resolvedType = data.readString();
                    // Either argument may be null if its marker was 0.
                    boolean supported = this.activitySupportsIntent(component, intent, resolvedType);
                    reply.writeNoException();
                    reply.writeInt(supported ? 1 : 0);
                    return true;
                }
                case 49: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    int appFlags = data.readInt();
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
                    // The observer arrives as a binder. A null binder yields a null observer, and
                    // clearApplicationUserData receives null.
                    IPackageDataObserver observer = IPackageDataObserver.Stub.asInterface(data.readStrongBinder());
                    int userId = data.readInt();
                    // There is no return value; completion, if reported at all, goes through the
                    // observer.
                    this.clearApplicationUserData(packageName, observer, userId);
                    reply.writeNoException();
                    return true;
                }
                case 51: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    int detailFlags = data.readInt();
                    PictureInPictureParams<PackageDetailInfo> installedPackageDetails = this.getInstalledPackageDetails(detailFlags);
                    reply.writeNoException();
                    if (installedPackageDetails != null) {
                        // lastMixValue + 125; for example, 52 gives 177, stored as 49. Both
                        // branches write marker 1 and differ only in the write flags.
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
                    // A null list is written as length -1.
                    List<String> namesForReferrer = this.getNamesForReferrer(referrer);
                    reply.writeNoException();
                    reply.writeStringList(namesForReferrer);
                    return true;
                }
                case 53: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    // Three strings, read in proxy order. Any of them may be null.
                    String packageSource = data.readString();
                    String installExtras = data.readString();
                    String installOptions = data.readString();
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
                    // Returns a boolean sent as int 1 or 0.
                    boolean inProgress = this.isPackageInstallationInProgress(packageName);
                    reply.writeNoException();
                    reply.writeInt(inProgress ? 1 : 0);
                    return true;
                }
                case 55: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String packageName = data.readString();
                    // A null installer name is written as a null string.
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
                    ReceiverInfo receiverInfoFromComponent = this.getReceiverInfoFromComponent(component, infoFlags, userId);
                    reply.writeNoException();
                    if (receiverInfoFromComponent != null) {
                        int slot = Stub.currentSlot;
                        // Same identity: slot + 101. For example, 52 gives 153, stored as 25.
                        int step = (slot ^ 101) + ((slot & 101) << 1);
                        Stub.lastMixValue = step % 128;
                        if (step % 2 != 0) {
                            reply.writeInt(0);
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
                    // Unlike most component lookups here, no user id follows the flags.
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
                    // Takes only a package name. A null result is sent as marker 0.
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
                    PackageDetailInfo packageDetailInfo = this.getPackageDetailInfo(packageName, detailFlags);
                    reply.writeNoException();
                    if (packageDetailInfo != null) {
                        // currentSlot + 29; for example, 52 gives 81.
                        int step = Stub.currentSlot + 29;
                        Stub.lastMixValue = step % 128;
                        if (step % 2 != 0) {
                            reply.writeInt(0);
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
                    // Two strings in proxy order. The result uses the same marker framing as the
                    // install transactions.
                    ResultParcel uninstallResult = this.uninstallPackageFromConfig(packageName, installExtras);
                    reply.writeNoException();
                    if (uninstallResult != null) {
                        int slot = Stub.currentSlot;
                        // Same identity: slot + 25. For example, 52 gives 77.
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
                default:
                    // Codes not handled above go to Binder.onTransact, which handles the
                    // framework's built-in codes and returns false for unknown ones, so the
                    // client's transact reports failure.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}

package com.calvitia.sdk.server.virtualservice.pm;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.InstrumentationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ParceledListSlice;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.calvitia.sdk.model.EnvironmentInfo;
import com.calvitia.sdk.model.InstallConfig;
import com.calvitia.sdk.model.PackageDetailInfo;
import com.calvitia.sdk.model.ResultParcel;
import com.calvitia.sdk.server.virtualservice.am.LaunchActivityInfo;
import java.util.List;

/**
 * Binder-style contract for the package service. Every call declares RemoteException because it
 * may cross a process boundary. asBinder comes from IInterface.
 */
public interface IPackageManager extends IInterface {

    // Empty default implementations of the package manager calls.
    public static class Default implements IPackageManager {
        // Rolling counters updated on every call; they only steer the branches below.
        private static int offset;
        /**
         * Both counters are static, so every instance and every method shares them. The branch one
         * call takes depends on all the calls made before it, in any thread.
         */
        private static int cursor;
        static {
            // The start state is cursor 0 and offset 1. Every later value is one counter plus a
            // constant below 128, reduced % 128. Both counters therefore stay in 0..127, and no
            // sum can overflow an int.
            cursor = 0;
            offset = 1;
        }

        @Override
        public ParcelableList<PackageDetailInfo> getInstalledPackageDetails(int userId) throws RemoteException {
            // This reads offset and writes cursor first, then writes offset from the new cursor.
            // From the start state: sum 14, cursor 14, next 43, offset 43.
            int sum = offset + 13;
            int mod = cursor = sum % 128;
            int parity = sum % 2;
            int next = mod + 29;
            offset = next % 128;
            // The two constants only encode the parity of next; 21 stands for even. With next 43
            // (odd) the test sees 96 and the call returns null at once.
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

        @Override
        public List<String> getInstalledPackageNames() throws RemoteException {
            // Only cursor is written here; offset is read twice and left unchanged. From the start
            // state, sum is 22 and next is 120, so cursor ends at 120.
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

        @Override
        public ParceledListSlice<PackageInfo> getInstalledPackages(int flags) throws RemoteException {
            // Like the neighbouring one-step methods, this writes cursor and never offset. Any
            // path that returns gives null.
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

        @Override
        public InstrumentationInfo getInstrumentationInfo(ComponentName componentName, int flags) throws RemoteException {
            // The direction is reversed from getInstalledPackageDetails: cursor is read and offset
            // is written first. From the start state: sum 109, offset 109, next 166 % 128 = 38,
            // cursor 38.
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

        @Override
        public LaunchActivityInfo getLaunchActivityInfoForPackage(String packageName) throws RemoteException {
            // Every path returns null whatever the parities. The counters still advance, so later
            // calls take different branches.
            int sum = cursor + 95;
            int mod = offset = sum % 128;
            int parity = sum % 2;
            int next = mod + 69;
            cursor = next % 128;
            int nextParity = next % 2;
            return null;
        }

        @Override
        public Intent getLaunchIntentForPackage(String packageName) throws RemoteException {
            // offset gets the reduced sum. mod then moves on by 79 into cursor; from cursor 0 that
            // is offset 75, then 154 % 128 = 26.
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

        @Override
        public String getNameForUid(int uid) throws RemoteException {
            // Both writes land on cursor, so only offset + 97 survives. From offset 1, cursor is
            // set to 112 and then to 98. offset is not touched.
            int current = IPackageManager.Default.offset;
            int sum = current + 111;
            cursor = sum % 128;
            int parity = sum % 2;
            int next = current + 97;
            cursor = next % 128;
            int nextParity = next % 2;
            return null;
        }

        @Override
        public List<String> getNamesForReferrer(String referrer) throws RemoteException {
            // The second step builds on the value just stored in offset, not on cursor. From
            // cursor 0: offset 41, then cursor 66.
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

        @Override
        public EnvironmentInfo getPackageEnvironmentInfo(String packageName) throws RemoteException {
            // Both steps are sums off the same unchanged cursor. offset keeps only cursor + 47;
            // from cursor 0 that leaves offset 47.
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

        @Override
        public PackageInfo getPackageInfo(String packageName, int flags) throws RemoteException {
            // Both writes land on offset and only cursor + 111 survives. From cursor 0, offset
            // ends at 111 and cursor stays 0.
            int current = IPackageManager.Default.cursor;
            int sum = current + 83;
            offset = sum % 128;
            int parity = sum % 2;
            int next = current + 111;
            offset = next % 128;
            int nextParity = next % 2;
            return null;
        }

        @Override
        public ParcelableList<ActivityInfo> getPackageInfoActivities(String packageName, int flags) throws RemoteException {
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

        @Override
        public PackageInfo getPackageInfoAsUser(String packageName, int flags, int userId) throws RemoteException {
            // From the start state: cursor 70, then offset 145 % 128 = 17. 17 is odd, so the call
            // returns null early.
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

        @Override
        public ParcelableList<ProviderInfo> getPackageInfoProviders(String packageName, int flags) throws RemoteException {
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

        @Override
        public ParcelableList<ActivityInfo> getPackageInfoReceivers(String packageName, int flags) throws RemoteException {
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

        @Override
        public ParcelableList<ServiceInfo> getPackageInfoServices(String packageName, int flags) throws RemoteException {
            // Only offset changes; it ends at cursor + 119 reduced. From cursor 0 that is 119,
            // which is odd, so null is returned at once.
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

        @Override
        public IPackageInstaller getPackageInstaller() throws RemoteException {
            // Always null. offset ends at (cursor + 123) % 128 and cursor is left as it was.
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
         * Returns 0 on every path, never a real uid. Callers cannot tell this from a lookup that
         * found uid 0.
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

        @Override
        public String[] getPackagesForUid(int uid) throws RemoteException {
            // Always null, never an empty array. From the start state: offset 43, cursor 122.
            int sum = cursor + 43;
            int mod = offset = sum % 128;
            int parity = sum % 2;
            int next = mod + 79;
            cursor = next % 128;
            int nextParity = next % 2;
            return null;
        }

        @Override
        public PermissionGroupInfo getPermissionGroupInfo(String name, int flags) throws RemoteException {
            // Both writes go to cursor and only offset + 105 survives.
            int current = IPackageManager.Default.offset;
            int sum = current + 93;
            cursor = sum % 128;
            int parity = sum % 2;
            int next = current + 105;
            cursor = next % 128;
            int nextParity = next % 2;
            return null;
        }

        @Override
        public PermissionInfo getPermissionInfo(String name, int flags) throws RemoteException {
            // The second step reads the offset just written. From cursor 0: offset 45, then cursor
            // 84.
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

        @Override
        public ReceiverInfo getReceiverInfoFromComponent(ComponentName componentName, int flags, int userId) throws RemoteException {
            // From cursor 0: offset 57, then cursor 74. Every path that returns gives null.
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

        @Override
        public ParcelableList<ReceiverInfo> getReceiverInfos(String packageName, String name, int flags, boolean flag)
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

        @Override
        public String getReferrer(String packageName) throws RemoteException {
            // cursor ends at offset + 47 reduced. From offset 1 that is 48, which is even, so the
            // method returns null at once.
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

        @Override
        public String getServerPackageName() throws RemoteException {
            // Always null. The two counters swap roles: offset comes from cursor, then cursor from
            // the new offset.
            int sum = cursor + 95;
            int mod = offset = sum % 128;
            int parity = sum % 2;
            int next = mod + 29;
            cursor = next % 128;
            int nextParity = next % 2;
            return null;
        }

        @Override
        public ServiceInfo getServiceInfo(ComponentName componentName, int flags, int userId) throws RemoteException {
            // Always null. From the start state: cursor 4, then offset 49.
            int sum = offset + 3;
            int mod = cursor = sum % 128;
            int parity = sum % 2;
            int next = mod + 45;
            offset = next % 128;
            int nextParity = next % 2;
            return null;
        }

        /**
         * Returns 0 on paths that return, never a looked-up uid.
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

        @Override
        public ResultParcel installPackage(String source, InstallConfig installConfig, String extra) throws RemoteException {
            // installPackage returns a null ResultParcel, not an empty result, so callers must
            // handle null.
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

        @Override
        public ResultParcel installPackageFromConfig(String packageName, String config, String extra) throws RemoteException {
            // Always null. From the start state: cursor 100, then offset 119.
            int sum = offset + 99;
            int mod = cursor = sum % 128;
            int parity = sum % 2;
            int next = mod + 19;
            offset = next % 128;
            int nextParity = next % 2;
            return null;
        }

        @Override
        public boolean isPackageInstallationInProgress(String packageName) throws RemoteException {
            int current = IPackageManager.Default.cursor;
            int sum = current + 95;
            offset = sum % 128;
            // result is true exactly when cursor + 95 is even, that is when cursor is odd. From
            // cursor 0, sum 95 gives false.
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

        @Override
        public boolean isPackageInstalled(String packageName) throws RemoteException {
            int sum = cursor + 63;
            int mod = sum % 128;
            offset = mod;
            boolean result;
            // The answer hangs only on parity. 57 is picked for an even sum, so result is true
            // when cursor + 63 is even, meaning cursor is odd. From cursor 0 this gives false.
            if ((sum % 2 == 0 ? 57 : 30) != 57) {
                result = false;
            } else {
                result = true;
            }
            // mod already holds the new offset. cursor becomes offset + 61 reduced; from cursor 0
            // that is 63 + 61 = 124.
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

        @Override
        public ParceledListSlice<ProviderInfo> queryContentProviders(String processName, int uid, int flags) throws RemoteException {
            // Only offset is written. Paths that return give null, never an empty slice.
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

        @Override
        public ParceledListSlice<ResolveInfo> queryIntentContentProviders(Intent intent, String resolvedType, int flags, int userId)
                throws RemoteException {
            // From the start state: cursor 80, then offset 117. 117 is odd, so null is returned
            // early.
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

        @Override
        public ParceledListSlice<ResolveInfo> queryIntentReceivers(Intent intent, String resolvedType, int flags, int userId)
                throws RemoteException {
            // From cursor 0: offset 43, then cursor 114. 114 is even, so the call goes past the
            // early return.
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

        @Override
        public ProviderInfo resolveContentProvider(String authority, int flags, int userId) throws RemoteException {
            // Both writes go to offset, and only cursor + 97 survives. From cursor 0 that is 97,
            // which is odd, so null is returned.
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

        @Override
        public ResolveInfo resolveIntent(Intent intent, String resolvedType, int flags, int userId) throws RemoteException {
            // The second step reads the cursor written just above. From offset 1: cursor 52, then
            // offset 99.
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

        @Override
        public void setComponentEnabledSetting(ComponentName componentName, int newState, int flags, int userId) throws RemoteException {
            // A void call with nothing to report. Only offset moves, to cursor + 47 reduced.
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

        @Override
        public boolean uninstallPackage(String packageName, boolean keepData) throws RemoteException {
            // From the start state: cursor 46, then offset 67. 67 is odd, so false is returned
            // early.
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

        @Override
        public ResultParcel uninstallPackageFromConfig(String packageName, String config) throws RemoteException {
            // Returns null whichever branch is taken. offset becomes cursor + 65 reduced.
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
         * Default has no binder behind it, so callers get null here rather than a live IBinder.
         */
        @Override
        public IBinder asBinder() {
            return null;
        }

        /**
         * This reaches Object.hashCode through super. It is private, so only code inside Default
         * can call it.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }
}

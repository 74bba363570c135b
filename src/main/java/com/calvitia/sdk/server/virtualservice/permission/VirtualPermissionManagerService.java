/*
 * Answers permission checks for packages running in the virtual environment, combining per-package
 * results kept in a map loaded through CharConversionException, fixed special-case rules and the
 * host app's own permission state. The constructor loads stored results and reads the host
 * manifest's requested and granted permissions; later checks only read these sets and the map. A
 * full check tries a stored denial, then the special rules, then a stored "*" result for all
 * packages, then the host's package manager. setPermissionResults and the request-result callbacks
 * change the state that later checks read. Results follow PackageManager's convention: 0 for
 * granted, -1 for denied.
 */
package com.calvitia.sdk.server.virtualservice.permission;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.os.Environment;
import android.os.RemoteException;
import android.text.TextUtils;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.gms.GmsUtils;
import com.calvitia.sdk.internal.DecoderState;
import com.calvitia.sdk.u406u4c0u4cf.CharConversionException;
import com.calvitia.sdk.u406u4c0u4cf.IOError;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.am.VirtualActivityManagerService;
import com.calvitia.sdk.server.virtualservice.pm.PackageCache;
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;

import java.security.InvalidParameterException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class VirtualPermissionManagerService extends IPermissionManager.Stub {

    private final IOError mImpl = new IOError();
    /**
     * Lazily created by getDefault; the lock covers only creation, so every caller after the first
     * gets the same instance.
     */
    private static VirtualPermissionManagerService defaultInstance;
    /**
     * Permissions named in the host manifest; checkPmSpecialPermission uses this to decide whether
     * an auto-grant rule applies.
     */
    private final Set<String> mRequestedPermissions = new HashSet<>();
    /**
     * Host permissions known to be granted, from manifest flags at startup plus grants reported
     * later; they are only ever added, never removed.
     */
    private final Set<String> mGrantedPermissions = new HashSet<>();
    private final PackageManager mPackageManager = HostContext.getApplicationContext().getPackageManager();
    /**
     * Keyed by CharConversionException.permissionKey(package, permission); a key of the form ("*",
     * permission) holds a result that applies to all packages.
     */
    private final Map<String, Integer> mPermissionResults;

    /**
     * Mixed into every character by decryptString along with the index and the per-call key.
     */
    public static long xorKey = -1894501789618937171L;

    public static VirtualPermissionManagerService getDefault() {
        synchronized (VirtualPermissionManagerService.class) {
            if (defaultInstance == null) {
                defaultInstance = new VirtualPermissionManagerService();
            }
        }
        return defaultInstance;
    }

    public VirtualPermissionManagerService() {
        mPermissionResults = CharConversionException.getInstance().queryAllPermissions();
        loadRequestedPermissions();
    }

    /**
     * Passes this service to mImpl on each call before returning it, so
     * buildRequestPermissionsResultIntent always works on a freshly linked instance.
     */
    public IOError getImpl() {
        mImpl.a(this);
        return mImpl;
    }

    /**
     * Clears the requested set but not the granted set; any exception, such as the host package
     * not being found, is logged and leaves whatever was filled so far.
     */
    private void loadRequestedPermissions() {
        try {
            mRequestedPermissions.clear();
            // 4096 = PackageManager.GET_PERMISSIONS
            PackageInfo packageInfo = mPackageManager.getPackageInfo(HostContext.getPackageName(), 4096);
            if (packageInfo == null) {
                return;
            }
            String[] requestedPermissions = packageInfo.requestedPermissions;
            if (requestedPermissions == null || requestedPermissions.length <= 0) {
                return;
            }
            mRequestedPermissions.addAll(Arrays.asList(requestedPermissions));
            int[] requestedPermissionsFlags = packageInfo.requestedPermissionsFlags;
            if (requestedPermissionsFlags == null) {
                return;
            }
            // Flags are matched to names by index, so arrays of different lengths are skipped
            // entirely: requested permissions stay recorded but none count as granted.
            if (packageInfo.requestedPermissions.length != requestedPermissionsFlags.length) {
                return;
            }
            for (int i = 0; i < packageInfo.requestedPermissionsFlags.length; i++) {
                // 2 = PackageInfo.REQUESTED_PERMISSION_GRANTED
                if ((packageInfo.requestedPermissionsFlags[i] & 2) != 0) {
                    mGrantedPermissions.add(packageInfo.requestedPermissions[i]);
                }
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    /**
     * A stored nonzero result wins outright; a stored 0 does not, and still needs the special
     * rules or the host to agree. Example: a stored 0 for CAMERA with no special rule falls to
     * hostCheckPermission, so a host denial returns -1.
     */
    private int checkPermissionInternal(String packageName, String permission) {
        try {
            String key = CharConversionException.getInstance().permissionKey(packageName, permission);
            Integer result = mPermissionResults.get(key);
            AppLogger.debug("checkPermissionInternal [" + packageName + "] " + permission + " = " + result);
            if (result != null && result.intValue() != 0) {
                return result;
            }
            Integer specialResult = checkPmSpecialPermission(permission, packageName);
            if (specialResult != null) {
                return specialResult;
            }
            if (result != null) {
                return hostCheckPermission(permission);
            }
            // "*" holds the result stored for all packages
            Integer num = mPermissionResults.get(CharConversionException.getInstance().permissionKey("*", permission));
            if (num == null || num.intValue() == 0) {
                return hostCheckPermission(permission);
            }
            return num;
        } catch (Exception e) {
            AppLogger.error("checkPermissionInternal [" + packageName + "] " + permission, e);
            // Any failure is reported as a denial.
            return -1;
        }
    }

    /**
     * Returns 0 to grant, -1 to deny, or null when no rule applies; the checks run in order and
     * the first match wins.
     */
    public Integer checkPmSpecialPermission(String permission, String packageName) {
        if (permission == null) {
            return -1;
        }
        if ("android.permission.ACCOUNT_MANAGER".equals(permission)) {
            return 0;
        }
        if ("android.permission.RECEIVE_BOOT_COMPLETED".equals(permission)) {
            return 0;
        }
        if ("android.permission.BACKUP".equals(permission)) {
            return 0;
        }
        if ("android.permission.INTERACT_ACROSS_USERS".equals(permission)) {
            return -1;
        }
        if ("android.permission.INTERACT_ACROSS_USERS_FULL".equals(permission)) {
            return -1;
        }
        if (AndroidVersionCompat.isAndroid12OrLater() && GmsUtils.isGmsPackage(packageName)
                && TextUtils.equals("android.permission.READ_DEVICE_CONFIG", permission)) {
            return 0;
        }
        Object[] decoded = new Object[1];
        decryptString("", Color.blue(0) + 46021, decoded);
        if (((String) decoded[0]).intern().equals(packageName)
                && TextUtils.equals(permission, "android.permission.READ_PHONE_STATE")
                && VirtualActivityManagerService.getDefault().needBlockPermTargetActivity()) {
            return -1;
        }
        // A permission GmsUtils treats as belonging to GMS, asked for by a GMS package, is
        // answered by the host's own grant state.
        if (GmsUtils.isGmsPermission(permission) && GmsUtils.isGmsPackage(packageName)) {
            return mPackageManager.checkPermission(permission, HostContext.getPackageName());
        }
        // Auto-grants only permissions GmsUtils marks as auto-grantable that the host manifest
        // does not request, and never for the single hard-coded package. Example: an
        // auto-grantable permission missing from the host manifest, asked for by an ordinary
        // package, returns 0.
        if (TextUtils.equals("com.facebook.katana", packageName) || !GmsUtils.isAutoGrantPermission(permission)
                || this.mRequestedPermissions.contains(permission)) {
            return null;
        }
        return 0;
    }

    /**
     * Decides from the host's side: internal permissions of the virtual package manager are
     * granted first, then the two IOError groups, then a plain package manager check against the
     * host package.
     */
    public int hostCheckPermission(String permission) {
        if (VirtualPackageManagerService.getDefault().hasInternalPermission(permission)) {
            return 0;
        }
        // When IOError.a accepts the permission, every name in IOError.e must be granted to the
        // host; a single refusal gives -1.
        if (IOError.a(permission)) {
            Iterator<String> it = IOError.e.iterator();
            while (it.hasNext()) {
                String str = it.next();
                if (mPackageManager.checkPermission(str, HostContext.getPackageName()) != 0) {
                    return -1;
                }
            }
            return 0;
        }
        if (IOError.b(permission)) {
            // Permissions accepted by IOError.b follow the host's all-files access state rather
            // than a normal grant.
            return Environment.isExternalStorageManager() ? 0 : -1;
        }
        return mPackageManager.checkPermission(permission, HostContext.getPackageName());
    }

    /**
     * Lighter than checkPermission: it skips the "*" entry and the host package manager and uses
     * only cached grants after the special rules.
     */
    public int checkPermissionFast(String packageName, String permission) {
        String permissionKey = CharConversionException.getInstance().permissionKey(packageName, permission);
        Integer num = mPermissionResults.get(permissionKey);
        if (num != null && num.intValue() != 0) {
            return num;
        }
        return checkUidPermissionFast(permission, packageName);
    }

    public int checkUidPermissionFast(String permission, String packageName) {
        Integer c = checkPmSpecialPermission(permission, packageName);
        if (c != null) {
            return c;
        }
        // Without a special rule, the answer comes only from grants recorded in memory.
        if (mGrantedPermissions.contains(permission)) {
            return 0;
        }
        return -1;
    }

    @Override
    public int checkPermission(String packageName, String permission) {
        // Empty or null arguments are denied without touching the stored results.
        if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(permission)) {
            return checkPermissionInternal(packageName, permission);
        }
        AppLogger.warn("check permission parameter is null [" + packageName + "] " + permission);
        return -1;
    }

    @Override
    public int[] checkPermissions(String packageName, String[] permissions) {
        // A null array yields an empty result array, not null.
        if (permissions == null) {
            AppLogger.warn("check permissions is null");
            return new int[0];
        }
        int[] checkResults = new int[permissions.length];
        // An empty package name denies every entry but keeps the output the same length as the
        // input.
        if (TextUtils.isEmpty(packageName)) {
            for (int i = 0; i < permissions.length; i++) {
                checkResults[i] = -1;
            }
            AppLogger.warn("check permissions packageName is null");
            return checkResults;
        }
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            if (TextUtils.isEmpty(permission)) {
                checkResults[i] = -1;
            } else {
                checkResults[i] = checkPermissionInternal(packageName, permission);
            }
        }
        return checkResults;
    }

    @Override
    public void setPermissionResults(String packageName, String[] permissions, int[] results) {
        try {
            if (TextUtils.isEmpty(packageName) || permissions == null || results == null) {
                throw new InvalidParameterException("set permission results params is null");
            }
            if (!CharConversionException.getInstance().savePermissions(packageName, permissions, results)) {
                throw new SQLiteException("persist permission results failed");
            }
            // Entries are paired by index, results[i] belonging to permissions[i].
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                String permissionKey = CharConversionException.getInstance().permissionKey(packageName, permission);
                mPermissionResults.put(permissionKey, results[i]);
            }
        } catch (Exception e) {
            AppLogger.error(
                    "[" + packageName + "] permissions = " + Arrays.toString(permissions) + ", result = " + Arrays.toString(results),
                    e);
        }
    }

    @Override
    public void onRequestPermissionsResult(String[] permissions, int[] results) throws RemoteException {
        onHostRequestPermissionsResult(permissions, results);
        PackageCache.invalidatePackageCache();
    }

    /**
     * Only grants (result 0) are recorded; a denial leaves an earlier grant in place.
     */
    public void onHostRequestPermissionsResult(String[] permissions, int[] results) {
        for (int idx = 0; idx < results.length; idx++) {
            if (results[idx] == 0) {
                mGrantedPermissions.add(permissions[idx]);
            }
        }
    }

    /**
     * Removes the package's stored results through CharConversionException.
     */
    public void onPackageUninstalled(String packageName) {
        CharConversionException.getInstance().deletePackagePermissions(packageName);
    }

    public Intent buildRequestPermissionsResultIntent(String[] permissions, int[] results) {
        return getImpl().b(permissions, results);
    }

    // Decodes an obfuscated string literal into output[0].
    private static void decryptString(String input, int key, Object[] output) {
        char[] inputChars = (input != null) ? input.toCharArray() : null;
        String result;
        // DecoderState's key and index are shared static fields, so the whole loop runs under
        // DecoderState.lock to keep concurrent callers from overwriting each other's position.
        synchronized (DecoderState.lock) {
            DecoderState.key = key;
            char[] text = new char[inputChars.length];
            DecoderState.index = 0;
            while (DecoderState.index < inputChars.length) {
                text[DecoderState.index] = (char) ((int) (inputChars[DecoderState.index] ^ DecoderState.index * DecoderState.key ^ xorKey));
                DecoderState.index++;
            }
            result = new String(text);
        }
        output[0] = result;
    }
}

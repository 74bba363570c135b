/*
 * Wraps the system package service binder in a lazily created singleton and forwards package,
 * application, intent-resolution, permission and component-state queries to it. Error handling
 * differs from method to method. getPackageInfo3 and getApplicationInfo3 turn a null answer into
 * NameNotFoundException and wrap RemoteException in RuntimeException. The Safe variants turn any
 * throwable into null. Several other methods log through AppLogger and return a fallback such as
 * null, 0, an empty array or PERMISSION_DENIED. getLaunchIntent builds on queryIntentActivities3,
 * and the activity-query and service-resolve paths pass their flags through adjustQueryFlags
 * before calling the service.
 */
package com.calvitia.sdk.context.systemservice;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ParceledListSlice;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.internal.UserIdHelper;

import java.util.Collections;
import java.util.List;

public class HostPackageManager extends ActionBar {

    /**
     * Flags value passed by getPackageUid2.
     */
    public final static int FLAGS_NONE = 0;

    public final static int FLAGS_THREE = 0x00000003;


    /**
     * Shared instance, built on the first getInstance call and kept afterwards.
     */
    private static HostPackageManager instance;

    @Override
    public IInterface wrapBinder(IBinder iBinder) {
        return toService(iBinder);
    }

    /**
     * Lazily creates the singleton on first use and returns the same object afterwards.
     */
    public static HostPackageManager getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    static void createInstance() {
        instance = new HostPackageManager();
    }

    protected HostPackageManager() {
        // "package" is the name the package service is registered under.
        super("package");
    }

    public IPackageManager toService(IBinder iBinder) {
        return IPackageManager.Stub.asInterface(iBinder);
    }

    /**
     * Default user for the list queries. Single lookups use UserIdHelper.getCallingUserId
     * instead, which is a different call.
     */
    public int getUserId() {
        return UserIdHelper.getCurrentUserId();
    }

    /**
     * Callers get either a PackageInfo or an exception, never null. A null answer becomes
     * NameNotFoundException carrying the package name. RemoteException is rethrown unchecked, and
     * other runtime exceptions pass through.
     */
    public PackageInfo getPackageInfo3(String packageName, int flags) throws PackageManager.NameNotFoundException {
        try {
            PackageInfo pi = null;
            if (AndroidVersionCompat.isAndroid13OrLater()) {
                pi = ((IPackageManager) getService()).getPackageInfo(packageName, flags, UserIdHelper.getCallingUserId());
            } else {
                pi = ((IPackageManager) getService()).getPackageInfo(packageName, flags, UserIdHelper.getCallingUserId());
            }
            if (pi != null) {
                return pi;
            }
        } catch (RemoteException re) {
            throw new RuntimeException(re);
        }
        throw new PackageManager.NameNotFoundException(packageName);
    }

    /**
     * Catches Throwable, so a missing package, a wrapped RemoteException and any other error all
     * become null. Unlike most methods here, nothing is logged.
     */
    public PackageInfo getPackageInfoSafe(String packageName, int flags) {
        try {
            return getPackageInfo3(packageName, flags);
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * Same contract as getPackageInfo3 for ApplicationInfo: either a result or
     * NameNotFoundException, never null.
     */
    public ApplicationInfo getApplicationInfo3(String packageName, int flags) throws PackageManager.NameNotFoundException {
        try {
            ApplicationInfo info = null;
            if (AndroidVersionCompat.isAndroid13OrLater()) {
                info = ((IPackageManager) getService()).getApplicationInfo(packageName, flags, UserIdHelper.getCallingUserId());
            } else {
                info = ((IPackageManager) getService()).getApplicationInfo(packageName, flags, UserIdHelper.getCallingUserId());
            }
            if (info != null) {
                return info;
            }
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
        throw new PackageManager.NameNotFoundException(packageName);
    }

    /**
     * Any failure, including a missing package, becomes null without logging.
     */
    public ApplicationInfo getApplicationInfoSafe(String packageName, int flags) {
        try {
            return getApplicationInfo3(packageName, flags);
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * Lists packages for the default user from getUserId.
     */
    public List<PackageInfo> getInstalledPackages2(int flags) {
        return getInstalledPackagesForUser(flags, getUserId());
    }

    /**
     * A null slice becomes an empty list. A RemoteException is rethrown as RuntimeException rather
     * than logged.
     */
    public List<PackageInfo> getInstalledPackagesForUser(int flags, int userId) {
        try {
            ParceledListSlice<PackageInfo> slice = null;
            if (AndroidVersionCompat.isAndroid13OrLater()) {
                slice = ((IPackageManager) getService()).getInstalledPackages(identity(flags, userId), userId);
            } else {
                slice = ((IPackageManager) getService()).getInstalledPackages(identity(flags, userId), userId);
            }
            if (slice == null) { return Collections.emptyList(); }
            return slice.getList();
        } catch (RemoteException re) {
            throw new RuntimeException(re);
        }
    }

    /**
     * The MIME type is resolved first through the host's ContentResolver. resolveTypeIfNeeded
     * returns the intent's explicit type or, for a content URI, asks the resolver. Flags are
     * passed as given, not through adjustQueryFlags.
     */
    public ResolveInfo resolveIntent2(Intent intent, int flags) {
        try {
            if (AndroidVersionCompat.isAndroid13OrLater()) {
                return ((IPackageManager) getService()).resolveIntent(intent, intent.resolveTypeIfNeeded(
                        HostContext.getApplicationContext().getContentResolver()), flags, UserIdHelper.getCallingUserId());
            }
            return ((IPackageManager) getService()).resolveIntent(intent, intent.resolveTypeIfNeeded(
                    HostContext.getApplicationContext().getContentResolver()), flags, UserIdHelper.getCallingUserId());
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Resolves a provider authority for the calling user; RemoteException is rethrown unchecked.
     */
    public ProviderInfo resolveContentProvider2(String name, int flags) {
        try {
            if (AndroidVersionCompat.isAndroid13OrLater()) {
                return ((IPackageManager) getService()).resolveContentProvider(name, flags, UserIdHelper.getCallingUserId());
            }
            return ((IPackageManager) getService()).resolveContentProvider(name, flags, UserIdHelper.getCallingUserId());
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Never returns null. A null answer or any failure yields an empty array.
     */
    public String[] getPackagesForUid2(int uid) {
        try {
            String[] packages = ((IPackageManager) getService()).getPackagesForUid(uid);
            if (packages != null) {
                return packages;
            }
        } catch (Throwable throwable) {
            AppLogger.error(throwable);
        }
        return new String[]{};
    }

    /**
     * Queries with FLAGS_NONE for the given user; RemoteException is rethrown unchecked.
     */
    public int getPackageUid2(String pkg, int userHandle) {
        try {
            if (AndroidVersionCompat.isAndroid13OrLater()) {
                return ((IPackageManager) getService()).getPackageUid(pkg, FLAGS_NONE, userHandle);
            }
            return ((IPackageManager) getService()).getPackageUid(pkg, FLAGS_NONE, userHandle);
        } catch (RemoteException re) {
            throw new RuntimeException(re);
        }
    }

    /**
     * Starts as PERMISSION_DENIED so that any failure reads as a denial rather than a grant.
     */
    public int checkPermission3(String permission, String packageName) {
        int result = PackageManager.PERMISSION_DENIED;
        try {
            result = ((IPackageManager) getService()).checkPermission(permission, packageName, UserIdHelper.getCallingUserId());
        } catch (Throwable throwable) {
            AppLogger.error(throwable);
        }
        return result;
    }

    /**
     * Looks for a MAIN activity in CATEGORY_INFO first and, only if none matches, in
     * CATEGORY_LAUNCHER. For a package with only a launcher activity, the first query is empty and
     * the second finds it. The first match wins. The result is a copy of the last query intent
     * made explicit to that activity.
     */
    public Intent getLaunchIntent(String pkg) {
        Intent intentToResolve = new Intent(Intent.ACTION_MAIN);
        intentToResolve.addCategory(Intent.CATEGORY_INFO);
        intentToResolve.setPackage(pkg);
        List<ResolveInfo> ris = queryIntentActivities3(intentToResolve, 0);

        if (ris == null || ris.size() <= 0) {
            intentToResolve.removeCategory(Intent.CATEGORY_INFO);
            intentToResolve.addCategory(Intent.CATEGORY_LAUNCHER);
            intentToResolve.setPackage(pkg);
            ris = queryIntentActivities3(intentToResolve, 0);
        }
        if (ris == null || ris.size() <= 0) {
            return null;
        }
        // The copy keeps the action, category and package of whichever query succeeded.
        Intent intent = new Intent(intentToResolve);
        // setFlags replaces any existing flags, leaving only FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClassName(ris.get(0).activityInfo.packageName,
                ris.get(0).activityInfo.name);
        return intent;
    }

    /**
     * Queries for the default user from getUserId.
     */
    public List<ResolveInfo> queryIntentActivities3(Intent intent, int flags) {
        return queryIntentActivitiesForUser(intent, flags, getUserId());
    }

    public List<ResolveInfo> queryIntentActivitiesForUser(Intent intent, int flags, int userId) {
        try {
            // Resolved once and reused for the call.
            final String resolvedType = intent.resolveTypeIfNeeded(HostContext.getApplicationContext().getContentResolver());
            ParceledListSlice<ResolveInfo> slice = null;
            if (AndroidVersionCompat.isAndroid13OrLater()) {
                slice = ((IPackageManager) getService()).queryIntentActivities(intent,
                        resolvedType, adjustQueryFlags(flags, userId, intent), userId);
            } else {
                slice = ((IPackageManager) getService()).queryIntentActivities(intent,
                        resolvedType, adjustQueryFlags(flags, userId, intent), userId);
            }
            // A null slice becomes an empty list so callers can iterate without a null check.
            if (slice == null) { return Collections.emptyList(); }
            return slice.getList();
        } catch (RemoteException re) {
            throw new RuntimeException(re);
        }
    }

    /**
     * Non-throwing wrapper over setComponentEnabledSetting2; failures are logged and dropped.
     */
    public void setComponentEnabledSafely(ComponentName componentName, int newState, int flags) {
        try {
            setComponentEnabledSetting2(componentName, newState, flags);
        } catch (Throwable e) {
            AppLogger.error(e);
        }
    }

    /**
     * Reached by name through RefHelper with the calling user appended, not through the typed
     * stub. Any failure propagates to the caller.
     */
    public void setComponentEnabledSetting2(ComponentName componentName, int newState, int flags) throws Throwable {
        com.calvitia.sdk.reflect.RefHelper.callMethod(getService(), "setComponentEnabledSetting", componentName, newState, flags, UserIdHelper.getCallingUserId());
    }

    /**
     * Returns 0 on failure. That value equals COMPONENT_ENABLED_STATE_DEFAULT, so an error looks
     * like the default state.
     */
    public int getComponentEnabledSetting2(ComponentName componentName) {
        try {
            return ((IPackageManager) getService()).getComponentEnabledSetting(componentName, UserIdHelper.getCallingUserId());
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return 0;
    }

    /**
     * Failures are only logged; the caller gets no signal.
     */
    public void setApplicationEnabledSetting2(String packageName, int newState, int flags, int userId, String callingPackage) {
        try {
            ((IPackageManager) getService()).setApplicationEnabledSetting(packageName, newState, flags, userId, callingPackage);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    /**
     * As with the component variant, 0 on failure looks like COMPONENT_ENABLED_STATE_DEFAULT.
     */
    public int getApplicationEnabledSetting2(String packageName, int userId) {
        try {
            return ((IPackageManager) getService()).getApplicationEnabledSetting(packageName, userId);
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return 0;
    }

    // Carries the intent flag 0x100 over to the query flags as 0x10000000.
    private int adjustQueryFlags(int flags, int userId, Intent intent) {
        // A null intent leaves flags unchanged. For example, intent flags 0x10000100 have bit
        // 0x100 set, so query flags 0 become 0x10000000.
        if (intent != null) {
            if ((intent.getFlags() & 0x100) != 0) {
                flags |= 0x10000000;
            }
            return flags;
        }
        return flags;
    }

    /**
     * Resolves for the calling user, unlike queryIntentActivities3, which uses getUserId.
     */
    public ResolveInfo resolveService2(Intent intent, int flags) {
        return resolveServiceForUser(intent, flags, UserIdHelper.getCallingUserId());
    }

    /**
     * Flags go through adjustQueryFlags. Any failure is logged and gives null.
     */
    public ResolveInfo resolveServiceForUser(Intent intent, int flags, int userId) {
        try {
            if (AndroidVersionCompat.isAndroid13OrLater()) {
                return ((IPackageManager) getService()).resolveService(intent, intent.resolveTypeIfNeeded(
                        HostContext.getApplicationContext().getContentResolver()), adjustQueryFlags(flags, userId, intent), userId);
            }
            return ((IPackageManager) getService()).resolveService(intent, intent.resolveTypeIfNeeded(
                    HostContext.getApplicationContext().getContentResolver()), adjustQueryFlags(flags, userId, intent), userId);
        } catch (Throwable throwable) {
            AppLogger.error(throwable);
        }
        return null;
    }

    /**
     * Returns flags as given; for example, identity(0x40, 10) is 0x40.
     */
    private int identity(int flags, int userId) {
        return flags;
    }
}

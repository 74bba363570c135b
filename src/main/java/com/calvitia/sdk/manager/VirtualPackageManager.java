/*
 * Forwards package-management queries and commands from client code to a remote IPackageManager
 * service, through a lazily created process-wide instance registered under the service name
 * "package". Most methods fetch the proxy via getService(), cast it to IPackageManager and forward
 * the call. On an exception they log it through AppLogger and return a neutral fallback (null,
 * false, -1, an empty list or array, or a no-match, denied or default constant), so remote
 * failures rarely reach callers as exceptions. Lookups that take no user id fill in the current
 * one from UserIdHelper, while overloads with an explicit userId pass it through unchanged.
 * Install and uninstall serialize a config object to JSON before the call and use a default-built
 * config when none is given.
 */
package com.calvitia.sdk.manager;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.InstrumentationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ParceledListSlice;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.text.TextUtils;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.client.virtualservice.TaskDescription;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.IntentBlocker;
import com.calvitia.sdk.context.MainPackageEnvironment;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.model.EnvironmentInfo;
import com.calvitia.sdk.model.InstallConfig;
import com.calvitia.sdk.model.PackageDetailInfo;
import com.calvitia.sdk.model.ResultParcel;
import com.calvitia.sdk.model.UnInstallConfig;
import com.calvitia.sdk.internal.UserIdHelper;
import com.calvitia.sdk.server.virtualservice.am.LaunchActivityInfo;
import com.calvitia.sdk.server.virtualservice.pm.IPackageInstaller;
import com.calvitia.sdk.server.virtualservice.pm.IPackageManager;
import com.calvitia.sdk.server.virtualservice.pm.PictureInPictureParams;
import com.calvitia.sdk.server.virtualservice.pm.ReceiverInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Client-side wrapper around the virtual package manager service.
 */
public final class VirtualPackageManager extends TaskDescription {
    /**
     * A single checker object that is reused across calls; getPmBinder points it at whatever proxy
     * getService returns at the moment of each call before handing it out.
     */
    private final PackageReferrerChecker pmBinder = new PackageReferrerChecker();
    /**
     * Null until the first getInstance call, then assigned once under the class lock.
     */
    private static VirtualPackageManager sInstance;

    /**
     * Routes the base-class binder conversion through asPackageManager, so both paths yield the
     * same typed proxy.
     */
    @Override
    public IInterface asInterface(IBinder binder) {
        return asPackageManager(binder);
    }

    /**
     * Private, so the only instance is the one created by getInstance.
     */
    private VirtualPackageManager() {
        super("package");
    }

    public static VirtualPackageManager getInstance() {
        // Both the null check and the creation happen inside the class lock, so concurrent first
        // calls create just one instance; the field is read again after the block to return it.
        synchronized (VirtualPackageManager.class) {
            if (sInstance == null) {
                sInstance = new VirtualPackageManager();
            }
        }
        return sInstance;
    }

    public IPackageManager asPackageManager(IBinder remote) {
        // Standard AIDL conversion: a binder that lives in this process yields its local
        // implementation, any other binder is wrapped in a proxy, and a null binder yields null.
        return IPackageManager.Stub.asInterface(remote);
    }

    public PackageReferrerChecker getPmBinder() {
        // Refreshed on every call so the checker uses the proxy getService currently returns, not
        // one captured earlier.
        pmBinder.setPackageManager((IPackageManager) getService());
        return pmBinder;
    }

    /**
     * Returns false on any failure, so a remote error looks the same as no install in progress.
     */
    public boolean isInstallationInProgress(String pkgName) {
        try {
            return ((IPackageManager) getService()).isPackageInstallationInProgress(pkgName);
        } catch (Exception e) {
            AppLogger.error(e);
            return false;
        }
    }

    /**
     * A failed remote call returns false, which callers cannot tell apart from the package not
     * being installed.
     */
    public boolean isPackageInstalled3(String pkgName) {
        try {
            return ((IPackageManager) getService()).isPackageInstalled(pkgName);
        } catch (Exception e) {
            AppLogger.error(e);
            return false;
        }
    }

    public ResultParcel installPackage(String pkgFilePath) {
        // Uses default install options and passes the host's own package name as the caller.
        return installPackageFromConfig2(pkgFilePath, null, HostContext.getPackageName());
    }

    public ResultParcel installPackageFromConfig2(String pkgFilePath, InstallConfig installConfig, String callPkgName) {
        // A null config is replaced by the builder's defaults, so the server gets serialized
        // defaults rather than no options at all.
        if (installConfig == null) {
            installConfig = new InstallConfig.Builder().build();
        }
        String jsonStr = null;
        // Serialization errors are swallowed and leave jsonStr null; the install request is still
        // sent, carrying null options.
        try {
            jsonStr = installConfig.toJson().toString();
        } catch (Throwable ignored) {
        }
        try {
            return ((IPackageManager) getService()).installPackageFromConfig(pkgFilePath, jsonStr, callPkgName);
        } catch (Exception e) {
            AppLogger.error(e);
            // Remote failures are wrapped in a ResultParcel instead of being thrown, so callers
            // read any error from the returned parcel.
            return ResultParcel.fromThrowable(e);
        }
    }

    public boolean uninstallPackage(String packageName) {
        // Reduces the full result to its success flag; error details are logged by the callee but
        // do not reach this caller.
        return uninstallPackageFromConfig2(packageName, null).isSuccess();
    }

    public ResultParcel uninstallPackageFromConfig2(String packageName, UnInstallConfig config) {
        if (config == null) {
            config = new UnInstallConfig.Builder().build();
        }
        String jsonStr = null;
        // As in the install path, a serialization failure leaves jsonStr null and the request is
        // still sent.
        try {
            jsonStr = config.toJson().toString();
        } catch (Throwable ignored) {
        }
        try {
            ResultParcel uninstallResult = ((IPackageManager) getService()).uninstallPackageFromConfig(packageName, jsonStr);
            // A null reply is turned into an exception so it goes through the same catch and comes
            // back as a failed ResultParcel. Without this, uninstallPackage would call isSuccess
            // on null.
            if (uninstallResult == null) {
                throw new NullPointerException("unknown");
            }
            return uninstallResult;
        } catch (Throwable e) {
            AppLogger.error(e);
            return ResultParcel.fromThrowable(e);
        }
    }

    public String getInstallerPackageName2(String packageName) {
        try {
            return ((IPackageManager) getService()).getInstallerPackageName(packageName);
        } catch (Exception e) {
            AppLogger.error(e);
            return null;
        }
    }

    public String getReferrer2(String pkgName) {
        try {
            return ((IPackageManager) getService()).getReferrer(pkgName);
        } catch (Exception e) {
            AppLogger.error(e);
            return null;
        }
    }

    public String getHostPackageName(String pkgName) {
        try {
            return ((IPackageManager) getService()).getHostPackageName(pkgName);
        } catch (Exception e) {
            AppLogger.error(e);
            // On failure callers get the host's own package name rather than null.
            return HostContext.getPackageName();
        }
    }

    public String getServerPackageName() {
        try {
            return ((IPackageManager) getService()).getServerPackageName();
        } catch (Exception e) {
            AppLogger.error(e);
            return null;
        }
    }

    public boolean isPackageAvailable(String packageName) {
        // Answered by the refreshed referrer checker rather than by a direct service call on this
        // class.
        return getPmBinder().isReferredByOtherApp(packageName);
    }

    public boolean isMainPackage(String packageName) {
        // No service call is made. A null or empty name counts as the main package, as does an
        // exact match with MainPackageEnvironment's package name.
        return TextUtils.isEmpty(packageName) || MainPackageEnvironment.getPackageName().equals(packageName);
    }

    public String getNameForReferrer(String referrer) {
        try {
            List<String> strings = ((IPackageManager) getService()).getNamesForReferrer(referrer);
            // Only the first name is kept. For example, ["a", "b"] gives "a", while a null or
            // empty list gives null.
            return strings != null && !strings.isEmpty() ? strings.get(0) : null;
        } catch (Exception e) {
            AppLogger.error(e);
            return null;
        }
    }

    public LaunchActivityInfo getLaunchActivityInfo(String packageName) {
        try {
            return ((IPackageManager) getService()).getLaunchActivityInfoForPackage(packageName);
        } catch (Exception e) {
            AppLogger.error(e);
            return null;
        }
    }

    public ActivityInfo getActivityInfo(ComponentName componentName, int flags) {
        try {
            // Component lookups use the current user id from UserIdHelper.
            return ((IPackageManager) getService()).getActivityInfo(componentName, flags, UserIdHelper.getCurrentUserId());
        } catch (Exception e) {
            AppLogger.error(e);
            return null;
        }
    }

    /**
     * Asks the service for receiver info; the platform describes broadcast receivers with
     * ActivityInfo, which is why that is the return type.
     */
    public ActivityInfo getReceiverActivityInfo(ComponentName componentName, int flags) {
        try {
            return ((IPackageManager) getService()).getReceiverInfo(componentName, flags, UserIdHelper.getCurrentUserId());
        } catch (Exception e) {
            AppLogger.error(e);
            return null;
        }
    }

    /**
     * Uses the same current-user scoping as getActivityInfo and returns null on failure.
     */
    public ServiceInfo getServiceInfo2(ComponentName componentName, int flags) {
        try {
            return ((IPackageManager) getService()).getServiceInfo(componentName, flags, UserIdHelper.getCurrentUserId());
        } catch (Exception e) {
            AppLogger.error(e);
            return null;
        }
    }

    public ProviderInfo getProviderInfo2(ComponentName componentName, int flags) {
        try {
            return ((IPackageManager) getService()).getProviderInfo(componentName, flags, UserIdHelper.getCurrentUserId());
        } catch (Exception e) {
            AppLogger.error(e);
            return null;
        }
    }

    public List<ResolveInfo> queryIntentActivities4(Intent intent, int flags) {
        // Resolves the MIME type from the intent's data through the application's content
        // resolver, then delegates with the current user id. This step runs outside any try block,
        // so a null intent throws here.
        return queryIntentActivitiesWithType(intent, intent.resolveTypeIfNeeded(HostContext.getApplicationContext().getContentResolver()), flags, UserIdHelper.getCurrentUserId());
    }

    public ResolveInfo resolveActivity(Intent intent, int flags) {
        // Fixes the user to the current one and delegates to the explicit-user overload.
        return resolveActivityAsUser2(intent, flags, UserIdHelper.getCurrentUserId());
    }

    public int showToast(String text, String callingPackage) {
        // Returns the int from the permission service client's checkPermission4, passing
        // callingPackage as the first argument and text as the second; nothing is displayed by
        // this method.
        return com.calvitia.sdk.service.PermissionServiceClient.getInstance().checkPermission4(callingPackage, text);
    }

    public PackageDetailInfo getPackageDetailInfo3(String packageName, int flags) {
        try {
            return ((IPackageManager) getService()).getPackageDetailInfo(packageName, flags);
        } catch (Exception e) {
            AppLogger.error(e);
            return null;
        }
    }

    public List<ResolveInfo> queryIntentActivitiesWithType(Intent intent, String resolvedType, int flags, int userId) {
        try {
            ParceledListSlice<ResolveInfo> listSlice = ((IPackageManager) getService()).queryIntentActivities(intent, resolvedType, flags, userId);
            // A null slice becomes a new empty list, so callers can iterate without a null check.
            return listSlice != null ? listSlice.getList() : new ArrayList<>();
        } catch (Exception e) {
            AppLogger.error(e);
            return new ArrayList<>();
        }
    }

    /**
     * Explicit-user variant; resolveActivity reaches the service through here with the current
     * user id.
     */
    public ResolveInfo resolveActivityAsUser2(Intent intent, int flags, int userId) {
        try {
            return ((IPackageManager) getService()).resolveActivityAsUser(intent, flags, userId);
        } catch (Exception e) {
            AppLogger.error(e);
            return null;
        }
    }

    public Intent getLaunchIntentForPackage2(String packageName) {
        try {
            return ((IPackageManager) getService()).getLaunchIntentForPackage(packageName);
        } catch (Exception e) {
            AppLogger.error(e);
            return null;
        }
    }

    public ResolveInfo resolveIntent3(Intent intent, String resolvedType, int flags) {
        try {
            // Resolves for the current user with the caller-supplied type rather than deriving it
            // from the intent.
            ResolveInfo resolveInfo = ((IPackageManager) getService()).resolveIntent(intent, resolvedType, flags, UserIdHelper.getCurrentUserId());
            // A null result does not change what is returned. It only adds a debug log when the
            // action is speech recognition and the client package equals one hard-coded name.
            if (resolveInfo == null) {
                String action = intent.getAction();
                String pkg = VirtualClient.getInst().getVirtualClientPkgName();
                if (!TextUtils.isEmpty(action) && !TextUtils.isEmpty(pkg) && action.equals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH) && pkg.equals("com.google.android.apps.maps")) {
                    AppLogger.debug("resolveIntent request speech " + pkg);
                }
            }
            return resolveInfo;
        } catch (Exception e) {
            AppLogger.error(e);
            return null;
        }
    }

    public PackageInfo getPackageInfo4(String pkgName, int flags) {
        try {
            return ((IPackageManager) getService()).getPackageInfo(pkgName, flags);
        } catch (Exception e) {
            AppLogger.error(e);
            return null;
        }
    }

    public ApplicationInfo getApplicationInfo4(String pkgName, int flags) {
        try {
            return ((IPackageManager) getService()).getApplicationInfo(pkgName, flags);
        } catch (Exception e) {
            AppLogger.error(e);
            return null;
        }
    }

    /**
     * @see android.content.pm.PackageManager#checkSignatures(String, String)
     */
    public int checkSignatures2(String pkg1, String pkg2) {
        try {
            // Failure reports SIGNATURE_NO_MATCH, so an unreachable service makes two packages
            // look differently signed rather than matching.
            return ((IPackageManager) getService()).checkSignatures(pkg1, pkg2);
        } catch (Exception e) {
            AppLogger.error(e);
            return PackageManager.SIGNATURE_NO_MATCH;
        }
    }

    /**
     * @see android.content.pm.PackageManager#checkSignatures(int, int)
     */
    public int checkUidSignatures2(int uid1, int uid2) {
        try {
            // Only RemoteException is caught here, unlike the neighbouring methods, so any other
            // exception from getService or the cast propagates to the caller.
            return ((IPackageManager) getService()).checkUidSignatures(uid1, uid2);
        } catch (RemoteException e) {
            AppLogger.error(e);
            return PackageManager.SIGNATURE_NO_MATCH;
        }
    }

    /**
     * @see android.content.pm.PackageManager#checkPermission(String, String)
     */
    public int checkPermission(String permName, String pkgName) {
        // A failed call reports PERMISSION_DENIED.
        try {
            return ((IPackageManager) getService()).checkPermission(permName, pkgName, UserIdHelper.getCurrentUserId());
        } catch (Exception e) {
            AppLogger.error(e);
            return PackageManager.PERMISSION_DENIED;
        }
    }

    public void setComponentEnabledSetting3(ComponentName componentName, int newState, int flags) {
        try {
            ((IPackageManager) getService()).setComponentEnabledSetting(componentName, newState, flags, UserIdHelper.getCurrentUserId());
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    public int getComponentEnabledSetting3(ComponentName componentName) {
        try {
            return ((IPackageManager) getService()).getComponentEnabledSetting(componentName, UserIdHelper.getCurrentUserId());
        } catch (Exception e) {
            AppLogger.error(e);
            // On failure returns DEFAULT, which on the platform means the component keeps the
            // state declared in its manifest.
            return PackageManager.COMPONENT_ENABLED_STATE_DEFAULT;
        }
    }

    public ProviderInfo resolveContentProvider3(String name, int flags) {
        try {
            return ((IPackageManager) getService()).resolveContentProvider(name, flags, UserIdHelper.getCurrentUserId());
        } catch (Exception e) {
            AppLogger.error(e);
            return null;
        }
    }

    public int getUidForSharedUser2(String sharedUserName) {
        try {
            return ((IPackageManager) getService()).getUidForSharedUser(sharedUserName);
        } catch (Exception e) {
            AppLogger.error(e);
            // Returns -1 to signal failure, because a valid uid is never negative.
            return -1;
        }
    }

    public int getPackageUid3(String pkgName) {
        try {
            // Flags are fixed at 0, and the lookup runs for the current user; returns -1 on
            // failure, like getUidForSharedUser2.
            return ((IPackageManager) getService()).getPackageUid(pkgName, 0, UserIdHelper.getCurrentUserId());
        } catch (Exception e) {
            AppLogger.error(e);
            return -1;
        }
    }

    public ServiceInfo resolveServiceInfo(Intent intent, int userId) {
        try {
            // Blocked intents resolve to nothing, and no service call is made for them.
            if (IntentBlocker.isBlocked(intent)) {
                return null;
            }
            // Passes the intent's explicit type as it stands, without resolving it from the data,
            // with flags 0 and the caller's userId. Only the serviceInfo part of the match is
            // returned.
            ResolveInfo serviceInfo = resolveService3(intent, intent.getType(), 0, userId);
            return serviceInfo != null ? serviceInfo.serviceInfo : null;
        } catch (Exception e) {
            AppLogger.error(e);
            return null;
        }
    }

    public IPackageInstaller getPackageInstaller2() {
        try {
            return ((IPackageManager) getService()).getPackageInstaller();
        } catch (Exception e) {
            AppLogger.error(e);
            return null;
        }
    }

    public List<ResolveInfo> queryIntentServices2(Intent intent, String resolvedType, int flags, int userId) {
        try {
            ParceledListSlice<ResolveInfo> listSlice = ((IPackageManager) getService()).queryIntentServices(intent, resolvedType, flags, userId);
            // Uses the same null-slice to empty-list handling as queryIntentActivitiesWithType.
            return listSlice != null ? listSlice.getList() : new ArrayList<>();
        } catch (Exception e) {
            AppLogger.error(e);
            return new ArrayList<>();
        }
    }

    public ResolveInfo resolveService3(Intent intent, String resolvedType, int flags, int userId) {
        try {
            return ((IPackageManager) getService()).resolveService(intent, resolvedType, flags, userId);
        } catch (Exception e) {
            AppLogger.error(e);
            return null;
        }
    }

    public PermissionInfo getPermissionInfo2(String name, int flags) {
        try {
            return ((IPackageManager) getService()).getPermissionInfo(name, flags);
        } catch (Exception e) {
            AppLogger.error(e);
            return null;
        }
    }

    public PermissionGroupInfo getPermissionGroupInfo2(String name, int flags) {
        try {
            return ((IPackageManager) getService()).getPermissionGroupInfo(name, flags);
        } catch (Exception e) {
            AppLogger.error(e);
            return null;
        }
    }

    public String[] getDangerousPermissions3(String targetPackage) {
        try {
            return ((IPackageManager) getService()).getDangerousPermissions(targetPackage);
        } catch (Exception e) {
            AppLogger.error(e);
            // Returns an empty array rather than null on failure, so callers can loop over the
            // result directly.
            return new String[0];
        }
    }

    public String getNameForUid2(int uid) {
        try {
            return ((IPackageManager) getService()).getNameForUid(uid);
        } catch (Exception e) {
            AppLogger.error(e);
            return null;
        }
    }

    public String[] getPackagesForUid3(int uid) {
        try {
            return ((IPackageManager) getService()).getPackagesForUid(uid);
        } catch (Exception e) {
            AppLogger.error(e);
            // Same empty-array fallback as getDangerousPermissions3.
            return new String[0];
        }
    }

    public boolean activitySupportsIntent2(ComponentName componentName, Intent intent, String resolvedType) {
        try {
            return ((IPackageManager) getService()).activitySupportsIntent(componentName, intent, resolvedType);
        } catch (Exception e) {
            AppLogger.error(e);
            return false;
        }
    }

    public InstrumentationInfo getInstrumentationInfo3(ComponentName componentName, int flags) {
        try {
            return ((IPackageManager) getService()).getInstrumentationInfo(componentName, flags);
        } catch (Exception e) {
            AppLogger.error(e);
            return null;
        }
    }

    public List<PackageInfo> getInstalledPackages3(int flags) {
        try {
            // A null slice and an exception both fall through to the empty list at the end of the
            // method.
            ParceledListSlice<PackageInfo> installedPackages = ((IPackageManager) getService()).getInstalledPackages(flags);
            if (installedPackages != null) {
                return installedPackages.getList();
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return new ArrayList<>();
    }

    public List<ApplicationInfo> getInstalledApplications2(int flags) {
        try {
            ParceledListSlice<ApplicationInfo> installedApplications = ((IPackageManager) getService()).getInstalledApplications(flags);
            if (installedApplications != null) {
                return installedApplications.getList();
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return new ArrayList<>();
    }

    public List<PackageDetailInfo> getInstalledPackageDetails2(int flags) {
        try {
            // Start time for the debug log below, which covers the remote call plus unpacking; for
            // example, 12 packages taking 35 ms are logged as "count = 12, 35ms".
            long s = SystemClock.uptimeMillis();
            // The details arrive in a PictureInPictureParams container and are unpacked with
            // getList.
            PictureInPictureParams<PackageDetailInfo> installedPackages = ((IPackageManager) getService()).getInstalledPackageDetails(flags);
            if (installedPackages != null) {
                List<PackageDetailInfo> pkgDetails = installedPackages.getList();
                AppLogger.debug("getInstalledPackageDetails count = " + pkgDetails.size() + ", " + (SystemClock.uptimeMillis() - s) + "ms");
                return pkgDetails;
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return new ArrayList<>();
    }

    public List<String> getInstalledPackageNames3() {
        try {
            // The list is returned as received, so a null reply is passed through as null rather
            // than replaced like the slice-based results.
            return ((IPackageManager) getService()).getInstalledPackageNames();
        } catch (Exception e) {
            AppLogger.error(e);
            return new ArrayList<>();
        }
    }

    public List<ResolveInfo> queryIntentReceivers2(Intent intent, String resolvedType, int flags, int userId) {
        try {
            ParceledListSlice<ResolveInfo> listSlice = ((IPackageManager) getService()).queryIntentReceivers(intent, resolvedType, flags, userId);
            // Uses the same null-slice to empty-list handling as the other query methods.
            return listSlice != null ? listSlice.getList() : new ArrayList<>();
        } catch (Exception e) {
            AppLogger.error(e);
            return new ArrayList<>();
        }
    }

    public List<ResolveInfo> queryIntentContentProviders2(Intent intent, String resolvedType, int flags, int userId) {
        try {
            ParceledListSlice<ResolveInfo> listSlice = ((IPackageManager) getService()).queryIntentContentProviders(intent, resolvedType, flags, userId);
            return listSlice != null ? listSlice.getList() : new ArrayList<>();
        } catch (Exception e) {
            AppLogger.error(e);
            return new ArrayList<>();
        }
    }

    public List<ProviderInfo> queryContentProviders2(String processName, int uid, int flags) {
        try {
            ParceledListSlice<ProviderInfo> listSlice = ((IPackageManager) getService()).queryContentProviders(processName, uid, flags);
            return listSlice != null ? listSlice.getList() : new ArrayList<>();
        } catch (Exception e) {
            AppLogger.error(e);
            return new ArrayList<>();
        }
    }

    public List<ReceiverInfo> getReceiverInfos2(String packageName, String action, int uid, boolean excludeDisabled) {
        try {
            // Forwards excludeDisabled unchanged; a null container or an exception ends in the
            // empty list below.
            PictureInPictureParams<ReceiverInfo> receiverInfos = ((IPackageManager) getService()).getReceiverInfos(packageName, action, uid, excludeDisabled);
            if (receiverInfos != null) {
                return receiverInfos.getList();
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return new ArrayList<>();
    }

    public ReceiverInfo getReceiverInfoFromComponent2(ComponentName componentName, int pid, int flags) {
        try {
            return ((IPackageManager) getService()).getReceiverInfoFromComponent(componentName, pid, flags);
        } catch (Exception e) {
            AppLogger.error(e);
            return null;
        }
    }

    public void clearUserData(String packageName) {
        // Passes no observer, so completion is not reported back, and clears data for the current
        // user only.
        clearApplicationUserData2(packageName, null, UserIdHelper.getCurrentUserId());
    }

    /**
     * On failure this method only logs; it does not call the observer itself.
     */
    public void clearApplicationUserData2(String packageName, IPackageDataObserver observer, int userId) {
        try {
            ((IPackageManager) getService()).clearApplicationUserData(packageName, observer, userId);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    public EnvironmentInfo getPackageEnvironmentInfo2(String packageName) {
        try {
            // A null or empty name skips the service call and returns null, the same result as a
            // failure.
            if (!TextUtils.isEmpty(packageName)) {
                return ((IPackageManager) getService()).getPackageEnvironmentInfo(packageName);
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return null;
    }
}

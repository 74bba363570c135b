/*
 * Serves the SDK API inside the server process by forwarding each call straight to in-process
 * service singletons fetched through getDefault(): configuration, device, package manager,
 * activity manager, accounts, broadcasts, permissions and content sync. The class keeps no state
 * of its own, so calls need no particular order and each lookup goes to the current singleton. The
 * host's identity comes from HostContext, which supplies the package name, process name and
 * application context passed to the services. A few operations are accepted but do nothing except
 * log a warning. Some methods reuse others here, such as the permission helpers that pass "*" as
 * the package name.
 */
package com.calvitia.sdk;

import android.accounts.Account;
import android.app.ActivityManager;
import android.app.Instrumentation;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.InstrumentationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.calvitia.sdk.application.AudioRecordCallback;
import com.calvitia.sdk.application.LiteContentResolver;
import com.calvitia.sdk.application.ServerProviderLifecycle;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.event.OnReceivedEventListener;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.model.ConfigurationContext;
import com.calvitia.sdk.model.DeviceEnvInfo;
import com.calvitia.sdk.model.EnvironmentInfo;
import com.calvitia.sdk.model.InstallConfig;
import com.calvitia.sdk.model.PackageConfiguration;
import com.calvitia.sdk.model.PackageDetailInfo;
import com.calvitia.sdk.model.ResultParcel;
import com.calvitia.sdk.model.StartActivityConfig;
import com.calvitia.sdk.model.UnInstallConfig;
import com.calvitia.sdk.internal.UserIdHelper;
import com.calvitia.sdk.reflect.com.android.internal.Ref_R;
import com.calvitia.sdk.internal.VirtualContentResolverBackend;
import com.calvitia.sdk.server.customservice.broadcast.BinderBroadcastManagerService;
import com.calvitia.sdk.server.customservice.broadcast.IBroadcastReceiver;
import com.calvitia.sdk.server.customservice.config.ConfigurationManagerService;
import com.calvitia.sdk.server.customservice.device.DeviceManagerService;
import com.calvitia.sdk.server.virtualservice.accounts.VirtualAccountManagerService;
import com.calvitia.sdk.server.virtualservice.am.LaunchActivityInfo;
import com.calvitia.sdk.server.virtualservice.am.RunningServiceInfoEx;
import com.calvitia.sdk.server.virtualservice.am.VirtualActivityManagerService;
import com.calvitia.sdk.server.virtualservice.content.VirtualContentService;
import com.calvitia.sdk.server.virtualservice.permission.VirtualPermissionManagerService;
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class ServerProcessSdkApi extends SdkApi {
    @Override
    public boolean isInitialized() {
        // Always true in this process, so the isInitialized() guards in setPackageEnabled and
        // isPackageReady never short-circuit and always reach the activity manager service.
        return true;
    }

    @Override
    public String getHostPackageName() {
        return HostContext.getPackageName();
    }

    @Override
    public String getVersionName() {
        // Reports the host process name as obtained from HostContext.
        return HostContext.getProcessName();
    }

    @Override
    public void applyConfigurationOverride(ConfigurationContext configurationContext, boolean sync) {
        ConfigurationManagerService.getDefault().setConfiguration(configurationContext, sync);
    }

    @Override
    public ConfigurationContext getConfigurationContext() {
        return ConfigurationManagerService.getDefault().getConfiguration();
    }

    @Override
    public void setPackageConfigurationOverride(PackageConfiguration packageConfiguration, boolean sync) {
        // Package-level configuration is stored and read under the host package name, so the
        // setter and getPackageConfiguration2 address the same entry.
        ConfigurationManagerService.getDefault().setPackageConfiguration(HostContext.getPackageName(), packageConfiguration, sync);
    }

    @Override
    public PackageConfiguration getPackageConfiguration2() {
        return ConfigurationManagerService.getDefault().getPackageConfiguration(HostContext.getPackageName());
    }

    @Override
    public void setDeviceEnvInfoOverride(DeviceEnvInfo deviceEnvInfo, boolean sync) {
        DeviceManagerService.getDefault().setDeviceInfo(deviceEnvInfo, sync);
    }

    @Override
    public DeviceEnvInfo getDeviceEnvInfo() {
        return DeviceManagerService.getDefault().getDeviceInfo();
    }

    @Override
    public void putPackageSetting(String key, String val) {
        // Not handled in this process; the call only logs a warning and returns.
        logUnsupportedInServer();
    }

    @Override
    public void forceStopPackages(String... packages) {
        logUnsupportedInServer();
    }

    @Override
    public void clearPackageData(String... packages) {
        logUnsupportedInServer();
    }

    @Override
    public void registerReceivedEventListener(OnReceivedEventListener onReceivedEventListener) {
        // Listeners are kept by the static ServerEventDispatcher, so a listener registered here
        // stays registered until removed with the same instance.
        com.calvitia.sdk.server.ServerEventDispatcher.addListener(onReceivedEventListener);
    }

    @Override
    public void unregisterReceivedEventListener(OnReceivedEventListener onReceivedEventListener) {
        com.calvitia.sdk.server.ServerEventDispatcher.removeListener(onReceivedEventListener);
    }

    @Override
    public void dispatchEvent(int event, Bundle bundle) {
        com.calvitia.sdk.server.ServerEventDispatcher.dispatchEvent(event, bundle);
    }

    @Override
    public boolean isPackageInstalled2(String packageName) {
        return VirtualPackageManagerService.getDefault().isPackageInstalled(packageName);
    }

    @Override
    public boolean isPackageRunning(String pkgName) {
        // Answers with whether an installation of pkgName is still in progress, as reported by the
        // package manager service.
        return VirtualPackageManagerService.getDefault().isPackageInstallationInProgress(pkgName);
    }

    @Override
    public ResultParcel installPackage2(String packageFilePath, InstallConfig installConfig) {
        // The referrer is the host package name when installConfig is null, otherwise the config's
        // own referrer; for example, a null config installed from host "a.b" records "a.b" as
        // referrer.
        return VirtualPackageManagerService.getDefault().installPackage(packageFilePath, installConfig,
                installConfig == null ? HostContext.getPackageName() : installConfig.getReferrer());
    }

    @Override
    public boolean isPackageDisabled(String pkgName) {
        // Runs an uninstall of pkgName with no config, so a true result means the package was
        // removed; the result parcel is assumed non-null.
        ResultParcel resultParcel = uninstallPackage(pkgName, (UnInstallConfig) null);
        return resultParcel.isSuccess();
    }

    @Override
    public ResultParcel uninstallPackage(String pkgName, UnInstallConfig unInstallConfig) {
        return VirtualPackageManagerService.getDefault().uninstallPackageFromConfig(pkgName, unInstallConfig);
    }

    @Override
    public File getExternalFile(String relationPackageName, String file) {
        // The referrer recorded at install time picks the external storage root;
        // resolveExternalFile combines it with the package name and relative file.
        String referrer = VirtualPackageManagerService.getDefault().getReferrer(relationPackageName);
        return resolveExternalFile(relationPackageName, referrer, file);
    }

    @Override
    public String getPackageNameFor(String pkgName) {
        List<String> names = VirtualPackageManagerService.getDefault().getNamesForReferrer(pkgName);
        // Only the first package installed for this referrer is returned, or null when none are;
        // the list itself is assumed non-null.
        return names.isEmpty() ? null : names.get(0);
    }

    @Override
    public PackageDetailInfo getPackageDetailInfo2(String estimatePackageName, int flags) {
        return VirtualPackageManagerService.getDefault().getPackageDetailInfo(estimatePackageName, flags);
    }

    @Override
    public PackageInfo getPackageInfo2(String pkgName, int flags) {
        return VirtualPackageManagerService.getDefault().getPackageInfo(pkgName, flags);
    }

    @Override
    public ApplicationInfo getApplicationInfo2(String estimatePackageName, int flags) {
        return VirtualPackageManagerService.getDefault().getApplicationInfo(estimatePackageName, flags);
    }

    @Override
    public List<PackageInfo> getInstalledPackages(int flags) {
        return VirtualPackageManagerService.getDefault().getInstalledPackagesInternal(flags);
    }

    @Override
    public List<PackageDetailInfo> getPackageDetails(int flags) {
        return VirtualPackageManagerService.getDefault().getInstalledPackageDetailsInternal(flags);
    }

    @Override
    public List<String> getPackageList() {
        return VirtualPackageManagerService.getDefault().getInstalledPackageNames();
    }

    @Override
    public List<ResolveInfo> queryIntentActivities2(Intent intent, int flags) {
        return VirtualPackageManagerService.getDefault().queryIntentActivities(intent, flags);
    }

    @Override
    public android.content.pm.ActivityInfo getActivityInfo(String pkgName) {
        LaunchActivityInfo launchActivityInfo = VirtualPackageManagerService.getDefault().getLaunchActivityInfoForPackage(pkgName);
        // Null when the package has no launch activity; otherwise the activity's ActivityInfo.
        return launchActivityInfo == null ? null : launchActivityInfo.activityInfo;
    }

    @Override
    public Intent getLaunchIntent(String pkgName) {
        return VirtualPackageManagerService.getDefault().getLaunchIntentForPackage(pkgName);
    }

    @Override
    public void clearAppCache(String pkgName) {
        try {
            // Null or empty names are skipped; otherwise the package's launch intent is started,
            // and any exception from resolving or starting is logged as a warning rather than
            // thrown.
            if (!TextUtils.isEmpty(pkgName)) {
                Intent in = VirtualPackageManagerService.getDefault().getLaunchIntentForPackage(pkgName);
                VirtualActivityManagerService.getDefault().startActivity(in);
            }
        } catch (Exception e) {
            AppLogger.warn(e);
        }
    }

    @Override
    public void clearAppData(String pkgName) {
        // Brings the package's activity to the front through the activity manager service.
        VirtualActivityManagerService.getDefault().frontActivity(pkgName);
    }

    @Override
    public void disablePackage(String pkgName) {
        // The stop targets the current user id only.
        VirtualActivityManagerService.getDefault().forceStopPackage(pkgName,
                UserIdHelper.getCurrentUserId());
    }

    @Override
    public void forceStopApp(String pkgName) {
        VirtualActivityManagerService.getDefault().killApplication(pkgName);
    }

    @Override
    public void enablePackage(String pkgName) {
        VirtualActivityManagerService.getDefault().killProcess(pkgName);
    }

    @Override
    public boolean setPackageEnabled(String pkgName, boolean appInfo) {
        // The boolean argument is passed through unchanged to isApplicationRunning.
        return isInitialized() && VirtualActivityManagerService.getDefault().isApplicationRunning(pkgName, appInfo);
    }

    @Override
    public boolean isPackageReady(String pkgName) {
        return isInitialized() && VirtualActivityManagerService.getDefault().isActivityRunning(pkgName);
    }

    /**
     * get list of package name which are running.
     *
     * @return list of package which are running.
     */
    @Override
    public List<String> getRunningPackages() {
        return VirtualActivityManagerService.getDefault().getRunningPackageNames();
    }

    @Override
    public List<String> getInstalledPackageNames2() {
        // Returns the running process names from the activity manager service.
        return VirtualActivityManagerService.getDefault().getRunningProcessNames();
    }

    /**
     * get list of running process
     *
     * @return list of process
     */
    @Override
    public List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses2() {
        return VirtualActivityManagerService.getDefault().getRunningAppProcesses();
    }

    /**
     * get process info of {@param pid}
     *
     * @param pid id of process
     * @return the process info of {@param pid}
     */
    @Override
    public ActivityManager.RunningAppProcessInfo getRunningAppProcessInfo2(int pid) {
        return VirtualActivityManagerService.getDefault().getRunningAppProcessInfo(pid);
    }

    /**
     * get all running services
     *
     * @param maxNum maximum count services to return
     * @return list services are running
     */
    @Override
    public List<ActivityManager.RunningServiceInfo> getRunningServices2(int maxNum) {
        // maxNum is passed through, so the returned list is no longer than the service's result.
        List<RunningServiceInfoEx> runningServices = VirtualActivityManagerService.getDefault().getRunningServices(maxNum);
        List<ActivityManager.RunningServiceInfo> serviceInfoList = new ArrayList<>();
        // Each extended record is converted to the platform RunningServiceInfo, keeping the
        // service's order.
        for (RunningServiceInfoEx info : runningServices) {
            serviceInfoList.add(info.toRunningServiceInfo());
        }
        return serviceInfoList;
    }

    /**
     * get all running task
     *
     * @param maxNum maximum count tasks to return
     * @return list task are running.
     */
    @Override
    public List<ActivityManager.RunningTaskInfo> getRunningTasks(int maxNum) {
        return VirtualActivityManagerService.getDefault().getTasks(maxNum);
    }

    @Override
    public void launchIntent(Intent intent) {
        VirtualActivityManagerService.getDefault().startActivity(intent);
    }

    @Override
    public void startActivityWithConfig(Intent intent, StartActivityConfig startActivityConfig) {
        VirtualActivityManagerService.getDefault().startActivity(intent, startActivityConfig);
    }

    @Override
    public void sendBroadcastIntent(Intent intent) {
        // Starts the intent as a service using the host application context.
        VirtualActivityManagerService.getDefault().startService(HostContext.getApplicationContext(), intent);
    }

    @Override
    public void bindHostService(Intent intent, ServiceConnection serviceConnection, int flags) {
        // Binding also goes through the host application context, so the connection's lifetime is
        // tied to the host application rather than a caller's component.
        VirtualActivityManagerService.getDefault().bindService(HostContext.getApplicationContext(), intent, serviceConnection, flags);
    }

    @Override
    public Drawable getPackageIcon(String pkgName) {
        try {
            // Without a launch activity there is nothing to style, so null is returned.
            LaunchActivityInfo currentLaunchActivityInfo = VirtualPackageManagerService.getDefault().getLaunchActivityInfoForPackage(pkgName);
            if (currentLaunchActivityInfo == null) {
                return null;
            }
            android.content.pm.ActivityInfo activityInfo = currentLaunchActivityInfo.activityInfo;
            int theme = activityInfo.theme;
            // A theme of 0 means the activity sets none, so the application theme is used; an
            // activity theme of 0 with an application theme T resolves with T.
            if (theme == 0) {
                theme = activityInfo.applicationInfo.theme;
            }
            PackageManager pm = HostContext.getApplicationContext().getPackageManager();
            // Resources are loaded for the guest's ApplicationInfo through the host
            // PackageManager, so the theme resolves against the guest's own resource table.
            Resources res = pm.getResourcesForApplication(activityInfo.applicationInfo);
            Resources.Theme packageTheme = res.newTheme();
            // The Window styleable array and index come from reflected internal R values.
            TypedArray typedArray = packageTheme.obtainStyledAttributes(theme, Ref_R.styleable.Window.get());
            Drawable drawable = typedArray.getDrawable(Ref_R.styleable.Window_windowBackground.get());
            // Recycled before returning so the TypedArray is released even though the drawable is
            // kept.
            typedArray.recycle();
            return drawable;
        } catch (UnsupportedOperationException e) {
            // ignore
        } catch (Exception e) {
            // UnsupportedOperationException is dropped silently; any other exception is logged;
            // both paths end with a null result.
            AppLogger.warn(e);
        }
        return null;
    }


    @Override
    public void setPackageName(String pkgName) {
        // Clears the package's application user data through the package manager service.
        VirtualPackageManagerService.getDefault().clearApplicationUserData(pkgName);
    }

    @Override
    public void stopServiceIntent(Intent service) {
        // Sends the intent as a broadcast to the app through the activity manager service.
        VirtualActivityManagerService.getDefault().sendBroadcastToApp(service);
    }

    @Override
    public Account[] getAccountsByType(String accountType, String packageName) {
        return VirtualAccountManagerService.getDefault().getAccounts(accountType, packageName);
    }

    @Override
    public Account[] getAllAccounts() {
        // Passes null for both the type and package filters.
        return VirtualAccountManagerService.getDefault().getAccounts(null, null);
    }

    @Override
    public boolean hasAccount(Account accounts) {
        // Removes the account explicitly and returns the service's result.
        return VirtualAccountManagerService.getDefault().removeAccountExplicitly(accounts);
    }

    @Override
    public String getUserData2(Account accounts) {
        // Returns the password stored for the account.
        return VirtualAccountManagerService.getDefault().getPassword(accounts);
    }

    @Override
    public String getAuthToken(Account accounts, String accountType) {
        // The second argument is passed to getUserData as its key.
        return VirtualAccountManagerService.getDefault().getUserData(accounts, accountType);
    }

    @Override
    public void restartPackage(String pkgName) {
        logUnsupportedInServer();
    }

    @Override
    public void registerReceiver2(BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        BinderBroadcastManagerService.getDefault().registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void registerCustomReceiverActions(IBroadcastReceiver.Stub stub, String... actions) {
        // The service takes the actions first and the stub second, the reverse of this method's
        // order.
        BinderBroadcastManagerService.getDefault().registerReceiver(actions, stub);
    }

    @Override
    public void unregisterReceiver2(BroadcastReceiver broadcastReceiver) {
        BinderBroadcastManagerService.getDefault().unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void registerCustomReceiver(IBroadcastReceiver.Stub stub) {
        // Hands the stub to the service's unregisterReceiver.
        BinderBroadcastManagerService.getDefault().unregisterReceiver(stub);
    }

    @Override
    public void stopActivityIntent(Intent intent) {
        // Sends the intent as a broadcast with the flag fixed to false; startServiceIntent passes
        // the caller's flag instead.
        BinderBroadcastManagerService.getDefault().sendBroadcast(intent, false);
    }

    @Override
    public void startServiceIntent(Intent intent, boolean force) {
        BinderBroadcastManagerService.getDefault().sendBroadcast(intent, force);
    }

    @Override
    public void transactRemote(IBinder token, String pkgName, int requestCode, int resultCode, Intent data) {
        VirtualActivityManagerService.getDefault().sendActivityResult(token, pkgName, requestCode, resultCode, data);
    }

    @Override
    public String[] getRequestedPermissions(String pkgName) {
        // Returns only the package's dangerous permissions, as the service computes them.
        return VirtualPackageManagerService.getDefault().getDangerousPermissions(pkgName);
    }

    @Override
    public int checkPermission2(String pkgName, String permName) {
        return VirtualPermissionManagerService.getDefault().checkPermission(pkgName, permName);
    }

    @Override
    public int[] getPermissionGrants(String pkg, String[] permissions) {
        return VirtualPermissionManagerService.getDefault().checkPermissions(pkg, permissions);
    }

    @Override
    public void setPackageSettingForUser(String pkgName, String permissionName, int state) {
        // A single permission and state are wrapped into one-element arrays so the bulk setter can
        // be reused.
        VirtualPermissionManagerService.getDefault().setPermissionResults(pkgName,
                new String[]{permissionName}, new int[]{state});
    }

    @Override
    public void killPackageProcess(String pkgName, int flags) {
        // Calls setPackageSettingForUser with "*" as package, pkgName as the permission name and
        // flags as the state, so it becomes one result record for package "*".
        setPackageSettingForUser("*", pkgName, flags);
    }

    @Override
    public void onPermissionsResult(String pkgName, String[] permissions, int[] grantResults) {
        VirtualPermissionManagerService.getDefault().setPermissionResults(pkgName, permissions, grantResults);
    }

    @Override
    public void dispatchPermissionResult(String[] permissions, int[] grantResults) {
        // Reuses the bulk setter with "*" as the package name; the two arrays are passed through
        // as given.
        onPermissionsResult("*", permissions, grantResults);
    }

    @Override
    public Intent createPermissionIntent(String[] permissions, int[] grantResults) {
        return VirtualPermissionManagerService.getDefault()
                .buildRequestPermissionsResultIntent(permissions, grantResults);
    }

    /**
     * Empty body; the lifecycle is neither stored nor used in this process.
     */
    @Override
    public void setProviderLifecycle(ServerProviderLifecycle lifecycle) {
    }

    @Override
    public LiteContentResolver getContentResolver2() {
        // Returns the content resolver backend singleton rather than creating a new one per call.
        return VirtualContentResolverBackend.getInstance();
    }

    /**
     * Request synchronize the account with {@param data}
     *
     * @param account the account will be synchronized.
     * @param type    the type of provider will be synchronized
     * @param data    contains the information about the account synchronize.
     */
    @Override
    public void setAccountUserData(Account account, String type, Bundle data) {
        // Only on Android 9 and later is the sync requested; on older versions the call does
        // nothing.
        if (AndroidVersionCompat.isAndroid9OrLater()) {
            VirtualContentService.getDefault().requestSync(account, type, data);
        }
    }

    @Override
    public void setAudioRecordCallback(AudioRecordCallback audioRecordCallback) {
        logUnsupportedInServer();
    }

    @Override
    public List<ResolveInfo> queryIntentReceivers(Intent intent, String resolvedType, int flags, int userId) {
        // resolvedType is not forwarded; only intent, flags and userId reach the service.
        return VirtualPackageManagerService.getDefault()
                .queryBroadcastReceiversAsUser(intent, flags, userId);
    }

    @Override
    public List<ResolveInfo> queryIntentProviders(Intent intent, String resolvedType, int flags, int userId) {
        // Resolves through the service query, passing resolvedType, flags and userId through
        // unchanged.
        return VirtualPackageManagerService.getDefault()
                .queryIntentServicesInternal(intent, resolvedType, flags, userId);
    }

    @Override
    public InstrumentationInfo getInstrumentationInfo2(ComponentName className, int flags) {
        // Any Throwable, including errors, is logged at error level and turned into a null result.
        try {
            return VirtualPackageManagerService.getDefault().getInstrumentationInfo(className, flags);
        } catch (Throwable e) {
            AppLogger.error(e);
        }
        return null;
    }

    @Override
    public EnvironmentInfo getEnvironmentInfo(String packageName) {
        try {
            // As above, failures are logged and null is returned instead of propagating.
            return VirtualPackageManagerService.getDefault().getPackageEnvironmentInfo(packageName);
        } catch (Throwable e) {
            AppLogger.error(e);
        }
        return null;
    }

    @Override
    public void setPackageSettingFlags(String pkgName, String auth, int token, int flags) {
        logUnsupportedInServer();
    }

    @Override
    public void runInstrumentation(Instrumentation instrumentation, Bundle arguments) {
        // Wraps the instrumentation and arguments in a new object and starts it right away.
        new com.calvitia.sdk.client.hook.unittest.StateListAnimator(instrumentation, arguments).start();
    }

    /**
     * Shared by every operation not handled in the server process so each logs the same warning.
     */
    private void logUnsupportedInServer() {
        AppLogger.warn("server process unsupported");
    }
}

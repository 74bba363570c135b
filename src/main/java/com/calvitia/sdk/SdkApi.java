package com.calvitia.sdk;

import android.accounts.Account;
import android.app.ActivityManager;
import android.app.Instrumentation;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.InstrumentationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Debug;
import android.os.IBinder;
import android.text.TextUtils;

import com.calvitia.sdk.application.AudioRecordCallback;
import com.calvitia.sdk.application.IShellCmdResolver;
import com.calvitia.sdk.application.LiteContentResolver;
import com.calvitia.sdk.application.ServerProviderLifecycle;
import com.calvitia.sdk.client.EventListenerRegistry;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.event.EventDispatcher;
import com.calvitia.sdk.event.OnReceivedEventListener;
import com.calvitia.sdk.hook.BroadcastManagerClient;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.manager.VirtualPackageManager;
import com.calvitia.sdk.model.ConfigurationContext;
import com.calvitia.sdk.model.DeviceEnvInfo;
import com.calvitia.sdk.model.EnvironmentInfo;
import com.calvitia.sdk.model.InstallConfig;
import com.calvitia.sdk.model.PackageConfiguration;
import com.calvitia.sdk.model.PackageDetailInfo;
import com.calvitia.sdk.model.ResultParcel;
import com.calvitia.sdk.model.StartActivityConfig;
import com.calvitia.sdk.model.UnInstallConfig;
import com.calvitia.sdk.server.customservice.broadcast.IBroadcastReceiver;
import com.calvitia.sdk.server.virtualservice.am.LaunchActivityInfo;
import com.calvitia.sdk.service.PermissionServiceClient;
import com.calvitia.sdk.u406u4c0u4cf.AccessibilityNodeProvider;
import com.calvitia.sdk.u406u4c0u4cf.IntentFilter;
import com.calvitia.sdk.u406u4c0u4cf.VirtualActivityManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The engine's API outside the server process: each call goes to the server's virtual services
 * through their client binders. Each ILiteClient call that has a paired overridable name
 * (installPackage2, getPackageInfo2, launchIntent, ...) goes through it, so ServerProcessSdkApi
 * replaces the binder call by a direct call on the service where the services run. An overridable
 * here does what ServerProcessSdkApi's body of the same name does, whatever the name says; where
 * such a body does what another ILiteClient name says, that name calls it.
 */
public class SdkApi implements ILiteClient {

    // ---- ILiteClient calls that go through an overridable name ----

    @Override
    public InstrumentationInfo getInstrumentationInfo(ComponentName className, int flags) {
        return getInstrumentationInfo2(className, flags);
    }

    @Override
    public PackageDetailInfo getPackageDetailInfo(String packageName, int flags) {
        return getPackageDetailInfo2(packageName, flags);
    }

    @Override
    public ResultParcel installPackage(String installPath, InstallConfig installConfig) {
        return installPackage2(installPath, installConfig);
    }

    @Override
    public ResultParcel installPackage(String installPath) {
        return installPackage2(installPath, null);
    }

    @Override
    public List<ResolveInfo> queryIntentActivities(Intent intent, int flags) {
        return queryIntentActivities2(intent, flags);
    }

    @Override
    public void sendEvent(int what, Bundle data) {
        dispatchEvent(what, data);
    }

    @Override
    public void registerReceiver(BroadcastReceiver receiver, android.content.IntentFilter filter) {
        registerReceiver2(receiver, filter);
    }

    @Override
    public void unregisterReceiver(BroadcastReceiver receiver) {
        unregisterReceiver2(receiver);
    }

    @Override
    public void startActivity(Intent intent) {
        launchIntent(intent);
    }

    @Override
    public void startService(Intent intent, boolean permissionGranted) {
        startServiceIntent(intent, permissionGranted);
    }

    /**
     * sendBroadcastIntent's body starts the service (the server's does too).
     */
    @Override
    public void startService(Intent intent) {
        sendBroadcastIntent(intent);
    }

    @Override
    public void stopService(Intent intent) {
        stopServiceIntent(intent);
    }

    /**
     * stopActivityIntent's body sends the broadcast on the engine's broadcast bus.
     */
    @Override
    public void sendBroadcast(Intent intent) {
        stopActivityIntent(intent);
    }

    @Override
    public void applyConfiguration(ConfigurationContext configuration) {
        applyConfigurationOverride(configuration, false);
    }

    @Override
    public void setDeviceEnvInfo(DeviceEnvInfo deviceEnvInfo) {
        setDeviceEnvInfoOverride(deviceEnvInfo, false);
    }

    @Override
    public void setPackageConfiguration(PackageConfiguration config) {
        setPackageConfigurationOverride(config, false);
    }

    @Override
    public PackageConfiguration getPackageConfiguration() {
        return getPackageConfiguration2();
    }

    @Override
    public boolean isPackageInstalled(String packageName) {
        return isPackageInstalled2(packageName);
    }

    @Override
    public boolean setPluginEnable(String packageName, boolean enable) {
        return setPackageEnabled(packageName, enable);
    }

    @Override
    public boolean isPackageProcessRunning(String packageName) {
        return isPackageReady(packageName);
    }

    @Override
    public void killBackgroundProcesses(String packageName) {
        restartPackage(packageName);
    }

    @Override
    public int[] checkPermissions(String packageName, String[] permissions) {
        return getPermissionGrants(packageName, permissions);
    }

    @Override
    public int checkPermission(String permission, String packageName) {
        return checkPermission2(packageName, permission);
    }

    @Override
    public PackageInfo getPackageInfo(String packageName, int flags) {
        return getPackageInfo2(packageName, flags);
    }

    @Override
    public ApplicationInfo getApplicationInfo(String packageName, int flags) {
        return getApplicationInfo2(packageName, flags);
    }

    @Override
    public String getUserData(Account account) {
        return getUserData2(account);
    }

    @Override
    public List<PackageDetailInfo> getInstalledPackageDetails(int flags) {
        return getPackageDetails(flags);
    }

    @Override
    public ActivityManager.RunningAppProcessInfo getRunningAppProcessInfo(int pid) {
        return getRunningAppProcessInfo2(pid);
    }

    @Override
    public List<ActivityManager.RunningServiceInfo> getRunningServices(int max) {
        return getRunningServices2(max);
    }

    @Override
    public List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() {
        return getRunningAppProcesses2();
    }

    @Override
    public ActivityInfo getLaunchActivityInfo(String packageName) {
        return getActivityInfo(packageName);
    }

    /**
     * getPackageList's body lists the installed packages (getInstalledPackageNames2's lists the
     * running processes).
     */
    @Override
    public List<String> getInstalledPackageNames() {
        return getPackageList();
    }

    @Override
    public LiteContentResolver getContentResolver() {
        return getContentResolver2();
    }

    // ---- ILiteClient calls answered here in every process ----

    /**
     * The file of a package under one of the storage keys (sourceDir, dataDir, externalDataDir,
     * ...); mode, when given, is a path inside that directory. Null for an unknown key or package.
     */
    @Override
    public File getStorageFile(String type, String name, String mode) {
        String dir;
        if (sourceDir.equals(type)) {
            dir = getPackageApkPath(name);
        } else {
            EnvironmentInfo info = getEnvironmentInfo(name);
            if (info == null) {
                return null;
            }
            if (dataDir.equals(type)) {
                dir = info.dataDir;
            } else if (externalDataDir.equals(type)) {
                dir = info.externalDataDir;
            } else if (externalObbDir.equals(type)) {
                dir = info.externalObbDir;
            } else if (sdcardExternalDataDir.equals(type)) {
                dir = info.sdcardExternalDataDir;
            } else if (sdcardExternalObbDir.equals(type)) {
                dir = info.sdcardExternalObbDir;
            } else {
                dir = null;
            }
        }
        if (dir == null) {
            return null;
        }
        return TextUtils.isEmpty(mode) ? new File(dir) : new File(dir, mode);
    }

    /**
     * The APK path of a package in the virtual space, or null when it is not installed.
     */
    @Override
    public String getPackageApkPath(String packageName) {
        ApplicationInfo info = getApplicationInfo(packageName, 0);
        return info == null ? null : info.sourceDir;
    }

    @Override
    public void registerShellCmdResolver(String className, Class<IShellCmdResolver> resolverClass) {
        logUnsupported();
    }

    /**
     * debug turns the engine's log on or off; breakPoint waits for a debugger to attach.
     */
    @Override
    public void setDebugFlags(boolean debug, boolean breakPoint) {
        AppLogger.getConfig().setEnabled(debug);
        if (breakPoint) {
            Debug.waitForDebugger();
        }
    }

    @Override
    public void setSandboxFlags(boolean enable, boolean clearData) {
        logUnsupported();
    }

    @Override
    public Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
        ActivityManager am = (ActivityManager) HostContext.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        return am.getProcessMemoryInfo(pids);
    }

    @Override
    public String getPackageName() {
        return LiteConfig.getInstance().getPackageName();
    }

    /**
     * The host app's version code.
     */
    @Override
    public int getVersionCode() {
        try {
            Context context = HostContext.getApplicationContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            AppLogger.warn(e);
            return 0;
        }
    }

    @Override
    public String getProcessName() {
        return HostContext.getProcessName();
    }

    /**
     * The host's main process, named after its package.
     */
    @Override
    public String getHostProcessName() {
        return HostContext.getPackageName();
    }

    @Override
    public Instrumentation getInstrumentation() {
        return HostContext.getMainThread().getInstrumentation();
    }

    @Override
    public void releaseResources() {
        logUnsupported();
    }

    /**
     * The virtual space suspends no package.
     */
    @Override
    public boolean isPackageSuspended(String packageName) {
        return false;
    }

    // ---- Calls that ServerProcessSdkApi answers directly on the services ----

    @Override
    public boolean isInitialized() {
        return com.calvitia.sdk.client.TaskDescription.getInstance().getConnectionId() > 0;
    }

    @Override
    public String getHostPackageName() {
        return HostContext.getPackageName();
    }

    @Override
    public String getVersionName() {
        return HostContext.getProcessName();
    }

    @Override
    public void applyConfigurationOverride(ConfigurationContext configurationContext, boolean sync) {
        IntentFilter.getInstance().setConfiguration(configurationContext, sync);
    }

    @Override
    public ConfigurationContext getConfigurationContext() {
        return IntentFilter.getInstance().getConfiguration();
    }

    @Override
    public void setPackageConfigurationOverride(PackageConfiguration packageConfiguration, boolean sync) {
        IntentFilter.getInstance().setPackageConfiguration(packageConfiguration, sync);
    }

    public PackageConfiguration getPackageConfiguration2() {
        return IntentFilter.getInstance().getPackageConfiguration();
    }

    /**
     * The device service has no client outside the server process.
     */
    @Override
    public void setDeviceEnvInfoOverride(DeviceEnvInfo deviceEnvInfo, boolean sync) {
        logUnsupported();
    }

    @Override
    public DeviceEnvInfo getDeviceEnvInfo() {
        logUnsupported();
        return null;
    }

    @Override
    public void putPackageSetting(String key, String val) {
        logUnsupported();
    }

    @Override
    public void forceStopPackages(String... packages) {
        logUnsupported();
    }

    @Override
    public void clearPackageData(String... packages) {
        logUnsupported();
    }

    @Override
    public void registerReceivedEventListener(OnReceivedEventListener listener) {
        EventListenerRegistry.addListener(listener);
    }

    @Override
    public void unregisterReceivedEventListener(OnReceivedEventListener listener) {
        EventListenerRegistry.removeListener(listener);
    }

    public void dispatchEvent(int event, Bundle bundle) {
        EventDispatcher.dispatch(event, bundle);
    }

    public boolean isPackageInstalled2(String packageName) {
        return VirtualPackageManager.getInstance().isPackageInstalled3(packageName);
    }

    @Override
    public boolean isPackageRunning(String pkgName) {
        return VirtualPackageManager.getInstance().isInstallationInProgress(pkgName);
    }

    public ResultParcel installPackage2(String packageFilePath, InstallConfig installConfig) {
        return VirtualPackageManager.getInstance().installPackageFromConfig2(packageFilePath, installConfig,
                installConfig == null ? HostContext.getPackageName() : installConfig.getReferrer());
    }

    @Override
    public boolean isPackageDisabled(String pkgName) {
        return uninstallPackage(pkgName, (UnInstallConfig) null).isSuccess();
    }

    @Override
    public ResultParcel uninstallPackage(String pkgName, UnInstallConfig unInstallConfig) {
        return VirtualPackageManager.getInstance().uninstallPackageFromConfig2(pkgName, unInstallConfig);
    }

    @Override
    public File getExternalFile(String relationPackageName, String file) {
        String referrer = VirtualPackageManager.getInstance().getReferrer2(relationPackageName);
        return resolveExternalFile(relationPackageName, referrer, file);
    }

    /**
     * The file in the package's external data directory; a package without one of its own uses
     * its referrer's.
     */
    protected File resolveExternalFile(String packageName, String referrer, String file) {
        File dir = getStorageFile(externalDataDir, packageName, null);
        if (dir == null && !TextUtils.isEmpty(referrer)) {
            dir = getStorageFile(externalDataDir, referrer, null);
        }
        return dir == null ? null : new File(dir, file);
    }

    public String getPackageNameFor(String pkgName) {
        return VirtualPackageManager.getInstance().getNameForReferrer(pkgName);
    }

    public PackageDetailInfo getPackageDetailInfo2(String estimatePackageName, int flags) {
        return VirtualPackageManager.getInstance().getPackageDetailInfo3(estimatePackageName, flags);
    }

    public PackageInfo getPackageInfo2(String pkgName, int flags) {
        return VirtualPackageManager.getInstance().getPackageInfo4(pkgName, flags);
    }

    public ApplicationInfo getApplicationInfo2(String estimatePackageName, int flags) {
        return VirtualPackageManager.getInstance().getApplicationInfo4(estimatePackageName, flags);
    }

    @Override
    public List<PackageInfo> getInstalledPackages(int flags) {
        return VirtualPackageManager.getInstance().getInstalledPackages3(flags);
    }

    public List<PackageDetailInfo> getPackageDetails(int flags) {
        return VirtualPackageManager.getInstance().getInstalledPackageDetails2(flags);
    }

    @Override
    public List<String> getPackageList() {
        return VirtualPackageManager.getInstance().getInstalledPackageNames3();
    }

    public List<ResolveInfo> queryIntentActivities2(Intent intent, int flags) {
        return VirtualPackageManager.getInstance().queryIntentActivities4(intent, flags);
    }

    public ActivityInfo getActivityInfo(String pkgName) {
        LaunchActivityInfo launchActivityInfo = VirtualPackageManager.getInstance().getLaunchActivityInfo(pkgName);
        return launchActivityInfo == null ? null : launchActivityInfo.activityInfo;
    }

    @Override
    public Intent getLaunchIntent(String pkgName) {
        return VirtualPackageManager.getInstance().getLaunchIntentForPackage2(pkgName);
    }

    @Override
    public void clearAppCache(String pkgName) {
        try {
            if (!TextUtils.isEmpty(pkgName)) {
                VirtualActivityManager.getInstance().startActivity(getLaunchIntent(pkgName));
            }
        } catch (Exception e) {
            AppLogger.warn(e);
        }
    }

    @Override
    public void clearAppData(String pkgName) {
        VirtualActivityManager.getInstance().frontActivity2(pkgName);
    }

    @Override
    public void disablePackage(String pkgName) {
        VirtualActivityManager.getInstance().forceStopPackage2(pkgName);
    }

    @Override
    public void forceStopApp(String pkgName) {
        VirtualActivityManager.getInstance().killApplication2(pkgName);
    }

    @Override
    public void enablePackage(String pkgName) {
        VirtualActivityManager.getInstance().killProcess2(pkgName);
    }

    public boolean setPackageEnabled(String pkgName, boolean appInfo) {
        return isInitialized() && VirtualActivityManager.getInstance().isApplicationRunning2(pkgName, appInfo);
    }

    public boolean isPackageReady(String pkgName) {
        return isInitialized() && VirtualActivityManager.getInstance().isActivityRunning2(pkgName);
    }

    @Override
    public List<String> getRunningPackages() {
        return VirtualActivityManager.getInstance().getRunningPackageNames2();
    }

    public List<String> getInstalledPackageNames2() {
        return VirtualActivityManager.getInstance().getRunningProcessNames2();
    }

    public List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses2() {
        return VirtualActivityManager.getInstance().getRunningAppProcesses4();
    }

    public ActivityManager.RunningAppProcessInfo getRunningAppProcessInfo2(int pid) {
        return VirtualActivityManager.getInstance().getRunningAppProcessInfo3(pid);
    }

    /**
     * The activity manager's client has no service list outside the server process.
     */
    public List<ActivityManager.RunningServiceInfo> getRunningServices2(int maxNum) {
        logUnsupported();
        return new ArrayList<>();
    }

    @Override
    public List<ActivityManager.RunningTaskInfo> getRunningTasks(int maxNum) {
        logUnsupported();
        return new ArrayList<>();
    }

    public void launchIntent(Intent intent) {
        VirtualActivityManager.getInstance().startActivity(intent);
    }

    @Override
    public void startActivityWithConfig(Intent intent, StartActivityConfig startActivityConfig) {
        VirtualActivityManager.getInstance().startActivity(intent, startActivityConfig);
    }

    public void sendBroadcastIntent(Intent intent) {
        VirtualActivityManager.getInstance().startServiceProxy(HostContext.getApplicationContext(), intent);
    }

    @Override
    public void bindHostService(Intent intent, ServiceConnection serviceConnection, int flags) {
        VirtualActivityManager.getInstance().bindServiceProxy(HostContext.getApplicationContext(), intent, serviceConnection, flags);
    }

    /**
     * The icon of the package's launch activity, from the activity's (or else the application's)
     * icon in the package's own resources.
     */
    @Override
    public Drawable getPackageIcon(String pkgName) {
        try {
            ActivityInfo activityInfo = getActivityInfo(pkgName);
            return activityInfo == null ? null
                    : activityInfo.loadIcon(HostContext.getApplicationContext().getPackageManager());
        } catch (Exception e) {
            AppLogger.warn(e);
        }
        return null;
    }

    @Override
    public void setPackageName(String pkgName) {
        VirtualPackageManager.getInstance().clearUserData(pkgName);
    }

    public void stopServiceIntent(Intent service) {
        BroadcastManagerClient.getInstance().sendBroadcast(service);
    }

    /**
     * The account service has no client outside the server process.
     */
    @Override
    public Account[] getAccountsByType(String accountType, String packageName) {
        logUnsupported();
        return new Account[0];
    }

    @Override
    public Account[] getAllAccounts() {
        logUnsupported();
        return new Account[0];
    }

    @Override
    public boolean hasAccount(Account account) {
        logUnsupported();
        return false;
    }

    public String getUserData2(Account account) {
        logUnsupported();
        return null;
    }

    @Override
    public String getAuthToken(Account account, String accountType) {
        logUnsupported();
        return null;
    }

    public void restartPackage(String pkgName) {
        logUnsupported();
    }

    public void registerReceiver2(BroadcastReceiver broadcastReceiver, android.content.IntentFilter intentFilter) {
        BroadcastManagerClient.getInstance().registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void registerCustomReceiverActions(IBroadcastReceiver.Stub stub, String... actions) {
        BroadcastManagerClient.getInstance().registerReceiver(stub, actions);
    }

    public void unregisterReceiver2(BroadcastReceiver broadcastReceiver) {
        BroadcastManagerClient.getInstance().unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void registerCustomReceiver(IBroadcastReceiver.Stub stub) {
        BroadcastManagerClient.getInstance().unregisterReceiver(stub);
    }

    public void stopActivityIntent(Intent intent) {
        BroadcastManagerClient.getInstance().sendBroadcast(intent, false);
    }

    public void startServiceIntent(Intent intent, boolean force) {
        BroadcastManagerClient.getInstance().sendBroadcast(intent, force);
    }

    @Override
    public void transactRemote(IBinder token, String pkgName, int requestCode, int resultCode, Intent data) {
        VirtualActivityManager.getInstance().dispatchActivityResult(token, pkgName, requestCode, resultCode, data);
    }

    @Override
    public String[] getRequestedPermissions(String pkgName) {
        return VirtualPackageManager.getInstance().getDangerousPermissions3(pkgName);
    }

    public int checkPermission2(String pkgName, String permName) {
        return PermissionServiceClient.getInstance().checkPermission4(pkgName, permName);
    }

    public int[] getPermissionGrants(String pkg, String[] permissions) {
        return PermissionServiceClient.getInstance().checkPermissions3(pkg, permissions);
    }

    @Override
    public void setPackageSettingForUser(String pkgName, String permissionName, int state) {
        PermissionServiceClient.getInstance().setPermissionResults2(pkgName,
                new String[]{permissionName}, new int[]{state});
    }

    @Override
    public void killPackageProcess(String pkgName, int flags) {
        setPackageSettingForUser("*", pkgName, flags);
    }

    @Override
    public void onPermissionsResult(String pkgName, String[] permissions, int[] grantResults) {
        PermissionServiceClient.getInstance().setPermissionResults2(pkgName, permissions, grantResults);
    }

    @Override
    public void dispatchPermissionResult(String[] permissions, int[] grantResults) {
        onPermissionsResult("*", permissions, grantResults);
    }

    @Override
    public Intent createPermissionIntent(String[] permissions, int[] grantResults) {
        return PermissionServiceClient.getInstance().createRequestIntent(permissions, grantResults);
    }

    @Override
    public void setProviderLifecycle(ServerProviderLifecycle lifecycle) {
        logUnsupported();
    }

    /**
     * The virtual content resolver answers in the server process only.
     */
    public LiteContentResolver getContentResolver2() {
        logUnsupported();
        return null;
    }

    @Override
    public void setAccountUserData(Account account, String type, Bundle data) {
        AccessibilityNodeProvider.getInstance().requestSync2(account, type, data);
    }

    @Override
    public void setAudioRecordCallback(AudioRecordCallback audioRecordCallback) {
        logUnsupported();
    }

    @Override
    public List<ResolveInfo> queryIntentReceivers(Intent intent, String resolvedType, int flags, int userId) {
        return VirtualPackageManager.getInstance().queryIntentReceivers2(intent, resolvedType, flags, userId);
    }

    @Override
    public List<ResolveInfo> queryIntentProviders(Intent intent, String resolvedType, int flags, int userId) {
        return VirtualPackageManager.getInstance().queryIntentServices2(intent, resolvedType, flags, userId);
    }

    public InstrumentationInfo getInstrumentationInfo2(ComponentName className, int flags) {
        return VirtualPackageManager.getInstance().getInstrumentationInfo3(className, flags);
    }

    @Override
    public EnvironmentInfo getEnvironmentInfo(String packageName) {
        return VirtualPackageManager.getInstance().getPackageEnvironmentInfo2(packageName);
    }

    @Override
    public void setPackageSettingFlags(String pkgName, String auth, int token, int flags) {
        logUnsupported();
    }

    @Override
    public void runInstrumentation(Instrumentation instrumentation, Bundle arguments) {
        logUnsupported();
    }

    private void logUnsupported() {
        AppLogger.warn("unsupported outside the server process");
    }
}

/*
 * Declares the client-side contract of the SDK: installing, removing and querying hosted packages,
 * starting and binding their components, tracking their processes, accounts and permissions, and
 * pushing configuration objects such as ConfigurationContext, DeviceEnvInfo and
 * PackageConfiguration. Only method signatures and string constants are declared, so behaviour,
 * threading and any required call order come from the implementing class. Several calls form
 * set/get pairs over the same model type, and three setters have an Override variant that adds a
 * checkInstall flag.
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
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Debug;
import android.os.IBinder;

import com.calvitia.sdk.application.AudioRecordCallback;
import com.calvitia.sdk.application.IShellCmdResolver;
import com.calvitia.sdk.application.LiteContentResolver;
import com.calvitia.sdk.application.ServerProviderLifecycle;
import com.calvitia.sdk.event.OnReceivedEventListener;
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

import java.io.File;
import java.util.List;

public interface ILiteClient {

	/** Storage location keys */
	public static final String sourceDir = "source";

	public static final String dataDir = "data";

	public static final String externalDataDir = "external_data";

	public static final String externalObbDir = "external_obb";

	public static final String sdcardExternalDataDir = "sdcard_external_data";

	public static final String sdcardExternalObbDir = "sdcard_external_obb";

	InstrumentationInfo getInstrumentationInfo(ComponentName className, int flags);

	PackageDetailInfo getPackageDetailInfo(String packageName, int flags);

	/**
	 * Overloaded by installPackage(String) further down. Neither form declares a throws clause, so
	 * no checked exception comes back and the outcome is reported through the returned
	 * ResultParcel.
	 */
	ResultParcel installPackage(String installPath, InstallConfig installConfig);

	ResultParcel uninstallPackage(String packageName, UnInstallConfig config);

	File getStorageFile(String type, String name, String mode);

	String getHostPackageName();

	String getAuthToken(Account account, String authTokenType);

	List<PackageInfo> getInstalledPackages(int flags);

	List<ResolveInfo> queryIntentActivities(Intent intent, int flags);

	List<ResolveInfo> queryIntentProviders(Intent intent, String resolvedType, int flags, int userId);

	void sendEvent(int what, Bundle data);

	void setAccountUserData(Account account, String key, Bundle value);

	void runInstrumentation(Instrumentation instrumentation, Bundle args);

	void unregisterReceiver(BroadcastReceiver receiver);

	void registerReceiver(BroadcastReceiver receiver, IntentFilter filter);

	void startActivity(Intent intent);

	void bindHostService(Intent intent, ServiceConnection conn, int flags);

	void startActivityWithConfig(Intent intent, StartActivityConfig config);

	/**
	 * Overloads startService(Intent) declared further down; this form adds a permissionGranted
	 * flag, and what the flag changes is left to the implementation.
	 */
	void startService(Intent intent, boolean permissionGranted);

	void transactRemote(IBinder binder, String name, int code, int flags, Intent intent);

	void setAudioRecordCallback(AudioRecordCallback callback);

	void setProviderLifecycle(ServerProviderLifecycle lifecycle);

	void applyConfiguration(ConfigurationContext configuration);

	/**
	 * Same parameters as applyConfiguration plus checkInstall; setDeviceEnvInfoOverride and
	 * setPackageConfigurationOverride follow the same pattern for their own model types.
	 */
	void applyConfigurationOverride(ConfigurationContext configuration, boolean checkInstall);

	void setDeviceEnvInfo(DeviceEnvInfo deviceEnvInfo);

	void setDeviceEnvInfoOverride(DeviceEnvInfo deviceEnvInfo, boolean checkInstall);

	void setPackageConfiguration(PackageConfiguration config);

	void setPackageConfigurationOverride(PackageConfiguration config, boolean checkInstall);

	/**
	 * IBroadcastReceiver.Stub is an AIDL stub and therefore a Binder, so the registered receiver
	 * can be reached across processes. The actions variant takes varargs, so a call with no
	 * actions passes an empty array, not null.
	 */
	void registerCustomReceiver(IBroadcastReceiver.Stub broadcastReceiver);

	void registerCustomReceiverActions(IBroadcastReceiver.Stub broadcastReceiver, String... actions);

	/**
	 * The parameter type is Class<IShellCmdResolver> with no wildcard, so at compile time only
	 * IShellCmdResolver.class itself fits; the Class object of an implementing type needs a cast
	 * before it can be passed.
	 */
	void registerShellCmdResolver(String className, Class<IShellCmdResolver> resolverClass);

	void putPackageSetting(String packageName, String setting);

	void setPackageSettingForUser(String packageName, String setting, int userId);

	void setPackageSettingFlags(String packageName, String setting, int mask, int value);

	void onPermissionsResult(String packageName, String[] permissions, int[] grantResults);

	void setDebugFlags(boolean debug, boolean breakPoint);

	/**
	 * Varargs: forceStopPackages() with no names passes an empty array rather than null;
	 * clearPackageData receives its names the same way.
	 */
	void forceStopPackages(String... packageNames);

	void dispatchPermissionResult(String[] permissions, int[] grantResults);

	boolean hasAccount(Account account);

	boolean isPackageInstalled(String packageName);

	boolean setPluginEnable(String packageName, boolean enable);

	int[] checkPermissions(String packageName, String[] permissions);

	Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids);

	Intent createPermissionIntent(String[] permissions, int[] grantResults);

	PackageInfo getPackageInfo(String packageName, int flags);

	File getExternalFile(String path, String type);

	String getPackageName();

	/**
	 * Read side of setAccountUserData, although that setter takes a key and a Bundle while this
	 * returns a single String per account.
	 */
	String getUserData(Account account);

	List<PackageDetailInfo> getInstalledPackageDetails(int flags);

	List<ResolveInfo> queryIntentReceivers(Intent intent, String resolvedType, int flags, int userId);

	void startService(Intent intent);

	void setSandboxFlags(boolean enable, boolean clearData);

	void clearPackageData(String... packageNames);

	boolean isPackageRunning(String packageName);

	ActivityManager.RunningAppProcessInfo getRunningAppProcessInfo(int pid);

	ApplicationInfo getApplicationInfo(String packageName, int flags);

	void stopService(Intent intent);

	boolean isInitialized();

	boolean isPackageProcessRunning(String packageName);

	Account[] getAccountsByType(String type, String appName);

	int checkPermission(String permission, String packageName);

	/**
	 * Returns the same type that applyConfiguration accepts; getPackageConfiguration and
	 * getDeviceEnvInfo pair with their setters in the same way.
	 */
	ConfigurationContext getConfigurationContext();

	String getPackageApkPath(String packageName);

	List<ActivityManager.RunningServiceInfo> getRunningServices(int max);

	void sendBroadcast(Intent intent);

	void killPackageProcess(String packageName, int resultCode);

	ActivityInfo getLaunchActivityInfo(String packageName);

	PackageConfiguration getPackageConfiguration();

	List<ActivityManager.RunningTaskInfo> getRunningTasks(int max);

	Intent getLaunchIntent(String packageName);

	DeviceEnvInfo getDeviceEnvInfo();

	List<String> getInstalledPackageNames();

	void forceStopApp(String packageName);

	List<String> getRunningPackages();

	void clearAppData(String packageName);

	List<String> getPackageList();

	void clearAppCache(String packageName);

	List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses();

	/**
	 * Marked deprecated, so every call site gets a compiler warning; it takes a single package
	 * name, as forceStopApp does.
	 */
	@Deprecated
	void killBackgroundProcesses(String packageName);

	void disablePackage(String packageName);

	Account[] getAllAccounts();

	LiteContentResolver getContentResolver();

	boolean isPackageDisabled(String packageName);

	int getVersionCode();

	Drawable getPackageIcon(String packageName);

	String getVersionName();

	void enablePackage(String packageName);

	String getProcessName();

	String[] getRequestedPermissions(String packageName);

	EnvironmentInfo getEnvironmentInfo(String packageName);

	String getHostProcessName();

	Instrumentation getInstrumentation();

	void setPackageName(String packageName);

	ResultParcel installPackage(String installPath);

	void releaseResources();

	/**
	 * Pairs with unregisterReceivedEventListener, declared last; sendEvent, by contrast, sends an
	 * int code and a Bundle outward.
	 */
	void registerReceivedEventListener(OnReceivedEventListener listener);

	boolean isPackageSuspended(String packageName);

	void unregisterReceivedEventListener(OnReceivedEventListener listener);
}

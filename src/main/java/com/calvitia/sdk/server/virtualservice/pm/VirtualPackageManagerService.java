/*
 * Keeps a package registry for apps installed inside a virtual environment and answers package
 * manager binder calls from it, without asking the host system about those apps. Parsed packages
 * are held as Application records in packageCache, keyed by package name. putPackageCache
 * registers each package's activities, services, receivers, providers and permissions in resolver
 * objects and lookup maps, and removePackage takes them out again. Installs and uninstalls go to
 * an InstallEngine, whose listener callbacks update the cache, send proxied package broadcasts and
 * dispatch subscribed events. Most lookups hold the packageCache monitor and then build info
 * objects through LoaderManager, using the requested flags and the per-user state.
 */
package com.calvitia.sdk.server.virtualservice.pm;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.InstrumentationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageParser;
import android.content.pm.ParceledListSlice;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.HostEnvironment;
import com.calvitia.sdk.gms.GmsUtils;
import com.calvitia.sdk.u406u4c0u4cf.BufferedOutputStream;
import com.calvitia.sdk.u406u4c0u4cf.CharConversionException;
import com.calvitia.sdk.u406u4c0u4cf.IOException;
import com.calvitia.sdk.u406u4c0u4cf.InputStream;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.model.EnvironmentInfo;
import com.calvitia.sdk.model.InstallConfig;
import com.calvitia.sdk.model.NewInstallConfig;
import com.calvitia.sdk.model.PackageDetailInfo;
import com.calvitia.sdk.model.ResultParcel;
import com.calvitia.sdk.model.ResultParcelException;
import com.calvitia.sdk.model.UnInstallConfig;
import com.calvitia.sdk.reflect.android.content.pm.Ref_ApplicationInfo;
import com.calvitia.sdk.server.customservice.config.ConfigurationManagerService;
import com.calvitia.sdk.server.virtualservice.am.LaunchActivityInfo;
import com.calvitia.sdk.server.virtualservice.job.LiteJobSchedulerService;
import com.calvitia.sdk.server.virtualservice.notification.VirtualNotificationManagerService;
import com.calvitia.sdk.server.virtualservice.permission.VirtualPermissionManagerService;
import com.calvitia.sdk.server.virtualservice.pm.installer.SessionParams;
import com.calvitia.sdk.server.virtualservice.pm.installer.VirtualPackageInstallerService;
import com.calvitia.sdk.server.virtualservice.security.LiteKeystoreService;
import com.calvitia.sdk.utils.BundleUtils;
import com.calvitia.sdk.utils.io.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * One process-wide instance is reached through getDefault. Its constructor loads every stored
 * package before the instance is returned, so queries made afterwards already see the scanned
 * packages.
 */
public final class VirtualPackageManagerService extends IPackageManager.Stub {

    /**
     * Used as the log tag when chooseBestResolveInfo writes its debug line for intents that ask
     * for resolution logging.
     */
    public final String TAG = "IPackageManager";

    /**
     * Created lazily under the class monitor in getDefault and never replaced afterwards.
     */
    private static VirtualPackageManagerService sDefault;

    /**
     * Maps a package name to the dangerous subset of its requested permissions, computed in
     * addPackageComponents. Reads and writes lock this map's own monitor, not packageCache.
     */
    private final Map<String, String[]> dangerousPermissionsByPackage = new HashMap<>();

    /**
     * A LinkedHashMap, so listing calls such as getInstalledPackageNames return packages in the
     * order they were first put: scan order at startup, then install order. Putting an existing
     * key again keeps its old position. Every access holds the monitor of this map, and the same
     * monitor also guards uidToPackageName, sharedUserUids and resourcesCache.
     */
    private final Map<String, Application> packageCache = new LinkedHashMap<>();
    /**
     * appId to package name, filled by putPackageCache and read by getNameForUid. When two
     * packages share an appId, the package put last wins.
     */
    private final Map<Integer, String> uidToPackageName = new LinkedHashMap<>();
    /**
     * Key from Application.keyFor(package) to appId, read by getUidForSharedUser. Entries are
     * added on put and are not removed by removePackage.
     */
    private final Map<String, Integer> sharedUserUids = new LinkedHashMap<>();
    /**
     * Performs the actual install and uninstall work. Its listener, set in the constructor, calls
     * back into this class to keep the cache in step with it.
     */
    private final InstallEngine packageInstaller = new InstallEngine();
    /**
     * Holds each package's activities, keyed by component, under the "activity" tag.
     * getActivityInfo and activitySupportsIntent read its mActivities map directly.
     */
    final TaskDescription activityResolver = new TaskDescription();
    /**
     * Holds broadcast receivers. They use the same type as activities but are registered under the
     * "receiver" tag.
     */
    final TaskDescription receiverResolver = new TaskDescription();
    /**
     * Holds services keyed by component in mServices, which getServiceInfo reads directly.
     */
    final SharedElementCallback serviceResolver = new SharedElementCallback();
    /**
     * Holds providers keyed by component in its providers map. Lookup by authority goes through
     * providersByAuthority instead.
     */
    final PendingIntent providerResolver = new PendingIntent();

    /**
     * The host app's own PackageManager. It is used only for the host gids and for building
     * Resources objects for guest packages.
     */
    private final PackageManager hostPackageManager;

    /**
     * Permission name to the declaring permission. When two packages declare the same name, the
     * one registered last overwrites the other.
     */
    private final ArrayMap<String, PackageParser.Permission> permissions = new ArrayMap<>();
    /**
     * Keyed by the group's className, both when added and when removed.
     */
    private final ArrayMap<String, PackageParser.PermissionGroup> permissionGroups = new ArrayMap<>();
    /**
     * Authority to provider. The first package that claims an authority keeps it until that same
     * provider object is removed.
     */
    private final ArrayMap<String, PackageParser.Provider> providersByAuthority = new ArrayMap<>();
    /**
     * Resources built by getPackageResources. The entry for a package is dropped whenever that
     * package is put again or removed, so a reinstall does not reuse stale resources.
     */
    private final Map<String, Resources> resourcesCache = new HashMap<>();

    /**
     * Only reachable through getPackageLock, which calls its a method with this instance before
     * handing it out.
     */
    private final IOException packageLock = new IOException();

    /**
     * Stays null if the host package lookup in the constructor fails. It is passed on to
     * LoaderManager.generatePackageInfo for every package.
     */
    private int[] hostGids;

    /**
     * The first caller runs the constructor, including the full package scan, while holding the
     * class monitor. Concurrent first callers therefore wait and then get the same instance.
     */
    public static VirtualPackageManagerService getDefault() {
        synchronized (VirtualPackageManagerService.class) {
            if (sDefault == null) {
                sDefault = new VirtualPackageManagerService();
            }
        }
        return sDefault;
    }

    /**
     * Apps whose static library was missing when their ApplicationInfo was prepared. The key is
     * the library name with its version appended, e.g. "lib" and 5 give "lib5".
     * releaseStaticLibraries removes the entry when that library is put.
     */
    private final Map<String, List<ApplicationInfo>> pendingStaticLibraryUsers = new HashMap<>();

    /**
     * The order matters: the host PackageManager is needed for the gids, and the install listener
     * is attached before the scan. putPackageCache is called directly during the scan, not through
     * the listener.
     */
    public VirtualPackageManagerService() {
        hostPackageManager = HostContext.getApplicationContext().getPackageManager();
        try {
            // A NameNotFoundException is only logged, and construction continues with hostGids
            // left null.
            hostGids = hostPackageManager.getPackageGids(HostContext.getPackageName());
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.warn(e);
        }
        packageInstaller.setInstallListener(new InstallEngine.StateListAnimator() {
            @Override
            public void onInstallEvent(Bundle extra) {
                if (ConfigurationManagerService.getDefault().isEventSubscribed(1011)) {
                    com.calvitia.sdk.server.ServerEventDispatcher.dispatchEvent(1011, extra);
                }
            }

            @Override
            public void onPackageInstalled(Application installApplication, NewInstallConfig config, boolean isOverride) {
                // The cache is updated before the broadcasts go out, so a receiver that queries
                // the package in response already finds it.
                putPackageCache(installApplication);
                // The action is passed through IntentActions.toProxyAction rather than sent under
                // the plain system action name, and the data carries a package: URI.
                Intent intent = new Intent(com.calvitia.sdk.context.IntentActions.toProxyAction("android.intent.action.PACKAGE_ADDED"));
                intent.setData(Uri.parse("package:" + installApplication.packageName));
                HostContext.getApplicationContext().sendBroadcast(intent);
                // On an override install, PACKAGE_REPLACED is sent in addition to PACKAGE_ADDED,
                // and after it.
                if (isOverride) {
                    intent = new Intent(com.calvitia.sdk.context.IntentActions.toProxyAction("android.intent.action.PACKAGE_REPLACED"));
                    intent.setData(Uri.parse("package:" + installApplication.packageName));
                    HostContext.getApplicationContext().sendBroadcast(intent);
                }
                if (ConfigurationManagerService.getDefault().isEventSubscribed(1000)) {
                    Bundle eventBody = new Bundle();
                    eventBody.putString("package_name", installApplication.packageName);
                    // The "referrer" key carries the application's dataPath, the same value that
                    // getReferrer returns.
                    eventBody.putString("referrer", installApplication.dataPath);
                    eventBody.putBoolean("is_override", isOverride);
                    if (!TextUtils.isEmpty(config.getReferrer())) {
                        eventBody.putString("installer_package_name", config.getReferrer());
                    }
                    // Config extras are merged last. Bundle.putAll replaces existing keys, so an
                    // extra named, for example, "package_name" overwrites the value set above.
                    Bundle extra = BundleUtils.toBundle(config.getExtras());
                    if (extra != null) {
                        eventBody.putAll(extra);
                    }
                    com.calvitia.sdk.server.ServerEventDispatcher.dispatchEvent(1000, eventBody);
                }
            }

            @Override
            public void onInstallFailed(Throwable cause, NewInstallConfig config) {
                // A null cause sends no event at all, even when event 1001 has subscribers.
                if (cause != null) {
                    if (ConfigurationManagerService.getDefault().isEventSubscribed(1001)) {
                        Bundle eventBody = new Bundle();
                        eventBody.putString("message", cause.getMessage());
                        // The code and the result data are added only when the failure is a
                        // ResultParcelException that carries a non-null result. Any other
                        // throwable contributes only its message.
                        if (cause instanceof ResultParcelException) {
                            ResultParcel parcel = ((ResultParcelException) cause).getResult();
                            if (parcel != null) {
                                eventBody.putInt("code", parcel.getCode());
                                Bundle extraData = parcel.getData();
                                boolean hasExtra = extraData != null;
                                if (hasExtra) {
                                    eventBody.putAll(extraData);
                                }
                            }
                        }
                        // The config may be null here, for example when the install failed before
                        // a config was available, so extras are optional.
                        if (config != null) {
                            Bundle extra = BundleUtils.toBundle(config.getExtras());
                            if (extra != null) {
                                eventBody.putAll(extra);
                            }
                        }
                        com.calvitia.sdk.server.ServerEventDispatcher.dispatchEvent(1001, eventBody);
                    }
                }
            }

            @Override
            public void onPackageUninstalled(String packageName, int appId) {
                // The package leaves the cache before PACKAGE_REMOVED is sent, so receivers no
                // longer see it in queries.
                removePackage(packageName);
                Intent intent = new Intent(com.calvitia.sdk.context.IntentActions.toProxyAction("android.intent.action.PACKAGE_REMOVED"));
                intent.setData(Uri.parse("package:" + packageName));
                HostContext.getApplicationContext().sendBroadcast(intent);
                Intent otherIntent = new Intent(com.calvitia.sdk.context.IntentActions.toProxyAction("android.intent.action.PACKAGE_FULLY_REMOVED"));
                otherIntent.setData(Uri.parse("package:" + packageName));
                HostContext.getApplicationContext().sendBroadcast(otherIntent);
                // The permission and notification services drop their per-package state for every
                // uninstall, whatever the appId.
                VirtualPermissionManagerService.getDefault().onPackageUninstalled(packageName);
                VirtualNotificationManagerService.getDefault().onPackageUninstalled(packageName);
                // Jobs and keystore mappings are keyed by appId, so they are cleared only when
                // CharConversionException.getInstance().hasUid(appId) returns false.
                if (!CharConversionException.getInstance().hasUid(appId)) {
                    LiteJobSchedulerService.getDefault().cancelAll(appId);
                    LiteKeystoreService.getDefault().deleteKeystoreMappingWithUid(appId);
                }
                // Only the package name is reported. The appId is not added to the event.
                if (ConfigurationManagerService.getDefault().isEventSubscribed(1002)) {
                    Bundle eventBody = new Bundle();
                    eventBody.putString("package_name", packageName);
                    com.calvitia.sdk.server.ServerEventDispatcher.dispatchEvent(1002, eventBody);
                }
            }
        });
        // The scan runs last, so the listener and hostGids are already set when the first packages
        // are registered.
        scanInstalledPackages();
    }

    /**
     * Loads every package that CharConversionException.getInstance() reports and passes each one
     * through fixPersistentPackage before caching it. Entries that are null or fail validation are
     * skipped, so the logged cache size can be lower than the scanned count.
     */
    private void scanInstalledPackages() {
        // The dex optimisation step runs before any package is parsed into the cache.
        packageInstaller.optimizeDexFiles();
        long now = SystemClock.uptimeMillis();
        List<Application> installedPackages = CharConversionException.getInstance().queryAllPackages();
        for (Application application : installedPackages) {
            putPackageCache(packageInstaller.fixPersistentPackage(application));
        }
        cleanupOatTempFiles();
        AppLogger.debug("scan packages count = " + installedPackages.size() + ", cost " + (SystemClock.uptimeMillis() - now) + "ms, cache = " + packageCache.size());
    }

    /**
     * Deletes leftover entries whose names start with "oat_tmp_" in the reference directory. If
     * listing fails, the error is logged and files becomes null, but optimizeDexFilesStub still
     * runs.
     */
    private void cleanupOatTempFiles() {
        File[] files;
        try {
            files = HostEnvironment.getReferenceDir().listFiles((dir, name) -> isOatTempFile(dir, name));
        } catch (Exception e) {
            AppLogger.warn(e);
            files = null;
        }
        try {
            packageInstaller.optimizeDexFilesStub();
            if (files != null && files.length > 0) {
                // The lambda needs an effectively final reference, so the array is copied into a
                // final local before the task is queued.
                final File[] tempFiles = files;
                // The deletion runs on a background single-thread pool, so startup does not wait
                // for recursive deletes of large directories.
                InputStream.newSingleThreadPool().execute(() -> deleteFiles(tempFiles));
            }
        } catch (Exception e) {
            AppLogger.warn(e);
        }
    }

    /**
     * The directory argument is ignored and only the name prefix counts: "oat_tmp_123" matches,
     * "oat_123" does not.
     */
    private static boolean isOatTempFile(File file, String name) {
        return name.startsWith("oat_tmp_");
    }

    /**
     * Each entry is removed recursively, so temporary directories go together with their contents.
     */
    private static void deleteFiles(File[] files) {
        for (int i = 0; i < files.length; i++) {
            FileUtils.deleteRecursively(files[i]);
        }
    }

    /**
     * Calls a on the shared packageLock instance with this service each time, before returning it
     * to the caller.
     */
    private IOException getPackageLock() {
        packageLock.a(this);
        return packageLock;
    }

    /**
     * Any components from the previously cached version are unregistered under the lock first.
     * Without this, a reinstall would leave the old activities, services, receivers and providers
     * in the resolvers next to the new ones. A null application is ignored, which lets the scan
     * pass through whatever fixPersistentPackage returns.
     */
    private void putPackageCache(Application application) {
        if (application == null) {
            return;
        }
        synchronized (packageCache) {
            // getPackageLocked does not check that the APK file still exists, so the components of
            // an old entry are unregistered even when its file is already gone.
            PackageParser.Package oldPackage = getPackageLocked(application.packageName);
            removePackageComponents(oldPackage);
            try {
                PackageParser.Package apkPackage = application.parsedPackage;
                // On this return, and on the missing-file return below, the old entry stays in
                // packageCache, although its components were already removed above.
                if (apkPackage == null || apkPackage.applicationInfo == null) {
                    AppLogger.error("put package [" + application.packageName + "], package or applicationInfo is null");
                    return;
                }
                String apkPath = apkPackage.applicationInfo.sourceDir;
                // A package whose sourceDir is empty or no longer on disk is not cached. This is
                // the same rule that isApplicationValid applies on reads.
                if (TextUtils.isEmpty(apkPath) || !new File(apkPath).exists()) {
                    return;
                }
                // Components are registered before fixApplicationInfo runs, and the cache entry is
                // written only after both have completed.
                addPackageComponents(apkPackage);
                fixApplicationInfo(apkPackage);
                packageCache.put(apkPackage.packageName, application);
                // Sync up UID mappings
                PackageSettingEx extraPackage = (PackageSettingEx) apkPackage.mExtras;
                uidToPackageName.put(extraPackage.appId, apkPackage.packageName);
                // The key comes from Application.keyFor, so getUidForSharedUser later has to look
                // up names in that same key form.
                sharedUserUids.put(Application.keyFor(apkPackage), extraPackage.appId);
                // 清理资源缓存
                resourcesCache.remove(apkPackage.packageName);
                // This runs after the cache write because getStaticLibraryPath finds the library
                // through the cache. Apps that were waiting for this library version get its path
                // added here.
                releaseStaticLibraries(application.parsedPackage);
                AppLogger.debug("put package [" + application.packageName + "] ");
            } catch (Exception e) {
                AppLogger.warn("put package [" + application.packageName + "]", e);
            }
        }
    }

    /**
     * Does nothing when the name is unknown or the entry has no parsed package. Collection.remove
     * on the values view drops only the first uid that maps to this name.
     */
    public void removePackage(String packageName) {
        synchronized (packageCache) {
            Application application = packageCache.get(packageName);
            if (application != null && application.parsedPackage != null) {
                removePackageComponents(application.parsedPackage);
                packageCache.remove(packageName);
                uidToPackageName.values().remove(packageName);
                resourcesCache.remove(packageName);
            }
        }
    }

    /**
     * Changes pkg.applicationInfo in place. It sets an empty processName to the package name,
     * forces enabled, sets the uid to the appId, and copies the host's primaryCpuAbi through
     * reflection.
     */
    public void fixApplicationInfo(PackageParser.Package pkg) {
        ApplicationInfo applicationInfo = pkg.applicationInfo;
        PackageSettingEx ps = (PackageSettingEx) pkg.mExtras;
        if (TextUtils.isEmpty(applicationInfo.processName)) {
            applicationInfo.processName = applicationInfo.packageName;
        }
        applicationInfo.enabled = true;
        applicationInfo.uid = ps.appId;

        applicationInfo.name = BufferedOutputStream.resolveClassName(applicationInfo.packageName, applicationInfo.name);
        Ref_ApplicationInfo.primaryCpuAbi.set(applicationInfo,
                Ref_ApplicationInfo.primaryCpuAbi.get(HostContext.getApplicationContext().getApplicationInfo()));

        // The existing sharedLibraryFiles are kept, and static library paths are appended after
        // them.
        String[] sharedLibraryFiles = applicationInfo.sharedLibraryFiles;
        if (sharedLibraryFiles == null) {
            sharedLibraryFiles = new String[0];
        }
        ArrayList<String> libraries = new ArrayList<>(Arrays.asList(sharedLibraryFiles));

        /*
         * Build the full list of static shared libs that are needed by this one.
         */
        ArrayList<String> sharedLibraryNames = pkg.usesStaticLibraries;
        // Names and versions are paired by index. If the two sizes differ, for example three names
        // and two versions, no static library is added at all.
        if (sharedLibraryNames != null && pkg.usesStaticLibrariesVersions != null
                && sharedLibraryNames.size() == pkg.usesStaticLibrariesVersions.length) {
            for (int i = 0; i < pkg.usesStaticLibraries.size(); i++) {
                String staticLib = pkg.usesStaticLibraries.get(i);
                long version = pkg.usesStaticLibrariesVersions[i];
                // Returns a path only when the named library is installed with exactly this
                // version.
                String path = getStaticLibraryPath(staticLib, version);
                if (path != null) {
                    libraries.add(path);
                } else {
                    // Remember the user until the library gets installed
                    List<ApplicationInfo> applicationInfoList = pendingStaticLibraryUsers.get(staticLib + version);
                    // The same ApplicationInfo object is stored in the list, so
                    // releaseStaticLibraries can later change it in place without another lookup.
                    if (applicationInfoList == null) {
                        applicationInfoList = new ArrayList<>();
                        pendingStaticLibraryUsers.put(staticLib + version, applicationInfoList);
                    }
                    applicationInfoList.add(applicationInfo);
                }
            }
        }

        // The array is written even when nothing was added, so a null sharedLibraryFiles becomes
        // an empty array.
        applicationInfo.sharedLibraryFiles = libraries.toArray(new String[0]);

        // LoaderManager.attachSharedLibraries runs only when both the compat helper and
        // Build.VERSION.SDK_INT report Android O or later.
        if (AndroidVersionCompat.isAndroidOOrLater() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LoaderManager.attachSharedLibraries(applicationInfo, applicationInfo.sharedLibraryFiles);
        }
    }

    /**
     * Runs when a package is put. If that package declares staticSharedLibName, the waiting apps
     * registered under the name plus version key are updated. Example: "lib" at version 5 removes
     * the key "lib5" and appends its path to each waiting ApplicationInfo.
     */
    private void releaseStaticLibraries(PackageParser.Package pkg) {
        if (pkg == null || pkg.staticSharedLibName == null) {
            return;
        }
        String libraryName = pkg.staticSharedLibName;
        long libraryVersion = pkg.staticSharedLibVersion;
        // The entry is removed before its users are processed, so each waiting app is handled only
        // once.
        List<ApplicationInfo> pendingUsers = pendingStaticLibraryUsers.remove(libraryName + libraryVersion);
        if (pendingUsers == null) {
            return;
        }
        // An empty list is treated like a missing one.
        if (pendingUsers.size() == 0) {
            return;
        }
        for (ApplicationInfo pendingInfo : pendingUsers) {
            String[] sharedLibraryFiles = pendingInfo.sharedLibraryFiles;
            if (sharedLibraryFiles == null) {
                sharedLibraryFiles = new String[0];
            }
            ArrayList<String> libraries = new ArrayList<>(Arrays.asList(sharedLibraryFiles));
            // The path is looked up again for each waiting app. If it is null, that app's library
            // list stays as it was.
            String path = getStaticLibraryPath(libraryName, libraryVersion);
            if (path != null) {
                libraries.add(path);
            }
            pendingInfo.sharedLibraryFiles = libraries.toArray(new String[0]);
            if (AndroidVersionCompat.isAndroidOOrLater() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LoaderManager.attachSharedLibraries(pendingInfo, pendingInfo.sharedLibraryFiles);
            }
        }
    }

    /**
     * Finds the library in the cache by name. Example: an app asking for version 2 while version 3
     * is installed gets null and is queued as pending. Otherwise the result is the absolute path
     * of HostEnvironment.getDirUnder for the library's dataAppDir, if that directory exists.
     */
    private String getStaticLibraryPath(String staticLibraryName, long libraryVersion) {
        Application libraryApplication = getApplicationByName(staticLibraryName);
        if (libraryApplication != null && libraryApplication.parsedPackage != null) {
            if (libraryApplication.parsedPackage.staticSharedLibVersion != libraryVersion) {
                return null;
            }
            PackageSettingEx ex = libraryApplication.getSettings();
            if (ex == null || ex.getEnvironment() == null) {
                return null;
            }
            File fileUnder = HostEnvironment.getDirUnder(new File(ex.getEnvironment().dataAppDir));
            if (!fileUnder.exists()) {
                return null;
            }
            return fileUnder.getAbsolutePath();
        }
        return null;
    }

    /**
     * Returns the application's dataPath when one is known. Unknown packages, and entries without
     * a dataPath, fall back to the host package name.
     */
    @Override
    public String getReferrer(String packageName) {
        synchronized (packageCache) {
            Application application = packageCache.get(packageName);
            if (application != null && application.dataPath != null) {
                return application.dataPath;
            }
            return HostContext.getPackageName();
        }
    }

    /**
     * Gives the same answer as getReferrer.
     */
    @Override
    public String getHostPackageName(String packageName) {
        return getReferrer(packageName);
    }

    /**
     * The host package name is reported as the server package name.
     */
    @Override
    public String getServerPackageName() throws RemoteException {
        return HostContext.getPackageName();
    }

    /**
     * A plain cache lookup with no check that the APK still exists. Callers such as
     * getStaticLibraryPath must check parsedPackage themselves.
     */
    Application getApplicationByName(String packageName) {
        synchronized (packageCache) {
            return packageCache.get(packageName);
        }
    }

    /**
     * The lock is held only for the map read. The file-existence check runs outside it, so it does
     * not block other cache users.
     */
    Application getValidApplication(String packageName) {
        Application application;
        synchronized (packageCache) {
            application = packageCache.get(packageName);
        }
        if (isApplicationValid(application)) {
            return application;
        }
        return null;
    }

    /**
     * Unlike getValidApplication, the validity check, including the file check, runs while the
     * lock is held. Every call checks that sourceDir exists on disk.
     */
    public PackageParser.Package getPackage(String packageName) {
        synchronized (packageCache) {
            Application application = packageCache.get(packageName);
            if (isApplicationValid(application)) {
                return application.parsedPackage;
            }
            return null;
        }
    }

    /**
     * A cached entry counts as valid only if it has a parsed package, an ApplicationInfo, and a
     * sourceDir that names an existing file.
     */
    private boolean isApplicationValid(Application application) {
        if (application == null || application.parsedPackage == null) {
            return false;
        }
        PackageParser.Package apkPackage = application.parsedPackage;
        if (apkPackage.applicationInfo == null) {
            return false;
        }
        String sourceDir = apkPackage.applicationInfo.sourceDir;
        if (TextUtils.isEmpty(sourceDir) || !new File(sourceDir).exists()) {
            return false;
        }
        return true;
    }

    /**
     * A weaker form of getPackage that does not check the APK file. putPackageCache uses it so
     * that stale components can still be found and removed.
     */
    PackageParser.Package getPackageLocked(String packageName) {
        synchronized (packageCache) {
            Application application = packageCache.get(packageName);
            if (application == null || application.parsedPackage == null
                    || application.parsedPackage.applicationInfo == null) {
                return null;
            }
            return application.parsedPackage;
        }
    }

    @Override
    public ResultParcel installPackage(String apkPath, InstallConfig config, String exString) {
        // Converts the InstallConfig into a NewInstallConfig on the way to the engine.
        return installPackageFromConfig(apkPath, config, exString);
    }

    public ResultParcel installPackage(String apkPath, NewInstallConfig config, String exString) {
        // Passes the config straight to the install engine without conversion.
        return packageInstaller.installPackage(apkPath, config, exString);
    }

    @Override
    public ResultParcel installPackageFromConfig(String apkPath, String configString, String exString) {
        InstallConfig config = null;
        try {
            // A null or empty string, or JSON that fails to parse, leaves config null. Parse
            // errors are only logged, and the install still goes ahead.
            if (!TextUtils.isEmpty(configString)) {
                JSONObject json = new JSONObject(configString);
                config = new InstallConfig.Builder().build();
                config.fromJson(json);
            }
        } catch (Exception e) {
            AppLogger.warn(e);
        }
        return installPackageFromConfig(apkPath, config, exString);
    }

    /**
     * Copies the fields of an InstallConfig onto a NewInstallConfig builder. A null config, or an
     * exception during conversion, passes a null config to the engine.
     */
    public ResultParcel installPackageFromConfig(String apkPath, InstallConfig config, String exString) {
        NewInstallConfig newConfig = null;
        try {
            if (config != null) {
                NewInstallConfig.Builder builder = new NewInstallConfig.Builder();
                builder.setIgnorePackageList(config.getIgnorePackageList());
                SessionParams params = new SessionParams(1);
                if (config.getAllowDowngrade()) {
                    // Assigns 128 outright rather than OR-ing it in, so it replaces any flags
                    // SessionParams set before.
                    params.installFlags = 128;
                }
                builder.setSessionParams(params);
                builder.setMutableDataAppDir(config.getIsMutableDataAppDir());
                builder.setExtras(config.getExtras());
                builder.setDisableDex2Oat(config.getDisableDex2Oat());
                builder.setEnableMoveFileMode(config.getEnableMoveFileMode());
                builder.setDisableExtractNativeLibs(config.getDisableExtractNativeLibs());
                builder.setLazyDex2Oat(config.getLazyDex2Oat());
                newConfig = builder.build();
            }
        } catch (Exception e) {
            AppLogger.warn(e);
        }
        return packageInstaller.installPackage(apkPath, newConfig, exString);
    }

    @Override
    @Deprecated
    public boolean uninstallPackage(String packageName, boolean keppData) {
        // A null config makes uninstallPackageFromConfig treat dependencies as removable, so
        // static libraries used by the package are uninstalled too.
        UnInstallConfig config = null;
        return uninstallPackageFromConfig(packageName, config).isSuccess();
    }

    @Override
    public ResultParcel uninstallPackageFromConfig(String packageName, String configString) throws RemoteException {
        UnInstallConfig config = null;
        try {
            // As with install, a bad or empty config string yields a null config and the uninstall
            // still runs.
            if (!TextUtils.isEmpty(configString)) {
                JSONObject json = new JSONObject(configString);
                config = new UnInstallConfig.Builder().build();
                config.fromJson(json);
            }
        } catch (Exception e) {
            AppLogger.warn(e);
        }
        return uninstallPackageFromConfig(packageName, config);
    }

    /**
     * The static library list is read before the uninstall, because getPackage returns null for
     * the package once it is gone.
     */
    public ResultParcel uninstallPackageFromConfig(String
                                                           packageName, UnInstallConfig config) {
        List<String> currentUseLibraryList = getUsesStaticLibraries(packageName);
        ResultParcel result = packageInstaller.uninstallPackage(packageName, config);
        // Dependencies are removed unless a config explicitly asks to keep them.
        boolean removeDependencies = config == null || !config.isKeepDependencies();
        if (result.isSuccess()) {
            if (removeDependencies) {
                if (currentUseLibraryList != null) {
                    // Each library is uninstalled through the engine with a null config, and the
                    // results are ignored. Libraries that those libraries use are not followed.
                    for (String libraryName : currentUseLibraryList) {
                        packageInstaller.uninstallPackage(libraryName, null);
                    }
                }
            }
        }
        return result;
    }

    @Override
    public boolean isPackageInstalled(String packageName) {
        // Installed here means cached, with the APK file still present. Any exception counts as
        // not installed.
        try {
            return getValidApplication(packageName) != null;
        } catch (Exception e) {
            AppLogger.error(e);
        }

        return false;
    }

    @Override
    public boolean isPackageInstallationInProgress(String packageName) {
        // Asks the install engine only. This says nothing about whether the package is already in
        // the cache.
        return packageInstaller.isInstalling(packageName);
    }

    @Override
    public String getInstallerPackageName(String packageName) {
        PackageSettingEx ps = getPackageSetting(packageName);
        if (ps != null) {
            String installerPackage = ps.installerPackage;
            // The recorded installer is returned only if that installer is itself a valid package
            // in this registry. Otherwise the result is null.
            if (!TextUtils.isEmpty(installerPackage) && getPackage(installerPackage) != null) {
                return installerPackage;
            }
        }
        return null;
    }

    /**
     * Before API 24 the flags are returned unchanged. Later, flags with neither direct-boot bit
     * get both: 0 becomes MATCH_DIRECT_BOOT_AWARE plus MATCH_DIRECT_BOOT_UNAWARE. If the caller
     * set just one of the bits, that choice is kept.
     */
    private int resolveCallingFlags(int flags) {
        if (Build.VERSION.SDK_INT < 24) {
            return flags;
        }
        // Without a direct boot filter, match both aware and unaware components
        if ((flags & (PackageManager.MATCH_DIRECT_BOOT_AWARE | PackageManager.MATCH_DIRECT_BOOT_UNAWARE)) == 0) {
            flags |= PackageManager.MATCH_DIRECT_BOOT_AWARE | PackageManager.MATCH_DIRECT_BOOT_UNAWARE;
        }
        return flags;
    }

    /**
     * Null when the package is not valid or its mExtras is not a PackageSettingEx. The instanceof
     * check means a wrong type gives null instead of a ClassCastException.
     */
    public PackageSettingEx getPackageSetting(String packageName) {
        PackageParser.Package apkPackage = getPackage(packageName);
        if (apkPackage != null) {
            Object extras = apkPackage.mExtras;
            if (extras instanceof PackageSettingEx) {
                return (PackageSettingEx) extras;
            }
        }
        return null;
    }

    /**
     * Registers every component of a parsed package with its resolver. A null processName on a
     * component defaults to the package name before it is added.
     */
    private void addPackageComponents(PackageParser.Package apkPackage) {
        for (int i = 0; i < apkPackage.activities.size(); i++) {
            PackageParser.Activity a = apkPackage.activities.get(i);
            ActivityInfo activityInfo = a.info;
            if (activityInfo.processName == null) {
                activityInfo.processName = activityInfo.packageName;
            }
            activityResolver.addActivity(a, "activity");
        }

        for (int i = 0; i < apkPackage.services.size(); i++) {
            PackageParser.Service s = apkPackage.services.get(i);
            ServiceInfo serviceInfo = s.info;
            if (serviceInfo.processName == null) {
                serviceInfo.processName = serviceInfo.packageName;
            }
            serviceResolver.addService(s);
        }

        for (int i = 0; i < apkPackage.receivers.size(); i++) {
            PackageParser.Activity r = apkPackage.receivers.get(i);
            ActivityInfo receiverInfo = r.info;
            if (receiverInfo.processName == null) {
                receiverInfo.processName = receiverInfo.packageName;
            }
            receiverResolver.addActivity(r, "receiver");
        }

        for (int i = 0; i < apkPackage.providers.size(); i++) {
            PackageParser.Provider p = apkPackage.providers.get(i);
            ProviderInfo providerInfo = p.info;
            if (providerInfo.processName == null) {
                providerInfo.processName = providerInfo.packageName;
            }
            providerResolver.addProvider(p);

            // The authority field can list several names separated by ';', for example "a.b;c.d",
            // which registers two keys.
            String[] names = p.info.authority.split(";");
            synchronized (providersByAuthority) {
                for (int j = 0; j < names.length; j++) {
                    String name = names[j];
                    // An authority that is already claimed is not taken over. The earlier provider
                    // keeps it until it is removed.
                    if (!providersByAuthority.containsKey(name)) {
                        providersByAuthority.put(name, p);
                    }
                }
            }

            providerResolver.addProvider(p);
        }

        for (int i = 0; i < apkPackage.permissions.size(); i++) {
            PackageParser.Permission p = apkPackage.permissions.get(i);
            // Permissions are keyed by name, so a later package that declares the same name
            // replaces the earlier entry.
            permissions.put(p.info.name, p);
        }

        for (int i = 0; i < apkPackage.permissionGroups.size(); i++) {
            PackageParser.PermissionGroup group = apkPackage.permissionGroups.get(i);
            permissionGroups.put(group.className, group);
        }

        // Computed once, from requestedPermissions, when the package is added.
        synchronized (dangerousPermissionsByPackage) {
            dangerousPermissionsByPackage.put(apkPackage.packageName,
                    com.calvitia.sdk.compat.SharedElementCallback.getDangerousPermissions(apkPackage.requestedPermissions));
        }
    }

    @Override
    public String[] getDangerousPermissions(String packageName) {
        // Null for a package that was never added.
        synchronized (dangerousPermissionsByPackage) {
            return dangerousPermissionsByPackage.get(packageName);
        }
    }

    /**
     * Undoes addPackageComponents for one package. A null package, which getPackageLocked returns
     * for unknown names, is ignored.
     */
    private void removePackageComponents(PackageParser.Package pkg) {
        if (pkg == null) {
            return;
        }

        for (int i = 0; i < pkg.activities.size(); i++) {
            PackageParser.Activity a = pkg.activities.get(i);
            activityResolver.removeActivity(a, "activity");
        }

        for (int i = 0; i < pkg.services.size(); i++) {
            PackageParser.Service s = pkg.services.get(i);
            serviceResolver.removeService(s);
        }

        for (int i = 0; i < pkg.receivers.size(); i++) {
            PackageParser.Activity r = pkg.receivers.get(i);
            receiverResolver.removeActivity(r, "receiver");
        }

        for (int i = 0; i < pkg.providers.size(); i++) {
            PackageParser.Provider p = pkg.providers.get(i);
            providerResolver.removeProvider(p);

            String[] names = p.info.authority.split(";");
            synchronized (providersByAuthority) {
                for (int j = 0; j < names.length; j++) {
                    String name = names[j];
                    // The identity check removes an authority only while it still points to this
                    // provider object, so another package's claim to the same name is left alone.
                    if (providersByAuthority.get(name) == p) {
                        providersByAuthority.remove(name);
                    }
                }
            }
        }

        for (int i = 0; i < pkg.permissions.size(); i++) {
            PackageParser.Permission p = pkg.permissions.get(i);
            // Permissions and groups are removed by name, without checking which package declared
            // them.
            permissions.remove(p.info.name);
        }

        for (int i = 0; i < pkg.permissionGroups.size(); i++) {
            PackageParser.PermissionGroup group = pkg.permissionGroups.get(i);
            permissionGroups.remove(group.className);
        }
    }

    /**
     * Tries ACTION_MAIN with CATEGORY_INFO first and falls back to CATEGORY_LAUNCHER when nothing
     * matches. The first match is used.
     */
    @Override
    public LaunchActivityInfo getLaunchActivityInfoForPackage(String packageName) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_INFO);
        intent.setPackage(packageName);
        List<ResolveInfo> resolveInfoList = queryIntentActivities(intent, 0);
        if (resolveInfoList == null || resolveInfoList.size() <= 0) {
            // The same intent object is reused for the second query, so only the category changes.
            intent.removeCategory(Intent.CATEGORY_INFO);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setPackage(packageName);
            resolveInfoList = queryIntentActivities(intent, 0);
        }
        if (resolveInfoList != null && resolveInfoList.size() > 0) {
            ActivityInfo activityInfo = resolveInfoList.get(0).activityInfo;
            // The copy keeps the action, category and package of the query that matched. setFlags
            // replaces any flags rather than adding to them.
            Intent intent2 = new Intent(intent);
            intent2.setFlags(0x10000000);
            intent2.setClassName(activityInfo.packageName, activityInfo.name);
            return new LaunchActivityInfo(activityInfo, intent2);
        }
        return null;
    }

    @Override
    public ResolveInfo resolveActivityAsUser(Intent intent, int flags, int userId) {
        // The MIME type is resolved through the host's content resolver before activity
        // resolution.
        return resolveIntent(intent, intent.resolveTypeIfNeeded(HostContext.getApplicationContext().getContentResolver()), flags, userId);
    }

    public List<ResolveInfo> queryBroadcastReceiversAsUser(Intent intent, int flags, int userId) {
        List<ResolveInfo> resolveInfoList = queryReceiversInternal(intent, intent.resolveTypeIfNeeded(
                HostContext.getApplicationContext().getContentResolver()), flags, userId, false);
        // Callers get an empty list instead of null.
        if (resolveInfoList == null) {
            resolveInfoList = Collections.emptyList();
        }
        return resolveInfoList;
    }

    public List<ResolveInfo> queryIntentServicesAsUser(Intent intent, int flags, int userId) {
        List<ResolveInfo> resolveInfoList = queryIntentServicesInternal(intent, intent.resolveTypeIfNeeded(
                HostContext.getApplicationContext().getContentResolver()), flags, userId);
        if (resolveInfoList == null) {
            resolveInfoList = Collections.emptyList();
        }

        return resolveInfoList;
    }

    @Override
    public ParceledListSlice<ResolveInfo> queryIntentServices(Intent intent, String resolvedType, int flags, int userId) {
        List<ResolveInfo> list = queryIntentServicesInternal(intent, resolvedType, flags, userId);
        if (list == null) {
            list = Collections.emptyList();
        }
        // A null result from the internal query becomes an empty slice.
        return com.calvitia.sdk.compat.ParceledListSliceCompat.createParceledListSlice(list);
    }

    /**
     * An explicit component wins: it returns at most one entry. Otherwise an intent's selector
     * stands in for it. Without a package name every service is searched, and with an unknown
     * package the list is empty.
     */
    public List<ResolveInfo> queryIntentServicesInternal(Intent intent, String resolvedType, int flags, int userId) {
        flags = resolveCallingFlags(flags);
        ComponentName comp = intent.getComponent();
        // When there is no component, the selector intent replaces the original intent for
        // everything that follows, including the package name read below.
        if (comp == null && intent.getSelector() != null) {
            intent = intent.getSelector();
            comp = intent.getComponent();
        }

        if (comp != null) {
            List<ResolveInfo> list = new ArrayList<>(1);
            ServiceInfo si = getServiceInfo(comp, flags, userId);
            if (si != null) {
                ResolveInfo ri = new ResolveInfo();
                ri.serviceInfo = si;
                list.add(ri);
            }
            return list;
        }

        synchronized (packageCache) {
            String pkgName = intent.getPackage();
            if (pkgName == null) {
                return serviceResolver.queryIntent(intent, resolvedType, flags, userId);
            }
            PackageParser.Package pkg = getPackage(pkgName);
            if (pkg != null) {
                return serviceResolver.queryIntentForPackage(intent, resolvedType, flags,
                        pkg.services, userId);
            }
            return Collections.emptyList();
        }
    }

    @Override
    public IPackageInstaller getPackageInstaller() throws RemoteException {
        return VirtualPackageInstallerService.getDefault();
    }


    /**
     * Returns the parsed package's own list, not a copy, or null when the package is not valid.
     */
    public List<String> getUsesStaticLibraries(String packageName) {
        PackageParser.Package pkg = getPackage(packageName);
        if (pkg == null) {
            return null;
        }
        return pkg.usesStaticLibraries;
    }

    @Override
    public PackageInfo getPackageInfo(String packageName, int flags) {
        // Uses the calling user id from UserIdHelper.
        return getPackageInfoAsUser(packageName, flags, com.calvitia.sdk.internal.UserIdHelper.getCallingUserId());
    }

    @Override
    public PictureInPictureParams<ActivityInfo> getPackageInfoActivities(String store, int flags) {
        // The store argument is used as a package name, and an invalid package is passed on to
        // LoaderManager as null.
        return LoaderManager.generateActivities(getPackage(store), flags);
    }

    @Override
    public PictureInPictureParams<ServiceInfo> getPackageInfoServices(String store, int flags) {
        return LoaderManager.generateServices(getPackage(store), flags);
    }

    @Override
    public PictureInPictureParams<ActivityInfo> getPackageInfoReceivers(String store, int flags) {
        return LoaderManager.generateReceivers(getPackage(store), flags);
    }

    @Override
    public PictureInPictureParams<ProviderInfo> getPackageInfoProviders(String store, int flags) {
        return LoaderManager.generateProviders(getPackage(store), flags);
    }

    @Override
    public PackageDetailInfo getPackageDetailInfo(String packageName, int flag) {
        // Returns null for packages that are unknown or whose APK no longer exists.
        Application pkg = getValidApplication(packageName);
        return buildPackageDetailInfo(pkg, flag);
    }

    @Override
    public PackageInfo getPackageInfoAsUser(String packageName, int flags, int userId) {
        // The uptime value read here is not stored.
        SystemClock.uptimeMillis();
        PackageParser.Package apkPackage = getPackage(packageName);
        if (apkPackage == null) {
            return null;
        }
        return buildPackageInfo(apkPackage, flags);
    }

    private PackageInfo buildPackageInfo(PackageParser.Package apkPackage, int flags) {
        try {
            // The flags are expanded with resolveCallingFlags, and any exception from generation
            // is logged and turned into null.
            return LoaderManager.generatePackageInfo(apkPackage, resolveCallingFlags(flags), hostGids);
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return null;
    }

    @Override
    public ApplicationInfo getApplicationInfo(String packageName, int flags) {
        return getApplicationInfoAsUser(packageName, flags, com.calvitia.sdk.internal.UserIdHelper.getCallingUserId());
    }

    @Override
    public ApplicationInfo getApplicationInfoAsUser(String packageName, int flags, int userId) {
        try {
            PackageParser.Package pkg = getPackage(packageName);
            if (pkg != null) {
                ApplicationInfo info = LoaderManager.generateApplicationInfo(pkg, flags);
                if (info == null) {
                    return null;
                }
                // Packages that GmsUtils recognises get FLAG_SYSTEM added to the flags of the
                // generated info.
                if (GmsUtils.isGmsPackage(packageName)) {
                    info.flags |= ApplicationInfo.FLAG_SYSTEM;
                }
                return info;
            }
        } catch (Exception e) {
            AppLogger.error("getApplicationInfoAsUser [" + packageName + "] error -> " + e.getMessage());
        }

        return null;
    }

    @Override
    public ParceledListSlice<PackageInfo> getInstalledPackages(int flags) {
        List<PackageInfo> installedPackagesInternal = getInstalledPackagesInternal(flags);
        return com.calvitia.sdk.compat.ParceledListSliceCompat.createParceledListSlice(installedPackagesInternal);
    }

    /**
     * The cache values are copied under the lock and the details are built outside it, so slow
     * generation does not block other cache users.
     */
    public List<PackageDetailInfo> getInstalledPackageDetailsInternal(int flag) {
        List<PackageDetailInfo> infoList = new ArrayList<>();
        List<Application> applications;
        synchronized (packageCache) {
            applications = new ArrayList<>(packageCache.values());
        }
        for (Application application : applications) {
            PackageDetailInfo info = buildPackageDetailInfo(application, flag);
            if (info != null) {
                infoList.add(info);
            }
        }
        return infoList;
    }

    /**
     * Null when the application, its parsed package or its PackageInfo is missing. The
     * settings-derived fields stay at their defaults when the settings are null.
     */
    private PackageDetailInfo buildPackageDetailInfo(Application application, int flag) {
        if (application == null) {
            return null;
        }
        PackageParser.Package pkg = application.parsedPackage;
        if (pkg == null) {
            return null;
        }
        PackageInfo packageInfo = buildPackageInfo(pkg, flag);
        if (packageInfo == null) {
            return null;
        }
        PackageDetailInfo pi = new PackageDetailInfo();
        pi.packageName = application.packageName;
        pi.packageInfo = packageInfo;
        pi.apkPath = application.dataPath;
        PackageSettingEx ex = application.settings;
        if (ex != null) {
            pi.odexPath = ex.primaryCpuAbiString;
            pi.sharedLibPath = ex.secondaryCpuAbiString;
            pi.installTime = ex.firstInstallTime;
            pi.updateTime = ex.lastUpdateTime;
        }
        return pi;
    }

    @Override
    public PictureInPictureParams<PackageDetailInfo> getInstalledPackageDetails(int flags) {
        return new PictureInPictureParams<>(getInstalledPackageDetailsInternal(flags));
    }

    /**
     * Builds outside the lock from a snapshot. Packages whose PackageInfo comes back null are left
     * out of the list and the count.
     */
    public List<PackageInfo> getInstalledPackagesInternal(int flags) {
        long current = SystemClock.uptimeMillis();
        List<PackageInfo> list = new ArrayList<>();
        List<Application> applications;
        synchronized (packageCache) {
            applications = new ArrayList<>(packageCache.values());
        }
        for (Application application : applications) {
            PackageInfo packageInfo = buildPackageInfo(application.parsedPackage, flags);
            if (packageInfo != null) {
                list.add(packageInfo);
            }
        }
        AppLogger.debug("getInstalledPackagesInternal count = " + list.size() + ", " + (SystemClock.uptimeMillis() - current) + "ms");
        return list;
    }

    @Override
    public List<String> getInstalledPackageNames() {
        // Lists every cached name, including entries whose APK has since disappeared, which
        // isPackageInstalled would report as not installed.
        List<String> list = new ArrayList<>();
        synchronized (packageCache) {
            List<Application> installedPackageList = new ArrayList<>(packageCache.values());
            for (Application application : installedPackageList) {
                list.add(application.packageName);
            }
        }
        return list;
    }

    @Override
    public EnvironmentInfo getPackageEnvironmentInfo(String packageName) {
        // Null when the package is not valid or has no PackageSettingEx.
        PackageSettingEx se = getPackageSetting(packageName);
        if (se == null) {
            return null;
        }
        return se.getEnvironment();
    }

    /**
     * The package must be valid. The activity comes from activityResolver by exact component.
     * Unlike getServiceInfo, no matchesFlags check is applied before generating the info.
     */
    @Override
    public ActivityInfo getActivityInfo(ComponentName component, int flags, int userId) {
        ActivityInfo ret = null;
        flags = resolveCallingFlags(flags);

        PackageParser.Package pkg = getPackage(component.getPackageName());
        if (pkg == null) {
            return ret;
        }
        PackageSettingEx ps = (PackageSettingEx) pkg.mExtras;

        PackageParser.Activity a = activityResolver.mActivities.get(component);
        if (a != null) {
            // Per-user state comes from the package settings for the given userId.
            ret = LoaderManager.generateActivityInfo(a, flags, ps.getUserState(userId), userId, null);
            BufferedOutputStream.fixComponentInfo(ret);
            return ret;
        }
        return ret;
    }

    public List<ResolveInfo> queryIntentActivities(Intent intent, int flags) {
        // Uses the calling user id and the type resolved through the host content resolver.
        List<ResolveInfo> ret = queryIntentActivitiesInternal(intent, intent
                        .resolveTypeIfNeeded(HostContext.getApplicationContext().getContentResolver()),
                flags, com.calvitia.sdk.internal.UserIdHelper.getCallingUserId());
        return ret;
    }

    @Override
    public ParceledListSlice<ResolveInfo> queryIntentActivities(Intent intent, String resolvedType, int flags, int userId) {
        List<ResolveInfo> list = queryIntentActivitiesInternal(intent, resolvedType, flags, userId);
        // A null internal result becomes an empty slice.
        if (list != null) {
            return com.calvitia.sdk.compat.ParceledListSliceCompat.createParceledListSlice(list);
        } else {
            return com.calvitia.sdk.compat.ParceledListSliceCompat.createParceledListSlice(Collections.emptyList());
        }
    }

    public List<ResolveInfo> queryIntentActivitiesInternal(Intent intent, String resolvedType, int flags, int userId) {
        // The package is read before the selector swap, so the outer intent's package still limits
        // the search over the selector.
        String pkgName = intent.getPackage();
        ComponentName comp = intent.getComponent();
        if (comp == null && intent.getSelector() != null) {
            intent = intent.getSelector();
            comp = intent.getComponent();
        }
        Intent originalIntent = intent;
        flags = resolveCallingFlags(flags);

        // With an explicit component, the result has at most one entry, built by getActivityInfo.
        if (comp != null) {
            List<ResolveInfo> list = new ArrayList<>(1);
            ActivityInfo ai = getActivityInfo(comp, flags, userId);
            if (ai != null) {
                ResolveInfo ri = new ResolveInfo();
                ri.activityInfo = ai;
                list.add(ri);
            }
            return list;
        }

        if (pkgName == null) {
            return activityResolver.queryIntent(originalIntent, resolvedType, flags, userId);
        }
        // A package that is unknown or no longer valid gives an empty list, not a global search.
        PackageParser.Package pkg = getPackage(pkgName);
        if (pkg != null) {
            return activityResolver.queryIntentForPackage(originalIntent, resolvedType, flags,
                    pkg.activities, userId);
        }
        return Collections.emptyList();
    }

    @Override
    public ParceledListSlice<ResolveInfo> queryIntentReceivers(Intent intent, String resolvedType,
                                                               int flags, int userId) {
        // A null list from the internal query is passed to the slice helper as is.
        return com.calvitia.sdk.compat.ParceledListSliceCompat.createParceledListSlice(queryReceiversInternal(intent, resolvedType, flags,
                userId, false));
    }

    /**
     * Follows the same component, selector and package steps as the service query, but uses the
     * receiver resolver.
     */
    private List<ResolveInfo> queryReceiversInternal(Intent intent, String resolvedType, int flags,
                                                     int userId, boolean systemAppsOnly) {

        flags = resolveCallingFlags(flags);
        ComponentName comp = intent.getComponent();
        if (comp == null) {
            if (intent.getSelector() != null) {
                intent = intent.getSelector();
                comp = intent.getComponent();
            }
        }

        if (comp != null) {
            List<ResolveInfo> list = new ArrayList<>(1);
            ActivityInfo ai = getReceiverInfo(comp, flags, userId);
            if (ai != null) {
                ResolveInfo ri = new ResolveInfo();
                ri.activityInfo = ai;
                list.add(ri);
            }
            return list;
        }

        // The package-scoped and global queries both run while holding the cache lock.
        synchronized (packageCache) {
            String pkgName = intent.getPackage();
            if (pkgName == null) {
                return receiverResolver.queryIntent(intent, resolvedType, flags, userId);
            }
            PackageParser.Package pkg = getPackage(pkgName);
            if (pkg != null) {
                return receiverResolver.queryIntentForPackage(intent, resolvedType, flags,
                        pkg.receivers, userId);
            }
            return Collections.emptyList();
        }
    }

    @Override
    public ParceledListSlice<ResolveInfo> queryIntentContentProviders(Intent intent, String resolvedType, int flags, int userId) {
        List<ResolveInfo> list = queryProvidersInternal(intent, resolvedType, flags, userId);
        // A null internal result becomes an empty slice.
        if (list == null) {
            return com.calvitia.sdk.compat.ParceledListSliceCompat.createParceledListSlice(Collections.emptyList());
        }

        return com.calvitia.sdk.compat.ParceledListSliceCompat.createParceledListSlice(list);
    }

    /**
     * An explicit component gives at most one ProviderInfo. Otherwise the provider resolver is
     * searched across all packages, or only within the named package's providers.
     */
    private List<ResolveInfo> queryProvidersInternal(Intent intent, String resolvedType, int flags, int userId) {
        flags = resolveCallingFlags(flags);
        ComponentName comp = intent.getComponent();
        if (comp == null) {
            if (intent.getSelector() != null) {
                intent = intent.getSelector();
                comp = intent.getComponent();
            }
        }

        if (comp != null) {
            List<ResolveInfo> list = new ArrayList<>(1);
            ProviderInfo pi = getProviderInfo(comp, flags, userId);
            if (pi != null) {
                ResolveInfo ri = new ResolveInfo();
                ri.providerInfo = pi;
                list.add(ri);
            }
            return list;
        }

        synchronized (packageCache) {
            String pkgName = intent.getPackage();
            if (pkgName == null) {
                return providerResolver.queryIntentWithFlags(intent, resolvedType, flags, userId);
            }
            PackageParser.Package pkg = getPackage(pkgName);
            if (pkg != null) {
                return providerResolver.queryIntentForProviders(intent,
                        resolvedType, flags, pkg.providers, userId);
            }
            return Collections.emptyList();
        }
    }

    @Override
    public Intent getLaunchIntentForPackage(String packageName) {
        // Null when getLaunchActivityInfoForPackage finds no activity.
        LaunchActivityInfo activityInfo = getLaunchActivityInfoForPackage(packageName);
        if (activityInfo == null) {
            return null;
        }
        // The returned intent is the copy built there, with its flags and class name set.
        return activityInfo.intent;
    }

    /**
     * Lists providers by going through the authority map. With a null processName every provider
     * qualifies. Otherwise both the process name and the app part of the uid must match. Results
     * are sorted by initOrder, highest first.
     */
    @Override
    public ParceledListSlice<ProviderInfo> queryContentProviders(String processName, int uid, int flags) {
        int callingUserId = com.calvitia.sdk.internal.UserIdHelper.getCallingUserId();
        flags = resolveCallingFlags(flags);

        ArrayList<ProviderInfo> finalList = new ArrayList<>();

        synchronized (packageCache) {
            Collection<PackageParser.Provider> allProviders = providersByAuthority.values();

            // The ApplicationInfo is generated again only when the owning package changes, so
            // providers of the same package share one instance.
            ApplicationInfo ai = null;
            for (PackageParser.Provider p : allProviders) {
                PackageSettingEx ps = (PackageSettingEx) p.owner.mExtras;
                if (ps == null) {
                    continue;
                }
                if (p.info.authority == null) {
                    continue;
                }

                // Written as "skip unless processName is null or both the process and the same-app
                // check match".
                if (!(processName == null || (p.info.processName.equals(processName)
                        && com.calvitia.sdk.internal.UserIdHelper.isSameApp(p.info.applicationInfo.uid, uid)))) {
                    continue;
                }
                if (AppIdManager.matchesFlags(p.info, flags, callingUserId)) {
                    if (ai == null || !p.owner.packageName.equals(ai.packageName)) {
                        ai = LoaderManager.generateApplicationInfo(p.owner, flags);
                    }
                    finalList.add(LoaderManager.generateProviderInfo(p, flags, ps.getUserState(callingUserId),
                            callingUserId, ai));
                }
            }
        }

        if (!finalList.isEmpty()) {
            Collections.sort(finalList, (p1, p2) -> compareProviderInitOrder(p1, p2));
        }

        return com.calvitia.sdk.compat.ParceledListSliceCompat.createParceledListSlice(finalList);
    }

    /**
     * Arguments are compared in reverse, so the order is descending: initOrder 5 comes before 1.
     */
    private static int compareProviderInitOrder(ProviderInfo p1, ProviderInfo p2) {
        return Integer.compare(p2.initOrder, p1.initOrder);
    }

    @Override
    public PermissionInfo getPermissionInfo(String permissionName, int flags) throws RemoteException {
        // Looks up only permissions declared by packages in this registry, not host or system
        // ones.
        synchronized (packageCache) {
            PackageParser.Permission p = permissions.get(permissionName);
            if (p != null) {
                return LoaderManager.generatePermissionInfo(p, flags);
            }
            return null;
        }
    }

    /**
     * Like getActivityInfo, but reads receiverResolver. There is no matchesFlags check, and the
     * info is adjusted with BufferedOutputStream.fixComponentInfo.
     */
    @Override
    public ActivityInfo getReceiverInfo(ComponentName component, int flags, int userId) {
        flags = resolveCallingFlags(flags);

        PackageParser.Package pkg = getPackage(component.getPackageName());
        if (pkg == null) {
            return null;
        }
        PackageSettingEx ps = (PackageSettingEx) pkg.mExtras;
        PackageParser.Activity a = receiverResolver.mActivities.get(component);
        if (a != null) {
            ActivityInfo ai = LoaderManager.generateActivityInfo(a, flags, ps.getUserState(userId), userId, null);
            BufferedOutputStream.fixComponentInfo(ai);
            return ai;
        }
        return null;
    }

    /**
     * Needs a valid package, a service registered for that exact component, and a passing
     * AppIdManager.matchesFlags check. Otherwise the result is null.
     */
    @Override
    public ServiceInfo getServiceInfo(ComponentName component, int flags, int userId) {
        flags = resolveCallingFlags(flags);

        synchronized (packageCache) {
            PackageParser.Service s = serviceResolver.mServices.get(component);
            PackageParser.Package pkg = getPackage(component.getPackageName());
            if (pkg != null) {
                PackageSettingEx ps = (PackageSettingEx) pkg.mExtras;
                if (s != null && AppIdManager.matchesFlags(s.info, flags, userId)) {
                    return LoaderManager.generateServiceInfo(s, flags, ps.getUserState(userId), userId, null);
                }
            }
            return null;
        }
    }

    /**
     * Follows the same rules as getServiceInfo, but for providers, using providerResolver's
     * component map.
     */
    @Override
    public ProviderInfo getProviderInfo(ComponentName component, int flags, int userId) {
        flags = resolveCallingFlags(flags);

        synchronized (packageCache) {
            PackageParser.Provider p = providerResolver.providers.get(component);
            PackageParser.Package pkg = getPackage(component.getPackageName());
            if (pkg != null) {
                PackageSettingEx ps = (PackageSettingEx) pkg.mExtras;
                if (p != null && AppIdManager.matchesFlags(p.info, flags, userId)) {
                    return LoaderManager.generateProviderInfo(p, flags, ps.getUserState(userId), userId, null);
                }
            }
            return null;
        }
    }

    @Override
    public PermissionGroupInfo getPermissionGroupInfo(String permissionGroupName, int flags) {
        synchronized (packageCache) {
            // Groups are looked up by the className key used in addPackageComponents.
            PackageParser.PermissionGroup p = permissionGroups.get(permissionGroupName);
            if (p != null) {
                return LoaderManager.generatePermissionGroupInfo(p, flags);
            }
            return null;
        }
    }

    @Override
    public int checkPermission(String permName, String pkgName, int userId) {
        // The permission service takes the package first and the permission second. The userId is
        // not passed on.
        return VirtualPermissionManagerService.getDefault().checkPermission(pkgName, permName);
    }

    @Override
    public int checkUidPermission(String permName, int uid, String exArg) throws RemoteException {
        // The package checked is exArg, not one derived from the uid.
        return VirtualPermissionManagerService.getDefault().checkPermission(exArg, permName);
    }

    public boolean hasInternalPermission(String permissionName) {
        // Reads the permissions map without taking the cache lock.
        return permissions.containsKey(permissionName);
    }

    @Override
    public ResolveInfo resolveIntent(Intent intent, String resolvedType, int flags, int userId) {
        flags = resolveCallingFlags(flags);
        List<ResolveInfo> query = queryIntentActivitiesInternal(intent, resolvedType, flags, userId);
        // Activities are queried first, then the list is narrowed to a single entry by
        // chooseBestResolveInfo.
        return chooseBestResolveInfo(intent, resolvedType, flags, query, userId);
    }

    @Override
    public ResolveInfo resolveService(Intent intent, String resolvedType, int flags, int userId) {
        List<ResolveInfo> list = queryIntentServicesInternal(intent, resolvedType,
                resolveCallingFlags(flags), userId);
        // No ranking is applied: the first matching service is returned.
        if (list != null && list.size() >= 1) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Both packages must be valid and carry settings. Otherwise the result is
     * SIGNATURE_UNKNOWN_PACKAGE.
     */
    @Override
    public int checkSignatures(String pkgName1, String pkgName2) {
        synchronized (packageCache) {
            PackageParser.Package pkgP1 = getPackage(pkgName1);
            PackageParser.Package pkgP2 = getPackage(pkgName2);
            if (pkgP1 == null || pkgP1.mExtras == null) {
                return PackageManager.SIGNATURE_UNKNOWN_PACKAGE;
            }
            if (pkgP2 == null || pkgP2.mExtras == null) {
                return PackageManager.SIGNATURE_UNKNOWN_PACKAGE;
            }
            // From Android 9, signatures come from mSigningDetails. Older versions read the
            // mSignatures field by reflection.
            if (AndroidVersionCompat.isAndroid9OrLater()) {
                return compareSignatures(pkgP1.mSigningDetails.signatures, pkgP2.mSigningDetails.signatures);
            }
            return compareSignatures((Signature[]) com.calvitia.sdk.reflect.RefHelper.getObjectField(pkgP1, "mSignatures"),
                    (Signature[]) com.calvitia.sdk.reflect.RefHelper.getObjectField(pkgP2, "mSignatures"));
        }
    }

    /**
     * Compares uids by the signatures of the first package each one maps to.
     */
    @Override
    public int checkUidSignatures(int uid1, int uid2) {
        if (uid1 == uid2) {
            return PackageManager.SIGNATURE_MATCH;
        }
        // Two uids that are both 7800 are a match. This check is never reached, because equal uids
        // already returned.
        if (uid1 == 7800 && uid2 == 7800) {
            return PackageManager.SIGNATURE_MATCH;
        }
        // When exactly one uid is 7800, the result is SIGNATURE_NO_MATCH. For example, 7800 and
        // 10050 reach the final return.
        if (uid1 != 7800 && uid2 != 7800) {
            String[] pkgs1 = getPackagesForUid(uid1);
            String[] pkgs2 = getPackagesForUid(uid2);
            if (pkgs1 == null || pkgs1.length == 0) {
                return PackageManager.SIGNATURE_UNKNOWN_PACKAGE;
            }
            // A first uid with no packages is unknown. Otherwise the second uid decides between
            // unknown and a real signature comparison.
            return (pkgs2 != null && pkgs2.length != 0) ? checkSignatures(pkgs1[0], pkgs2[0]) : PackageManager.SIGNATURE_UNKNOWN_PACKAGE;
        }
        return PackageManager.SIGNATURE_NO_MATCH;
    }

    @Override
    public void setComponentEnabledSetting(ComponentName component, int newState, int flags, int userId) throws RemoteException {
        // A null component is ignored without error.
        if (component == null) {
            return;
        }

        synchronized (packageCache) {
            // The state is stored per user through ActionBar.getStore(userId), under the cache
            // lock.
            ActionBar.getStore(userId).setComponentState(component, newState);
        }
    }

    @Override
    public int getComponentEnabledSetting(ComponentName component, int userId) throws RemoteException {
        if (component == null) {
            // A null component reports the default state.
            return PackageManager.COMPONENT_ENABLED_STATE_DEFAULT;
        }

        synchronized (packageCache) {
            return ActionBar.getStore(userId).getComponentState(component);
        }
    }

    private ResolveInfo selectResolveInfo(Intent intent, String resolvedType, int flags, List<ResolveInfo> query, int maxPriority, boolean debug, boolean defaultOnly, boolean isInstant, int userNeeds) {
        return null;
    }

    /**
     * Follows the platform rules for comparing signature arrays. Example: [A,B] against [B,A]
     * gives equal sets and a match. [A,A] against [A,B] has equal lengths, but {A} is not {A,B},
     * so there is no match.
     */
    static int compareSignatures(Signature[] thisSigs, Signature[] pkgSigs) {
        if (thisSigs == null) {
            return pkgSigs == null
                    ? PackageManager.SIGNATURE_NEITHER_SIGNED
                    : PackageManager.SIGNATURE_FIRST_NOT_SIGNED;
        }
        if (pkgSigs == null) {
            return PackageManager.SIGNATURE_SECOND_NOT_SIGNED;
        }
        // Arrays of different lengths never match, even when they would form the same set.
        if (thisSigs.length != pkgSigs.length) {
            return PackageManager.SIGNATURE_NO_MATCH;
        }
        if (thisSigs.length == 1) {
            return thisSigs[0].equals(pkgSigs[0])
                    ? PackageManager.SIGNATURE_MATCH
                    : PackageManager.SIGNATURE_NO_MATCH;
        }
        // This is much more complicated.  It is possible that the
        // signatures are all in the same set, but just in different
        // orders.  So we first must build the sets, then compare.
        Set<Signature> thisSet = new LinkedHashSet<>();
        for (Signature sig : thisSigs) {
            thisSet.add(sig);
        }
        Set<Signature> pkgSet = new LinkedHashSet<>();
        for (Signature sig : pkgSigs) {
            pkgSet.add(sig);
        }
        if (!thisSet.equals(pkgSet)) {
            return PackageManager.SIGNATURE_NO_MATCH;
        }
        return PackageManager.SIGNATURE_MATCH;
    }

    @Override
    public String[] getPackagesForUid(int uid) {
        // Matches packages whose appId equals the uid. For uid 7801 every cached package is
        // included. The result is an empty array, never null.
        synchronized (packageCache) {
            List<String> list = new ArrayList<>();
            for (Application app : packageCache.values()) {
                if (app.appId == uid || uid == 7801) {
                    list.add(app.packageName);
                }
            }
            return list.isEmpty() ? new String[0] : list.toArray(new String[0]);
        }
    }

    /**
     * Looks the provider up by authority. Its owner must still be a valid package, and
     * AppIdManager.matchesFlags must pass before the adjusted info is returned.
     */
    @Override
    public ProviderInfo resolveContentProvider(String name, int flags, int userId) {
        flags = resolveCallingFlags(flags);
        PackageParser.Provider p = getProviderByAuthority(name);
        if (p == null) {
            return null;
        }
        PackageParser.Package pkg = getPackage(p.owner.packageName);
        if (pkg != null) {
            PackageSettingEx ps = (PackageSettingEx) pkg.mExtras;
            ProviderInfo providerInfo = LoaderManager.generateProviderInfo(p, flags, ps.getUserState(userId), userId, null);
            if (providerInfo != null) {
                if (AppIdManager.matchesFlags(p.info, flags, userId)) {
                    BufferedOutputStream.fixComponentInfo(providerInfo);
                    return providerInfo;
                }
            }
        }
        return null;
    }

    /**
     * Locks only the authority map, not the cache.
     */
    private PackageParser.Provider getProviderByAuthority(String name) {
        synchronized (providersByAuthority) {
            return providersByAuthority.get(name);
        }
    }

    /**
     * Returns -1 for packages that are unknown or not valid. The appId comes from the package
     * settings.
     */
    @Override
    public int getPackageUid(String packageName, int flags, int userId) {
        PackageParser.Package p = getPackage(packageName);
        if (p == null) {
            return -1;
        }
        return ((PackageSettingEx) p.mExtras).appId;
    }

    @Override
    public int getUidForSharedUser(String sharedUserName) {
        // The name is tried as given first, then in the form returned by
        // Application.sharedUserKeyOf. A null name, or no hit for either, gives -1.
        if (sharedUserName != null) {
            synchronized (packageCache) {
                Integer uid = sharedUserUids.get(sharedUserName);
                if (uid == null) {
                    uid = sharedUserUids.get(Application.sharedUserKeyOf(sharedUserName));
                }
                if (uid != null) {
                    return uid;
                }
            }
        }
        return -1;
    }

    @Override
    public String getNameForUid(int uid) {
        synchronized (packageCache) {
            // Null for uids that were never registered.
            return uidToPackageName.get(uid);
        }
    }

    /**
     * True when any intent filter of the activity matches. IntentFilter.match returns a negative
     * code when there is no match.
     */
    @Override
    public boolean activitySupportsIntent(ComponentName component, Intent intent, String resolvedType) {
        synchronized (packageCache) {
            PackageParser.Activity activity = activityResolver.mActivities.get(component);
            if (activity == null) {
                return false;
            }

            for (int i = 0; i < activity.intents.size(); i++) {
                if (activity.intents.get(i).match(intent.getAction(), resolvedType,
                        intent.getScheme(), intent.getData(), intent.getCategories(), "IPackageManager") >= 0) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Builds outside the lock from a snapshot and leaves out entries for which LoaderManager
     * returns null.
     */
    @Override
    public ParceledListSlice<ApplicationInfo> getInstalledApplications(int flags) {
        long current = SystemClock.uptimeMillis();
        List<ApplicationInfo> list = new ArrayList<>();
        List<Application> applications;
        synchronized (packageCache) {
            applications = new ArrayList<>(packageCache.values());
        }
        for (Application application : applications) {
            ApplicationInfo applicationInfo = LoaderManager.generateApplicationInfo(application.parsedPackage, flags);
            if (applicationInfo != null) {
                list.add(applicationInfo);
            }
        }
        AppLogger.debug("getInstalledApplications count = " + list.size() + ", " + (SystemClock.uptimeMillis() - current) + "ms");
        return com.calvitia.sdk.compat.ParceledListSliceCompat.createParceledListSlice(list);
    }

    /**
     * The process argument is used as the package to look up. Receivers are skipped when
     * matchesFlags fails with state, or, when filter is false, when their processName differs from
     * packageName. With filter true, receivers of every process are included.
     */
    @Override
    public PictureInPictureParams<ReceiverInfo> getReceiverInfos(String process, String packageName, int state, boolean filter) {
        List<ReceiverInfo> finalList = new ArrayList<>();

        synchronized (packageCache) {
            PackageParser.Package receiverPackage = getPackage(process);
            if (receiverPackage == null) {
                return new PictureInPictureParams<>(Collections.emptyList());
            }
            PackageSettingEx ps = (PackageSettingEx) receiverPackage.mExtras;
            for (PackageParser.Activity activity : receiverPackage.receivers) {
                if (!AppIdManager.matchesFlags(activity.info, 0, state)
                        || !filter && !activity.info.processName.equals(packageName)) {
                    continue;
                }
                List<IntentFilter> filters = new ArrayList<>();
                // The filters are copied into a new list, so the returned ReceiverInfo does not
                // share the receiver's own filter list.
                filters.addAll(activity.intents);
                finalList.add(new ReceiverInfo(activity.info, filters));
            }
        }
        return new PictureInPictureParams<>(finalList);
    }

    public void clearApplicationUserData(String packageName) {
        // Uses the current user id, unlike the query methods, which use the calling user id.
        clearApplicationUserData(packageName, null, com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId());
    }

    /**
     * Searches the package's receivers one by one for an equal component. The flag is passed to
     * matchesFlags, and any exception is logged and gives null.
     */
    @Override
    public ReceiverInfo getReceiverInfoFromComponent(ComponentName className, int filterAction, int flag) throws RemoteException {
        if (className != null) {
            try {
                PackageParser.Package receiverPackage = getPackage(className.getPackageName());
                if (receiverPackage == null) {
                    return null;
                }
                PackageSettingEx ps = (PackageSettingEx) receiverPackage.mExtras;
                for (PackageParser.Activity activity : receiverPackage.receivers) {
                    if (className.equals(activity.getComponentName())) {
                        if (AppIdManager.matchesFlags(activity.info, 0, flag)) {
                            List<IntentFilter> filters = new ArrayList<>(activity.intents);
                            return new ReceiverInfo(activity.info, filters);
                        }
                    }
                }
                return null;
            } catch (Exception e) {
                AppLogger.error(e);
            }
        }
        return null;
    }

    @Override
    public void clearApplicationUserData(String packageName, IPackageDataObserver observer, int userId) {
        try {
            String packageReferrer = getDefault().getReferrer(packageName);
            com.calvitia.sdk.context.StateListAnimator mOldestFile = com.calvitia.sdk.context.EnvironmentLayouts.forPackage(packageReferrer);
            FileUtils.deleteRecursively(mOldestFile.getUserPackageDir(packageName));
            FileUtils.deleteRecursively(mOldestFile.getUserDeFile(packageName));
            FileUtils.deleteRecursively(mOldestFile.getAndroidDataFile(packageName));
            FileUtils.deleteRecursively(mOldestFile.getAndroidObbFile(packageName));
            // The observer is told only after all deletions succeed. If an exception happens
            // earlier, it is logged and the observer is never called.
            if (observer != null) {
                try {
                    observer.onRemoveCompleted(packageName, true);
                } catch (RemoteException e) {
                    AppLogger.error(e);
                }
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    /**
     * Cached Resources are reused. Otherwise they are built from the guest ApplicationInfo through
     * the host PackageManager. The lock is not held while building, so two threads may both build,
     * and the last put wins.
     */
    public Resources getPackageResources(String packageName) {
        try {
            Resources res;
            synchronized (packageCache) {
                res = resourcesCache.get(packageName);
            }
            if (res == null) {
                ApplicationInfo ai = getApplicationInfo(packageName, 0);
                if (ai != null) {
                    res = hostPackageManager.getResourcesForApplication(ai);
                    if (res != null) {
                        synchronized (packageCache) {
                            resourcesCache.put(packageName, res);
                        }
                    }
                }
            }
            return res;
        } catch (Exception e) {
            AppLogger.error(e);
            return null;
        }
    }

    /**
     * Collects the packages whose dataPath equals the referrer. A null referrer throws inside the
     * try, so the result is an empty list.
     */
    @Override
    public List<String> getNamesForReferrer(String referrer) {
        List<String> mList = new ArrayList<>();
        try {
            synchronized (packageCache) {
                for (Application application : packageCache.values()) {
                    if (referrer.equals(application.dataPath)) {
                        mList.add(application.packageName);
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return mList;
    }

    public ServiceInfo resolveServiceInfo(Intent intent) {
        // Goes through getPackageLock, which calls a(this) before the lookup.
        return getPackageLock().a(intent);
    }

    public boolean isHostInstalled(String applicationId) {
        // Like resolveServiceInfo, this calls a(this) on the shared lock object before answering.
        return getPackageLock().a(applicationId);
    }

    /**
     * Looks for an instrumentation by class name within the package named in the component. Null
     * is returned when either name is unknown.
     */
    @Override
    public InstrumentationInfo getInstrumentationInfo(ComponentName name, int flags) throws RemoteException {
        if (name == null) {
            return null;
        }
        PackageParser.Package apkPackage = getPackage(name.getPackageName());
        if (apkPackage == null) {
            return null;
        }
        List<PackageParser.Instrumentation> instrumentationList = apkPackage.instrumentation;
        if (instrumentationList == null) {
            return null;
        }
        for (PackageParser.Instrumentation instr : instrumentationList) {
            if (name.getClassName().equals(instr.className)) {
                return LoaderManager.generateInstrumentationInfo(instr, flags);
            }
        }
        return null;
    }

    /**
     * Returns null for a null or empty list and the single entry for a list of one. For more
     * entries only the first two are compared: different priorities, or equal priorities with
     * different preferredOrder, return the first. With equal isDefault, selectResolveInfo is asked
     * first. Every other case also returns the first entry.
     */
    private ResolveInfo chooseBestResolveInfo(Intent intent, String resolvedType,
                                              int flags, List<ResolveInfo> query, int userId) {
        if (query == null) {
            return null;
        }
        final int N = query.size();
        if (N == 1) {
            return query.get(0);
        }
        if (N > 1) {
            // The comparison is logged only when the intent has FLAG_DEBUG_LOG_RESOLUTION set.
            boolean debug = (intent.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;
            ResolveInfo ri0 = query.get(0);
            ResolveInfo ri1 = query.get(1);
            if (debug) {
                AppLogger.debug(TAG, ri0.activityInfo.name + "="
                        + ri0.priority + " vs " + ri1.activityInfo.name + "="
                        + ri1.priority, new Object[0]);
            }
            int priority = ri0.priority;
            if (priority == ri1.priority) {
                if (ri0.preferredOrder != ri1.preferredOrder) {
                    return query.get(0);
                }
                if (ri0.isDefault == ri1.isDefault) {
                    ResolveInfo selectResolveInfo = selectResolveInfo(intent, resolvedType,
                            flags, query, priority, true, false, debug, userId);
                    if (selectResolveInfo != null) {
                        return selectResolveInfo;
                    }
                    return query.get(0);
                }
            }
            return query.get(0);
        }
        return null;
    }

}

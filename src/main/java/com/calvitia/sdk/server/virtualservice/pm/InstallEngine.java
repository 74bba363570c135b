package com.calvitia.sdk.server.virtualservice.pm;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageParser;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.HostEnvironment;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.model.EnvironmentInfo;
import com.calvitia.sdk.model.NewInstallConfig;
import com.calvitia.sdk.model.ResultParcel;
import com.calvitia.sdk.model.ResultParcelException;
import com.calvitia.sdk.model.UnInstallConfig;
import com.calvitia.sdk.u406u4c0u4cf.CharConversionException;
import com.calvitia.sdk.utils.io.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The install engine of the virtual package manager. An install parses the APK with the framework's
 * package parser, copies it into the virtual space's layout (code under the internal app dir, data
 * under the user dir), extracts its native libraries, records it in the package store and tells
 * the install listener. Dex optimisation runs only where the host has dex2oat.
 */
public class InstallEngine {
    private static final String DEX2OAT = "/system/bin/dex2oat";
    private final Set<String> installing = new HashSet<>();
    private StateListAnimator installListener;

    /**
     * What the package manager hears from the engine.
     */
    public interface StateListAnimator {
        void onInstallEvent(Bundle extra);

        void onPackageInstalled(Application installApplication, NewInstallConfig config, boolean isOverride);

        void onInstallFailed(Throwable cause, NewInstallConfig config);

        void onPackageUninstalled(String packageName, int appId);
    }

    public void setInstallListener(StateListAnimator listener) {
        this.installListener = listener;
    }

    public boolean isInstalling(String packageName) {
        synchronized (installing) {
            return installing.contains(packageName);
        }
    }

    public ResultParcel installPackage(String apkPath, NewInstallConfig config, String exString) {
        String packageName = null;
        try {
            File apkFile = TextUtils.isEmpty(apkPath) ? null : new File(apkPath);
            if (apkFile == null || !apkFile.isFile()) {
                throw new ResultParcelException(ResultParcel.ERROR_FILE_NOT_FOUND, "apk not found: " + apkPath);
            }
            PackageParser.Package pkg = parse(apkFile);
            synchronized (installing) {
                if (!installing.add(pkg.packageName)) {
                    throw new ResultParcelException(ResultParcel.ERROR_CODE_10006, "already installing: " + pkg.packageName);
                }
            }
            packageName = pkg.packageName;
            notifyProgress(packageName, 10);
            boolean isOverride = CharConversionException.getInstance().hasPackage(packageName);
            Application installed = install(apkFile, pkg, config);
            notifyProgress(packageName, 100);
            Bundle data = new Bundle();
            data.putString("package_name", packageName);
            if (installListener != null) {
                installListener.onPackageInstalled(installed, config, isOverride);
            }
            return ResultParcel.success(data);
        } catch (Throwable e) {
            AppLogger.error("install " + apkPath + " failed", e);
            if (installListener != null) {
                installListener.onInstallFailed(e, config);
            }
            return ResultParcel.fromThrowable(e);
        } finally {
            if (packageName != null) {
                synchronized (installing) {
                    installing.remove(packageName);
                }
            }
        }
    }

    private Application install(File apkFile, PackageParser.Package pkg, NewInstallConfig config) throws Exception {
        CharConversionException store = CharConversionException.getInstance();
        Application old = store.queryPackage(pkg.packageName);
        PackageSettingEx oldSettings = old == null ? null : old.getSettings();
        if (oldSettings != null && !allowsDowngrade(config) && pkg.mVersionCode < oldSettings.versionCode) {
            throw new ResultParcelException(ResultParcel.ERROR_CODE_10007,
                    "downgrade " + pkg.packageName + " " + oldSettings.versionCode + " -> " + pkg.mVersionCode);
        }
        int appId = old != null ? old.appId : allocateAppId(store, pkg);
        com.calvitia.sdk.context.StateListAnimator layout = HostEnvironment.getStore();
        File codeDir = layout.getInternalAppFile(pkg.packageName, appId);
        File baseApk = layout.getBaseApkFile(codeDir);
        codeDir.mkdirs();
        long apkTimeStamp = apkFile.lastModified();
        if (config != null && config.getEnableMoveFileMode() && apkFile.renameTo(baseApk)) {
            AppLogger.debug("install moved " + apkFile + " -> " + baseApk);
        } else if (!apkFile.getCanonicalPath().equals(baseApk.getCanonicalPath())) {
            FileUtils.copyFile(apkFile, baseApk);
        }
        notifyProgress(pkg.packageName, 40);
        File dataDir = layout.getUserPackageDir(pkg.packageName);
        dataDir.mkdirs();
        File libDir = layout.getLibDir(codeDir);
        String abi = extractNativeLibraries(baseApk, libDir, config != null && config.getDisableExtractNativeLibs());
        notifyProgress(pkg.packageName, 70);
        if (config == null || (!config.getDisableDex2Oat() && !config.getLazyDex2Oat())) {
            optimizeDex(baseApk, layout.getOdexFile(codeDir));
        }

        String path = baseApk.getAbsolutePath();
        pkg.codePath = codeDir.getAbsolutePath();
        pkg.baseCodePath = path;
        ApplicationInfo info = pkg.applicationInfo;
        info.sourceDir = path;
        info.publicSourceDir = path;
        info.dataDir = dataDir.getAbsolutePath();
        info.nativeLibraryDir = abi == null ? libDir.getAbsolutePath() : layout.getNativeLibFile(codeDir, abi).getAbsolutePath();
        info.primaryCpuAbi = abi;
        info.uid = appId;

        long now = System.currentTimeMillis();
        PackageSettingEx settings = oldSettings != null ? oldSettings : new PackageSettingEx();
        settings.appId = appId;
        settings.name = pkg.packageName;
        settings.primaryCpuAbiString = abi;
        settings.versionCode = pkg.mVersionCode;
        settings.installerPackage = config != null ? config.getReferrer() : null;
        settings.timeStamp = apkTimeStamp;
        if (oldSettings == null) {
            settings.firstInstallTime = now;
        }
        settings.lastUpdateTime = now;
        settings.setInstalled(true, 0);
        EnvironmentInfo environment = new EnvironmentInfo();
        environment.dataAppDir = codeDir.getAbsolutePath();
        environment.dataDir = dataDir.getAbsolutePath();
        settings.setEnvironment(environment);
        pkg.mExtras = settings;

        String referrer = config != null && !TextUtils.isEmpty(config.getReferrer()) ? config.getReferrer() : HostContext.getPackageName();
        Application application = new Application(pkg, appId, referrer);
        store.savePackage(application);
        return application;
    }

    /**
     * A downgrade needs the config's consent, or the session's INSTALL_ALLOW_DOWNGRADE flag (0x80).
     */
    private static boolean allowsDowngrade(NewInstallConfig config) {
        return config != null && (config.getAllowDowngrade() || (config.getSessionFlags() & 0x80) != 0);
    }

    /**
     * A shared user keeps its uid; any other package gets the next uid below the lowest in use.
     */
    private static int allocateAppId(CharConversionException store, PackageParser.Package pkg) {
        if (pkg.mSharedUserId != null) {
            Integer shared = store.queryUidForShareUserId(pkg.mSharedUserId);
            if (shared != null) {
                return shared;
            }
        }
        Integer min = store.queryMinUid();
        return min == null ? Process.LAST_APPLICATION_UID : min - 1;
    }

    private static PackageParser.Package parse(File apkFile) throws Exception {
        PackageParser.Package pkg = com.calvitia.sdk.compat.Fragment.parsePackage(
                com.calvitia.sdk.compat.Fragment.newParser(apkFile), apkFile, 0);
        if (pkg == null || TextUtils.isEmpty(pkg.packageName)) {
            throw new ResultParcelException(ResultParcel.ERROR_INVALID_PARAMETER, "not a package: " + apkFile);
        }
        return pkg;
    }

    /**
     * Copies lib/&lt;abi&gt;/*.so of the first ABI of this device that the APK carries; returns that ABI,
     * or null when the APK has no native code for this device or extraction is off.
     */
    private static String extractNativeLibraries(File apk, File libDir, boolean disabled) throws Exception {
        if (disabled) {
            return null;
        }
        try (ZipFile zip = new ZipFile(apk)) {
            for (String abi : Build.SUPPORTED_ABIS) {
                String prefix = "lib/" + abi + "/";
                boolean found = false;
                Enumeration<? extends ZipEntry> entries = zip.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    String name = entry.getName();
                    if (entry.isDirectory() || !name.startsWith(prefix) || !name.endsWith(".so")
                            || name.indexOf('/', prefix.length()) >= 0) {
                        continue;
                    }
                    File target = new File(new File(libDir, com.calvitia.sdk.context.RuntimeInfo.toAbiDirectory(abi)), name.substring(prefix.length()));
                    target.getParentFile().mkdirs();
                    try (InputStream in = zip.getInputStream(entry); FileOutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                    }
                    found = true;
                }
                if (found) {
                    return abi;
                }
            }
        }
        return null;
    }

    /**
     * Compiles the APK's dex code ahead of time with the device's dex2oat. A host without it skips
     * the step; the runtime then uses the dex code as it is.
     */
    private static void optimizeDex(File apk, File odexFile) {
        if (!new File(DEX2OAT).canExecute()) {
            AppLogger.debug("dex2oat not available, dex optimisation of " + apk + " skipped");
            return;
        }
        try {
            odexFile.getParentFile().mkdirs();
            java.lang.Process process = new ProcessBuilder(DEX2OAT, "--dex-file=" + apk.getAbsolutePath(),
                    "--oat-file=" + odexFile.getAbsolutePath(), "--instruction-set=" + odexFile.getParentFile().getName())
                    .redirectErrorStream(true).start();
            int code = process.waitFor();
            AppLogger.debug("dex2oat " + apk + " exit " + code);
        } catch (Exception e) {
            AppLogger.warn(e);
        }
    }

    /**
     * Runs the dex step for every stored package whose code has no compiled form yet.
     */
    public void optimizeDexFiles() {
        com.calvitia.sdk.context.StateListAnimator layout = HostEnvironment.getStore();
        for (Application application : CharConversionException.getInstance().queryAllPackages()) {
            File codeDir = layout.getInternalAppFile(application.packageName, application.appId);
            File odex = layout.getOdexFile(codeDir);
            if (!odex.exists()) {
                optimizeDex(layout.getBaseApkFile(codeDir), odex);
            }
        }
    }

    /**
     * Runs the dex step for the host's own APK, whose code the stub components load in guest
     * processes.
     */
    public void optimizeDexFilesStub() {
        File hostApk = new File(HostContext.getApplicationContext().getApplicationInfo().sourceDir);
        optimizeDex(hostApk, HostEnvironment.getStore().getOdexFile(HostEnvironment.getStore().getTmpDir()));
    }

    /**
     * A stored package whose parsed form could not be read back (a first scan skips the blobs, and
     * another platform version can't read them) is parsed again from its installed APK.
     */
    public Application fixPersistentPackage(Application application) {
        if (application.parsedPackage != null) {
            return application;
        }
        try {
            com.calvitia.sdk.context.StateListAnimator layout = HostEnvironment.getStore();
            File baseApk = layout.getBaseApkFile(layout.getInternalAppFile(application.packageName, application.appId));
            PackageParser.Package pkg = parse(baseApk);
            PackageSettingEx settings = CharConversionException.getInstance().queryPackageSetting(application.packageName);
            pkg.codePath = baseApk.getParent();
            pkg.baseCodePath = baseApk.getAbsolutePath();
            pkg.applicationInfo.sourceDir = baseApk.getAbsolutePath();
            pkg.applicationInfo.publicSourceDir = baseApk.getAbsolutePath();
            pkg.applicationInfo.dataDir = layout.getUserPackageDir(application.packageName).getAbsolutePath();
            pkg.applicationInfo.uid = application.appId;
            pkg.mExtras = settings;
            application.parsedPackage = pkg;
            application.settings = settings;
            CharConversionException.getInstance().savePackage(application);
        } catch (Exception e) {
            AppLogger.error("fix package " + application.packageName + " failed", e);
        }
        return application;
    }

    public ResultParcel uninstallPackage(String packageName, UnInstallConfig config) {
        CharConversionException store = CharConversionException.getInstance();
        Application application = TextUtils.isEmpty(packageName) ? null : store.queryPackage(packageName);
        if (application == null) {
            return ResultParcel.create(ResultParcel.ERROR_PACKAGE_NOT_FOUND, "package not installed: " + packageName, null);
        }
        if (!store.deletePackage(packageName)) {
            return ResultParcel.create(ResultParcel.ERROR_DATABASE, "delete package failed: " + packageName, null);
        }
        com.calvitia.sdk.context.StateListAnimator layout = HostEnvironment.getStore();
        FileUtils.deleteRecursively(layout.getInternalAppFile(packageName, application.appId));
        if (config == null || !config.isKeepUserData()) {
            FileUtils.deleteRecursively(layout.getUserPackageDir(packageName));
        }
        if (installListener != null) {
            installListener.onPackageUninstalled(packageName, application.appId);
        }
        return ResultParcel.success();
    }

    private void notifyProgress(String packageName, int progress) {
        if (installListener != null) {
            Bundle extra = new Bundle();
            extra.putString("package_name", packageName);
            extra.putInt("progress", progress);
            installListener.onInstallEvent(extra);
        }
    }
}

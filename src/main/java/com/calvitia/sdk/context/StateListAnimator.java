/*
 * Maps a sandboxed Android directory layout onto real files beneath one base directory, by default
 * the host app's data directory. System-style paths such as data/data, data/user, data/system and
 * sdcard/Android all hang off a single _root directory under that base. Fixed directories are
 * built once and cached in a field, while per-package paths are composed fresh on each call. Some
 * getters create their directory whenever it is missing, and others only compose a path.
 * Per-package names get an MD5-based Base64 suffix, and relativeToRoot maps a real path back by
 * cutting everything up to _root.
 */
package com.calvitia.sdk.context;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.calvitia.sdk.logger.AppLogger;

import java.io.File;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.List;

public class StateListAnimator {
    private final String basePath;
    private File rootDir;
    private File dataDir;
    private File dataDataDir;
    private File dataUserDir;
    private File configDir;
    private File systemDir;
    private File systemDeDir;
    private File systemCeDir;
    private File systemUsersDir;
    private File sdcardAndroidDir;
    private File androidDataDir;
    private File androidObbDir;
    private File androidMediaDir;
    private File vmbDir;
    private File tempDir;
    private File tmpDir;
    private File pidSelfFile;
    private File selfAppDir;
    private File internalAppDir;
    private File dataUserDeDir;

    /**
     * relativeToRoot searches path segments for this exact name, so renaming it also changes how
     * stored paths are mapped back.
     */
    public static final String ROOT_NAME = "_root";
    private static final String TILDE_PREFIX = "~~";
    private final int mode = 0;

    /**
     * Every getter except getTempDir and getVmbDir resolves beneath this base string.
     */
    StateListAnimator(String str) {
        this.basePath = str;
    }

    /**
     * Reads the host's application info once, at construction time, to pick the default base.
     */
    StateListAnimator() {
        this(HostContext.getApplicationContext().getApplicationInfo().dataDir);
    }

    public File getRootDir() {
        if (this.rootDir == null) {
            this.rootDir = new File(this.basePath, ROOT_NAME);
        }
        return this.rootDir;
    }

    public File getDataDir() {
        if (this.dataDir == null) {
            this.dataDir = new File(getRootDir(), "data");
        }
        return this.dataDir;
    }

    public File getDataDataDir() {
        if (this.dataDataDir == null) {
            this.dataDataDir = new File(getRootDir(), "data/data");
        }
        return this.dataDataDir;
    }

    public File getDataUserDir() {
        if (this.dataUserDir == null) {
            this.dataUserDir = new File(getRootDir(), "data/user");
        }
        return this.dataUserDir;
    }

    /**
     * User 0 is fixed in the path, so with base /b and package p the result is
     * /b/_root/data/user/0/p; nothing is created on disk.
     */
    public File getUserPackageDir(String str) {
        return new File(getDataUserDir(), "0" + File.separator + str);
    }

    public File getPackageCacheDir(String str) {
        return new File(getUserPackageDir(str), "cache");
    }

    public File getPackageLibDir(String str) {
        return new File(getUserPackageDir(str), "lib");
    }

    public File getDataUserDeDir() {
        if (this.dataUserDeDir == null) {
            this.dataUserDeDir = new File(getRootDir(), "data/user_de");
        }
        return this.dataUserDeDir;
    }

    public File getSystemDir() {
        if (this.systemDir == null) {
            this.systemDir = new File(getRootDir(), "data/system");
        }
        return this.systemDir;
    }

    public File getSystemUsersDir() {
        if (this.systemUsersDir == null) {
            this.systemUsersDir = new File(getSystemDir(), "users/0");
        }
        return this.systemUsersDir;
    }

    public File getSystemDeDir() {
        if (this.systemDeDir == null) {
            this.systemDeDir = new File(getRootDir(), "data/system_de");
        }
        return this.systemDeDir;
    }

    public File getSystemCeDir() {
        if (this.systemCeDir == null) {
            this.systemCeDir = new File(getRootDir(), "data/system_ce");
        }
        return this.systemCeDir;
    }

    public File getUserDeFile(String str) {
        return new File(getDataUserDeDir(), "0" + File.separator + str);
    }

    public File getInternalAppDir() {
        if (this.internalAppDir == null) {
            this.internalAppDir = new File(getRootDir(), "data/internal_app");
        }
        return this.internalAppDir;
    }

    public File getSelfAppDir() {
        if (this.selfAppDir == null) {
            this.selfAppDir = new File(getRootDir(), "data/self_app");
        }
        return this.selfAppDir;
    }

    public File getSdcardAndroidDir() {
        if (this.sdcardAndroidDir == null) {
            this.sdcardAndroidDir = new File(getRootDir(), "sdcard/Android");
        }
        return this.sdcardAndroidDir;
    }

    /**
     * Unlike the plain data-directory getters, the three sdcard/Android getters run mkdirs
     * whenever the directory is missing, so callers of getAndroidDataFile and its siblings can
     * write into the parent at once; a failed mkdirs result is ignored.
     */
    public File getAndroidDataDir() {
        if (this.androidDataDir == null) {
            this.androidDataDir = new File(getSdcardAndroidDir(), "data");
        }
        if (!this.androidDataDir.exists()) {
            this.androidDataDir.mkdirs();
        }
        return this.androidDataDir;
    }

    public File getAndroidObbDir() {
        if (this.androidObbDir == null) {
            this.androidObbDir = new File(getSdcardAndroidDir(), "obb");
        }
        if (!this.androidObbDir.exists()) {
            this.androidObbDir.mkdirs();
        }
        return this.androidObbDir;
    }

    public File getAndroidMediaDir() {
        if (this.androidMediaDir == null) {
            this.androidMediaDir = new File(getSdcardAndroidDir(), "media");
        }
        if (!this.androidMediaDir.exists()) {
            this.androidMediaDir.mkdirs();
        }
        return this.androidMediaDir;
    }

    public File getAndroidDataFile(String str) {
        return new File(getAndroidDataDir(), str);
    }

    public File getAndroidObbFile(String str) {
        return new File(getAndroidObbDir(), str);
    }

    public File getAndroidMediaFile(String str) {
        return new File(getAndroidMediaDir(), str);
    }

    /**
     * Builds the name as package-MD5 without the int that getInternalAppFile mixes in, so the two
     * methods give different names for the same package.
     */
    @Deprecated
    public File getLegacyInternalAppFile(String str) {
        return new File(getInternalAppDir(), str + "-" + computeMd5Short(str));
    }

    @Deprecated
    public File getLegacySelfAppFile(String str) {
        return new File(getSelfAppDir(), str + "-" + computeMd5Short(str));
    }

    public File getInternalAppFile(String str, int i) {
        return new File(getInternalAppDir(), buildAppDirName(str, i));
    }

    public File getSelfAppFile(String str, int i) {
        return new File(getSelfAppDir(), buildAppDirName(str, i));
    }

    /**
     * The suffix hashes the package name joined with the int, so for p and 0 the hash input is the
     * text p0. An empty name, or a hashing failure, gives the suffix 1.
     */
    public String buildAppDirName(String str, int i) {
        return str + "-" + computeHashSuffix(str, i);
    }

    public File getBaseApkFile(File file) {
        return new File(file, "base.apk");
    }

    public File getSplitApkFile(File file, String str) {
        return new File(file, getApkName(str, true));
    }

    /**
     * With z true, config.arm64 becomes split_config.arm64.apk; with z false, it becomes
     * config.arm64.apk.
     */
    public String getApkName(String str, boolean z) {
        if (z) {
            return "split_" + str + ".apk";
        }
        return str + ".apk";
    }

    /**
     * For directory /a on a runtime where RuntimeInfo.is64Bit is true, the result is
     * /a/oat/arm64/base.odex; otherwise it is /a/oat/arm/base.odex.
     */
    public File getOdexFile(File file) {
        return new File(file, "oat" + File.separator + (RuntimeInfo.is64Bit() ? "arm64" : "arm") + File.separator + "base.odex");
    }

    public File getLibDir(File file) {
        return new File(file, "lib");
    }

    public File getNativeLibFile(File file, String str) {
        return new File(getLibDir(file), RuntimeInfo.toAbiDirectory(str));
    }

    @Deprecated
    private String computeMd5Short(String str) {
        try {
            // Hashes the bytes in the platform default charset. The 16-byte digest encodes with
            // flags 10 (URL_SAFE and NO_WRAP) to 24 characters including == padding, using - and _
            // instead of + and /, so it can sit in a file name.
            if (!TextUtils.isEmpty(str)) {
                return Base64.encodeToString(MessageDigest.getInstance("MD5").digest(str.getBytes()), 10);
            }
            return "1";
        } catch (Exception e) {
            // fall back to a fixed suffix
            return "1";
        }
    }

    private String computeHashSuffix(String str, int i) {
        try {
            if (!TextUtils.isEmpty(str)) {
                // Uses the same encoding as computeMd5Short, but the int is appended before
                // hashing, so each int value yields a different suffix for one package.
                return Base64.encodeToString(MessageDigest.getInstance("MD5").digest((str + i).getBytes()), 10);
            }
            return "1";
        } catch (Exception e) {
            // fall back to a fixed suffix
            return "1";
        }
    }

    /**
     * Lives in the host's cache directory, not under the base path, so an instance built with a
     * custom base still shares this directory; it is recreated whenever missing.
     */
    public File getTempDir() {
        if (this.tempDir == null) {
            this.tempDir = new File(HostContext.getApplicationContext().getCacheDir(), "temp");
        }
        if (!this.tempDir.exists()) {
            this.tempDir.mkdirs();
        }
        return this.tempDir;
    }

    /**
     * Also resolved from the host's own dataDir rather than basePath, and created on demand.
     */
    public File getVmbDir() {
        if (this.vmbDir == null) {
            this.vmbDir = new File(HostContext.getApplicationContext().getApplicationInfo().dataDir, "vmb");
        }
        if (!this.vmbDir.exists()) {
            this.vmbDir.mkdirs();
        }
        return this.vmbDir;
    }

    /**
     * Sits directly in the base path beside _root, not inside it, and is never created here.
     */
    public File getPidSelfFile() {
        if (this.pidSelfFile == null) {
            this.pidSelfFile = new File(this.basePath, "PID_SELF");
        }
        return this.pidSelfFile;
    }

    /**
     * getJobConfFile and getSyncConfFile share the cached configDir under _root/data/config. Both
     * create it if missing, but the returned child file may not exist yet.
     */
    public File getJobConfFile() {
        if (this.configDir == null) {
            this.configDir = new File(getRootDir(), "data/config");
        }
        if (!this.configDir.exists()) {
            this.configDir.mkdirs();
        }
        return new File(this.configDir, "job.conf");
    }

    public File getSyncConfFile() {
        if (this.configDir == null) {
            this.configDir = new File(getRootDir(), "data/config");
        }
        if (!this.configDir.exists()) {
            this.configDir.mkdirs();
        }
        return new File(this.configDir, "sync");
    }

    public File getTmpDir() {
        if (this.tmpDir == null) {
            this.tmpDir = new File(getRootDir(), "tmp");
        }
        if (!this.tmpDir.exists()) {
            this.tmpDir.mkdirs();
        }
        return this.tmpDir;
    }

    /**
     * Only the tmp directory is ensured; session 3 maps to _root/tmp/session_3, which is not
     * created.
     */
    public File getSessionDir(int i) {
        return new File(getTmpDir(), "session_" + i);
    }

    private File createUniqueDir(File file, String str) {
        File file2;
        SecureRandom secureRandom = new SecureRandom();
        byte[] bArr = new byte[16];
        do {
            secureRandom.nextBytes(bArr);
            file2 = new File(file, TILDE_PREFIX + Base64.encodeToString(bArr, 10));
        } while (file2.exists());
        secureRandom.nextBytes(bArr);
        return new File(file2, str + "-" + Base64.encodeToString(bArr, 10));
    }

    private String generateRandomToken() {
        SecureRandom secureRandom = new SecureRandom();
        byte[] bArr = new byte[16];
        secureRandom.nextBytes(bArr);
        return Base64.encodeToString(bArr, 10);
    }

    /**
     * Returns the part of the path below the virtual root directory, or the input unchanged
     * when it does not contain the root segment.
     */
    public static String relativeToRoot(String str) {
        List<String> pathSegments;
        try {
            // Uri.parse splits on slashes, so /b/_root/data/data/p gives the segments b, _root,
            // data, data and p. Empty input, or input with no segments, is returned unchanged.
            if (!TextUtils.isEmpty(str) && (pathSegments = Uri.parse(str).getPathSegments()) != null && !pathSegments.isEmpty()) {
                // Only segments after the first _root are kept; in the example the index is 1, so
                // the loop keeps data, data and p.
                int indexOf = pathSegments.indexOf(ROOT_NAME);
                if (indexOf > -1) {
                    Uri.Builder builder = new Uri.Builder();
                    for (int i = indexOf + 1; i < pathSegments.size(); i++) {
                        builder.appendEncodedPath(pathSegments.get(i));
                    }
                    return builder.build().getPath();
                }
                return str;
            }
            return str;
        } catch (Exception e) {
            // A parsing exception is logged rather than thrown, and the input is handed back
            // unchanged.
            AppLogger.error("relativeToRoot failed : " + e.getMessage());
            return str;
        }
    }
}

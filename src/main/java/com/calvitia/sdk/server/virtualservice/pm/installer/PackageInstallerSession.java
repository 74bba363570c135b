/*
 * Runs one install session behind the IPackageInstallerSession binder interface. A client opens
 * it, streams files into a stage directory through FileBridge pipes from openWrite, may add
 * split-removal markers or app metadata, and then commits. Commit seals this session and any child
 * sessions and posts a message to the installer-thread handler, whose callback runs commitSession
 * under the shared lock. That step renames staged APKs to base/split names, installs them through
 * VirtualPackageManagerService, destroys the session and reports to the observer and the owning
 * service. Open must come before writes, every writer must be closed before commit, and child
 * sessions cannot be committed directly.
 */
package com.calvitia.sdk.server.virtualservice.pm.installer;

import android.content.Context;
import android.content.IntentSender;
import android.content.pm.Checksum;
import android.content.pm.DataLoaderParams;
import android.content.pm.DataLoaderParamsParcel;
import android.content.pm.IOnChecksumsReadyListener;
import android.content.pm.IPackageInstallObserver2;
import android.content.pm.IPackageInstallerSession;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageParser;
import android.content.pm.verify.domain.DomainSet;
import android.os.Bundle;
import android.os.FileBridge;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.text.TextUtils;
import android.util.SparseIntArray;

import com.calvitia.sdk.compat.Fragment;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.model.EnvironmentInfo;
import com.calvitia.sdk.model.NewInstallConfig;
import com.calvitia.sdk.server.customservice.config.ConfigurationManagerService;
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;
import com.calvitia.sdk.u406u4c0u4cf.Closeable;
import com.calvitia.sdk.utils.ArrayUtils;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.utils.io.FileUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileFilter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class PackageInstallerSession extends IPackageInstallerSession.Stub {

    /**
     * Result codes handed to the install observer; dispatchSessionFinished tells the service
     * success only for INSTALL_SUCCEEDED.
     */
    public static final int INSTALL_FAILED_ABORTED = -115;
    public static final int INSTALL_FAILED_INTERNAL_ERROR = -110;
    public static final int INSTALL_FAILED_INVALID_APK = -2;
    public static final int INSTALL_SUCCEEDED = 1;
    /**
     * Name of the app metadata file inside the stage directory. openWriteInternal gives it a
     * different file mode from other staged files, and archiveAppMetadata moves it out before
     * install on newer platforms.
     */
    static final String METADATA_FILE_NAME = "app.metadata";
    /**
     * Message code posted to the handler to start a commit; commitCallback ignores the message
     * contents and runs commitSession for any message.
     */
    private static final int DEFAULT_SESSION_ID = 0;
    /**
     * Suffix for the markers made by removeSplit; both file filters skip names ending with it, so
     * markers are never parsed as APKs.
     */
    private static final String REMOVED_SUFFIX = ".removed";
    /**
     * Selects the files resolveStagedFiles treats as staged APKs: plain files that are not removal
     * markers and that Closeable.isIgnoredFile does not flag.
     */
    private static final FileFilter STAGED_FILE_FILTER = new FileFilter() {

        @Override
        public boolean accept(File file) {
            if (file.isDirectory()) return false;
            if (file.getName().endsWith(REMOVED_SUFFIX)) return false;
            if (Closeable.isIgnoredFile(file)) return false;
            return true;
        }
    };
    /**
     * Shared zero-length result for snapshotChildSessionIds when no children are registered.
     */
    private static final int[] EMPTY_SESSION_IDS = new int[0];
    private static final FileFilter APK_FILE_FILTER = new ApkFileFilter();
    private final VirtualPackageInstallerService.Application service;
    private final Context context;
    private final Handler handler;
    final int sessionId;
    final int userId;
    final int creatorUid;
    /**
     * 安装器包名
     */
    final String installerPackageName;
    final SessionParams sessionParams;
    final File stageDir;
    /**
     * Guards the session's mutable state; the commit callback holds it for the whole install, so
     * binder calls that take it wait until the install ends.
     */
    private final Object lock = new Object();
    /**
     * Number of outstanding opens plus commits; the step from 0 to 1 in open and the step back to
     * 0 in close report the session active or inactive.
     */
    private final AtomicInteger openCount = new AtomicInteger();
    /**
     * Files placed under their final base/split names by resolveStagedFiles; its size decides
     * whether installStagedPackages installs the whole directory or only the base file.
     */
    private final List<File> resolvedApkFiles = new ArrayList<>();
    private final List<File> cachedFiles = new ArrayList<>();
    /**
     * Runs on the installer looper. Any failure, including an InstallException whatever its
     * errorCode, destroys the session and is reported as INSTALL_FAILED_INTERNAL_ERROR with the
     * chained cause messages from getCompleteMessage.
     */
    private final Handler.Callback commitCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            synchronized (lock) {
                try {
                    commitSession();
                } catch (Exception e) {
                    String errorMsg = getCompleteMessage(e);
                    AppLogger.error("commit session[" + sessionId + "] failed: " + errorMsg);
                    destroyInternal();
                    dispatchSessionFinished(INSTALL_FAILED_INTERNAL_ERROR, errorMsg, null);
                }
            }
            return true;
        }
    };
    /**
     * Client progress weighs 80% of the overall value and internal progress 20%; updateProgress
     * combines them.
     */
    private float clientProgress = 0;
    private float internalProgress = 0;
    private float overallProgress = 0;

    /**
     * Last value sent to the service; starting at -1 makes the first update differ by at least 1%,
     * so it is always published.
     */
    private float reportedProgress = -1;

    /**
     * 是否已准备
     */
    private boolean prepared = false;
    /**
     * 是否已提交
     */
    private boolean sealed = false;

    private boolean reservedFlag = false;
    /**
     * 是否已废弃
     */
    private boolean destroyed = false;
    // For install pipe connections
    private ArrayList<FileBridge> openWriters = new ArrayList<>();
    /**
     * Used as an ordered set: keys are child session ids and the stored value is never read. Keys
     * stay in ascending order, which fixes the order of snapshots and of child commits.
     */
    private SparseIntArray childSessionIds = new SparseIntArray();
    /**
     * 是否正在提交
     */
    private boolean committing = false;
    private TaskDescription sessionProvider;
    /**
     * -1 means no parent; hasParentSessionId and setParentSessionId rely on that sentinel.
     */
    private int parentSessionId;
    /**
     * Set once installation begins; from then on abandon does nothing.
     */
    private boolean installStarted = false;
    private IPackageInstallObserver2 observer;
    private int returnCode;
    private String returnMessage;
    private File resolvedBaseFile;
    private String packageName;// 可能是传过来的packageName
    private int resolvedVersionCode;
    private File resolvedStageDir;
    private DomainSet preVerifiedDomains;

    /**
     * The handler is bound to the installer looper with commitCallback, so every commit message
     * runs on that thread. The session starts with no parent.
     */
    public PackageInstallerSession(VirtualPackageInstallerService.Application service, Context context, Looper installerThread, String installerPackageName, int sessionId, int userId, int creatorUid, SessionParams sessionParams, File stageDir, TaskDescription taskOwner) {
        this.service = service;
        this.context = context;
        this.handler = new Handler(installerThread, commitCallback);
        this.installerPackageName = installerPackageName;
        this.sessionId = sessionId;
        this.userId = userId;
        this.creatorUid = creatorUid;
        final String packageName = sessionParams.appPackageName;
        this.packageName = packageName;
        this.sessionParams = sessionParams;
        this.stageDir = stageDir;
        sessionProvider = taskOwner;
        this.parentSessionId = -1;
    }

    /**
     * Builds the snapshot under the lock so all fields come from one consistent state; active
     * means at least one open or commit is outstanding, and isCommitted mirrors committing.
     */
    public SessionInfo generateInfo() {
        final SessionInfo info = new SessionInfo();
        synchronized (lock) {
            info.sessionId = sessionId;
            info.installerPackageName = installerPackageName;
            info.resolvedBaseCodePath = resolvedBaseFile != null ? resolvedBaseFile.getAbsolutePath() : null;
            info.progress = overallProgress;

            info.sealed = sealed;
            info.active = openCount.get() > 0;

            info.mode = sessionParams.mode;
            info.installLocation = sessionParams.installLocation;
            info.appPackageName = sessionParams.appPackageName;
            info.appIcon = sessionParams.appIcon;

            info.appLabel = sessionParams.appLabel;

            info.parentSessionId = parentSessionId;
            info.isStaged = sessionParams.isStaged;
            info.isMultiPackage = sessionParams.isMultiPackage;
            info.isCommitted = committing;

            info.childSessionIds = snapshotChildSessionIds();
            return info;
        }
    }

    /**
     * 查询所有子session
     */
    private List<PackageInstallerSession> getChildSessions() throws RemoteException {
        // Returns null for a single-package session; otherwise it returns the session looked up
        // for each registered child id, in ascending id order.
        List<PackageInstallerSession> childSessions = null;
        if (!isMultiPackage()) {
            return childSessions;
        }
        final int[] childSessionIds = getChildSessionIds();
        childSessions = new ArrayList<>(childSessionIds.length);
        for (int index = 0, size = childSessionIds.length; index < size; index++) {
            childSessions.add(this.sessionProvider.getSession(childSessionIds[index]));
        }
        return childSessions;
    }

    /**
     * Children are looked up before this session's lock is taken. For a multi-package session only
     * the ordered children are installed and finished. Every install is attempted before any child
     * is destroyed or reported, so observers hear results after the whole set has run. An empty
     * child list returns without reporting anything.
     */
    private void commitSession() throws Exception {
        final List<PackageInstallerSession> childSessions = getChildSessions();
        synchronized (lock) {
            if (isMultiPackage()) {
                final List<PackageInstallerSession> sessions = orderSessionsForCommit(sessionParams.appPackageName, childSessions);
                if (sessions == null || sessions.size() <= 0) return;
                HashMap<PackageInstallerSession, Boolean> installerSessions = new HashMap<PackageInstallerSession, Boolean>();
                for (PackageInstallerSession session : sessions) {
                    Boolean res = session.installStagedPackages();
                    installerSessions.put(session, res);
                }
                for (PackageInstallerSession session : sessions) {
                    final Boolean status = installerSessions.get(session);
                    final int returnCode = Boolean.TRUE.equals(status) ? INSTALL_SUCCEEDED : INSTALL_FAILED_INTERNAL_ERROR;
                    session.destroyInternal();
                    session.dispatchSessionFinished(returnCode, null, null);
                }
            } else {
                final boolean status = installStagedPackages();
                destroyInternal();
                final int returnCode = !status ? INSTALL_FAILED_INTERNAL_ERROR : INSTALL_SUCCEEDED;
                dispatchSessionFinished(returnCode, null, null);
            }
        }
    }

    /**
     * 重新排序：仅对com.android.chrome生效，不依赖静态库的session排在前面
     *
     * @param packageName   包名
     * @param childSessions 子session list
     */
    private List<PackageInstallerSession> orderSessionsForCommit(String packageName, List<PackageInstallerSession> childSessions) throws Exception {
        // Only the one hard-coded package name with at least two children is reordered; every
        // other case returns the list as given.
        if (!"com.android.chrome".equals(packageName) || childSessions == null || childSessions.size() <= 1) {
            return childSessions;
        }
        final List<PackageInstallerSession> withLibrarySessions = new ArrayList<>();
        final List<PackageInstallerSession> withoutLibrarySessions = new ArrayList<>();
        final List<PackageInstallerSession> combinedSessions = new ArrayList<>();
        final List<PackageInstallerSession> sortedSessions = new ArrayList<>();
        if (childSessions != null && childSessions.size() > 1) {
            for (PackageInstallerSession childSession : childSessions) {
                final File childStageDir = childSession.stageDir;
                // A child whose stage directory cannot be parsed is grouped with the library
                // users, so it ends up after the independent ones.
                final PackageParser.Package pkg = Fragment.parsePackage(Fragment.newParser(childStageDir), childStageDir, 0);
                if (pkg == null) {
                    withLibrarySessions.add(childSession);
                    continue;
                }
                final List<String> usesStaticLibraries = pkg.usesStaticLibraries;
                if (usesStaticLibraries != null && usesStaticLibraries.size() > 0) {
                    withLibrarySessions.add(childSession);
                    continue;
                }
                withoutLibrarySessions.add(childSession);
            }
            combinedSessions.addAll(withLibrarySessions);
            // Inserting at index 0 puts sessions without static library dependencies first.
            // Example: children A (uses a static library), B (none) and C (unparseable) give the
            // order B, A, C.
            combinedSessions.addAll(0, withoutLibrarySessions);
            sortedSessions.addAll(combinedSessions);
        }
        return sortedSessions;
    }

    /**
     * 执行安装
     *
     * @throws InstallException
     */
    private boolean installStagedPackages() throws InstallException {
        // Both checks come before any file is touched, so a destroyed or unsealed session fails
        // with INSTALL_FAILED_INTERNAL_ERROR.
        if (destroyed) {
            throw new InstallException(INSTALL_FAILED_INTERNAL_ERROR, "Session destroyed");
        }
        if (!sealed) {
            throw new InstallException(INSTALL_FAILED_INTERNAL_ERROR, "Session not sealed");
        }
        // Runs before resolveStagedFiles, so on versions where it moves the file, app.metadata is
        // no longer in the stage directory when that directory is scanned.
        archiveAppMetadata();
        try {
            // Makes sure resolvedStageDir is set and the directory exists; an IOException here is
            // only logged.
            getResolvedStageDir();
        } catch (IOException e) {
            AppLogger.error(e);
        }
        resolveStagedFiles();
        installStarted = true;//开始安装
        // Internal progress 0.5 adds 0.1 to the overall value. After commit has set client
        // progress to 1, the total becomes 0.8 + 0.1 = 0.9, and it is published unconditionally.
        internalProgress = 0.5f;
        updateProgress(true);
        // Downgrades are allowed only when isTrustedReferrer approves the target package; the
        // installer package is passed as referrer.
        final NewInstallConfig config = new NewInstallConfig.Builder()
                .setIgnorePackageList(false)
                .setAllowDowngrade(isTrustedReferrer(sessionParams.appPackageName))
                .setSessionParams(sessionParams)//安装参数
                .setReferrer(installerPackageName)
                .build();

        // Without a base APK the whole stage directory is handed over.
        if (resolvedBaseFile == null) {
            // 从包路径安装
            return VirtualPackageManagerService.getDefault().installPackage(stageDir.getPath(), config, null).isSuccess();
        }
        // 只有base文件时从base文件安装，否则从包路径安装
        final File installFile = resolvedApkFiles.size() > 1 ? stageDir : resolvedBaseFile;
        boolean success = VirtualPackageManagerService.getDefault().installPackage(installFile.getPath(), config, null).isSuccess();
        if (success) {
            return true;
        }
        return false;
    }

    /**
     * 归档metadata文件
     */
    private void archiveAppMetadata() {
        // Only on Android 14 or later; any error is logged and does not stop the install.
        if (!AndroidVersionCompat.isAndroid14OrLater()) {
            return;
        }
        try {
            final File metadataFile = getAppMetadataFile();
            if (metadataFile != null) {
                // The target sits next to the stage directory under the metadata directory name
                // from the params; for session 7 the file is named 7-app.metadata.
                metadataFile.renameTo(getTargetMetadataFile());
            }
        } catch (Throwable throwable) {
            AppLogger.error(throwable);
        }
    }

    /**
     * Resolves the staged APK files and renames them to base.apk / split_*.apk.
     * Stops at the first file whose target name is not valid.
     */
    private void resolveStagedFiles() throws InstallException {
        // State from any earlier resolve is cleared first, so a repeated call rebuilds the lists
        // from the directory.
        resolvedBaseFile = null;
        resolvedApkFiles.clear();
        cachedFiles.clear();
        // Relies on getResolvedStageDir having run. No matching files fails with
        // INSTALL_FAILED_INVALID_APK.
        final File[] files = resolvedStageDir.listFiles(STAGED_FILE_FILTER);
        if (ArrayUtils.isEmpty(files)) {
            throw new InstallException(INSTALL_FAILED_INVALID_APK, "No packages staged");
        }
        final Set<String> stagedSplits = new HashSet<>();
        for (File file : files) {
            if (file.isDirectory()) continue;
            PackageParser.ApkLite apk;
            try {
                // Any parse failure aborts the whole resolve with INSTALL_FAILED_INVALID_APK.
                apk = PackageParser.parseApkLite(file, 256);
            } catch (PackageParser.PackageParserException e) {
                throw new InstallException(INSTALL_FAILED_INVALID_APK, e.getMessage());
            }
            String splitName;
            String apkPackageName;
            int versionCode;
            try {
                splitName = apk.splitName;
                apkPackageName = apk.packageName;
                versionCode = apk.versionCode;
            } catch (Exception e) {
                throw new InstallException(INSTALL_FAILED_INVALID_APK, e.getMessage());
            }
            // Each split name may appear only once, and the base counts as the null name. Two base
            // APKs therefore fail with "split[null] has defined twice".
            if (!stagedSplits.add(splitName)) {
                throw new InstallException(INSTALL_FAILED_INVALID_APK,
                        String.format("split[%s] has defined twice", splitName));
            }
            // When the session params gave no package name, the first parsed APK supplies it
            // together with its version code.
            if (packageName == null) {
                packageName = apkPackageName;
                resolvedVersionCode = versionCode;
            }
            // Example: split name config.en maps to split_config.en.apk. A name containing '/' or
            // NUL fails isValidFileName and ends the loop; files already renamed keep their new
            // names, and later files stay out of the lists.
            final String targetName = splitName == null ? "base.apk" : "split_" + splitName + ".apk";
            if (!isValidFileName(targetName)) {
                break;
            }
            final File targetFile = new File(resolvedStageDir, targetName);
            // Files already under their target name are left in place.
            if (!file.equals(targetFile)) {
                file.renameTo(targetFile);
            }
            if (splitName == null) {
                resolvedBaseFile = targetFile;
            }
            resolvedApkFiles.add(targetFile);
        }
        // In mode 1 a base APK is required; in any other mode a set made only of splits passes.
        if (sessionParams.mode == 1 && resolvedBaseFile == null) {
            throw new InstallException(INSTALL_FAILED_INVALID_APK, "base package required");
        }
    }

    /**
     * Trims the string builder from the middle until it fits into {@code byteLimit} bytes
     * (UTF-8), leaving room for an ellipsis that is inserted in the middle.
     *
     * @param sb        StringBuilder to trim.
     * @param byteLimit The maximum number of bytes for the string in UTF-8 encoding.
     */
    private static void truncateToBytes(StringBuilder sb, int byteLimit) {
        // Measures the UTF-8 length rather than the char count, so each multibyte character counts
        // by its encoded size.
        byte[] utf8Bytes = sb.toString().getBytes(StandardCharsets.UTF_8);
        if (utf8Bytes.length <= byteLimit) {
            return;
        }
        // Byte limit minus length of ellipsized string.
        final int limit = byteLimit - 3;
        // Removes one char from the middle on each pass until three bytes are free for the
        // ellipsis. Example: 300 ASCII chars with a 255-byte limit lose 48 chars to reach 252, and
        // then "..." makes exactly 255 bytes.
        while (utf8Bytes.length > limit) {
            final int mid = sb.length() / 2;
            sb.deleteCharAt(mid);
            utf8Bytes = sb.toString().getBytes(StandardCharsets.UTF_8);
        }

        final int mid = sb.length() / 2;
        sb.insert(mid, "...");
    }

    /**
     * Checks if the name is a valid file name to use.
     *
     * @param name The file name.
     * @return {@code true} if the file name is valid.
     */
    private static boolean isValidFileName(String name) {
        // A name is valid only when sanitizing leaves it unchanged, so any replaced character or
        // any truncation makes it invalid.
        if (name == null) {
            return false;
        }
        return sanitizeFileName(name).equals(name);
    }

    /**
     * Sanitizes the string {@code name}: characters rejected by {@link #isSafeFileChar(char)}
     * are replaced with _, and the result is truncated to a maximum of 255 bytes in UTF-8
     * encoding.
     *
     * @param name The name of the file or directory to sanitize.
     * @return The sanitized file name.
     */
    private static String sanitizeFileName(String name) {
        // Empty, "." and ".." map to a fixed placeholder that cannot equal the input, so
        // isValidFileName rejects them.
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
            return "(invalid filename)";
        }
        final StringBuilder sb = new StringBuilder(name.length());
        for (int i = 0; i < name.length(); i++) {
            final char c = name.charAt(i);
            if (isSafeFileChar(c)) {
                sb.append(c);
            } else {
                sb.append('_');
            }
        }

        truncateToBytes(sb, 255);
        return sb.toString();
    }

    @Override
    public void setClientProgress(float progress) throws RemoteException {
        // Always publish first staging movement
        synchronized (lock) {
            // Publishing is forced when the previous client progress was exactly 0, so the first
            // staging movement is always reported.
            final boolean forcePublish = (clientProgress == 0);
            clientProgress = progress;
            updateProgress(forcePublish);
        }
    }

    private void updateProgress(boolean forcePublish) {
        // Example: client 0.5 and internal 0 give 0.4. Each part is clamped, so client values
        // above 1 cannot push the total past 0.8.
        final float progress = clamp(clientProgress * 0.8f, 0f, 0.8f) + clamp(internalProgress * 0.2f, 0f, 0.2f);
        overallProgress = progress;
        // 变化小于1%时不回调，除非强制发布
        if (!forcePublish && !(Math.abs(progress - reportedProgress) >= 0.01)) {
            return;
        }
        reportedProgress = overallProgress;
        service.onSessionProgressChanged(this, reportedProgress);
    }

    /**
     * Checks whether the character may appear in a single file name component.
     * NUL and the path separator are rejected.
     *
     * @param ch Character to check
     * @return {@code true} if the character is allowed in a file name
     */
    private static boolean isSafeFileChar(char ch) {
        return ch != '\0' && ch != '/';
    }

    @Override
    public void addClientProgress(float progress) throws RemoteException {
        synchronized (lock) {
            // The lock is reentrant, so the nested lock in setClientProgress does not block; the
            // delta is added to the current client value.
            setClientProgress(clientProgress + progress);
        }
    }

    @Override
    public void addChildSessionId(int childSessionId) throws RemoteException {
        // The child's state is checked before this session's lock is taken. A missing child, one
        // with a different parent, one already committing and a destroyed one are all refused.
        final PackageInstallerSession childSession = sessionProvider.getSession(childSessionId);
        if (childSession == null
                || childSession.hasParentSessionId() && childSession.parentSessionId != sessionId
                || childSession.committing
                || childSession.destroyed) {
            throw new IllegalStateException("Unable to add child session " + childSessionId
                    + " as it does not exist or is in an invalid state.");
        }
        synchronized (lock) {
            assertNotSealed("addChildSessionId");
            // Adding a child that is already registered is ignored; the child's parent link is set
            // before its id is recorded here.
            if (childSessionIds.indexOfKey(childSessionId) >= 0) {
                return;
            }
            childSession.setParentSessionId(sessionId);
            registerChildSessionId(childSessionId);
        }
    }

    private void assertNotSealed(String op) {
        if (sealed) {
            throw new SecurityException(op + " not allowed after sealing");
        }
    }

    @Override
    public String[] getNames() throws RemoteException {
        // Lists every name in the stage directory, removal markers and metadata included; requires
        // an opened, unsealed session.
        assertWritable("getNames");
        try {
            return getResolvedStageDir().list();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public ParcelFileDescriptor openWrite(String name, long offsetBytes, long lengthBytes) throws RemoteException {
        try {
            return openWriteInternal(name, offsetBytes, lengthBytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public ParcelFileDescriptor openRead(String name) throws RemoteException {
        try {
            return openReadInternal(name);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void write(String name, long offsetBytes, long lengthBytes, ParcelFileDescriptor fd) throws RemoteException {
        AppLogger.debug("PackageInstallerSession#write empty implements ");
    }

    @Override
    public void removeSplit(String splitName) throws RemoteException {
        // Split removal needs the package name in the session params. The marker named after the
        // split plus the removal suffix is created in the stage directory.
        if (TextUtils.isEmpty(sessionParams.appPackageName)) {
            throw new IllegalStateException("Must specify package name to remove a split");
        }
        synchronized (lock) {
            try {
                createRemovedMarker(splitName);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public void close() throws RemoteException {
        // Decrements the count raised by open and commitInternal; reaching exactly 0 reports the
        // session inactive.
        if (openCount.decrementAndGet() == 0) {
            service.onSessionActiveChanged(this, false);
        }
    }

    @Override
    public void commit(IntentSender statusReceiver, boolean forTransferred) throws RemoteException {
        // The forTransferred flag is not passed on, so both commit forms take the same path.
        commit(statusReceiver);
    }

    @Override
    public void seal() throws RemoteException {
        AppLogger.debug("PackageInstallerSession#seal empty implements ");
    }

    private boolean commitInternal(IntentSender statusReceiver, boolean forTransferred) {
        boolean committedSealed;

        synchronized (lock) {
            // Requires a prepared session that has not been destroyed.
            assertActive("commit");

            //不允许提交已提交的session
            committedSealed = sealed;
            // Only the first commit seals, and it fails while any FileBridge from openWrite is
            // still open. A repeat commit skips both steps and does not call onSessionSealed
            // again.
            if (!committedSealed) {
                for (FileBridge fd : openWriters) {
                    if (!fd.isClosed()) {
                        throw new SecurityException("Files still open");
                    }
                }
                //已提交，不可修改
                sealed = true;
            }
            // Committing counts as full client progress and is always published.
            clientProgress = 1;
            updateProgress(true);
        }
        // Counts as an open, so the session stays active until it is closed. A fresh observer
        // built around statusReceiver replaces any earlier one and later receives the result.
        openCount.incrementAndGet();
        committing = true;//正在提交
        observer = new VirtualPackageInstallerService.StateListAnimator(context, statusReceiver, sessionId,
                userId).getBinder();
        if (!committedSealed) {
            service.onSessionSealed(this);
        }
        return true;
    }

    public void commit(IntentSender statusReceiver) throws RemoteException {
        // Children are committed only through their parent.
        if (hasParentSessionId()) {
            throw new IllegalStateException("Session " + sessionId + " is a child of multi-package session "
                    + parentSessionId + " and may not be committed directly.");
        }
        if (!commitInternal(statusReceiver, false)) {
            return;
        }

        if (isMultiPackage()) {
            boolean commitFailed = false;
            // Children are sealed from the highest id down, all before the install message is
            // posted, so the handler finds every session sealed.
            for (int index = childSessionIds.size() - 1; index >= 0; index--) {
                final int id = childSessionIds.keyAt(index);
                final PackageInstallerSession session = sessionProvider.getSession(id);
                if (!session.commitInternal(statusReceiver, false)) {
                    commitFailed = true;
                }
            }
            if (commitFailed) {
                return;
            }
        }
        // The install itself runs later on the installer thread through commitCallback.
        handler.obtainMessage(DEFAULT_SESSION_ID).sendToTarget();
    }

    @Override
    public void abandon() throws RemoteException {
        // Once installation has started the call is ignored. Before that, the session is destroyed
        // and reported as aborted, and an observer is told only if a commit created one.
        if (installStarted) {
            return;
        }
        destroyInternal();
        dispatchSessionFinished(INSTALL_FAILED_ABORTED, "Session was abandoned", null);
    }

    @Override
    public boolean isMultiPackage() throws RemoteException {
        return sessionParams.isMultiPackage;
    }

    @Override
    public DataLoaderParamsParcel getDataLoaderParams() throws RemoteException {
        // Returns null when no data loader params were given.
        final DataLoaderParams p = sessionParams.dataLoaderParams;
        if (p == null) {
            return null;
        }
        return p.getData();
    }

    @Override
    public void addFile(int location, String name, long lengthBytes, byte[] metadata, byte[] signature) throws RemoteException {
        throw new IllegalStateException("Cannot add files to current installation session.");
    }

    @Override
    public void removeFile(int location, String name) throws RemoteException {

    }

    @Override
    public void stageViaHardLink(String path) throws RemoteException {
        AppLogger.debug("PackageInstallerSession#stageViaHardLink empty implements ");
    }

    @Override
    public void requestChecksums(String name, int optional, int required, List trustedInstallers, IOnChecksumsReadyListener onChecksumsReadyListener) throws RemoteException {

    }

    @Override
    public void setChecksums(String name, Checksum[] checksums, byte[] signature) throws RemoteException {
    }

    @Override
    public List<String> fetchPackageNames() throws RemoteException {
        AppLogger.debug("PackageInstallerSession#fetchPackageNames empty implements ");
        return null;
    }

    @Override
    public void transfer(String packageName) {
    }

    @Override
    public boolean isApplicationEnabledSettingPersistent() throws RemoteException {
        AppLogger.debug("PackageInstallerSession#isApplicationEnabledSettingPersistent empty implements ");
        return false;
    }

    @Override
    public boolean isRequestUpdateOwnership() throws RemoteException {
        AppLogger.debug("PackageInstallerSession#isRequestUpdateOwnership empty implements ");
        return false;
    }

    @Override
    public int[] getChildSessionIds() throws RemoteException {
        return snapshotChildSessionIds();
    }

    @Override
    public ParcelFileDescriptor getAppMetadataFd() throws RemoteException {
        AppLogger.debug("PackageInstallerSession#getAppMetadataFd");
        try {
            // Any failure, including a call made after the session is sealed, is logged and gives
            // null, and so does a missing metadata file.
            if (getAppMetadataFile() != null) {
                return openReadInternal(METADATA_FILE_NAME);
            }
        } catch (Throwable tr) {
            AppLogger.error(tr);
            return null;
        }
        return null;
    }

    @Override
    public ParcelFileDescriptor openWriteAppMetadata() throws RemoteException {
        AppLogger.debug("PackageInstallerSession#openWriteAppMetadata");
        try {
            // Length -1 means no space is preallocated, and offset 0 means writing starts at the
            // beginning.
            return openWriteInternal(METADATA_FILE_NAME, 0, -1);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void removeAppMetadata() throws RemoteException {
        AppLogger.debug("PackageInstallerSession#removeAppMetadata");
        try {
            // A missing file is not an error; the result of the delete is not reported.
            final File metadataFile = getAppMetadataFile();
            if (metadataFile == null) {
                return;
            }
            metadataFile.delete();
        } catch (IOException e) {
            AppLogger.error(e);
        }
    }

    @Override
    public void requestUserPreapproval(PackageInstaller.PreapprovalDetails details, IntentSender statusReceiver) {
        AppLogger.debug("PackageInstallerSession#requestUserPreapproval empty implements ");
    }

    @Override
    public void setPreVerifiedDomains(DomainSet domains) {
        synchronized (lock) {
            // Domains can be changed only before the session is sealed.
            assertNotSealed("setPreVerifiedDomains");
            preVerifiedDomains = domains;
        }
    }

    @Override
    public DomainSet getPreVerifiedDomains() {
        synchronized (lock) {
            return preVerifiedDomains;
        }
    }

    /**
     * Setting sealed and destroyed makes later writes, reads and commits fail their checks, and
     * open writers are force-closed under the lock. Afterwards the stage directory is deleted
     * unless the configuration keeps session caches, which also removes staged APKs and any
     * metadata not yet archived.
     */
    private void destroyInternal() {
        synchronized (lock) {
            sealed = true;
            destroyed = true;
            for (FileBridge writer : openWriters) {
                writer.forceClose();
            }
        }
        if (!ConfigurationManagerService.getDefault().getConfiguration().isKeepPackageSessionCache()) {
            FileUtils.deleteRecursively(stageDir);
        }
    }

    private File getAppMetadataFile() throws IOException {
        final File stagedFile = new File(getResolvedStageDir(), METADATA_FILE_NAME);
        return stagedFile.exists() ? stagedFile : null;
    }

    private File getTargetMetadataFile() throws IOException {
        final File stagedDir = getResolvedStageDir();
        // The metadata directory name from the params is resolved against the stage directory's
        // parent, and that directory is created on demand.
        final File targetFile = new File(stagedDir.getParentFile(), sessionParams.metadataDirName + File.separator + sessionId + "-app.metadata");
        if (!targetFile.getParentFile().exists()) {
            targetFile.getParentFile().mkdirs();
        }
        return targetFile;
    }

    private void dispatchSessionFinished(int returnCode, String msg, Bundle extras) {
        // Stores the result, then notifies the observer if a commit created one, and the service
        // in every case. Observer exceptions are logged, so the service still hears the outcome.
        this.returnCode = returnCode;
        this.returnMessage = msg;
        final IPackageInstallObserver2 installObserver = observer;
        if (installObserver != null) {
            try {
                installObserver.onPackageInstalled(packageName, returnCode, msg, extras);
            } catch (Exception e) {
                AppLogger.error(e);
            }
        }
        AppLogger.info("dispatchSessionFinished " + returnCode + " " + msg);
        final VirtualPackageInstallerService.Application application = this.service;
        final boolean success = returnCode == INSTALL_SUCCEEDED;
        application.onSessionFinished(this, success);
    }

    void onPermissionsResult(boolean accepted) {
        // A permission decision is accepted only for a sealed session. Rejection destroys the
        // session and reports it as aborted; acceptance posts the same message that commit posts.
        if (!sealed) {
            throw new SecurityException("Must be sealed to accept permissions");
        }
        if (!accepted) {
            destroyInternal();
            dispatchSessionFinished(INSTALL_FAILED_ABORTED, "User rejected permissions", null);
        } else {
            handler.obtainMessage(DEFAULT_SESSION_ID).sendToTarget();
        }
    }

    private File getResolvedStageDir() throws IOException {
        synchronized (lock) {
            // Resolved lazily, once; the stage directory is created if it is missing. The value
            // stays null when no stageDir was given.
            if (resolvedStageDir == null && stageDir != null) {
                resolvedStageDir = stageDir;
                if (!stageDir.exists()) {
                    stageDir.mkdirs();
                }
            }
            return resolvedStageDir;
        }
    }

    public void open() throws IOException {
        // The first open reports the session active. The first prepare needs a stage directory and
        // notifies the service once; later opens only raise the count.
        if (openCount.getAndIncrement() == 0) {
            service.onSessionActiveChanged(this, true);
        }
        synchronized (lock) {
            if (!prepared) {
                if (stageDir == null) {
                    throw new IllegalArgumentException("Exactly one of stageDir or stageCid stage must be set");
                }
                prepared = true;
                service.onSessionPrepared(this);
            }
        }
    }

    private void assertWritable(String op) {
        // Writes need a prepared session that is not yet sealed; commit and destroy both seal it.
        synchronized (lock) {
            if (!prepared) {
                throw new IllegalStateException(op + " before prepared");
            }
            if (sealed) {
                throw new SecurityException(op + " not allowed after commit");
            }
        }
    }

    private void assertMutable(String op) {
        // Combines the active check with a ban once committing has begun.
        assertActive(op);
        if (committing) {
            throw new SecurityException(op + " not allowed after commit");
        }
    }

    private void assertActive(String op) {
        if (!prepared) {
            throw new IllegalStateException(op + " before prepared");
        }
        if (destroyed) {
            throw new SecurityException(op + " not allowed after destruction");
        }
    }

    /**
     * Feeds setAllowDowngrade. Returns true when the package's referrer is the host package or
     * when no environment info exists; otherwise it returns true only when the app file path under
     * the referrer's layout differs from the recorded data app directory.
     */
    private boolean isTrustedReferrer(String packageName) {
        final String referrer = VirtualPackageManagerService.getDefault().getReferrer(packageName);
        if (TextUtils.equals(referrer, HostContext.getPackageName())) {
            return true;
        }
        EnvironmentInfo info = VirtualPackageManagerService.getDefault().getPackageEnvironmentInfo(packageName);
        if (info == null) {
            return true;
        }
        return !TextUtils.equals(com.calvitia.sdk.context.EnvironmentLayouts.forPackage(referrer).getInternalAppFile(packageName,
                VirtualPackageManagerService.getDefault().getPackageSetting(packageName).appId).getAbsolutePath(), info.dataAppDir);
    }

    private boolean hasParentSessionId() {
        return parentSessionId != -1;
    }

    void setParentSessionId(int parentSessionId) {
        synchronized (lock) {
            // A parent can be set only while none is set, and -1 can always be set to clear the
            // link; replacing one parent with another throws.
            if (parentSessionId != -1 && this.parentSessionId != -1) {
                throw new IllegalStateException("The parent of " + sessionId + " is already"
                        + "set to " + this.parentSessionId);
            }
            this.parentSessionId = parentSessionId;
        }
    }

    void registerChildSessionId(final int childSessionId) {
        // The stored value is never read; only the key matters.
        childSessionIds.put(childSessionId, 0);
    }

    int[] snapshotChildSessionIds() {
        synchronized (lock) {
            // Copies the keys in ascending order; no children gives the shared empty array.
            final int size = childSessionIds.size();
            if (size == 0) {
                return EMPTY_SESSION_IDS;
            }
            final int[] childSessionIds = new int[size];
            for (int index = 0; index < size; index++) {
                childSessionIds[index] = this.childSessionIds.keyAt(index);
            }
            return childSessionIds;
        }
    }

    @Override
    public void removeChildSessionId(int sessionId) throws RemoteException {
        // The child's parent link is cleared even when the id was not registered here; the id is
        // then removed if present.
        final PackageInstallerSession session = sessionProvider.getSession(sessionId);
        synchronized (lock) {
            final int index = childSessionIds.indexOfKey(sessionId);
            if (session != null) {
                session.setParentSessionId(-1);
            }
            if (index < 0) {
                return;
            }
            childSessionIds.removeAt(index);
        }
    }

    @Override
    public int getParentSessionId() throws RemoteException {
        return parentSessionId;
    }

    @Override
    public boolean isStaged() throws RemoteException {
        return sessionParams.isStaged;
    }

    @Override
    public int getInstallFlags() throws RemoteException {
        return sessionParams.installFlags;
    }

    private static float clamp(float value, float minimum, float maximum) {
        if (value < minimum) {
            return minimum;
        }
        if (value > maximum) {
            return maximum;
        }
        return value;
    }

    /**
     * 拼接异常及其所有cause的信息
     *
     * @param e 异常
     * @return 拼接后的信息
     */
    public static String getCompleteMessage(Throwable e) {
        // Appends each cause's message after ": ". Example: an exception "write failed" caused by
        // one with "disk full" yields "write failed: disk full"; a null message appears as "null".
        final StringBuilder builder = new StringBuilder();
        builder.append(e.getMessage());
        Throwable t = e;
        while (true) {
            t = t.getCause();
            if (t == null) break;
            builder.append(": ").append(t.getMessage());
        }
        return builder.toString();
    }

    private void createRemovedMarker(String name) throws IOException {
        try {
            // The marker must be a valid file name. It is created empty with all permission bits
            // cleared, and STAGED_FILE_FILTER skips it when files are resolved.
            final String markerName = name + REMOVED_SUFFIX;
            if (!FileUtils.isValidFileName(markerName)) {
                throw new IllegalArgumentException("Invalid marker: " + markerName);
            }

            final File target = new File(getResolvedStageDir(), markerName);
            target.createNewFile();

            Os.chmod(target.getAbsolutePath(), 0);
        } catch (ErrnoException e) {
            throw new IOException(e);
        }
    }

    private ParcelFileDescriptor openWriteInternal(String name, long offsetBytes, long lengthBytes) throws IOException {
        FileBridge stateListAnimator;
        synchronized (lock) {
            // The bridge is registered under the lock before any file work, so a concurrent commit
            // sees it and refuses while it is open.
            assertWritable("openWrite");
            stateListAnimator = new FileBridge();
            openWriters.add(stateListAnimator);
        }
        try {
            if (!FileUtils.isValidFileName(name)) {
                throw new IllegalArgumentException("Invalid name: " + name);
            }
            final File target = new File(getResolvedStageDir(), name);
            // app.metadata gets a different file mode from the other staged files.
            final int mode = name.equals(METADATA_FILE_NAME) ? 416 : 420;
            final FileDescriptor targetFd = Os.open(target.getAbsolutePath(), OsConstants.O_CREAT | OsConstants.O_WRONLY, mode);
            // A positive length reserves space up front, and a positive offset makes writing
            // resume at that position; zero or negative values skip these steps.
            if (lengthBytes > 0) {
                Os.posix_fallocate(targetFd, 0, lengthBytes);
            }
            if (offsetBytes > 0) {
                Os.lseek(targetFd, offsetBytes, OsConstants.SEEK_SET);
            }
            // The bridge owns the target descriptor and forwards what the client writes through
            // its socket; the caller receives a duplicate of the client end.
            stateListAnimator.setTargetFile(new ParcelFileDescriptor(targetFd));
            stateListAnimator.start();
            return ParcelFileDescriptor.dup(stateListAnimator.getClientSocket().getFileDescriptor());
        } catch (ErrnoException e) {
            throw new IOException(e);
        }
    }

    private ParcelFileDescriptor openReadInternal(String name) throws IOException {
        try {
            // Reading uses the write check too, so it is allowed only between prepare and seal.
            assertWritable("openRead");
            if (!FileUtils.isValidFileName(name)) {
                throw new IllegalArgumentException("Invalid name: " + name);
            }
            final File target = new File(getResolvedStageDir(), name);
            final FileDescriptor targetFd = Os.open(target.getAbsolutePath(), OsConstants.O_RDONLY, 0);
            return new ParcelFileDescriptor(targetFd);
        } catch (ErrnoException e) {
            throw new IOException(e);
        }
    }

    /**
     * Carries a result code with its message; commitCallback reports any failure as an internal
     * error without reading errorCode.
     */
    private class InstallException extends Exception {
        public final int errorCode;

        InstallException(int errorCode, String detailMessage) {
            super(detailMessage);
            this.errorCode = errorCode;
        }
    }

    /**
     * Accepts plain files whose names do not end in the removal suffix, without the ignored-file
     * check that STAGED_FILE_FILTER adds.
     */
    static class ApkFileFilter implements FileFilter {

       @Override
       public boolean accept(File path) {
          if (path.isDirectory()) {
             return false;
          } else {
             boolean defaultEntry;
             if (!path.getName().endsWith(".removed")) {
                defaultEntry = true;
             } else {
                defaultEntry = false;
             }

             return defaultEntry;
          }
       }
    }
}

/*
 * Tracks virtual app processes that run in numbered stub slots. Running records are keyed by pid,
 * and records still starting are keyed by stub id. bindProcess resolves a request in one of three
 * ways: it returns an existing process, claims a preheated stub record when the app's referrer is
 * the host package, or reserves a free stub id. startProcess then asks that stub's content
 * provider to initialise the process, binds the returned client, waits for dangerous permissions
 * and moves the record from pendingStarts into processes. After a successful start, a background
 * handler thread refills a pool of unnamed stub processes up to the configured maximum.
 */
package com.calvitia.sdk.server.virtualservice.am;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import com.calvitia.sdk.client.IHostApplicationThread;
import com.calvitia.sdk.client.IVirtualClient;
import com.calvitia.sdk.compat.SharedElementCallback;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.u406u4c0u4cf.DataOutput;
import com.calvitia.sdk.jni.Native;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.proxy.RequestPermissionsActivity;
import com.calvitia.sdk.server.IRequestPermissionsResult;
import com.calvitia.sdk.server.customservice.config.ConfigurationManagerService;
import com.calvitia.sdk.server.virtualservice.permission.VirtualPermissionManagerService;
import com.calvitia.sdk.server.virtualservice.pm.PackageSettingEx;
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;
import com.calvitia.sdk.utils.PrintUtils;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Both maps are read and changed while holding the processes monitor. The private find helpers
 * take no lock of their own and rely on their callers already holding it.
 */
public class ProcessRegistry {

    // Parity counters: cursorA always stays even and cursorB odd, so the guarded branches below never run.
    private static int cursorA = 0;
    private static int cursorB = 1;
    /**
     * Running processes keyed by pid, as put by addProcess. SparseArray iteration by valueAt walks
     * pids in ascending order.
     */
    private final SparseArray<ProcessRecord> processes = new SparseArray<>();
    /**
     * Receivers of dispatchProcessDied, guarded by their own monitor rather than the processes
     * lock.
     */
    private final List<TaskStackBuilder> listeners = new ArrayList<>();
    /**
     * Records that hold a stub id but are not yet in processes, keyed by stub id. These are either
     * preheated with no name, or being started for a named process. They are guarded by the
     * processes monitor.
     */
    private final SparseArray<ProcessRecord> pendingStarts = new SparseArray<>();
    /**
     * Runs doPreheat off the caller's thread, so refilling the pool never blocks a bind.
     */
    private final Handler preheatHandler;

    /**
     * The handler thread is started here and never quit, so one looper serves every preheat
     * request for the registry's lifetime.
     */
    public ProcessRegistry() {
        HandlerThread handlerThread = new HandlerThread("preheat-process-thread");
        handlerThread.start();
        preheatHandler = new Handler(handlerThread.getLooper());
    }

    void addListener(TaskStackBuilder listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    void removeListener(TaskStackBuilder listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * The listener list is copied under its lock and notified outside it, so a listener may add or
     * remove listeners without a ConcurrentModificationException. An exception from one listener
     * is logged and the rest are still notified.
     */
    void dispatchProcessDied(ProcessRecord app) {
        try {
            List<TaskStackBuilder> tempList;
            synchronized (listeners) {
                tempList = new ArrayList<>(listeners);
            }
            for (TaskStackBuilder listener : tempList) {
                try {
                    listener.onProcessDied(app);
                } catch (Exception ex) {
                    AppLogger.error("notify process died, " + app + ", " + ex.getMessage());
                }
            }
        } catch (Exception t) {
            AppLogger.error("notify process died, " + app, t);
        }
    }

    /**
     * Returns a started ProcessRecord for processName. A stubId of -1 lets the registry pick the
     * slot. With an explicit stubId, onlyCreate skips the lookup of an existing process and the
     * free-slot check. The method throws if the package is missing, still installing, the slot is
     * taken, no slot can be assigned or the start fails.
     */
    ProcessRecord bindProcess(String packageName, final String processName, int stubId, boolean onlyCreate) throws Exception {
        PackageSettingEx packageSetting = VirtualPackageManagerService.getDefault().getPackageSetting(packageName);
        if (packageSetting == null) {
            throw new PackageManager.NameNotFoundException("[" + packageName + "] not installed");
        }
        String referrer = VirtualPackageManagerService.getDefault().getReferrer(packageName);
        if (VirtualPackageManagerService.getDefault().isPackageInstallationInProgress(packageName)) {
            throw new IllegalStateException("[" + packageName + "] is installing");
        }
        ProcessRecord processRecord;
        // Automatic slot choice. The loop runs at most twice: a second pass that still finds the
        // name pending throws instead of waiting again.
        if (stubId == -1) {
            boolean waitRet = false, startedWaiting = false;
            while (true) {
                ProcessRecord pendingStart;
                synchronized (processes) {
                    // An already running process with the same name wins, so two binds of one name
                    // share one process.
                    ProcessRecord existingProcess = getProcessByName(processName);
                    if (existingProcess != null) {
                        return existingProcess;
                    }
                    pendingStart = findPendingByName(processName);
                    // Nobody is starting this name yet. First try to claim a preheated record; if
                    // none is claimed, reserve a new stub id with the name attached.
                    if (pendingStart == null) {
                        ProcessRecord apkProcess = getOrCreateProcess(referrer, processName);
                        processRecord = apkProcess != null ? apkProcess : newPendingStart(processName);
                        break;
                    }
                }
                // A pending record for the name was already waited on once and is still
                // registered, so the bind fails with the wait result and elapsed time rather than
                // looping.
                if (startedWaiting) {
                    long elapsedTime = pendingStart.getElapsedTime();
                    com.calvitia.sdk.server.ServerEventDispatcher.reportWarning("ProcessList",
                            "process [" + processName + "] bind wait error waitRet: " + waitRet + " elapsedTime " + elapsedTime + " starting: " + pendingStart, null);
                    throw new UnsupportedOperationException("process [" + processName + "] bind wait error waitRet: " + waitRet
                            + " starting: " + pendingStart + "  startTime: " + elapsedTime);
                }
                AppLogger.warn("ProcessList wait bindProcess: " + processName);
                // Waits outside the processes lock so the thread doing the start can take that
                // lock to remove the pending record in startProcess's finally block.
                waitRet = pendingStart.waitForStart();
                startedWaiting = true;
            }
        } else {
            synchronized (processes) {
                // Creates the record directly for the given slot. It does not look for a running
                // process of that name or check whether the slot is free.
                if (onlyCreate) {
                    processRecord = newProcessRecord(processName, stubId);
                } else {
                    ProcessRecord existingProcess = getProcessByName(processName);
                    if (existingProcess != null) {
                        // The same name already runs in another slot. Binding it to this stubId
                        // would leave two slots for one name, so it is rejected.
                        if (existingProcess.stubId != stubId) {
                            throw new InvalidParameterException("process [" + processName + "]  already exists");
                        }
                        return existingProcess;
                    } else {
                        // First tries to claim a preheated record that sits in exactly this slot.
                        ProcessRecord apkProcess = attachProcess(referrer, processName, stubId);
                        if (apkProcess != null) {
                            processRecord = apkProcess;
                        } else if (isStubIdFree(stubId)) {
                            processRecord = newProcessRecord(processName, stubId);
                        } else {
                            throw new InvalidParameterException("process [" + processName + "] bind fail stubId [" + stubId + "] is not free ");
                        }
                    }
                }
            }
        }
        // Covers newProcessRecord finding no free slot, in which case it returns a record built
        // with stub id -1.
        if (processRecord.isUnassigned()) {
            throw new InvalidParameterException("process [" + processName + "] bind getId fail");
        }
        return startProcess(processRecord, packageName, processName,  packageSetting.appId);
    }

    /**
     * Linear scan of pendingStarts for a record whose processName equals the argument,
     * null-tolerant through TextUtils.equals. The caller must hold the processes monitor.
     */
    private ProcessRecord findPendingByName(String processName) {
        int i = 0;
        while (true) {
            if (!(i < pendingStarts.size())) {
                return null;
            }
            cursorA = (cursorB + 55) % 128;
            ProcessRecord startingApp = pendingStarts.valueAt(i);
            if (TextUtils.equals(processName, startingApp.processName)) {
                cursorB = (cursorA + 45) % 128;
                if (cursorB % 2 == 0) {
                    int trap = 87 / 0;
                }
                return startingApp;
            }
            i++;
        }
    }

    /**
     * Wraps callProvider so every failure, including non-Exception throwables, yields null. The
     * failure is reported with the process name from params, or a fixed placeholder when params is
     * null. startProcess turns that null into an UnsupportedOperationException.
     */
    private Bundle callProviderSafely(int stubId, String pkg, String name, Bundle params) {
        String str;
        Bundle callProvider;
        try {
            callProvider = callProvider(stubId, pkg, name, params);
        } catch (Throwable e) {
            if (params != null) {
                str = params.getString("process_name");
                cursorA = (cursorB + 17) % 128;
            } else {
                str = "unknow process";
            }
            com.calvitia.sdk.server.ServerEventDispatcher.reportWarning("ProcessList", "processName [" + str + "] referrer [" + pkg + "] call provider error", e);
            AppLogger.debug(e);
            return null;
        }
        cursorA = (cursorB + 23) % 128;
        if (cursorA % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return callProvider;
    }

    /**
     * Each stub slot has its own provider authority: pkg + ".calvitia.stub.provider" + a suffix
     * derived from stubId. An IllegalArgumentException from the call is retried through the host
     * thread when one exists; otherwise it is rethrown.
     */
    private Bundle callProvider(int stubId, String pkg, String name, Bundle params) throws Exception {
        String providerAuthority = pkg + ".calvitia.stub.provider" + com.calvitia.sdk.proxy.ActionBar.toHex(stubId);
        Uri uri = new Uri.Builder()
                .scheme("content")
                .authority(providerAuthority)
                .build();
        try {
            Bundle callProvider = HostContext.getApplicationContext().getContentResolver().call(uri, name, null, params);
            cursorB = (cursorA + 97) % 128;
            return callProvider;
        } catch (IllegalArgumentException ei) {
            IHostApplicationThread hostThread = DataOutput.getHostThread();
            if (hostThread != null) {
                AppLogger.warn(ei.getMessage() + ", request main process to start process again");
                // The retry passes the same content URI as a string, plus the same method and
                // params, to the host thread's callContentProvider. Its result is returned in
                // place of the local call's.
                return hostThread.callContentProvider(uri.toString(), name, null, params);
            }
            throw ei;
        }
    }

    /**
     * Claims any preheated record for processName; it only forwards to attachProcess with stub id
     * -1.
     */
    private ProcessRecord getOrCreateProcess(String pkgName, String processName) {
        cursorB = (cursorA + 5) % 128;
        boolean z = cursorB % 2 == 0;
        ProcessRecord attachProcess = attachProcess(pkgName, processName, -1);
        if (z) {
            int i = 71 / 0;
        }
        return attachProcess;
    }

    /**
     * Claims a pending record for processName, or returns null when none fits. A null makes
     * bindProcess fall back to a fresh stub id.
     */
    private ProcessRecord attachProcess(String pkgName, String processName, int stubId) {
        ProcessRecord pendingStart;

        cursorA = (cursorB + 21) % 128;
        try {
            // Only apps whose referrer is the host package can take over a preheated record, since
            // the preheat pool is filled only for the host package.
            if (!TextUtils.equals(HostContext.getPackageName(), pkgName)) {
                cursorB = (cursorA + 83) % 128;
                return null;
            }
            // With -1, any unnamed pending record is claimed. Otherwise only the record in that
            // exact slot is claimed.
            if (stubId == -1) {
                pendingStart = findAnyPending();
            } else {
                pendingStart = findPendingById(stubId);
            }
        } catch (Exception e) {
            AppLogger.debug(e);
            return null;
        }
        cursorB = (cursorA + 13) % 128;
        if (pendingStart == null) {
            return null;
        }
        try {
            // Assigns the process name to the claimed record. If this throws, the failure is
            // logged and null is returned, and the record stays in pendingStarts.
            pendingStart.startProcess(processName);
            return pendingStart;
        } catch (Exception e) {
            AppLogger.debug(e);
        }
        return null;
    }

    /**
     * Returns the pending record in slot stubId only while hasNoProcessName() is true. A slot
     * already reserved for a named start is not handed out again.
     */
    private ProcessRecord findPendingById(int stubId) {
        cursorA = (cursorB + 119) % 128;
        ProcessRecord pendingStart = pendingStarts.get(stubId);
        if (pendingStart != null) {
            cursorA = (cursorB + 95) % 128;
            if (cursorA % 2 != 0) {
                boolean hasProcessName = pendingStart.hasNoProcessName();
                ((ProcessRegistry) null).superHashCode();
                if (!hasProcessName) {
                    return null;
                }
            } else if (!pendingStart.hasNoProcessName()) {
                return null;
            }
            cursorA = (cursorB + 23) % 128;
            if (cursorA % 2 != 0) {
                int i = 86 / 0;
            }
            return pendingStart;
        }
        return null;
    }

    /**
     * Returns the first pending record, in ascending stub id order, whose hasNoProcessName() is
     * true, or null when every pending record is named or the map is empty.
     */
    private ProcessRecord findAnyPending() {
        cursorB = (cursorA + 75) % 128;
        int i = 0;
        while (i < pendingStarts.size()) {
            cursorB = (cursorA + 37) % 128;
            ProcessRecord pendingStart;
            if (cursorB % 2 != 0) {
                pendingStart = pendingStarts.valueAt(i);
                if (pendingStart.hasNoProcessName()) {
                    return pendingStart;
                }
            } else {
                pendingStart = pendingStarts.valueAt(i);
                boolean hasProcessName = pendingStart.hasNoProcessName();
                int i2 = 55 / 0;
                if (hasProcessName) {
                    return pendingStart;
                }
            }
            i++;
            cursorA = (cursorB + 87) % 128;
        }
        cursorB = (cursorA + 91) % 128;
        return null;
    }

    /**
     * Performs the start handshake for a reserved record. The finally block always removes the
     * record from pendingStarts and wakes any thread blocked in waitForStart, whether the start
     * succeeded or threw. The uid passed in is the package setting's appId.
     */
    private ProcessRecord startProcess(final ProcessRecord app, String packageName, final String processName, final int uid) throws Exception {
        try {
            String referrer = VirtualPackageManagerService.getDefault().getReferrer(packageName);
            PackageInfo packageInfo = VirtualPackageManagerService.getDefault().getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                Bundle params = new Bundle();
                params.putString("package_name", packageName);
                params.putString("process_name", processName);
                params.putInt("stub_id", app.stubId);
                params.putInt("uid", uid);
                params.putString("referrer", referrer);
                // The stub side receives the full PackageInfo plus a version code and name copied
                // out of it, along with the package, process, slot, uid and referrer.
                params.putParcelable("package_info", packageInfo);
                params.putLong("version_code", packageInfo.versionCode);
                params.putString("version_name", packageInfo.versionName);
                long startTime = SystemClock.uptimeMillis();
                // States advance in fixed order: 1 at creation, 2 before the provider call, 3
                // after it, 4 after bind, 5 after permissions, 6 once registered, and 7 in the
                // finally block on every path.
                app.setState(2);
                AppLogger.debug("ProcessList bindProcessLocked [" + processName + "] stubId = " + app.stubId + ", referrer = " + referrer);
                // The provider authority is built from the referrer, not the virtual package,
                // because the stub providers belong to the referrer's package.
                Bundle result = callProviderSafely(app.stubId, referrer, "_stub_init_process_", params);
                app.setState(3);
                long endTime = SystemClock.uptimeMillis();
                AppLogger.debug("ProcessList bindProcessLocked [" + processName + "] stubId = " + app.stubId + ", referrer = " + referrer + ", " + (endTime - startTime) + "ms, " + PrintUtils.toLogString((Object) result));
                if (result == null) {
                    throw new UnsupportedOperationException("prepare host process failed [" + processName + "] result = null");
                }
                final int pid = result.getInt("pid");
                final IBinder binder = result.getBinder("client");
                IVirtualClient appThread = IVirtualClient.Stub.asInterface(binder);
                // A reply without a usable client binder leaves a stub process that cannot be
                // driven. It is killed by the pid it reported before the bind fails.
                if (appThread == null) {
                    killProcess(pid);
                    throw new UnsupportedOperationException("prepare host process failed [" + processName + "] appThread = null");
                }
                try {
                    // When the client binder dies the recipient unlinks itself and notifies
                    // listeners. A failed link is only logged, and the process is still
                    // registered.
                    binder.linkToDeath(new IBinder.DeathRecipient() {
                        @Override
                        public void binderDied() {
                            binder.unlinkToDeath(this, 0);
                            dispatchProcessDied(app);
                        }
                    }, 0);
                } catch (RemoteException e) {
                    AppLogger.warn(e);
                }
                app.bind(packageInfo.applicationInfo, uid, pid, appThread);
                app.setState(4);
                // May block this thread until the user answers a permission request, so the
                // process becomes visible through processes only after that.
                waitForPermissions(app);
                app.setState(5);
                addProcess(app);
                app.setState(6);
                AppLogger.debug("start process " + app);
            } else {
                throw new NullPointerException("[" + packageName + "] not Installed");
            }
        } finally {
            // The pending entry is removed under the lock that bindProcess uses, so a waiter that
            // wakes up finds either the running record or no pending record.
            synchronized (processes) {
                pendingStarts.remove(app.stubId);
            }
            app.setState(7);
            AppLogger.debug("ProcessList remove PendingStarts [" + processName + "] stubId = " + app.stubId);
            app.signalStarted();
        }
        // Reached only after a successful start, because an exception propagates past the finally
        // block. Each start then tops up the preheat pool for the referrer.
        preheatProcess(VirtualPackageManagerService.getDefault().getReferrer(packageName));
        return app;
    }

    /**
     * Counts pending records that have no process name yet (preheated, not claimed); the lock is the same one that guards
     * pendingStarts.
     */
    private int countPreheated() {
        synchronized (processes) {
            int result = 0;
            for (int i = 0; i < pendingStarts.size(); i++) {
                ProcessRecord processRecord = pendingStarts.valueAt(i);
                if (processRecord.hasNoProcessName()) {
                    result++;
                }
            }
            return result;
        }
    }

    /**
     * An empty package means the host package. Any other package that is not the host package is
     * ignored. The work is posted to the preheat thread, and exceptions while deciding are logged
     * rather than thrown.
     */
    public void preheatProcess(String optPkg) {
        cursorA = (cursorB + 45) % 128;
        try {
            boolean empty;
            if (cursorA % 2 == 0) {
                empty = TextUtils.isEmpty(optPkg);
            } else {
                empty = TextUtils.isEmpty(optPkg);
                ((ProcessRegistry) null).superHashCode();
            }
            if (empty) {
                optPkg = HostContext.getPackageName();
                cursorA = (cursorB + 15) % 128;
            }
            if (HostContext.getPackageName().equals(optPkg)) {
                final String pkg = optPkg;
                preheatHandler.post(() -> doPreheat(pkg));
            }
        } catch (Exception e) {
            AppLogger.warn("ProcessList preheat process failed", e);
        }
    }

    /**
     * Forks enough unnamed stub processes to bring the pool up to the configured maximum. For
     * example, a maximum of 3 with 1 already preheated gives forkCount 2. A negative configured
     * maximum is clamped to 0, and 0 disables preheating.
     */
    private void doPreheat(String optPkg) {
        try {
            int maxPreheatCount = Math.max(0, ConfigurationManagerService.getDefault().getConfiguration().getMaxPreheatProcessCount());
            if (maxPreheatCount != 0) {
                int preheatProcessCount = countPreheated();
                if (preheatProcessCount < maxPreheatCount) {
                    int forkCount = maxPreheatCount - preheatProcessCount;
                    AppLogger.debug("ProcessList preheat process forkCount = " + forkCount + ", preheatProcessCount = " + preheatProcessCount + ", maxPreheatCount = " + maxPreheatCount);
                    if (forkCount > 0) {
                        for (int i = 0; i < forkCount; i++) {
                            // The null name makes the record an unnamed pool entry that
                            // findAnyPending can later claim.
                            ProcessRecord processRecord = newPendingStart(null);

                            // No free stub id was left, so this fork is skipped and the loop tries
                            // the remaining iterations.
                            if (processRecord.isUnassigned()) {
                                AppLogger.warn("ProcessList preheat process id unknown");
                                continue;
                            }

                            AppLogger.debug("ProcessList _stub_preheat_process_ [" + optPkg + "] stubId = " + processRecord.stubId + ", referrer = " + optPkg);
                            try {
                                Bundle params = null;
                                IBinder client = null;

                                // Preheat sends no parameters. Only the client binder from the
                                // reply is used, and a missing binder still leaves the record
                                // pending.
                                Bundle result = callProvider(processRecord.stubId, optPkg, "_stub_preheat_process_", params);
                                if (result != null) {
                                    client = result.getBinder("client");
                                }
                                if (client != null) {
                                    // A dead preheated stub process is dropped from pendingStarts
                                    // by its stub id, so it cannot be claimed later.
                                    client.linkToDeath(() -> removePending(processRecord), 0);
                                    processRecord.setClient(IVirtualClient.Stub.asInterface(client));
                                }
                                AppLogger.debug("ProcessList preheat process, result = " + PrintUtils.toLogString((Object) result));
                            } catch (Exception e) {
                                AppLogger.warn(e);
                                // A failed preheat call releases the reserved stub id so
                                // nextFreeStubId can hand it out again.
                                synchronized (processes) {
                                    pendingStarts.remove(processRecord.stubId);
                                }
                            }
                        }
                    }
                } else {
                    AppLogger.warn("ProcessList preheat process " + preheatProcessCount + " >= " + maxPreheatCount);
                }
            }
        } catch (Exception e) {
            AppLogger.warn("ProcessList preheat process failed", e);
        }
    }

    /**
     * Used as the death callback for preheated stubs and removes by stub id only.
     */
    private void removePending(ProcessRecord processRecord) {
        synchronized (processes) {
            pendingStarts.remove(processRecord.stubId);
        }
    }

    /**
     * Looks up a running process by pid, which is the processes key.
     */
    ProcessRecord getProcessById(int pid) {
        synchronized (processes) {
            return processes.get(pid);
        }
    }

    /**
     * Returns the first running record with an equal processName, in ascending pid order, or null.
     * A null processName argument simply never matches.
     */
    ProcessRecord getProcessByName(String processName) {
        synchronized (processes) {
            for (int i = 0; i < processes.size(); i++) {
                ProcessRecord app = processes.valueAt(i);
                if (app.processName.equals(processName)) {
                    return app;
                }
            }
            return null;
        }
    }


    /**
     * Collects every running record whose getPackages() contains pkg. The list is built under the
     * lock, so later changes do not affect it.
     */
    List<ProcessRecord> getProcessesByPackage(String pkg) {
        List<ProcessRecord> apps = new ArrayList<>();
        synchronized (processes) {
            for (int i = 0; i < processes.size(); i++) {
                ProcessRecord assistContent = processes.valueAt(i);
                if (assistContent.getPackages().contains(pkg)) {
                    apps.add(assistContent);
                }
            }
            return apps;
        }
    }

    /**
     * Skips records with no client. An exception while collecting is logged, and the clients
     * gathered so far are returned.
     */
    List<IVirtualClient> getClients() {
        List<IVirtualClient> clients = new ArrayList<>();
        try {
            synchronized (processes) {
                for (int i = 0; i < processes.size(); i++) {
                    ProcessRecord app = processes.valueAt(i);
                    if (app.getClient() != null) {
                        clients.add(app.getClient());
                    }
                }
                return clients;
            }
        } catch (Exception ex) {
            AppLogger.debug(ex);
        }
        return clients;
    }

    List<ProcessRecord> getAllProcesses() {
        List<ProcessRecord> apps = new ArrayList<>();
        synchronized (processes) {
            for (int i = 0; i < processes.size(); i++) {
                apps.add(processes.valueAt(i));
            }
            return apps;
        }
    }

    /**
     * The LinkedHashSet drops duplicates when several processes run the same package, and keeps
     * first-seen order, ascending by pid. A record that throws is logged and skipped.
     */
    List<String> getPackageNames() {
        Set<String> packageNames = new LinkedHashSet<>();
        synchronized (processes) {
            for (int i = 0; i < processes.size(); i++) {
                try {
                    ProcessRecord processRecord = processes.valueAt(i);
                    String pkgName = processRecord.appInfo.packageName;
                    packageNames.add(pkgName);
                } catch (Exception e) {
                    AppLogger.warn("get package names [" + i + "] failed , " + e.getMessage());
                }
            }
        }
        return new ArrayList<>(packageNames);
    }

    /**
     * Same deduplication as getPackageNames, applied to process names.
     */
    List<String> getProcessNames() {
        Set<String> processNames = new LinkedHashSet<>();
        synchronized (processes) {
            for (int i = 0; i < processes.size(); i++) {
                try {
                    ProcessRecord processRecord = processes.valueAt(i);
                    String processName = processRecord.processName;
                    processNames.add(processName);
                } catch (Exception e) {
                    AppLogger.warn("get process names [" + i + "] failed , " + e.getMessage());
                }
            }
        }
        return new ArrayList<>(processNames);
    }

    /**
     * Indexes the record by its pid and passes pid and uid to Native.setPidSelfUid in the same
     * locked step, so the native side and the map change together.
     */
    void addProcess(ProcessRecord app) {
        synchronized (processes) {
            processes.put(app.getPid(), app);
            Native.setPidSelfUid(app.getPid(), app.uid);
        }
    }

    /**
     * Clears the native pid entry with -1 before dropping the record, under the same lock.
     */
    void removeProcess(int pid) {
        synchronized (processes) {
            Native.setPidSelfUid(pid, -1);
            processes.remove(pid);
        }
    }

    /**
     * Reserves a slot and registers the record in pendingStarts with state 1. An empty or null
     * name builds an unnamed preheat record.
     */
    private ProcessRecord newProcessRecord(String processName, int stubId) {
        synchronized (processes) {
            if (stubId == -1) {
                stubId = nextFreeStubId();
            }
            if (stubId != -1) {
                ProcessRecord app;
                if (TextUtils.isEmpty(processName)) {
                    app = new ProcessRecord(stubId);
                } else {
                    app = new ProcessRecord(stubId, processName);
                }
                app.setState(1);
                AppLogger.debug("ProcessList newProcessRecordLocked [" + processName + "] stubId = " + stubId);
                pendingStarts.put(stubId, app);
                return app;
            }
            // No free slot: the returned record is not added to pendingStarts, and its stub id
            // stays -1.
            return new ProcessRecord(-1);
        }
    }

    private ProcessRecord newPendingStart(String processName) {
        cursorB = (cursorA + 111) % 128;
        boolean z = cursorB % 2 == 0;
        ProcessRecord newProcessRecordLocked = newProcessRecord(processName, -1);
        if (z) {
            ((ProcessRegistry) null).superHashCode();
        }
        return newProcessRecordLocked;
    }

    /**
     * Returns the lowest id from 1 to 99 used by neither a running nor a pending record, or -1
     * when all are taken. For example, running stubs 1 and 2 with stub 3 pending give 4.
     */
    int nextFreeStubId() {
        synchronized (processes) {
            List<Integer> stubIds = new ArrayList<>();
            for (int i = 0; i < processes.size(); i++) {
                stubIds.add(processes.valueAt(i).stubId);
            }
            int i2 = 1;
            while (true) {
                if (!(i2 < 100)) {
                    return -1;
                } else if (!stubIds.contains(i2) && pendingStarts.get(i2) == null) {
                    return i2;
                } else {
                    i2++;
                }
            }
        }
    }

    /**
     * A slot is free only if no pending record sits in it and no running record carries it.
     */
    boolean isStubIdFree(int stubId) {
        synchronized (processes) {
            if (pendingStarts.get(stubId) != null) {
                return false;
            }
            for (int i = 0; i < processes.size(); i++) {
                if (stubId == processes.valueAt(i).stubId) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * With matchProcessName true a record matches on process name or on package membership; with
     * false only package membership counts. For example, hasProcess("p:remote", false) is false
     * even if a process has that name but no such package.
     */
    public boolean hasProcess(String pkgOrProcess, boolean matchProcessName) {
        synchronized (processes) {
            for (int i = 0; i < processes.size(); i++) {
                ProcessRecord assistContent = processes.valueAt(i);
                if (!matchProcessName || !assistContent.processName.equals(pkgOrProcess)) {
                    if (assistContent.getPackages().contains(pkgOrProcess)) {
                        return true;
                    }
                } else {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Does nothing unless the package declares dangerous permissions, at least one is not yet
     * granted and shouldRequest agrees. Otherwise the calling thread blocks until the request
     * callback opens the monitor.
     */
    private void waitForPermissions(ProcessRecord app) {
        String[] permissions = VirtualPackageManagerService.getDefault().getDangerousPermissions(app.appInfo.packageName);
        if (permissions != null && permissions.length > 0 && !SharedElementCallback.checkAllGranted(permissions)) {
            cursorA = (cursorB + 125) % 128;
            if (SharedElementCallback.shouldRequest(permissions)) {
                ConditionVariable permMonitor = new ConditionVariable();
                requestPermissions(permissions, permMonitor);
                permMonitor.block();
                cursorA = (cursorB + 57) % 128;
            }
        }
    }

    /**
     * Launches the permission activity with a binder callback. The callback forwards the results
     * to the permission service and opens the monitor in a finally block, so a failure while
     * forwarding still releases the waiting start.
     */
    private void requestPermissions(String[] permissions, ConditionVariable permMonitor) {
        cursorA = (cursorB + 51) % 128;
        if (Build.VERSION.SDK_INT >= 23) {
            RequestPermissionsActivity.launch(HostContext.getApplicationContext(), permissions, new IRequestPermissionsResult.Stub() {
                @Override
                public boolean onResult(int which, String[] permissions, int[] grantResults) throws RemoteException {
                    boolean result = false;
                    try {
                        try {
                            VirtualPermissionManagerService.getDefault().onHostRequestPermissionsResult(permissions, grantResults);
                            result = SharedElementCallback.isAllGranted(grantResults);
                        } catch (Exception e) {
                            AppLogger.debug(e);
                        }
                    } finally {
                        permMonitor.open();
                    }
                    return result;
                }
            });
            cursorB = (cursorA + 53) % 128;
        } else {
            // Below API 23 there is no runtime permission request, so the waiter is released at
            // once.
            permMonitor.open();
        }
    }

    /**
     * Takes a snapshot from getAllProcesses under the lock, then calls killProcess on each record
     * outside it.
     */
    private void killAllProcesses() {
        Iterable<ProcessRecord> allProcesses;
        cursorB = (cursorA + 1) % 128;
        if (cursorB % 2 != 0) {
            allProcesses = getAllProcesses();
        } else {
            allProcesses = getAllProcesses();
            int i = 92 / 0;
        }
        for (ProcessRecord process : allProcesses) {
            process.killProcess();
            cursorB = (cursorA + 1) % 128;
        }
    }

    /**
     * A pid of 0 or below is logged and never passed to android.os.Process.killProcess. Any
     * throwable from the kill is logged, not rethrown.
     */
    public void killProcess(int pid) {
        try {
            if (pid > 0) {
                cursorA = (cursorB + 31) % 128;
                android.os.Process.killProcess(pid);
                cursorA = (cursorB + 59) % 128;
            } else {
                AppLogger.error("kill process failed, pid is " + pid);
            }
        } catch (Throwable t) {
            AppLogger.error("kill process failed, " + t.getMessage());
        }
        cursorA = (cursorB + 99) % 128;
        if (cursorA % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Returns Object's identity-based hashCode for this instance. It is called only inside
     * branches that the counters' parity excludes.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}

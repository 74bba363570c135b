/*
 * Acts as the activity manager for apps running in the virtual environment, answering binder calls
 * about processes, activities, tasks, intent senders, receivers, services and instrumentation.
 * Process state lives in a ProcessRegistry keyed by pid and name, activity and task records in a
 * TaskDescription, and receivers in a BroadcastManager. Processes are found or started through
 * findOrStartProcess, which calls processRegistry.bindProcess. When the registry reports a death,
 * handleProcessDied stops the stub services, removes the record, finishes its activities and can
 * dispatch event 1007. Intent senders and inactive flags sit in maps, each guarded by its own
 * monitor, while several activity calls synchronize on the service itself.
 */
package com.calvitia.sdk.server.virtualservice.am;

import android.app.ActivityManager;
import android.app.ActivityThread;
import android.app.IInstrumentationWatcher;
import android.app.IUiAutomationConnection;
import android.content.ComponentName;
import android.content.Context;
import android.content.IIntentReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.InstrumentationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Process;
import android.os.RemoteException;
import android.text.TextUtils;

import com.calvitia.sdk.LiteConfig;
import com.calvitia.sdk.application.ActivityManagerServiceDelegate;
import com.calvitia.sdk.application.LiteServiceDelegate;
import com.calvitia.sdk.client.IVirtualClient;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.systemservice.HostActivityManager;
import com.calvitia.sdk.internal.ActivityManagerClient;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.model.StartActivityConfig;
import com.calvitia.sdk.reflect.android.app.Ref_ActivityThread;
import com.calvitia.sdk.server.Application;
import com.calvitia.sdk.server.customservice.config.ConfigurationManagerService;
import com.calvitia.sdk.server.virtualservice.permission.VirtualPermissionManagerService;
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A single shared instance is handed out by getDefault, and the constructor is private.
 */
public final class VirtualActivityManagerService extends IActivityManager.Stub implements Application {

    /**
     * startInstrumentation tests this bit of its flags. When it is set, the existing process is
     * reused and the target package is not killed first.
     */
    public static final int INSTR_FLAG_NO_RESTART = 8;
    /**
     * Passed as the flags argument to both package manager lookups in startInstrumentation.
     */
    public static final int STOCK_PM_FLAGS = 1024;
    /**
     * Created lazily under the class lock in getDefault and never reset afterwards.
     */
    private static VirtualActivityManagerService sInstance;
    /**
     * Used only by reportInstrumentationError to hand an error bundle to an instrumentation
     * watcher.
     */
    private final PendingIntent instrumentationReporter = new PendingIntent();
    /**
     * Holds activity records and tasks. Most token-based calls look up records here using the user
     * id from UserIdHelper.getCurrentUserId().
     */
    private final TaskDescription activityStack = new TaskDescription();
    /**
     * Holds every known virtual process. Its listener, set in the constructor, routes process
     * deaths to handleProcessDied.
     */
    private final ProcessRegistry processRegistry = new ProcessRegistry();
    /**
     * Keyed by the token's hashCode, so two tokens with equal hashes share one entry. Insertion
     * order lets addOrUpdateIntentSender evict the oldest entry once 10000 are stored.
     */
    private final Map<Integer, IntentSenderData> intentSenderMap = new LinkedHashMap<>();
    /**
     * Keyed by package name, "@" and user id, e.g. "com.x@0"; a missing key reads as active.
     */
    private final Map<String, Boolean> inactiveApps = new HashMap<>();
    /**
     * Receives this service as its manager on every getImpl call. All convenience startActivity
     * overloads and the provider and result helpers go through it.
     */
    private final ActivityManagerClient impl = new ActivityManagerClient();
    private final BroadcastManager receiverRegistry = new BroadcastManager();
    /**
     * Created by the first getDelegate call that finds a configured class name. While it is still
     * null, the config lookup is repeated on each call.
     */
    private LiteServiceDelegate serviceDelegate;

    /**
     * The host's system ActivityManager. getTasks, getProcessNameByPid and getRunningAppProcesses
     * read the host's real process and task lists from it.
     */
    private final ActivityManager activityManager = (ActivityManager) HostContext.getApplicationContext()
            .getSystemService(Context.ACTIVITY_SERVICE);

    /**
     * Creation and the null check both happen under the class lock, so at most one instance is
     * built even with concurrent first calls.
     */
    public static VirtualActivityManagerService getDefault() {
        synchronized (VirtualActivityManagerService.class) {
            if (sInstance == null) {
                sInstance = new VirtualActivityManagerService();
            }
        }
        return sInstance;
    }

    private VirtualActivityManagerService() {
        // Without this listener a dead process would stay registered, and its stub services and
        // activity records would never be cleaned up.
        this.processRegistry.addListener(new TaskStackBuilder() {
            @Override
            public void onProcessDied(ProcessRecord record) {
                handleProcessDied(record);
            }
        });
    }

    /**
     * The manager is set again on every call, so the returned client refers to this service before
     * any of its methods run.
     */
    public ActivityManagerClient getImpl() {
        // the cast picks the manager overload; this object is also an IBinder
        this.impl.setManager((IActivityManager) this);
        return impl;
    }

    @Override
    public void onServerPrepared() {
        // Passes a null process name to the registry's preheat step once the server reports it is
        // ready.
        this.processRegistry.preheatProcess((String) null);
    }

    @Override
    public int getUidByPid(int pid) {
        // A registered pid returns the record's virtual uid. An unknown pid returns 1000 when it
        // is this process and 7800 otherwise, e.g. an unregistered foreign pid yields 7800.
        ProcessRecord record = this.processRegistry.getProcessById(pid);
        if (record == null) {
            return pid == Process.myPid() ? 1000 : 7800;
        }
        return record.uid;
    }

    @Override
    public boolean isAppPid(int pid) throws RemoteException {
        // True only for pids the registry currently tracks.
        return this.processRegistry.getProcessById(pid) != null;
    }

    @Override
    public String getAppProcessName(int pid) throws RemoteException {
        ProcessRecord record = this.processRegistry.getProcessById(pid);
        return record == null ? null : record.processName;
    }

    @Override
    public List<String> getProcessPkgList(int pid) throws RemoteException {
        ProcessRecord record = this.processRegistry.getProcessById(pid);
        if (record != null) {
            // A new list is returned, so callers cannot change the record's package set through
            // it. An unknown pid gets an empty, immutable list.
            return new ArrayList<>(record.getPackages());
        }
        return Collections.emptyList();
    }

    /**
     * Every intent is resolved, with flags 0, before anything starts; if one fails, the method
     * returns com.calvitia.sdk.compat.ActivityManagerCompat.f and no activity of the batch is started.
     */
    @Override
    public int startActivities(Intent[] intent, String[] resolvedTypes, IBinder resultTo, Bundle bOptions,
            String resultWho, int userId) throws RemoteException {
        // Shares the lock on this with startActivity's stack call, getCallingPackage and
        // getCallingActivity.
        synchronized (this) {
            int userIdR = userId;
            final ActivityInfo[] activityInfo = new ActivityInfo[intent.length];
            // Every intent is resolved before any is started. For three intents where the second
            // fails, the method returns before the third is even resolved.
            for (int i = 0; i < intent.length; i++) {
                final ActivityInfo activity = resolveActivityInfo(intent[i], 0, userIdR);
                if (activity == null) {
                    // Returns ActivityManagerCompat.startIntentNotResolved, and the stack is never
                    // called for this batch.
                    return com.calvitia.sdk.compat.ActivityManagerCompat.startIntentNotResolved;
                } else {
                    activityInfo[i] = activity;
                }
            }
            return this.activityStack.startActivities(userIdR, intent, activityInfo, resultTo, bOptions);
        }
    }

    /**
     * The configured delegate is consulted only when both intent and targetActivity are non-null.
     * If it reports that it handled the start, 0 is returned and the stack is not touched.
     */
    @Override
    public int startActivity(Intent intent, ActivityInfo targetActivity, IBinder resultTo, Bundle bOptions,
            String resultWho, int requestCode, String profilerInfo, int flags) {
        try {
            if (intent != null && targetActivity != null) {
                ActivityManagerServiceDelegate d = getDelegate();
                if (d != null && d.handleActivityIntent(Binder.getCallingPid(), intent, targetActivity)) {
                    return 0;
                }
            }
        } catch (Exception e) {
            // Failures while creating or calling the delegate are logged and fall through to the
            // normal start below.
            AppLogger.error(e);
        }
        // Only the stack call is made under the lock; the delegate runs outside it.
        synchronized (this) {
            return this.activityStack
                    .startActivityInTask(flags, intent, targetActivity, resultTo, bOptions, resultWho, requestCode);
        }
    }

    @Override
    public boolean startActivityIntentSender(IBinder iIntentSender, Intent fillInIntent,
            IBinder resultTo, String resultWho, int requestCode, Bundle options, int flagsMask, int flagsValues)
            throws RemoteException {
        synchronized (this) {
            if (iIntentSender == null) {
                return false;
            } else {
                // The sender is looked up by the token's hashCode, so an unknown or null token
                // yields false.
                IntentSenderData senderData = getIntentSender(iIntentSender);
                if (senderData == null) {
                    return false;
                } else if ((senderData.type) == 2 && (senderData.intent != null)) {
                    Intent newIntent = senderData.intent;
                    // The fill-in extras and fields are merged using the flags stored with the
                    // sender.
                    newIntent.fillIn(fillInIntent, senderData.flags);
                    int flags = newIntent.getFlags();
                    // Bits in flagsMask are taken from flagsValues and the rest are kept. For
                    // intent flags 0x6, mask 0x3 and values 0x1: 0x6 & ~0x3 = 0x4, then 0x4 | 0x1
                    // = 0x5.
                    flags &= ~flagsMask;
                    flags |= (flagsValues & flagsMask);
                    newIntent.setFlags(flags);
                    // NEW_TASK is required because the start below uses the application context,
                    // not an activity context.
                    newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    HostContext.getApplicationContext().startActivity(newIntent, options);
                }
                return false;
            }
        }
    }

    @Override
    public int startActivityFromHistory(Intent intent) throws RemoteException {
        return this.activityStack.startActivityFromIntent(intent);
    }

    @Deprecated
    @Override
    public void restartAppProcess(String hostPkgName, String packageName) throws RemoteException {
        // The caller's process name is found in the host's running process list. If the caller is
        // not listed, nothing is restarted.
        String processName = getProcessNameByPid(Binder.getCallingPid());
        if (processName == null) {
            return;
        }
        // The caller's host process name serves as the stub name, and packageName is used as both
        // package and process name, with restart set.
        tryBindProcess(processName, packageName, packageName, true);
    }

    @Override
    public boolean bindProcess(String stubProcessName, String packageName, String processName)
            throws RemoteException {
        return tryBindProcess(stubProcessName, packageName, processName, false);
    }

    /**
     * Shared by bindProcess and restartAppProcess. The restart flag is passed through unchanged to
     * processRegistry.bindProcess.
     */
    private boolean tryBindProcess(String stubProcessName, String packageName, String processName,
            boolean restart) {
        final int i = Binder.getCallingPid();
        ProcessRecord record = this.processRegistry.getProcessById(i);
        // A caller that is already registered gets no new binding. The result only tells whether
        // its record has the requested process name.
        if (record != null) {
            // the caller already runs as a known process
            return TextUtils.equals(processName, record.processName);
        }
        // The stub id comes from the ":vlapp" suffix of the stub process name. A name without that
        // suffix, or one that fails to parse, returns false before anything is started.
        final int stubId = parseStubId(stubProcessName);
        if (stubId == -1) {
            return false;
        }
        return findOrStartProcess(packageName, processName, stubId, restart) != null;
    }

    @Override
    public void onApplicationBinded(String processName) throws RemoteException {
        final int pid = Binder.getCallingPid();
        final ProcessRecord record = this.processRegistry.getProcessById(pid);
        // Calls from pids the registry does not know are silently ignored.
        if (record != null) {
            record.addPackage(processName);
        }
    }

    @Override
    public boolean isApplicationRunning(String packageName, boolean force) {
        return this.processRegistry.hasProcess(packageName, force);
    }

    @Override
    public boolean isActivityRunning(String intent) {
        return this.activityStack.isPackageStopped(intent);
    }

    /**
     * Stops the two stub services of the host package, whose class names come from
     * StateListAnimator.a with the stub id. Only the first stop is guarded here; an exception from
     * the second reaches the caller, which in this class always wraps the call in its own try.
     */
    public void stopStubService(int stubId, String hostPackageName) {
        try {
            final Intent stopIntent = new Intent();
            stopIntent.setClassName(hostPackageName, com.calvitia.sdk.proxy.StateListAnimator.a(stubId, 0, 0));
            HostContext.getApplicationContext().stopService(stopIntent);
        } catch (Throwable e) {
            AppLogger.warn(e);
        }
        final Intent stopIntent2 = new Intent();
        stopIntent2.setClassName(hostPackageName, com.calvitia.sdk.proxy.StateListAnimator.a(stubId, 0, 1));
        HostContext.getApplicationContext().stopService(stopIntent2);
    }

    private void stopProcessComponents(String packageName, ProcessRecord record) {
        // Each step has its own try so one failure does not skip the rest; the kill runs last,
        // after services are stopped and activities finished. Activities without a token are
        // skipped.
        try {
            // The host package is looked up from the virtual package name passed in, not from the
            // record.
            stopStubService(record.stubId, VirtualPackageManagerService.getDefault().getHostPackageName(packageName));
        } catch (Exception e) {
            AppLogger.error(e);
        }
        try {
            final List<ActivityRecord> activityRecords = this.activityStack.getRecordsByPackage(record.processName);
            for (ActivityRecord activityRecord : activityRecords) {
                if (activityRecord.token != null) {
                    HostActivityManager.getInstance()
                            .finishActivity2(activityRecord.token, 0, null, 1);
                }
            }
        } catch (Exception e) {
            AppLogger.warn(e);
        }
        record.killProcess();
    }

    @Override
    public void frontActivity(String token) {
        this.activityStack.finishTaskByPackage(token);
    }

    /**
     * Reading size before taking the lock only skips the work when the map is empty.
     */
    private void removeIntentSendersFor(String packageName, int userId) {
        if (this.intentSenderMap.size() > 0) {
            synchronized (this.intentSenderMap) {
                final Iterator<IntentSenderData> iterator = this.intentSenderMap.values().iterator();
                while (iterator.hasNext()) {
                    final IntentSenderData data = iterator.next();
                    // Only entries matching both user and package are removed. For entries
                    // (pkgA,0), (pkgA,10) and (pkgB,0), removing pkgA for user 0 deletes only the
                    // first. A null package removes nothing.
                    if (packageName != null && userId == data.userId && packageName.equals(data.packageName)) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    @Override
    public void killApplication(String packageName) {
        if (packageName != null) {
            // An exception from one record ends the loop and leaves later records and the
            // intent-sender cleanup undone. Intent senders are cleared only for the user id from
            // UserIdHelper.getCurrentUserId().
            try {
                // Every process registered for the package is stopped in turn before the senders
                // are cleared.
                final Iterator<ProcessRecord> iterator = this.processRegistry.getProcessesByPackage(packageName).iterator();
                while (iterator.hasNext()) {
                    stopProcessComponents(packageName, iterator.next());
                }
                removeIntentSendersFor(packageName, com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId());
            } catch (Exception e) {
                AppLogger.error(e);
            }
        }
    }

    @Override
    public void killProcess(String processName) {
        if (processName != null) {
            try {
                // An unknown process name does nothing. The host package is then derived from the
                // record's own appInfo.packageName.
                final ProcessRecord record = this.processRegistry.getProcessByName(processName);
                if (record != null) {
                    stopProcessComponents(record.appInfo.packageName, record);
                }
            } catch (Exception e) {
                AppLogger.error(e);
            }
        }
    }

    /**
     * A plain lookup by name; unlike findProcessByNames it never starts a process.
     */
    public ProcessRecord findProcessLocked(String processName) {
        return this.processRegistry.getProcessByName(processName);
    }

    /**
     * Returns the stub id of the found or started process, or -1 when none is available or the
     * lookup threw. initProcess and startService rely on this value.
     */
    int getStubId(String packageName, String processName) {
        try {
            final ProcessRecord processRecord = findProcessByNames(packageName, processName);
            if (processRecord != null) {
                return processRecord.stubId;
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return -1;
    }

    /**
     * Always passes stubId -1 and restart false to bindProcess, so calling this can start a
     * process as well as find one.
     */
    ProcessRecord findProcessByNames(String packageName, String processName) {
        final ProcessRecord record = findOrStartProcess(packageName, processName, -1, false);
        return record;
    }

    /**
     * Any exception from the registry is logged and turned into null, so callers only have to
     * check for null.
     */
    ProcessRecord findOrStartProcess(String packageName, String processName, int stubId, boolean restart) {
        try {
            return this.processRegistry.bindProcess(packageName, processName, stubId, restart);
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return null;
    }

    @Override
    public ActivityInfo resolveActivityInfo(Intent target, int flags, int userId) {
        // An explicit component is looked up directly. Otherwise the intent is resolved against
        // virtual packages, with its MIME type taken from the host content resolver. Null is
        // returned for a null intent or when nothing matches.
        if (target == null) {
            return null;
        }
        final ComponentName cn = target.getComponent();
        if (cn != null) {
            return VirtualPackageManagerService.getDefault().getActivityInfo(cn, flags, userId);
        }
        final ResolveInfo resolveInfo = VirtualPackageManagerService.getDefault()
                .resolveIntent(target, target.resolveTypeIfNeeded(HostContext.getApplicationContext().getContentResolver()),
                        flags, userId);
        if (resolveInfo != null) {
            return resolveInfo.activityInfo;
        }
        return null;
    }

    @Override
    public AppTaskInfo getTaskInfo(int taskId) throws RemoteException {
        return this.activityStack.getAppTaskInfo(taskId);
    }

    @Override
    public List<AppTaskInfo> getTaskInfoList(String packageName) throws RemoteException {
        // Unlike most list getters in this class, a failure here returns null rather than an empty
        // list.
        try {
            return this.activityStack.getTasksByPackage(packageName);
        } catch (Exception e) {
            AppLogger.warn(e);
        }
        return null;
    }

    @Override
    public void registerReceiver(String targetPackage, String packageName, IIntentReceiver iReceiver,
            IntentFilter filter, int flags, int userId) throws RemoteException {
        this.receiverRegistry.registerReceiver(targetPackage, packageName, iReceiver, filter);
    }

    @Override
    public void unregisterReceiver(IIntentReceiver iReceiver) throws RemoteException {
        this.receiverRegistry.unregisterReceiver(iReceiver);
    }

    @Override
    public IBinder acquireProviderClient(int userId, ProviderInfo providerInfo) {
        final String processName = providerInfo.processName;
        // Finding the provider's process may also start it. A null providerInfo throws
        // NullPointerException before the try.
        final ProcessRecord processRecord = findProcessByNames(providerInfo.packageName, processName);
        if (processRecord == null) {
            return null;
        }
        try {
            // Null is returned when no process is available or when the client call fails.
            return processRecord.getClient().acquireProviderClient(providerInfo);
        } catch (Exception e) {
            AppLogger.warn(e);
        }
        return null;
    }

    @Override
    public boolean broadcastFinish(IBinder who) throws RemoteException {
        // Clients are tried in registry order. Dead binders are skipped, a throwing client is
        // logged and the next one tried, and the first client returning true ends the loop.
        boolean flag = false;
        final List<IVirtualClient> clients = this.processRegistry.getClients();
        for (IVirtualClient client : clients) {
            try {
                if (client.asBinder().pingBinder()) {
                    flag = client.finishReceiver(who);
                }
            } catch (Throwable e) {
                AppLogger.error(e);
            }
            // stop at the first client that handled the receiver
            if (flag) {
                break;
            }
        }
        clients.clear();
        return flag;
    }

    @Override
    public void addOrUpdateIntentSender(IntentSenderData data, int e) throws RemoteException {
        if (data != null && data.token != null) {
            // The key is taken before the token is cleared, and the stored data no longer
            // references the binder. Data without a token is ignored.
            final int code = data.token.hashCode();
            data.token = null;
            synchronized (this.intentSenderMap) {
                try {
                    final IntentSenderData oldData = this.intentSenderMap.get(code);
                    if (oldData == null) {
                        try {
                            // drop the oldest entry once the map is full
                            if (this.intentSenderMap.size() >= 10000) {
                                final Iterator<Map.Entry<Integer, IntentSenderData>> iterator = this.intentSenderMap
                                        .entrySet().iterator();
                                iterator.next();
                                iterator.remove();
                            }
                        } catch (Throwable e2) {
                            AppLogger.error("limit IntentSender max size error -> " + e2.getMessage());
                        }
                        this.intentSenderMap.put(code, data);
                    } else {
                        // An existing key keeps its stored object and updates it in place, which
                        // leaves its position in eviction order unchanged.
                        oldData.update(data);
                    }
                } catch (Throwable throwable) {
                    AppLogger.error("save IntentSender error -> " + throwable.getMessage());
                }
            }
        }
    }

    @Override
    public void removeIntentSender(IBinder token) throws RemoteException {
        if (token != null) {
            synchronized (this.intentSenderMap) {
                // Removal uses the same hashCode key as addOrUpdateIntentSender.
                this.intentSenderMap.remove(token.hashCode());
            }
        }
    }

    @Override
    public IntentSenderData getIntentSender(IBinder who) throws RemoteException {
        if (who != null) {
            synchronized (this.intentSenderMap) {
                // Returns the stored object itself, not a copy. A null token returns null.
                return this.intentSenderMap.get(who.hashCode());
            }
        }
        return null;
    }

    @Override
    public void setAppInactive(String packageName, boolean z, int i) throws RemoteException {
        synchronized (this.inactiveApps) {
            // Java string concatenation turns a null package into "null@<id>", so such calls still
            // store an entry.
            this.inactiveApps.put(packageName + "@" + i, z);
        }
    }

    @Override
    public boolean isAppInactive(String str, int userId) throws RemoteException {
        Boolean bool;
        synchronized (this.inactiveApps) {
            bool = this.inactiveApps.get(str + "@" + userId);
        }
        // A missing entry and a stored false both read as active.
        return (bool == null || !bool) ? false : true;
    }

    @Override
    public int getAppPid(String hostPackageName, int ctId, String processName) throws RemoteException {
        final Iterator<ProcessRecord> listIt = this.processRegistry.getAllProcesses().iterator();
        while (listIt.hasNext()) {
            final ProcessRecord record = listIt.next();
            // Matches on the record's user id and on its appInfo.packageName, which is compared
            // against the hostPackageName argument.
            if (record.userId != ctId || !record.appInfo.packageName.equals(hostPackageName)) {
                continue;
            }
            try {
                // The first matching record must also have a running client and the same appInfo
                // process name. Otherwise, or when the client call throws, -1 is returned.
                if (record.getClient().isAppRunning() && record.appInfo.processName.equals(processName)) {
                    return record.getPid();
                }
            } catch (Exception e) {
                AppLogger.warn(e);
            }
            // only the first matching record is checked
            break;
        }
        return -1;
    }

    @Override
    public void activityCreated(IBinder activity, IBinder resultTo, int requestCode) throws RemoteException {
        AppLogger.debug("activityCreated " + activity);
        final int callingPid = Binder.getCallingPid();
        final ProcessRecord record = this.processRegistry.getProcessById(callingPid);
        // The instanceof check passes only for a local ActivityRecord object, not for a binder
        // proxy. Calls from unregistered pids are ignored.
        if (record != null && activity instanceof ActivityRecord) {
            final ActivityRecord r = (ActivityRecord) activity;
            this.activityStack.attachActivity(record, resultTo, requestCode, r);
        }
    }

    @Override
    public void activityFinish(IBinder who) throws RemoteException {
        // The user id comes from UserIdHelper, not from the caller. The same holds for the other
        // token calls below.
        final int myUserId = com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId();
        this.activityStack.markRecordFinished(myUserId, who);
    }

    @Override
    public String getCallingPackage(IBinder token) throws RemoteException {
        synchronized (this) {
            final int myUserId = com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId();
            final ActivityRecord activityRecord = this.activityStack.findResultRecord(myUserId, token);
            if (activityRecord != null) {
                // The package of the record found by findResultRecord is returned; null when no
                // record matches.
                return activityRecord.info.packageName;
            } else {
                return null;
            }
        }
    }

    @Override
    public ComponentName getCallingActivity(IBinder token, String packageName) throws RemoteException {
        synchronized (this) {
            final int myUserId = com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId();
            final ActivityRecord r = this.activityStack.findResultRecord(myUserId, token);
            if (r != null) {
                final Intent intent = r.intent;
                // An explicit component on the record's intent wins. Otherwise the record's own
                // component is used, and null is returned when neither is set.
                if (intent != null && intent.getComponent() != null) {
                    return r.intent.getComponent();
                }
                if (r.component != null) {
                    return r.component;
                }
            }
            return null;
        }
    }

    @Override
    public void activityResumed(IBinder activity) throws RemoteException {
        final int myUserId = com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId();
        this.activityStack.moveRecordToTop(myUserId, activity);
    }

    @Override
    public ComponentName getActivityClassForToken(IBinder token) throws RemoteException {
        int myUserId = com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId();
        ComponentName componentName = activityStack.getComponent(myUserId, token);
        return componentName;
    }

    @Override
    public String getPackageForToken(IBinder token) throws RemoteException {
        final int myUserId = com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId();
        String packageName = this.activityStack.getPackageNameOf(myUserId, token);
        return packageName;
    }

    @Override
    public int checkPermission(String permission, int pid, int uid, String packageName) throws RemoteException {
        // The result depends only on the package and the permission; pid and uid are not
        // consulted.
        final int flag = VirtualPermissionManagerService.getDefault()
                .checkPermission(packageName, permission);
        return flag;
    }

    @Override
    public void activityDestroyed(IBinder who) throws RemoteException {
        this.activityStack.removeRecord(com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId(), who);
    }

    @Override
    public boolean clearApplicationUserData(String packageName, boolean keepState,
            IPackageDataObserver observer,
            int userId) {
        // All of the package's processes are stopped first, then the virtual package manager
        // clears the data. The method returns true regardless of the outcome.
        killApplication(packageName);
        VirtualPackageManagerService.getDefault()
                .clearApplicationUserData(packageName, observer, userId);
        return true;
    }

    /**
     * Only records that hold the package and whose client is alive contribute. More than maxNum services
     * give a subList view of the first maxNum, e.g. 5 found with maxNum 3 gives 3. A negative
     * maxNum makes subList throw; that is logged and the full list is returned.
     */
    @Override
    public List<RunningServiceInfoEx> getServices(String packageName, int maxNum, int flags)
            throws RemoteException {
        List<RunningServiceInfoEx> info = new ArrayList<>();
        try {
            final Iterator<ProcessRecord> data = this.processRegistry.getAllProcesses().iterator();
            while (data.hasNext()) {
                final ProcessRecord record = data.next();
                if (!record.containsPackage(packageName) || !record.isClientAlive()) {
                    continue;
                }
                try {
                    // A failing client is logged and skipped, so services from the other processes
                    // are still collected.
                    info.addAll(record.getClient().getServices());
                } catch (Exception e) {
                    AppLogger.warn(e);
                }
            }
            if (info.size() > maxNum) {
                info = info.subList(0, maxNum);
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return info;
    }

    /**
     * Records must have no packages and a live client. Capping works as in getServices: a negative i throws
     * inside subList, is logged, and the full list comes back.
     */
    @Override
    public List<RunningServiceInfoEx> getRunningServices(int i) {
        List<RunningServiceInfoEx> runningServices = new ArrayList<>();
        try {
            Iterator<ProcessRecord> it = this.processRegistry.getAllProcesses().iterator();
            while (it.hasNext()) {
                ProcessRecord next = it.next();
                try {
                    // A record must pass both checks, and a throw from either check or from the
                    // client call only skips that record.
                    if (next.hasNoPackages() && next.isClientAlive()) {
                        runningServices.addAll(next.getClient().getServices());
                    }
                } catch (Exception e) {
                    AppLogger.warn(e);
                }
            }
            if (runningServices.size() > i) {
                return runningServices.subList(0, i);
            }
            return runningServices;
        } catch (Exception e) {
            AppLogger.error(e);
            return runningServices;
        }
    }

    @Override
    public void sendBroadcastToApp(Intent intent) {
        // Goes to receivers registered with receiverRegistry, unlike sendBroadcast, which sends
        // through the host.
        this.receiverRegistry.sendBroadcast(intent);
    }

    @Override
    public List<ActivityManager.RunningTaskInfo> getTasks(int i) {
        List<ActivityManager.RunningTaskInfo> arrayList = new ArrayList<>();
        // Starts from the host's own list of at most i tasks and keeps only those that
        // activityStack knows by task id.
        List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(i);
        for (int i2 = 0; i2 < runningTasks.size(); i2++) {
            ActivityManager.RunningTaskInfo runningTaskInfo = runningTasks.get(i2);
            // From Android 10 the taskId field is read; earlier versions read the older id field.
            int taskId = AndroidVersionCompat.isAndroid10OrLater() ? runningTaskInfo.taskId : runningTaskInfo.id;
            AppTaskInfo taskInfo = this.activityStack.getAppTaskInfo(taskId);
            if (taskInfo != null) {
                // Base and top activities are replaced with the virtual components. From Android
                // 10 the base intent and original activity are also replaced. For three host tasks
                // of which two are known, two rewritten entries are returned.
                runningTaskInfo.baseActivity = taskInfo.component;
                runningTaskInfo.topActivity = taskInfo.realComponent;
                if (AndroidVersionCompat.isAndroid10OrLater()) {
                    runningTaskInfo.baseIntent = taskInfo.intent;
                    runningTaskInfo.origActivity = taskInfo.component;
                }
                arrayList.add(runningTaskInfo);
            }
        }
        if (arrayList.size() > i) {
            return arrayList.subList(0, i);
        }
        return arrayList;
    }

    @Override
    public boolean finishActivityAffinity(IBinder activity) throws RemoteException {
        final boolean activityAffinity = this.activityStack
                .finishSameActivities(com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId(), activity);
        return activityAffinity;
    }

    @Override
    public List<String> getRunningPackageNames() {
        return this.processRegistry.getPackageNames();
    }

    @Override
    public List<String> getRunningProcessNames() {
        return this.processRegistry.getProcessNames();
    }

    private void handleProcessDied(ProcessRecord record) {
        if (record == null) {
            return;
        }
        // Cleanup runs in this order: stub services are stopped, the pid is removed from the
        // registry, and the record's activities are finished. Only after that is the event sent.
        AppLogger.info("process died [" + record.processName + "] " + record.getPid());
        try {
            stopStubService(record.stubId,
                    VirtualPackageManagerService.getDefault().getHostPackageName(record.appInfo.packageName));
        } catch (Exception e) {
            AppLogger.error(e);
        }
        this.processRegistry.removeProcess(record.getPid());
        this.activityStack.finishActivityAffinity(record);
        try {
            // The event is built only when a subscriber exists. package_name holds the first entry
            // of the package set, and both package keys are left out when the set is empty.
            if (ConfigurationManagerService.getDefault().isEventSubscribed(1007)) {
                String[] packageNames = null;
                if (record.getPackages() != null) {
                    packageNames = record.getPackages().toArray(new String[0]);
                }
                final Bundle dataBundle = new Bundle();
                dataBundle.putString("process_name", record.processName);
                dataBundle.putInt("pid", record.getPid());
                if ((packageNames != null) && (packageNames.length > 0)) {
                    dataBundle.putStringArray("package_name_array", packageNames);
                    dataBundle.putString("package_name", packageNames[0]);
                }
                dataBundle.putInt("uid", record.uid);
                dataBundle.putInt("stub_id", record.stubId);
                com.calvitia.sdk.server.ServerEventDispatcher.dispatchEvent(1007, dataBundle);
            }
        } catch (Exception ex) {
            AppLogger.warn(ex);
        }
    }

    @Override
    public void sendBroadcast(Intent intent) {
        // The intent is passed to AssistContent.b and then broadcast through the host application
        // context.
        com.calvitia.sdk.context.AssistContent.b(intent);
        HostContext.getApplicationContext().sendBroadcast(intent);
    }

    @Override
    public ActivityInfo getActivityInfoForToken(IBinder who) throws RemoteException {
        // The record is looked up by token alone, without a user id.
        ActivityRecord r = this.activityStack.findRecordByToken(who);
        if (r == null) {
            return null;
        }
        return r.info;
    }

    /**
     * Looks only at the top activity record. A missing record, process or component returns false.
     */
    public boolean needBlockPermTargetActivity() {
        final TaskDescription taskDescription = this.activityStack;
        if (taskDescription == null) {
            return false;
        }
        ActivityRecord activityRecord = taskDescription.getTopRecord();
        if (activityRecord == null || activityRecord.process == null) {
            return false;
        }
        final ComponentName component = activityRecord.component;
        if (component == null) {
            return false;
        }
        final String targetPkg = component.getPackageName();
        final String processName = activityRecord.process.processName;
        final String activityName = activityRecord.component.getClassName();
        // Returns true for two specific activities in one fixed process. It also returns true when
        // either the top record's process name or its component package equals a second fixed
        // name.
        if (TextUtils.equals(processName, "com.google.android.gms.ui")) {
            if (TextUtils.equals(activityName,
                    "com.google.android.gms.auth.uiflows.minutemaid.MinuteMaidActivity")) {
                return true;
            }
            if (TextUtils.equals(activityName,
                    "com.google.android.gms.auth.uiflows.addaccount.PreAddAccountActivity")) {
                return true;
            }
        }
        if (TextUtils.equals(processName, "com.google.android.apps.tachyon")) {
            return true;
        }
        if (TextUtils.equals(targetPkg, "com.google.android.apps.tachyon")) {
            return true;
        }
        return false;
    }

    @Override
    public int initProcess(String packageName, String processName) {
        return getStubId(packageName, processName);
    }

    @Override
    public int queryStubIdByPkgNameAndProcessName(String packageName, String processName) throws RemoteException {
        // Looks up by process name only; the package name is not used. A missing process returns
        // 0, unlike getStubId, which returns -1.
        ProcessRecord app = this.processRegistry.getProcessByName(processName);
        if (app == null) {
            return 0;
        }
        return app.stubId;
    }

    @Deprecated
    private String getProcessNameByPid(int pid) {
        Iterator<ActivityManager.RunningAppProcessInfo> it = activityManager.getRunningAppProcesses().iterator();
        while (it.hasNext()) {
            ActivityManager.RunningAppProcessInfo next = it.next();
            if (next.pid == pid) {
                return next.processName;
            }
        }
        return null;
    }

    @Override
    public List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() {
        List<ActivityManager.RunningAppProcessInfo> list = new ArrayList<>();
        try {
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = activityManager.getRunningAppProcesses()
                    .iterator();
            while (iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo info = iterator.next();
                // Only host processes with the host's uid that map to a registered record with
                // packages are kept. Their name, package list and uid are replaced with the
                // virtual values.
                if (HostContext.getUid() != info.uid) {
                    continue;
                }
                ProcessRecord record = this.processRegistry.getProcessById(info.pid);
                if (record == null || record.hasNoPackages()) {
                    continue;
                }
                info.processName = record.processName;
                info.pkgList = record.getPackageArray();
                info.uid = record.uid;
                list.add(info);
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return list;
    }

    @Override
    public ActivityManager.RunningAppProcessInfo getRunningAppProcessInfo(int pid) {
        // Unknown pids return null; known ones are converted by the record itself.
        ProcessRecord record = this.processRegistry.getProcessById(pid);
        if (record == null) {
            return null;
        }
        return record.toProcessInfo();
    }

    /**
     * For "com.host:vlapp12", indexOf(":vlapp") + 6 skips the six characters of ":vlapp" and
     * leaves "12", which StateListAnimator.a turns into the id. A null name, a missing marker or a
     * NumberFormatException gives -1.
     */
    private int parseStubId(String processName) {
        if (processName == null) {
            return -1;
        }
        if (processName.contains(":vlapp")) {
            try {
                // the stub index follows the ":vlapp" suffix
                String substring = processName.substring(processName.indexOf(":vlapp") + 6);
                return com.calvitia.sdk.proxy.StateListAnimator.a(substring);
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        return -1;
    }

    public void startService(Context context, Intent service) {
        try {
            // A service that does not resolve is silently skipped. Otherwise initProcess supplies
            // the stub id, which may start the process.
            ServiceInfo serviceInfo = VirtualPackageManagerService.getDefault().resolveServiceInfo(service);
            if (serviceInfo != null) {
                final int myUserId = com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId();
                // The proxy intent is built from the stub id, the resolved info, the original
                // intent and the current user id. It is then started on the caller's context.
                final Intent serviceIntent = com.calvitia.sdk.proxy.Activity
                        .createServiceIntent(initProcess(serviceInfo.packageName, serviceInfo.processName), serviceInfo,
                                service, myUserId);
                context.startService(serviceIntent);
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    /**
     * All of these overloads forward to the client from getImpl, so the manager is set before each
     * call.
     */
    public int startActivity(Intent intent) {
        final int activity = getImpl().startActivity(intent);
        return activity;
    }

    public int startActivity(Intent intent, StartActivityConfig config) {
        final int activity = getImpl().startActivityWithConfig(intent, config);
        return activity;
    }

    public int startActivityForResult(Intent intent, int requestCode, IBinder token) {
        final int activity = getImpl().startActivityForToken(intent, requestCode, token);
        return activity;
    }

    public int startActivity(Intent intent, ActivityInfo activityInfo, IBinder binder,
            Bundle bundle, String resultWho, int requestCode, String profilerInfo) {
        final int activity = getImpl()
                .startActivityInternal(intent, activityInfo, binder, bundle, resultWho, requestCode, profilerInfo);
        return activity;
    }

    @Deprecated
    public void sendCancelActivityResult(IBinder token, String resultWho, int requestCode) {
        // A cancel is sent as a result with null data and result code 0.
        sendActivityResult(token, resultWho, requestCode, (Intent) null, 0);
    }

    /**
     * The result is delivered only when getImpl().getActivity(token) finds the activity, and is sent through
     * the host main thread by reflection.
     */
    @Deprecated
    public void sendActivityResult(IBinder token, String resultWho, int requestCode, Intent data,
            int resultCode) {
        android.app.Activity activity = getImpl().getActivity(token);
        if (activity != null) {
            ActivityThread thread = HostContext.getMainThread();
            Ref_ActivityThread.sendActivityResult
                    .invoke(thread, token, resultWho, requestCode, resultCode, data);
        }
    }

    /**
     * Uses the current user id from UserIdHelper, not one supplied by the caller.
     */
    public IInterface acquireProviderClientForInterface(ProviderInfo providerInfo) {
        IInterface provider = getImpl().acquireProvider(com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId(), providerInfo);
        return provider;
    }

    /**
     * Puts the user id from UserIdHelper.getCurrentUserId() into the caller's own intent under
     * "_calvitia_user_id_" before binding.
     */
    public boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int flags) {
        intent.putExtra("_calvitia_user_id_", com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId());
        boolean result = context.bindService(intent, serviceConnection, flags);
        return result;
    }

    public void unbindService(Context context, ServiceConnection connection) {
        try {
            // Failures such as unbinding a connection that was never bound are logged instead of
            // thrown.
            context.unbindService(connection);
        } catch (Exception e) {
            AppLogger.warn(e);
        }
    }

    /**
     * Unlike the deprecated overload, result code comes before data here, and delivery goes
     * through the client from getImpl.
     */
    public void sendActivityResult(IBinder token, String resultWho, int requestCode, int resultCode,
            Intent data) {
        getImpl().sendActivityResult(token, resultWho, requestCode, resultCode, data);
    }

    @Override
    public void forceStopPackage(String packageName, int userId) {
        // Ends in killApplication(packageName), which stops every registered process of the
        // package.
        killPackageProcesses(packageName, userId);
    }

    private void killPackageProcesses(String packageName, int userId) {
        killApplication(packageName);
    }

    @Override
    public boolean startInstrumentation(ComponentName className, String profileFile, int flags,
            Bundle arguments, IInstrumentationWatcher watcher, IUiAutomationConnection connection,
            int userId, String abi)
            throws RemoteException {
        // For flags 8 or 9, noRestart is true; for flags 0, the target is killed and its process
        // started again below.
        final boolean noRestart = (flags & INSTR_FLAG_NO_RESTART) != 0;
        try {
            final InstrumentationInfo instrumentInfo =
                    VirtualPackageManagerService.getDefault()
                            .getInstrumentationInfo(className, STOCK_PM_FLAGS);
            // Each lookup failure is reported to the watcher and returns false.
            if (instrumentInfo == null) {
                reportInstrumentationError(watcher, className,
                        "Unable to find instrumentation info for: " + className);
                return false;
            }
            ApplicationInfo ai = VirtualPackageManagerService.getDefault()
                    .getApplicationInfoAsUser(instrumentInfo.targetPackage, STOCK_PM_FLAGS, userId);
            if (ai == null) {
                reportInstrumentationError(watcher, className,
                        "Unable to find instrumentation target package: " + instrumentInfo.targetPackage);
                return false;
            }
            ProcessRecord proc;
            if (!noRestart) {
                // The target package's processes are killed first, so the next step finds or
                // starts a fresh process for it.
                killPackageProcesses(instrumentInfo.targetPackage, userId);
                proc = findProcessByNames(ai.packageName, ai.processName);
            } else {
                // With the no-restart bit, only an already-running process by that name is used;
                // nothing is started.
                proc = this.processRegistry.getProcessByName(ai.processName);
            }
            if (proc == null) {
                reportInstrumentationError(watcher, className,
                        "Unable to start app " + ai.packageName + "/" + ai.processName);
            } else {
                // The client binds the target application with the instrumentation class,
                // arguments, watcher and UI automation connection.
                proc.getClient().bindApplicationFromInstrumentation(ai.packageName, ai, className, arguments,
                        watcher, connection);
            }
            return true;
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return false;
    }

    /**
     * Always logs the message. When a watcher exists, a bundle with "id" and "Error" and the value
     * -1 are passed to instrumentationReporter.a. Any failure here is logged and not thrown.
     */
    private void reportInstrumentationError(IInstrumentationWatcher watcher, ComponentName cn,
            String message) {
        try {
            AppLogger.warn(message);
            if (watcher != null) {
                Bundle info = new Bundle();
                info.putString("id", "ActivityManagerService");
                info.putString("Error", message);
                instrumentationReporter.a(watcher, cn, -1, info);
            }
        } catch (Throwable throwable) {
            AppLogger.error(throwable);
        }
    }

    private ActivityManagerServiceDelegate getDelegate()
            throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException, IllegalAccessException, InstantiationException {
        if (serviceDelegate == null) {
            // the delegate class is configured under the "activity" key
            final Map<String, String> delegates = LiteConfig.getInstance().getServiceDelegates();
            if (delegates != null) {
                String className = delegates.get("activity");
                if (!TextUtils.isEmpty(className)) {
                    // getConstructor finds only a public no-argument constructor. A class that is
                    // not a LiteServiceDelegate fails at the cast below.
                    Constructor<?> constructor = Class.forName(className).getConstructor();
                    constructor.setAccessible(true);
                    serviceDelegate = (LiteServiceDelegate) constructor.newInstance();
                }
            }
        }
        // Returns null unless a delegate exists and is an ActivityManagerServiceDelegate. Once
        // created, the delegate is kept even when it is of another kind.
        if (!(serviceDelegate instanceof ActivityManagerServiceDelegate)) {
            return null;
        }
        ActivityManagerServiceDelegate delegate = (ActivityManagerServiceDelegate) serviceDelegate;
        return delegate;
    }

    @Override
    public void handleDownloadCompleteIntent(Intent intent) throws RemoteException {
    }
}

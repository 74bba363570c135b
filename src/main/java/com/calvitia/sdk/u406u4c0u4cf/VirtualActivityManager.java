/*
 * Forwards activity, process, service, broadcast, task and provider requests to a remote
 * IActivityManager obtained through getService(), and adds a few local helpers that read the host
 * ActivityThread by reflection. Nearly every remote wrapper casts getService(), catches any
 * Exception, logs it through AppLogger and returns a fallback such as false, null, -1 or an empty
 * list, so callers get that fallback instead of the exception. Activity starts go through one
 * ActivityManagerClient, whose manager is reset to the current service each time
 * getActivityStarter() is called. Service binds and unbinds share a static map from caller
 * connections to wrapper connections, so a bind and its later unbind must pass the same caller
 * connection.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.app.Activity;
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
import android.content.pm.IPackageDataObserver;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.model.StartActivityConfig;
import com.calvitia.sdk.internal.UserIdHelper;
import com.calvitia.sdk.reflect.android.app.Ref_Activity;
import com.calvitia.sdk.reflect.android.app.Ref_ActivityThread;
import com.calvitia.sdk.reflect.android.content.Ref_ContentProviderNative;
import com.calvitia.sdk.server.IBinderProxyService;
import com.calvitia.sdk.server.virtualservice.am.AppTaskInfo;
import com.calvitia.sdk.server.virtualservice.am.IActivityManager;
import com.calvitia.sdk.server.virtualservice.am.IntentSenderData;
import com.calvitia.sdk.server.virtualservice.am.RunningServiceInfoEx;
import com.calvitia.sdk.servicehook.utils.ServiceConnectionProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class VirtualActivityManager extends com.calvitia.sdk.client.virtualservice.TaskDescription {
    /**
     * Created lazily and written only inside getInstance while holding the class lock.
     */
    private static VirtualActivityManager instance;
    /**
     * One starter is reused by every activity-start call, and getActivityStarter() refreshes its
     * manager before each use.
     */
    private final com.calvitia.sdk.internal.ActivityManagerClient activityStarter = new com.calvitia.sdk.internal.ActivityManagerClient();
    /**
     * Keyed by the caller's original connection and shared across the process, guarded by
     * synchronizing on the map itself in getConnectionWrapper and unwrapConnection. Entries are
     * removed only when unwrapConnection matches them.
     */
    private static final Map<ServiceConnection, TaskDescription> connectionWrappers = new HashMap<>();

    /**
     * Converts a raw binder into the typed IActivityManager interface; the (IActivityManager)
     * casts of getService() throughout this class rely on the service having that type.
     */
    @Override
    public IInterface asInterface(IBinder binder) {
        return getActivityManager(binder);
    }

    /**
     * The null check sits inside the class lock, so concurrent first calls still build only one
     * instance.
     */
    public static VirtualActivityManager getInstance() {
        synchronized (VirtualActivityManager.class) {
            if (instance == null) {
                instance = new VirtualActivityManager();
            }
        }
        return instance;
    }

    /**
     * Passes the service name "activity" to the base class, and is private so that getInstance()
     * is the only way to get an instance.
     */
    private VirtualActivityManager() {
        super("activity");
    }

    public IActivityManager getActivityManager(IBinder binder) {
        return IActivityManager.Stub.asInterface(binder);
    }

    /**
     * Delegates to the starter, which is first pointed at the current remote manager by
     * getActivityStarter().
     */
    public int startActivity(Intent intent) {
        return getActivityStarter().startActivity(intent);
    }

    public int startActivity(Intent intent, StartActivityConfig activityConfig) {
        return getActivityStarter().startActivityWithConfig(intent, activityConfig);
    }

    /**
     * Passes the caller's ActivityInfo, result target, options and process name unchanged to the
     * starter's internal start.
     */
    public int startActivityWithInfo(Intent intent, ActivityInfo targetInfo, IBinder resultTo, Bundle options, String resultWho, int requestCode, String processName) {
        return getActivityStarter().startActivityInternal(intent, targetInfo, resultTo, options, resultWho, requestCode, processName);
    }

    public int startActivityForResult(Intent intent, int resultCode, IBinder resultCallback) {
        return getActivityStarter().startActivityForToken(intent, resultCode, resultCallback);
    }

    /**
     * Returns false when the remote call throws, and callers cannot tell that apart from a start
     * the server refused.
     */
    public boolean startActivityIntentSender2(IBinder token, Intent intent, IBinder resultTo, String resultWho, int resultCode, Bundle options, int flagsMask, int flagsValue) {
        try {
            return ((IActivityManager) getService()).startActivityIntentSender(token, intent, resultTo, resultWho, resultCode, options, flagsMask, flagsValue);
        } catch (Exception e) {
            AppLogger.error(e);
            return false;
        }
    }

    public void startActivityFromHistory2(Intent intent) {
        try {
            ((IActivityManager) getService()).startActivityFromHistory(intent);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    /**
     * Sends the current host process name as the first argument, ahead of the requested process
     * and package names.
     */
    public boolean bindProcess2(String processName, String packageName) {
        try {
            return ((IActivityManager) getService()).bindProcess(HostContext.getProcessName(), processName, packageName);
        } catch (Exception e) {
            AppLogger.error(e);
            return false;
        }
    }

    /**
     * Returns false without contacting the server when the token maps to no activity. Otherwise it
     * finishes by token with flags 0, using the mResultCode and mResultData of the outermost
     * activity rather than the child. mFinished is set to true on that outermost activity even
     * when the compat call returns false.
     */
    public boolean finishActivity(IBinder token) {
        Activity activity = findActivity(token);
        if (activity == null) {
            AppLogger.error("finishActivity fail, activity = null");
            return false;
        }
        // Climbs the mParent chain, read by reflection, until an activity has no parent. For
        // example, a child embedded in a top-level activity ends on that top-level activity.
        while (true) {
            Activity parent = Ref_Activity.mParent.get(activity);
            if (parent == null) {
                break;
            }
            activity = parent;
        }
        boolean result = com.calvitia.sdk.compat.ActivityManagerCompat.finishActivity(token, Ref_Activity.mResultCode.get(activity), Ref_Activity.mResultData.get(activity), 0);
        Ref_Activity.mFinished.set(activity, true);
        return result;
    }

    public boolean setActivityResult(IBinder token, int resultCode, Intent data) {
        return setActivityResult(token, resultCode, data, 0);
    }

    /**
     * When the token maps to no activity, it finishes by token with the resultCode, data and flags
     * given here. Otherwise it follows the same parent walk as finishActivity, but passes flags
     * through.
     */
    public boolean setActivityResult(IBinder token, int resultCode, Intent data, int flags) {
        Activity activity = findActivity(token);
        if (activity == null) {
            return com.calvitia.sdk.compat.ActivityManagerCompat.finishActivity(token, resultCode, data, flags);
        }
        while (true) {
            Activity parent = Ref_Activity.mParent.get(activity);
            if (parent == null) {
                break;
            }
            activity = parent;
        }
        boolean result = com.calvitia.sdk.compat.ActivityManagerCompat.finishActivity(token, Ref_Activity.mResultCode.get(activity), Ref_Activity.mResultData.get(activity), flags);
        Ref_Activity.mFinished.set(activity, true);
        return result;
    }

    /**
     * The host main thread's mActivities map is read by reflection first, so activities living in
     * this process are found without consulting VirtualClient.
     */
    public Activity findActivity(IBinder token) {
        Object activityClientRecord = Ref_ActivityThread.mActivities.get(HostContext.getMainThread()).get(token);
        if (activityClientRecord != null) {
            // The token belongs to an activity of the current process
            return Ref_ActivityThread.ActivityClientRecord.activity.get(activityClientRecord);
        }
        // Otherwise look the token up in the client's mapping
        return VirtualClient.getInst().findActivityByToken(token);
    }

    public String getCallingPackage2(IBinder token) {
        try {
            return ((IActivityManager) getService()).getCallingPackage(token);
        } catch (Exception e) {
            AppLogger.error(e);
            return null;
        }
    }

    public ComponentName getCallingActivity2(IBinder token, String resultWho) {
        try {
            return ((IActivityManager) getService()).getCallingActivity(token, resultWho);
        } catch (Exception e) {
            AppLogger.error(e);
            return null;
        }
    }

    public void activityResumed2(IBinder token) {
        try {
            ((IActivityManager) getService()).activityResumed(token);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    public boolean finishActivityAffinity4(IBinder token) {
        try {
            return ((IActivityManager) getService()).finishActivityAffinity(token);
        } catch (Exception e) {
            AppLogger.error(e);
            return false;
        }
    }

    public void onApplicationBinded2(String pkgName) {
        try {
            ((IActivityManager) getService()).onApplicationBinded(pkgName);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    /**
     * includeStopped is forwarded as given; a failed call reads the same as "not running".
     */
    public boolean isApplicationRunning2(String packageName, boolean includeStopped) {
        try {
            return ((IActivityManager) getService()).isApplicationRunning(packageName, includeStopped);
        } catch (Exception e) {
            AppLogger.error(e);
            return false;
        }
    }

    public boolean isActivityRunning2(String packageName) {
        try {
            return ((IActivityManager) getService()).isActivityRunning(packageName);
        } catch (Exception e) {
            AppLogger.error(e);
            return false;
        }
    }

    public void frontActivity2(String packageName) {
        try {
            ((IActivityManager) getService()).frontActivity(packageName);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    /**
     * Acts for the current user id only, as do the other calls that read
     * UserIdHelper.getCurrentUserId().
     */
    public void forceStopPackage2(String packageName) {
        try {
            ((IActivityManager) getService()).forceStopPackage(packageName, UserIdHelper.getCurrentUserId());
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    public void killApplication2(String pkgName) {
        try {
            ((IActivityManager) getService()).killApplication(pkgName);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    public void killProcess2(String processName) {
        try {
            ((IActivityManager) getService()).killProcess(processName);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    /**
     * A failure yields a new empty list rather than null, so callers can iterate without a null
     * check; a successful result is returned exactly as the server gave it.
     */
    public List<String> getRunningPackageNames2() {
        try {
            return ((IActivityManager) getService()).getRunningPackageNames();
        } catch (Exception e) {
            AppLogger.error(e);
            return new ArrayList<>();
        }
    }

    public List<String> getRunningProcessNames2() {
        try {
            return ((IActivityManager) getService()).getRunningProcessNames();
        } catch (Exception e) {
            AppLogger.error(e);
            return new ArrayList<>();
        }
    }

    public List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses4() {
        try {
            return ((IActivityManager) getService()).getRunningAppProcesses();
        } catch (Exception e) {
            AppLogger.error(e);
            return new ArrayList<>();
        }
    }

    /**
     * The pid is passed unchanged, and the method returns null when the call fails.
     */
    public ActivityManager.RunningAppProcessInfo getRunningAppProcessInfo3(int pid) {
        try {
            return ((IActivityManager) getService()).getRunningAppProcessInfo(pid);
        } catch (Exception e) {
            AppLogger.error(e);
            return null;
        }
    }

    public void activityCreated2(IBinder token, IBinder activityToken, int componentHash) {
        try {
            ((IActivityManager) getService()).activityCreated(token, activityToken, componentHash);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    public void activityFinish2(IBinder token) {
        try {
            ((IActivityManager) getService()).activityFinish(token);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    /**
     * Resolution runs for the current user id, which is read again on each call.
     */
    public ActivityInfo resolveActivityInfo2(Intent intent, int flags) {
        try {
            return ((IActivityManager) getService()).resolveActivityInfo(intent, flags, UserIdHelper.getCurrentUserId());
        } catch (Exception e) {
            AppLogger.error(e);
            return null;
        }
    }

    /**
     * Reads the user id once, so the extra, the resolution and the bind intent all use the same
     * value. In the server process, the caller's intent is tagged under "_calvitia_user_id_" and
     * bound directly with the caller's own connection. Elsewhere, the service is resolved through
     * VirtualPackageManager and its process is set up with initProcess2. The host then binds a
     * rebuilt intent that carries the number initProcess2 returned and a dispatcher, using the
     * shared wrapper as the connection. Returns false when no ServiceInfo resolves.
     */
    public boolean bindServiceProxy(Context context, Intent service, ServiceConnection conn, int flags) {
        int userId = UserIdHelper.getCurrentUserId();
        if (HostContext.isServerProcess()) {
            service.putExtra("_calvitia_user_id_", userId);
            return context.bindService(service, conn, flags);
        } else {
            TaskDescription wrapper = getConnectionWrapper(conn);
            ServiceInfo serviceInfo = com.calvitia.sdk.manager.VirtualPackageManager.getInstance().resolveServiceInfo(service, userId);
            if (serviceInfo != null) {
                int pn = initProcess2(serviceInfo.packageName, serviceInfo.processName);
                return context.bindService(com.calvitia.sdk.proxy.Activity.createBindServiceIntent(pn, serviceInfo, service, flags, userId, ServiceConnectionProxy.getDispatcher(context, wrapper, flags)), wrapper, flags);
            }
        }
        return false;
    }

    /**
     * Must receive the connection that was bound, or its wrapper; unwrapConnection hands back the
     * wrapper that bindService actually saw. Exceptions thrown by unbindService, such as for a
     * connection the host never bound, are logged as warnings only.
     */
    public void unbindServiceProxy(Context context, ServiceConnection serviceConnection) {
        try {
            context.unbindService(unwrapConnection(serviceConnection));
        } catch (Exception e) {
            AppLogger.warn(e);
        }
    }

    /**
     * Uses the same resolution and process setup as bindServiceProxy, but without a connection.
     * Nothing is started when no ServiceInfo resolves, and any exception is logged.
     */
    public void startServiceProxy(Context context, Intent service) {
        try {
            int userId = UserIdHelper.getCurrentUserId();
            ServiceInfo serviceInfo = com.calvitia.sdk.manager.VirtualPackageManager.getInstance().resolveServiceInfo(service, userId);
            if (serviceInfo != null) {
                int pn = initProcess2(serviceInfo.packageName, serviceInfo.processName);
                context.startService(com.calvitia.sdk.proxy.Activity.createServiceIntent(pn, serviceInfo, service, userId));
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    /**
     * Logs whether the service is connected alongside the error, and returns -1 on failure.
     */
    public int queryStubIdByPkgNameAndProcessName2(String processName, String packageName) {
        try {
            return ((IActivityManager) getService()).queryStubIdByPkgNameAndProcessName(processName, packageName);
        } catch (Exception e) {
            AppLogger.error("initProcess isAlive = " + isConnected(), e);
            return -1;
        }
    }

    /**
     * Returns -1 when the remote call fails; bindServiceProxy and startServiceProxy pass whatever
     * number comes back to the intent builders as received.
     */
    public int initProcess2(String pkgName, String processName) {
        try {
            return ((IActivityManager) getService()).initProcess(pkgName, processName);
        } catch (Exception e) {
            AppLogger.error("initProcess isAlive = " + isConnected(), e);
            return -1;
        }
    }

    public AppTaskInfo getTaskInfo2(int taskId) {
        try {
            return ((IActivityManager) getService()).getTaskInfo(taskId);
        } catch (Exception e) {
            AppLogger.error(e);
            return null;
        }
    }

    /**
     * Unlike the list getters above, this one returns null rather than an empty list on failure.
     */
    public List<AppTaskInfo> getTaskInfoList2(String packageName) {
        try {
            return ((IActivityManager) getService()).getTaskInfoList(packageName);
        } catch (Exception e) {
            AppLogger.error(e);
            return null;
        }
    }

    public ComponentName getActivityClassForToken2(IBinder token) {
        try {
            return ((IActivityManager) getService()).getActivityClassForToken(token);
        } catch (Exception e) {
            AppLogger.error(e);
            return null;
        }
    }

    public ActivityInfo getActivityInfoForToken2(IBinder activityToken) {
        try {
            return ((IActivityManager) getService()).getActivityInfoForToken(activityToken);
        } catch (Exception e) {
            AppLogger.error(e);
            return null;
        }
    }

    public void activityDestroyed2(IBinder token) {
        try {
            ((IActivityManager) getService()).activityDestroyed(token);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    public String getPackageForToken2(IBinder token) {
        try {
            return ((IActivityManager) getService()).getPackageForToken(token);
        } catch (Exception e) {
            AppLogger.error(e);
            return null;
        }
    }

    /**
     * The sender is stored under the current user id.
     */
    public void addOrUpdateIntentSender2(IntentSenderData senderData) {
        try {
            ((IActivityManager) getService()).addOrUpdateIntentSender(senderData, UserIdHelper.getCurrentUserId());
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    public void removeIntentSender2(IBinder token) {
        try {
            ((IActivityManager) getService()).removeIntentSender(token);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    /**
     * Goes through the starter and the current remote manager, unlike the deprecated reflective
     * path below.
     */
    public void dispatchActivityResult(IBinder token, String who, int requestCode, int resultCode, Intent result) {
        getActivityStarter().sendActivityResult(token, who, requestCode, resultCode, result);
    }

    /**
     * Delivers a result with null data and result code 0.
     */
    @Deprecated
    public void sendResultWithoutData(IBinder token, String who, int requestCode) {
        deliverActivityResult(token, who, requestCode, null, 0);
    }

    /**
     * Calls ActivityThread.sendActivityResult on the host main thread by reflection, reordering
     * the last two arguments so that resultCode comes before result.
     */
    @Deprecated
    public void deliverActivityResult(IBinder token, String who, int requestCode, Intent result, int resultCode) {
        // Only deliver when the token maps to a known activity
        if (findActivity(token) != null) {
            ActivityThread mainThread = HostContext.getMainThread();
            Ref_ActivityThread.sendActivityResult.invoke(mainThread, token, who, requestCode, resultCode, result);
        }
    }

    /**
     * Handed to bindService in place of the caller's connection, so the caller sees the real
     * service rather than the proxy binder. Instances are held in connectionWrappers, keyed by the
     * wrapped connection.
     */
    private static class TaskDescription implements ServiceConnection {
        private final ServiceConnection connection;

        public TaskDescription(ServiceConnection connection) {
            this.connection = connection;
        }

        /**
         * If the binder yields an IBinderProxyService, the wrapped connection gets the component
         * and binder that proxy reports. A RemoteException while reading them is logged, and the
         * wrapped connection is then not notified at all. Otherwise the name and binder pass
         * through unchanged.
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            IBinderProxyService subService = IBinderProxyService.Stub.asInterface(service);
            if (subService != null) {
                // Hand the real component and service behind the proxy to the wrapped connection
                try {
                    connection.onServiceConnected(subService.getComponent(), subService.getService());
                } catch (RemoteException e) {
                    AppLogger.warn(e);
                }
            } else {
                connection.onServiceConnected(name, service);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            connection.onServiceDisconnected(name);
        }
    }

    /**
     * On failure returns ActivityManagerCompat.startIntentNotResolved, so callers handle a dead
     * service like an intent that did not resolve.
     */
    public int startActivities2(Intent[] targetIntent, String[] resolvedTypes, IBinder token, Bundle options, String callingPkgName, int userId) {
        try {
            return ((IActivityManager) getService()).startActivities(targetIntent, resolvedTypes, token, options, callingPkgName, userId);
        } catch (Exception e) {
            AppLogger.error(e);
            return com.calvitia.sdk.compat.ActivityManagerCompat.startIntentNotResolved;
        }
    }

    public IntentSenderData getIntentSender2(IBinder token) {
        try {
            return ((IActivityManager) getService()).getIntentSender(token);
        } catch (Exception e) {
            AppLogger.error(e);
            return null;
        }
    }

    /**
     * Converts each RunningServiceInfoEx with toRunningServiceInfo into a new list, keeping order;
     * for example, two server entries become two RunningServiceInfo objects. A null result and an
     * exception both give an empty list.
     */
    public List<ActivityManager.RunningServiceInfo> getServices2(String packageName, int flags, int userId) {
        try {
            List<RunningServiceInfoEx> result = ((IActivityManager) getService()).getServices(packageName, flags, userId);
            if (result != null) {
                List<ActivityManager.RunningServiceInfo> list = new ArrayList<>();
                for (RunningServiceInfoEx ex : result) {
                    list.add(ex.toRunningServiceInfo());
                }
                return list;
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return new ArrayList<>();
    }

    /**
     * Uses the same conversion as getServices2, but over all running services of userId.
     */
    public List<ActivityManager.RunningServiceInfo> getRunningServices3(int userId) {
        try {
            List<RunningServiceInfoEx> result = ((IActivityManager) getService()).getRunningServices(userId);
            if (result != null) {
                List<ActivityManager.RunningServiceInfo> list = new ArrayList<>();
                for (RunningServiceInfoEx ex : result) {
                    list.add(ex.toRunningServiceInfo());
                }
                return list;
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return new ArrayList<>();
    }

    public boolean isAppPid2(int pid) {
        try {
            return ((IActivityManager) getService()).isAppPid(pid);
        } catch (Exception e) {
            AppLogger.error(e);
            return false;
        }
    }

    /**
     * -1 means the remote call failed.
     */
    public int getUidByPid2(int pid) {
        try {
            return ((IActivityManager) getService()).getUidByPid(pid);
        } catch (Exception e) {
            AppLogger.error(e);
            return -1;
        }
    }

    /**
     * A null answer from the server and a failed call both map to an empty list.
     */
    public List<String> getProcessPkgList2(int pid) {
        try {
            List<String> packages = ((IActivityManager) getService()).getProcessPkgList(pid);
            if (packages != null) {
                return packages;
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return new ArrayList<>();
    }

    public String getAppProcessName2(int pid) {
        try {
            return ((IActivityManager) getService()).getAppProcessName(pid);
        } catch (Exception e) {
            AppLogger.error(e);
            return null;
        }
    }

    /**
     * Wraps the returned provider binder through ContentProviderNative.asInterface, invoked by
     * reflection. Returns null when the server gives no binder or the call fails.
     */
    public IInterface acquireProviderClient3(int userId, ProviderInfo providerInfo) {
        try {
            IBinder provider = ((IActivityManager) getService()).acquireProviderClient(userId, providerInfo);
            if (provider != null) {
                return Ref_ContentProviderNative.asInterface.invoke(provider);
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return null;
    }

    public boolean broadcastFinish2(IBinder token) {
        try {
            return ((IActivityManager) getService()).broadcastFinish(token);
        } catch (Exception e) {
            AppLogger.error(e);
            return false;
        }
    }

    /**
     * Applies to the current user id only.
     */
    public void setAppInactive2(String pkgName, boolean inactive) {
        try {
            ((IActivityManager) getService()).setAppInactive(pkgName, inactive, UserIdHelper.getCurrentUserId());
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    public boolean isAppInactive2(String pkgName) {
        try {
            return ((IActivityManager) getService()).isAppInactive(pkgName, UserIdHelper.getCurrentUserId());
        } catch (Exception e) {
            AppLogger.error(e);
            return false;
        }
    }

    /**
     * Returns the same wrapper for the same caller connection until it is unwrapped, so repeated
     * binds reuse one wrapper object. Lookup relies on the connection's equals and hashCode,
     * because the map is a HashMap.
     */
    public TaskDescription getConnectionWrapper(ServiceConnection conn) {
        synchronized (connectionWrappers) {
            TaskDescription wrapper = connectionWrappers.get(conn);
            if (wrapper == null) {
                wrapper = new TaskDescription(conn);
                connectionWrappers.put(conn, wrapper);
            }
            return wrapper;
        }
    }

    /**
     * Accepts either the wrapper or the caller's connection, compared by identity. On a match the
     * entry is removed and the wrapper is returned, since that is the object bindService received;
     * with no match the argument comes back unchanged. For example, a bind with C stores C→W, and
     * unwrapping either C or W removes that entry and returns W. The scan is linear over all
     * stored wrappers.
     */
    public ServiceConnection unwrapConnection(ServiceConnection serviceConnection) {
        synchronized (connectionWrappers) {
            Iterator<TaskDescription> it = connectionWrappers.values().iterator();
            while (it.hasNext()) {
                TaskDescription value = it.next();
                if (serviceConnection != value && serviceConnection != value.connection) {
                    continue;
                }
                it.remove();
                return value;
            }
            return serviceConnection;
        }
    }

    public int showToast(String pkgName, int duration, int displayFlag, String text) {
        return com.calvitia.sdk.service.PermissionServiceClient.getInstance().checkPermission4(text, pkgName);
    }

    /**
     * Returns false on failure; the observer is forwarded to the server as given.
     */
    public boolean clearUserData(String callingPkg, boolean keepState, IPackageDataObserver observer, int userId) {
        try {
            return ((IActivityManager) getService()).clearApplicationUserData(callingPkg, keepState, observer, userId);
        } catch (Exception e) {
            AppLogger.error(e);
            return false;
        }
    }

    @Deprecated
    public void sendBroadcast5(Intent intent) {
        try {
            ((IActivityManager) getService()).sendBroadcast(intent);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    public void sendBroadcastToApp2(Intent intent) {
        try {
            ((IActivityManager) getService()).sendBroadcastToApp(intent);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    /**
     * maxNum is passed unchanged, and the method returns an empty list on failure.
     */
    public List<ActivityManager.RunningTaskInfo> getTasks2(int maxNum) {
        try {
            return ((IActivityManager) getService()).getTasks(maxNum);
        } catch (Exception e) {
            AppLogger.error(e);
            return new ArrayList<>();
        }
    }

    /**
     * Registration failures are only logged, so the caller cannot tell whether the receiver was
     * registered.
     */
    public void registerReceiver4(String callerPkgName, String receiverId, IIntentReceiver receiver, IntentFilter filter, int permission, int userId) {
        try {
            ((IActivityManager) getService()).registerReceiver(callerPkgName, receiverId, receiver, filter, permission, userId);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    public void unregisterReceiver4(IIntentReceiver receiver) {
        try {
            ((IActivityManager) getService()).unregisterReceiver(receiver);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    public boolean startInstrumentation2(ComponentName className, String profileFile, int flags, Bundle arguments, IInstrumentationWatcher watcher, IUiAutomationConnection uiAutomationConnection, int userId, String abiOverride) {
        try {
            return ((IActivityManager) getService()).startInstrumentation(className, profileFile, flags, arguments, watcher, uiAutomationConnection, userId, abiOverride);
        } catch (Exception e) {
            AppLogger.error(e);
            return false;
        }
    }

    /**
     * Points the shared starter at the service returned by getService() before handing it out, so
     * every start call uses the binder current at call time.
     */
    public com.calvitia.sdk.internal.ActivityManagerClient getActivityStarter() {
        activityStarter.setManager((IActivityManager) getService());
        return activityStarter;
    }

}

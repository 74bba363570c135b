package com.calvitia.sdk.server;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.os.Process;
import android.os.RemoteException;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.event.IBinderEventCallback;
import com.calvitia.sdk.context.ServiceContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.customservice.broadcast.BinderBroadcastManagerService;
import com.calvitia.sdk.server.customservice.config.ConfigurationManagerService;
import com.calvitia.sdk.server.virtualservice.accounts.VirtualAccountManagerService;
import com.calvitia.sdk.server.virtualservice.am.VirtualActivityManagerService;
import com.calvitia.sdk.server.virtualservice.content.VirtualContentService;
import com.calvitia.sdk.server.virtualservice.job.LiteJobSchedulerService;
import com.calvitia.sdk.server.virtualservice.location.VirtualLocationManagerService;
import com.calvitia.sdk.server.virtualservice.notification.VirtualNotificationManagerService;
import com.calvitia.sdk.server.virtualservice.security.LiteKeystoreService;
import com.calvitia.sdk.server.virtualservice.permission.VirtualPermissionManagerService;
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;
import com.calvitia.sdk.server.virtualservice.pm.shortcut.VirtualShortcutManagerService;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

/**
 * The server process's IServerInterface binder, handed to every client process. On creation it
 * puts each virtual service into the service registry (Activity) under the name its client asks
 * for; clients then fetch a service's binder by that name.
 */
public final class ServerInterfaceStubImpl extends IServerInterface.Stub {
    private static volatile ServerInterfaceStubImpl instance;
    private static final Pattern APP_PROCESS = Pattern.compile(".*:vlapp[A-Fa-f0-9]+$");
    /** Services that live in a guest process, by name, with the process that hosts each. */
    private final Map<String, String> processServices = new ConcurrentHashMap<>();
    private volatile boolean prepared;

    private ServerInterfaceStubImpl() {
        registerServices();
    }

    public static ServerInterfaceStubImpl get() {
        if (instance == null) {
            synchronized (ServerInterfaceStubImpl.class) {
                if (instance == null) {
                    instance = new ServerInterfaceStubImpl();
                }
            }
        }
        return instance;
    }

    private void registerServices() {
        Activity.addService("user_service_config", ConfigurationManagerService.getDefault());
        Activity.addService("user_service_broadcast", BinderBroadcastManagerService.getDefault());
        Activity.addService("content", VirtualContentService.getDefault());
        Activity.addService("shortcut", VirtualShortcutManagerService.getDefault());
        Activity.addService(Context.LOCATION_SERVICE, VirtualLocationManagerService.getDefault());
        Activity.addService(Context.ACCOUNT_SERVICE, VirtualAccountManagerService.getDefault());
        Activity.addService(Context.JOB_SCHEDULER_SERVICE, LiteJobSchedulerService.getDefault());
        Activity.addService(Context.NOTIFICATION_SERVICE, VirtualNotificationManagerService.getDefault());
        Activity.addService(ServiceContext.KEYSTORE, LiteKeystoreService.getDefault());
        Activity.addService("package", VirtualPackageManagerService.getDefault());
        Activity.addService("user_service_permission", VirtualPermissionManagerService.getDefault());
        try {
            Activity.addService(Context.ACTIVITY_SERVICE, VirtualActivityManagerService.getDefault());
        } catch (Throwable e) {
            // Its activity stack (am.TaskDescription) reads its strings from a table that is blank
            // in this checkout and fails to load; the other services are served without it.
            AppLogger.error(e);
        }
        this.prepared = true;
    }

    /**
     * Ends the guest app processes left from an earlier server: a new server knows none of them.
     */
    public void killAllAppProcess() {
        ActivityManager am = (ActivityManager) HostContext.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.processName != null && APP_PROCESS.matcher(info.processName).matches()) {
                AppLogger.debug("kill app process " + info.processName + " pid = " + info.pid);
                Process.killProcess(info.pid);
            }
        }
    }

    @Override
    public boolean isAlive() throws RemoteException {
        return true;
    }

    @Override
    public int getPid() throws RemoteException {
        return Process.myPid();
    }

    @Override
    public boolean isPrepared() throws RemoteException {
        return this.prepared;
    }

    @Override
    public void addBinderEventCallback(IBinderEventCallback callback) throws RemoteException {
        ServerEventDispatcher.registerCallback(Binder.getCallingPid(), callback);
    }

    @Override
    public IBinder getServiceBinder(String serviceName) throws RemoteException {
        return Activity.getService(serviceName);
    }

    @Override
    public void registerService(String serviceName, String processName) throws RemoteException {
        this.processServices.put(serviceName, processName);
        AppLogger.debug("service " + serviceName + " hosted by " + processName);
    }
}

package com.calvitia.sdk.client;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.IInstrumentationWatcher;
import android.app.IUiAutomationConnection;
import android.app.ActivityThread;
import android.app.Application;
import android.app.Instrumentation;
import android.app.LoadedApk;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.CompatibilityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.android.app.Ref_ActivityThread;
import com.calvitia.sdk.server.virtualservice.am.RunningServiceInfoEx;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The runtime of the guest app in a stub process (":vlapp<hex>"). The server starts the process
 * through the stub provider, whose init call hands over the guest's identity (initClient); the
 * guest's application is bound on its first activity (bindApplication). The hooks read the guest's
 * package, uid and process name from here.
 */
public final class VirtualClient extends IVirtualClient.Stub {

    private static final VirtualClient INSTANCE = new VirtualClient();

    private volatile boolean initialized;
    private String packageName;
    private String processName;
    private String referrer;
    private int stubId = -1;
    private int uid;
    private int pid;
    private PackageInfo packageInfo;

    private LoadedApk loadedApk;
    private Application application;
    private final Map<String, IBinder> providers = new HashMap<>();

    private VirtualClient() {
    }

    public static VirtualClient getInst() {
        return INSTANCE;
    }

    public boolean hasInit() {
        return initialized;
    }

    /**
     * Takes the guest's identity from the stub provider's init bundle: package_name, process_name,
     * stub_id, uid, referrer, package_info and this process's pid.
     */
    public void initClient(Bundle info) {
        synchronized (this) {
            packageName = info.getString("package_name");
            processName = info.getString("process_name");
            referrer = info.getString("referrer");
            stubId = info.getInt("stub_id", -1);
            uid = info.getInt("uid");
            pid = info.getInt("pid", android.os.Process.myPid());
            info.setClassLoader(PackageInfo.class.getClassLoader());
            packageInfo = info.getParcelable("package_info");
            initialized = !TextUtils.isEmpty(packageName);
        }
        AppLogger.debug("VirtualClient init pkg = " + packageName + ", process = " + processName + ", uid = " + uid + ", stubId = " + stubId);
    }

    public String getVirtualClientPkgName() {
        return packageName;
    }

    public String getVirtualClientProcessName() {
        return processName;
    }

    public int getVirtualClientUid() {
        return uid;
    }

    public int getVirtualClientPid() {
        return pid;
    }

    public int getVirtualClientStubId() {
        return stubId;
    }

    public String getReferrer() {
        return referrer;
    }

    public int getCurrentTargetSdkVersion() {
        ApplicationInfo info = getApplicationInfo();
        return info != null ? info.targetSdkVersion : HostContext.getTargetSdkVersion();
    }

    private ApplicationInfo getApplicationInfo() {
        return packageInfo != null ? packageInfo.applicationInfo : null;
    }

    public Application getApplication() {
        return application;
    }

    /** The guest's application once bound, before that the host's context. */
    public Context getContext() {
        return application != null ? application : HostContext.getApplicationContext();
    }

    public ClassLoader getClassLoader() {
        if (loadedApk != null) {
            return loadedApk.getClassLoader();
        }
        ApplicationInfo info = getApplicationInfo();
        return info != null ? getClassLoader(info) : VirtualClient.class.getClassLoader();
    }

    /** The class loader of the package the info names, loaded by the main thread from its apk. */
    public ClassLoader getClassLoader(ApplicationInfo info) {
        if (loadedApk != null && TextUtils.equals(info.packageName, packageName)) {
            return loadedApk.getClassLoader();
        }
        return getLoadedApk(info).getClassLoader();
    }

    private LoadedApk getLoadedApk(ApplicationInfo info) {
        return (LoadedApk) Ref_ActivityThread.getPackageInfoNoCheck.invoke(HostContext.getMainThread(), info,
                CompatibilityInfo.DEFAULT_COMPATIBILITY_INFO);
    }

    /** Resources of the guest package, or of another package the host can read. */
    public Resources getResources(String pkg) throws PackageManager.NameNotFoundException {
        PackageManager pm = HostContext.getApplicationContext().getPackageManager();
        ApplicationInfo info = getApplicationInfo();
        if (info != null && TextUtils.equals(pkg, packageName)) {
            return pm.getResourcesForApplication(info);
        }
        return pm.getResourcesForApplication(pkg);
    }

    /**
     * Makes the guest's application in this process the first time one of its components runs:
     * its apk is loaded by the main thread, its Application class instantiated and created.
     */
    public void bindApplication(String pkg, String process) {
        synchronized (this) {
            if (application != null) {
                return;
            }
            if (!TextUtils.equals(pkg, packageName) || !TextUtils.equals(process, processName)) {
                AppLogger.warn("VirtualClient bindApplication " + pkg + "/" + process + " in process of " + packageName + "/" + processName);
                return;
            }
            ApplicationInfo info = getApplicationInfo();
            if (info == null) {
                AppLogger.warn("VirtualClient bindApplication without package info: " + pkg);
                return;
            }
            loadedApk = getLoadedApk(info);
            application = loadedApk.makeApplication(false, null);
        }
        new Instrumentation().callApplicationOnCreate(application);
    }

    public Activity findActivityByToken(IBinder token) {
        Object record = Ref_ActivityThread.mActivities.get(HostContext.getMainThread()).get(token);
        return record != null ? Ref_ActivityThread.ActivityClientRecord.activity.get(record) : null;
    }

    @Override
    public IBinder getAppThread() {
        ActivityThread thread = HostContext.getMainThread();
        return thread != null ? ((android.os.IInterface) thread.getApplicationThread()).asBinder() : null;
    }

    @Override
    public void handleNewIntent(String callingPackage, IBinder token, Intent intent) {
        final Activity activity = findActivityByToken(token);
        if (activity == null) {
            AppLogger.warn("VirtualClient handleNewIntent: no activity for " + token);
            return;
        }
        intent.setExtrasClassLoader(getClassLoader());
        HostContext.getMainHandler().post(() -> new Instrumentation().callActivityOnNewIntent(activity, intent));
    }

    @Override
    public void finishActivity(IBinder token) {
        final Activity activity = findActivityByToken(token);
        if (activity != null) {
            HostContext.getMainHandler().post(activity::finish);
        }
    }

    /**
     * Broadcasts reach the guest through the host's own receiver dispatch, which finishes them; this
     * client keeps no pending broadcast of its own, so the server asks the next client.
     */
    @Override
    public boolean finishReceiver(IBinder who) {
        return false;
    }

    /** Creates the guest's provider the info names in this process, once, and returns its binder. */
    @Override
    public IBinder acquireProviderClient(ProviderInfo info) {
        synchronized (providers) {
            IBinder binder = providers.get(info.authority);
            if (binder == null) {
                try {
                    ContentProvider provider = (ContentProvider) getClassLoader().loadClass(info.name).newInstance();
                    provider.attachInfo(getContext(), info);
                    binder = provider.getIContentProvider().asBinder();
                    providers.put(info.authority, binder);
                } catch (Exception e) {
                    AppLogger.warn(e);
                }
            }
            return binder;
        }
    }

    /** The services running in this process, as the host's activity manager lists them. */
    @Override
    public List<RunningServiceInfoEx> getServices() {
        List<RunningServiceInfoEx> services = new ArrayList<>();
        ActivityManager am = (ActivityManager) HostContext.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> running = am.getRunningServices(Integer.MAX_VALUE);
        if (running != null) {
            for (ActivityManager.RunningServiceInfo info : running) {
                if (info.pid == android.os.Process.myPid()) {
                    services.add(new RunningServiceInfoEx(info));
                }
            }
        }
        return services;
    }

    /** Whether the guest's application is bound in this process. */
    @Override
    public boolean isAppRunning() {
        return application != null;
    }

    /**
     * Binds the guest's application, then creates the instrumentation class named from the guest's
     * class loader, attaches it to the watcher and connection as the main thread does, and starts it.
     */
    @Override
    public void bindApplicationFromInstrumentation(String pkg, ApplicationInfo info, ComponentName className,
            Bundle arguments, IInstrumentationWatcher watcher, IUiAutomationConnection connection) {
        bindApplication(pkg, info.processName);
        try {
            Instrumentation instrumentation = (Instrumentation) getClassLoader(info).loadClass(className.getClassName()).newInstance();
            Method init = Instrumentation.class.getDeclaredMethod("init", ActivityThread.class, Context.class,
                    Context.class, ComponentName.class, IInstrumentationWatcher.class, IUiAutomationConnection.class);
            init.setAccessible(true);
            init.invoke(instrumentation, HostContext.getMainThread(), getContext(), getContext(), className, watcher, connection);
            instrumentation.onCreate(arguments);
            instrumentation.start();
        } catch (Exception e) {
            AppLogger.warn(e);
        }
    }
}

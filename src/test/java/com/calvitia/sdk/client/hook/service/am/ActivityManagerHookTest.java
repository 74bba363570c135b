package com.calvitia.sdk.client.hook.service.am;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.ActivityManager;
import android.app.IActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Singleton;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.internal.AppProcessSetup;
import com.calvitia.sdk.proxy.StubContentProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiFunction;

/** A guest's activity-manager calls go through the merged hooks before they reach the system. */
@RunWith(RobolectricTestRunner.class)
public class ActivityManagerHookTest {
    private static final int GUEST_PID = 4242;

    /** An interface whose calls are answered by the given function; asBinder gives a binder that hands it out. */
    @SuppressWarnings("unchecked")
    static <T extends IInterface> T answering(Class<T> type, String descriptor, BiFunction<String, Object[], Object> answer) {
        Binder binder = new Binder();
        T service = (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("asBinder")) {
                return binder;
            }
            Object result = answer.apply(method.getName(), args);
            if (result == null && method.getReturnType() == boolean.class) {
                return false;
            }
            if (result == null && method.getReturnType() == int.class) {
                return 0;
            }
            return result;
        });
        binder.attachInterface(service, descriptor);
        return service;
    }

    private final java.util.Map<String, IBinder> replaced = new java.util.HashMap<>();

    /** Puts a service into the server's registry for this test; @After puts back what was there. */
    @SuppressWarnings("unchecked")
    void registerServerService(String name, IInterface service) throws Exception {
        Method getServices = com.calvitia.sdk.server.Activity.class.getDeclaredMethod("getServices");
        getServices.setAccessible(true);
        java.util.Map<String, IBinder> services = (java.util.Map<String, IBinder>) getServices.invoke(null);
        IBinder previous = services.put(name, service.asBinder());
        if (!replaced.containsKey(name)) {
            replaced.put(name, previous);
        }
        forgetServerConnections();
    }

    /** The clients keep the server binder they fetched; they fetch afresh after this. */
    static void forgetServerConnections() throws Exception {
        Field cached = com.calvitia.sdk.client.virtualservice.TaskDescription.class.getDeclaredField("service");
        cached.setAccessible(true);
        cached.set(com.calvitia.sdk.u406u4c0u4cf.VirtualActivityManager.getInstance(), null);
        cached.set(com.calvitia.sdk.manager.VirtualPackageManager.getInstance(), null);
    }

    @After
    @SuppressWarnings("unchecked")
    public void restoreServerRegistry() throws Exception {
        Method getServices = com.calvitia.sdk.server.Activity.class.getDeclaredMethod("getServices");
        getServices.setAccessible(true);
        java.util.Map<String, IBinder> services = (java.util.Map<String, IBinder>) getServices.invoke(null);
        for (java.util.Map.Entry<String, IBinder> entry : replaced.entrySet()) {
            if (entry.getValue() == null) {
                services.remove(entry.getKey());
            } else {
                services.put(entry.getKey(), entry.getValue());
            }
        }
        forgetServerConnections();
        // Later tests install a fresh process's hooks again, over the framework's own activity manager.
        Field installed = AppProcessSetup.class.getDeclaredField("installed");
        installed.setAccessible(true);
        installed.set(null, false);
        if (singletonBefore != null) {
            Field instance = Singleton.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(activityManagerSingleton(), singletonBefore);
        }
        com.calvitia.sdk.u406u4c0u4cf.ApplicationInfo.getInstance().setEnabled(hooksEnabledBefore);
    }

    private Object singletonBefore;
    private final boolean hooksEnabledBefore = com.calvitia.sdk.u406u4c0u4cf.ApplicationInfo.getInstance().isEnabled();

    @SuppressWarnings("unchecked")
    static Singleton<IActivityManager> activityManagerSingleton() throws Exception {
        Field singletonField = ActivityManager.class.getDeclaredField("IActivityManagerSingleton");
        singletonField.setAccessible(true);
        return (Singleton<IActivityManager>) singletonField.get(null);
    }

    static ActivityManager.RunningAppProcessInfo process(String name, int pid, int uid) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(name, pid, null);
        info.uid = uid;
        return info;
    }

    /** The guest process as the server starts it: its stub provider called with the guest's identity. */
    static void startGuest() {
        String authority = RuntimeEnvironment.getApplication().getPackageName() + ".calvitia.stub.provider3";
        ProviderInfo info = new ProviderInfo();
        info.authority = authority;
        Robolectric.buildContentProvider(StubContentProvider.class).create(info);
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = "com.guest.app";
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = "com.guest.app";
        Bundle params = new Bundle();
        params.putString("package_name", "com.guest.app");
        params.putString("process_name", "com.guest.app:remote");
        params.putInt("stub_id", 3);
        params.putInt("uid", 10042);
        params.putString("referrer", RuntimeEnvironment.getApplication().getPackageName());
        params.putParcelable("package_info", packageInfo);
        RuntimeEnvironment.getApplication().getContentResolver()
                .call(Uri.parse("content://" + authority), "_stub_init_process_", null, params);
    }

    @Test
    public void guestSeesItsOwnProcessNotTheHosts() throws Exception {
        HostContext.init(RuntimeEnvironment.getApplication());
        startGuest();
        String host = HostContext.getPackageName();
        int hostUid = HostContext.getUid();
        // The server's activity manager knows the guest's process (a host process in a stub slot).
        IInterface virtualAm = answering(com.calvitia.sdk.server.virtualservice.am.IActivityManager.class,
                "com.calvitia.sdk.server.virtualservice.am.IActivityManager",
                (name, args) -> {
                    switch (name) {
                        case "isAppPid":
                            return (Integer) args[0] == GUEST_PID;
                        case "getProcessPkgList":
                            return Arrays.asList("com.guest.app");
                        case "getUidByPid":
                            return 10042;
                        case "getAppProcessName":
                            return "com.guest.app:remote";
                        default:
                            return null;
                    }
                });
        registerServerService("activity", virtualAm);
        // The system lists the host's own processes, the guest's stub process and another app.
        IActivityManager system = answering(IActivityManager.class, "android.app.IActivityManager", (name, args) ->
                name.equals("getRunningAppProcesses") ? new ArrayList<>(Arrays.asList(
                        process(host, 100, hostUid),
                        process(host + ":vlapp03", GUEST_PID, hostUid),
                        process("com.other.app", 200, 10200))) : null);
        ShadowServiceManager.addBinderService(Context.ACTIVITY_SERVICE, IActivityManager.class, system);
        Field installed = AppProcessSetup.class.getDeclaredField("installed");
        installed.setAccessible(true);
        installed.set(null, false);
        Field instance = Singleton.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        singletonBefore = instance.get(activityManagerSingleton());

        AppProcessSetup.install();

        // ActivityManager.getService() is shadowed under Robolectric; the framework's singleton behind it is read here.
        IActivityManager am = activityManagerSingleton().get();
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();

        assertEquals(2, processes.size());
        ActivityManager.RunningAppProcessInfo guest = processes.get(0);
        assertEquals("com.guest.app:remote", guest.processName);
        assertEquals(10042, guest.uid);
        assertArrayEquals(new String[]{"com.guest.app"}, guest.pkgList);
        assertEquals("com.other.app", processes.get(1).processName);
    }

    @Test
    public void guestBroadcastGoesOutUnderTheSpacesProxyAction() throws Exception {
        HostContext.init(RuntimeEnvironment.getApplication());
        Object[][] sent = new Object[1][];
        IActivityManager system = answering(IActivityManager.class, "android.app.IActivityManager", (name, args) -> {
            if (name.equals("broadcastIntentWithFeature")) {
                sent[0] = args;
            }
            return null;
        });
        // The hooks answer once the process's installer has switched them on.
        com.calvitia.sdk.u406u4c0u4cf.ApplicationInfo.getInstance().setEnabled(true);
        ActivityManagerStub hook = new ActivityManagerStub(system);
        hook.createBinderProxy();
        IActivityManager am = (IActivityManager) hook.getProxy();

        Intent ping = new Intent("com.guest.app.PING").putExtra("n", 7);
        am.broadcastIntentWithFeature(null, null, ping, null, null, 0, null, null,
                new String[]{"com.guest.app.permission.PING"}, null, null, -1, null, true, false, 0);

        Intent out = (Intent) sent[0][2];
        assertEquals("_vlite_action_com.guest.app.PING", out.getAction());
        Intent carried = out.getParcelableExtra("_calvitia_intent_");
        assertEquals("com.guest.app.PING", carried.getAction());
        assertEquals(7, carried.getIntExtra("n", 0));
        // The guest's required permissions are the guest's, not the host's: they are dropped, and
        // without a result receiver the broadcast is not sent ordered.
        assertNull(sent[0][8]);
        assertEquals(false, sent[0][13]);
    }

    @Test
    public void guestServiceStartsInItsStubSlot() throws Exception {
        HostContext.init(RuntimeEnvironment.getApplication());
        String host = HostContext.getPackageName();
        android.content.pm.ServiceInfo service = new android.content.pm.ServiceInfo();
        service.packageName = "com.guest.app";
        service.name = "com.guest.app.SyncService";
        service.processName = "com.guest.app";
        service.applicationInfo = new ApplicationInfo();
        service.applicationInfo.packageName = "com.guest.app";
        // The server's package manager knows the guest's service; its activity manager gives the
        // guest's process stub slot 3.
        registerServerService("package", answering(com.calvitia.sdk.server.virtualservice.pm.IPackageManager.class,
                "com.calvitia.sdk.server.virtualservice.pm.IPackageManager", (name, args) -> {
                    if (name.equals("resolveService")) {
                        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
                        info.serviceInfo = service;
                        return info;
                    }
                    return name.equals("getHostPackageName") ? host : null;
                }));
        registerServerService("activity", answering(com.calvitia.sdk.server.virtualservice.am.IActivityManager.class,
                "com.calvitia.sdk.server.virtualservice.am.IActivityManager",
                (name, args) -> name.equals("initProcess") ? 3 : null));
        Object[][] sent = new Object[1][];
        IActivityManager system = answering(IActivityManager.class, "android.app.IActivityManager", (name, args) -> {
            if (name.equals("startService")) {
                sent[0] = args;
                return ((Intent) args[1]).getComponent();
            }
            return null;
        });
        com.calvitia.sdk.u406u4c0u4cf.ApplicationInfo.getInstance().setEnabled(true);
        ActivityManagerStub hook = new ActivityManagerStub(system);
        hook.createBinderProxy();
        IActivityManager am = (IActivityManager) hook.getProxy();

        android.content.ComponentName started = am.startService(null,
                new Intent().setClassName("com.guest.app", "com.guest.app.SyncService"), null, true, "com.guest.app", null, 0);

        Intent out = (Intent) sent[0][1];
        assertEquals(new android.content.ComponentName(host, "com.calvitia.sdk.proxy.ComponentProxyStubs$Service03"), out.getComponent());
        assertEquals(false, sent[0][3]);
        assertEquals(new android.content.ComponentName("com.guest.app", "com.guest.app.SyncService"), started);
    }
}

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
        Method addService = com.calvitia.sdk.server.Activity.class.getDeclaredMethod("addService", String.class, IBinder.class);
        addService.setAccessible(true);
        addService.invoke(null, "activity", virtualAm.asBinder());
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

        AppProcessSetup.install();

        // ActivityManager.getService() is shadowed under Robolectric; the framework's singleton behind it is read here.
        Field singletonField = ActivityManager.class.getDeclaredField("IActivityManagerSingleton");
        singletonField.setAccessible(true);
        IActivityManager am = ((Singleton<IActivityManager>) singletonField.get(null)).get();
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
}

package com.calvitia.sdk.client.hook.service.pm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ActivityThread;
import android.content.pm.IPackageDeleteObserver;
import android.content.pm.IPackageManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.os.Bundle;

import com.calvitia.sdk.CalviTia;
import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.internal.AppProcessSetup;
import com.calvitia.sdk.manager.VirtualPackageManager;
import com.calvitia.sdk.servicehook.Application;
import com.quavizo.app.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

/** A guest process's PackageManager calls, hooked as the guest process setup installs the hook. */
@RunWith(RobolectricTestRunner.class)
public class PackageManagerHookTest {
    private static final String GUEST = "com.calvitia.fixture.guest";

    @Before
    public void setUp() throws Exception {
        App.getInstance();
        CalviTia.get().uninstallPackage(GUEST);
        File apk = File.createTempFile("guest", ".apk");
        try (InputStream in = getClass().getResourceAsStream("/fixtures/guest-app.apk")) {
            Files.copy(in, apk.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        assertTrue(CalviTia.get().installPackage(apk.getPath()).isSuccess());
        // The guest's identity as the server's "_stub_init_process_" call hands it to the stub provider.
        Bundle params = new Bundle();
        params.putString("package_name", GUEST);
        params.putString("process_name", GUEST);
        params.putInt("stub_id", 0);
        params.putInt("uid", 10042);
        params.putParcelable("package_info", CalviTia.get().getPackageInfo(GUEST, 0));
        VirtualClient.getInst().initClient(params);
    }

    /** The hooks are installed once a process; each test stands for a new guest process. */
    private static void newGuestProcess() throws Exception {
        Field installed = AppProcessSetup.class.getDeclaredField("installed");
        installed.setAccessible(true);
        installed.set(null, false);
    }

    @After
    public void tearDown() throws Exception {
        newGuestProcess();
    }

    @Test
    public void guestPackageInfoQueriesAreAnsweredByTheEngine() throws Exception {
        ShadowServiceManager.addBinderService("package", IPackageManager.class, (IPackageManager) ActivityThread.getPackageManager());
        newGuestProcess();
        AppProcessSetup.install();
        IPackageManager pm = IPackageManager.Stub.asInterface(Application.getBinder("package"));

        PackageInfo own = pm.getPackageInfo(GUEST, 0L, 0);
        assertEquals(3, own.versionCode);
        assertEquals(GUEST, own.applicationInfo.packageName);
        // The host's own package is the system's answer.
        String host = RuntimeEnvironment.getApplication().getPackageName();
        assertEquals(host, pm.getApplicationInfo(host, 0L, 0).packageName);
    }

    @Test
    public void guestDeletingAnAppUninstallsItFromTheEngineAndTellsItsObserver() throws Throwable {
        List<String> told = new CopyOnWriteArrayList<>();
        IPackageDeleteObserver observer = new IPackageDeleteObserver.Stub() {
            @Override
            public void packageDeleted(String packageName, int returnCode) {
                told.add(packageName + " " + returnCode);
            }
        };
        PackageManager_MethodHooks.PictureInPictureParams hook = new PackageManager_MethodHooks.PictureInPictureParams();

        Object result = hook.invoke(null, null, GUEST, -1, observer, 0, 0);

        assertEquals(0, result);
        assertFalse(CalviTia.get().isInstalled(GUEST));
        for (int i = 0; i < 50 && told.isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals(List.of(GUEST + " 1"), told);
    }

    @Test
    public void guestInstallerSessionsAreTheEngineInstallersInTheFrameworkForm() throws Exception {
        android.content.pm.IPackageInstaller installer = (android.content.pm.IPackageInstaller) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{android.content.pm.IPackageInstaller.class},
                new PackageInstallerHandler(new PackageManager_MethodHooks.ApplicationInfo(),
                        VirtualPackageManager.getInstance().getPackageInstaller2()));
        PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        params.setAppPackageName("com.example.next");

        int id = installer.createSession(params, GUEST, null, 0);

        PackageInstaller.SessionInfo info = installer.getSessionInfo(id);
        assertEquals(id, info.getSessionId());
        assertEquals(GUEST, info.getInstallerPackageName());
        assertEquals("com.example.next", info.getAppPackageName());
        assertEquals(id, ((PackageInstaller.SessionInfo) installer.getMySessions(GUEST, 0).getList().get(0)).getSessionId());
    }
}

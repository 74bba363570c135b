package com.calvitia.sdk.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.IPackageInstallerSession;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import com.calvitia.sdk.CalviTia;
import com.calvitia.sdk.context.HostEnvironment;
import com.calvitia.sdk.manager.VirtualPackageManager;
import com.calvitia.sdk.model.ResultParcel;
import com.calvitia.sdk.server.virtualservice.permission.VirtualPermissionManagerService;
import com.calvitia.sdk.server.virtualservice.pm.IPackageInstaller;
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;
import com.calvitia.sdk.server.virtualservice.pm.installer.SessionParams;
import com.quavizo.app.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

@RunWith(RobolectricTestRunner.class)
public class PackageManagerServiceTest {
    private static final String GUEST = "com.calvitia.fixture.guest";
    private static final String MAIN = GUEST + ".MainActivity";

    @Before
    public void setUp() {
        App.getInstance();
        CalviTia.get().uninstallPackage(GUEST);
    }

    private static String fixtureApk() throws Exception {
        File apk = File.createTempFile("guest", ".apk");
        try (InputStream in = PackageManagerServiceTest.class.getResourceAsStream("/fixtures/guest-app.apk")) {
            Files.copy(in, apk.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return apk.getPath();
    }

    @Test
    public void guestApkInstalledThroughTheSdkIsListedWithItsLauncherAndUninstalled() throws Exception {
        ResultParcel result = CalviTia.get().installPackage(fixtureApk());

        assertTrue(result.getMessage(), result.isSuccess());
        assertTrue(CalviTia.get().isInstalled(GUEST));
        PackageInfo info = CalviTia.get().getPackageInfo(GUEST, PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES);
        assertEquals(3, info.versionCode);
        assertEquals(MAIN, info.activities[0].name);
        assertEquals(GUEST + ".SyncService", info.services[0].name);
        Intent launch = VirtualPackageManagerService.getDefault().getLaunchIntentForPackage(GUEST);
        assertEquals(new ComponentName(GUEST, MAIN), launch.getComponent());

        assertTrue(CalviTia.get().uninstallPackage(GUEST));
        assertFalse(CalviTia.get().isInstalled(GUEST));
        assertNull(CalviTia.get().getPackageInfo(GUEST, 0));
        assertNull(VirtualPackageManagerService.getDefault().getLaunchIntentForPackage(GUEST));
    }

    @Test
    public void disabledActivityNoLongerResolves() throws Exception {
        assertTrue(CalviTia.get().installPackage(fixtureApk()).isSuccess());
        VirtualPackageManagerService pm = VirtualPackageManagerService.getDefault();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        assertEquals(MAIN, pm.queryIntentActivities(launcher, 0).get(0).activityInfo.name);

        pm.setComponentEnabledSetting(new ComponentName(GUEST, MAIN), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0, 0);
        try {
            assertTrue(pm.queryIntentActivities(launcher, 0).isEmpty());
            assertNull(pm.getLaunchIntentForPackage(GUEST));
        } finally {
            pm.setComponentEnabledSetting(new ComponentName(GUEST, MAIN), PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, 0, 0);
        }
    }

    @Test
    public void dangerousPermissionNeedsTheHostAndAStoredDenialWins() throws Exception {
        PermissionInfo camera = new PermissionInfo();
        camera.name = "android.permission.CAMERA";
        camera.protectionLevel = PermissionInfo.PROTECTION_DANGEROUS;
        Shadows.shadowOf(App.getInstance().getPackageManager()).addPermissionInfo(camera);
        assertTrue(CalviTia.get().installPackage(fixtureApk()).isSuccess());
        assertArrayEquals(new String[]{camera.name}, VirtualPackageManagerService.getDefault().getDangerousPermissions(GUEST));
        VirtualPermissionManagerService permissions = VirtualPermissionManagerService.getDefault();
        String own = GUEST + ".permission.PING";

        assertEquals(PackageManager.PERMISSION_DENIED, permissions.checkPermission(GUEST, camera.name));
        assertEquals(PackageManager.PERMISSION_GRANTED, permissions.checkPermission(GUEST, own));
        permissions.setPermissionResults(GUEST, new String[]{own}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(PackageManager.PERMISSION_DENIED, permissions.checkPermission(GUEST, own));
        assertEquals(PackageManager.PERMISSION_DENIED, permissions.checkPermission("", own));
    }

    @Test
    public void guestInstallSessionCommitsItsStagedApkIntoTheVirtualSpace() throws Exception {
        IPackageInstaller installer = VirtualPackageManager.getInstance().getPackageInstaller2();
        SessionParams params = new SessionParams(1);
        params.appPackageName = GUEST;
        int sessionId = installer.createSession(params, "com.guest.store", 0);
        IPackageInstallerSession session = installer.openSession(sessionId);
        assertEquals(0, session.getNames().length);
        File stageDir = HostEnvironment.getStore().getSessionDir(sessionId);
        Files.copy(new File(fixtureApk()).toPath(), new File(stageDir, "guest.apk").toPath());
        assertEquals(GUEST, installer.getSessionInfo(sessionId).appPackageName);

        session.commit(null, false);
        long end = System.currentTimeMillis() + 10000;
        while (installer.getSessionInfo(sessionId) != null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }

        assertTrue(CalviTia.get().isInstalled(GUEST));
        assertEquals("com.guest.store", VirtualPackageManagerService.getDefault().getReferrer(GUEST));
        assertFalse(stageDir.exists());
    }
}

package com.calvitia.sdk.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageParser;
import android.os.Bundle;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.model.NewInstallConfig;
import com.calvitia.sdk.model.ResultParcel;
import com.calvitia.sdk.server.virtualservice.pm.Application;
import com.calvitia.sdk.server.virtualservice.pm.InstallEngine;
import com.calvitia.sdk.server.virtualservice.pm.installer.SessionParams;
import com.calvitia.sdk.u406u4c0u4cf.CharConversionException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class InstallEngineTest {
    private static final String GUEST = "com.calvitia.fixture.guest";
    private final List<String> events = new ArrayList<>();
    private final InstallEngine engine = new InstallEngine();

    @Before
    public void setUp() {
        HostContext.init(RuntimeEnvironment.getApplication());
        engine.uninstallPackage(GUEST, null);
        engine.setInstallListener(new InstallEngine.StateListAnimator() {
            @Override
            public void onInstallEvent(Bundle extra) {
            }

            @Override
            public void onPackageInstalled(Application app, NewInstallConfig config, boolean isOverride) {
                events.add("installed " + app.packageName + " override=" + isOverride);
            }

            @Override
            public void onInstallFailed(Throwable cause, NewInstallConfig config) {
                events.add("failed " + cause.getMessage());
            }

            @Override
            public void onPackageUninstalled(String packageName, int appId) {
                events.add("uninstalled " + packageName);
            }
        });
    }

    private static File fixtureApk() throws Exception {
        File apk = File.createTempFile("guest", ".apk");
        try (InputStream in = InstallEngineTest.class.getResourceAsStream("/fixtures/guest-app.apk")) {
            Files.copy(in, apk.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return apk;
    }

    @Test
    public void apkIsInstalledIntoTheVirtualSpaceRecordedAndUninstalled() throws Exception {
        ResultParcel result = engine.installPackage(fixtureApk().getPath(), null, null);

        assertTrue(result.getMessage(), result.isSuccess());
        Application stored = CharConversionException.getInstance().queryPackage(GUEST);
        PackageParser.Package pkg = stored.parsedPackage;
        assertEquals(3, pkg.mVersionCode);
        assertEquals(GUEST + ".MainActivity", pkg.activities.get(0).className);
        assertTrue(pkg.activities.get(0).intents.get(0).hasCategory("android.intent.category.LAUNCHER"));
        assertTrue(new File(pkg.applicationInfo.sourceDir).isFile());
        assertFalse(engine.isInstalling(GUEST));

        assertTrue(engine.installPackage(fixtureApk().getPath(), null, null).isSuccess());
        assertEquals(stored.appId, CharConversionException.getInstance().queryPackage(GUEST).appId);

        assertTrue(engine.uninstallPackage(GUEST, null).isSuccess());
        assertNull(CharConversionException.getInstance().queryPackage(GUEST));
        assertFalse(new File(pkg.applicationInfo.sourceDir).exists());
        assertEquals(List.of("installed " + GUEST + " override=false", "installed " + GUEST + " override=true",
                "uninstalled " + GUEST), events);
    }

    @Test
    public void missingApkFailsWithFileNotFoundAndUnknownPackageCannotBeUninstalled() {
        ResultParcel result = engine.installPackage("/no/such.apk", null, null);

        assertEquals(ResultParcel.ERROR_FILE_NOT_FOUND, result.getCode());
        assertEquals(1, events.size());
        assertEquals(ResultParcel.ERROR_PACKAGE_NOT_FOUND, engine.uninstallPackage("com.not.installed", null).getCode());
    }

    @Test
    public void olderVersionIsRefusedUnlessTheSessionAllowsADowngrade() throws Exception {
        assertTrue(engine.installPackage(fixtureApk().getPath(), null, null).isSuccess());
        Application stored = CharConversionException.getInstance().queryPackage(GUEST);
        stored.getSettings().versionCode = 5;
        CharConversionException.getInstance().savePackage(stored);

        assertEquals(ResultParcel.ERROR_CODE_10007, engine.installPackage(fixtureApk().getPath(), null, null).getCode());

        SessionParams params = new SessionParams(1);
        params.installFlags = 0x80;
        NewInstallConfig allowing = new NewInstallConfig.Builder().setSessionParams(params).build();
        assertTrue(engine.installPackage(fixtureApk().getPath(), allowing, null).isSuccess());
        assertEquals(3, CharConversionException.getInstance().queryPackage(GUEST).getSettings().versionCode);
    }
}

package com.fennono.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calvitia.sdk.CalviTia;
import com.calvitia.sdk.model.ResultParcel;
import com.quavizo.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OverlayInstallTest {
    private static final String STARSEA = "com.quavizo.fixture.starsea";

    @Test
    public void installedApkIsListedAsTheOverlaysPackageUntilUninstalled() {
        App.getInstance();
        ResultParcel result = FennoNoObject.installPackage("stubs/com/quavizo/server/fixture/starsea.apk", new FennoNoPackageBuilder());

        assertTrue(result.getMessage(), result.isSuccess());
        assertEquals(STARSEA, result.getData().getString("package_name"));
        assertTrue(CalviTia.get().isInstalled(STARSEA));
        assertTrue(FennoNoObject.getFennoNoInstalledPackageNames().toString(), FennoNoObject.getFennoNoInstalledPackageNames().contains(STARSEA));
        assertTrue(CalviTia.get().uninstallPackage(STARSEA));
        assertFalse(FennoNoObject.getFennoNoInstalledPackageNames().contains(STARSEA));
    }
}

package com.calvitia.sdk.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Binder;

import com.calvitia.sdk.server.virtualservice.pm.IPackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PackageManagerBinderTest {

    @Test
    public void callsABinderDoesNotHandleFallBackToTheDefaultImplementation() throws Exception {
        IPackageManager.Stub.setDefaultImpl(new IPackageManager.Default());
        IPackageManager remote = IPackageManager.Stub.asInterface(new Binder());

        assertFalse(remote.isPackageInstalled("com.guest"));
        assertNull(remote.getInstalledPackageNames());
        assertNull(remote.getPackageInfo("com.guest", 0));
        assertNull(remote.getLaunchIntentForPackage("com.guest"));
        assertEquals(0, remote.getPackageUid("com.guest", 0, 0));
        assertNull(remote.queryIntentActivities(new android.content.Intent("a"), null, 0, 0));
    }
}

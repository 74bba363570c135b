package com.calvitia.sdk.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Bundle;

import com.calvitia.sdk.proxy.StubContentProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The server starts a guest process by calling its stub provider, which initialises the client. */
@RunWith(RobolectricTestRunner.class)
public class VirtualClientTest {

    @Test
    public void stubProviderInitCallFillsTheGuestIdentity() {
        String authority = RuntimeEnvironment.getApplication().getPackageName() + ".calvitia.stub.provider3";
        ProviderInfo info = new ProviderInfo();
        info.authority = authority;
        Robolectric.buildContentProvider(StubContentProvider.class).create(info);

        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = "com.guest.app";
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = "com.guest.app";
        packageInfo.applicationInfo.targetSdkVersion = 28;
        // The parameters the server's process list sends with "_stub_init_process_".
        Bundle params = new Bundle();
        params.putString("package_name", "com.guest.app");
        params.putString("process_name", "com.guest.app:remote");
        params.putInt("stub_id", 3);
        params.putInt("uid", 10042);
        params.putString("referrer", "com.host");
        params.putParcelable("package_info", packageInfo);

        Bundle result = RuntimeEnvironment.getApplication().getContentResolver()
                .call(Uri.parse("content://" + authority), "_stub_init_process_", null, params);

        VirtualClient client = VirtualClient.getInst();
        assertSame(client, IVirtualClient.Stub.asInterface(result.getBinder("client")));
        assertEquals(android.os.Process.myPid(), result.getInt("pid"));
        assertTrue(client.hasInit());
        assertEquals("com.guest.app", client.getVirtualClientPkgName());
        assertEquals("com.guest.app:remote", client.getVirtualClientProcessName());
        assertEquals(10042, client.getVirtualClientUid());
        assertEquals(3, client.getVirtualClientStubId());
        assertEquals(28, client.getCurrentTargetSdkVersion());
    }
}

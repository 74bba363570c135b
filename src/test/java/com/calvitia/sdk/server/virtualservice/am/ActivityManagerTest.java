package com.calvitia.sdk.server.virtualservice.am;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.IIntentReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.calvitia.sdk.model.NewInstallConfig;
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;
import com.quavizo.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

/**
 * The activity manager service itself cannot be built here (its stack's string table is blank),
 * so these drive the process registry and the receiver registry it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityManagerTest {
    private static final String GUEST = "com.calvitia.fixture.guest";

    @Test
    public void installedGuestProcessIsBoundInTheFirstStubSlot() throws Exception {
        App.getInstance();
        // The guest asks for the camera; the host must hold it or the start waits for the request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        File apk = File.createTempFile("guest", ".apk");
        try (InputStream in = getClass().getResourceAsStream("/fixtures/guest-app.apk")) {
            Files.copy(in, apk.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        assertTrue(VirtualPackageManagerService.getDefault()
                .installPackage(apk.getPath(), new NewInstallConfig.Builder().build(), null).isSuccess());
        ProcessRegistry processes = new ProcessRegistry();

        // The slot's stub provider (from the manifest) answers _stub_init_process_ with its pid
        // and client binder.
        ProcessRecord record = processes.bindProcess(GUEST, GUEST, -1, false);

        assertEquals(1, record.stubId);
        assertEquals(record, processes.getProcessByName(GUEST));
        assertEquals(record, processes.getProcessById(android.os.Process.myPid()));
    }

    @Test
    public void registeredReceiverMatchesItsActionUntilUnregistered() {
        App.getInstance();
        BroadcastManager broadcasts = new BroadcastManager();
        IIntentReceiver receiver = new IIntentReceiver.Stub() {
            @Override
            public void performReceive(Intent intent, int resultCode, String data, Bundle extras,
                    boolean ordered, boolean sticky, int sendingUser) {
            }
        };
        broadcasts.registerReceiver(GUEST, GUEST + ":sync", receiver, new IntentFilter("com.calvitia.fixture.PING"));

        List<ResolveInfo> matched = broadcasts.queryReceivers(new Intent("com.calvitia.fixture.PING"), 0);
        assertEquals(1, matched.size());
        assertEquals(GUEST + ":sync", matched.get(0).activityInfo.processName);
        assertTrue(broadcasts.queryReceivers(new Intent("com.calvitia.fixture.OTHER"), 0).isEmpty());

        broadcasts.unregisterReceiver(receiver);
        assertTrue(broadcasts.queryReceivers(new Intent("com.calvitia.fixture.PING"), 0).isEmpty());
    }
}

package com.calvitia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.ProcessType;
import com.calvitia.sdk.server.ServerGuardService;
import com.calvitia.sdk.server.ServerInterfaceStubImpl;
import com.quavizo.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CalviTiaTest {

    @Test
    public void appStartLeavesEngineInitialised() throws Exception {
        App app = App.getInstance();
        assertTrue(HostContext.isInitialized());
        assertEquals(ProcessType.MAIN, HostContext.getProcessType());
        assertEquals(app, HostContext.getApplicationContext());
        assertNotSame(LiteConfig.DEFAULT_CONFIG, LiteConfig.getInstance());
        assertEquals(app.getPackageName(), LiteConfig.getInstance().getPackageName());
        // The server booted through its provider: its guard service started, its registry answers.
        assertEquals(ServerGuardService.class.getName(),
                Shadows.shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertNotNull(ServerInterfaceStubImpl.get().getServiceBinder("user_service_config"));
    }

    @Test
    public void stubSlotProviderFromTheManifestAnswersThePreheat() {
        // The last of the 99 slots: its provider runs in :vlapp63 on a device.
        Bundle reply = RuntimeEnvironment.getApplication().getContentResolver().call(
                Uri.parse("content://" + App.getInstance().getPackageName() + ".calvitia.stub.provider63"),
                "_stub_preheat_process_", null, null);
        assertEquals(android.os.Process.myPid(), reply.getInt("pid"));
        assertNotNull(reply.getBinder("client"));
    }

    @Test
    public void launchAsOriginalStartsTheDeviceApp() {
        assertFalse(CalviTia.get().isLaunchAsOriginal("com.example.game"));
        assertFalse(CalviTia.get().launchAsOriginal("com.example.game"));

        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.game";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.example.game";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.example.game", "com.example.game.Main");
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = "com.example.game";
        activity.name = "com.example.game.Main";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addOrUpdateActivity(activity);
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForActivity(launcher.getComponent(), new android.content.IntentFilter(Intent.ACTION_MAIN) {{
                    addCategory(Intent.CATEGORY_LAUNCHER);
                }});

        assertTrue(CalviTia.get().isLaunchAsOriginal("com.example.game"));
        assertTrue(CalviTia.get().launchAsOriginal("com.example.game"));
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.example.game.Main", started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}

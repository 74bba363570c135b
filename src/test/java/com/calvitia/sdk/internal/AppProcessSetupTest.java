package com.calvitia.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.AttributionSourceState;
import android.os.IBinder;
import android.permission.IPermissionChecker;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.servicehook.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

/** The guest process's installer puts the hooked system services where the framework finds them. */
@RunWith(RobolectricTestRunner.class)
public class AppProcessSetupTest {

    /** The system's permission checker, keeping what it was asked. */
    static class RecordingChecker extends IPermissionChecker.Stub {
        AttributionSourceState asked;

        @Override
        public int checkPermission(String permission, AttributionSourceState source, String message,
                boolean forDataDelivery, boolean startDataDelivery, boolean fromDatasource, int attributedOp) {
            asked = source;
            return PERMISSION_GRANTED;
        }

        @Override
        public void finishDataDelivery(int op, AttributionSourceState source, boolean fromDatasource) {
        }

        @Override
        public int checkOp(int op, AttributionSourceState source, String message, boolean forDataDelivery, boolean startDataDelivery) {
            return PERMISSION_GRANTED;
        }
    }

    @Test
    public void guestPermissionCheckReachesTheSystemAsTheHost() throws Exception {
        HostContext.init(RuntimeEnvironment.getApplication());
        RecordingChecker system = new RecordingChecker();
        ShadowServiceManager.addBinderService("permission_checker", IPermissionChecker.class, system);
        // A fresh guest process: another test of this JVM may have run the installer already.
        java.lang.reflect.Field installed = AppProcessSetup.class.getDeclaredField("installed");
        installed.setAccessible(true);
        installed.set(null, false);

        AppProcessSetup.install();

        IBinder cached = AppProcessSetup.serviceCache().get("permission_checker");
        assertSame(cached, Application.getBinder("permission_checker"));
        IPermissionChecker checker = IPermissionChecker.Stub.asInterface(cached);
        assertNotSame(system, checker);

        AttributionSourceState guest = new AttributionSourceState();
        guest.uid = 10999;
        guest.packageName = "com.guest.app";
        int result = checker.checkPermission("android.permission.CAMERA", guest, null, false, false, false, -1);

        assertEquals(IPermissionChecker.PERMISSION_GRANTED, result);
        assertSame(guest, system.asked);
        assertEquals(HostContext.getUid(), guest.uid);
        assertEquals(HostContext.getPackageName(), guest.packageName);
    }

    @Test
    public void missingServiceIsLeftAlone() throws Exception {
        assertEquals(null, AppProcessSetup.hookService("no_such_service", com.calvitia.sdk.u406u4c0u4cf.KeyEvent::new));
        assertEquals(null, AppProcessSetup.serviceCache().get("no_such_service"));
    }
}

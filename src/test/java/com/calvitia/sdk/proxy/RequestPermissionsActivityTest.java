package com.calvitia.sdk.proxy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.calvitia.sdk.server.IRequestPermissionsResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.concurrent.atomic.AtomicReference;

/** The activity manager asks the host for a guest's permissions through this activity. */
@RunWith(RobolectricTestRunner.class)
public class RequestPermissionsActivityTest {

    @Test
    public void grantResultGoesBackToTheCaller() throws Exception {
        String[] asked = {Manifest.permission.CAMERA};
        AtomicReference<int[]> answered = new AtomicReference<>();
        RequestPermissionsActivity.launch(RuntimeEnvironment.getApplication(), asked, new IRequestPermissionsResult.Stub() {
            @Override
            public boolean onResult(int code, String[] permissions, int[] grantResults) {
                answered.set(grantResults);
                return true;
            }
        });
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RequestPermissionsActivity.class.getName(), started.getComponent().getClassName());

        RequestPermissionsActivity activity = Robolectric.buildActivity(RequestPermissionsActivity.class, started).setup().get();
        for (int i = 0; i < 200 && Shadows.shadowOf(activity).getLastRequestedPermission() == null; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertArrayEquals(asked, Shadows.shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        activity.onRequestPermissionsResult(0x29a, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertArrayEquals(new int[]{PackageManager.PERMISSION_GRANTED}, answered.get());
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
    }
}

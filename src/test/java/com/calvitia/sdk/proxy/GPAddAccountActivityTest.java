package com.calvitia.sdk.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** A guest's Google add-account screen, with no Google authenticator in the virtual space. */
@RunWith(RobolectricTestRunner.class)
public class GPAddAccountActivityTest {

    @Test
    public void addAccountWithoutAnAuthenticatorEndsWithTheServerError() {
        Intent intent = new Intent().putExtra("authTokenType", "oauth2").putExtra(GPAddAccountActivity.USER_ID_EXTRA, 0);
        GPAddAccountActivity activity = Robolectric.buildActivity(GPAddAccountActivity.class, intent).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("failed communicating with server", shadow.getResultIntent().getStringExtra("errorMessage"));
    }
}

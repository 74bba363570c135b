package com.calvitia.sdk.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.IntentRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A guest's explicit intent becomes a proxy intent whose action names the target; the original rides along. */
@RunWith(RobolectricTestRunner.class)
public class IntentRedirectorTest {

    @Test
    public void explicitGuestIntentIsKeyedByItsComponent() {
        HostContext.init(RuntimeEnvironment.getApplication());
        Intent guest = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/a"))
                .setComponent(new ComponentName("com.guest.app", "com.guest.app.Main"))
                .addCategory(Intent.CATEGORY_BROWSABLE);

        Intent proxy = IntentRedirector.redirectIntent(guest, 10);

        assertEquals("_vlite_" + HostContext.getPackageName() + "_com.guest.app_com.guest.app.Main", proxy.getAction());
        assertNull(proxy.getData());
        assertTrue(proxy.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals("com.guest.app", proxy.getStringExtra(IntentRecord.EXTRA_PACKAGE));
        assertEquals(10, proxy.getIntExtra(IntentRecord.EXTRA_USER_ID, -1));
        assertEquals(guest.getData(), ((Intent) proxy.getParcelableExtra(IntentRecord.EXTRA_INTENT)).getData());
    }
}

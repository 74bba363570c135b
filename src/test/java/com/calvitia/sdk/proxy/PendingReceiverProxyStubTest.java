package com.calvitia.sdk.proxy;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.IntentActions;
import com.calvitia.sdk.context.IntentRecord;
import com.calvitia.sdk.utils.ComponentUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

/** A guest's broadcast pending intent, fired by the system at the receiver proxy. */
@RunWith(RobolectricTestRunner.class)
public class PendingReceiverProxyStubTest {

    @Test
    public void firedPendingBroadcastGoesOutAsTheGuestsProxiedIntent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HostContext.init(app);
        Intent guestIntent = new Intent("com.guest.ALARM").putExtra("slot", 4);
        Intent wrapper = ComponentUtils.wrapIntent(0, 1, "com.guest.app", guestIntent, 0);

        new PendingReceiverProxyStub().onReceive(app, wrapper);

        List<Intent> sent = Shadows.shadowOf(app).getBroadcastIntents();
        long end = System.currentTimeMillis() + 5000;
        while (sent.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            sent = Shadows.shadowOf(app).getBroadcastIntents();
        }
        assertEquals(1, sent.size());
        Intent out = sent.get(0);
        assertEquals(IntentActions.toProxyAction("com.guest.ALARM"), out.getAction());
        Intent carried = out.getParcelableExtra(IntentRecord.EXTRA_INTENT);
        assertEquals("com.guest.ALARM", carried.getAction());
        assertEquals(4, carried.getIntExtra("slot", 0));
        assertEquals(0, out.getIntExtra(IntentRecord.EXTRA_USER_ID, -1));
    }
}

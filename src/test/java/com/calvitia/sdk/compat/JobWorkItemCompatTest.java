package com.calvitia.sdk.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.job.JobWorkItem;
import android.content.Intent;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.u406u4c0u4cf.ServiceConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class JobWorkItemCompatTest {

    @Test
    public void wrappedWorkItemRestoresTheGuestIntent() {
        HostContext.init(RuntimeEnvironment.getApplication());
        Intent guest = new Intent("guest.action.WORK").setPackage("guest.pkg").putExtra("n", 7);

        JobWorkItem wrapped = ServiceConnection.wrapWorkItem(3, new JobWorkItem(guest), "guest.pkg");
        assertEquals(HostContext.getPackageName(), wrapped.getIntent().getComponent().getPackageName());

        Intent restored = JobWorkItemCompat.restoreJobWorkItem(wrapped).getIntent();
        assertEquals("guest.action.WORK", restored.getAction());
        assertEquals(7, restored.getIntExtra("n", 0));
        // An item that was never wrapped comes back as it is.
        JobWorkItem plain = new JobWorkItem(guest);
        assertSame(plain, JobWorkItemCompat.restoreJobWorkItem(plain));
    }
}

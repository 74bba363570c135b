package com.calvitia.sdk.reflect;

import static org.junit.Assert.assertEquals;

import android.content.AttributionSource;

import com.calvitia.sdk.compat.AttributionSourceCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RefMirrorTest {

    @Test
    public void attributionSourceCopyGetsGuestIdentityThroughHiddenState() {
        AttributionSource host = new AttributionSource.Builder(1000).setPackageName("com.host").build();

        AttributionSource guest = AttributionSourceCompat.createAttributionSource(host, 10123, "com.guest");

        assertEquals(10123, guest.getUid());
        assertEquals("com.guest", guest.getPackageName());
        assertEquals(1000, host.getUid());
        assertEquals("com.host", host.getPackageName());
    }
}

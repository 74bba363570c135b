package com.calvitia.sdk.event;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.calvitia.sdk.client.EventListenerRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EventDispatcherTest {

    @Test
    public void dispatchedEventReachesRegisteredListener() {
        List<String> received = new ArrayList<>();
        OnReceivedEventListener listener = (eventId, extras) -> received.add(eventId + ":" + extras.getString("k"));
        EventListenerRegistry.addListener(listener);
        try {
            Bundle extras = new Bundle();
            extras.putString("k", "v");
            EventDispatcher.dispatch(1000, extras);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of("1000:v"), received);
        } finally {
            EventListenerRegistry.removeListener(listener);
        }
    }
}

package com.calvitia.sdk.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.calvitia.sdk.event.OnReceivedEventListener;
import com.calvitia.sdk.model.ConfigurationContext;
import com.calvitia.sdk.server.customservice.broadcast.IBroadcastManager;
import com.calvitia.sdk.systemservice.broadcast.BroadcastReceiverRegistry;
import com.calvitia.sdk.u406u4c0u4cf.IntentFilter;
import com.calvitia.sdk.server.customservice.config.ConfigurationManagerService;
import com.calvitia.sdk.server.customservice.config.IConfigurationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ServerRegistryTest {

    @Test
    public void sdkConfigClientReachesTheConfigServiceThroughTheServerRegistry() throws Exception {
        Robolectric.setupContentProvider(ServerProvider.class);
        IServerInterface server = IServerInterface.Stub.asInterface(ServerInterfaceStubImpl.get());
        assertTrue(server.isAlive());
        assertTrue(server.isPrepared());
        assertEquals(null, server.getServiceBinder("no_such_service"));

        IntentFilter.getInstance().setConfiguration(
                new ConfigurationContext.Builder().setSubscribeEventTypes(1000).build(), true);

        assertSame(ConfigurationManagerService.getDefault(),
                IConfigurationManager.Stub.asInterface(server.getServiceBinder("user_service_config")));
        assertTrue(ConfigurationManagerService.getDefault().isEventSubscribed(1000));
        assertFalse(ConfigurationManagerService.getDefault().isEventSubscribed(1002));
    }

    @Test
    public void serverEventReachesRegisteredListener() {
        List<String> received = new CopyOnWriteArrayList<>();
        OnReceivedEventListener listener = (eventId, extras) -> received.add(eventId + ":" + extras.getString("package"));
        ServerEventDispatcher.addListener(listener);
        try {
            Bundle extras = new Bundle();
            extras.putString("package", "com.guest");
            ServerEventDispatcher.dispatchEvent(1000, extras);
            long end = System.currentTimeMillis() + 5000;
            while (received.isEmpty() && System.currentTimeMillis() < end) {
                Thread.yield();
            }
            assertEquals(List.of("1000:com.guest"), received);
        } finally {
            ServerEventDispatcher.removeListener(listener);
        }
    }

    @Test
    public void broadcastSentOnTheBusReachesTheReceiverOfItsActionOnly() throws Exception {
        Robolectric.setupContentProvider(ServerProvider.class);
        List<String> received = new CopyOnWriteArrayList<>();
        BroadcastReceiverRegistry registry = new BroadcastReceiverRegistry();
        IBroadcastManager bus = IBroadcastManager.Stub.asInterface(
                ServerInterfaceStubImpl.get().getServiceBinder("user_service_broadcast"));
        registry.setBroadcastManager(bus);
        registry.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getAction());
            }
        }, "com.guest.PING");

        bus.sendBroadcast(new Intent("com.guest.OTHER"), true);
        bus.sendBroadcast(new Intent("com.guest.PING"), true);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("com.guest.PING"), received);
    }
}

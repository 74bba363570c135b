package com.calvitia.sdk.systemservice.broadcast;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.Intent;
import android.os.RemoteException;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.customservice.broadcast.IBroadcastManager;
import com.calvitia.sdk.server.customservice.broadcast.IBroadcastReceiver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The receivers of one process on the SDK broadcast bus. Each receiver is registered with the
 * broadcast manager as a binder listening for its actions; a plain BroadcastReceiver gets what the
 * bus sends on the main thread.
 */
public class BroadcastReceiverRegistry {
    private final Map<BroadcastReceiver, IBroadcastReceiver.Stub> receivers = new WeakHashMap<>();
    private IBroadcastManager broadcastManager;

    public void setBroadcastManager(IBroadcastManager broadcastManager) {
        this.broadcastManager = broadcastManager;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        List<String> actions = new ArrayList<>();
        for (Iterator<String> it = filter.actionsIterator(); it != null && it.hasNext(); ) {
            actions.add(it.next());
        }
        registerReceiver(receiver, actions.toArray(new String[0]));
    }

    public void registerReceiver(final BroadcastReceiver receiver, String... actions) {
        IBroadcastReceiver.Stub stub;
        synchronized (receivers) {
            stub = receivers.get(receiver);
            if (stub == null) {
                stub = new IBroadcastReceiver.Stub() {
                    @Override
                    public void onReceive(final Intent intent) {
                        HostContext.getMainHandler().post(() -> receiver.onReceive(HostContext.getApplicationContext(), intent));
                    }
                };
                receivers.put(receiver, stub);
            }
        }
        registerReceiver(stub, actions);
    }

    public void registerReceiver(IBroadcastReceiver.Stub receiver, String... actions) {
        try {
            broadcastManager.registerReceiver(actions, receiver.asBinder());
        } catch (RemoteException e) {
            AppLogger.error(e);
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        IBroadcastReceiver.Stub stub;
        synchronized (receivers) {
            stub = receivers.remove(receiver);
        }
        if (stub != null) {
            unregisterReceiver(stub);
        }
    }

    public void unregisterReceiver(IBroadcastReceiver.Stub receiver) {
        try {
            broadcastManager.unregisterReceiver(receiver.asBinder());
        } catch (RemoteException e) {
            AppLogger.error(e);
        }
    }
}

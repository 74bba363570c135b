/*
 * Gives the process one shared client for the remote broadcast service registered as
 * "user_service_broadcast". The base class supplies the service object through getService(), and
 * asInterface wraps a raw binder as an IBroadcastManager proxy. All five register and unregister
 * calls go through a single BroadcastReceiverRegistry, which is re-pointed at the current service
 * on each use. Sends go straight to the service; any exception they raise is logged and not passed
 * back to the caller.
 */
package com.calvitia.sdk.hook;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.IInterface;

import com.calvitia.sdk.client.virtualservice.TaskDescription;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.customservice.broadcast.IBroadcastManager;
import com.calvitia.sdk.server.customservice.broadcast.IBroadcastReceiver;
import com.calvitia.sdk.systemservice.broadcast.BroadcastReceiverRegistry;

public class BroadcastManagerClient extends TaskDescription {
    private static BroadcastManagerClient instance;
    private final BroadcastReceiverRegistry receiverRegistry = new BroadcastReceiverRegistry();

    public BroadcastManagerClient() {
        super("user_service_broadcast");
    }

    /**
     * Creates the singleton lazily under the class lock, so concurrent first callers get the same
     * instance. The constructor stays public, so other instances can still be made, and each would
     * hold its own registry.
     */
    public static BroadcastManagerClient getInstance() {
        synchronized (BroadcastManagerClient.class) {
            if (instance == null) {
                instance = new BroadcastManagerClient();
            }
        }
        return instance;
    }

    public IBroadcastManager asBroadcastManager(IBinder binder) {
        return IBroadcastManager.Stub.asInterface(binder);
    }

    /**
     * Overrides the base class's binder conversion by delegating to asBroadcastManager, so both
     * return the same proxy type.
     */
    @Override
    public IInterface asInterface(IBinder binder) {
        return asBroadcastManager(binder);
    }

    /**
     * Re-sets the registry's service reference before handing the registry out, so registrations
     * always use whatever getService() returns now. The cast relies on getService() yielding an
     * IBroadcastManager.
     */
    public BroadcastReceiverRegistry getReceiverRegistry() {
        this.receiverRegistry.setBroadcastManager((IBroadcastManager) getService());
        return this.receiverRegistry;
    }

    public void registerReceiver(BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        getReceiverRegistry().registerReceiver(broadcastReceiver, intentFilter);
    }

    public void registerReceiver(BroadcastReceiver broadcastReceiver, String... actions) {
        getReceiverRegistry().registerReceiver(broadcastReceiver, actions);
    }

    public void registerReceiver(IBroadcastReceiver.Stub stub, String... actions) {
        getReceiverRegistry().registerReceiver(stub, actions);
    }

    public void unregisterReceiver(BroadcastReceiver broadcastReceiver) {
        getReceiverRegistry().unregisterReceiver(broadcastReceiver);
    }

    public void unregisterReceiver(IBroadcastReceiver.Stub stub) {
        getReceiverRegistry().unregisterReceiver(stub);
    }

    public void sendBroadcast(Intent intent) {
        try {
            ((IBroadcastManager) getService()).sendBroadcast(intent, false);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    /**
     * Passes the flag through as the second argument of IBroadcastManager.sendBroadcast; the
     * one-argument form is this call with false.
     */
    public void sendBroadcast(Intent intent, boolean z) {
        try {
            ((IBroadcastManager) getService()).sendBroadcast(intent, z);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }
}

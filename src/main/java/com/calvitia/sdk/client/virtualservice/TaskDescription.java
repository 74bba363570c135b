package com.calvitia.sdk.client.virtualservice;

import android.os.IBinder;
import android.os.IInterface;

import com.calvitia.sdk.logger.AppLogger;

import java.net.ConnectException;

/**
 * Client handle for a named virtual service. It caches the interface and fetches it again when the
 * connection id changes.
 */
public abstract class TaskDescription<S extends IInterface> {

    private S service;
    private final String serviceName;
    private int connectionId;

    public TaskDescription(String serviceName) {
        this.serviceName = serviceName;
    }

    public boolean isConnected() {
        try {
            // A cached service is valid only while its recorded connection id is positive and
            // equals the current one, so a new connection invalidates it.
            return service != null && connectionId > 0 && connectionId == com.calvitia.sdk.client.TaskDescription.getInstance().getConnectionId();
        } catch (Exception ignored) {
        }
        return false;
    }

    protected S getService() {
        try {
            if (!this.isConnected()) {
                IBinder binder = com.calvitia.sdk.client.TaskDescription.getInstance().getService(this.serviceName);
                this.connectionId = com.calvitia.sdk.client.TaskDescription.getInstance().getConnectionId();
                this.service = asInterface(binder);
            }
            if (this.service == null) {
                // A missing service is logged as a warning and null is returned; nothing is thrown
                // to the caller.
                throw new ConnectException("virtual service not connected: " + this.serviceName);
            }
        } catch (Exception e) {
            AppLogger.warn(e);
        }
        return this.service;
    }

    public abstract S asInterface(IBinder binder);
}

package com.calvitia.sdk.client;

import android.os.IBinder;
import android.os.RemoteException;

import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.IServerInterface;
import com.calvitia.sdk.server.ServerInterfaceStubImpl;

/**
 * The client's connection to the server: the service binders of the server's registry
 * (IServerInterface.getServiceBinder). The connection id grows with each new connection, so the
 * service clients (client.virtualservice.TaskDescription) fetch their binders again after the
 * server was lost. The server is reached in the process where it runs; the provider handshake to a
 * server in another process uses method names and keys that are blank here.
 */
public final class TaskDescription {

    private static final TaskDescription INSTANCE = new TaskDescription();

    private IServerInterface server;
    private int connectionId;

    private TaskDescription() {
    }

    public static TaskDescription getInstance() {
        return INSTANCE;
    }

    public synchronized int getConnectionId() {
        getServer();
        return connectionId;
    }

    public IBinder getService(String name) {
        IServerInterface server = getServer();
        if (server == null) {
            return null;
        }
        try {
            return server.getServiceBinder(name);
        } catch (RemoteException e) {
            AppLogger.warn(e);
            return null;
        }
    }

    private synchronized IServerInterface getServer() {
        if (server != null && server.asBinder().isBinderAlive()) {
            return server;
        }
        server = IServerInterface.Stub.asInterface(ServerInterfaceStubImpl.get());
        if (server != null) {
            connectionId++;
        }
        return server;
    }
}

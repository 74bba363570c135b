package com.calvitia.sdk.servicehook.utils;

import android.app.IServiceConnection;
import android.app.LoadedApk;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.ArrayMap;

import com.calvitia.sdk.reflect.RefHelper;

/**
 * Stands between the system and an app's IServiceConnection, one proxy per connection binder
 * (kept in proxyCache by the subclasses that create them), and forwards each connect to it.
 */
public abstract class ServiceConnectionProxy extends IServiceConnection.Stub {
    public static final ArrayMap<IBinder, ServiceConnectionProxy> proxyCache = new ArrayMap<>();
    protected final IServiceConnection base;

    protected ServiceConnectionProxy(IServiceConnection base) {
        this.base = base;
    }

    /** The context the connection belongs to. */
    protected abstract Context getContext();

    @Override
    public void connected(ComponentName name, IBinder service, boolean dead) throws RemoteException {
        base.connected(name, service, dead);
    }

    /** Drops the proxy of this connection and returns it, or null when there was none. */
    public static ServiceConnectionProxy removeProxy(IServiceConnection connection) {
        synchronized (proxyCache) {
            return proxyCache.remove(connection.asBinder());
        }
    }

    /** The system's IServiceConnection dispatcher of conn in the context's package, as bindService makes it. */
    public static IServiceConnection getDispatcher(Context context, ServiceConnection conn, int flags) {
        Context impl = context;
        while (impl instanceof ContextWrapper) {
            impl = ((ContextWrapper) impl).getBaseContext();
        }
        LoadedApk loadedApk = (LoadedApk) RefHelper.getObjectField(impl, "mPackageInfo");
        return loadedApk.getServiceDispatcher(conn, context, context.getMainThreadHandler(), flags);
    }
}

package com.calvitia.sdk.internal;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.IBinderProxyService;

/**
 * ServiceConnection wrapper that unwraps proxied bindings: when the bound binder yields an
 * IBinderProxyService, the delegate receives the component and binder that the proxy reports
 * instead of the proxy itself.
 */
public class ProxyServiceConnection implements ServiceConnection {

    private final ServiceConnection delegate;

    public ProxyServiceConnection(ServiceConnection delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        IBinderProxyService proxyService = IBinderProxyService.Stub.asInterface(service);
        // When asInterface gives null, the original name and binder go to the delegate unchanged.
        if (proxyService != null) {
            try {
                ComponentName component = proxyService.getComponent();
                IBinder proxyBinder = proxyService.getService();
                delegate.onServiceConnected(component, proxyBinder);
            } catch (RemoteException e) {
                // A RemoteException while reading the proxy is logged, and the delegate is then
                // not told of the connection.
                AppLogger.warn(e);
            }
        } else {
            delegate.onServiceConnected(name, service);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The framework's name is passed through here, not the component the proxy reported on
        // connect.
        delegate.onServiceDisconnected(name);
    }
}

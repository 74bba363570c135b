/*
 * Wraps another ILocationListener and forwards every callback to it, first rewriting the provider
 * name of delivered locations to the one given at construction. Location callbacks go through
 * reflective method handles, the provider-state and flush callbacks are direct calls, and the
 * older status callbacks are invoked on the wrapped listener by method name.
 */
package com.calvitia.sdk.client.virtualservice.location;

import android.location.ILocationListener;
import android.location.Location;
import android.os.Bundle;
import android.os.IRemoteCallback;
import android.os.RemoteException;

import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.location.Ref_ILocationListener;
import com.calvitia.sdk.reflect.android.location.Ref_ILocationListenerApi31;

import java.util.List;

/**
 * The proxy location listener.
 *
 * @see Ref_ILocationListenerApi31#onLocationChanged
 * @see Ref_ILocationListener#onLocationChanged
 */
@Deprecated
public class ProxyLocationListener extends ILocationListener.Stub {

    /**
     * Wrapped listener; it is not null-checked anywhere, so it must be set before any callback
     * arrives.
     */
    public ILocationListener base;
    /**
     * Provider name stamped onto each non-null location before forwarding.
     */
    public String originProvider;

    public ProxyLocationListener(ILocationListener base, String provider) {
        this.base = base;
        this.originProvider = provider;
    }

    public ILocationListener getBase() {
        return base;
    }

    @Override
    public void onLocationChanged(List<Location> locations, IRemoteCallback onCompleteCallback) throws RemoteException {
        // The Location objects are changed in place, so the caller's list sees the new provider; a
        // null list or null entries are forwarded untouched.
        if (locations != null) {
            for (Location location : locations) {
                if (location != null) {
                    location.setProvider(originProvider);
                }
            }
        }
        Ref_ILocationListenerApi31.onLocationChanged.invoke(base, locations, onCompleteCallback);
    }

    public void onLocationChanged(Location location) throws RemoteException {
        if (location != null) {
            location.setProvider(originProvider);
        }
        Ref_ILocationListener.onLocationChanged.invoke(base, location);
    }

    @Override
    public void onProviderEnabledChanged(String provider, boolean enabled) throws RemoteException {
        base.onProviderEnabledChanged(provider, enabled);
    }

    @Override
    public void onFlushComplete(int requestCode) throws RemoteException {
        base.onFlushComplete(requestCode);
    }

    public void onStatusChanged(String provider, int status, Bundle extras) throws RemoteException {
        RefHelper.callMethod(base, "onStatusChanged", provider, status, extras);
    }

    public void onProviderEnabled(String provider) throws RemoteException {
        RefHelper.callMethod(base, "onProviderEnabled", provider);
    }

    public void onProviderDisabled(String provider) throws RemoteException {
        RefHelper.callMethod(base, "onProviderDisabled", provider);
    }

    public void onRemoved() throws RemoteException {
        RefHelper.callMethod(base, "onRemoved");
    }

}

/*
 * Wraps a client's location listener so that callbacks from the real location service reach the
 * client with each delivered Location's provider overwritten by the provider the client originally
 * asked for. The single and batched location callbacks rewrite the locations in place, then
 * forward them through reflection helpers. The other callbacks pass through unchanged, either by
 * direct call or by calling a method looked up by name on the wrapped listener.
 */
package com.calvitia.sdk.server.virtualservice.location;

import android.location.ILocationListener;
import android.location.Location;
import android.os.Bundle;
import android.os.IRemoteCallback;
import android.os.RemoteException;

import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.location.Ref_ILocationListener;
import com.calvitia.sdk.reflect.android.location.Ref_ILocationListenerApi31;

import java.util.Iterator;
import java.util.List;

public class ProxyLocationListener extends ILocationListener.Stub {
    /**
     * Client listener that receives every forwarded callback; public and reassignable, so callers
     * can swap or read it directly.
     */
    public ILocationListener base;
    /**
     * Provider name taken from the client's request and fixed at construction; it is written into
     * each forwarded location.
     */
    public String originProvider;


    public ProxyLocationListener(ILocationListener base, String originProvider) {
        this.base = base;
        this.originProvider = originProvider;
    }

    public ILocationListener getBase() {
        return base;
    }

    @Override
    public void onLocationChanged(List<Location> locations, IRemoteCallback onCompleteCallback) throws RemoteException {
        // A null list is forwarded as null, and null elements are skipped but still forwarded; the
        // same list objects are modified in place.
        if (locations != null) {
            Iterator<Location> iterator = locations.iterator();
            while (iterator.hasNext()) {
                Location location = iterator.next();
                if (location != null) {
                    // 还原为客户端请求时的 provider
                    location.setProvider(originProvider);
                }
            }
        }
        // The relabelled list and the untouched completion callback go to the batched form of the
        // client's callback.
        Ref_ILocationListenerApi31.onLocationChanged.invoke(base, locations, onCompleteCallback);
    }

    /**
     * Single-location callback; it has no override marker, so it is dispatched through the older
     * reflection entry.
     */
    public void onLocationChanged(Location location) throws RemoteException {
        if (location != null) {
            // 还原为客户端请求时的 provider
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
        // These callbacks are invoked by method name, so they reach base only if its class has a
        // matching method; what happens otherwise depends on RefHelper.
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

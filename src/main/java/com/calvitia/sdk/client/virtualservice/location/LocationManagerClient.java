/*
 * Client-side wrapper that forwards location calls to an ILocationManager binder service. The
 * handle comes from getService in TaskDescription, which is built with Context.LOCATION_SERVICE
 * and converts binders through asInterface, and each forwarding method casts that handle to
 * ILocationManager. Every call runs inside a try block that logs any Exception through AppLogger
 * and swallows it, so callers never see a failure; the two Location getters return null instead. A
 * lazily created shared instance is available through getInstance.
 */
package com.calvitia.sdk.client.virtualservice.location;

import android.app.PendingIntent;
import android.content.Context;
import android.location.ILocationListener;
import android.location.LastLocationRequest;
import android.location.Location;
import android.location.LocationRequest;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.calvitia.sdk.client.virtualservice.TaskDescription;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.location.ILocationManager;

public final class LocationManagerClient extends TaskDescription {

    /**
     * Shared instance, created on the first getInstance call; the public constructor still allows
     * separate instances to be made.
     */
    private static LocationManagerClient instance;

    public LocationManagerClient() {
        super(Context.LOCATION_SERVICE);
    }

    /**
     * Creation is guarded by the class lock, so concurrent first calls build a single instance and
     * later calls return the same object.
     */
    public static LocationManagerClient getInstance() {
        synchronized (LocationManagerClient.class) {
            if (instance == null) {
                instance = new LocationManagerClient();
            }
        }
        return instance;
    }

    @Override
    public IInterface asInterface(IBinder binder) {
        // Binder conversion used by TaskDescription. It delegates to asLocationManager, so both
        // methods return the same proxy type.
        return asLocationManager(binder);
    }

    public ILocationManager asLocationManager(IBinder binder) {
        return ILocationManager.Stub.asInterface(binder);
    }

    /**
     * @see #requestLocationUpdates2(LocationRequest, ILocationListener, PendingIntent, String, String, String)
     */
    public void requestLocationUpdates3(LocationRequest request, ILocationListener listener, PendingIntent intent, String packageName) {
        // Passes a null attribution tag and a null listener id; apart from that it behaves exactly
        // like requestLocationUpdates2.
        requestLocationUpdates2(request, listener, intent, packageName, null, null);
    }

    /**
     * All six arguments reach the service unchanged; a failure in getService, the cast or the
     * remote call is only logged.
     */
    public void requestLocationUpdates2(LocationRequest request, ILocationListener listener, PendingIntent intent, String packageName, String attributionTag, String listenerId) {
        try {
            ILocationManager locationManager = (ILocationManager) getService();
            locationManager.requestLocationUpdates(request, listener, intent, packageName, attributionTag, listenerId);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    public void removeLocationUpdates(ILocationListener listener, PendingIntent intent, String packageName) {
        try {
            ILocationManager locationManager = (ILocationManager) getService();
            locationManager.removeUpdates(listener, intent, packageName);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    /**
     * Returns the service's last location for the request, or null when the service returns null
     * or any step throws.
     */
    public Location getLastKnownLocation(LocationRequest request, String packageName, String attributionTag) {
        try {
            ILocationManager locationManager = (ILocationManager) getService();
            return locationManager.getLastLocation(request, packageName, attributionTag);
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return null;
    }

    /**
     * Passes its four arguments in the same order to getLastLocationApi31 and, like
     * getLastKnownLocation, yields null when anything throws.
     */
    public Location getLastLocationApi312(String packageName , LastLocationRequest request , String featureId , String attributionTag) {
        try {
            ILocationManager locationManager = (ILocationManager) getService();
            return locationManager.getLastLocationApi31(packageName, request, featureId, attributionTag);
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return null;
    }

    public void onLocationCallbackFinished(ILocationListener listener) {
        try {
            ILocationManager locationManager = (ILocationManager) getService();
            locationManager.locationCallbackFinished(listener);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    /**
     * Although RemoteException is declared, exceptions from the remote call are caught and logged
     * here, so none reach the caller.
     */
    public void registerLocationListener2(String packageName, LocationRequest request, ILocationListener listener, String featureId, String attributionTag, String listenerId) throws RemoteException {
        try {
            ILocationManager locationManager = (ILocationManager) getService();
            locationManager.registerLocationListener(packageName, request, listener, featureId, attributionTag, listenerId);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    public void unregisterLocationListener2(ILocationListener listener) throws RemoteException {
        try {
            ILocationManager locationManager = (ILocationManager) getService();
            locationManager.unregisterLocationListener(listener);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

}

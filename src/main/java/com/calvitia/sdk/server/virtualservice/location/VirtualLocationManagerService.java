/*
 * Stands in for the platform location manager. It forwards calls to the host's real
 * ILocationManager, which is read once by reflection from the host LocationManager, and every call
 * that takes a package name sends the host's package name instead of the caller's. Each client
 * listener is wrapped once in a ProxyLocationListener keyed by its binder, so repeat
 * registrations, callback-finished signals, removal and client death all find the same proxy.
 * Registration goes through createProxyListener, which also links a death recipient. Removal,
 * whether explicit or after death, goes through removeUpdatesInternal, which unregisters the proxy
 * from the host and unlinks the recipient. Host security exceptions are logged as warnings and
 * other failures as errors, so callers get null or a plain return.
 */
package com.calvitia.sdk.server.virtualservice.location;

import android.app.PendingIntent;
import android.content.Context;
import android.location.ILocationListener;
import android.location.LastLocationRequest;
import android.location.Location;
import android.location.LocationManager;
import android.location.LocationRequest;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.location.Ref_LocationManager;
import com.calvitia.sdk.reflect.android.location.Ref_LocationRequest;

import java.util.LinkedHashMap;
import java.util.Map;

public class VirtualLocationManagerService extends ILocationManager.Stub {
    /**
     * Lazily created singleton; getDefault creates it under the class lock.
     */
    private static VirtualLocationManagerService instance = null;

    /**
     * Keyed by the client listener's IBinder rather than the listener object, because separate
     * calls from one client can carry different proxy objects for the same remote binder.
     */
    private final Map<Object, ProxyLocationListener> proxyListeners = new LinkedHashMap<>();
    /** Death recipients linked per client binder, guarded by the proxyListeners lock. */
    private final Map<Object, IBinder.DeathRecipient> deathRecipients = new LinkedHashMap<>();
    private final android.location.ILocationManager hostService;


    public static VirtualLocationManagerService getDefault() {
        synchronized (VirtualLocationManagerService.class) {
            if (instance == null) {
                instance = new VirtualLocationManagerService();
            }
            return instance;
        }
    }

    /**
     * Requires the host application context to be available; the real service is read from the
     * LocationManager's mService field.
     */
    private VirtualLocationManagerService() {
        Context context = HostContext.getApplicationContext();
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.hostService = (android.location.ILocationManager) Ref_LocationManager.mService.get(lm);
    }

    public android.location.ILocationManager getHost() {
        return hostService;
    }

    @Override
    public void requestLocationUpdates(LocationRequest request, ILocationListener listener, PendingIntent intent, String packageName, String attributionTag, String listenerIdentifier) throws RemoteException {
        // A null listener means nothing is registered, so requests that carry only a PendingIntent
        // are returned from without reaching the host.
        if (listener == null) {
            return;
        }

        try {
            // Negative intervals clamp to 0. A zero interval, as used by single and fastest
            // updates, is forwarded to the host like any other request.
            long interval = Math.max(0L, Ref_LocationRequest.getInterval.invoke(request).longValue());
            if (interval < 0) {
                return;
            }
            // Reuses the proxy already mapped for this binder if there is one, so a repeat request
            // keeps the provider recorded the first time.
            ProxyLocationListener proxyListener = createProxyListener(listener, Ref_LocationRequest.mProvider.get(request));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // API 30+ 使用带额外参数的重载
                // The caller's packageName argument is ignored; the host's package name is sent in
                // its place.
                RefHelper.callMethod(hostService, "requestLocationUpdates", request, proxyListener, intent, HostContext.getPackageName(), attributionTag, listenerIdentifier);
            } else {
                RefHelper.callMethod(hostService, "requestLocationUpdates", request, proxyListener, intent, HostContext.getPackageName());
            }
            String logMsg = "LocationService requestLocationUpdates count = " + proxyListeners.size() + ", interval = " + interval + ", callingPid = " + Binder.getCallingPid() + " , proxy = " + proxyListener + ", listener = " + listener + ", listenerBinder = " + listener.asBinder();
            AppLogger.debug(logMsg);
        } catch (SecurityException ignored) {
            String msg = "requestLocationUpdates -> " + ignored.getClass().getName() + ": " + ignored.getMessage();
            AppLogger.warn(msg);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    @Override
    public void removeUpdates(ILocationListener listener, PendingIntent intent, String packageName) throws RemoteException {
        removeUpdatesInternal(listener, intent);
    }

    private void removeUpdatesInternal(ILocationListener listener, PendingIntent intent) {
        if (listener == null) {
            return;
        }
        try {
            synchronized (proxyListeners) {
                // The lookup is by binder, so removal works even when the client passes a
                // different proxy object for the same remote listener.
                ProxyLocationListener proxyListener = proxyListeners.remove(listener.asBinder());
                String logMsg = "LocationService removeUpdatesInternal count = " + proxyListeners.size() + ", proxy = " + proxyListener + ", listener = " + listener;
                AppLogger.debug(logMsg);
                if (proxyListener != null) {
                    // There are three removal paths: Android 12 and later call the interface
                    // method directly, Android 11 uses the two-argument removeUpdates by name, and
                    // older releases add the host package name.
                    if (AndroidVersionCompat.isAndroid12OrLater()) {
                        hostService.unregisterLocationListener(proxyListener);
                    } else if (AndroidVersionCompat.isAndroid11OrLater()) {
                        RefHelper.callMethod(hostService, "removeUpdates", proxyListener, intent);
                    } else {
                        RefHelper.callMethod(hostService, "removeUpdates", proxyListener, intent, HostContext.getPackageName());
                    }
                }
                // The death recipient is removed even when no proxy was mapped for this binder.
                IBinder.DeathRecipient recipient = deathRecipients.remove(listener.asBinder());
                if (recipient != null) {
                    // Unlinking with the same binder stops the death callback from running this
                    // removal a second time later.
                    listener.asBinder().unlinkToDeath(recipient, 0);
                }
            }
        } catch (Exception e) {
            // Errors are logged and not rethrown, so removal triggered from the death callback
            // never throws out of it.
            AppLogger.error(e);
        }

    }

    @Override
    public void locationCallbackFinished(ILocationListener listener) throws RemoteException {
        ProxyLocationListener proxyListener = null;
        if (listener != null) {
            synchronized (proxyListeners) {
                proxyListener = proxyListeners.get(listener.asBinder());
            }
        }
        // When no proxy is known, the client's own listener is passed to the host. There is no try
        // block here, so failures propagate to the caller.
        RefHelper.callMethod(hostService, "locationCallbackFinished", proxyListener != null ? proxyListener : listener);
    }

    @Override
    public Location getLastLocation(LocationRequest request, String packageName, String attributionTag) throws RemoteException {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return (Location) RefHelper.callMethod(hostService, "getLastLocation", request, HostContext.getPackageName(), attributionTag);
            } else {
                return (Location) RefHelper.callMethod(hostService, "getLastLocation", request, HostContext.getPackageName());
            }
        } catch (SecurityException ignored) {
            AppLogger.warn("getLastLocation -> " + ignored.getClass().getName() + ": " + ignored.getMessage());
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return null;
    }

    @Override
    public Location getLastLocationApi31(String provider, LastLocationRequest request, String packageName, String attributionTag) throws RemoteException {
        try {
            // Calls the four-argument host method directly, and the provider argument passes
            // through unchanged.
            return hostService.getLastLocation(provider, request, HostContext.getPackageName(), attributionTag);
        } catch (SecurityException ignored) {
            AppLogger.warn("getLastLocationApi31 -> " + ignored.getClass().getName() + ": " + ignored.getMessage());
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return null;
    }

    @Override
    public void registerLocationListener(String provider, LocationRequest request, ILocationListener listener, String packageName, String attributionTag, String listenerIdentifier) throws RemoteException {
        try {
            long interval = Math.max(0L, Ref_LocationRequest.getInterval.invoke(request).longValue());
            if (interval >= 0) {
                // The proxy is tagged with the request's mProvider field, not the provider
                // argument that goes to the host. A null listener fails here and is caught by the
                // generic handler below.
                ProxyLocationListener proxyListener = createProxyListener(listener, Ref_LocationRequest.mProvider.get(request));

                hostService.registerLocationListener(provider, request, proxyListener, HostContext.getPackageName(), attributionTag, listenerIdentifier);

                String logMsg = "LocationService requestLocationUpdates count = " + proxyListeners.size() + ", interval = " + interval + ", callingPid = " + Binder.getCallingPid() + " , proxy = " + proxyListener + ", listener = " + listener + ", listenerBinder = " + listener.asBinder();
                AppLogger.debug(logMsg);
            }
        } catch (SecurityException ignored) {
            String msg = "registerLocationListener -> " + ignored.getClass().getName() + ": " + ignored.getMessage();
            AppLogger.warn(msg);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    @Override
    public void unregisterLocationListener(ILocationListener listener) throws RemoteException {
        // Passes a null intent because this listener-only API carries no PendingIntent.
        removeUpdatesInternal(listener, null);
    }

    /**
     * Returns the existing proxy or creates, links and stores a new one. Everything happens under
     * the proxyListeners lock, so two concurrent registrations of one binder get the same proxy.
     */
    private ProxyLocationListener createProxyListener(ILocationListener listener, String originProvider){
        synchronized (proxyListeners) {
            IBinder listenerBinder = listener.asBinder();
            ProxyLocationListener proxyListener = proxyListeners.get(listenerBinder);
            if (proxyListener == null) {
                proxyListener = new ProxyLocationListener(listener, originProvider);
                try {
                    // 客户端进程死亡时移除对应的代理监听
                    IBinder.DeathRecipient recipient = () -> onListenerDied(listener);
                    // If linking fails, for example because the binder is already dead, the error
                    // is logged and the proxy is still stored, with no recipient.
                    listenerBinder.linkToDeath(recipient, 0);
                    deathRecipients.put(listenerBinder, recipient);
                } catch (Exception e) {
                    AppLogger.error(e);
                }
                // The proxy is stored after the link attempt but within the same lock, so other
                // threads never see a half-registered entry.
                proxyListeners.put(listenerBinder, proxyListener);
            }
            return proxyListener;
        }
    }

    /**
     * Runs on a binder thread when the client process dies. It passes a null intent, so on Android
     * 11 and older removeUpdates receives null for it.
     */
    private void onListenerDied(ILocationListener listener){
        removeUpdatesInternal(listener, null);
    }
}

/*
 * Forwards permission checks, result writes and request-result dispatch to an IPermissionManager
 * proxy taken from the inherited getService(), which registers under the name
 * "user_service_permission". Almost every call catches any exception, logs it, and returns a
 * fallback: -1, an array of -1, or nothing. filterPermissionResults turns parallel permission and
 * result arrays into an ordered map, then rewrites or drops entries.
 */
package com.calvitia.sdk.service;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.client.virtualservice.TaskDescription;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.permission.IPermissionManager;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class PermissionServiceClient extends TaskDescription {

    /**
     * Created once per instance; getResultHelper hands it the current service on every call before
     * returning it.
     */
    private final com.calvitia.sdk.u406u4c0u4cf.IOError resultHelper;

    /**
     * The lock only guards creation, so at most one shared instance is built, but the constructor
     * is public and other instances can still exist.
     */
    public static PermissionServiceClient getInstance() {
        synchronized (PermissionServiceClient.class) {
            if (instance == null) {
                instance = new PermissionServiceClient();
            }
        }
        return instance;
    }

    public PermissionServiceClient() {
        super("user_service_permission");
        resultHelper = new com.calvitia.sdk.u406u4c0u4cf.IOError();
    }

    public IPermissionManager asPermissionManager(IBinder token) {
        return IPermissionManager.Stub.asInterface(token);
    }

    private static PermissionServiceClient instance;

    @Override
    public IInterface asInterface(IBinder token) {
        return asPermissionManager(token);
    }

    /**
     * The current service object is passed to the helper on each call, so createRequestIntent
     * works with whatever getService() returns now, not a cached proxy.
     */
    public com.calvitia.sdk.u406u4c0u4cf.IOError getResultHelper(){
        resultHelper.a((IPermissionManager) getService());
        return resultHelper;
    }

    /**
     * -1 on failure matches PackageManager.PERMISSION_DENIED, so a failed call reads as denied.
     */
    public int checkPermission4(String pkg, String permission){
        try {
            return ((IPermissionManager) getService()).checkPermission(pkg,permission) ;
        }catch (Exception e){
            AppLogger.error(e);
        }
        return -1;
    }

    public int[] checkPermissions3(String packageName , String[] permissions){
        try {
            IPermissionManager manager = (IPermissionManager)getService();
            return manager.checkPermissions(packageName,permissions);
        }catch (Exception e){
            AppLogger.error(e);
            // On failure the answer keeps the request's length, for example three permissions give
            // {-1, -1, -1}; a null request gives an empty array.
            if (permissions != null){
                int[] r = new int[permissions.length];
                for (int i = 0 ;i <permissions.length ; i++){
                    r[i] = -1;
                }
                return r;
            }
            return new int[]{};
        }
    }

    public void setPermissionResult(String userId, String permission, int value) {
        // Wraps the single pair into one-element arrays so both setters share one remote call.
        setPermissionResults2(userId, new String[]{permission}, new int[]{value});
    }

    public void setPermissionResults2(String userId, String[] permissions, int[] value) {
        try {
            IPermissionManager manager = (IPermissionManager) getService();
            manager.setPermissionResults(userId, permissions, value);
        } catch (Exception e) {
            // Failures are only logged; the caller gets no signal that nothing was stored.
            AppLogger.error(e);
        }
    }

    public Intent createRequestIntent(String[] permissions, int[] results) {
        return getResultHelper().b(permissions, results);
    }

    public void dispatchPermissionsResult(String[] permissions, int[] result) {
        // Mismatched arrays are dropped silently, for example two permissions with one result
        // never reach the manager.
        if (permissions == null || result == null || permissions.length != result.length) {
            return;
        }
        try {
            IPermissionManager manager = (IPermissionManager) getService();
            manager.onRequestPermissionsResult(permissions, result);
        } catch (Exception e) {
            AppLogger.warn(e);
        }
    }

    public boolean isStorageCompatRequired() {
        // Needs all three conditions; hasInit is checked before getCurrentTargetSdkVersion because
        // && stops at the first false. A target SDK of 33 (TIRAMISU) or higher returns false.
        return com.calvitia.sdk.u406u4c0u4cf.IOError.a()
                && VirtualClient.getInst().hasInit()
                && VirtualClient.getInst().getCurrentTargetSdkVersion() < Build.VERSION_CODES.TIRAMISU;
    }

    public Map<String,Integer> filterPermissionResults(String[] permissions ,int[] results){
        // LinkedHashMap keeps request order; a permission listed twice keeps only its last result.
        Map<String,Integer> resultMap = new LinkedHashMap<>();
        if (permissions == null || results == null){
            return resultMap;
        }
        try {
            // If results is shorter than permissions, the index error is caught below and the map
            // filled so far is returned without any rewriting.
            for (int i = 0;i < permissions.length ; i++){
                resultMap.put(permissions[i],results[i]);
            }
            boolean mediaPermissionsGranted = com.calvitia.sdk.u406u4c0u4cf.IOError.a(permissions, results);
            Iterator<Map.Entry<String,Integer>> iterator = resultMap.entrySet().iterator();
            while (iterator.hasNext()){
                try {
                    Map.Entry<String,Integer> entry = iterator.next();
                    if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(entry.getKey())) {
                        // The stored value is replaced by a single verdict computed over the whole
                        // request, whatever result this entry had; continue keeps it out of the
                        // removal check below.
                        entry.setValue(mediaPermissionsGranted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                        continue;
                    }
                    if (com.calvitia.sdk.u406u4c0u4cf.IOError.e.contains(entry.getKey())) {
                        // Removing through the iterator avoids a ConcurrentModificationException
                        // during the loop.
                        iterator.remove();
                    }
                }catch (Exception e){
                    // A failing entry is logged and the loop moves on to the next one.
                    AppLogger.error("create permissions result error -> "+ e.getMessage());
                }
            }
        }catch (Exception e){
            AppLogger.error(e);
        }
        return resultMap;
    }
}

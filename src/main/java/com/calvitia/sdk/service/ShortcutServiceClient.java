/*
 * Handles shortcut requests for a virtual package, registered under the name "shortcut", by
 * passing them to HostShortcutManager under the host's own package name and current user. Creating
 * pinned or dynamic shortcuts first checks flags in the package configuration from IntentFilter.
 * On Android 13 and later, creation and result intents are delivered through an AndroidFuture; on
 * older versions they are returned directly. Queries fetch the host's shortcuts and keep only
 * those whose package matches the requested one. Most failures are logged and turned into false,
 * an empty list or an empty Intent.
 */
package com.calvitia.sdk.service;

import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ParceledListSlice;
import android.content.pm.ShortcutInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;

import com.android.internal.infra.AndroidFuture;
import com.calvitia.sdk.client.virtualservice.TaskDescription;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.compat.ParceledListSliceCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.systemservice.HostShortcutManager;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.internal.UserIdHelper;
import com.calvitia.sdk.server.virtualservice.pm.shortcut.IShortcutManager;
import com.calvitia.sdk.u406u4c0u4cf.IntentFilter;

import java.util.ArrayList;
import java.util.List;

public final class ShortcutServiceClient extends TaskDescription {
    /**
     * Lazily built under the class lock; the private constructor makes this the only instance.
     */
    private static ShortcutServiceClient instance;

    @Override
    public IInterface asInterface(IBinder token) {
        return asShortcutManager(token);
    }

    public static ShortcutServiceClient getInstance() {
        synchronized (ShortcutServiceClient.class) {
            if (instance == null) {
                instance = new ShortcutServiceClient();
            }
        }
        return instance;
    }

    private ShortcutServiceClient() {
        super("shortcut");
    }

    public IShortcutManager asShortcutManager(IBinder token) {
        return IShortcutManager.Stub.asInterface(token);
    }

    /**
     * Returns a meaningful value only below Android 13; on 13 and later the result goes through
     * future and this returns false. If the call throws, future may be left incomplete.
     */
    public boolean createShortcut(String userId, ShortcutInfo inserted, IntentSender callback, AndroidFuture<String> future) {
        try {
            if (IntentFilter.getInstance().getPackageConfiguration().getAllowCreateShortcut()) {
                if (!AndroidVersionCompat.isAndroid13OrLater()){
                    return HostShortcutManager.getInstance().requestPinShortcut(userId, inserted, callback, UserIdHelper.getCurrentUserId());
                }else {
                    HostShortcutManager.getInstance().requestPinShortcutAsync(userId,inserted,callback,UserIdHelper.getCurrentUserId(),future);
                }
            } else {
                if (AndroidVersionCompat.isAndroid13OrLater()){
                    // When creation is refused on Android 13 and later, future is completed with
                    // null, so anyone waiting on it gets an answer; below 13 future is not
                    // touched.
                    future.complete(null);
                }
                AppLogger.warn("current configuration does not allow the creation of shortcuts");
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return false;
    }

    public Intent createShortcutIntent(ShortcutInfo info, AndroidFuture<Intent> future) {
        try {
            // On Android 13 and later the Intent arrives through future and null is returned here;
            // below 13 a null from the host becomes an empty Intent.
            if (AndroidVersionCompat.isAndroid13OrLater()){
                HostShortcutManager.getInstance().createShortcutResultIntentAsync(info,future);
                return null;
            }else {
                Intent res = HostShortcutManager.getInstance().createShortcutResultIntent2(info);
                if (res == null) {
                    res = new Intent();
                }
                return res;
            }
        } catch (Exception e) {
            AppLogger.warn(e);
            // Any failure, even on Android 13 and later, yields an empty Intent, and future may
            // then never complete.
            return new Intent();
        }
    }

    public boolean setDynamicShortcuts(String userId , ParceledListSlice<ShortcutInfo> dynamicShortcuts){
        try {
            // Returns false both when the configuration refuses dynamic shortcuts and when the
            // host call throws.
            if (IntentFilter.getInstance().getPackageConfiguration().getAllowCreateDynamicShortcut() ){
                return HostShortcutManager.getInstance().addDynamicShortcuts(userId,dynamicShortcuts, UserIdHelper.getCurrentUserId());
            }else {
                AppLogger.warn("current configuration does not allow the creation of dynamic shortcuts");
            }
        }catch (Exception e){
            AppLogger.error(e);
        }
        return false;
    }

    public List<ShortcutInfo> getPackageShortcuts(String packageName){
        List<ShortcutInfo> result = new ArrayList<>();
        try{
            // Shortcuts are read under the host package and current user, then filtered by the
            // requested package name; a null packageName throws inside the try and yields an empty
            // list.
            List<ShortcutInfo> list = HostShortcutManager.getInstance().getDynamicShortcuts2(HostContext.getPackageName(),UserIdHelper.getCurrentUserId());
            if (list != null){
                for (ShortcutInfo info : list){
                    if (packageName.equals(info.getPackage())){
                        result.add(info);
                    }
                }
                return result;
            }
        }catch (Exception e){
            AppLogger.error(e);
        }
        return result;
    }

    public ParceledListSlice getShortcutsSlice(String packageName,int flags,int slicePageSize){
        // This host call is outside any try, so its exceptions reach the caller.
        List<ShortcutInfo> shortcuts = HostShortcutManager.getInstance().getShortcuts(HostContext.getPackageName(), flags, slicePageSize);
        List<ShortcutInfo> result = new ArrayList<ShortcutInfo>();
        if (shortcuts != null) {
            try {
                if (shortcuts.size() > 0) {
                    for (ShortcutInfo info : shortcuts){
                        // Filtering only happens on API 25 (N_MR1) and later, so older versions
                        // always get an empty slice; an exception in the loop stops filtering and
                        // wraps whatever was collected.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1){
                            if (packageName.equals(info.getPackage())){
                                result.add(info);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                AppLogger.warn(e);
            }
        }
        return ParceledListSliceCompat.createParceledListSlice(result);
    }

    public boolean pushDynamicShortcuts(String pkg, ParceledListSlice dynamicShortcuts, int resultCode) {
        // Forwards the slice and code under the host package name, and returns the host's boolean
        // unchanged.
        return HostShortcutManager.getInstance().updateShortcuts(HostContext.getPackageName(),dynamicShortcuts,resultCode);
    }

    private static <T> Object wrapResult(T obj) {
        // Only on API 31 and 32 is the value wrapped in an already completed AndroidFuture; on all
        // other versions it is returned as is.
        if (Build.VERSION.SDK_INT == 31 || Build.VERSION.SDK_INT == 32) {
            return AndroidFuture.completedFuture(obj);
        } else {
            return obj;
        }
    }

}

/*
 * Intercepts storage-statistics service calls by method name, either rewriting their arguments
 * before the real call or answering them locally. initialize registers one handler per method name
 * on the OverridableServiceHook base. The ReplaceVirtualPackage handlers delegate through
 * super.invoke after any extra argument edits. The cache-quota and package-stats handlers can
 * return without calling the service; package stats are checked against VirtualPackageManager and
 * built by reflection in queryStorageStats.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.app.usage.StorageStats;
import android.os.ParcelableException;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.reflect.android.app.usage.Ref_StorageStats;
import com.calvitia.sdk.utils.ArrayUtils;

import java.lang.reflect.Method;
import com.calvitia.sdk.handler.ReplaceArgsHandler;
import com.calvitia.sdk.manager.VirtualPackageManager;

public class OnCreateContextMenuListener extends OverridableServiceHook{
    public OnCreateContextMenuListener(Object inst) {
        super(inst);
    }

    @Override
    protected void initialize() {
        // Total and cache byte queries need no extra handling beyond ReplaceVirtualPackage's own
        // argument rewriting.
        registerMethod("getTotalBytes", new ReplaceArgsHandler.ReplaceVirtualPackage());
        registerMethod("getCacheBytes", new ReplaceArgsHandler.ReplaceVirtualPackage());
        // Cache quota is answered as 0L directly and never reaches the wrapped service.
        registerMethod("getCacheQuotaBytes", new ReplaceArgsHandler() {
            @Override
            public Object invoke(Object who, Method method, Object... args) throws Throwable {
                return 0L;
            }

            @Override
            public boolean isDeferred() {
                return true;
            }
        });
        registerMethod("queryStatsForUser", new ReplaceArgsHandler.ReplaceVirtualPackage() {
            @Override
            public Object invoke(Object who, Method method, Object... args) throws Throwable {
                // The last zero int is replaced first, then super.invoke applies
                // ReplaceVirtualPackage's rewriting, so both edits reach the service.
                ReplaceArgsHandler.replaceLastZeroIntArg(args);
                return super.invoke(who, method, args);
            }
        });
        registerMethod("queryExternalStatsForUser", new ReplaceArgsHandler.ReplaceVirtualPackage() {
            @Override
            public Object invoke(Object who, Method method, Object... args) throws Throwable {
                ReplaceArgsHandler.replaceLastZeroIntArg(args);
                return super.invoke(who, method, args);
            }
        });
        registerMethod("queryStatsForUid", new ReplaceArgsHandler() {
            @Override
            public Object invoke(Object who, Method method, Object... args) throws Throwable {
                // The string argument is rewritten before the uid, and the uid always becomes the
                // virtual client's uid whatever the caller passed.
                replaceFirstStringArgOnly(args);
                replaceUidArg(args, VirtualClient.getInst().getVirtualClientUid());
                return super.invoke(who, method, args);
            }
        });
        registerMethod("queryStatsForPackage", new ReplaceArgsHandler() {
            @Override
            public Object invoke(Object who, Method method, Object... args) throws Throwable {
                // idx is the first String argument and idx2 the last Integer. For args ("pkg", 10)
                // idx is 0 and idx2 is 1, so the stats are built locally; if either is missing the
                // call falls back to the service.
                int idx = ArrayUtils.indexOfType(args, String.class);
                int idx2 = ArrayUtils.indexOfLast(args, Integer.class);
                if (idx == -1 || idx2 == -1) {
                    replaceLastZeroIntArg(args);
                    return super.invoke(who, method, args);
                } else {
                    String pkgName = (String) args[idx];
                    // Unboxes the Integer found at idx2 as the user id.
                    int userId = (int) args[idx2];
                    return queryStorageStats(pkgName, userId);
                }
            }
        });
    }

    /**
     * Throws a ParcelableException wrapping NameNotFoundException when the package is unknown to
     * the virtual package manager, queried with flags 0; userId is not used in the lookup.
     */
    private StorageStats queryStorageStats(String pkgName, int userId) {
        if (VirtualPackageManager.getInstance().getPackageInfo4(pkgName, 0) == null) {
            throw new ParcelableException(new android.content.pm.PackageManager.NameNotFoundException(pkgName));
        }
        // a known package is reported with empty storage
        Object obj = Ref_StorageStats.ctor.newInstance();
        // All three byte counts are set explicitly after the no-argument constructor.
        Ref_StorageStats.cacheBytes.set(obj, 0L);
        Ref_StorageStats.codeBytes.set(obj, 0L);
        Ref_StorageStats.dataBytes.set(obj, 0L);
        return (StorageStats) obj;
    }
}

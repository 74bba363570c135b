/*
 * Wraps a package-manager service for two lookups. One resolves an intent to the ServiceInfo of
 * its target service for the current user. The other tells whether a package's recorded referrer
 * is a package other than the main one. The manager must be set through a(IPackageManager) first;
 * both lookups catch any exception, log it and return null or false.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import com.calvitia.sdk.context.IntentBlocker;
import com.calvitia.sdk.context.MainPackageEnvironment;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.internal.UserIdHelper;
import com.calvitia.sdk.server.virtualservice.pm.IPackageManager;

public class IOException {
    public static final int a = 0x4000000;
    private IPackageManager b;

    public void a(IPackageManager packageManager) {
        this.b = packageManager;
    }

    public ServiceInfo a(Intent intent) {
        try {
            // A blocked intent returns null without querying the manager.
            if (IntentBlocker.isBlocked(intent)) {
                return null;
            }
            ResolveInfo resolveServiceInfo = b.resolveService(intent,
                    intent.getType(), 0, UserIdHelper.getCurrentUserId());
            return (resolveServiceInfo != null) ? resolveServiceInfo.serviceInfo : null;
        } catch (Exception e) {
            AppLogger.error(e);
            return null;
        }
    }

    public boolean a(String str) {
        try {
            String referrer = b.getReferrer(str);
            if (referrer == null) {
                return false;
            }
            // A null referrer gives false above; otherwise only a referrer different from the main
            // package name gives true.
            return !MainPackageEnvironment.getPackageName().equals(referrer);
        } catch (Exception e) {
            AppLogger.error(e);
            return false;
        }
    }
}

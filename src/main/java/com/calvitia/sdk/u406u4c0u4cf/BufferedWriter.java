package com.calvitia.sdk.u406u4c0u4cf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;

import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;

import java.util.List;

/**
 * Handles package broadcasts whose data is a non-empty package: URI. Only a full removal leads to
 * work.
 */
public class BufferedWriter extends BroadcastReceiver {
    private Handler workHandler;

    /**
     * Starts one background thread on first use. There is no locking, so this relies on onReceive
     * running on the main thread.
     */
    private Handler getWorkHandler() {
        if (workHandler == null) {
            HandlerThread thread = new HandlerThread("lite-package-removed-thread");
            thread.start();
            workHandler = new Handler(thread.getLooper());
        }
        return workHandler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        AppLogger.debug("package change receive -> " + intent + ", calling = " + Binder.getCallingPid());
        try {
            String action = intent.getAction();
            Uri data = intent.getData();
            if (data == null) {
                return;
            }
            if ("package".equals(data.getScheme()) && !TextUtils.isEmpty(data.getSchemeSpecificPart())) {
                String packageName = data.getSchemeSpecificPart();
                if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
                    onPackageAdded(packageName);
                    return;
                }
                // An app update also sends REMOVED, followed by REPLACED. Acting here would
                // uninstall dependents on a plain upgrade.
                if (Intent.ACTION_PACKAGE_REMOVED.equals(action) || Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
                    return;
                }
                if (Intent.ACTION_PACKAGE_FULLY_REMOVED.equals(action)) {
                    schedulePackageRemoval(packageName);
                    return;
                }
                return;
            }
        } catch (Exception e) {
            AppLogger.error("package change receive failed", e);
        }
    }

    private void onPackageAdded(String name) {
        // Nothing to do when a package is installed
    }

    private void schedulePackageRemoval(String referrer) {
        // Uninstalling runs on the worker thread so onReceive returns quickly.
        getWorkHandler().post(() -> uninstallReferrers(referrer));
    }

    // Uninstalls the virtual packages that were installed from the removed referrer
    private static void uninstallReferrers(String referrer) {
        long start = SystemClock.uptimeMillis();
        List<String> orphans = VirtualPackageManagerService.getDefault().getNamesForReferrer(referrer);
        // An empty list uninstalls nothing, but the elapsed time is still logged.
        for (String packageName : orphans) {
            VirtualPackageManagerService.getDefault().uninstallPackage(packageName, true);
        }
        AppLogger.debug("package change receive removed -> referrer = " + referrer + ", uninstall = " + orphans + ", " + (SystemClock.uptimeMillis() - start) + "ms");
    }
}

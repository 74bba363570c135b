package com.calvitia.sdk.manager;

import android.os.RemoteException;
import android.text.TextUtils;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.pm.IPackageManager;

/**
 * Asks the virtual package manager which host app a virtual package was installed through (its
 * referrer).
 */
public class PackageReferrerChecker {
    private IPackageManager packageManager;

    public void setPackageManager(IPackageManager packageManager) {
        this.packageManager = packageManager;
    }

    /** True when the package's referrer is an app other than this host. */
    public boolean isReferredByOtherApp(String packageName) {
        if (packageManager == null) {
            return false;
        }
        try {
            String referrer = packageManager.getReferrer(packageName);
            return !TextUtils.isEmpty(referrer) && !referrer.equals(HostContext.getPackageName());
        } catch (RemoteException e) {
            AppLogger.warn(e);
            return false;
        }
    }
}

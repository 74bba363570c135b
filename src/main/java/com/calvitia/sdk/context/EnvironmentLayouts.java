/*
 * Builds a StateListAnimator rooted at an installed package's data directory, which it looks up
 * through HostPackageManager. It returns null when the name is null or the package is not found.
 */
package com.calvitia.sdk.context;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.calvitia.sdk.context.systemservice.HostPackageManager;

public final class EnvironmentLayouts {

    public static StateListAnimator forPackage(String packageName){
        StateListAnimator store = null;
        if(packageName != null){
            try {
                ApplicationInfo app = HostPackageManager.getInstance().getApplicationInfo3(packageName,0);
                store = new StateListAnimator(app.dataDir);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return store;
    }
}

/*
 * Deprecated access to a StateListAnimator rooted at the data directory of the package named by
 * LiteConfig. The directory is found through HostPackageManager and the layout is cached after the
 * first successful lookup.
 */
package com.calvitia.sdk.context;

import android.content.pm.ApplicationInfo;

import com.calvitia.sdk.LiteConfig;
import com.calvitia.sdk.context.systemservice.HostPackageManager;

import java.io.File;

@Deprecated
public final class MainPackageEnvironment {

    @Deprecated
    public static String getPackageName() {
        return LiteConfig.getInstance().getPackageName();
    }

    private static StateListAnimator store;

    /**
     * If the lookup fails, the layout is built with a null data directory and not cached; the next
     * call retries.
     */
    private static StateListAnimator getStore() {
        if (store == null) {
            String dataDir = null;
            try {
                // Any exception, for example a package that is not found, leaves dataDir null, and
                // the uncached fallback below is used instead.
                ApplicationInfo app = HostPackageManager.getInstance().getApplicationInfo3(getPackageName(), 0);
                dataDir = app.dataDir;
            } catch (Exception ignored) {
            }
            if (dataDir == null) {
                return new StateListAnimator(null);
            }
            store = new StateListAnimator(dataDir);
        }
        return store;
    }

    public static File getFile(String name) {
        return getStore().getUserPackageDir(name);
    }

    public static File getSubFile(String name) {
        return getStore().getUserDeFile(name);
    }

    public static File getDataDir() {
        return getStore().getInternalAppDir();
    }

    public static File getRootDir() {
        // Unlike the other getters this one takes no name, and it forwards to getPidSelfFile.
        return getStore().getPidSelfFile();
    }

}

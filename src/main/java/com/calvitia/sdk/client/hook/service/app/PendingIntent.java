package com.calvitia.sdk.client.hook.service.app;

import android.app.ApplicationPackageManagerExtImpl;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class PendingIntent extends ApplicationPackageManagerExtImpl {
    private static int stateIndex;
    private static int stateBase = 1;

    public PendingIntent(PackageManager pm) {
        super(pm);
    }

    public List<ApplicationInfo> getInstalledApplications(PackageManager.ApplicationInfoFlags flags, int userId) {
        int base = PendingIntent.stateBase;
        int next = base + 9;
        stateIndex = next % 128;
        if ((next % 2 != 0 ? 71 : 88) != 88) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        base += 29;
        stateIndex = base % 128;
        int parity = base % 2;
        return null;
    }

    public List<ApplicationInfo> getInstalledPackages(PackageManager.PackageInfoFlags flags, int userId) {
        int base = PendingIntent.stateBase;
        int next = base + 115;
        stateIndex = next % 128;
        int parity = next % 2;
        int next2 = base + 113;
        stateIndex = next2 % 128;
        if ((next2 % 2 != 0 ? 0 : 1) != 0) {
            return null;
        }
        try {
            ((PendingIntent) null).superHashCode();
            return null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}

package com.calvitia.sdk.compat;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.gms.GmsUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Permission classes as the host's package manager describes them, and runtime-permission checks
 * against the host app, which holds the permissions its guests use.
 */
public final class SharedElementCallback {

    private SharedElementCallback() {
    }

    /**
     * The dangerous (runtime) permissions among the requested ones, in their order; an empty array
     * for none or null.
     */
    public static String[] getDangerousPermissions(List<String> requestedPermissions) {
        List<String> dangerous = new ArrayList<>();
        if (requestedPermissions != null) {
            for (String permission : requestedPermissions) {
                if (!GmsUtils.isAutoGrantPermission(permission)) {
                    dangerous.add(permission);
                }
            }
        }
        return dangerous.toArray(new String[0]);
    }

    /** True when the host holds every one of the permissions. */
    public static boolean checkAllGranted(String[] permissions) {
        Context context = HostContext.getApplicationContext();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when a permission the host lacks can be asked for: only those the host's manifest
     * declares can be.
     */
    public static boolean shouldRequest(String[] permissions) {
        Context context = HostContext.getApplicationContext();
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions == null) {
                return false;
            }
            List<String> declared = Arrays.asList(info.requestedPermissions);
            for (String permission : permissions) {
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
                        && declared.contains(permission)) {
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return false;
    }

    public static boolean isAllGranted(int[] grantResults) {
        if (grantResults == null) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}

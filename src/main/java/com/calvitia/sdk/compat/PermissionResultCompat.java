package com.calvitia.sdk.compat;

import android.content.Context;
import android.content.pm.PackageManager;

import com.calvitia.sdk.context.HostContext;

/**
 * Brings a permission request's results in line with what the host now holds: a permission
 * reported denied that the host holds after the request (granted with its group, or in settings
 * while the dialog was up) is reported granted.
 */
public final class PermissionResultCompat {

    private PermissionResultCompat() {
    }

    public static void onResult(String[] permissions, int[] grantResults) {
        Context context = HostContext.getApplicationContext();
        if (context == null || permissions == null || grantResults == null) {
            return;
        }
        int count = Math.min(permissions.length, grantResults.length);
        for (int i = 0; i < count; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                    && context.checkSelfPermission(permissions[i]) == PackageManager.PERMISSION_GRANTED) {
                grantResults[i] = PackageManager.PERMISSION_GRANTED;
            }
        }
    }
}

package com.calvitia.sdk.compat;

import com.calvitia.sdk.gms.GmsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Permission classes as the host's package manager describes them.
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
}

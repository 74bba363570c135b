package com.calvitia.sdk.utils;

import android.os.Bundle;

import java.util.Map;

public final class BundleUtils {

    private BundleUtils() {
    }

    /** A bundle of the map's string entries; empty for a null map. */
    public static Bundle toBundle(Map<String, String> map) {
        Bundle bundle = new Bundle();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        return bundle;
    }
}

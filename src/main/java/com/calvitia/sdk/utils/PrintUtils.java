package com.calvitia.sdk.utils;

import android.content.Intent;
import android.os.Bundle;

/** Text for log lines. */
public final class PrintUtils {

    private PrintUtils() {
    }

    /** The object as text; an Intent or Bundle with its extras spelt out. */
    public static String toLogString(Object object) {
        if (object instanceof Intent) {
            Intent intent = (Intent) object;
            return intent + " extras=" + toLogString(intent.getExtras());
        }
        if (object instanceof Bundle) {
            Bundle bundle = (Bundle) object;
            StringBuilder builder = new StringBuilder("{");
            for (String key : bundle.keySet()) {
                if (builder.length() > 1) {
                    builder.append(", ");
                }
                builder.append(key).append('=').append(bundle.get(key));
            }
            return builder.append('}').toString();
        }
        return String.valueOf(object);
    }
}

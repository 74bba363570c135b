package com.quavizo.app.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formatting helpers of the screens.
 */
public class CommonUtils {

    /**
     * A time in epoch milliseconds in the given SimpleDateFormat pattern, in the device's zone.
     */
    public static String formatTimeStamp(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }
}

package com.quavizo.app.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formatting helpers for times and counts.
 */
public class CommonUtils {

    /** The time (ms) in the given SimpleDateFormat pattern. */
    public static String formatTimeStamp(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timeMillis));
    }

    /** Whole calendar days from today to the day of {@code timeMillis}: 0 today, negative past. */
    public static int getDaysFromToday(long timeMillis) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(timeMillis);
        return Math.round((startOfDay(day) - startOfDay(Calendar.getInstance())) / (24f * 3600 * 1000));
    }

    private static long startOfDay(Calendar c) {
        Calendar d = (Calendar) c.clone();
        d.set(Calendar.HOUR_OF_DAY, 12);
        d.set(Calendar.MINUTE, 0);
        d.set(Calendar.SECOND, 0);
        d.set(Calendar.MILLISECOND, 0);
        return d.getTimeInMillis();
    }

    /** A count for display: below 10000 as is, then in 万 with one decimal (12800 → "1.3万"). */
    public static String formatNumber(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(Locale.CHINA, "%.1f万", count / 10000f);
    }

    /** A time (ms) as date and minute, "yyyy-MM-dd HH:mm". */
    public static String formatTime(long timeMillis) {
        return formatTimeStamp(timeMillis, "yyyy-MM-dd HH:mm");
    }

    /** Puts the text on the clipboard; false when there is no clipboard. */
    public static boolean copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }
}

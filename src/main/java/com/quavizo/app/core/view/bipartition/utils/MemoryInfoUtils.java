/*
 * Reads total device RAM through ActivityManager and checks it, together with the Android version,
 * against a fixed threshold.
 */
package com.quavizo.app.core.view.bipartition.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

public class MemoryInfoUtils {

    public static boolean hasLargeMemory(Context context) {
        // Requires Android P (API 28) or newer and more than 7000 MB of RAM
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1 && (getTotalMemoryMb(context) > 7000);
    }
    /**
     * 获取设备RAM总内存，单位MB
     */
    public static double getTotalMemoryMb(Context context) {
        ActivityManager mgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info=new ActivityManager.MemoryInfo();
        mgr.getMemoryInfo(info);
        long totalSize=info.totalMem;
        // Integer division truncates before widening to double. For example, 8,000,000,000 bytes /
        // 1,048,576 gives 7629, not 7629.39, and that value passes the 7000 check.
        return totalSize/(1024*1024);
    }
}

/*
 * Reports whether the current process runs as 64-bit. From API 23 it uses Process.is64Bit, and
 * below that it reflectively calls VMRuntime.getRuntime().is64Bit().
 */
package com.fennono.sdk.utils;

import android.os.Build;
import android.os.Process;

import java.lang.reflect.Method;

public class RuntimeUtils {

    public static boolean is64Bit() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return Process.is64Bit();
            } else {
                Class<?> clazz = Class.forName("dalvik.system.VMRuntime");
                Method method = clazz.getDeclaredMethod("getRuntime");
                method.setAccessible(true);
                Object vmRuntime = method.invoke(null);

                Method method2 = clazz.getDeclaredMethod("is64Bit");
                method2.setAccessible(true);
                boolean is64 = (Boolean) method2.invoke(vmRuntime);
                return is64;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the reflection throws, this falls through and treats the unknown case as 64-bit.
        return true;
    }
}

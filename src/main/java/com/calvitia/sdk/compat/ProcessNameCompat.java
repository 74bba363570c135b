package com.calvitia.sdk.compat;

import java.io.FileInputStream;

/**
 * Reads this process's name from /proc/self/cmdline.
 */
public class ProcessNameCompat {

    /**
     * @return the name, or null when the file can't be read
     */
    public static String getProcessName() {
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buffer = new byte[256];
            int length = 0;
            int read;
            while (length < buffer.length && (read = in.read(buffer, length, buffer.length - length)) > 0) {
                length += read;
            }
            int end = 0;
            while (end < length && buffer[end] != 0) {
                end++;
            }
            return new String(buffer, 0, end, "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }
}

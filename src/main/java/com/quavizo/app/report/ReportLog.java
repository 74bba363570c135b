package com.quavizo.app.report;

import com.orhanobut.logger.Logger;

/**
 * Reports of the app's logs. Crash logs stay on the device: nothing is uploaded.
 */
public class ReportLog {

    /** Notes the crash log written at {@code path}; no upload. */
    public static void reportCrashLog(String path) {
        Logger.t("ReportLog").d("crash log " + path);
    }
}

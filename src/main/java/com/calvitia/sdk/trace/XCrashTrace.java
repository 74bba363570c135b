/*
 * Connects the xCrash library to the shared crash reporting path. configureTrace checks that the
 * library can be loaded and builds init parameters with Java crash capture off, signal rethrow on,
 * at most 10 tombstones, 10 ANR traces and 10 dumped threads, and no logcat lines. It then turns
 * the ANR and native handlers on or off from the flags and calls XCrash.init. Both handlers share
 * crashCallback, which parses the tombstone, fills in missing fields and reports the crash; unless
 * the host is debuggable, it then deletes the file.
 */
package com.calvitia.sdk.trace;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.utils.io.FileUtils;

import java.io.File;
import java.util.Map;

import xcrash.ICrashCallback;
import xcrash.TombstoneParser;
import xcrash.XCrash;

public class XCrashTrace extends ActionBar {
    /**
     * Catching Throwable means a linkage error while loading the class also counts as unavailable.
     */
    public static boolean isXCrashAvailable() {
        try {
            Class.forName("xcrash.XCrash");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public void configureTrace(Application application, boolean enableTraceAnr, boolean enableTraceNativeCrash) {
        if (!isXCrashAvailable()) {
            AppLogger.error("xCrash SDK is not integrated");
            return;
        }
        AppLogger.debug("xCrash init start enableTraceAnr:" + enableTraceAnr + " enableTraceNativeCrash:" + enableTraceNativeCrash);
        // Nothing is installed until XCrash.init below, so the handler switches applied after this
        // chain take effect as long as they come before that call.
        XCrash.InitParameters params = new XCrash.InitParameters()
                .setAppVersion(getAppVersion(application)) // 设置日志文件中的 app version
                // Disable Java crash handler.
                .disableJavaCrashHandler()
                // Rethrow the caught native signal.
                .setNativeRethrow(true)
                // Allow only 10 tombstones.
                .setNativeLogCountMax(10)
                // Dump all threads whose names match these patterns.
                .setNativeDumpAllThreadsWhiteList(new String[]{"^xcrash\\.sample$", "^Signal Catcher$", "^Jit thread pool$", ".*(R|r)ender.*", ".*Chrome.*"})
                // Allow only 10 threads.
                .setNativeDumpAllThreadsCountMax(10)
                // Set the callback when tombstone is generated.
                .setNativeCallback(crashCallback)
                // Collect no logcat lines.
                .setNativeLogcatEventsLines(0)
                .setNativeLogcatSystemLines(0)
                .setNativeLogcatMainLines(0)
                // Do not check the process state on ANR.
                .setAnrCheckProcessState(false)
                // Rethrow the caught ANR signal.
                .setAnrRethrow(true)
                // Allow only 10 traces.
                .setAnrLogCountMax(10)
                // Set the callback when trace is generated.
                .setAnrCallback(crashCallback)
                // 日志文件维护延迟 ms
                .setLogFileMaintainDelayMs(1000);
        if (enableTraceAnr) {
            params.enableAnrCrashHandler();
        } else {
            params.disableAnrCrashHandler();
        }
        if (enableTraceNativeCrash) {
            params.enableNativeCrashHandler();
        } else {
            params.disableNativeCrashHandler();
        }

        XCrash.init(application, params);
        AppLogger.debug("XCrash init end");
    }

    /**
     * Both the native and ANR handlers use this callback. As an instance field it is initialised
     * during construction, so it is already set when configureTrace passes it to the builder.
     */
    private final ICrashCallback crashCallback = new ICrashCallback() {
        @Override
        public void onCrash(String data, String log) throws Exception {
            // Every failure inside is caught and logged, so an error while handling one report
            // never propagates back into xCrash.
            try {
                File crashLogFile = new File(data);
                AppLogger.debug("xCrashTrace onCrash log path:" + data + ", " + crashLogFile.length() + " bytes");
                Map<String, String> parse = TombstoneParser.parse(crashLogFile.getAbsolutePath(), log);
                String crash_name = parse.get("signal");
                String crash_message = parse.get("xcrash error");
                String thread_name = parse.get("tname");
                String thread_id = parse.get("tid");
                String crash_type = parse.get("Crash type");
                // Only java, native and anr are recognised; a java crash type is reported as
                // native, and any other value, including null, passes through unchanged.
                if ("java".equals(crash_type)) {
                    crash_type = "native";
                } else if ("native".equals(crash_type)) {
                    crash_type = "native";
                } else if ("anr".equals(crash_type)) {
                    crash_type = "anr";
                }
                String stack_trace = FileUtils.readFileToString(crashLogFile);
                // If the file is empty or could not be read, the parsed fields are written one per
                // line as "[key] = value" and used instead.
                if (TextUtils.isEmpty(stack_trace)) {
                    StringBuilder builder = new StringBuilder();
                    for(Map.Entry<String, String> entry: parse.entrySet()) {
                        builder.append("[").append(entry.getKey()).append("] = ").append(entry.getValue()).append("\n");
                    }
                    stack_trace = builder.toString();
                }
                String pname = parse.get("pname");
                // A missing signal name is treated as an ANR: with pname "com.example" the name
                // becomes "com.example ANR_EXCEPTION", and a missing pname gives "null
                // ANR_EXCEPTION".
                if (TextUtils.isEmpty(crash_name)) {
                    crash_name = pname + " ANR_EXCEPTION";
                }
                if (TextUtils.isEmpty(crash_message)) {
                    crash_message = crash_name;
                }
                reportCrash(crash_type, crash_name, crash_message, stack_trace, thread_name, thread_id);
                // The tombstone is deleted only after the report has been dispatched, and it is
                // kept when the host is debuggable.
                if (!HostContext.isDebuggable()) {
                    FileUtils.deleteRecursively(crashLogFile);
                }
            } catch (Throwable e) {
                AppLogger.error("xCrashTrace onCrash error", e);
            }
        }
    };

    /**
     * Returns the empty string when the package lookup fails; a null versionName is returned as
     * is.
     */
    private String getAppVersion(Application application) {
        PackageManager packageManager = application.getPackageManager();
        String appVersion = "";
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(application.getPackageName(), 0);
            appVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.error("XCrashTrace get app version error");
        }
        return appVersion;
    }
}

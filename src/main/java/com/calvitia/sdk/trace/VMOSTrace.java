/*
 * Connects the optional VMOS trace library to the shared reporting path. configureTrace first
 * checks by reflection that the library is present, then starts a signal-based ANR tracer, a
 * native crash tracer, or both, as the flags request. Each tracer's callback logs the raw data and
 * forwards it to reportCrash as type "anr" or "native".
 */
package com.calvitia.sdk.trace;

import android.app.Application;

import com.calvitia.sdk.logger.AppLogger;
import com.vmos.trace.vmos_trace.ReportCallback;
import com.vmos.trace.vmos_trace.trace.NativeCrashTracer;
import com.vmos.trace.vmos_trace.trace.SignalAnrTracer;

public class VMOSTrace extends ActionBar {
    /**
     * A missing class makes this return false instead of throwing, so configureTrace can stop
     * before it touches any VMOS type.
     */
    public static boolean isVMOSAvailable() {
        try {
            Class.forName("com.vmos.trace.vmos_trace.trace.SignalAnrTracer");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void configureTrace(Application application, boolean enableTraceAnr, boolean enableTraceNativeCrash) {
        if (!isVMOSAvailable()) {
            AppLogger.error("VMOS Trace SDK is not integrated");
            return;
        }
        AppLogger.debug("VMOS Trace init enableTraceAnr:" + enableTraceAnr + " enableTraceNativeCrash:" + enableTraceNativeCrash);
        // 信号anr 初始化
        if (enableTraceAnr) {
            SignalAnrTracer signalAnrTracer = new SignalAnrTracer(application, new ReportCallback() {
                public void onReport(String data, String crashReason, String crashId, String eventCount) {
                    AppLogger.debug("VMOSTrace report: " + data);
                    // The callback's arguments map by position: data fills both crash name and
                    // message, and crashReason, crashId and eventCount go into the stack,
                    // thread-name and thread-id slots.
                    reportCrash("anr", data, data, crashReason, crashId, eventCount);
                }
            });
            // 开始信号anr 监控
            signalAnrTracer.onStartTrace();
        }

        if (enableTraceNativeCrash) {
            NativeCrashTracer nativeCrashTracer = new NativeCrashTracer(application, new ReportCallback() {
                @Override
                public void onReport(String data, String crashReason, String crashId, String eventCount) {
                    AppLogger.debug("VMOSTrace report: " + data);
                    reportCrash("native", data, data, crashReason, crashId, eventCount);
                }
            });
            nativeCrashTracer.onStartTrace();
        }
    }
}

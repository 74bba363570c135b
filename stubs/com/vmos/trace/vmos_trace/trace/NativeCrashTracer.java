// Stand-in for the VMOS trace SDK's NativeCrashTracer (native crash tracing, private SDK):
// tracing starts and never reports.
package com.vmos.trace.vmos_trace.trace;

import android.app.Application;

import com.vmos.trace.vmos_trace.ReportCallback;

public class NativeCrashTracer {

    public NativeCrashTracer(Application application, ReportCallback callback) {
    }

    public void onStartTrace() {
    }
}

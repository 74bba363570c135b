// Stand-in for the VMOS trace SDK's SignalAnrTracer (native ANR signal tracing, private SDK):
// tracing starts and never reports.
package com.vmos.trace.vmos_trace.trace;

import android.app.Application;

import com.vmos.trace.vmos_trace.ReportCallback;

public class SignalAnrTracer {

    public SignalAnrTracer(Application application, ReportCallback callback) {
    }

    public void onStartTrace() {
    }
}

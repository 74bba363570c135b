// Stand-in for the VMOS trace SDK's com.vmos.trace.vmos_trace.ReportCallback (private SDK, not
// served by a registry).
package com.vmos.trace.vmos_trace;

public interface ReportCallback {
    void onReport(String data, String crashReason, String crashId, String eventCount);
}

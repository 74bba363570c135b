package com.calvitia.sdk.proxy;

import android.app.Service;
import android.app.job.IJobCallback;
import android.app.job.JobParameters;

import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.job.CustomJobService;

/**
 * Start and stop of the jobs that reach the stub job services. Guest jobs are scheduled onto
 * ProxyJobService, so a job reaching a stub has nothing to run: its start is answered as done
 * (no work ongoing) and its stop as not to be rescheduled.
 */
public class JobWorkServiceProxyStub {

    public static void handleStartJob(Service service, JobParameters params) {
        try {
            IJobCallback callback = CustomJobService.getJobCallback(params);
            AppLogger.debug("JobWorkServiceProxyStub startJob " + params.getJobId() + " on " + service + ": no job to run");
            callback.acknowledgeStartMessage(params.getJobId(), false);
        } catch (Throwable e) {
            AppLogger.warn(e);
        }
    }

    public static void handleStopJob(Service service, JobParameters params) {
        try {
            CustomJobService.getJobCallback(params).acknowledgeStopMessage(params.getJobId(), false);
        } catch (Throwable e) {
            AppLogger.warn(e);
        }
    }
}

package com.calvitia.sdk.server.virtualservice.job;

import android.app.Service;
import android.app.job.IJobCallback;
import android.app.job.IJobService;
import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.os.IBinder;

import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.android.app.job.Ref_JobParameters;

/**
 * A job service of the host whose binder hands the system's job calls to overridable methods, as
 * android.app.job.JobService does, and also passes on the network and transfer-bytes calls.
 */
public abstract class CustomJobService extends Service {

    private final IJobService binder = new IJobService.Stub() {
        @Override
        public void startJob(JobParameters params) {
            try {
                getJobCallback(params).acknowledgeStartMessage(params.getJobId(), onStartJob(params));
            } catch (Throwable e) {
                AppLogger.error(e);
            }
        }

        @Override
        public void stopJob(JobParameters params) {
            try {
                getJobCallback(params).acknowledgeStopMessage(params.getJobId(), onStopJob(params));
            } catch (Throwable e) {
                AppLogger.error(e);
            }
        }

        @Override
        public void onNetworkChanged(JobParameters params) {
            CustomJobService.this.onNetworkChanged(params);
        }

        @Override
        public void getTransferredDownloadBytes(JobParameters params, JobWorkItem work) {
            onWorkItemDownload(params, work);
        }

        @Override
        public void getTransferredUploadBytes(JobParameters params, JobWorkItem work) {
            onWorkItemUpload(params, work);
        }
    };

    /** The system's callback for this job, kept in the parameters' hidden callback field. */
    public static IJobCallback getJobCallback(JobParameters params) {
        return IJobCallback.Stub.asInterface(Ref_JobParameters.callback.get(params));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder.asBinder();
    }

    public abstract boolean onStartJob(JobParameters params);

    public abstract boolean onStopJob(JobParameters params);

    public void onNetworkChanged(JobParameters params) {
    }

    public void onWorkItemDownload(JobParameters params, JobWorkItem work) {
    }

    public void onWorkItemUpload(JobParameters params, JobWorkItem work) {
    }

    public final void jobFinished(JobParameters params, boolean wantsReschedule) {
        try {
            getJobCallback(params).jobFinished(params.getJobId(), wantsReschedule);
        } catch (Throwable e) {
            AppLogger.error(e);
        }
    }
}

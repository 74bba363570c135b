/*
 * Acts as the host JobService that receives jobs and hands each one to a JobServiceContext.
 * onStartJob reads the job from the host JobParameters and then posts the remaining work to a
 * private HandlerThread. There, any earlier context for the same host job id is stopped, and a new
 * one is built and bound. The static jobContexts array, keyed by host job id, is shared by all
 * posted tasks and is locked on every access. Stop, network and transfer-byte callbacks are posted
 * to the same thread and routed to the matching context by job id.
 */
package com.calvitia.sdk.server.virtualservice.job;

import android.app.job.IJobCallback;
import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.RemoteException;
import android.util.SparseArray;

import com.calvitia.sdk.u406u4c0u4cf.Configuration;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.android.app.job.Ref_JobParameters;
import com.calvitia.sdk.utils.PrintUtils;

public class ProxyJobService extends CustomJobService {
    /**
     * Static, so it outlives any single service instance; every read and write synchronizes on the
     * array itself.
     */
    private final static SparseArray<JobServiceContext> jobContexts = new SparseArray<>();

    /**
     * Set in onCreate and cleared in onDestroy; postStopJob checks for null so it doesn't post
     * after that point.
     */
    private Handler workHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        Configuration.hookActivityManager();
        // All context work runs on this one thread, so start, stop and callback tasks run in the
        // order they were posted.
        HandlerThread workThread = new HandlerThread("ProxyJobService");
        workThread.start();
        this.workHandler = new Handler(workThread.getLooper());
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        return startJobInternal(params);
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return postStopJob(params);
    }

    @Override
    public void onNetworkChanged(JobParameters params) {
        workHandler.post(() -> dispatchNetworkChanged(params));
    }

    /**
     * Runs on the work thread; if no context is registered for the job id, the call is dropped.
     */
    private static void dispatchNetworkChanged(JobParameters params) {
        int jobId = params.getJobId();
        JobServiceContext context;
        synchronized(jobContexts) {
            context = jobContexts.get(jobId);
        }
        if (context != null) {
            context.onNetworkChanged(params);
        }
    }

    @Override
    public void onWorkItemDownload(JobParameters params, JobWorkItem work) {
        workHandler.post(() -> dispatchDownloadBytes(params, work));
    }

    /**
     * Same lookup as dispatchNetworkChanged; the work item goes to the context's download byte
     * query.
     */
    private static void dispatchDownloadBytes(final JobParameters params, final JobWorkItem work) {
        int jobId = params.getJobId();
        JobServiceContext context;
        synchronized(jobContexts) {
            context = jobContexts.get(jobId);
        }
        if (context != null) {
            context.getTransferredDownloadBytes(params, work);
        }
    }

    @Override
    public void onWorkItemUpload(JobParameters params, JobWorkItem work) {
        workHandler.post(() -> dispatchUploadBytes(params, work));
    }

    /**
     * Same lookup again, routed to the context's upload byte query.
     */
    private static void dispatchUploadBytes(final JobParameters params, final JobWorkItem work) {
        int jobId = params.getJobId();
        JobServiceContext context;
        synchronized(jobContexts) {
            context = jobContexts.get(jobId);
        }
        if (context != null) {
            context.getTransferredUploadBytes(params, work);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.workHandler != null) {
            this.workHandler.getLooper().quitSafely();
            this.workHandler = null;
        }
    }

    /**
     * Returns true only when a job was found and its start was posted, which tells the host the
     * job keeps running. When no job is found it returns false, which ends the job at once. An
     * exception calls jobFinished without a reschedule and also returns false.
     */
    private boolean startJobInternal(final JobParameters params) {
        boolean isNonTransferJob = false;
        try {
            AppLogger.debug("JobSchedulerService startJobInternal [" + this + "] " + PrintUtils.toLogString((Object) params));
            int hostJobId = params.getJobId();
            StateListAnimator obj = StateListAnimator.fromJobParameters(params);
            // Extras are cleared only after fromJobParameters has read them, and before params are
            // passed on to the context.
            StateListAnimator.clearExtras(params);
            if (obj == null) {
                AppLogger.warn("JobSchedulerService startJobInternal: no job for id " + hostJobId);
            } else {
                // hostJobId is captured now because createJobContext later overwrites the job id
                // in params.
                this.workHandler.post(() -> startJobContext(hostJobId, params, obj));
                isNonTransferJob = true;
            }
        } catch (Exception e) {
            AppLogger.error(e);
            jobFinished(params, false);
        }
        return isNonTransferJob;
    }

    private void startJobContext(int hostJobId, JobParameters params, StateListAnimator jobInfo) {
        JobServiceContext oldContext;
        // The get and the remove happen under one lock, so no other thread finds the old context
        // once it is about to be stopped.
        synchronized(jobContexts) {
            oldContext = jobContexts.get(hostJobId);
            jobContexts.remove(hostJobId);
        }
        if (oldContext != null) {
            try {
                // A failure while stopping the old job is only logged, so the new one still
                // starts.
                oldContext.stopJob();
            } catch (Throwable throwable) {
                AppLogger.warn(throwable);
            }
        }
        JobServiceContext context = createJobContext(params, jobInfo);
        synchronized(jobContexts) {
            jobContexts.put(hostJobId, context);
        }
        // If binding fails, the host is told the start did not go ahead. The job is then cancelled
        // by uid and job id, which cancel combines back into the host id.
        if (!context.bindJobService()) {
            try {
                context.acknowledgeStartMessage(hostJobId, false);
            } catch (RemoteException remoteException) {
                remoteException.printStackTrace();
            }
            LiteJobSchedulerService.getDefault().cancel(jobInfo.getUid(), jobInfo.getJobId());
        }
    }

    private JobServiceContext createJobContext(final JobParameters params, final StateListAnimator jobInfo) {
        // The host callback must be read before params are changed. The callback is then replaced
        // by the context's binder, so calls from the job reach the context, which keeps the host
        // callback.
        IJobCallback oldCallback = CustomJobService.getJobCallback(params);
        // After this, params.getJobId() returns the job's own id rather than the host id.
        Ref_JobParameters.jobId.set(params, jobInfo.getJobId());
        JobServiceContext context = new JobServiceContext(params, jobInfo, oldCallback, new JobOwner() {
            @Override
            public void onJobFinished(int i) {
                // Called by the context when its job finishes, so finished jobs leave the array.
                synchronized(jobContexts) {
                    jobContexts.remove(i);
                }
            }
        });
        Ref_JobParameters.callback.set(params, context.asBinder());
        return context;
    }

    private void attachJobContext(JobServiceContext context, JobParameters params, StateListAnimator jobInfo) {
        // Prepares params for an existing context: the callback currently in params becomes the
        // context's host callback, and params then carry the job id and the context's binder.
        context.setHostRunningCallback(IJobCallback.Stub.asInterface(Ref_JobParameters.callback.get(params)));
        Ref_JobParameters.jobId.set(params, jobInfo.getJobId());
        Ref_JobParameters.callback.set(params, context.asBinder());
        context.setParams(params);
    }

    private boolean postStopJob(final JobParameters params) {
        // Always returns true, which asks the host to reschedule; after onDestroy nothing is
        // posted.
        if (this.workHandler == null) {
            return true;
        }
        this.workHandler.post(() -> stopJobInternal(params));
        return true;
    }

    private void stopJobInternal(final JobParameters params) {
        AppLogger.debug("JobSchedulerService stopJobInternal [" + this + "] " + PrintUtils.toLogString((Object) params));
        try {
            int hostJobId = params.getJobId();
            StateListAnimator.clearExtras(params);
            JobServiceContext oldContext;
            // Takes the context out under the lock and stops it outside the lock, in the same
            // order as startJobContext.
            synchronized(jobContexts) {
                oldContext = jobContexts.get(hostJobId);
                jobContexts.remove(hostJobId);
            }
            if (oldContext != null) {
                oldContext.stopJob();
            }
        } catch (Exception e) {
            // Errors are only logged here, because postStopJob has already answered the host.
            AppLogger.warn(e);
        }
    }
}

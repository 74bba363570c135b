/*
 * Deprecated singleton client for the job scheduler system service, wrapped as IJobScheduler.
 * Every job call passes the virtual client's uid from VirtualClient, so scheduling, lookup and
 * cancellation all run under that uid. Exceptions are logged and replaced by a fallback: 0 from
 * scheduleJob, null from the pending-job queries, -1 from enqueueWork, and no result from the
 * cancel methods.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.client.virtualservice.TaskDescription;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.job.IJobScheduler;

import java.util.List;

@Deprecated
public class AccessibilityRecord extends TaskDescription {
    private static AccessibilityRecord instance;

    @Override
    public IInterface asInterface(IBinder iBinder) {
        return asJobService(iBinder);
    }

    /**
     * The class lock ensures that only one instance is created, even under concurrent first calls.
     */
    public static AccessibilityRecord getInstance() {
        synchronized (AccessibilityRecord.class) {
            if (instance == null) {
                instance = new AccessibilityRecord();
            }
        }
        return instance;
    }

    private AccessibilityRecord() {
        super(Context.JOB_SCHEDULER_SERVICE);
    }

    public IJobScheduler asJobService(IBinder iBinder) {
        return IJobScheduler.Stub.asInterface(iBinder);
    }

    /**
     * A failed call returns 0, the same value as JobScheduler.RESULT_FAILURE, so an error looks
     * the same to the caller as a rejected job.
     */
    public int scheduleJob(JobInfo job) {
        try {
            return ((IJobScheduler) getService()).schedule(VirtualClient.getInst()
                            .getVirtualClientUid(),
                    job);
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return 0;
    }

    /**
     * Only jobs under the virtual client uid are affected, and a failure is only logged.
     */
    public void cancelJob(int jobId) {
        try {
            ((IJobScheduler) getService()).cancel(VirtualClient.getInst().getVirtualClientUid(), jobId);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    public void cancelAllJobs() {
        try {
            ((IJobScheduler) getService()).cancelAll(VirtualClient.getInst()
                    .getVirtualClientUid());
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    /**
     * The service's result is unwrapped with getList(); on failure the method returns null, not an
     * empty list.
     */
    public List<JobInfo> getAllPendingJobs2() {
        try {
            return ((IJobScheduler) getService()).getAllPendingJobs(VirtualClient.getInst().getVirtualClientUid()).getList();
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return null;
    }

    public JobInfo getPendingJob2(int jobId) {
        try {
            return ((IJobScheduler) getService()).getPendingJob(VirtualClient.getInst().getVirtualClientUid(), jobId);
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return null;
    }

    /**
     * Failure returns -1, unlike scheduleJob's 0.
     */
    public int enqueueWork(JobInfo job, JobWorkItem work) {
        try {
            return ((IJobScheduler) getService()).enqueue(VirtualClient.getInst().getVirtualClientUid(),
                    job,
                    work);
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return -1;
    }
}

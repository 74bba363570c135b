/*
 * Serves the IJobScheduler binder interface as a single shared instance and forwards each call to
 * the host JobScheduler through HostJobScheduler. Before scheduling, a job is passed through
 * StateListAnimator.wrapJobInfo along with the caller's uid. On the way back, host jobs are
 * filtered with getJobUid and restoreJobInfo so that a caller sees only the entries matching its
 * uid. Both cancelAll and getAllPendingJobs go through getAllPendingJobsForList, which differ only
 * in whether host or restored JobInfo objects are returned.
 */
package com.calvitia.sdk.server.virtualservice.job;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.pm.ParceledListSlice;
import android.os.RemoteException;

import com.calvitia.sdk.compat.ParceledListSliceCompat;
import com.calvitia.sdk.context.systemservice.HostJobScheduler;
import com.calvitia.sdk.logger.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class LiteJobSchedulerService extends IJobScheduler.Stub {
    /**
     * Created lazily in getDefault; the lock covers only the null check and creation, and the
     * field is read outside it.
     */
    private static LiteJobSchedulerService instance;

    private LiteJobSchedulerService() {}

    public static LiteJobSchedulerService getDefault() {
        synchronized(LiteJobSchedulerService.class) {
            if (instance == null) {
                instance = new LiteJobSchedulerService();
            }
        }
        return instance;
    }

    @Override
    public int schedule(int uid, JobInfo job) throws RemoteException {
        // A null job returns 0 without reaching the host scheduler; otherwise the host's own
        // result is returned. Any failure while wrapping or scheduling is logged and also ends as
        // 0.
        int result = job != null ? 1 : 0;
        if (result != 0) {
            try {
                JobInfo virtualJob = StateListAnimator.wrapJobInfo(uid, job);
                if (AppLogger.isEnabled()) AppLogger.debug("JobSchedulerService Scheduling job = " + job + ", proxy job = " + virtualJob);
                return HostJobScheduler.getInstance().schedule(virtualJob);
            } catch (Throwable throwable) {
                AppLogger.error(throwable);
            }
            result = 0;
        }
        return result;
    }

    @Override
    public int enqueue(int uid, JobInfo job, JobWorkItem work) throws RemoteException {
        int res = job != null ? 1 : 0;
        if (res != 0) {
            try {
                // Same pattern as schedule: only the JobInfo is wrapped, and the work item is
                // passed on unchanged.
                JobInfo virtualJob = StateListAnimator.wrapJobInfo(uid, job);
                if (AppLogger.isEnabled()) {
                    AppLogger.debug("JobSchedulerService Enqueueing job = " + job + " work = " + work);
                }
                return HostJobScheduler.getInstance().enqueue(virtualJob, work);
            } catch (Throwable throwable) {
                AppLogger.error(throwable);
            }
            res = 0;
        }
        return res;
    }

    @Override
    public void cancel(int uid, int jobId) {
        try {
            // The host job id is derived from both uid and jobId, so every lookup of a host job by
            // id must use this same call, as getPendingJob does.
            int virtualJobId = StateListAnimator.combineIds(uid, jobId);
            HostJobScheduler.getInstance().cancel(virtualJobId);
            AppLogger.debug(
                    "JobSchedulerService cancel uid = " + uid + ", jobId = " + jobId
                            + ", hostJobId = " + virtualJobId);
        } catch (Throwable throwable) {
            AppLogger.error(throwable);
        }
    }

    @Override
    public void cancelAll(int uid) {
        try {
            List<JobInfo> allJobsForUid = getAllPendingJobsForList(uid, false);
            for (JobInfo job : allJobsForUid) {
                // The host job's own id is used here because wrapped is false, so the list holds
                // host JobInfo objects rather than restored ones.
                HostJobScheduler.getInstance().cancel(job.getId());
            }
            AppLogger.debug("JobSchedulerService cancelAll uid = " + uid + ", jobsForUid = " + allJobsForUid);
        } catch (Throwable throwable) {
            AppLogger.error(throwable);
        }
    }

    @Override
    public ParceledListSlice getAllPendingJobs(int uid) throws RemoteException {
        return ParceledListSliceCompat.createParceledListSlice(getAllPendingJobsForList(uid, true));
    }

    public List<JobInfo> getAllPendingJobsForList(int uid, boolean wrapped) {
        List<JobInfo> result = new ArrayList<>();
        try {
            for (JobInfo job : HostJobScheduler.getInstance().getAllPendingJobs()) {
                // A host job whose uid can't be read comes back null and is skipped, as is one
                // that restoreJobInfo can't rebuild.
                Integer jobUid = StateListAnimator.getJobUid(job);
                if (jobUid == null) {
                    continue;
                }
                JobInfo restore = StateListAnimator.restoreJobInfo(job);
                // a uid of -1 matches jobs of every uid
                if (restore == null || (uid != -1 && jobUid != uid)) {
                    continue;
                }
                // True returns the restored JobInfo for callers; false returns the host's JobInfo,
                // whose id the host scheduler can cancel directly.
                if (wrapped) {
                    result.add(restore);
                } else {
                    result.add(job);
                }
            }
        } catch (Throwable th) {
            // A failure ends the scan early, and any jobs collected before it are still returned.
            AppLogger.error(th);
        }
        return result;
    }

    @Override
    public JobInfo getPendingJob(int uid, int jobId) throws RemoteException {
        // Looks up the host job by the same combined id that cancel uses, then restores it for the
        // caller.
        int id = StateListAnimator.combineIds(uid, jobId);
        return StateListAnimator.restoreJobInfo(HostJobScheduler.getInstance().getPendingJob(id));
    }
}

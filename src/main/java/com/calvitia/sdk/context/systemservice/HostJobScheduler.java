package com.calvitia.sdk.context.systemservice;

import android.app.job.IJobScheduler;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.pm.ParceledListSlice;
import android.os.Build;
import android.os.IBinder;

import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;

import java.util.Collections;
import java.util.List;

/**
 * Wrapper over the system "jobscheduler" binder service. From Android 14 the calls take a job
 * namespace (null, the default one); earlier releases are called by name. Failures are logged
 * and a default is returned.
 */
public class HostJobScheduler extends ActionBar<IJobScheduler> {

    private static HostJobScheduler instance;

    @Override
    public IJobScheduler wrapBinder(IBinder iBinder) {
        return IJobScheduler.Stub.asInterface(iBinder);
    }

    public static HostJobScheduler getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    static void createInstance() {
        instance = new HostJobScheduler();
    }

    protected HostJobScheduler() {
        super("jobscheduler");
    }

    private static boolean hasNamespaces() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    }

    /** JobScheduler.RESULT_SUCCESS (1) or RESULT_FAILURE (0). */
    public int schedule(JobInfo job) {
        try {
            return hasNamespaces() ? getService().schedule(null, job) : (Integer) RefHelper.callMethod(getService(), "schedule", job);
        } catch (Exception e) {
            AppLogger.error(e);
            return 0;
        }
    }

    public int enqueue(JobInfo job, JobWorkItem work) {
        try {
            return hasNamespaces() ? getService().enqueue(null, job, work) : (Integer) RefHelper.callMethod(getService(), "enqueue", job, work);
        } catch (Exception e) {
            AppLogger.error(e);
            return 0;
        }
    }

    public void cancel(int jobId) {
        try {
            if (hasNamespaces()) {
                getService().cancel(null, jobId);
            } else {
                RefHelper.callMethod(getService(), "cancel", jobId);
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    @SuppressWarnings("unchecked")
    public List<JobInfo> getAllPendingJobs() {
        try {
            Object jobs = hasNamespaces() ? getService().getAllPendingJobsInNamespace(null)
                    : RefHelper.callMethod(getService(), "getAllPendingJobs");
            if (jobs instanceof ParceledListSlice) {
                return ((ParceledListSlice<JobInfo>) jobs).getList();
            }
            if (jobs instanceof List) {
                return (List<JobInfo>) jobs;
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return Collections.emptyList();
    }

    public JobInfo getPendingJob(int jobId) {
        try {
            return hasNamespaces() ? getService().getPendingJob(null, jobId) : (JobInfo) RefHelper.callMethod(getService(), "getPendingJob", jobId);
        } catch (Exception e) {
            AppLogger.error(e);
            return null;
        }
    }
}

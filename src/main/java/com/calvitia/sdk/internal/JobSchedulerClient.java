/*
 * Forwards job scheduling calls to a binder service looked up under the name given to the
 * superclass. A lazily created singleton owns the connection; each public operation fetches the
 * service with getService, casts it to IJobScheduler and passes the uid from resolveUid as the
 * first argument. Any failure is logged and turned into a default result: 0, null, an empty list
 * or nothing.
 */
package com.calvitia.sdk.internal;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.pm.ParceledListSlice;
import android.os.IBinder;
import android.os.IInterface;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.client.virtualservice.TaskDescription;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.job.IJobScheduler;

import java.util.ArrayList;
import java.util.List;

public class JobSchedulerClient extends TaskDescription {
	private static JobSchedulerClient sInstance;

	public static JobSchedulerClient getInstance() {	
		// Creation happens under the class lock, so concurrent first calls build only one
		// instance.
		synchronized (JobSchedulerClient.class) {
			if(sInstance == null) 
				sInstance = new JobSchedulerClient();
		}		
		return sInstance;
	}
	
	private JobSchedulerClient() {
		super("jobscheduler_v2");
	}

	@Override
	public IInterface asInterface(IBinder binder) {
		return asJobScheduler(binder);
	}
	public IJobScheduler asJobScheduler(IBinder binder) {
		return IJobScheduler.Stub.asInterface(binder);
	}

	public int scheduleJob(JobInfo jobInfo) {
		try {
			return ((IJobScheduler) getService()).schedule(resolveUid(), jobInfo);
		} catch (Exception e) {
			AppLogger.error(e);
		}
		// 0 comes back whenever the call throws, including a ClassCastException when getService
		// returns something that is not an IJobScheduler.
		return 0;
	}



	public void cancelJob(int jobId) {
		try {
			((IJobScheduler) getService()).cancel(resolveUid(), jobId);
		} catch (Exception e) {
			AppLogger.error(e);
		}
	}

	public void cancelAllJobs() {
		try {
			((IJobScheduler) getService()).cancelAll(resolveUid());
		} catch (Exception e) {
			AppLogger.error(e);
		}
	}


	public List<JobInfo> getAllPendingJobs3() {
		try {
			ParceledListSlice<JobInfo> listSlice = ((IJobScheduler) getService()).getAllPendingJobs(resolveUid());
			// A null slice and a thrown Throwable both fall through to a fresh empty list, so
			// neither case returns null.
			if (listSlice != null) {
				return listSlice.getList();
			}
		} catch (Throwable e) {
			AppLogger.error(e);
		}
		return new ArrayList<>();
	}


	public JobInfo getPendingJob3(int jobId) {
		try {
			return ((IJobScheduler) getService()).getPendingJob(resolveUid(), jobId);
		} catch (Exception e) {
			AppLogger.error(e);
		}
		return null;
	}

	public int enqueueJob(JobInfo jobInfo, JobWorkItem workItem) {
		try {
			return ((IJobScheduler) getService()).enqueue(resolveUid(), jobInfo, workItem);
		} catch (Exception e) {
			AppLogger.error(e);
		}
		return 0;
	}

	private int resolveUid() {
		// Until the virtual client has initialised, the host process uid is sent instead of the
		// virtual one.
		if (VirtualClient.getInst().hasInit()) {
			return VirtualClient.getInst().getVirtualClientUid();
		}
		return HostContext.getUid();
	}

}

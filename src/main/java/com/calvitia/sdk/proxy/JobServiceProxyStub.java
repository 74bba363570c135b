/*
 * A bound Android service whose binder stands in for a job service. Start and stop requests go to
 * static handlers in JobWorkServiceProxyStub, along with this service instance. Queries for
 * transferred download or upload bytes are answered later on the main thread, always reporting
 * zero bytes through the job's callback. Network-change notices are only logged.
 */
package com.calvitia.sdk.proxy;

import android.app.Service;
import android.app.job.IJobCallback;
import android.app.job.IJobService;
import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.android.app.job.Ref_JobWorkItem;
import com.calvitia.sdk.server.virtualservice.job.CustomJobService;

public class JobServiceProxyStub extends Service {
    /**
     * Binder implementation handed out by onBind; its methods run on binder threads, not the main
     * thread.
     */
    private final IJobService binderStub = new IJobService.Stub() {
        @Override
        public void startJob(JobParameters parameters) {
            // The stub keeps no job state of its own; the enclosing service and the parameters go
            // to the shared handler.
            JobWorkServiceProxyStub.handleStartJob(JobServiceProxyStub.this, parameters);
        }

        @Override
        public void stopJob(JobParameters parameters) {
            JobWorkServiceProxyStub.handleStopJob(JobServiceProxyStub.this, parameters);
        }

        @Override
        public void onNetworkChanged(JobParameters parameters) throws RemoteException {
            AppLogger.debug("onNetworkChanged() not implemented. Must override in a subclass.");
        }

        @Override
        public void getTransferredDownloadBytes(JobParameters parameters, JobWorkItem item) throws RemoteException {
            // Posting lets this binder call return at once; the acknowledgement is sent later from
            // the main thread.
            HostContext.getMainHandler().post(() -> {
                ackTransferredDownloadBytes(parameters, item);
            });
        }

        @Override
        public void getTransferredUploadBytes(JobParameters parameters, JobWorkItem item) throws RemoteException {
            HostContext.getMainHandler().post(() -> {
                ackTransferredUploadBytes(parameters, item);
            });
        }
    };

    // Reports zero transferred download bytes; a work id of -1 means no work item.
    private static void ackTransferredDownloadBytes(JobParameters parameters, JobWorkItem item) {
        try {
            // The callback is looked up from the parameters; any Throwable from this lookup, the
            // reflective read or the remote call is logged and swallowed, so no acknowledgement is
            // sent then.
            IJobCallback callback = CustomJobService.getJobCallback(parameters);
            int jobId = parameters.getJobId();
            int workId;
            if (item == null) {
                workId = -1;
            } else {
                // The work id is read reflectively from the item's mWorkId field.
                workId = Ref_JobWorkItem.mWorkId.get(item);
            }
            callback.acknowledgeGetTransferredDownloadBytesMessage(jobId, workId, 0L);
        } catch (Throwable e) {
            AppLogger.warn(e);
        }
    }

    // Reports zero transferred upload bytes; a work id of -1 means no work item.
    private static void ackTransferredUploadBytes(JobParameters parameters, JobWorkItem item) {
        try {
            // Same flow as the download case, with the upload acknowledgement.
            IJobCallback callback = CustomJobService.getJobCallback(parameters);
            int jobId = parameters.getJobId();
            int workId;
            if (item == null) {
                workId = -1;
            } else {
                workId = Ref_JobWorkItem.mWorkId.get(item);
            }
            callback.acknowledgeGetTransferredUploadBytesMessage(jobId, workId, 0L);
        } catch (Throwable e) {
            AppLogger.warn(e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind returns the same single binder object.
        return binderStub.asBinder();
    }
}

/*
 * Runs one guest job service on behalf of a host-side job and relays messages between the two.
 * bindJobService binds the guest component through VirtualActivityManagerService, and
 * onServiceConnected then dispatches startJob with the current params. Calls the guest service
 * makes back through IJobCallback are forwarded to the host callback. Start/stop acknowledgements,
 * dequeueWork, completeWork and jobFinished are rewritten to jobInfo.getHostId(); byte-count and
 * notification messages keep the guest's jobId. The flags stopRequested, unbound and
 * hostJobReleased are shared across these paths. stopJob, unbindJobService and onServiceConnected
 * change them under synchronized(this), so each teardown step runs at most once.
 */
package com.calvitia.sdk.server.virtualservice.job;

import android.app.Notification;
import android.app.job.IJobCallback;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.calvitia.sdk.compat.JobWorkItemCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.am.VirtualActivityManagerService;

class JobServiceContext extends IJobCallback.Stub implements ServiceConnection {
    /**
     * Supplies the host job id used when relaying, and the guest component to bind.
     */
    private final StateListAnimator jobInfo;
    /**
     * Used by both the start and stop dispatches; setParams can replace it before either one.
     */
    private JobParameters params;
    private android.app.job.IJobService jobService;
    /**
     * Host-side receiver for every relayed message; setHostRunningCallback can swap it.
     */
    private IJobCallback callback;
    /**
     * May be null, in which case releasing the host job only sets the flag.
     */
    private final JobOwner owner;
    private boolean unbound = false;
    private boolean stopRequested = false;
    private boolean hostJobReleased = false;
    /**
     * Set true by a start acknowledgement; cleared on stop acknowledgement, jobFinished and an
     * empty dequeueWork.
     */
    private boolean startAcknowledged;

    public JobServiceContext(JobParameters params, StateListAnimator jobInfo, IJobCallback callback, JobOwner owner) {
        this.params = params;
        this.jobInfo = jobInfo;
        this.callback = callback;
        this.owner = owner;
    }
    
    public void setParams(JobParameters params) {
        this.params = params;
    }

    public void setHostRunningCallback(IJobCallback callback) {
        this.callback = callback;
    }
    
    // Called once the service is bound: a stopped job or a failed bind is reported back as finished.
    private void startPendingJob() {
        if (stopRequested) {
            callbackEmpty();
            return;
        }

        if (jobService == null) {
            callbackEmpty();
            return;
        }

        dispatchStartJob();
    }

    /**
     * Does nothing until the service is connected; before that, onServiceConnected starts the job
     * with whatever params are current then.
     */
    public void startJob() {
        if (jobService == null) {
           return;
        }
        dispatchStartJob();
    }

    /**
     * If the dispatch throws, the job is reported to the host as finished with reschedule=false,
     * and the service is unbound.
     */
    private void dispatchStartJob() {
        try {
            jobService.startJob(params);
        } catch (Exception error) {
            AppLogger.error(error);
            reportFinished();
        }
    }
    
    /**
     * Ignored after stopJob or while unconnected; the field is read once into a local so a
     * concurrent disconnect cannot null it mid-call. Failures are only logged.
     */
    public void onNetworkChanged(JobParameters parameters) {
        if (!stopRequested) {
            android.app.job.IJobService jobService = this.jobService;
            if (jobService == null) return;
            try {
                jobService.onNetworkChanged(parameters);
            } catch (Throwable error){
                AppLogger.warn(error);
            }
        }
    }
    
    public void getTransferredDownloadBytes(JobParameters parameters, android.app.job.JobWorkItem item) {
        if (!stopRequested) {
            android.app.job.IJobService jobService = this.jobService;
            if (jobService == null) return;
            try {
                jobService.getTransferredDownloadBytes(parameters, item);
            } catch (Throwable error){
                AppLogger.warn(error);
            }
        }
    }
    
    /**
     * Same guard as the download variant, written as an early return.
     */
    public void getTransferredUploadBytes(JobParameters parameters, android.app.job.JobWorkItem item) {
        if (stopRequested) {
            return;
        }
        android.app.job.IJobService jobService = this.jobService;
        if (jobService == null) return;
        try {
            jobService.getTransferredUploadBytes(parameters, item);
        } catch (Throwable error){
            AppLogger.warn(error);
        }
    }

    /**
     * The flag is set inside the lock, so a second call returns at once. If the service never
     * connected, only the host job is released: that early return also skips the unbind below. If
     * the guest's stopJob throws, the exception is logged and the unbind still runs.
     */
    public void stopJob() {
        try {
            synchronized (this) {
                if (stopRequested) {
                    return;
                }
                stopRequested = true;
                if (jobService == null) {
                    releaseHostJob();
                    return;
                }
                final android.app.job.IJobService jobService = this.jobService;
                jobService.stopJob(params);
            }
        } catch (Exception error){
            AppLogger.error(error);
        }
        unbindJobService();
    }

    /**
     * Unbinding happens first, then the host job is released, then the flag is set. Repeat calls
     * from jobFinished, dequeueWork or stopJob become no-ops.
     */
    private void unbindJobService() {
        synchronized (this) {
            if (unbound) return;
            VirtualActivityManagerService.getDefault().unbindService(HostContext.getApplicationContext(), this);
            releaseHostJob();
            unbound = true;
        }
    }

    private void releaseHostJob() {
        // With no owner, no host job is released. The host job is released at most once.
        if (hostJobReleased) {
            return;
        }
        hostJobReleased = true;
        if (owner != null) {
            owner.onJobFinished(jobInfo.getHostId());
        }
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder binder) {
        // Held so that stopJob cannot set stopRequested between storing the binder and checking
        // the flag in startPendingJob.
        synchronized (this){
            this.jobService = android.app.job.IJobService.Stub.asInterface(binder);
            startPendingJob();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // This goes through the host context directly, not VirtualActivityManagerService, and
        // leaves the unbound flag untouched.
        try {
            HostContext.getApplicationContext().unbindService(this);
        } catch (Exception error) {
            AppLogger.error(error);
        }
        this.jobService = null;
    }

    @Override
    public void acknowledgeStartMessage(int jobId, boolean ongoing) throws RemoteException {
        this.startAcknowledged = true;
        callback.acknowledgeStartMessage(jobInfo.getHostId(), ongoing);
    }

    @Override
    public void acknowledgeStopMessage(int jobId, boolean reschedule) throws RemoteException {
        this.startAcknowledged = false;
        callback.acknowledgeStopMessage(jobInfo.getHostId(), reschedule);
    }

    @Override
    public android.app.job.JobWorkItem dequeueWork(int jobId) throws RemoteException {
        try {
            final android.app.job.JobWorkItem item = callback.dequeueWork(jobInfo.getHostId());
            if (item != null) {
                return JobWorkItemCompat.restoreJobWorkItem(item);
            }
            startAcknowledged = false;
            unbindJobService();
        } catch (Exception error) {
            AppLogger.warn(error);
            stopJob();
        }
        return null;
    }
    
    @Override
    public boolean completeWork(int jobId, int workId) throws RemoteException {
        callback.completeWork(jobInfo.getHostId(), workId);
        return true;
    }

    @Override
    public void jobFinished(int jobId, boolean reschedule) throws RemoteException {
        this.startAcknowledged = false;
        callback.jobFinished(jobInfo.getHostId(), reschedule);
        unbindJobService();
        AppLogger.debug("JobServiceContext.jobFinished -> jobId = " + jobId + ", hostJobId = " + jobInfo.getHostId() + ", reschedule = " + reschedule + ", " + jobInfo.getService());
    }

    /**
     * Unlike the start and finish messages, the guest's jobId is passed through unmapped.
     */
    @Override
    public void acknowledgeGetTransferredDownloadBytesMessage(int jobId, int workId, long transferredBytes) throws RemoteException {
        callback.acknowledgeGetTransferredDownloadBytesMessage(jobId, workId, transferredBytes);
    }

    @Override
    public void acknowledgeGetTransferredUploadBytesMessage(int jobId, int workId, long transferredBytes) throws RemoteException {
        callback.acknowledgeGetTransferredUploadBytesMessage(jobId, workId, transferredBytes);
    }

    @Override
    public void updateEstimatedNetworkBytes(int jobId, android.app.job.JobWorkItem item, long downloadBytes, long uploadBytes) throws RemoteException {
        callback.updateEstimatedNetworkBytes(jobId, item, downloadBytes, uploadBytes);
    }

    @Override
    public void updateTransferredNetworkBytes(int jobId, android.app.job.JobWorkItem item, long downloadBytes, long uploadBytes) throws RemoteException {
        callback.updateTransferredNetworkBytes(jobId, item, downloadBytes, uploadBytes);
    }

    @Override
    public void setNotification(int jobId, int notificationId, Notification notification, int jobEndNotificationPolicy) throws RemoteException {
        callback.setNotification(jobId, notificationId, notification, jobEndNotificationPolicy);
    }

    /**
     * The finally block unbinds even when notifying the host fails, so the binding is not kept for
     * a job the host may still consider running.
     */
    private void reportFinished() {
        try {
            callback.jobFinished(jobInfo.getHostId(), false);
        } catch (Exception e) {
            AppLogger.warn(e);
        } finally {
            unbindJobService();
        }
    }

    /**
     * Sends a start acknowledgement with ongoing=false followed by jobFinished, giving the host a
     * complete start/finish pair for a job that never reached the guest.
     */
    public void callbackEmpty() {
        try {
            callback.acknowledgeStartMessage(jobInfo.getHostId(), false);
            callback.jobFinished(jobInfo.getHostId(), false);
        } catch (Exception e) {
            AppLogger.warn(e);
        } finally {
            unbindJobService();
        }
    }

    /**
     * The component is copied into a new ComponentName built from its package and class names. A
     * true result only means the bind request was accepted; the job starts later in
     * onServiceConnected. Any Throwable yields false.
     */
    public boolean bindJobService() {
        try {
            final Intent service = new Intent();
            final ComponentName component = jobInfo.getService();
            service.setComponent(new ComponentName(component.getPackageName(), component.getClassName()));
            return VirtualActivityManagerService.getDefault().bindService(HostContext.getApplicationContext(), service, this, Context.BIND_AUTO_CREATE | Context.BIND_NOT_FOREGROUND);
        } catch (Throwable error) {
            AppLogger.error(error);
            return false;
        }
    }
}

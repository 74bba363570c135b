/*
 * An Android Service that hands the system an IJobService binder and forwards job start and stop
 * calls, together with this service instance, to JobWorkServiceProxyStub. Requests for transferred
 * download or upload byte counts are answered later: the binder posts a task to the host's main
 * handler, which looks up the job callback through CustomJobService and acknowledges zero bytes
 * for the job and work item. Network-change notifications are only logged. The binder is built
 * once per service instance and the same object backs every bind.
 */
package com.calvitia.sdk.server.virtualservice.job;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.app.job.IJobCallback;
import android.app.job.JobParameters;
import android.os.RemoteException;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.proxy.JobWorkServiceProxyStub;
import com.calvitia.sdk.reflect.android.app.job.Ref_JobWorkItem;

@Deprecated
public class JobServiceProxyStub extends Service {
    // Counters that drive the parity checks in each method
    private static int stateValue = 1;
    private static int tempValue;

    /**
     * Built during field initialization with a reference to this service, so the binder's
     * forwarded calls can pass the service to the start and stop handlers.
     */
    private final android.app.job.IJobService jobService = new ProxyJobServiceBinder(this);

    @Override
    public IBinder onBind(Intent intent) {
        int i = tempValue + 93;
        stateValue = i % 128;
        int i1 = i % 2;
        // The field is final, so every onBind call hands out the same binder, and all clients
        // reach one shared set of handlers.
        IBinder binder = this.jobService.asBinder();
        int i2 = stateValue + 23;
        tempValue = i2 % 128;
        int i3 = i2 % 2;
        return binder;
    }

    @Override
    public void onCreate() {
        int i = stateValue + 13;
        tempValue = i % 128;
        int i1 = i % 2;
        super.onCreate();
        int i2 = tempValue + 21;
        stateValue = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * A static nested class that keeps its service in the explicit this$0 field instead of being
     * an inner class; the two byte-count helpers are static and do not use it.
     */
    static class ProxyJobServiceBinder extends android.app.job.IJobService.Stub {
        // Counters that drive the parity checks in each method
        private static int stateValue = 1;
        private static int tempValue;
        final JobServiceProxyStub this$0;

        ProxyJobServiceBinder(JobServiceProxyStub jobServiceProxyStub) {
            this.this$0 = jobServiceProxyStub;
        }

        @Override
        public void startJob(JobParameters params) {
            int i = stateValue;
            int i3 = (i & 87) + (i | 87);
            tempValue = i3 % 128;
            int i4 = i3 % 2;
            // The start request is handed over as it arrived, with the outer service, and nothing
            // is returned to the system from here.
            JobWorkServiceProxyStub.handleStartJob(this.this$0, params);
            int i5 = stateValue + 69;
            tempValue = i5 % 128;
            if (i5 % 2 == 0) {
                return;
            }
            // Deliberate NullPointerException on an odd counter
            ((ProxyJobServiceBinder) null).superHashCode();
        }

        @Override
        public void stopJob(JobParameters params) {
            int i = tempValue;
            int i3 = (i & 35) + (i | 35);
            stateValue = i3 % 128;
            int i4 = i3 % 2;
            // Stop requests take the same path as starts, but go to handleStopJob.
            JobWorkServiceProxyStub.handleStopJob(this.this$0, params);
            int i5 = tempValue + 63;
            stateValue = i5 % 128;
            if (i5 % 2 != 0) {
                return;
            }
            // Deliberate NullPointerException on an even counter
            ((ProxyJobServiceBinder) null).superHashCode();
        }

        @Override
        public void onNetworkChanged(JobParameters params) throws RemoteException {
            int i = stateValue + 99;
            tempValue = i % 128;
            int i4 = i % 2;
            // The notification is not forwarded anywhere; it is logged and dropped.
            AppLogger.debug("onNetworkChanged() not implemented. Must override in a subclass.");
            int i7 = tempValue + 15;
            stateValue = i7 % 128;
            if (i7 % 2 == 0) {
                int i8 = 47 / 0;
            }
        }

        @Override
        public void getTransferredDownloadBytes(JobParameters params, android.app.job.JobWorkItem jobWorkItem) throws RemoteException {
            int i3 = tempValue + 17;
            stateValue = i3 % 128;
            if (!(i3 % 2 == 0)) {
                // Posting to the main handler lets the binder call return at once, and the
                // acknowledgement is sent later on the main thread.
                HostContext.getMainHandler().post(() -> acknowledgeDownloadBytes(params, jobWorkItem));
            } else {
                HostContext.getMainHandler().post(() -> acknowledgeDownloadBytes(params, jobWorkItem));
                int length = ((Object[]) null).length;
            }
            int i5 = tempValue + 111;
            stateValue = i5 % 128;
            int i6 = i5 % 2;
        }

        /**
         * Any Throwable from the callback lookup, the job id read, the work id read or the
         * callback call is logged and breaks out of the labelled block, so no failure reaches the
         * main-thread handler and later steps are skipped.
         */
        private static void acknowledgeDownloadBytes(JobParameters params, android.app.job.JobWorkItem jobWorkItem) {
            int i = tempValue + 107;
            stateValue = i % 128;
            acknowledge:
            {
                IJobCallback callBack;
                int jobId;
                // Stays -1 when no work item was given, and that value is then reported as the
                // work id.
                int workId = -1;
                try {
                    // The callback is taken from the JobParameters through CustomJobService, not
                    // from this binder.
                    callBack = CustomJobService.getJobCallback(params);
                    jobId = params.getJobId();
                } catch (Throwable th) {
                    AppLogger.warn(th);
                    break acknowledge;
                }
                if (i % 2 == 0) {
                    int i2 = 9 / 0;
                }
                if (jobWorkItem != null) {
                    try {
                        // mWorkId is read through the Ref_JobWorkItem reflection accessor; if that
                        // read throws, nothing is acknowledged.
                        workId = Ref_JobWorkItem.mWorkId.get(jobWorkItem);
                    } catch (Throwable th) {
                        AppLogger.warn(th);
                        break acknowledge;
                    }
                    int i3 = stateValue + 11;
                    tempValue = i3 % 128;
                    int i4 = i3 % 2;
                } else {
                    int i3 = stateValue + 71;
                    tempValue = i3 % 128;
                    if (i3 % 2 != 0) {
                        int i4 = 32 / 0;
                    }
                }
                try {
                    // The transferred byte count is always reported as 0, whatever the job has
                    // moved.
                    callBack.acknowledgeGetTransferredDownloadBytesMessage(jobId, workId, 0L);
                } catch (Throwable th) {
                    AppLogger.warn(th);
                    break acknowledge;
                }
                int i11 = tempValue + 19;
                stateValue = i11 % 128;
                int i12 = i11 % 2;
            }
            int i13 = stateValue + 89;
            tempValue = i13 % 128;
            if (i13 % 2 != 0) {
                int i14 = 79 / 0;
            }
        }

        @Override
        public void getTransferredUploadBytes(JobParameters params, android.app.job.JobWorkItem jobWorkItem) throws RemoteException {
            int i = tempValue + 35;
            stateValue = i % 128;
            int i2 = i % 2;
            // Upload requests are acknowledged on the main thread too, mirroring the download
            // path.
            HostContext.getMainHandler().post(() -> acknowledgeUploadBytes(params, jobWorkItem));
            int i3 = stateValue + 77;
            tempValue = i3 % 128;
            int i4 = i3 % 2;
        }

        /**
         * Follows the same steps as the download helper, but the callback lookup, job id and work
         * id reads share one try, so a failure in any of them skips the acknowledgement.
         */
        private static void acknowledgeUploadBytes(JobParameters params, android.app.job.JobWorkItem jobWorkItem) {
            int i = tempValue + 51;
            stateValue = i % 128;
            int i1 = i % 2;
            acknowledge:
            {
                IJobCallback callBack;
                int jobId;
                int workId = -1;
                try {
                    callBack = CustomJobService.getJobCallback(params);
                    jobId = params.getJobId();
                    if (jobWorkItem != null) {
                        // With a null item the work id keeps its -1 value; for example, a
                        // job-level query is acknowledged as (jobId, -1, 0).
                        workId = Ref_JobWorkItem.mWorkId.get(jobWorkItem);
                    }
                } catch (Throwable th) {
                    AppLogger.warn(th);
                    break acknowledge;
                }
                if (jobWorkItem == null) {
                    int i2 = stateValue + 51;
                    int i3 = i2 % 128;
                    tempValue = i3;
                    if (i2 % 2 != 0) {
                        int i4 = 47 / 0;
                    }
                    int i5 = i3 + 109;
                    stateValue = i5 % 128;
                    int i6 = i5 % 2;
                }
                try {
                    // As with downloads, zero upload bytes are reported for the job and work item.
                    callBack.acknowledgeGetTransferredUploadBytesMessage(jobId, workId, 0L);
                } catch (Throwable th) {
                    AppLogger.warn(th);
                    break acknowledge;
                }
                int i8 = stateValue + 111;
                tempValue = i8 % 128;
                int i9 = i8 % 2;
            }
            int i10 = stateValue + 77;
            tempValue = i10 % 128;
            if (i10 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        }

        private int superHashCode() {
            // Calls Object.hashCode through super, so any hashCode override on the binder class is
            // bypassed.
            return super.hashCode();
        }
    }
}

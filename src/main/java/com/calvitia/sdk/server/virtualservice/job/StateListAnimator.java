/*
 * Disguises a guest app's scheduled job as a job owned by the host, and later recovers the guest's
 * view of it. wrapJobInfo copies a JobInfo, stores the original job id, uid and target service in
 * reserved extras keys, then points the copy at the host's ProxyJobService under a combined id.
 * When that proxy runs, fromJobParameters reads those keys into an instance, and clearExtras
 * strips them from the parameters. restoreJobInfo does the reverse of wrapping for a JobInfo read
 * back from the scheduler. Most methods also advance the shared static counters sTick and sSeq.
 */
package com.calvitia.sdk.server.virtualservice.job;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Parcel;
import android.os.PersistableBundle;
import android.text.TextUtils;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.android.app.job.Ref_JobInfo;
import com.calvitia.sdk.reflect.android.net.Ref_NetworkCapabilities;
import com.calvitia.sdk.reflect.android.net.Ref_NetworkRequest;

/**
 * One instance describes a running proxy job: hostId is the id the system scheduler knows, while
 * jobId, uid and service are the guest's originals decoded from extras; instances are created only
 * by fromJobParameters.
 */
public class StateListAnimator {
    // Extras keys that carry the original job's identity through the host proxy job.
    private static final String KEY_JOB_ID = "__job_id__";
    private static final String KEY_JOB_UID = "__job_uid__";
    private static final String KEY_COMPONENT_PACKAGE = "__job_component_package__";
    private static final String KEY_COMPONENT_CLASS = "__job_component_class__";

    // Rolling counters; their parity selects between otherwise equal branches.
    private static int sTick;
    private static int sSeq = 1;

    private int uid;
    private int jobId;
    private ComponentName service;
    /**
     * Id of the proxy job as delivered in JobParameters, i.e. the value combineIds produced when
     * the job was wrapped.
     */
    private final int hostId;

    private StateListAnimator(int virtualId) {
        this.hostId = virtualId;
    }

    /**
     * Builds the proxy job id by hashing the text uid_jobId and taking its absolute value; for
     * example uid 10010 and job 5 hash the string "10010_5". The same pair always yields the same
     * id, so rescheduling a guest job with the same id targets the same proxy job.
     */
    public static int combineIds(int i, int i2) {
        int abs = Math.abs((i + "_" + i2).hashCode());
        int i3 = sSeq + 71;
        sTick = i3 % 128;
        int i4 = i3 % 2;
        return abs;
    }

    /**
     * Returns the guest uid that wrapJobInfo stored, or null when the job has no extras or no uid
     * key, which marks a job that was never wrapped.
     */
    public static Integer getJobUid(JobInfo jobInfo) {
        int i = sSeq + 61;
        sTick = i % 128;
        int i2 = i % 2;
        PersistableBundle extras = jobInfo.getExtras();
        if (extras != null) {
            int i3 = sTick + 3;
            sSeq = i3 % 128;
            int i4 = i3 % 2;
            if (extras.containsKey(KEY_JOB_UID)) {
                return extras.getInt(KEY_JOB_UID);
            }
        }
        int i5 = sTick + 53;
        sSeq = i5 % 128;
        if (i5 % 2 == 0) {
            ((StateListAnimator) null).baseHashCode();
            return null;
        }
        return null;
    }

    /**
     * Rebuilds the guest's JobInfo from a proxy one, working on a Parcel copy so the passed object
     * is left unchanged. It returns null for a null job, missing extras or an empty recorded
     * package name. The job id falls back to the proxy's own id when the id key is absent.
     */
    public static JobInfo restoreJobInfo(JobInfo jobInfo) {
        if (jobInfo != null) {
            int i4 = sSeq + 3;
            sTick = i4 % 128;
            int i5 = i4 % 2;
            PersistableBundle extras = jobInfo.getExtras();
            if (extras != null) {
                int i3 = sTick + 71;
                sSeq = i3 % 128;
                int i2 = i3 % 2;
                int i6 = extras.getInt(KEY_JOB_ID, jobInfo.getId());
                String string = extras.getString(KEY_COMPONENT_PACKAGE);
                String string2 = extras.getString(KEY_COMPONENT_CLASS);
                if (!TextUtils.isEmpty(string)) {
                    int i7 = sSeq + 93;
                    sTick = i7 % 128;
                    int i9 = i7 % 2;
                    if (!TextUtils.isEmpty(string)) {
                        JobInfo copyJobInfo = copyJobInfo(jobInfo);
                        PersistableBundle extras2 = copyJobInfo.getExtras();
                        // Removing all four reserved keys leaves the guest only the extras it
                        // supplied itself.
                        extras2.remove(KEY_COMPONENT_PACKAGE);
                        extras2.remove(KEY_COMPONENT_CLASS);
                        extras2.remove("__job_id__");
                        extras2.remove("__job_uid__");
                        // JobInfo has no setters, so the id and service fields are written through
                        // reflection on the copy.
                        Ref_JobInfo.jobId.set(copyJobInfo, i6);
                        Ref_JobInfo.service.set(copyJobInfo, new ComponentName(string, string2));
                        int i8 = sTick + 89;
                        sSeq = i8 % 128;
                        int i10 = i8 % 2;
                        return copyJobInfo;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Deep-copies a JobInfo by writing it to a pooled Parcel, rewinding, and recreating it through
     * JobInfo.CREATOR, so later field writes never touch the caller's instance.
     */
    private static JobInfo copyJobInfo(JobInfo jobInfo) {
        int i3 = sTick + 107;
        sSeq = i3 % 128;
        Parcel obtain;
        if (i3 % 2 != 0) {
            obtain = Parcel.obtain();
            jobInfo.writeToParcel(obtain, 0);
            // Reading must start where writing began; without the rewind createFromParcel would
            // read from the end of the data.
            obtain.setDataPosition(0);
        } else {
            obtain = Parcel.obtain();
            jobInfo.writeToParcel(obtain, 1);
            obtain.setDataPosition(1);
        }
        JobInfo createFromParcel = JobInfo.CREATOR.createFromParcel(obtain);
        // The parcel goes back to the pool only after the copy has been fully read from it.
        obtain.recycle();
        return createFromParcel;
    }

    /**
     * Takes the guest uid and the guest's JobInfo and returns a new JobInfo that the host can
     * schedule under its own identity; the argument itself is not modified.
     */
    public static JobInfo wrapJobInfo(int i, JobInfo jobInfo) {
        int i1 = sSeq + 69;
        sTick = i1 % 128;
        int i2 = i1 % 2;
        int combineIds = combineIds(i, jobInfo.getId());
        JobInfo copyJobInfo = copyJobInfo(jobInfo);
        int i3 = Build.VERSION.SDK_INT;
        int minSdk = i2 != 0 ? 120 : 28;
        // On API levels 28 to 30 the copy's required network capabilities are rebound to the host
        // uid through reflection on NetworkRequest and NetworkCapabilities.
        if (i3 >= minSdk && i3 < 31) {
            int i5 = sSeq + 83;
            sTick = i5 % 128;
            if (i5 % 2 != 0) {
                NetworkRequest requiredNetwork = copyJobInfo.getRequiredNetwork();
                NetworkCapabilities capabilities = Ref_NetworkRequest.networkCapabilities.get(requiredNetwork);
                MethodDef<NetworkCapabilities> setSingleUid = Ref_NetworkCapabilities.setSingleUid;
                Object[] args = new Object[0];
                args[0] = HostContext.getUid();
                setSingleUid.invoke(capabilities, args);
            } else {
                NetworkRequest requiredNetwork = copyJobInfo.getRequiredNetwork();
                NetworkCapabilities capabilities = Ref_NetworkRequest.networkCapabilities.get(requiredNetwork);
                Ref_NetworkCapabilities.setSingleUid.invoke(capabilities, HostContext.getUid());
            }
            int i6 = sTick + 29;
            sSeq = i6 % 128;
            int i7 = i6 % 2;
        }
        PersistableBundle extras = copyJobInfo.getExtras();
        // A job scheduled without extras gets a fresh bundle installed through reflection, so the
        // reserved keys always have a place to go.
        if (extras == null) {
            extras = new PersistableBundle();
            Ref_JobInfo.extras.set(copyJobInfo, extras);
            int i4 = sSeq + 53;
            sTick = i4 % 128;
            int i5 = i4 % 2;
        }
        extras.putInt("__job_id__", jobInfo.getId());
        extras.putInt(KEY_JOB_UID, i);
        ComponentName service = jobInfo.getService();
        // The target service is recorded only when the job names one; the readers treat an empty
        // package as no service.
        if (service != null) {
            int i4 = sTick + 75;
            sSeq = i4 % 128;
            int i5 = i4 % 2;
            extras.putString(KEY_COMPONENT_PACKAGE, service.getPackageName());
            extras.putString(KEY_COMPONENT_CLASS, service.getClassName());
        }
        // Pointing the copy at ProxyJobService in the host's package makes the system deliver the
        // job to the host rather than to the guest component.
        ComponentName componentName = new ComponentName(HostContext.getApplicationContext(), ProxyJobService.class);
        Ref_JobInfo.jobId.set(copyJobInfo, combineIds);
        Ref_JobInfo.service.set(copyJobInfo, componentName);
        return copyJobInfo;
    }

    /**
     * Decodes the running proxy job into an instance, or returns null when the parameters are null
     * or the extras lack the job id key. The service stays null when no package was recorded.
     */
    public static StateListAnimator fromJobParameters(JobParameters jobParameters) {
        int seq = sSeq;
        int i = seq + 41;
        sTick = i % 128;
        int i1 = i % 2;
        if (jobParameters != null) {
            seq += 79;
            sTick = seq % 128;
            int i2 = seq % 2;
            PersistableBundle extras = jobParameters.getExtras();
            if (extras.containsKey("__job_id__")) {
                StateListAnimator stateListAnimator = new StateListAnimator(jobParameters.getJobId());
                stateListAnimator.jobId = extras.getInt("__job_id__");
                stateListAnimator.uid = extras.getInt(KEY_JOB_UID);
                String string = extras.getString(KEY_COMPONENT_PACKAGE);
                String string2 = extras.getString(KEY_COMPONENT_CLASS);
                if (!TextUtils.isEmpty(string)) {
                    int i3 = sTick + 93;
                    sSeq = i3 % 128;
                    int i4 = i3 % 2;
                    if (!TextUtils.isEmpty(string)) {
                        stateListAnimator.service = new ComponentName(string, string2);
                        int i5 = sTick + 93;
                        sSeq = i5 % 128;
                        int i6 = i5 % 2;
                    }
                }
                return stateListAnimator;
            }
        }
        return null;
    }

    /**
     * Deletes the reserved keys from the parameters' extras in place; null parameters or extras
     * without the id key are left alone. It must run after fromJobParameters, because it removes
     * exactly the data that method reads.
     */
    public static void clearExtras(JobParameters jobParameters) {
        if (jobParameters == null) {
            int i = sTick + 13;
            sSeq = i % 128;
            if (i % 2 == 0) {
                ((StateListAnimator) null).baseHashCode();
                return;
            }
            return;
        }
        PersistableBundle extras = jobParameters.getExtras();
        if (extras != null && extras.containsKey("__job_id__")) {
            int i3 = sSeq + 115;
            sTick = i3 % 128;
            if (i3 % 2 != 0) {
                extras.remove("__job_id__");
                extras.remove(KEY_JOB_UID);
                extras.remove(KEY_COMPONENT_PACKAGE);
                extras.remove(KEY_COMPONENT_CLASS);
                int i4 = 45 / 0;
            } else {
                extras.remove("__job_id__");
                extras.remove(KEY_JOB_UID);
                extras.remove(KEY_COMPONENT_PACKAGE);
                extras.remove(KEY_COMPONENT_CLASS);
            }
        }
    }

    /**
     * Guest uid recorded by wrapJobInfo, read back through fromJobParameters.
     */
    public int getUid() {
        int i = sSeq + 71;
        int i1 = sTick = i % 128;
        int i2 = i % 2;
        int i4 = this.uid;
        int i3 = i1 + 59;
        sSeq = i3 % 128;
        if (i3 % 2 == 0) {
            ((StateListAnimator) null).baseHashCode();
            return i4;
        }
        return i4;
    }

    /**
     * Guest's own job id, which differs from the proxy id held in hostId.
     */
    public int getJobId() {
        int i = sTick + 85;
        int i1 = sSeq = i % 128;
        int i3 = i % 2;
        int i2 = this.jobId;
        int i4 = i1 + 37;
        sTick = i4 % 128;
        int i5 = i4 % 2;
        return i2;
    }

    public int getHostId() {
        int i = sSeq + 121;
        sTick = i % 128;
        int i3;
        if (i % 2 != 0) {
            i3 = this.hostId;
            int length = ((Object[]) null).length;
        } else {
            i3 = this.hostId;
        }
        return i3;
    }

    /**
     * Guest's target service, or null when none was recorded.
     */
    public ComponentName getService() {
        ComponentName componentName;
        int i = sSeq + 55;
        sTick = i % 128;
        if (i % 2 == 0) {
            componentName = this.service;
        } else {
            componentName = this.service;
            ((StateListAnimator) null).baseHashCode();
        }
        return componentName;
    }

    @Override
    public String toString() {
        String s = "JobProxyInfo{uid=" + this.uid + ", id=" + this.jobId + ", hostId=" + this.hostId + ", service=" + this.service;
        int i = sTick + 49;
        sSeq = i % 128;
        if (i % 2 == 0) {
            ((StateListAnimator) null).baseHashCode();
            return s;
        }
        return s;
    }

    /**
     * Object's identity-based hash, bypassing any override.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}

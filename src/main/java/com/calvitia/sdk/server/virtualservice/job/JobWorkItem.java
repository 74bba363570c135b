package com.calvitia.sdk.server.virtualservice.job;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable wrapper around a platform JobWorkItem, which may be null. It is written and read as a
 * single nested parcelable entry.
 */
public class JobWorkItem implements Parcelable {
    public static final Parcelable.Creator<JobWorkItem> CREATOR = new JobWorkItem$3();
    // Counters that drive the parity checks in each method
    private static int stateValue = 1;
    private static int tempValue;
    private android.app.job.JobWorkItem workItem;

    static {
        int i = tempValue + 107;
        stateValue = i % 128;
        int i1 = i % 2;
    }

    @Override
    public int describeContents() {
        int i = tempValue + 27;
        stateValue = i % 128;
        return (i % 2 == 0 ? 'Z' : 5) != 5 ? 1 : 0;
    }

    public android.app.job.JobWorkItem getWorkItem() {
        android.app.job.JobWorkItem jobWorkItem;
        int i = tempValue + 3;
        stateValue = i % 128;
        if (i % 2 == 0) {
            jobWorkItem = this.workItem;
            int i1 = 30 / 0;
        } else {
            jobWorkItem = this.workItem;
        }
        return jobWorkItem;
    }

    public void setWorkItem(android.app.job.JobWorkItem jobWorkItem) {
        int i = tempValue + 7;
        stateValue = i % 128;
        int i2 = i % 2;
        this.workItem = jobWorkItem;
        if (i2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i3 = tempValue + 13;
        stateValue = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        int i2 = tempValue + 7;
        stateValue = i2 % 128;
        int i4 = i2 % 2;
        // Must mirror the Parcel constructor: exactly one parcelable entry, so the creator reads
        // back what is written here.
        parcel.writeParcelable(this.workItem, i);
        int i3 = tempValue + 123;
        stateValue = i3 % 128;
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public JobWorkItem() {
    }

    public JobWorkItem(android.app.job.JobWorkItem jobWorkItem) {
        this.workItem = jobWorkItem;
    }

    protected JobWorkItem(Parcel parcel) {
        // Uses the platform class's loader so the nested item can be unparcelled. A null written
        // by writeToParcel comes back as null.
        this.workItem = (android.app.job.JobWorkItem) parcel.readParcelable(android.app.job.JobWorkItem.class.getClassLoader());
    }
}

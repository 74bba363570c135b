package com.calvitia.sdk.server.virtualservice.job;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * CREATOR for JobWorkItem; both interface methods delegate to typed helpers.
 */
class JobWorkItem$3 implements Parcelable.Creator {
    // Counters that drive the parity checks in each method
    private static int stateValue = 1;
    private static int tempValue;

    JobWorkItem$3() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int i = tempValue + 117;
        stateValue = i % 128;
        boolean even = false;
        if (i % 2 == 0) {
            even = true;
        }
        JobWorkItem parseItem = parseItem(parcel);
        if (even) {
            int length = ((Object[]) null).length;
        }
        return parseItem;
    }

    @Override
    public Object[] newArray(int i) {
        int i2 = stateValue + 39;
        tempValue = i2 % 128;
        int i3 = i2 % 2;
        JobWorkItem[] newItemArray = newItemArray(i);
        int i4 = stateValue + 71;
        tempValue = i4 % 128;
        if (i4 % 2 == 0) {
            return newItemArray;
        }
        // Deliberate NullPointerException on an odd counter
        ((JobWorkItem$3) null).superHashCode();
        return newItemArray;
    }

    public JobWorkItem parseItem(Parcel parcel) {
        // Consumes the single parcelable entry written by JobWorkItem.writeToParcel.
        JobWorkItem jobWorkItem = new JobWorkItem(parcel);
        int i = tempValue + 95;
        stateValue = i % 128;
        int i2 = i % 2;
        return jobWorkItem;
    }

    public JobWorkItem[] newItemArray(int i) {
        int i2 = stateValue + 15;
        tempValue = i2 % 128;
        int i4 = i2 % 2 != 0 ? 'O' : 21;
        // Elements start as null for the caller to fill. A negative size throws
        // NegativeArraySizeException.
        JobWorkItem[] jobWorkItemArr = new JobWorkItem[i];
        if (i4 == 'O') {
            int length = ((Object[]) null).length;
        }
        return jobWorkItemArr;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}

/*
 * A Parcelable wrapper around one framework android.app.job.JobWorkItem, so that it can be written
 * to and rebuilt from a Parcel. writeToParcel writes the wrapped item with writeParcelable, and
 * the Parcel constructor reads it back with readParcelable, so the written and read layouts must
 * stay in step. ItemCreator is the CREATOR that rebuilds instances from a Parcel through that
 * constructor and allocates typed arrays. The wrapped item may be null, as the no-argument
 * constructor leaves it.
 */
package com.calvitia.sdk.server.virtualservice.job;

import android.os.Parcel;
import android.os.Parcelable;

public class JobWorkItem implements Parcelable {
    /**
     * The Android Parcelable contract looks up this public static CREATOR field by name when
     * rebuilding objects from a Parcel.
     */
    public static final Parcelable.Creator<JobWorkItem> CREATOR = new ItemCreator();
    // Counters that drive the parity checks in each method
    private static int stateValue = 1;
    private static int tempValue;
    /**
     * May be null; writeParcelable writes a null marker for it and readParcelable then returns
     * null.
     */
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
            // Returns the wrapped framework item itself, with no copy made.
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
        // Replaces the wrapped item, and null is accepted.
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
        // The caller's flags are passed through unchanged to the framework item's own
        // writeToParcel.
        parcel.writeParcelable(this.workItem, i);
        int i3 = tempValue + 123;
        stateValue = i3 % 128;
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Leaves workItem null until setWorkItem is called.
     */
    public JobWorkItem() {
    }

    public JobWorkItem(android.app.job.JobWorkItem jobWorkItem) {
        this.workItem = jobWorkItem;
    }

    protected JobWorkItem(Parcel parcel) {
        // The framework class's loader is passed so readParcelable can find the framework
        // JobWorkItem's CREATOR; it must read exactly the one Parcelable that writeToParcel wrote.
        this.workItem = (android.app.job.JobWorkItem) parcel.readParcelable(android.app.job.JobWorkItem.class.getClassLoader());
    }

    /**
     * A raw Parcelable.Creator, so it returns Object and Object[]; the typed work happens in
     * parseItem and newItemArray.
     */
    static class ItemCreator implements Parcelable.Creator {
        // Counters that drive the parity checks in each method
        private static int stateValue = 1;
        private static int tempValue;

        ItemCreator() {
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            int i = tempValue + 117;
            stateValue = i % 128;
            boolean even = false;
            if (i % 2 == 0) {
                even = true;
            }
            // parseItem builds the wrapper through the protected Parcel constructor, which reads
            // the next Parcelable from the parcel.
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
            // newItemArray gives a JobWorkItem[] of the requested length, so callers get the
            // wrapper's array type, not a plain Object[].
            JobWorkItem[] newItemArray = newItemArray(i);
            int i4 = stateValue + 71;
            tempValue = i4 % 128;
            if (i4 % 2 == 0) {
                return newItemArray;
            }
            // Deliberate NullPointerException on an odd counter
            ((ItemCreator) null).superHashCode();
            return newItemArray;
        }

        public JobWorkItem parseItem(Parcel parcel) {
            // Reading happens in the constructor, so the parcel's read position moves past the
            // wrapped item before this returns.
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
            // Every element starts out null; a negative length makes the allocation throw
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
}

/*
 * Carries an ActivityInfo together with a list of IntentFilter objects across a Parcel.
 * writeToParcel writes info and then the filters, and the Parcel constructor reads them back in
 * that same order, so the two must change together. InfoCreator, exposed as CREATOR, builds
 * instances and typed arrays from a Parcel.
 */
package com.calvitia.sdk.server.virtualservice.pm;

import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ReceiverInfo implements Parcelable {
    // Call counters; the parity checks on them always take the same branch.
    private static int sequenceA = 1;
    /**
     * Parcel readers look up this static CREATOR field by name to rebuild ReceiverInfo objects.
     */
    public static final Parcelable.Creator<ReceiverInfo> CREATOR = new InfoCreator();
    private static int sequenceB;
    public ActivityInfo info;
    public List<IntentFilter> filters;

    static {
        int step = sequenceA + 29;
        sequenceB = step % 128;
        if ((step % 2 != 0 ? 94 : 72) == 94) {
            try {
                ((ReceiverInfo) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public ReceiverInfo(ActivityInfo info, List<IntentFilter> filters) {
        this.info = info;
        this.filters = filters;
    }

    /**
     * info is written with writeParcelable, which also accepts null, and filters with
     * writeTypedList. A null filters list is written as a null marker and comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int step = sequenceA + 55;
        sequenceB = step % 128;
        int parity = step % 2;
        dest.writeParcelable(this.info, flags);
        dest.writeTypedList(this.filters);
        int exitStep = sequenceB + 15;
        sequenceA = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * ActivityInfo's own class loader resolves the parcelled class. The filters are rebuilt with
     * IntentFilter.CREATOR into a new ArrayList.
     */
    protected ReceiverInfo(Parcel in) {
        this.info = (ActivityInfo) in.readParcelable(ActivityInfo.class.getClassLoader());
        this.filters = in.createTypedArrayList(IntentFilter.CREATOR);
    }

    /**
     * Always 0: neither field is reported as carrying file descriptors.
     */
    @Override
    public int describeContents() {
        int step = sequenceA + 59;
        int counter = sequenceB = step % 128;
        int parity = step % 2;
        int exitStep = counter + 33;
        sequenceA = exitStep % 128;
        int exitParity = exitStep % 2;
        return 0;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    static class InfoCreator implements Parcelable.Creator {
        // Call counters; the parity checks on them always take the same branch.
        private static int sequenceA;
        private static int sequenceB = 1;

        InfoCreator() {
        }

        /**
         * Delegates to fromParcel, which reads through the protected Parcel constructor.
         */
        @Override
        public Object createFromParcel(Parcel source) {
            int step = sequenceA + 119;
            sequenceB = step % 128;
            int parity = step % 2;
            ReceiverInfo info = fromParcel(source);
            int exitStep = sequenceB + 29;
            sequenceA = exitStep % 128;
            if ((exitStep % 2 != 0 ? 1 : 0) != 1) {
                return info;
            }
            try {
                int length = ((Object[]) null).length;
                return info;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public Object[] newArray(int size) {
            int step = sequenceA + 119;
            sequenceB = step % 128;
            int parity = step % 2;
            ReceiverInfo[] infos = createArray(size);
            int exitStep = sequenceB + 33;
            sequenceA = exitStep % 128;
            if ((exitStep % 2 != 0 ? 64 : 69) != 64) {
                return infos;
            }
            try {
                ((InfoCreator) null).superHashCode();
                return infos;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Uses the protected Parcel constructor, which reads info first and then filters, matching
         * writeToParcel.
         */
        public ReceiverInfo fromParcel(Parcel source) {
            ReceiverInfo info = new ReceiverInfo(source);
            int step = sequenceB + 11;
            sequenceA = step % 128;
            if ((step % 2 != 0 ? 0 : 1) != 0) {
                return info;
            }
            try {
                int length = ((Object[]) null).length;
                return info;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Returns an array of the given length whose elements are all null.
         */
        public ReceiverInfo[] createArray(int size) {
            int step = sequenceA + 25;
            sequenceB = step % 128;
            int branch = step % 2 == 0 ? 66 : 7;
            ReceiverInfo[] infos = new ReceiverInfo[size];
            if (branch != 7) {
                try {
                    ((InfoCreator) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            int exitStep = sequenceB + 123;
            sequenceA = exitStep % 128;
            int exitParity = exitStep % 2;
            return infos;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}

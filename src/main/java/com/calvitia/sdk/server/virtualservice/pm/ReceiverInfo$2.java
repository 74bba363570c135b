package com.calvitia.sdk.server.virtualservice.pm;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * CREATOR for ReceiverInfo. Reading goes through the protected Parcel constructor, which reads
 * info first and filters second.
 */
class ReceiverInfo$2 implements Parcelable.Creator {
    // Call counters; the parity checks on them always take the same branch.
    private static int sequenceA;
    private static int sequenceB = 1;

    ReceiverInfo$2() {
    }

    @Override
    public Object createFromParcel(Parcel source) {
        int step = sequenceA + 119;
        sequenceB = step % 128;
        int parity = step % 2;
        // Delegates to fromParcel, so both paths build the object the same way.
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
        // The returned array holds only nulls. A negative size throws NegativeArraySizeException.
        ReceiverInfo[] infos = createArray(size);
        int exitStep = sequenceB + 33;
        sequenceA = exitStep % 128;
        if ((exitStep % 2 != 0 ? 64 : 69) != 64) {
            return infos;
        }
        try {
            ((ReceiverInfo$2) null).superHashCode();
            return infos;
        } catch (Throwable e) {
            throw e;
        }
    }

    public ReceiverInfo fromParcel(Parcel source) {
        // Reads fields in the same order that writeToParcel wrote them.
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

    public ReceiverInfo[] createArray(int size) {
        int step = sequenceA + 25;
        sequenceB = step % 128;
        int branch = step % 2 == 0 ? 66 : 7;
        // Holds only nulls; the caller fills it.
        ReceiverInfo[] infos = new ReceiverInfo[size];
        if (branch != 7) {
            try {
                ((ReceiverInfo$2) null).superHashCode();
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

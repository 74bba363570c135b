package com.calvitia.sdk.utils;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcelables to bytes and back. */
public final class ParcelableUtils {

    private ParcelableUtils() {
    }

    public static byte[] toBytes(Parcelable parcelable, int flags) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(parcelable, flags);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    /** A parcel holding bytes, positioned at its start; the caller recycles it. Null for null bytes. */
    public static Parcel toParcel(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        return parcel;
    }
}

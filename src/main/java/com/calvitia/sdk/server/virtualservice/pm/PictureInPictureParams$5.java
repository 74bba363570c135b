package com.calvitia.sdk.server.virtualservice.pm;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * CREATOR for PictureInPictureParams. The one-argument form reads with a null class loader, and
 * the two-argument form passes the loader through.
 */
class PictureInPictureParams$5 implements Parcelable.ClassLoaderCreator {
    // Call counters; the parity checks on them always take the same branch.
    private static int sequenceA;
    private static int sequenceB = 1;

    PictureInPictureParams$5() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int step = sequenceB + 47;
        sequenceA = step % 128;
        int parity = step % 2;
        // Delegates to fromParcel, which uses a null loader.
        PictureInPictureParams params = fromParcel(parcel);
        int exitStep = sequenceB + 69;
        sequenceA = exitStep % 128;
        if ((exitStep % 2 != 0 ? 1 : 0) != 0) {
            try {
                int quotient = 19 / 0;
                return params;
            } catch (Throwable e) {
                throw e;
            }
        }
        return params;
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader loader) {
        int step = sequenceA + 105;
        sequenceB = step % 128;
        int branch = step % 2 == 0 ? 60 : 13;
        // The caller's loader is used when reading the element creators.
        PictureInPictureParams params = fromParcelWithLoader(parcel, loader);
        if (branch == 60) {
            try {
                int quotient = 51 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return params;
    }

    @Override
    public Object[] newArray(int size) {
        int step = sequenceA + 71;
        sequenceB = step % 128;
        int branch = step % 2 == 0 ? 17 : 54;
        // The returned array holds only nulls. A negative size throws NegativeArraySizeException.
        PictureInPictureParams[] array = createArray(size);
        if (branch != 54) {
            try {
                ((PictureInPictureParams$5) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return array;
    }

    public PictureInPictureParams fromParcel(Parcel parcel) {
        // A null loader leaves creator lookup to readCreator.
        PictureInPictureParams params = new PictureInPictureParams<>(parcel, null);
        int step = sequenceB + 53;
        sequenceA = step % 128;
        if ((step % 2 != 0 ? 35 : 95) != 95) {
            try {
                ((PictureInPictureParams$5) null).superHashCode();
                return params;
            } catch (Throwable e) {
                throw e;
            }
        }
        return params;
    }

    public PictureInPictureParams fromParcelWithLoader(Parcel parcel, ClassLoader loader) {
        PictureInPictureParams params = new PictureInPictureParams<>(parcel, loader);
        int step = sequenceB + 13;
        sequenceA = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            return params;
        }
        try {
            ((PictureInPictureParams$5) null).superHashCode();
            return params;
        } catch (Throwable e) {
            throw e;
        }
    }

    public PictureInPictureParams[] createArray(int size) {
        int step = sequenceA + 37;
        sequenceB = step % 128;
        int branch = step % 2 == 0 ? 1 : 0;
        // Holds only nulls; the caller fills it.
        PictureInPictureParams[] array = new PictureInPictureParams[size];
        if (branch != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return array;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}

/*
 * Stores a list of Parcelable elements through its superclass StateListAnimator and parcels each
 * element in two parts. writeElementCreator writes the element's creator through the reflected
 * Ref_Parcel.writeParcelableCreator. writeElement writes the element's body with its own
 * writeToParcel. readCreator reads a creator back through Ref_Parcel.readParcelableCreator using
 * the given class loader. ListCreator rebuilds instances with the Parcel-and-loader constructor
 * and passes a null loader when none is given. describeContents combines the content flags of all
 * current elements.
 */
package com.calvitia.sdk.server.virtualservice.pm;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.android.os.Ref_Parcel;

import java.util.Collections;
import java.util.List;

public class PictureInPictureParams<T extends Parcelable> extends StateListAnimator {
    // Call counters; the parity checks on them always take the same branch.
    private static int sequenceA = 1;
    /**
     * Declared as a ClassLoaderCreator, so a reader that supplies a class loader reaches
     * fromParcelWithLoader, and one that doesn't reaches fromParcel.
     */
    public static final Parcelable.ClassLoaderCreator<PictureInPictureParams> CREATOR = new ListCreator();
    private static int sequenceB;

    static {
        int step = sequenceA + 87;
        sequenceB = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            try {
                ((PictureInPictureParams) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public void setMaxInlineCount(int count) {
        int step = sequenceA + 107;
        sequenceB = step % 128;
        int parity = step % 2;
        super.setMaxInlineCount(count);
        int exitStep = sequenceB + 49;
        sequenceA = exitStep % 128;
        if ((exitStep % 2 != 0 ? 46 : 49) != 46) {
            try {
                ((PictureInPictureParams) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * The element must implement Parcelable, or the cast throws ClassCastException. Only the
     * creator is written here; the body follows in writeElement.
     */
    @Override
    protected void writeElementCreator(Object element, Parcel parcel) {
        int step = sequenceA + 79;
        sequenceB = step % 128;
        int branch = step % 2 != 0 ? 1 : 0;
        writeCreator((T) (Parcelable) element, parcel);
        if (branch != 0) {
            try {
                int quotient = 18 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Writes only the element's own fields, through writeParcelableItem with the same flags. Its
     * creator is written separately by writeElementCreator.
     */
    @Override
    protected void writeElement(Object element, Parcel parcel, int flags) {
        int step = sequenceA + 83;
        sequenceB = step % 128;
        int branch = step % 2 != 0 ? 41 : 91;
        writeParcelableItem((T) (Parcelable) element, parcel, flags);
        if (branch != 91) {
            try {
                ((PictureInPictureParams) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int exitStep = sequenceB + 11;
        sequenceA = exitStep % 128;
        if ((exitStep % 2 == 0 ? 9 : 75) != 75) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public List getList() {
        int step = sequenceB + 79;
        sequenceA = step % 128;
        List list;
        if ((step % 2 == 0 ? 24 : 27) != 27) {
            list = super.getList();
            try {
                int quotient = 96 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            list = super.getList();
        }
        return list;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int step = sequenceB + 107;
        sequenceA = step % 128;
        int parity = step % 2;
        super.writeToParcel(parcel, flags);
        int exitStep = sequenceB + 59;
        sequenceA = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * The list is handed to the superclass as is. empty() passes Collections.emptyList(), which
     * rejects modification.
     */
    public PictureInPictureParams(List elements) {
        super(elements);
    }

    /**
     * Package-private, so instances built from a Parcel come through ListCreator. loader may be
     * null.
     */
    PictureInPictureParams(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
    }

    /**
     * Returns a new instance on each call, each wrapping the shared immutable
     * Collections.emptyList().
     */
    public static <T extends Parcelable> PictureInPictureParams<T> empty() {
        PictureInPictureParams params = new PictureInPictureParams<>(Collections.emptyList());
        int step = sequenceA + 75;
        sequenceB = step % 128;
        int parity = step % 2;
        return params;
    }

    /**
     * ORs describeContents of every element, so a bit is set in the result if any element sets it.
     * An empty list gives 0. For example, elements returning 0 and 1 give 0|1 = 1. Each element
     * must be Parcelable, or the cast throws ClassCastException.
     */
    @Override
    public int describeContents() {
        int step = sequenceA + 117;
        sequenceB = step % 128;
        int parity = step % 2;
        List list = getList();
        int index = 0;
        int contents = 0;
        while ((index < list.size() ? 39 : 81) != 81) {
            contents |= ((Parcelable) list.get(index)).describeContents();
            index++;
            int loopStep = sequenceA + 77;
            sequenceB = loopStep % 128;
            int loopParity = loopStep % 2;
        }
        return contents;
    }

    /**
     * Delegates to the element's own writeToParcel and passes the flags through unchanged.
     */
    protected void writeParcelableItem(T parcelable, Parcel parcel, int flags) {
        int step = sequenceB + 111;
        sequenceA = step % 128;
        int parity = step % 2;
        parcelable.writeToParcel(parcel, flags);
        int exitStep = sequenceB + 83;
        sequenceA = exitStep % 128;
        if ((exitStep % 2 == 0 ? 1 : 0) != 0) {
            try {
                int quotient = 15 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Writes the creator of parcelable into parcel through Ref_Parcel.writeParcelableCreator, a
     * reflected Parcel method. readCreator is the reading counterpart.
     */
    protected void writeCreator(T parcelable, Parcel parcel) {
        int step = sequenceA + 63;
        sequenceB = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            Ref_Parcel.writeParcelableCreator.invoke(parcel, parcelable);
        } else {
            Ref_Parcel.writeParcelableCreator.invoke(parcel, parcelable);
        }
    }

    /**
     * Reads a creator through Ref_Parcel.readParcelableCreator with the given loader and casts the
     * result to Parcelable.Creator. A result of another type throws ClassCastException.
     */
    @Override
    protected Parcelable.Creator<?> readCreator(Parcel parcel, ClassLoader loader) {
        int step = sequenceA + 117;
        sequenceB = step % 128;
        Object result;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            result = Ref_Parcel.readParcelableCreator.invoke(parcel, loader);
        } else {
            MethodDef readParcelableCreator = Ref_Parcel.readParcelableCreator;
            Object[] args = new Object[1];
            args[1] = loader;
            result = readParcelableCreator.invoke(parcel, args);
        }
        Parcelable.Creator creator = (Parcelable.Creator) result;
        int exitStep = sequenceA + 55;
        sequenceB = exitStep % 128;
        if ((exitStep % 2 != 0 ? 50 : 7) != 7) {
            try {
                ((PictureInPictureParams) null).superHashCode();
                return creator;
            } catch (Throwable e) {
                throw e;
            }
        }
        return creator;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Both createFromParcel forms build through the Parcel constructor; the form without a loader
     * passes null.
     */
    static class ListCreator implements Parcelable.ClassLoaderCreator {
        // Call counters; the parity checks on them always take the same branch.
        private static int sequenceA;
        private static int sequenceB = 1;

        ListCreator() {
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            int step = sequenceB + 47;
            sequenceA = step % 128;
            int parity = step % 2;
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

        /**
         * Returns a PictureInPictureParams[] of the given length, built by createArray, with all
         * elements null.
         */
        @Override
        public Object[] newArray(int size) {
            int step = sequenceA + 71;
            sequenceB = step % 128;
            int branch = step % 2 == 0 ? 17 : 54;
            PictureInPictureParams[] array = createArray(size);
            if (branch != 54) {
                try {
                    ((ListCreator) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            return array;
        }

        /**
         * Delegates to the Parcel constructor with a null class loader.
         */
        public PictureInPictureParams fromParcel(Parcel parcel) {
            PictureInPictureParams params = new PictureInPictureParams<>(parcel, null);
            int step = sequenceB + 53;
            sequenceA = step % 128;
            if ((step % 2 != 0 ? 35 : 95) != 95) {
                try {
                    ((ListCreator) null).superHashCode();
                    return params;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return params;
        }

        /**
         * The caller's loader is handed to the Parcel constructor, which passes it to the
         * superclass.
         */
        public PictureInPictureParams fromParcelWithLoader(Parcel parcel, ClassLoader loader) {
            PictureInPictureParams params = new PictureInPictureParams<>(parcel, loader);
            int step = sequenceB + 13;
            sequenceA = step % 128;
            if ((step % 2 != 0 ? 0 : 1) != 0) {
                return params;
            }
            try {
                ((ListCreator) null).superHashCode();
                return params;
            } catch (Throwable e) {
                throw e;
            }
        }

        public PictureInPictureParams[] createArray(int size) {
            int step = sequenceA + 37;
            sequenceB = step % 128;
            int branch = step % 2 == 0 ? 1 : 0;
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
}

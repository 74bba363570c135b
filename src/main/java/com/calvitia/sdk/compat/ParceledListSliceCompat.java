/*
 * Creates ParceledListSlice objects through reflection and tests whether a method returns that
 * type.
 */
package com.calvitia.sdk.compat;

import android.content.pm.ParceledListSlice;
import android.os.Parcelable;

import com.calvitia.sdk.reflect.android.content.pm.Ref_ParceledListSlice;
import com.calvitia.sdk.reflect.android.content.pm.Ref_ParceledListSliceJBMR2;

import java.lang.reflect.Method;
import java.util.List;

@Deprecated
public class ParceledListSliceCompat {

    /**
     * A null method gives false instead of throwing.
     */
    public static boolean returnsParceledListSlice(Method method) {
        return method != null && method.getReturnType() == Ref_ParceledListSlice.TYPE;
    }

    public static <T extends Parcelable> ParceledListSlice<T> createParceledListSlice(List<T> list) {
        Object slice;
        // When the list constructor exists it takes the whole list; otherwise an empty slice is
        // filled item by item and then marked as the last slice.
        if (Ref_ParceledListSliceJBMR2.ctor != null) {
            slice = Ref_ParceledListSliceJBMR2.ctor.newInstance(list);
        } else {
            slice = Ref_ParceledListSlice.ctor.newInstance();
            for (T t : list) {
                Ref_ParceledListSlice.append.invoke(slice, t);
            }
            Ref_ParceledListSlice.setLastSlice.invoke(slice, true);
        }
        return (ParceledListSlice<T>) slice;
    }

}

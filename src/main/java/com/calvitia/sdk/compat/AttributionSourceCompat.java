/*
 * Builds a copy of an AttributionSource that reports a different uid and package name; null input
 * gives null.
 */
package com.calvitia.sdk.compat;

import android.content.AttributionSource;

import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.content.Ref_AttributionSource;
import com.calvitia.sdk.reflect.android.content.Ref_AttributionSourceState;

public class AttributionSourceCompat {

    public static AttributionSource createAttributionSource(AttributionSource source, int uid, String packageName) {
        if (source == null) {
            return null;
        }
        // The copy comes from a reflective constructor taking the source and its next link; if
        // that yields null, null is returned and nothing is edited, otherwise uid and package are
        // overwritten in its internal state object.
        AttributionSource attributionSource = (AttributionSource) RefHelper.newInstance(AttributionSource.class, source, source.getNext());
        if (attributionSource != null) {
            Object state = Ref_AttributionSource.mAttributionSourceState(attributionSource);
            Ref_AttributionSourceState.setUid(state, uid);
            Ref_AttributionSourceState.setPackageName(state, packageName);
        }
        return attributionSource;
    }
}

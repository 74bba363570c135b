/*
 * Adapts the generic IntentResolver to the dynamic receiver filters held by BroadcastManager. Each
 * match becomes a ResolveInfo carrying only the filter's package and process names, and results
 * are ordered with mResolvePrioritySorter.
 */
package com.calvitia.sdk.server.virtualservice.am;

import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.calvitia.sdk.server.virtualservice.pm.IntentResolver;

import java.util.Collections;
import java.util.List;

class ReceiverResolver extends IntentResolver<ReceiverFilter, ResolveInfo> {

    final BroadcastManager owner;

    ReceiverResolver(BroadcastManager broadcastManager) {
        this.owner = broadcastManager;
    }

    @Override
    protected ResolveInfo newResult(ReceiverFilter componentIntentFilter, int match, int userId) {
        ResolveInfo resolveInfo = new ResolveInfo();
        ActivityInfo activityInfo = new ActivityInfo();
        activityInfo.packageName = componentIntentFilter.packageName;
        activityInfo.processName = componentIntentFilter.processName;
        resolveInfo.activityInfo = activityInfo;
        return resolveInfo;
    }

    @Override
    protected boolean isPackageForFilter(String packageName, ReceiverFilter componentIntentFilter) {
        // Throws if packageName is null, because equals is called on the argument rather than on
        // the filter's field.
        return packageName.equals(componentIntentFilter.packageName);
    }

    @Override
    protected ReceiverFilter[] newArray(int size) {
        return new ReceiverFilter[size];
    }

    @Override
    protected void sortResults(List list) {
        Collections.sort(list, mResolvePrioritySorter);
    }
}

/*
 * Turns a JobWorkItem whose intent was wrapped by this SDK back into one carrying the unwrapped
 * intent.
 */
package com.calvitia.sdk.compat;

import android.app.job.JobWorkItem;
import android.content.Intent;

import com.calvitia.sdk.internal.PendingTarget;
import com.calvitia.sdk.utils.ComponentUtils;
import com.calvitia.sdk.reflect.android.app.job.Ref_JobWorkItem;

public class JobWorkItemCompat {

    /**
     * Null input returns null. Items whose intent has no "_calvitia_intent_" extra (not wrapped)
     * are returned as they are. Otherwise an item is rebuilt around the parsed intent.
     */
    public static JobWorkItem restoreJobWorkItem(JobWorkItem item) {
        if (item != null) {
            Intent intent = Ref_JobWorkItem.getIntent.invoke(item);
            if (!intent.hasExtra("_calvitia_intent_")) {
                return item;
            }
            // PendingTarget.parse unwraps the intent, and the class loader is set on it so its
            // extras resolve with this SDK's classes.
            Intent restoredIntent = PendingTarget.parse(item.getIntent(), false).intent;
            ComponentUtils.setIntentClassLoader(restoredIntent, JobWorkItemCompat.class.getClassLoader());
            JobWorkItem newItem = (JobWorkItem) Ref_JobWorkItem.ctor.newInstance(restoredIntent);
            // The rebuilt item is created from the intent alone, so work id, grants and delivery
            // count are copied by reflection to keep it matching the original item.
            int workId = Ref_JobWorkItem.mWorkId.get(item);
            Ref_JobWorkItem.mWorkId.set(newItem, workId);
            Object grants = Ref_JobWorkItem.mGrants.get(item);
            Ref_JobWorkItem.mGrants.set(newItem, grants);
            int deliveryCount = Ref_JobWorkItem.mDeliveryCount.get(item);
            Ref_JobWorkItem.mDeliveryCount.set(newItem, deliveryCount);
            return newItem;
        }
        return null;
    }

}

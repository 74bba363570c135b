package com.calvitia.sdk.u406u4c0u4cf;

import android.app.job.JobWorkItem;
import android.content.Intent;

import com.calvitia.sdk.reflect.android.app.job.Ref_JobWorkItem;
import com.calvitia.sdk.utils.ComponentUtils;

public class ServiceConnection {
    public static JobWorkItem wrapWorkItem(int uid, JobWorkItem item, String targetPkgName){
        if (item != null){
            Intent intent = Ref_JobWorkItem.getIntent.invoke(item);
            if (intent.hasExtra("_calvitia_intent_")){
                return item;
            }
            intent = ComponentUtils.wrapIntent(uid, 4, targetPkgName, intent, 0);
            JobWorkItem item2 = (JobWorkItem) Ref_JobWorkItem.ctor.newInstance(intent);
            int workId = Ref_JobWorkItem.mWorkId.get(item);
            Ref_JobWorkItem.mWorkId.set(item2, workId);
            Object mGrants = Ref_JobWorkItem.mGrants.get(item);
            Ref_JobWorkItem.mGrants.set(item2, mGrants);
            int mDeliveryCount = Ref_JobWorkItem.mDeliveryCount.get(item);
            Ref_JobWorkItem.mDeliveryCount.set(item2, mDeliveryCount);
            return item2;
        }
        return null;
    }
}

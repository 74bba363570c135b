package com.calvitia.sdk.internal;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/** The guest intent and its launch data, read back from an intent made by ComponentUtils.wrapIntent. */
public class PendingTarget {
    public static final String EXTRA_INTENT = "_calvitia_intent_";
    public static final String EXTRA_USER_ID = "_calvitia_user_id_";
    public static final String EXTRA_FLAGS = "_calvitia_flags_";
    public static final String EXTRA_CALLING_UID = "_calvitia_calling_uid_";

    public Intent intent;
    public int userId = -1;
    public int flags;
    public int callingUid = -1;
    public IBinder resultTo;
    public Bundle options;
    public int requestCode = -1;

    /**
     * An intent that wraps no guest intent comes back as the target itself with user -1. The
     * fill-in extras a sender added (IntentRedirector.packLaunchExtras) go into the guest intent;
     * for an activity launch the caller token, request code and options are read too.
     */
    public static PendingTarget parse(Intent intent, boolean activity) {
        PendingTarget target = new PendingTarget();
        intent.setExtrasClassLoader(PendingTarget.class.getClassLoader());
        Intent inner = intent.getParcelableExtra(EXTRA_INTENT);
        if (inner == null) {
            target.intent = intent;
            return target;
        }
        target.intent = inner;
        target.userId = intent.getIntExtra(EXTRA_USER_ID, -1);
        target.flags = intent.getIntExtra(EXTRA_FLAGS, 0);
        target.callingUid = intent.getIntExtra(EXTRA_CALLING_UID, -1);
        Bundle fillIn = intent.getBundleExtra("_calvitia_fill_in_");
        if (fillIn != null) {
            inner.putExtras(fillIn);
        }
        if (activity) {
            Bundle extras = intent.getExtras();
            target.resultTo = extras.getBinder("_calvitia_caller_act_");
            target.requestCode = intent.getIntExtra("_calvitia_request_code_", -1);
            target.options = intent.getBundleExtra("_calvitia_options_");
        }
        return target;
    }
}

package com.calvitia.sdk.context;

import android.content.Intent;

/** A redirected intent's original, with its user and target package, carried in the proxy intent's extras. */
public class IntentRecord {
    public static final String EXTRA_INTENT = "_calvitia_intent_";
    public static final String EXTRA_USER_ID = "_calvitia_user_id_";
    public static final String EXTRA_PACKAGE = "_calvitia_package_";

    public final int userId;
    public final Intent intent;
    public final String packageName;

    public IntentRecord(int userId, Intent intent, String packageName) {
        this.userId = userId;
        this.intent = intent;
        this.packageName = packageName;
    }

    public void writeTo(Intent target) {
        target.putExtra(EXTRA_INTENT, intent);
        target.putExtra(EXTRA_USER_ID, userId);
        if (packageName != null) {
            target.putExtra(EXTRA_PACKAGE, packageName);
        }
    }
}

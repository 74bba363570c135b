package com.calvitia.sdk.helper;

import android.os.Binder;

import com.calvitia.sdk.u406u4c0u4cf.WindowInsets;

public class CallerIdentity {
    /**
     * Maps the binder caller's pid to the uid the virtual activity manager tracks for it.
     */
    public static int getCallingUid() {
        return WindowInsets.getInstance().getUidByPid2(Binder.getCallingPid());
    }
}

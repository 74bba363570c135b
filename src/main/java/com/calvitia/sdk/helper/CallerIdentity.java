/*
 * Maps the calling Binder process id to a uid through the virtual activity manager's pid lookup.
 */
package com.calvitia.sdk.helper;

import android.os.Binder;

import com.calvitia.sdk.server.virtualservice.am.VirtualActivityManagerService;

public class CallerIdentity {
    public static int getCallingUid() {
        return VirtualActivityManagerService.getDefault().getUidByPid(Binder.getCallingPid());
    }
}

package com.calvitia.sdk.server.virtualservice.am;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

/**
 * One virtual activity in the activity stack. The record itself is the binder that travels in the
 * stub intent; once the guest activity is created, init gives it its task, process and the
 * activity's own token.
 */
public class ActivityRecord extends Binder {
    public final int userId;
    public final Intent intent;
    public final ActivityInfo info;
    public final ComponentName component;
    /** The caller's activity token, to which a result goes back. */
    public final IBinder resultTo;
    /** The caller's record, kept for when resultTo no longer finds one. */
    public final ActivityRecord resultToAR;
    public PictureInPictureParams task;
    public ProcessRecord process;
    public IBinder token;
    /** Marked to be finished. */
    public boolean marked;
    public boolean started;
    public int requestCode;
    public String resolvedType;
    public Bundle options;
    /** The clear the stack still owes this record once it is attached. */
    public StateListAnimator pendingClearAction = StateListAnimator.NONE;
    /** A new intent that arrived before the activity was created. */
    public LoaderManager pendingNewIntent;

    public ActivityRecord(int userId, Intent intent, ActivityInfo info, IBinder resultTo, ActivityRecord parent) {
        this.userId = userId;
        this.intent = intent;
        this.info = info;
        this.component = info.targetActivity != null
                ? new ComponentName(info.packageName, info.targetActivity)
                : new ComponentName(info.packageName, info.name);
        this.resultTo = resultTo;
        this.resultToAR = parent;
    }

    public void init(PictureInPictureParams task, ProcessRecord process, IBinder token) {
        this.task = task;
        this.process = process;
        this.token = token;
    }

    public boolean hasForwardResultFlag() {
        return intent != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0;
    }

    @Override
    public String toString() {
        return "ActivityRecord{" + component + ", userId=" + userId + ", token=" + token + ", marked=" + marked + '}';
    }
}

package com.calvitia.sdk.server.virtualservice.am;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A task of the activity stack: its host task id, user, affinity, root intent and its activities,
 * bottom first. Callers lock on activities while they walk it.
 */
public class PictureInPictureParams {
    public int taskId;
    public final int userId;
    public final String affinity;
    public final Intent rootIntent;
    public final List<ActivityRecord> activities = Collections.synchronizedList(new ArrayList<>());

    public PictureInPictureParams(int taskId, int userId, String affinity, Intent rootIntent) {
        this.taskId = taskId;
        this.userId = userId;
        this.affinity = affinity;
        this.rootIntent = rootIntent;
    }

    /** The topmost activity; with includeMarked false, the topmost one not marked to finish. */
    public ActivityRecord findTopActivity(boolean includeMarked) {
        synchronized (activities) {
            for (int i = activities.size() - 1; i >= 0; i--) {
                ActivityRecord record = activities.get(i);
                if (includeMarked || !record.marked) {
                    return record;
                }
            }
            return null;
        }
    }

    public ActivityRecord getTopActivity() {
        return findTopActivity(true);
    }

    public ActivityRecord getRootActivity() {
        synchronized (activities) {
            return activities.isEmpty() ? null : activities.get(0);
        }
    }

    /** True when no activity of the task stays: every one is marked to finish. */
    public boolean isFinishing() {
        return findTopActivity(false) == null;
    }

    public void markAllFinishing() {
        synchronized (activities) {
            for (ActivityRecord record : activities) {
                record.marked = true;
            }
        }
    }

    /** Null for a task without activities. */
    public AppTaskInfo toAppTaskInfo() {
        ActivityRecord root = getRootActivity();
        ActivityRecord top = getTopActivity();
        if (root == null || top == null) {
            return null;
        }
        return new AppTaskInfo(taskId, rootIntent, root.component, top.component);
    }

    @Override
    public String toString() {
        return "Task{" + taskId + ", userId=" + userId + ", affinity=" + affinity + ", " + activities.size() + " activities}";
    }
}

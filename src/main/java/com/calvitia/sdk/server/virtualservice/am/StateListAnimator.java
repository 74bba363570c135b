package com.calvitia.sdk.server.virtualservice.am;

/**
 * Which activities of a task a start clears: none, those above the started one, the one matching
 * activity, or the whole task.
 */
public enum StateListAnimator {
    NONE, TOP, ACTIVITY, TASK
}

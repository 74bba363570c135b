package com.calvitia.sdk.context;

/**
 * Broadcast actions inside the virtual space travel under a proxy action, so that only the
 * space's own receivers see them.
 */
public final class IntentActions {
    public static final String PROXY_ACTION_PREFIX = "_vlite_action_";

    private IntentActions() {
    }

    /** True for an action that is already a proxy action (or a component key) and must not be wrapped again. */
    public static boolean isPassThrough(String action) {
        return action.startsWith("_vlite_");
    }

    /** The proxy action of an action; a null action gets the bare prefix. */
    public static String toProxyAction(String action) {
        if (action == null || isPassThrough(action)) {
            return action == null ? PROXY_ACTION_PREFIX : action;
        }
        return PROXY_ACTION_PREFIX + action;
    }
}

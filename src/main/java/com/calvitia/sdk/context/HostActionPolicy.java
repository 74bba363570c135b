package com.calvitia.sdk.context;

/** Actions a guest may hand to the host system even when no guest app answers them. */
public final class HostActionPolicy {

    private HostActionPolicy() {
    }

    /** System settings screens and the system's pickers, share and dial screens. */
    public static boolean isHostAction(String action) {
        if (action == null) {
            return false;
        }
        if (action.startsWith("android.settings.")) {
            return true;
        }
        switch (action) {
            case "android.intent.action.PICK":
            case "android.intent.action.GET_CONTENT":
            case "android.intent.action.OPEN_DOCUMENT":
            case "android.intent.action.CREATE_DOCUMENT":
            case "android.intent.action.SEND":
            case "android.intent.action.SEND_MULTIPLE":
            case "android.intent.action.SENDTO":
            case "android.intent.action.DIAL":
            case "android.intent.action.CHOOSER":
                return true;
            default:
                return false;
        }
    }
}

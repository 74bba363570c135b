package com.calvitia.sdk.context;

import android.content.Intent;

/**
 * Readies a guest's broadcast for the host: it travels under its proxy action, which only the
 * virtual space's receivers listen for.
 */
public final class AssistContent {

    private AssistContent() {
    }

    public static void b(Intent intent) {
        intent.setAction(IntentActions.toProxyAction(intent.getAction()));
    }
}

/*
 * Trampoline activity that takes the intent it was opened with, passes it through LoaderManager.a,
 * and starts the resulting intent through VirtualActivityManager rather than the system. The same
 * steps run on first creation and when an existing instance is handed a new intent, and the
 * activity finishes itself in both cases.
 */
package com.calvitia.sdk.proxy;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.u406u4c0u4cf.VirtualActivityManager;

public class ShortcutForwardActivity extends android.app.Activity {

    public static final String SHORTCUT_FORWARD_ACTION = "calvitia.intent.action.SHORTCUT_FORWARD";

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            Intent originIntent = LoaderManager.a(intent);
            // The reset-task flag is only removed on API 26 and above; on older versions the
            // intent is started with the flag still set.
            if ((originIntent.getFlags() & Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED) != 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    originIntent.removeFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                }
            }
            VirtualActivityManager.getInstance().startActivity(originIntent);
        } catch (Exception e) {
            // Any exception during conversion or launch is only logged, so a bad shortcut closes
            // silently instead of crashing.
            AppLogger.error(e);
        }
        // Runs whether or not the launch succeeded, so the trampoline never stays on screen.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Intent originIntent = LoaderManager.a(getIntent());
            if ((originIntent.getFlags() & Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED) != 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    originIntent.removeFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                }
            }
            VirtualActivityManager.getInstance().startActivity(originIntent);
        } catch (Exception e) {
            AppLogger.error(e);
        }
        finish();
    }
}

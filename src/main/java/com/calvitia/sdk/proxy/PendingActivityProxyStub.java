/*
 * Invisible trampoline activity that finishes at once and forwards a pending launch. The launching
 * intent is copied and handed to a worker pool. There PendingTarget.parse extracts the real
 * target, and the virtual activity manager resolves and starts it, forwarding the result target
 * when there is one.
 */
package com.calvitia.sdk.proxy;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.calvitia.sdk.u406u4c0u4cf.InputStream;
import com.calvitia.sdk.internal.PendingTarget;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.am.VirtualActivityManagerService;
import com.calvitia.sdk.utils.PrintUtils;
import com.calvitia.sdk.internal.UserIdHelper;

import java.util.concurrent.ExecutorService;

public class PendingActivityProxyStub extends Activity {
    /**
     * One pool per activity instance. It receives a single task and is shut down right after.
     */
    private final ExecutorService executor = InputStream.newCpuPool();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishing before any work means the stub never shows. The intent is copied so the worker
        // thread gets its own instance.
        finish();
        final Intent intent = new Intent(getIntent());
        executor.execute(() -> processIntent(intent));
        // shutdown still lets the already queued task run, but it refuses new ones.
        executor.shutdown();
    }
    private void processIntent(Intent intent) {
        launchActivity(intent);
    }

    private void launchActivity(Intent intent) {
        PendingTarget target = null;
        try {
            // On a parse failure target stays null, so nothing is started, but the debug log below
            // still runs.
            target = PendingTarget.parse(intent, true);
        } catch (Throwable throwable) {
            AppLogger.warn(throwable);
        }

        // A userId of -1 means no launch. Resolution uses the current user's id rather than
        // target.userId.
        if (target != null && target.userId != -1) {
            ActivityInfo info = VirtualActivityManagerService.getDefault()
                    .resolveActivityInfo(target.intent, 0, UserIdHelper.getCurrentUserId());
            if (info == null) {
                AppLogger.error("failed to resolve intent: " + intent);
                return;
            }
            // With no result target, or when this stub is its task's root, the launch gets a new
            // task and requestCode -1. Otherwise resultTo and the requestCode are passed so the
            // result returns to the caller.
            if (target.resultTo == null || isTaskRoot()) {
                target.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                VirtualActivityManagerService.getDefault().startActivity(target.intent, info, null,
                        target.options, null, -1, null);
            } else {
                VirtualActivityManagerService.getDefault().startActivity(target.intent, info, target.resultTo,
                        target.options, null, target.requestCode, null);
            }
        }

        if (AppLogger.isLoggable()) {
            AppLogger.debug(this + PrintUtils.toLogString((Object) intent));
        }
    }
}

/*
 * Receiver that forwards a pending broadcast to its real target. goAsync keeps the broadcast open
 * while a shared worker pool parses the PendingTarget and redirects its intent for the target
 * user. It then rebroadcasts through a fresh PendingIntent carrying the incoming result code. If
 * that send throws, it falls back to a plain sendBroadcast. finish is called in every case.
 */
package com.calvitia.sdk.proxy;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.u406u4c0u4cf.InputStream;
import com.calvitia.sdk.internal.PendingTarget;
import com.calvitia.sdk.logger.AppLogger;

import java.util.concurrent.ExecutorService;

public class PendingReceiverProxyStub extends BroadcastReceiver {
    /**
     * Static, so one pool serves every instance of this receiver.
     */
    private static final ExecutorService executor = InputStream.newCpuPool();

    @Override
    public void onReceive(Context context, Intent intent) {
        final Intent finalIntent = new Intent(intent);
        // The broadcast stays pending until result.finish in processReceive, which runs in a
        // finally block even if delivery throws.
        final PendingResult result = goAsync();
        executor.execute(() -> processReceive(context, finalIntent, result));
    }

    private void processReceive(Context context, Intent finalIntent, PendingResult result) {
        try {
            deliverBroadcast(context, finalIntent, result);
        } finally {
            if (result != null) {
                result.finish();
            }
        }
    }

    /**
     * Example: IMMUTABLE|MUTABLE loses MUTABLE. On Android 12 or later, 0 gains IMMUTABLE, while
     * earlier versions return it unchanged.
     */
    private static int adjustPendingFlags(int flags) {
        boolean flagImmutable = (flags & PendingIntent.FLAG_IMMUTABLE) != 0;
        boolean flagMutable = (flags & PendingIntent.FLAG_MUTABLE) != 0;
        // Both set at once: keep only the immutable flag.
        if (flagImmutable && flagMutable) {
            return flags & (~PendingIntent.FLAG_MUTABLE);
        }
        // Neither set: default to immutable.
        if (AndroidVersionCompat.isAndroid12OrLater()
                && !flagImmutable && !flagMutable) {
            flags = flags | PendingIntent.FLAG_IMMUTABLE;
        }
        return flags;
    }

    private void deliverBroadcast(Context context, Intent intent, PendingResult result) {
        PendingTarget target = null;
        try {
            target = PendingTarget.parse(intent, false);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        if (target != null && target.userId != -1) {
            // Zero stored flags become UPDATE_CURRENT. On Android 12 or later, adjustPendingFlags
            // then makes that UPDATE_CURRENT|IMMUTABLE.
            int flags = target.flags == 0 ? PendingIntent.FLAG_UPDATE_CURRENT
                    : target.flags;
            flags = adjustPendingFlags(flags);

            Intent targetIntent = com.calvitia.sdk.helper.IntentRedirector
                    .redirectIntent(target.intent, target.userId);

            // The incoming broadcast's result code is forwarded through send(resultCode), or 0
            // when there is no pending result.
            int resultCode = 0;
            if (result != null) {
                resultCode = result.getResultCode();
            }
            if ((flags & PendingIntent.FLAG_MUTABLE) != 0) {
                // A mutable intent whose redirected form lost the data that the incoming intent
                // had also gets UPDATE_CURRENT.
                if (targetIntent.getData() == null && intent.getData() != null) {
                    flags |= PendingIntent.FLAG_UPDATE_CURRENT;
                }
            }

            try {
                // Request code 0 is used for every target, so PendingIntents whose intents match
                // share one record, and UPDATE_CURRENT replaces its extras.
                android.app.PendingIntent pendingIntent = android.app.PendingIntent.getBroadcast(context,
                        0, targetIntent, flags);
                pendingIntent.send(resultCode);
            } catch (Exception e) {
                AppLogger.error("Failed to send Broadcast " + target.intent + " flags=" + flags, e);
                // The fallback sends the redirected intent directly, without the result code.
                context.sendBroadcast(targetIntent);
            }
        }
    }
}

/*
 * Service that forwards a pending service start. Each onStartCommand queues the intent on a worker
 * pool. There PendingTarget.parse extracts the real target, and the virtual activity manager
 * starts it unless the userId is -1. The stub then stops itself, and the pool is shut down in
 * onDestroy.
 */
package com.calvitia.sdk.proxy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.calvitia.sdk.u406u4c0u4cf.InputStream;
import com.calvitia.sdk.internal.PendingTarget;
import com.calvitia.sdk.server.virtualservice.am.VirtualActivityManagerService;

import java.util.concurrent.ExecutorService;

public class PendingServiceProxyStub extends Service {
    private final ExecutorService executor = InputStream.newCpuPool();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tasks already queued still run after shutdown, but none can be added.
        executor.shutdown();
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        executor.execute(() -> processIntent(intent));
        // The stub is not restarted if its process is killed, so a start in flight is dropped.
        return START_NOT_STICKY;
    }

    private void processIntent(Intent intent) {
        startTargetService(intent);
    }

    private void startTargetService(Intent intent) {
        PendingTarget target = null;
        try {
            target = PendingTarget.parse(intent, false);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        if (target != null) {
            if (target.userId != -1) {
                VirtualActivityManagerService.getDefault()
                        .startService(this, target.intent);
            }
        }
        // Runs even when parsing fails, so the stub never lingers after a start command.
        stopSelf();
    }
}

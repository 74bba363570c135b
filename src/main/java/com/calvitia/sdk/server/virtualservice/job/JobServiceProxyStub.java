package com.calvitia.sdk.server.virtualservice.job;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service whose binder is the IJobService stub below; the stub forwards job callbacks to
 * JobWorkServiceProxyStub with this service as the target.
 */
@Deprecated
public class JobServiceProxyStub extends Service {
    // Counters that drive the parity checks in each method
    private static int stateValue = 1;
    private static int tempValue;

    /**
     * Built once per instance, so every onBind call returns the same binder.
     */
    private final android.app.job.IJobService jobService = new JobServiceProxyStub$1(this);

    @Override
    public IBinder onBind(Intent intent) {
        int i = tempValue + 93;
        stateValue = i % 128;
        int i1 = i % 2;
        IBinder binder = this.jobService.asBinder();
        int i2 = stateValue + 23;
        tempValue = i2 % 128;
        int i3 = i2 % 2;
        return binder;
    }

    @Override
    public void onCreate() {
        int i = stateValue + 13;
        tempValue = i % 128;
        int i1 = i % 2;
        super.onCreate();
        int i2 = tempValue + 21;
        stateValue = i2 % 128;
        int i3 = i2 % 2;
    }
}

package com.quavizo.app.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown on the main thread: onTick every interval with the time left, then onFinish.
 * cancel() stops it for good, also when called from onTick.
 */
public abstract class CountDownTimerCopyFromAPI26 {

    private final long millisInFuture;
    private final long countdownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stopTimeInFuture;
    private boolean cancelled;

    public CountDownTimerCopyFromAPI26(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countdownInterval = countDownInterval;
    }

    public final synchronized void cancel() {
        cancelled = true;
        handler.removeCallbacksAndMessages(null);
    }

    public final synchronized CountDownTimerCopyFromAPI26 start() {
        cancelled = false;
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        handler.post(this::tick);
        return this;
    }

    private void tick() {
        synchronized (this) {
            if (cancelled) {
                return;
            }
            long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();
            if (millisLeft <= 0) {
                onFinish();
                return;
            }
            long tickStart = SystemClock.elapsedRealtime();
            onTick(millisLeft);
            if (cancelled) {
                return;
            }
            long delay;
            if (millisLeft < countdownInterval) {
                delay = millisLeft - (SystemClock.elapsedRealtime() - tickStart);
                if (delay < 0) {
                    delay = 0;
                }
            } else {
                delay = countdownInterval - (SystemClock.elapsedRealtime() - tickStart);
                while (delay < 0) {
                    delay += countdownInterval;
                }
            }
            handler.postDelayed(this::tick, delay);
        }
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}

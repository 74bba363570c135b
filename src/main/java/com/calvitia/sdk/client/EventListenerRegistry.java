/*
 * Keeps a static, thread-safe list of event listeners and fans each dispatched event out to all of
 * them. dispatchEvent wraps delivery in a task. For the main-thread event codes it posts that task
 * to a main-looper Handler, and for all other codes it submits the task to the pool from
 * InputStream.newBoundedPool(4). The task then calls each listener in turn.
 */
package com.calvitia.sdk.client;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.calvitia.sdk.event.OnReceivedEventListener;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.u406u4c0u4cf.InputStream;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

public final class EventListenerRegistry {

    private static final ExecutorService executor = InputStream.newBoundedPool(4);
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final List<OnReceivedEventListener> listeners = new CopyOnWriteArrayList<>();

    private EventListenerRegistry() {

    }

    public static void addListener(OnReceivedEventListener listener) {
        // Null is ignored. The list allows duplicates, so a listener added twice is kept twice and
        // receives each event twice.
        if (listener == null) return;
        try {
            listeners.add(listener);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    public static void removeListener(OnReceivedEventListener listener) {
        try {
            listeners.remove(listener);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    public static void dispatchEvent(int event, Bundle receivedExtras) {
        try {
            // No task is queued when no listener is registered at dispatch time.
            if (listeners.isEmpty()) return;
            Runnable realEventTask = () -> notifyListeners(event, receivedExtras);
            if (isMainThreadEvent(event)) {
                mainHandler.post(realEventTask);
            } else {
                executor.submit(realEventTask);
            }
        } catch (Exception e) {
            AppLogger.error("main dispatch callback error: " + event + ", " + e.getMessage());
        }
    }

    private static void notifyListeners(int event, Bundle receivedExtras) {
        // The list is read when the task runs, not when it was posted, so a listener added in
        // between still gets the event and one removed in between does not.
        List<OnReceivedEventListener> snapshot = new ArrayList<>(listeners);
        for (int i = 0; i < snapshot.size(); i++) {
            try {
                // A null extras becomes a new empty Bundle for each listener. An exception from
                // one listener is logged with its index and does not stop the remaining listeners.
                snapshot.get(i).onReceivedEvent(event, receivedExtras == null ? new Bundle() : receivedExtras);
            } catch (Exception e) {
                AppLogger.error("main [#" + i + "] callback error: " + event + ", " + e.getMessage());
            }
        }
    }

    // Events 1000, 1001 and 1002 are delivered on the main thread
    private static boolean isMainThreadEvent(int event) {
        return 1000 == event ||
                1001 == event ||
                1002 == event;
    }
}

/*
 * Fans out numbered events with Bundle payloads to two audiences: remote callbacks held in a
 * SparseArray keyed by a caller-chosen id, and in-process OnReceivedEventListener objects held in
 * a list. dispatchEvent stamps a shared base Bundle and hands delivery to a static executor: one
 * task for remote callbacks, and a second task only when the listener list is non-empty. Each
 * registry is guarded by synchronizing on the collection itself, and delivery works on copies
 * taken under that lock, so registrations may change while an event is in flight. reportWarning is
 * one producer, building event 1010.
 */
package com.calvitia.sdk.server;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.calvitia.sdk.u406u4c0u4cf.InputStream;
import com.calvitia.sdk.event.IBinderEventCallback;
import com.calvitia.sdk.event.OnReceivedEventListener;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.customservice.config.ConfigurationManagerService;
import com.calvitia.sdk.utils.RandomUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Delivers server events to remote callbacks and local listeners.
 */
public class ServerEventDispatcher {

    // Counters that only steer opaque branch conditions
    private static int counter;
    private static int lastCounter = 1;

    private static final ExecutorService executor = InputStream.newBoundedPool(4);

    /**
     * Keyed by the id passed to registerCallback; registering again with the same id replaces the
     * earlier callback.
     */
    private static final SparseArray<IBinderEventCallback> callbacks = new SparseArray<>();

    private static final List<OnReceivedEventListener> listeners = new ArrayList<>();

    static {
        int i = counter + 107;
        lastCounter = i % 128;
    }

    private ServerEventDispatcher() {
    }

    public static void addListener(OnReceivedEventListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.add(listener);
            }
        }
    }

    public static void removeListener(OnReceivedEventListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.remove(listener);
            }
        }
    }

    /**
     * linkToDeath runs before the put, so if linking fails (for example the remote process is
     * already gone, or callback is null) the error is logged and nothing is stored. The death
     * handler removes the entry only if the id still maps to this same callback, so an older
     * callback dying after being replaced under its id leaves the newer one registered.
     */
    public static void registerCallback(int id, IBinderEventCallback callback) {
        try {
            synchronized (callbacks) {
                callback.asBinder().linkToDeath(() -> {
                    synchronized (callbacks) {
                        if (callbacks.get(id) == callback) {
                            unregisterCallback(id);
                        }
                    }
                }, 0);
                callbacks.put(id, callback);
                AppLogger.debug("server callback add -> " + id + ", count = " + callbacks.size());
            }
        } catch (Exception e) {
            AppLogger.error("server callback linkToDeath: " + e + ": " + e.getMessage());
            return;
        }
        int i = lastCounter + 51;
        counter = i % 128;
    }

    /**
     * Reached from the death handler while it already holds the callbacks lock; Java monitors are
     * re-entrant, so this nested synchronized does not block.
     */
    private static void unregisterCallback(int id) {
        synchronized (callbacks) {
            callbacks.remove(id);
            AppLogger.debug("server callback remove -> " + id + ", count = " + callbacks.size());
        }
        int i = lastCounter + 51;
        counter = i % 128;
        if (i % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    /**
     * The random event_id, uptime and wall-clock stamps are captured once on the calling thread,
     * so callbacks and listeners see identical values for one event even though delivery happens
     * later.
     */
    public static void dispatchEvent(int eventId, Bundle extras) {
        final Bundle base = new Bundle();
        base.putString("event_id", RandomUtils.randomId());
        base.putLong("event_uptime", SystemClock.uptimeMillis());
        base.putLong("event_timestamp", System.currentTimeMillis());
        executor.execute(() -> notifyCallbacks(base, extras, eventId));
        if (!listeners.isEmpty()) {
            int i = lastCounter + 39;
            counter = i % 128;
            executor.execute(() -> notifyListeners(base, extras, eventId));
            if (i % 2 != 0) {
                ((ServerEventDispatcher) null).hashCode();
            }
            int j = lastCounter + 111;
            counter = j % 128;
        }
        int k = counter + 107;
        lastCounter = k % 128;
        if (k % 2 == 0) {
            ((ServerEventDispatcher) null).hashCode();
        }
    }

    // Stops at the first callback that fails
    private static void notifyCallbacks(Bundle base, Bundle extras, int eventId) {
        int start = lastCounter + 45;
        counter = start % 128;
        SparseArray<IBinderEventCallback> snapshot;
        synchronized (callbacks) {
            // Cloning under the lock lets the remote calls below run without holding it, so
            // registration and death handling are not held up by slow callbacks; valueAt walks the
            // clone in ascending id order.
            snapshot = callbacks.clone();
        }
        int i = 0;
        while (true) {
            try {
                if (i >= snapshot.size()) {
                    return;
                }
                IBinderEventCallback callback = snapshot.valueAt(i);
                // Each callback gets its own Bundle with base copied first and extras second, so a
                // key in extras wins: extras holding event_id "a" makes the callback see "a"
                // instead of the random id.
                Bundle event = new Bundle();
                event.putAll(base);
                if (extras != null) {
                    event.putAll(extras);
                    int j = counter + 73;
                    lastCounter = j % 128;
                }
                callback.onReceivedEvent(eventId, event);
                i++;
            } catch (Exception e) {
                AppLogger.error("server remote callback error: " + eventId + ", " + e.getMessage());
                return;
            }
        }
    }

    // Stops at the first listener that fails
    private static void notifyListeners(Bundle base, Bundle extras, int eventId) {
        try {
            List<OnReceivedEventListener> snapshot;
            synchronized (listeners) {
                // Iterating a copy lets a listener add or remove listeners from inside
                // onReceivedEvent without a ConcurrentModificationException.
                snapshot = new ArrayList<>(listeners);
            }
            for (int i = 0; i < snapshot.size(); i++) {
                OnReceivedEventListener listener = snapshot.get(i);
                Bundle event = new Bundle();
                event.putAll(base);
                if (extras != null) {
                    event.putAll(extras);
                    int j = counter + 89;
                    lastCounter = j % 128;
                }
                listener.onReceivedEvent(eventId, event);
            }
        } catch (Exception e) {
            AppLogger.error("server local listener error: " + eventId + ", " + e.getMessage());
        }
        int k = counter + 107;
        lastCounter = k % 128;
        if (k % 2 == 0) {
            int ignored = 1 / 0;
        }
    }

    /**
     * Returns without dispatching only when title and message are both empty and error is null;
     * any one of the three is enough to proceed.
     */
    public static void reportWarning(String title, String message, Throwable error) {
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(message)) {
            int i = lastCounter + 39;
            counter = i % 128;
            if (error == null) {
                return;
            }
        }
        // Nothing is sent unless event 1010 is subscribed. All five keys are written as strings,
        // with empty text standing in for a missing title, message or error, so a receiver can
        // read them without null checks.
        if (ConfigurationManagerService.getDefault().isEventSubscribed(1010)) {
            Bundle param = new Bundle();
            Thread thread = Thread.currentThread();
            if (!TextUtils.isEmpty(title)) {
                int i = lastCounter + 43;
                counter = i % 128;
            } else {
                title = "";
            }
            param.putString("warn_title", title);
            param.putString("warn_message", TextUtils.isEmpty(message) ? "" : message);
            String stackTrace = "";
            if (error != null) {
                int i = counter + 13;
                lastCounter = i % 128;
                stackTrace = Log.getStackTraceString(error);
            }
            param.putString("stack_trace", stackTrace);
            param.putString("thread_name", thread.getName());
            param.putString("thread_id", String.valueOf(thread.getId()));
            dispatchEvent(1010, param);
        }
    }
}

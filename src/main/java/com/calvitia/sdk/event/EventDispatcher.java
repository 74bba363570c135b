package com.calvitia.sdk.event;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.calvitia.sdk.client.EventListenerRegistry;

/**
 * Hands the SDK's numbered events to the listeners registered in this process
 * ({@link EventListenerRegistry}).
 */
public final class EventDispatcher {

    private EventDispatcher() {
    }

    public static void dispatch(int eventId, Bundle extras) {
        EventListenerRegistry.dispatchEvent(eventId, extras);
    }

    /**
     * Sends a warning as event 1010 under the keys the server uses for it: title, message and the
     * error's stack trace (each "" when missing) and the calling thread's name and id.
     */
    public static void reportError(String title, String message, Throwable error) {
        Thread thread = Thread.currentThread();
        Bundle param = new Bundle();
        param.putString("warn_title", TextUtils.isEmpty(title) ? "" : title);
        param.putString("warn_message", TextUtils.isEmpty(message) ? "" : message);
        param.putString("stack_trace", error == null ? "" : Log.getStackTraceString(error));
        param.putString("thread_name", thread.getName());
        param.putString("thread_id", String.valueOf(thread.getId()));
        dispatch(1010, param);
    }
}

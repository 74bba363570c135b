/*
 * Common base for the crash tracers: each subclass sets up its own crash source from
 * TraceInterface and passes every detected crash to reportCrash. reportCrash packs the crash into
 * a Bundle and dispatches it.
 */
package com.calvitia.sdk.trace;

import android.os.Bundle;

import com.calvitia.sdk.application.TraceInterface;
import com.calvitia.sdk.event.EventDispatcher;

public abstract class ActionBar implements TraceInterface {
    public void reportCrash(String crashType,
                            String crashName,
                            String crashMessage,
                            String stack,
                            String threadName,
                            String threadId
    ) {
        Bundle bundle = new Bundle();
        bundle.putString("crash_type", crashType);
        bundle.putString("crash_name", crashName);
        bundle.putString("crash_message", crashMessage);
        bundle.putString("stack_trace", stack);
        bundle.putString("thread_name", threadName);
        bundle.putString("thread_id", threadId);
        // The six strings are stored under fixed keys and sent as event id 1005; a null argument
        // is stored as a null value, since nothing here checks the inputs.
        EventDispatcher.dispatch(1005, bundle);
    }
}

/*
 * Reports activity lifecycle transitions as event 1006. Each callback except
 * onActivitySaveInstanceState passes its step name to one helper. The helper checks
 * IntentFilter.getInstance().isAllowedUid(1006), packs the activity's class name, the step name
 * and its hashCode as text into a Bundle, and hands it to EventDispatcher.dispatch.
 */
package com.calvitia.sdk.client;

import android.os.Bundle;

import com.calvitia.sdk.event.EventDispatcher;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.u406u4c0u4cf.IntentFilter;

class ActivityLifecycleDispatcher implements android.app.Application.ActivityLifecycleCallbacks {

    // Dispatches lifecycle event 1006 when it is enabled
    private void dispatchLifecycleEvent(android.app.Activity activity, String event) {
        // Exceptions from the check or the dispatch are logged and swallowed, so reporting errors
        // do not propagate into the activity callback.
        try {
            if (IntentFilter.getInstance().isAllowedUid(1006)) {
                Bundle extras = new Bundle();
                extras.putString("class_name", activity.getClass().getName());
                extras.putString("method_name", event);
                // object_id carries the instance's hashCode as text, so events from two instances
                // of the same class can be told apart unless their hash codes collide.
                extras.putString("object_id", String.valueOf(activity.hashCode()));
                EventDispatcher.dispatch(1006, extras);
            }
        } catch (Exception e) {
            AppLogger.error("dispatch activity lifecycle exception : " + e.getMessage());
        }
    }

    @Override
    public void onActivityCreated(android.app.Activity activity, Bundle bundle) {
        dispatchLifecycleEvent(activity, "onCreate");
    }

    @Override
    public void onActivityStarted(android.app.Activity activity) {
        dispatchLifecycleEvent(activity, "onStart");
    }

    @Override
    public void onActivityResumed(android.app.Activity activity) {
        dispatchLifecycleEvent(activity, "onResume");
    }

    @Override
    public void onActivityPaused(android.app.Activity activity) {
        dispatchLifecycleEvent(activity, "onPause");
    }

    @Override
    public void onActivityStopped(android.app.Activity activity) {
        dispatchLifecycleEvent(activity, "onStop");
    }

    /**
     * Saving state is not reported; only the other six callbacks dispatch an event.
     */
    @Override
    public void onActivitySaveInstanceState(android.app.Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(android.app.Activity activity) {
        dispatchLifecycleEvent(activity, "onDestroy");
    }
}

/*
 * Wraps the system activity task service binder behind a lazily created singleton and calls its
 * finish methods reflectively, turning any failure into a logged false result.
 */
package com.calvitia.sdk.context.systemservice;

import android.app.IActivityTaskManager;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;

import com.calvitia.sdk.logger.AppLogger;

/**
 * A wrapper class for {@link IActivityTaskManager}
 *
 * ActivityTaskManager 로 감싸져있는 wrapper class 이다.
 */
public class HostActivityTaskManager extends ActionBar {
    /**
     * Created on the first getInstance call; initInstance replaces it with a new object.
     */
    private static HostActivityTaskManager instance;

    static void initInstance() {
        instance = new HostActivityTaskManager();
    }

    public static HostActivityTaskManager getInstance() {
        if (instance == null) {
            initInstance();
        }
        return instance;
    }

    protected HostActivityTaskManager() {
        // The superclass is built with the "activity_task" service name.
        super("activity_task");
    }

    @Override
    public IInterface wrapBinder(IBinder binder) {
        return asActivityTaskManager(binder);
    }

    public IActivityTaskManager asActivityTaskManager(IBinder binder) {
        return IActivityTaskManager.Stub.asInterface(binder);
    }

    /**
     * Calls {@code IActivityTaskManager.finishActivity}.
     */
    public boolean finishActivity3(IBinder token, int requestCode, Intent data, int resultCode) {
        try {
            // A null result fails when the Boolean is unboxed; that failure is logged and turns
            // into false.
            return (Boolean) com.calvitia.sdk.reflect.RefHelper.callMethod(getService(), "finishActivity", token, requestCode, data, resultCode);
        } catch (Exception e) {
            AppLogger.warn(e);
        }
        return false;
    }

    /**
     * Calls {@code IActivityTaskManager.finishActivityAffinity}.
     */
    public boolean finishActivityAffinity3(IBinder token) {
        try {
            // HostActivityManager.finishActivityAffinity2 calls this on Android 10 and 11.
            return (Boolean) com.calvitia.sdk.reflect.RefHelper.callMethod(getService(), "finishActivityAffinity", token);
        } catch (Exception e) {
            AppLogger.warn(e);
        }
        return false;
    }
}

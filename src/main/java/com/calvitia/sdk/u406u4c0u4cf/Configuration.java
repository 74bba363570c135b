package com.calvitia.sdk.u406u4c0u4cf;

import android.app.ActivityManager;
import android.app.IActivityClientController;
import android.app.IActivityManager;
import android.content.Context;
import android.os.IBinder;

import com.calvitia.sdk.context.ServiceContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.app.Ref_ActivityClient;
import com.calvitia.sdk.servicehook.Application;

/**
 * Points what the framework has already cached at this process's hooked binders: the activity
 * manager and activity client controller singletons, and a context's package manager (made afresh
 * from the hooked package service on its next use). Where a service has no hook, nothing changes.
 */
public final class Configuration {
    private Configuration() {
    }

    public static void hookActivityManager() {
        IBinder hooked = Application.getBinder(Context.ACTIVITY_SERVICE);
        if (hooked == null) {
            return;
        }
        try {
            Object singleton = RefHelper.findField(ActivityManager.class, "IActivityManagerSingleton").get(null);
            RefHelper.setObjectField(singleton, "mInstance", IActivityManager.Stub.asInterface(hooked));
        } catch (Throwable e) {
            AppLogger.warn(e);
        }
    }

    public static void hookActivityClientController() {
        IBinder hooked = Application.getBinder(ServiceContext.ACTIVITY_CLIENT_CONTROLLER);
        if (hooked == null) {
            return;
        }
        try {
            Object singleton = Ref_ActivityClient.INTERFACE_SINGLETON.get();
            Ref_ActivityClient.ActivityClientControllerSingleton.mKnownInstance.set(singleton, IActivityClientController.Stub.asInterface(hooked));
        } catch (Throwable e) {
            AppLogger.warn(e);
        }
    }

    public static void replacePackageManager(Context context) {
        RefHelper.setObjectFieldNotThrow(context, "mPackageManager", null);
    }
}

/*
 * Wraps the activity client controller as a replaceable singleton, like the other host services.
 * Because lookupService is overridden, the name given to the base constructor is ignored. The
 * binder comes from ActivityClient's controller and is turned into the typed interface by
 * wrapBinder.
 */
package com.calvitia.sdk.context.systemservice;

import android.app.IActivityClientController;
import android.os.IBinder;
import android.os.IInterface;

import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.android.app.Ref_ActivityClient;

public class HostActivityClientController extends ActionBar {
    private static HostActivityClientController instance;

    @Override
    public IInterface wrapBinder(IBinder iBinder) {
        return asActivityClientController(iBinder);
    }

    public static HostActivityClientController getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    static void createInstance() {
        instance = new HostActivityClientController();
    }

    protected HostActivityClientController() {
        super("");
    }

    // the controller is not registered with ServiceManager, so its binder is taken from ActivityClient
    @Override
    protected Object lookupService(String str) {
        return Ref_ActivityClient.getActivityClientController.invoke().asBinder();
    }

    public IActivityClientController asActivityClientController(IBinder iBinder) {
        return IActivityClientController.Stub.asInterface(iBinder);
    }

    /**
     * Passes the activity token to finishActivityAffinity; any exception, including one from a
     * null service, is logged as a warning and reported as false.
     */
    public boolean finishAffinity(IBinder iBinder) {
        try {
            return ((IActivityClientController) getService()).finishActivityAffinity(iBinder);
        } catch (Exception e) {
            AppLogger.warn(e);
            return false;
        }
    }
}

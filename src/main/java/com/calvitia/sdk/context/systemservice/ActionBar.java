/*
 * Base for system binder service wrappers. The constructor fetches the named binder through
 * ServiceManager's checkService, called reflectively, and keeps the subclass's wrapBinder result
 * for getService. Both hooks run before subclass fields are initialized.
 */
package com.calvitia.sdk.context.systemservice;

import android.os.IBinder;
import android.os.IInterface;

import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.os.Ref_ServiceManager;

public abstract class ActionBar<S extends IInterface> {
    private final S service;

    public abstract S wrapBinder(IBinder iBinder);

    protected ActionBar(String str) {
        this.service = wrapBinder((IBinder) lookupService(str));
    }

    protected Object lookupService(String str) {
        return RefHelper.callMethod((IInterface) Ref_ServiceManager.getIServiceManager.invoke(), "checkService", str);
    }

    public S getService() {
        return this.service;
    }
}

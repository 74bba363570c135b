package com.calvitia.sdk.proxy;

import android.content.ComponentName;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** The stub service slot's pieces; proxy.Application pools its binder proxies. */
public class StubService {

    /**
     * The process a guest service runs in: its own process, or for a service bound as a named
     * instance (bindServiceInstance, isolated services) that process with the instance name after it.
     */
    public static String resolveProcessName(android.content.pm.ServiceInfo serviceInfo, String instanceName) {
        if (instanceName == null || instanceName.isEmpty()) {
            return serviceInfo.processName;
        }
        return serviceInfo.processName + ":" + instanceName;
    }

    /**
     * The binder a stub service hands out for a guest service: transactions go to the guest's
     * current binder, which a pooled proxy can be re-pointed at, with the component it serves.
     */
    public static class BinderProxy extends Binder {
        private ComponentName component;
        private IBinder binder;

        public BinderProxy(ComponentName component, IBinder binder) {
            this.component = component;
            this.binder = binder;
        }

        public void setComponent(ComponentName component) {
            this.component = component;
        }

        public void setBinder(IBinder binder) {
            this.binder = binder;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            IBinder target = binder;
            if (target == null) {
                throw new RemoteException("no binder for " + component);
            }
            return target.transact(code, data, reply, flags);
        }
    }
}

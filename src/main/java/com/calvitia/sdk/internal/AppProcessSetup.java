package com.calvitia.sdk.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ServiceManager;

import com.calvitia.sdk.client.hook.service.pm.PackageManagerStub;
import com.calvitia.sdk.client.virtualservice.FragmentManager;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.ServiceContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.servicehook.ActionBar;
import com.calvitia.sdk.servicehook.Application;
import com.calvitia.sdk.u406u4c0u4cf.ApplicationInfo;
import com.calvitia.sdk.u406u4c0u4cf.DragShadowBuilder;
import com.calvitia.sdk.u406u4c0u4cf.InputMethodManagerHook;
import com.calvitia.sdk.u406u4c0u4cf.KeyEvent;
import com.calvitia.sdk.u406u4c0u4cf.KeyListener;
import com.calvitia.sdk.u406u4c0u4cf.OnCreateContextMenuListener;
import com.calvitia.sdk.u406u4c0u4cf.OnGenericMotionListener;
import com.calvitia.sdk.u406u4c0u4cf.OnKeyListener;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.Function;

/**
 * Installs the hooks of a guest process: each hooked system service gets a handler around its real
 * interface, and the binder that hands out the handler's proxy takes the real binder's place in
 * ServiceManager's cache (and in the manager fields that hold it), so the framework's managers made
 * from then on call the hook.
 */
public final class AppProcessSetup {
    private static boolean installed;

    private AppProcessSetup() {
    }

    public static synchronized void install() {
        if (installed) {
            return;
        }
        FragmentManager.registerAll(new SystemServiceProxyRegistrar());
        hookService("permission_checker", KeyEvent::new);
        hookService(AndroidVersionCompat.isAndroid12OrLater() ? ServiceContext.KEYSTORE2_SERVICE : ServiceContext.KEYSTORE, DragShadowBuilder::new);
        hookService(ServiceContext.STORAGESTATS, OnCreateContextMenuListener::new);
        hookService(ServiceContext.INPUT_METHOD, InputMethodManagerHook::new);
        hookService(ServiceContext.JOBSCHEDULER, KeyListener::new);
        hookService(ServiceContext.IPHONESUBINFO, OnGenericMotionListener::new);
        hookService(ServiceContext.TELEPHONY_REGISTRY, OnKeyListener::new);
        PackageManagerStub.install(hookService("package", PackageManagerStub::new));
        hookService(android.content.Context.ACTIVITY_SERVICE, com.calvitia.sdk.client.hook.service.am.ActivityManagerStub::new);
        com.calvitia.sdk.u406u4c0u4cf.Configuration.hookActivityManager();
        ApplicationInfo.getInstance().setEnabled(true);
        installed = true;
    }

    /**
     * Wraps the service registered under name with the handler the factory makes. Returns the
     * handler, or null when the service is not there.
     */
    static ActionBar hookService(String name, Function<Object, ? extends ActionBar> factory) {
        try {
            IBinder binder = ServiceManager.getService(name);
            if (binder == null) {
                AppLogger.warn("AppProcessSetup: no service " + name);
                return null;
            }
            String descriptor = binder.getInterfaceDescriptor();
            Object base = Class.forName(descriptor + "$Stub").getMethod("asInterface", IBinder.class).invoke(null, binder);
            ActionBar hook = factory.apply(base);
            hook.setServiceName(name);
            hook.createBinderProxy();
            IBinder hooked = new HookedBinder(binder, descriptor, (IInterface) hook.getProxy());
            serviceCache().put(name, hooked);
            Application.addBinder(name, hooked);
            return hook;
        } catch (Throwable e) {
            AppLogger.warn("AppProcessSetup: hook " + name + " failed", e);
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    static Map<String, IBinder> serviceCache() throws ReflectiveOperationException {
        Field field = ServiceManager.class.getDeclaredField("sCache");
        field.setAccessible(true);
        return (Map<String, IBinder>) field.get(null);
    }

    /**
     * Stands for a hooked service: asInterface on it gives the hook's proxy, and raw transactions
     * still reach the real binder.
     */
    public static final class HookedBinder extends Binder {
        private final IBinder base;
        private final String descriptor;
        private final IInterface proxy;

        public HookedBinder(IBinder base, String descriptor, IInterface proxy) {
            this.base = base;
            this.descriptor = descriptor;
            this.proxy = proxy;
        }

        @Override
        public IInterface queryLocalInterface(String descriptor) {
            return this.descriptor.equals(descriptor) ? proxy : null;
        }

        @Override
        public String getInterfaceDescriptor() {
            return descriptor;
        }

        @Override
        protected boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            return base.transact(code, data, reply, flags);
        }
    }
}

/*
 * Hooks a service's startListening call so that its third argument, an AttributionSource, is
 * rebuilt with the virtual client's uid and package name before the call continues to the real
 * service.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.content.AttributionSource;

import com.calvitia.sdk.client.VirtualClient;

import java.lang.reflect.Method;
import com.calvitia.sdk.servicehook.MethodHandler;

public class OnDragListener extends OverridableServiceHook {
    public OnDragListener(Object inst) {
        super(inst);
    }

    @Override
    protected void initialize() {
        registerMethod("startListening", new ActionBar());
    }

    private static class ActionBar extends MethodHandler {
        @Override
        public Object invoke(Object who, Method method, Object[] args) throws Throwable {
            // Requires args to hold at least three entries with an AttributionSource at index 2;
            // the array is edited in place before delegating.
            args[2] = com.calvitia.sdk.compat.AttributionSourceCompat.createAttributionSource((AttributionSource)args[2], VirtualClient.getInst().getVirtualClientUid(), VirtualClient.getInst().getVirtualClientPkgName());
            return super.invoke(who, method, args);
        }
    }
}

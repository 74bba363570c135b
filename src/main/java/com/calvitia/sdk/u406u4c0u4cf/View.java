package com.calvitia.sdk.u406u4c0u4cf;

import android.content.AttributionSource;

import com.calvitia.sdk.client.VirtualClient;

import java.lang.reflect.Method;
import com.calvitia.sdk.servicehook.MethodHandler;

public class View extends OverridableServiceHook {

    private static int counter;
    private static int counterState = 1;

    public View(Object obj) {
        super(obj);
    }

    @Override
    protected void initialize() {
        registerMethod("startListening", new TaskDescription());
        int i = counter + 41;
        counterState = i % 128;
        int i2 = i % 2;
    }

    private static class TaskDescription extends MethodHandler {

        private static int counter;
        private static int counterState = 1;

        @Override
        public Object invoke(Object o, Method method, Object[] objArr) throws Throwable {
            int i = counter + 83;
            counterState = i % 128;
            int i2 = i % 2;
            objArr[2] = com.calvitia.sdk.compat.AttributionSourceCompat.createAttributionSource((AttributionSource) objArr[2],
                    VirtualClient.getInst().getVirtualClientUid(), VirtualClient.getInst().getVirtualClientPkgName());
            Object result = super.invoke(o, method, objArr);
            int i3 = counterState + 123;
            counter = i3 % 128;
            int i4 = i3 % 2;
            return result;
        }
    }
}

package com.calvitia.sdk.u406u4c0u4cf;

import android.os.Trace;

import com.calvitia.sdk.servicehook.MethodHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * @describe 调用代理, 每次调用时开启Trace节点
 */

public class DataOutputStream extends com.calvitia.sdk.servicehook.ActionBar {
    private static int flowState;
    private static int flowSeed = 1;

    public DataOutputStream(Object obj) {
        super(obj);
    }

    @Override
    public Object invoke(Object obj, Method method, Object[] objArr) throws Throwable {
        Object obj2;
        MethodHandler findDescription = findDescription(method);
        String name = service.getClass().getName();
        String methodName = method.getName();
        Trace.beginSection(name + "." + method.getName());
        boolean z = false;
        int i2 = findDescription != null ? 38 : 47;
        if (i2 == 38) {
            int i3 = flowSeed + 113;
            flowState = i3 % 128;
            int i4 = i3 % 2;
            z = true;
        }
        try {
            if ((findDescription != null ? 71 : 93) == 71 && findDescription.isDeferred()) {
                z = true;
            }
            long beforeInvoke = beforeInvoke(name, methodName, objArr, z);
            if (z) {
                obj2 = findDescription.dispatch(service, method, objArr);
            } else {
                obj2 = method.invoke(service, objArr);
            }
            int i5 = flowState + 123;
            flowSeed = i5 % 128;
            int i6 = i5 % 2;
            afterInvoke(name, methodName, objArr, obj2, z, beforeInvoke);
            return obj2;
        } catch (InvocationTargetException e2) {
            onInvokeException(name, methodName, objArr, e2);
            throw e2.getTargetException();
        } finally {
            Trace.endSection();
        }
    }
}

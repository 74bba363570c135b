/*
 * Makes one hooked service call return Integer 0 instead of failing, but only while a version rule
 * holds. intercept passes the argument array through ReplaceArgsHandler.replaceLastZeroIntArg and
 * then hands it to the base intercept. invoke runs the real method reflectively, logs any
 * throwable, and asks the owning OnFocusChangeListener whether to swallow the throwable or rethrow
 * it.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.servicehook.MethodConsumer;

import java.lang.reflect.Method;
import com.calvitia.sdk.handler.ReplaceArgsHandler;

class FallbackResultHook extends ReplaceArgsHandler {
    private static int flowState;
    private static int flowSeed = 1;
    final OnFocusChangeListener listener;

    FallbackResultHook(OnFocusChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean intercept(Object obj, Method method, Object[] objArr, MethodConsumer consumer) {
        int state = flowState + 35;
        flowSeed = state % 128;
        // The helper's return value is not used, so any change it makes must be made to objArr
        // itself, which the base intercept then receives.
        ReplaceArgsHandler.replaceLastZeroIntArg(objArr);
        boolean result = super.intercept(obj, method, objArr, consumer);
        if (state % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    // Falls back to 0 when the call fails and the owning hook applies.
    @Override
    public Object invoke(Object obj, Method method, Object[] objArr) throws Throwable {
        int state = flowState + 43;
        flowSeed = state % 128;
        try {
            if (state % 2 != 0) {
                return method.invoke(obj, objArr);
            }
            Object result = method.invoke(obj, objArr);
            int trap = 50 / 0;
            return result;
        } catch (Throwable e) {
            AppLogger.error(e);
            if (!OnFocusChangeListener.checkShouldHook(listener)) {
                throw e;
            }
            Integer fallback = 0;
            int next = flowState + 69;
            flowSeed = next % 128;
            if (next % 2 == 0) {
                ((FallbackResultHook) null).superHashCode();
            }
            return fallback;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}

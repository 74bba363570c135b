/*
 * Runs one reflected method call through a chain of handlers. invoke stores the MethodHandler and
 * the next handler, then asks intercept whether it answers the call itself through a
 * MethodConsumer. If it does not, proceed calls through and replaceResult may rewrite the returned
 * value. description and next are written by invoke on every call and read by all other methods,
 * so an instance carries the state of its latest invoke.
 */
package com.calvitia.sdk.application;

import com.calvitia.sdk.servicehook.MethodHandler;
import com.calvitia.sdk.servicehook.MethodConsumer;

import java.lang.reflect.Method;

/**
 * Each step is delegated to the next handler if set, otherwise to the description if set,
 * otherwise a default is used.
 */
public class MethodOverrideHandler {

    private MethodHandler description;
    private MethodOverrideHandler next;

    @Deprecated
    public boolean interceptsCall(Object targetSelf, Method method, Object[] args) {
        if (next != null) {
            return next.interceptsCall(targetSelf, method, args);
        }
        if (description != null) {
            return description.canHandle(targetSelf, method, args);
        }
        return false;
    }

    public final Object invoke(MethodHandler task, MethodOverrideHandler chain,
                               Object targetSelf, Method method, Object[] args) throws Throwable {
        // These fields must be set before intercept runs, because the default step methods read
        // them to choose where to delegate.
        this.description = task;
        this.next = chain;
        MethodConsumer taskConsumer = new MethodConsumer();
        boolean intercepted = intercept(targetSelf, method, args, taskConsumer);
        // The consumer's result is used only when intercept returned true and the consumer is
        // marked completed. For example, if intercept returns true but completed is false, the
        // real method still runs and its result goes through replaceResult.
        if (!intercepted || !taskConsumer.completed) {
            Object result = proceed(targetSelf, method, args);
            return replaceResult(targetSelf, method, args, result);
        }
        return taskConsumer.getResult();
    }

    public boolean intercept(Object targetSelf, Method method, Object[] args, MethodConsumer output) {
        if (this.next != null) {
            return next.intercept(targetSelf, method, args, output);
        }
        if (this.description != null) {
            return description.intercept(targetSelf, method, args, output);
        }
        return false;
    }

    public Object proceed(Object targetSelf, Method method, Object[] args) throws Throwable {
        if (this.next != null) {
            return next.proceed(targetSelf, method, args);
        }
        if (this.description != null) {
            return description.invoke(targetSelf, method, args);
        }

        // When neither a next handler nor a description is set, the reflected method is invoked
        // directly on targetSelf with the original args.
        return method.invoke(targetSelf, args);
    }

    public Object replaceResult(Object targetSelf, Method method, Object[] args,
                                Object result) throws Throwable {
        if (this.next != null) {
            return next.replaceResult(targetSelf, method, args, result);
        }
        if (this.description != null) {
            return description.transformResult(targetSelf, method, args, result);
        }
        return result;
    }
}

/*
 * Passes a reflected call straight to its target, and subclasses may override this.
 */
package com.calvitia.sdk.application;

import java.lang.reflect.Method;

public class PropertyInvalidatedCacheProxy {

    public Object invokeMethod(Object o, Method method, Object[] args) throws Throwable {
        return method.invoke(o, args);
    }

}

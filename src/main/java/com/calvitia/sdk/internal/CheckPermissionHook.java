/*
 * Hooks checkPermission so that the answer comes from the virtual permission service for the
 * virtual client's package, without reaching the original method. initialize registers the handler
 * under the method name and only then runs the base initialization.
 */
package com.calvitia.sdk.internal;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.service.PermissionServiceClient;

import java.lang.reflect.Method;
import com.calvitia.sdk.servicehook.MethodHandler;

public class CheckPermissionHook extends com.calvitia.sdk.servicehook.ActionBar {
    private static int nextIndex;
    private static int lastIndex = 1;

    public CheckPermissionHook(Object base) {
        super(base);
    }

    @Override
    public void initialize() {
        // Only the permission name from args[0] and the virtual client's package name are sent to
        // the service.
        registerMethod("checkPermission", new MethodHandler() {
            private static int lastIndex = 1;
            private static int nextIndex;

            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                String str = (String) args[0];
                int result = 1;
                int intValue = (Integer) args[1];
                int intValue2 = (Integer) args[2];
                int showToast = PermissionServiceClient.getInstance().checkPermission4(VirtualClient.getInst().getVirtualClientPkgName(), str);
                // A non-zero answer from the service is returned as it is. A zero answer leaves
                // result at 1, so this handler never returns 0.
                if (showToast != 0) {
                    result = showToast;
                } else {
                    lastIndex = (nextIndex + 3) % 128;
                    nextIndex = (lastIndex + 53) % 128;
                }
                return result;
            }
        });
        super.initialize();
        int i = lastIndex + 117;
        nextIndex = i % 128;
        if (i % 2 != 0) {
            ((CheckPermissionHook) null).superHashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}

package com.calvitia.sdk.u406u4c0u4cf;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.android.content.Ref_AttributionSourceState;

import java.lang.reflect.Method;
import com.calvitia.sdk.servicehook.MethodHandler;

/**
 * Hooks checkPermission so the attribution source passed to the service carries the host uid and
 * package name.
 */
public class KeyEvent extends OverridableServiceHook {
    private static int depth;
    private static int counter = 1;

    public KeyEvent(Object service) {
        super(service);
    }

    @Override // com.calvitia.sdk.servicehook.ActionBar
    protected void initialize() {
        registerMethod("checkPermission", new MethodHandler() {
            private static int depth;
            private static int counter = 1;

            // If the chosen argument is missing or cannot be rewritten, the error is only logged
            // at debug level. The call then proceeds with the arguments unchanged.
            @Override
            public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
                // Opaque predicate: the branch always resolves to the second argument
                int i = counter + 91;
                depth = i % 128;
                int branch = i % 2 != 0 ? 67 : 51;
                try {
                    Object source;
                    String packageName;
                    if (branch != 67) {
                        source = args[1];
                        Ref_AttributionSourceState.setUid(source, HostContext.getUid());
                        packageName = HostContext.getPackageName();
                    } else {
                        source = args[0];
                        Ref_AttributionSourceState.setUid(source, HostContext.getUid());
                        packageName = HostContext.getPackageName();
                    }
                    Ref_AttributionSourceState.setPackageName(source, packageName);
                } catch (Throwable e) {
                    AppLogger.debug(e);
                }
                // The service receives the same args array, now holding the rewritten source
                // object.
                Object result = super.invoke(proxy, method, args);
                int next = depth + 125;
                counter = next % 128;
                return result;
            }
        });
        int i = counter + 37;
        depth = i % 128;
    }
}

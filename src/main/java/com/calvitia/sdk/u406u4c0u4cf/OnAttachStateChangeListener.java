package com.calvitia.sdk.u406u4c0u4cf;

import android.system.keystore2.KeyDescriptor;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.servicehook.ActionBar;
import com.calvitia.sdk.servicehook.MethodHandler;

import java.lang.reflect.Method;

/**
 * Hook of the keystore security-level binder that getSecurityLevel hands out (Android 12 on): a key
 * the guest generates or imports is recorded as the guest's alias, as the keystore hook does for the
 * older keystore.
 */
public class OnAttachStateChangeListener extends ActionBar {

    public OnAttachStateChangeListener(Object service) {
        super(service);
    }

    @Override
    protected void initialize() {
        registerMethod("generateKey", new AddKeyAlias());
        registerMethod("importKey", new AddKeyAlias());
    }

    static class AddKeyAlias extends MethodHandler {
        @Override
        public Object invoke(Object who, Method method, Object[] args) throws Throwable {
            try {
                if (args != null && args.length > 0 && args[0] instanceof KeyDescriptor) {
                    String alias = ((KeyDescriptor) args[0]).alias;
                    if (alias != null) {
                        KeystoreAliasClient.getInstance().addAlias(alias, VirtualClient.getInst().getVirtualClientUid(), VirtualClient.getInst().getVirtualClientPkgName());
                    }
                }
            } catch (Throwable th) {
                AppLogger.warn(th);
            }
            return super.invoke(who, method, args);
        }
    }
}

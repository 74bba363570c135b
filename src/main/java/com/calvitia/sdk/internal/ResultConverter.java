package com.calvitia.sdk.internal;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.context.HostContext;

/**
 * Turns what a service answered for the host back into the guest's terms, as the hook had turned the
 * guest's arguments into the host's: the host's package name becomes the guest's, the host's uid the
 * guest's. Other results pass unchanged.
 */
public class ResultConverter {
    private final Object result;

    public ResultConverter(Object result) {
        this.result = result;
    }

    public Object convert() {
        if (result instanceof String && result.equals(HostContext.getPackageName())) {
            return VirtualClient.getInst().getVirtualClientPkgName();
        }
        if (result instanceof Integer && (Integer) result == HostContext.getUid()) {
            return VirtualClient.getInst().getVirtualClientUid();
        }
        return result;
    }
}

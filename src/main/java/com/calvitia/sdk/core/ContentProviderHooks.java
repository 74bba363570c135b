package com.calvitia.sdk.core;

import android.os.IInterface;

import com.calvitia.sdk.stub.BaseContentProviderStub;

/** Wraps the content provider a guest gets from the activity manager in the provider hook. */
public final class ContentProviderHooks {

    private ContentProviderHooks() {
    }

    /**
     * The hooked provider for the authority. originalCaller is true for a provider of the host
     * system, false for a guest's own provider.
     */
    public static IInterface getHookedService(boolean originalCaller, String authority, IInterface provider) {
        BaseContentProviderStub hook = new BaseContentProviderStub(provider, originalCaller);
        hook.setServiceName(authority);
        hook.createBinderProxy();
        return (IInterface) hook.getProxy();
    }
}

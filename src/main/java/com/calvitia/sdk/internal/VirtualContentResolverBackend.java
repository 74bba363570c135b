/*
 * Supplies the base class with the virtual-environment services it calls for content providers.
 * Provider lookup goes to the virtual package manager, provider binders come from the virtual
 * activity manager, and observer calls go to the virtual content service together with the host's
 * target SDK version. One instance exists, created on first use.
 */
package com.calvitia.sdk.internal;

import android.content.pm.ProviderInfo;
import android.database.IContentObserver;
import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.android.content.Ref_ContentProviderNative;
import com.calvitia.sdk.server.virtualservice.am.VirtualActivityManagerService;
import com.calvitia.sdk.server.virtualservice.content.VirtualContentService;
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;

public class VirtualContentResolverBackend extends com.calvitia.sdk.u406u4c0u4cf.InMemoryDexClassLoader {

    /**
     * The nested holder is initialized only on the first getInstance call, and class
     * initialization runs once, so every caller receives the same instance.
     */
    private static class Holder {
        private static final VirtualContentResolverBackend INSTANCE = new VirtualContentResolverBackend();

        private Holder() {
        }
    }

    public static VirtualContentResolverBackend getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    protected ProviderInfo queryProviderInfo(String str, int i, int i2) {
        return VirtualPackageManagerService.getDefault().resolveContentProvider(str, i, i2);
    }

    @Override
    protected IInterface createProviderBinder(int i, ProviderInfo providerInfo) {
        try {
            // A null binder returns null. Any exception is logged first and also ends in a null
            // return.
            IBinder iBinder = VirtualActivityManagerService.getDefault().acquireProviderClient(i, providerInfo);
            if (iBinder != null) {
                // The raw binder is wrapped through a reflected ContentProviderNative.asInterface,
                // so the caller receives a provider interface.
                return Ref_ContentProviderNative.asInterface.invoke(iBinder);
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return null;
    }

    @Override
    protected void registerObserverWithFlags(Uri uri, IContentObserver iContentObserver, boolean z, boolean z2, int i) {
        // Forwards to the content service's notifyChange, passing the Uri, the observer and both
        // flags through unchanged and appending the host's target SDK version.
        VirtualContentService.getDefault().notifyChange(uri, iContentObserver, z, z2, i, HostContext.getTargetSdkVersion());
    }

    @Override
    protected void releaseObserver(IContentObserver iContentObserver) {
        VirtualContentService.getDefault().unregisterContentObserver(iContentObserver);
    }

    @Override
    protected void registerObserver(Uri uri, boolean z, IContentObserver iContentObserver, int i) {
        VirtualContentService.getDefault().registerContentObserver(uri, z, iContentObserver, i, HostContext.getTargetSdkVersion());
    }
}

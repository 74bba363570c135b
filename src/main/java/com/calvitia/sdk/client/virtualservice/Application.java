package com.calvitia.sdk.client.virtualservice;

import com.calvitia.sdk.LiteConfig;

public class Application extends FragmentManager {

    @Override
    public void register() {
        // Builds the lite-config registry from the service and provider class maps held by
        // LiteConfig.
        ActionBar.setLiteConfigProxyManager(new StateListAnimator(LiteConfig.getInstance().getSystemServiceProxies(), LiteConfig.getInstance().getProviderProxies()));
    }
}

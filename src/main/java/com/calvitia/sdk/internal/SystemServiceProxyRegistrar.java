package com.calvitia.sdk.internal;

import android.text.TextUtils;

import com.calvitia.sdk.application.SystemServiceClientProxy;
import com.calvitia.sdk.client.virtualservice.AppCompatProxyManager;
import com.calvitia.sdk.client.virtualservice.ProxyManagerHolder;
import com.calvitia.sdk.client.virtualservice.ProxyRegistrar;

import java.util.HashMap;
import java.util.Map;

public class SystemServiceProxyRegistrar extends ProxyRegistrar {
    private final Map<String, String> classNames = new HashMap();

    private void registerService(String str, Class<? extends SystemServiceClientProxy> cls) {
        if (!TextUtils.isEmpty(str) && cls != null) {
            this.classNames.put(str, cls.getName());
        }
    }

    @Override
    public void register() {
        ProxyManagerHolder.setAppCompatProxyManager(new AppCompatProxyManager(this.classNames, null));
    }
}

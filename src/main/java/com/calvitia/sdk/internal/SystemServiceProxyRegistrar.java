/*
 * Collects service names mapped to proxy class names and, when register is called, installs a
 * StateListAnimator built from that map as the proxy manager.
 */
package com.calvitia.sdk.internal;

import android.text.TextUtils;

import com.calvitia.sdk.application.SystemServiceClientProxy;
import com.calvitia.sdk.client.virtualservice.StateListAnimator;
import com.calvitia.sdk.client.virtualservice.ActionBar;
import com.calvitia.sdk.client.virtualservice.FragmentManager;

import java.util.HashMap;
import java.util.Map;

public class SystemServiceProxyRegistrar extends FragmentManager {
    /**
     * Keys are service names and values are class names as Class.getName gives them. A repeated
     * name overwrites the earlier class.
     */
    private final Map<String, String> classNames = new HashMap();

    private void registerService(String str, Class<? extends SystemServiceClientProxy> cls) {
        // Empty or null names and null classes are ignored.
        if (!TextUtils.isEmpty(str) && cls != null) {
            this.classNames.put(str, cls.getName());
        }
    }

    @Override
    public void register() {
        ActionBar.setAppCompatProxyManager(new StateListAnimator(this.classNames, null));
    }
}

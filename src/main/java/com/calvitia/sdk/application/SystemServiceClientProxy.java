package com.calvitia.sdk.application;

import java.util.Map;

/**
 * 用于拦截处理虚拟 APP 里的系统服务命令
 */
public abstract class SystemServiceClientProxy {

    /**
     * @see MethodOverrideHandler
     */
    public abstract Map<String, MethodOverrideHandler> getMethodHandlers();


    /**
     * @return null by default
     */
    public Map<String, PropertyInvalidatedCacheProxy> getPropertyCacheProxies() {
        // The default supplies no property cache proxies and returns null, not an empty map.
        return null;
    }
}

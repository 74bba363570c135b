package com.calvitia.sdk.application;

import android.app.Application;

/**
 * 虚拟引擎内调用链追踪功能配置器
 */
public interface TraceInterface {

    /**
     * 可用于配置当前应用调用链追踪功能
     *
     * @param application the application to configure
     * @param traceDataEnabled whether collecting trace data is enabled
     * @param remoteDebugEnabled whether remote debugging is enabled
     */
    void configureTrace(Application application, boolean traceDataEnabled, boolean remoteDebugEnabled);

}

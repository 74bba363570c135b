/*
 * A component that callers switch on with start and off with stop.
 */
package com.calvitia.sdk.application;

/**
 * 虚拟引擎后台服务的生命周期状态管理
 */
public interface ServerProviderLifecycle extends SdkComponent {

    void start();

    void stop();


}

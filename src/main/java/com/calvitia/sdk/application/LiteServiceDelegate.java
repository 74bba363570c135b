package com.calvitia.sdk.application;

/**
 * 宿主内 SDK 的服务代理对象
 */
public abstract class LiteServiceDelegate implements SdkComponent {

}

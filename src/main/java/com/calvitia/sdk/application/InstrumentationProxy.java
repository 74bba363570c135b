package com.calvitia.sdk.application;

/**
 * Set in LiteConfig; the engine keeps its class name.
 */
public interface InstrumentationProxy extends SdkComponent {
}

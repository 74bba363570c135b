package com.calvitia.sdk.application;

/**
 * Set per package; the engine loads it by class name.
 */
public interface DeviceEnvOverrider extends SdkComponent {
}

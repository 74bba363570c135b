package com.calvitia.sdk.application;

/**
 * Marks the types an SDK caller implements and hands to the engine by class.
 */
public interface SdkComponent {
}

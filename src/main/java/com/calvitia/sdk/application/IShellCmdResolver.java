package com.calvitia.sdk.application;

/**
 * Registered by class with registerShellCmdResolver.
 */
public interface IShellCmdResolver extends SdkComponent {
}

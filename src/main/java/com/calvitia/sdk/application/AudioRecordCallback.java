package com.calvitia.sdk.application;

/**
 * Handed to the engine with setAudioRecordCallback.
 */
public interface AudioRecordCallback extends SdkComponent {
}

package com.calvitia.sdk.model;

/**
 * The device identity a guest package is shown in place of the real one.
 */
public class DeviceEnvInfo {
    private final String deviceId;

    public DeviceEnvInfo(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}

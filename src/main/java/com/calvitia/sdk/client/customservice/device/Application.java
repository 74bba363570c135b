package com.calvitia.sdk.client.customservice.device;

import com.calvitia.sdk.model.DeviceEnvInfo;
import com.calvitia.sdk.server.customservice.device.DeviceManagerService;

/**
 * The guest side of the device service: the device identity a guest is shown. The service keeps a
 * persistent override in the host's preferences, which every process of the host reads, so a
 * guest process reads it through the service's own store.
 */
public class Application {
    private static final Application instance = new Application();

    public static Application getInstance() {
        return instance;
    }

    public DeviceEnvInfo getDeviceInfo2() {
        return DeviceManagerService.getDefault().getDeviceInfo();
    }
}

package com.calvitia.sdk.server.customservice.device;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.model.DeviceEnvInfo;

/**
 * The device identity shown to guest packages in place of the real one. A persistent override
 * is kept in the preferences "device_env" and read back after a restart.
 */
public class DeviceManagerService {
    private static DeviceManagerService instance;

    public static DeviceManagerService getDefault() {
        synchronized (DeviceManagerService.class) {
            if (instance == null) {
                instance = new DeviceManagerService();
            }
        }
        return instance;
    }

    private final SharedPreferences prefs;
    private DeviceEnvInfo deviceInfo;

    private DeviceManagerService() {
        prefs = HostContext.getApplicationContext().getSharedPreferences("device_env", Context.MODE_PRIVATE);
        String deviceId = prefs.getString("device_id", null);
        if (deviceId != null) {
            deviceInfo = new DeviceEnvInfo(deviceId);
        }
    }

    public void setDeviceInfo(DeviceEnvInfo info, boolean sync) {
        this.deviceInfo = info;
        if (sync) {
            if (info == null) {
                prefs.edit().remove("device_id").apply();
            } else {
                prefs.edit().putString("device_id", info.getDeviceId()).apply();
            }
        }
    }

    public DeviceEnvInfo getDeviceInfo() {
        return deviceInfo;
    }
}

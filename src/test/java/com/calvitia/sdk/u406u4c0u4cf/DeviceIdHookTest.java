package com.calvitia.sdk.u406u4c0u4cf;

import static org.junit.Assert.assertEquals;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.model.DeviceEnvInfo;
import com.calvitia.sdk.server.customservice.device.DeviceManagerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A guest asking the phone for its device id is told the one the engine was given. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdHookTest {

    @Test
    public void deviceIdComesFromTheEngine() throws Throwable {
        HostContext.init(RuntimeEnvironment.getApplication());
        DeviceManagerService.getDefault().setDeviceInfo(new DeviceEnvInfo("virtual-device-7"), true);

        Object id = new OnLayoutChangeListener.ActionBar().invoke(new Object(), Object.class.getMethod("toString"));

        assertEquals("virtual-device-7", id);
    }
}

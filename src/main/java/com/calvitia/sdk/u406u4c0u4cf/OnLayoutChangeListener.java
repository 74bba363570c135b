package com.calvitia.sdk.u406u4c0u4cf;

import android.os.Build;
import android.text.TextUtils;

import com.calvitia.sdk.client.customservice.device.Application;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.model.DeviceEnvInfo;

import java.lang.reflect.Method;
import com.calvitia.sdk.handler.ReplaceArgsHandler;

class OnLayoutChangeListener {

    static class ActionBar extends ReplaceArgsHandler.ReplaceVirtualPackage {
        private static int flowState;
        private static int flowSeed = 1;

        @Override
        public Object invoke(Object receiver, Method method, Object... args) throws Throwable {
            int step = flowState + 79;
            flowSeed = step % 128;
            DeviceEnvInfo deviceInfo = Application.getInstance().getDeviceInfo2();
            if ((deviceInfo == null) || TextUtils.isEmpty(deviceInfo.getDeviceId())) {
                AppLogger.warn("getDeviceId virtual deviceId is null -> " + deviceInfo);
                try {
                    Object result = super.invoke(receiver, method, args);
                    flowSeed = (flowState + 111) % 128;
                    return result;
                } catch (Exception e) {
                    AppLogger.warn("getDeviceId error -> " + e.getMessage());
                    return "";
                }
            }
            return deviceInfo.getDeviceId();
        }
    }

    static class StateListAnimator extends ReplaceArgsHandler.ReplaceVirtualPackage {
        private static int flowState;
        private static int flowSeed = 1;

        @Override
        public Object invoke(Object receiver, Method method, Object[] args) throws Throwable {
            // checkSelfPermission only exists from API 23 on
            int belowApi23 = Build.VERSION.SDK_INT >= 23 ? 0 : 1;
            int step = flowState + 83;
            flowSeed = step % 128;
            int branch = 40;
            int parity = step % 2;
            if (belowApi23 != 0 || HostContext.getApplicationContext().checkSelfPermission("android.permission.READ_PHONE_STATE") != -1) {
                try {
                    receiver = super.invoke(receiver, method, args);
                    flowState = (flowSeed + 85) % 128;
                    return receiver;
                } catch (Throwable th) {
                    AppLogger.error(th);
                    return null;
                }
            } else {
                step = flowSeed + 79;
                flowState = step % 128;
                if (step % 2 != 0) {
                    branch = 46;
                }
                if (branch != 46) {
                    AppLogger.warn("listenWithEventList not permission ");
                    return null;
                }
                AppLogger.warn("listenWithEventList not permission ");
                return null;
            }
        }
    }
}

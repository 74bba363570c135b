package com.quavizo.app.core.tool.utilcode;

import android.annotation.SuppressLint;
import android.content.Context;

import com.blankj.utilcode.util.PhoneUtils;

/**
 * Device identifiers, from utilcode's DeviceUtils and PhoneUtils.
 */
public class DeviceUtils {

    public static String getMacAddress(Context context) {
        return com.blankj.utilcode.util.DeviceUtils.getMacAddress();
    }

    @SuppressLint("MissingPermission")
    public static String getImei(Context context) {
        return PhoneUtils.getIMEI();
    }

    public static String getAndroidId(Context context) {
        return com.blankj.utilcode.util.DeviceUtils.getAndroidID();
    }
}

package com.calvitia.sdk.u406u4c0u4cf;

import android.os.Build;
import android.text.TextUtils;

import org.json.JSONObject;

public class DataInputStream {

    public static final String KEY_PACKAGE = "package";
    public static final String KEY_PACKAGE_SETTING = "package_setting";
    public static final String KEY_PACKAGE_USER_STATE = "package_user_state";
    private static int flowState;
    private static int flowSeed = 1;
    public int packageVersion = Build.VERSION.SDK_INT;
    public int packageSetting = 1;
    public int packageUserState = 1;

    public void fromJson(String jsonStr) {
        int i2 = flowState + 57;
        flowSeed = i2 % 128;
        int i3 = i2 % 2;
        try {
            if (TextUtils.isEmpty(jsonStr)) {
                return;
            }
            JSONObject jsonObject = new JSONObject(jsonStr);
            this.packageVersion = jsonObject.optInt(KEY_PACKAGE);
            this.packageSetting = jsonObject.optInt(KEY_PACKAGE_SETTING);
            this.packageUserState = jsonObject.optInt(KEY_PACKAGE_USER_STATE);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        int i4 = flowState + 33;
        flowSeed = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 36 / 0;
        }
    }

    public JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.putOpt(KEY_PACKAGE, Integer.valueOf(this.packageVersion));
            jSONObject.putOpt(KEY_PACKAGE_SETTING, Integer.valueOf(this.packageSetting));
            jSONObject.putOpt(KEY_PACKAGE_USER_STATE, Integer.valueOf(this.packageUserState));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        int i2 = flowSeed + 33;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        return jSONObject;
    }
}

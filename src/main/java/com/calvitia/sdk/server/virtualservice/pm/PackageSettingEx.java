/*
 * Stores one package's install record (id, name, CPU ABIs, installer, timestamps, version code)
 * together with per-user flags held in a SparseArray keyed by user id, plus an optional
 * environment. toJson and fromJson round-trip all of it, writing the user map as a JSON object
 * whose keys are the user ids as decimal strings. Readers get a shared default state for users
 * with no entry. Writers create the user's entry first, so later reads see their own object.
 */
package com.calvitia.sdk.server.virtualservice.pm;

import android.text.TextUtils;
import android.util.SparseArray;

import com.calvitia.sdk.model.EnvironmentInfo;
import com.calvitia.sdk.model.JSONModel;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PackageSettingEx implements JSONModel {

    public static final int VERSION = 1;

    /**
     * Numeric fields are written even when zero, while null strings are left out because putOpt
     * skips null values.
     */
    public int appId;
    public String name;
    public String primaryCpuAbiString;
    public String secondaryCpuAbiString;
    public String installerPackage;
    public long timeStamp;
    public long firstInstallTime;
    public long lastUpdateTime;
    public int versionCode;
    private SparseArray<PackageUserStateEx> userState = new SparseArray<>();
    private EnvironmentInfo environment;
    /**
     * One instance shared by every lookup that misses, so for an unknown user all flags read as
     * installed=true, hidden=false, notLaunched=false.
     */
    static final PackageUserStateEx DEFAULT_USER_STATE = new PackageUserStateEx();

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.putOpt("appId", appId);
        json.putOpt("name", name);
        json.putOpt("primaryCpuAbiString", primaryCpuAbiString);
        json.putOpt("secondaryCpuAbiString", secondaryCpuAbiString);
        json.putOpt("installerPackage", installerPackage);
        json.putOpt("timeStamp", timeStamp);
        json.putOpt("firstInstallTime", firstInstallTime);
        json.putOpt("lastUpdateTime", lastUpdateTime);
        json.putOpt("versionCode", versionCode);
        if (userState != null) {
            JSONObject userStateJson = new JSONObject();
            for (int i = 0; i < userState.size(); i++) {
                PackageUserStateEx item = userState.valueAt(i);
                String key = String.valueOf(userState.keyAt(i));
                // A null item is passed to put, which removes the key in org.json, so users
                // without a state object are dropped from the output.
                JSONObject itemJson = item == null ? null : item.toJson();
                userStateJson.put(key, itemJson);
            }
            json.putOpt("userState", userStateJson);
        }
        // The field is read once into a local, so the null check and the toJson call use the same
        // object.
        EnvironmentInfo environment = this.environment;
        if (environment != null) {
            json.putOpt("environment", environment.toJson());
        }
        return json;
    }

    @Override
    public void fromJson(JSONObject json) throws JSONException {
        if (json != null) {
            appId = json.optInt("appId");
            // optString yields an empty string rather than null when the key is missing, unlike
            // the three ABI and installer fields read through getStringOrNull.
            name = json.optString("name");
            primaryCpuAbiString = JSONModel.getStringOrNull(json, "primaryCpuAbiString");
            secondaryCpuAbiString = JSONModel.getStringOrNull(json, "secondaryCpuAbiString");
            installerPackage = JSONModel.getStringOrNull(json, "installerPackage");
            timeStamp = json.optLong("timeStamp");
            firstInstallTime = json.optLong("firstInstallTime");
            lastUpdateTime = json.optLong("lastUpdateTime");
            versionCode = json.optInt("versionCode");
            // The user map is replaced only when the key is present, so JSON without "userState"
            // keeps whatever entries were already in memory.
            JSONObject userStateJSONObject = json.optJSONObject("userState");
            if (userStateJSONObject != null) {
                userState = new SparseArray<>();
                Iterator<String> keys = userStateJSONObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    JSONObject item = userStateJSONObject.optJSONObject(key);
                    // Entries whose value is not a JSON object are skipped rather than failing the
                    // whole load.
                    if (item == null) {
                        continue;
                    }
                    PackageUserStateEx state = new PackageUserStateEx();
                    state.fromJson(item);
                    // Keys must parse as integers; a key such as "abc" throws
                    // NumberFormatException out of fromJson.
                    userState.put(Integer.parseInt(key), state);
                }
            }
            JSONObject environmentJsonObj = json.optJSONObject("environment");
            // A missing "environment" key leaves the current environment unchanged.
            if (environmentJsonObj != null) {
                environment = new EnvironmentInfo();
                environment.fromJson(environmentJsonObj);
            }
        }
    }

    /**
     * No entry is created here; for example, user 10 with no stored state gets DEFAULT_USER_STATE,
     * so isInstalled(10) returns true.
     */
    public PackageUserStateEx getUserState(int userId) {
        PackageUserStateEx state = userState.get(userId);
        if (state == null) {
            return DEFAULT_USER_STATE;
        }
        return state;
    }

    /**
     * Mutating methods go through this so they never write into the shared DEFAULT_USER_STATE.
     */
    private PackageUserStateEx getOrCreateUserState(int userId) {
        PackageUserStateEx state = userState.get(userId);
        if (state == null) {
            state = new PackageUserStateEx();
            userState.put(userId, state);
        }
        return state;
    }

    protected void setUserFlags(int userId, boolean running, boolean hidden, boolean installed) {
        PackageUserStateEx state = getOrCreateUserState(userId);
        // The running flag is stored inverted: running=true gives notLaunched=false.
        state.notLaunched = !running;
        state.hidden = hidden;
        state.installed = installed;
    }

    public void setInstalled(boolean inst, int userId) {
        getOrCreateUserState(userId).installed = inst;
    }

    public boolean isInstalled(int userId) {
        return getUserState(userId).installed;
    }

    /**
     * Returns the environment only when it carries a data app directory, otherwise null.
     */
    public EnvironmentInfo getEnvironment() {
        EnvironmentInfo environmentInfo = null;
        if (environment != null && !TextUtils.isEmpty(environment.dataAppDir)) {
            environmentInfo = environment;
        }
        return environmentInfo;
    }

    public void setEnvironment(EnvironmentInfo environment) {
        this.environment = environment;
    }

    @Override
    public String toString() {
        return "PackageSettingEx{" +
                "appId=" + appId +
                ", name=" + name +
                ", versionCode=" + versionCode +
                '}';
    }
}

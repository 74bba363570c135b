/*
 * Two uninstall switches, keep user data and keep dependencies, built through Builder or read from
 * and written to JSON under the keys keepUserData and keepDependencies.
 */
package com.calvitia.sdk.model;

import org.json.JSONException;
import org.json.JSONObject;

public class UnInstallConfig implements JSONModel {

    private boolean keepUserData;
    private boolean keepDependencies;

    public UnInstallConfig(Builder builder) {
        this.keepUserData = builder.keepUserData;
        this.keepDependencies = builder.keepDependencies;
    }

    public boolean isKeepUserData() {
        return this.keepUserData;
    }

    public boolean isKeepDependencies() {
        return this.keepDependencies;
    }

    @Override
    public void fromJson(JSONObject json) throws JSONException {
        this.keepUserData = json.optBoolean("keepUserData");
        this.keepDependencies = json.optBoolean("keepDependencies");
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.putOpt("keepUserData", this.keepUserData);
        json.putOpt("keepDependencies", this.keepDependencies);
        return json;
    }

    /**
     * Both switches default to false until set.
     */
    public static final class Builder {

        private boolean keepUserData;
        private boolean keepDependencies;

        public Builder setKeepUserData(boolean keepUserData) {
            this.keepUserData = keepUserData;
            return this;
        }

        public Builder setKeepDependencies(boolean keepDependencies) {
            this.keepDependencies = keepDependencies;
            return this;
        }

        public UnInstallConfig build() {
            return new UnInstallConfig(this);
        }
    }
}

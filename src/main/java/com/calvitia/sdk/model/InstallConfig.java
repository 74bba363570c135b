/*
 * Holds the options for one install request, built through the nested Builder and round-tripped as
 * JSON by fromJson and toJson. The Builder constructor fills every field except
 * isMutableDataAppDir, which keeps its initial true, and replaces an empty referrer with the host
 * package name. toBuilder copies the current values back into a Builder, so a caller can change a
 * few of them and build a new instance. The parcel form, marked deprecated, carries only
 * ignorePackageList.
 */
package com.calvitia.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.utils.JSONUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 安装配置
 */
public class InstallConfig implements Parcelable, JSONModel {
    private boolean ignorePackageList;
    private boolean allowDowngrade;
    /**
     * The Builder does not set this field, so a built instance always has true here; only fromJson
     * can change it.
     */
    private boolean isMutableDataAppDir = true;
    /**
     * 扩展
     */
    private Map<String, String> extras;
    /**
     * 指定安装来源
     */
    private String referrer;
    /**
     * 是否禁止 dex2oat
     */
    private boolean disableDex2Oat;
    /**
     * 是否启用移动文件模式
     */
    private boolean enableMoveFileMode;
    private boolean disableExtractNativeLibs;
    private boolean lazyDex2Oat;

    @Deprecated
    protected InstallConfig(Parcel in) {
        // Reads the single byte that writeToParcel writes. Every other field keeps its field
        // default, so isMutableDataAppDir is true and referrer and extras are null.
        this.ignorePackageList = in.readByte() != 0;
    }

    InstallConfig(Builder builder) {
        this.ignorePackageList = builder.ignorePackageList;
        this.allowDowngrade = builder.allowDowngrade;
        // The extras map is taken by reference, so later changes to the caller's map show through
        // this instance.
        this.extras = builder.extras;
        // TextUtils.isEmpty covers both null and empty input; for example, a Builder with no
        // referrer set yields the host package name here.
        this.referrer = TextUtils.isEmpty(builder.referrer) ? HostContext.getPackageName() : builder.referrer;
        this.disableDex2Oat = builder.disableDex2Oat;
        this.enableMoveFileMode = builder.enableMoveFileMode;
        this.disableExtractNativeLibs = builder.disableExtractNativeLibs;
        this.lazyDex2Oat = builder.lazyDex2Oat;
    }

    public Builder toBuilder() {
        // The round trip through Builder(InstallConfig) keeps every Builder field, and the
        // referrer already holds its fallback value. isMutableDataAppDir is not carried, so the
        // rebuilt copy has true again.
        return new Builder(this);
    }

    public boolean getIgnorePackageList() {
        return ignorePackageList;
    }

    public boolean getAllowDowngrade() {
        return allowDowngrade;
    }

    public boolean getIsMutableDataAppDir() {
        return isMutableDataAppDir;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public String getReferrer() {
        return referrer;
    }

    public boolean getDisableDex2Oat() {
        return disableDex2Oat;
    }

    public boolean getEnableMoveFileMode() {
        return enableMoveFileMode;
    }

    public boolean getDisableExtractNativeLibs() {
        return disableExtractNativeLibs;
    }

    public boolean getLazyDex2Oat() {
        return lazyDex2Oat;
    }

    @Override
    public void fromJson(JSONObject jsonObject) throws JSONException {
        // optBoolean gives false for a missing key, so an empty object yields every flag false,
        // including isMutableDataAppDir.
        ignorePackageList = jsonObject.optBoolean("ignorePackageList");
        allowDowngrade = jsonObject.optBoolean("allowDowngrade");
        isMutableDataAppDir = jsonObject.optBoolean("isMutableDataAppDir");
        extras = JSONUtils.toStringMap(jsonObject.optJSONObject("extras"));
        // An absent key reads as empty, and unlike the Builder path it is not replaced by the host
        // package name.
        referrer = jsonObject.optString("referrer");
        disableDex2Oat = jsonObject.optBoolean("disableDex2Oat");
        enableMoveFileMode = jsonObject.optBoolean("enableMoveFileMode");
        disableExtractNativeLibs = jsonObject.optBoolean("disableExtractNativeLibs");
        lazyDex2Oat = jsonObject.optBoolean("lazyDex2Oat");
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // putOpt skips null values, so a null referrer or a null converted extras object leaves
        // its key out, and fromJson then reads that key as absent.
        jsonObject.putOpt("ignorePackageList", this.ignorePackageList);
        jsonObject.putOpt("allowDowngrade", this.allowDowngrade);
        jsonObject.putOpt("isMutableDataAppDir", this.isMutableDataAppDir);
        jsonObject.putOpt("extras", JSONUtils.mapToJson(extras));
        jsonObject.putOpt("referrer", this.referrer);
        jsonObject.putOpt("disableDex2Oat", this.disableDex2Oat);
        jsonObject.putOpt("enableMoveFileMode", this.enableMoveFileMode);
        jsonObject.putOpt("disableExtractNativeLibs", this.disableExtractNativeLibs);
        jsonObject.putOpt("lazyDex2Oat", this.lazyDex2Oat);
        return jsonObject;
    }

    @Override
    @Deprecated
    public void writeToParcel(Parcel dest, int flags) {
        // Only this one flag is written, as 1 or 0; readFromParcel and the Parcel constructor each
        // read back exactly one byte to match.
        dest.writeByte(this.ignorePackageList ? (byte) 1 : (byte) 0);
    }

    @Override
    @Deprecated
    public int describeContents() {
        return 0;
    }

    @Deprecated
    public void readFromParcel(Parcel in) {
        // Overwrites only ignorePackageList; all other fields keep their current values.
        this.ignorePackageList = in.readByte() != 0;
    }

    @Deprecated
    public static final Parcelable.Creator<InstallConfig> CREATOR = new Parcelable.Creator<InstallConfig>() {
        @Deprecated
        public InstallConfig readInstance(Parcel in) {
            return new InstallConfig(in);
        }

        @Override
        @Deprecated
        public InstallConfig createFromParcel(Parcel source) {
            // Delegates to readInstance, which calls the Parcel constructor.
            return readInstance(source);
        }

        @Deprecated
        public InstallConfig[] newArrayOf(int size) {
            return new InstallConfig[size];
        }

        @Override
        @Deprecated
        public InstallConfig[] newArray(int size) {
            return newArrayOf(size);
        }


    };

    public static final class Builder {
        private boolean ignorePackageList = false;
        private boolean allowDowngrade = false;
        /**
         * 扩展
         */
        private Map<String, String> extras;
        /**
         * 指定安装来源
         */
        private String referrer;
        /**
         * 是否禁止 dex2oat
         */
        private boolean disableDex2Oat;
        /**
         * 是否启用移动文件模式
         */
        private boolean enableMoveFileMode;
        private boolean disableExtractNativeLibs;
        private boolean lazyDex2Oat;

        public Builder() {
        }

        public Builder(InstallConfig config) {
            // A null config leaves the Builder at its defaults: flags false, extras and referrer
            // null.
            if (config == null) return;
            this.ignorePackageList = config.ignorePackageList;
            this.allowDowngrade = config.allowDowngrade;
            // Shares the same extras map instance with the source config.
            this.extras = config.extras;
            this.referrer = config.referrer;
            this.disableDex2Oat = config.disableDex2Oat;
            this.enableMoveFileMode = config.enableMoveFileMode;
            this.disableExtractNativeLibs = config.disableExtractNativeLibs;
            this.lazyDex2Oat = config.lazyDex2Oat;
        }

        public Builder setIgnorePackageList(boolean ignorePackageList) {
            this.ignorePackageList = ignorePackageList;
            return this;
        }

        public Builder setAllowDowngrade(boolean allowDowngrade) {
            this.allowDowngrade = allowDowngrade;
            return this;
        }

        public Builder setExtras(Map<String, String> extras) {
            this.extras = extras;
            return this;
        }

        public Builder setReferrer(String referrer) {
            this.referrer = referrer;
            return this;
        }

        public Builder setDisableDex2Oat(boolean disableDex2Oat) {
            this.disableDex2Oat = disableDex2Oat;
            return this;
        }

        public Builder setEnableMoveFileMode(boolean enableMoveFileMode) {
            this.enableMoveFileMode = enableMoveFileMode;
            return this;
        }

        private Builder setDisableExtractNativeLibs(boolean disableExtractNativeLibs) {
            this.disableExtractNativeLibs = disableExtractNativeLibs;
            return this;
        }

        public Builder setLazyDex2Oat(boolean lazyDex2Oat) {
            this.lazyDex2Oat = lazyDex2Oat;
            return this;
        }

        public InstallConfig build() {
            // The referrer fallback is resolved at build time, so each call reads the host package
            // name again when no referrer is set.
            return new InstallConfig(this);
        }
    }


}

/*
 * Carries install options for the newer install path and is created through its Builder or
 * converted from an InstallConfig. Unlike InstallConfig, it also holds session parameters and
 * exposes their install flags and format, reporting 0 when none were given. It applies no fallback
 * to the referrer. fromLegacyConfig goes through the private no-argument constructor, so such an
 * instance has every field at its declared default except ignorePackageList.
 */
package com.calvitia.sdk.model;

import com.calvitia.sdk.server.virtualservice.pm.installer.SessionParams;

import java.util.Map;

/**
 * 安装配置
 */
public class NewInstallConfig {
    /**
     * Initial value of sessionVersion; no constructor or setter in this class changes it.
     */
    public static final int DEFAULT_VERSION = 2;

    private boolean ignorePackageList;
    private boolean allowDowngrade;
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
    /**
     * Starts true and, unlike InstallConfig, is copied from the Builder, whose own default is also
     * true.
     */
    private boolean mutableDataAppDir = true;
    private SessionParams sessionParams;
    private int sessionVersion = DEFAULT_VERSION;

    /**
     * Used by fromLegacyConfig. It leaves extras, referrer and sessionParams null and every flag
     * at its declared value.
     */
    private NewInstallConfig() {

    }
    private NewInstallConfig(Builder builder) {
        this.ignorePackageList = builder.ignorePackageList;
        this.sessionParams = builder.sessionParams;
        // Stored as given, so a null or empty referrer stays that way.
        this.referrer = builder.referrer;
        this.allowDowngrade = builder.allowDowngrade;
        // extras and sessionParams are shared by reference with the Builder.
        this.extras = builder.extras;
        this.disableDex2Oat = builder.disableDex2Oat;
        this.enableMoveFileMode = builder.enableMoveFileMode;
        this.disableExtractNativeLibs = builder.disableExtractNativeLibs;
        this.lazyDex2Oat = builder.lazyDex2Oat;
        this.mutableDataAppDir = builder.mutableDataAppDir;
    }

    /**
     * 转换器
     * @param old 旧版本的 InstallConfig
     * @return 新版本的 InstallConfig
     */
    @Deprecated
    public static NewInstallConfig fromLegacyConfig(InstallConfig old) {
        NewInstallConfig config = new NewInstallConfig();
        if (old != null) {
            // Copies only ignorePackageList; for example, a legacy config with allowDowngrade true
            // yields an instance where it is false. A null argument gives an all-default instance.
            config.ignorePackageList = old.getIgnorePackageList();
        }
        return config;
    }

    public boolean getIgnorePackageList() {
        return ignorePackageList;
    }

    public String getReferrer() {
        return referrer;
    }

    public boolean getAllowDowngrade() {
        return allowDowngrade;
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

    public int getSessionFlags() {
        // With no sessionParams, both this getter and getSessionFormat report 0 instead of
        // dereferencing null.
        return null == sessionParams ? 0 : sessionParams.installFlags;
    }

    public int getSessionFormat() {
        return null == sessionParams ? 0 : sessionParams.format;
    }

    public Map<String, String> getExtras() {
        return extras;
    }


    /**
     * 安装配置
     */
    public static final class Builder {
        private boolean ignorePackageList = false;
        /**
         * Stays null unless setSessionParams is called, which makes the session getters return 0.
         */
        private SessionParams sessionParams = null;
        /**
         * 指定安装来源
         */
        private String referrer;
        private boolean allowDowngrade;
        /**
         * 扩展
         */
        private Map<String, String> extras;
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
        private boolean mutableDataAppDir = true;

        @SuppressWarnings("unused")
        public Builder() {
        }

        public Builder setIgnorePackageList(boolean ignorePackageList) {
            this.ignorePackageList = ignorePackageList;
            return this;
        }

        public Builder setSessionParams(SessionParams sessionParams) {
            this.sessionParams = sessionParams;
            return this;
        }

        public Builder setReferrer(String referrer) {
            this.referrer = referrer;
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

        public Builder setDisableDex2Oat(boolean disableDex2Oat) {
            this.disableDex2Oat = disableDex2Oat;
            return this;
        }

        public Builder setEnableMoveFileMode(boolean enableMoveFileMode) {
            this.enableMoveFileMode = enableMoveFileMode;
            return this;
        }

        public Builder setDisableExtractNativeLibs(boolean disableExtractNativeLibs) {
            this.disableExtractNativeLibs = disableExtractNativeLibs;
            return this;
        }

        public Builder setLazyDex2Oat(boolean lazyDex2Oat) {
            this.lazyDex2Oat = lazyDex2Oat;
            return this;
        }

        public Builder setMutableDataAppDir(boolean mutableDataAppDir) {
            this.mutableDataAppDir = mutableDataAppDir;
            return this;
        }

        /**
         * Each call creates a new instance from the current Builder values. extras and
         * sessionParams are passed by reference, so two builds share them.
         */
        public NewInstallConfig build() {
            return new NewInstallConfig(this);
        }
    }
}

package com.calvitia.sdk.application;

import com.calvitia.sdk.model.InstallConfig;

import java.util.HashMap;

/**
 * 用于拦截 APP 内外触发安装请求
 * <p></p>
 * @see #shouldInterceptInstall
 */
public abstract class PackageInstallInterceptor implements SdkComponent {

    /**
     * Called for an installation request. By default this calls
     * {@link #shouldInterceptInstall} and returns false.
     *
     * @param config the installation configuration, may be null
     */
    public boolean onPackageInstall(String lightPackage, int versionCode, String referrer, String originalPackage, InstallConfig config) throws Exception {
        // The result of shouldInterceptInstall is ignored here. The default never intercepts.
        shouldInterceptInstall(lightPackage, versionCode, referrer, originalPackage);
        return false;
    }

    /**
     * Calls {@link #shouldInterceptInstall} and returns {@link ParsePackageLiteAction#UNHANDLED}.
     *
     * @deprecated use {@link #onPackageInstall} or {@link #onParsePackageLite(HashMap, InstallConfig)}
     */
    @Deprecated
    public ParsePackageLiteAction onPackageInstallAction(String lightPackage, int versionCode, String referrer, String originalPackage, InstallConfig config) throws Exception {
        return shouldInterceptInstall(lightPackage, versionCode, referrer, originalPackage) ?
                ParsePackageLiteAction.UNHANDLED : ParsePackageLiteAction.UNHANDLED;
    }

    public boolean shouldInterceptInstall(String lightPackage, int versionCode, String referrer, String originalPackage) throws Exception {
        return false;
    }

    public enum ParsePackageLiteAction {

        HANDLED,

        HANDLED_RETURN_SUCCEED,

        UNHANDLED,

        UNHANDLED_IGNORE_PACKAGE_LIST

    }

    /**
     * Reads the package description from the map and forwards it to {@link #onPackageInstallAction}.
     *
     * @param actionLiteElements the package description keyed by field name
     * @param config the install configuration, may be null
     */
    public ParsePackageLiteAction onParsePackageLite(HashMap<String, String> actionLiteElements, InstallConfig config) throws Exception {
        // A missing key yields null. A null or non-numeric version_code makes Integer.parseInt
        // throw NumberFormatException, which reaches the caller.
        String lightPackage = actionLiteElements.get("package_name");
        String versionCode = actionLiteElements.get("version_code");
        String referrer = actionLiteElements.get("referrer");
        String originalPackage = actionLiteElements.get("installer_package_name");
        return onPackageInstallAction(lightPackage, Integer.parseInt(versionCode), referrer,
                originalPackage, config);
    }


}

/*
 * Holds one installed package's record: its name, app id, paths, the parser result and the
 * settings object carried in the parsed package's extras. keyFor and sharedUserKeyOf build lookup
 * keys, prefixing shared-user ids with "sharedUser@". getSettings prefers the settings field and
 * falls back to legacySettings.
 */
package com.calvitia.sdk.server.virtualservice.pm;

import android.content.pm.PackageParser;

/**
 * PMS 中 保存包安装信息的核心单元
 *
 */
public class Application {

    //安装进来的包名
    public String packageName;
    public int appId;
    public String codePath;
    public String dataPath;

    //apk 的 PackageParser 解析结果
    public PackageParser.Package parsedPackage;
    @Deprecated
    public PackageSettingEx legacySettings;
    //apk 的 PackageSetting 信息
    public PackageSettingEx settings;
    public String sharedUserTag;

    public Application(String packageName, int appId, String codePath, String dataPath) {
        this.packageName = packageName;
        this.appId = appId;
        this.codePath = codePath;
        this.dataPath = dataPath;
    }

    public Application(PackageParser.Package parsedPackage, int appId
            , String codePath) {
        this(parsedPackage.packageName,appId,keyFor(parsedPackage),codePath);
        this.parsedPackage = parsedPackage;
        // Both fields take the same mExtras cast, which throws ClassCastException if the extras
        // hold some other type.
        this.legacySettings = (PackageSettingEx) parsedPackage.mExtras;
        this.settings = (PackageSettingEx) parsedPackage.mExtras;
    }

    //通过解析的package
    public static String keyFor(PackageParser.Package p){
        // A package without a shared user id is keyed by its own name. A shared id "x" gives the
        // key "sharedUser@x".
        if(null ==p.mSharedUserId){
            return p.packageName;
        }else{
            return SHARED_USER_PREFIX+p.mSharedUserId;
        }
    }

    public static String sharedUserKeyOf(String sharedUserId){
        return SHARED_USER_PREFIX+sharedUserId;
    }

    public PackageSettingEx getSettings() {
        return settings == null ? legacySettings : settings;
    }

    public static final String SHARED_USER_PREFIX = "sharedUser@" ;
}

/*
 * Keeps app-wide settings in static fields, so every caller shares one set of values: page URLs
 * read from string resources when the class initializes, fixed feature flags, and small stores for
 * id and tag lists, a mode and integer settings.
 */
package com.quavizo.app.config;

import com.quavizo.app.App;
import com.quavizo.app.network.utils.AppUtils;
import com.quavizo.app.newproject.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppConfig {

    public static String registerAgreementUrl = App.f().getResources().getString(R.string.url_register_agreement_page);
    public static String privacyAgreementUrl = App.f().getResources().getString(R.string.url_privacy_agreement_page);

    public static String auditRegisterAgreementUrl = App.f().getResources().getString(R.string.audit_url_register_agreement_page);
    public static String auditPrivacyAgreementUrl = App.f().getResources().getString(R.string.audit_url_privacy_agreement_page);

    public static String dataDeclarationUrl = App.f().getResources().getString(R.string.url_data_declaration);
    public static String cancellationAgreementUrl = App.f().getResources().getString(R.string.url_cancellation_agreement);

    // Agreement pages carry the tgid from the start
    static {
        // Static initializers run in textual order, so this runs after the URL fields above are
        // read; placed above them it would produce "null?tgid=...".
        registerAgreementUrl = registerAgreementUrl + "?tgid=" + AppUtils.getTgid();
        privacyAgreementUrl = privacyAgreementUrl + "?tgid=" + AppUtils.getTgid();
    }

    /**
     * Rebuilds from the audit bases rather than the current values, so repeated calls give the
     * same URLs and drop any earlier suffix.
     */
    public static void useAuditUrls() {
        registerAgreementUrl = auditRegisterAgreementUrl + "?tgid=" + AppUtils.getTgid();
        privacyAgreementUrl = auditPrivacyAgreementUrl + "?tgid=" + AppUtils.getTgid();
    }

    /**
     * Appends to the current values, so one call right after initialization gives
     * base?tgid=X?tgid=X.
     */
    public static void appendTgid() {
        registerAgreementUrl = registerAgreementUrl + "?tgid=" + AppUtils.getTgid();
        privacyAgreementUrl = privacyAgreementUrl + "?tgid=" + AppUtils.getTgid();
    }

    public static final String businessCooperationUrl = App.f().getResources().getString(R.string.url_business_cooperation_page);

    public static long lastCheckTime = 0L;

    public static boolean showAgreement = false;
    public static boolean checkUpdate = false;

    /**
     * The list holds "1", "2" and "3", so checking it for "981034" returns false.
     */
    public static boolean isBlockedId() {
        List<String> list = new ArrayList<>();
        list.add("1");
        list.add("2");
        list.add("3");
        return list.contains("981034");
    }

    public static boolean isTestMode() {
        return false;
    }

    public static boolean isPayEnabled() {
        return false;
    }

    public static boolean isLoginBlocked() {
        return false;
    }

    public static boolean isShareEnabled() {
        return false;
    }

    public static boolean isVipEnabled() {
        return false;
    }

    public static boolean isAdEnabled() {
        return false;
    }

    private static List<String> idList;

    /**
     * Null until setIdList runs; the setter keeps the caller's list reference, not a copy.
     */
    public static List<String> getIdList() {
        return idList;
    }

    public static void setIdList(List<String> idList) {
        AppConfig.idList = idList;
    }


    private static List<String> tagList;

    public static List<String> getTagList() {
        return tagList;
    }

    public static void setTagList(List<String> tagList) {
        AppConfig.tagList = tagList;
    }


    private static int mode;

    public static void setMode(int mode) {
        AppConfig.mode = mode;
    }

    /**
     * mode starts at 0, so this is false until setMode(1) is called.
     */
    public static boolean isModeOne() {
        return mode == 1;
    }

    private static Map<String, Integer> intSettings = new HashMap<>();

    public static void putIntSetting(String key, int value) {
        intSettings.put(key, value);
    }

    public static int getIntSetting(String key) {
        return getIntSettingOrDefault(key, 0);
    }

    /**
     * The containsKey check keeps get from unboxing a null for an absent key; for example, after
     * putIntSetting("a", 5), getIntSetting("a") is 5 and getIntSetting("b") is 0.
     */
    public static int getIntSettingOrDefault(String key, int defaultValue) {
        if (!intSettings.containsKey(key)) {
            return defaultValue;
        }
        return intSettings.get(key);
    }
}

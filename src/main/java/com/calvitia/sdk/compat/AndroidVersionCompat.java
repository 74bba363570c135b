/*
 * Tells which Android release and which vendor ROM the device runs, from Build fields and system
 * properties. Most isAndroid checks count a preview build of the preceding SDK level, marked by a
 * nonzero PREVIEW_SDK_INT, as the newer release, so getPreviewSdkInt underlies them. Vendor checks
 * read brand, display and properties through SystemPropertyUtils; getRomType runs them in a fixed
 * order and caches the first match in a static field.
 */
package com.calvitia.sdk.compat;

import android.os.Build;
import android.text.TextUtils;

import com.calvitia.sdk.utils.SystemPropertyUtils;

public class AndroidVersionCompat {

    /**
     * Null until getRomType first runs; afterwards the cached value is returned without re-reading
     * any property.
     */
    private static RomType cachedRomType;

    /**
     * PREVIEW_SDK_INT is read only from M on, and any Throwable while reading it yields 0, so 0
     * means a final release.
     */
    public static int getPreviewSdkInt() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                return Build.VERSION.PREVIEW_SDK_INT;
            } catch (Throwable ignore) {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * For example SDK_INT 26 with preview 1 returns true, 26 with preview 0 returns false, and 27
     * returns true.
     */
    public static boolean isAndroid8_1OrLater() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.O ||
                (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                        && getPreviewSdkInt() > 0);
    }

    /**
     * Also true on SDK 25 when the release string is exactly "O", besides every level from 26 up.
     */
    public static boolean isAndroidOOrLater() {
        return (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1
                && TextUtils.equals(Build.VERSION.RELEASE, "O"))
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * Reads the OS brand by reflection from a vendor build class; a missing class or method, or
     * any other Throwable, yields false.
     */
    public static boolean isHarmonyOs() {
        boolean isOsBrandHarmony = false;
        try {
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            isOsBrandHarmony = "harmony".equals(osBrand);
        } catch (Throwable ignore) {
        }
        return isOsBrandHarmony;
    }

    public static boolean isAndroid9OrLater() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1 ||
                (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1
                        && getPreviewSdkInt() > 0);
    }

    public static boolean isAndroid10OrLater() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.P ||
                (Build.VERSION.SDK_INT == Build.VERSION_CODES.P
                        && getPreviewSdkInt() > 0);
    }

    public static boolean isAndroid11OrLater() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ||
                (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q
                        && getPreviewSdkInt() > 0);
    }

    /**
     * True only for SDK 29 with a nonzero preview level and a release string of "R" or "11"; a
     * final SDK 30 build returns false.
     */
    public static boolean isAndroid11Release() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.Q &&
                (TextUtils.equals(Build.VERSION.RELEASE, "R") ||
                TextUtils.equals(Build.VERSION.RELEASE, "11")) &&
                getPreviewSdkInt() > 0;
    }

    public static boolean isAndroid12OrLater() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.R ||
                (Build.VERSION.SDK_INT == Build.VERSION_CODES.R
                        && getPreviewSdkInt() > 0);
    }

    /**
     * Compares against S_V2 (32), so SDK 32 with a preview level, or any level above 32, returns
     * true.
     */
    public static boolean isAndroid13OrLater() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2 ||
                (Build.VERSION.SDK_INT == Build.VERSION_CODES.S_V2
                        && getPreviewSdkInt() > 0);
    }

    public static boolean isAndroid14OrLater() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU ||
                (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU
                        && getPreviewSdkInt() > 0);
    }

    public static boolean isSamsung() {
        return "samsung".equalsIgnoreCase(Build.BRAND) || "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * Checks the display string prefix first and consults the system property only when that does
     * not match.
     */
    public static boolean isEmui() {
        if (Build.DISPLAY.toUpperCase().startsWith("EMUI")) {
            return true;
        } else {
            String property = SystemPropertyUtils.get("ro.build.version.emui");
            return property != null && property.contains("EmotionUI");
        }
    }

    /**
     * Returns -1 both on other ROMs and when the API-level property is absent, which is the getInt
     * default.
     */
    public static int getEmuiApiLevel() {
        if (isEmui()) {
            return SystemPropertyUtils.getInt("ro.build.hw_emui_api_level", -1);
        }
        return -1;
    }

    public static boolean isMiui() {
        return SystemPropertyUtils.getInt("ro.miui.ui.version.code", 0) > 0;
    }

    public static boolean isFlyme() {
        return Build.DISPLAY.toLowerCase().contains("flyme");
    }

    public static boolean isColorOs() {
        return !TextUtils.isEmpty(SystemPropertyUtils.get("ro.build.version.opporom"))
                || !TextUtils.isEmpty(SystemPropertyUtils.get("ro.rom.different.version"));
    }

    public static boolean is360Os() {
        String buildProp = SystemPropertyUtils.get("ro.build.uiversion");
        return buildProp != null && buildProp.toUpperCase().contains("360UI");
    }

    public static boolean isLetv() {
        return Build.MANUFACTURER.equalsIgnoreCase("Letv");
    }

    public static boolean isVivo() {
        return !TextUtils.isEmpty(SystemPropertyUtils.get("ro.vivo.os.build.display.id"));
    }

    /**
     * Checks run in this order and the first match wins, so a device matching two checks gets the
     * earlier one; the enum's declaration order plays no part.
     */
    public static RomType getRomType() {
        if (cachedRomType == null) {
            if (isEmui()) {
                cachedRomType = RomType.EMUI;
            } else if (isMiui()) {
                cachedRomType = RomType.MIUI;
            } else if (isFlyme()) {
                cachedRomType = RomType.FLYME;
            } else if (isColorOs()) {
                cachedRomType = RomType.COLOR_OS;
            } else if (is360Os()) {
                cachedRomType = RomType._360;
            } else if (isLetv()) {
                cachedRomType = RomType.LETV;
            } else if (isVivo()) {
                cachedRomType = RomType.VIVO;
            } else if (isSamsung()) {
                cachedRomType = RomType.SAMSUNG;
            } else {
                cachedRomType = RomType.OTHER;
            }
        }
        return cachedRomType;
    }


    /**
     * Joins SDK and preview levels with an underscore, e.g. "33_0" on a final SDK 33 build; before
     * M the preview part is always 0.
     */
    public static String getSdkVersionString() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Build.VERSION.SDK_INT + "_" + Build.VERSION.PREVIEW_SDK_INT;
        }
        return Build.VERSION.SDK_INT + "_0";
    }

    public enum RomType {

        EMUI,

        MIUI,

        FLYME,

        COLOR_OS,

        LETV,

        VIVO,

        _360,

        SAMSUNG,

        OTHER

    }

}

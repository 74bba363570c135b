/*
 * Static helpers that build names for stub components. An index is encoded as a two-digit
 * lowercase hex suffix. Activity stubs are chosen from the activity's declared orientation,
 * whether its theme looks transparent, its picture-in-picture flag, and the global
 * forced-orientation and forced-PiP settings. Service stub names depend on a type flag. Provider
 * authorities and content URIs are built either from the host package name or from the host
 * package that VirtualPackageManagerService reports for a given package.
 */
package com.calvitia.sdk.proxy;

import android.content.pm.ActivityInfo;
import android.net.Uri;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.model.ConfigurationContext;
import com.calvitia.sdk.reflect.com.android.internal.Ref_R;
import com.calvitia.sdk.server.customservice.config.ConfigurationManagerService;
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;

public final class StateListAnimator {
    public static final int b = 100;
    public static final int c = -1;
    public static final int a = 1;

    // 获取16进制字符串
    public static String a(int index) {
        // Pads to at least two lowercase hex digits but does not cap the length: 5 gives "05", 26
        // gives "1a", 300 gives "12c", and a negative index gives eight digits.
        return String.format("%02x", index);
    }

    // 字符串转int
    public static int a(String suffix) {
        // Reverses the suffix encoding, so "1a" gives 26; a non-hex string throws
        // NumberFormatException.
        return Integer.parseInt(suffix, 16);
    }

    /**
     * 方向为横屏
     */
    public static boolean a(ActivityInfo activityInfo) {
        // Only the four explicit landscape constants count; unspecified, sensor and other
        // orientations return false.
        boolean ret = false;
        int o = activityInfo.screenOrientation;
        switch (o) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
                ret = true;
                break;
        }
        return ret;
    }

    /**
     * 方向为纵屏
     */
    public static boolean b(ActivityInfo activityInfo) {
        // Mirrors the landscape check; only the four portrait constants return true.
        boolean ret = false;
        int o = activityInfo.screenOrientation;
        switch (o) {
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT:
                ret = true;
                break;
        }
        return ret;
    }

    /**
     * activity内容透明
     */
    private static boolean c(ActivityInfo activityInfo) {
        // Treats the activity as transparent if its theme sets any one of floating, translucent or
        // show-wallpaper.
        boolean floating = false;
        boolean translucent = false;
        boolean showWallpaper = false;
        try {
            // The styleable array and the three attribute indexes are taken from Ref_R; the
            // indexes are later used to read positions in the resulting typed array.
            int[] attr = Ref_R.styleable.Window.get();
            int is = Ref_R.styleable.Window_windowIsTranslucent.get();
            int ift = Ref_R.styleable.Window_windowIsFloating.get();
            int ips = Ref_R.styleable.Window_windowShowWallpaper.get();
            // Resolves the attributes for the activity's package and theme from the cache; a null
            // entry or null typed array leaves all three flags false.
            com.calvitia.sdk.server.virtualservice.am.StyledAttributesCache.StyledResult entry =
                    com.calvitia.sdk.server.virtualservice.am.StyledAttributesCache.getInstance()
                            .getStyledAttributes(activityInfo.packageName, activityInfo.theme, attr);
            if (entry != null){
                if (entry.typedArray != null){
                    showWallpaper = entry.typedArray.getBoolean(ips, false);
                    translucent = entry.typedArray.getBoolean(is, false);
                    floating = entry.typedArray.getBoolean(ift, false);
                }
            }
        } catch (Throwable e) {
            // Any failure is logged as a warning and the activity is treated as opaque.
            AppLogger.warn(e);
        }
        return floating || translucent || showWallpaper;
    }

    /**
     * 获取代理Activity类名。
     *   index 代理编号。
     */
    public static String a(int index, ActivityInfo info) {
        // Example: with forced orientation 2, no PiP support and PiP not forced, an opaque
        // portrait activity at index 3 maps to "ActivityPortrait03".
        boolean portrait = b(info);
        boolean landscape = a(info);
        // 0x400000: 支持画中画
        boolean supportsPip = (info.flags & 0x400000) != 0;
        boolean transparent = c(info);
        ConfigurationContext configuration = ConfigurationManagerService.getDefault().getConfiguration();
        int supportOrientation = configuration.getForceOrientation();
        boolean pipEnable = configuration.isForcePictureInPicture();

        // Kept when forced orientation is 0, or when the PiP branch below sees a landscape
        // activity.
        String activityName = "ActivityPIPLandscape";
        if (supportOrientation == 1) {
            activityName = "ActivityPIPPortrait";
        } else if (supportOrientation != 0) {
            // Non-PiP path: transparent activities get a dialog stub (landscape or plain), and
            // opaque ones get a stub matching their orientation.
            if (!supportsPip && !pipEnable) {
                if (transparent) {
                    if (landscape) {
                        activityName = "ActivityDialogLandscape";
                    } else {
                        activityName = "ActivityDialog";
                    }
                } else {
                    if (portrait) {
                        activityName = "ActivityPortrait";
                    } else if (landscape) {
                        activityName = "ActivityLandscape";
                    } else {
                        activityName = "Activity";
                    }
                }
            } else {
                // PiP path ignores transparency: portrait gives ActivityPIPPortrait, landscape
                // keeps ActivityPIPLandscape, and anything else gives ActivityPIP.
                if (portrait) {
                    activityName = "ActivityPIPPortrait";
                } else if (!landscape) {
                    activityName = "ActivityPIP";
                }
            }
        }
        // The chosen name refers to a nested class of ComponentProxyStubs, with the index appended
        // as a hex suffix.
        return "com.calvitia.sdk.proxy.ComponentProxyStubs$" + activityName + a(index);
    }

    public static String a(int index, int flags, int type) {
        // Any nonzero type selects a foreground stub; index 10 with type 1 gives
        // "ForegroundService0a".
        if (type != 0) {
            String v = "com.calvitia.sdk.proxy.ComponentProxyStubs$ForegroundService" + a(index);
            return v;
        }
        return "com.calvitia.sdk.proxy.ComponentProxyStubs$Service" + a(index);
    }

    public static Uri b(int index) {
        // Builds a content URI on the host's stub authority for this index.
        Uri uri = Uri.parse("content://" + c(index));
        return uri;
    }

    public static String c(int index) {
        // Example: host package "com.example.host" with index 2 gives
        // "com.example.host.calvitia.stub.provider02".
        String v = a() + a(index);
        return v;
    }

    public static String a() {
        String authority = HostContext.getPackageName() + ".calvitia.stub.provider";
        return authority;
    }

    public static Uri a(int index, String packageName) {
        // Like b(int), but the authority uses the host package mapped from the given package
        // instead of this process's host.
        Uri uri = Uri.parse("content://" + b(index, packageName));
        return uri;
    }

    public static String b(int index, String packageName) {
        String packageAuthority = b(packageName) + a(index);
        return packageAuthority;
    }

    public static String b(String packageName) {
        // The host package comes from VirtualPackageManagerService for the given package, so
        // different packages can map to different stub authorities.
        String hostPkgName = VirtualPackageManagerService.getDefault().getHostPackageName(packageName);
        String authority = hostPkgName + ".calvitia.stub.provider";
        return authority;
    }
}

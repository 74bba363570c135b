package com.calvitia.sdk.compat;

import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageParser;

import com.calvitia.sdk.server.virtualservice.pm.ActionBar;

import java.io.File;

/**
 * The framework package parser as the engine uses it.
 */
public final class Fragment {
    private Fragment() {
    }

    public static PackageParser newParser(File apkFile) {
        return new PackageParser();
    }

    public static PackageParser.Package parsePackage(PackageParser parser, File apkFile, int flags) throws PackageParser.PackageParserException {
        return parser.parsePackage(apkFile, flags);
    }

    /**
     * A component is enabled by the user's stored setting for it, or, with none stored, by its own
     * and its application's manifest state; MATCH_SYSTEM_ONLY (0x100000) also asks for a system
     * application.
     */
    public static boolean isEnabledAndMatches(ComponentInfo info, int flags, int userId) {
        if (info == null) {
            return false;
        }
        int state = ActionBar.getStore(userId).getComponentState(new ComponentName(info.packageName, info.name));
        boolean enabled = state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                || (state == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT && info.enabled
                && (info.applicationInfo == null || info.applicationInfo.enabled));
        if (!enabled) {
            return false;
        }
        if ((flags & 0x100000) != 0) {
            return info.applicationInfo != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        }
        return true;
    }
}

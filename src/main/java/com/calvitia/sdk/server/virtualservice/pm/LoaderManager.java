package com.calvitia.sdk.server.virtualservice.pm;

import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.InstrumentationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageParser;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.SharedLibraryInfo;
import android.content.pm.pkg.FrameworkPackageUserState;
import android.os.Parcelable;

import com.calvitia.sdk.internal.UserIdHelper;
import com.calvitia.sdk.server.virtualservice.permission.VirtualPermissionManagerService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Builds the framework's info objects (PackageInfo, ApplicationInfo, component infos) of a virtual
 * package from its parsed form, with the framework's package parser. A package the user has not
 * installed, or has hidden, gives null unless MATCH_UNINSTALLED_PACKAGES (0x2000) asks for it.
 */
final class LoaderManager {
    private static final int MATCH_UNINSTALLED_PACKAGES = 0x2000;
    private static final int GET_PERMISSIONS = 0x1000;

    private LoaderManager() {
    }

    private static boolean isVisible(PackageUserStateEx state, int flags) {
        return state == null || (state.installed && !state.hidden) || (flags & MATCH_UNINSTALLED_PACKAGES) != 0;
    }

    private static PackageUserStateEx stateOf(PackageParser.Package pkg, int userId) {
        return pkg.mExtras instanceof PackageSettingEx ? ((PackageSettingEx) pkg.mExtras).getUserState(userId) : null;
    }

    static PackageInfo generatePackageInfo(PackageParser.Package pkg, int flags, int[] gids) {
        int userId = UserIdHelper.getCallingUserId();
        if (!isVisible(stateOf(pkg, userId), flags)) {
            return null;
        }
        long firstInstallTime = 0;
        long lastUpdateTime = 0;
        if (pkg.mExtras instanceof PackageSettingEx) {
            firstInstallTime = ((PackageSettingEx) pkg.mExtras).firstInstallTime;
            lastUpdateTime = ((PackageSettingEx) pkg.mExtras).lastUpdateTime;
        }
        Set<String> granted = Collections.emptySet();
        if ((flags & GET_PERMISSIONS) != 0 && pkg.requestedPermissions != null) {
            granted = new HashSet<>();
            for (String permission : pkg.requestedPermissions) {
                if (VirtualPermissionManagerService.getDefault().checkPermission(pkg.packageName, permission) == 0) {
                    granted.add(permission);
                }
            }
        }
        return PackageParser.generatePackageInfo(pkg, gids, flags, firstInstallTime, lastUpdateTime, granted,
                FrameworkPackageUserState.DEFAULT, userId);
    }

    static ApplicationInfo generateApplicationInfo(PackageParser.Package pkg, int flags) {
        int userId = UserIdHelper.getCallingUserId();
        if (pkg == null || !isVisible(stateOf(pkg, userId), flags)) {
            return null;
        }
        return PackageParser.generateApplicationInfo(pkg, flags, FrameworkPackageUserState.DEFAULT, userId);
    }

    static ActivityInfo generateActivityInfo(PackageParser.Activity activity, int flags, PackageUserStateEx state, int userId, ApplicationInfo applicationInfo) {
        if (activity == null || !isVisible(state, flags)) {
            return null;
        }
        ActivityInfo info = PackageParser.generateActivityInfo(activity, flags, FrameworkPackageUserState.DEFAULT, userId);
        if (info != null && applicationInfo != null) {
            info.applicationInfo = applicationInfo;
        }
        return info;
    }

    static ServiceInfo generateServiceInfo(PackageParser.Service service, int flags, PackageUserStateEx state, int userId, ApplicationInfo applicationInfo) {
        if (service == null || !isVisible(state, flags)) {
            return null;
        }
        ServiceInfo info = PackageParser.generateServiceInfo(service, flags, FrameworkPackageUserState.DEFAULT, userId);
        if (info != null && applicationInfo != null) {
            info.applicationInfo = applicationInfo;
        }
        return info;
    }

    static ProviderInfo generateProviderInfo(PackageParser.Provider provider, int flags, PackageUserStateEx state, int userId, ApplicationInfo applicationInfo) {
        if (provider == null || !isVisible(state, flags)) {
            return null;
        }
        ProviderInfo info = PackageParser.generateProviderInfo(provider, flags, FrameworkPackageUserState.DEFAULT, userId);
        if (info != null && applicationInfo != null) {
            info.applicationInfo = applicationInfo;
        }
        return info;
    }

    static PermissionInfo generatePermissionInfo(PackageParser.Permission permission, int flags) {
        return PackageParser.generatePermissionInfo(permission, flags);
    }

    static PermissionGroupInfo generatePermissionGroupInfo(PackageParser.PermissionGroup group, int flags) {
        return PackageParser.generatePermissionGroupInfo(group, flags);
    }

    static InstrumentationInfo generateInstrumentationInfo(PackageParser.Instrumentation instrumentation, int flags) {
        return PackageParser.generateInstrumentationInfo(instrumentation, flags);
    }

    static PictureInPictureParams<ActivityInfo> generateActivities(PackageParser.Package pkg, int flags) {
        List<ActivityInfo> list = new ArrayList<>();
        if (pkg != null) {
            int userId = UserIdHelper.getCallingUserId();
            for (PackageParser.Activity activity : pkg.activities) {
                addIfPresent(list, generateActivityInfo(activity, flags, stateOf(pkg, userId), userId, null));
            }
        }
        return new PictureInPictureParams<>(list);
    }

    static PictureInPictureParams<ActivityInfo> generateReceivers(PackageParser.Package pkg, int flags) {
        List<ActivityInfo> list = new ArrayList<>();
        if (pkg != null) {
            int userId = UserIdHelper.getCallingUserId();
            for (PackageParser.Activity receiver : pkg.receivers) {
                addIfPresent(list, generateActivityInfo(receiver, flags, stateOf(pkg, userId), userId, null));
            }
        }
        return new PictureInPictureParams<>(list);
    }

    static PictureInPictureParams<ServiceInfo> generateServices(PackageParser.Package pkg, int flags) {
        List<ServiceInfo> list = new ArrayList<>();
        if (pkg != null) {
            int userId = UserIdHelper.getCallingUserId();
            for (PackageParser.Service service : pkg.services) {
                addIfPresent(list, generateServiceInfo(service, flags, stateOf(pkg, userId), userId, null));
            }
        }
        return new PictureInPictureParams<>(list);
    }

    static PictureInPictureParams<ProviderInfo> generateProviders(PackageParser.Package pkg, int flags) {
        List<ProviderInfo> list = new ArrayList<>();
        if (pkg != null) {
            int userId = UserIdHelper.getCallingUserId();
            for (PackageParser.Provider provider : pkg.providers) {
                addIfPresent(list, generateProviderInfo(provider, flags, stateOf(pkg, userId), userId, null));
            }
        }
        return new PictureInPictureParams<>(list);
    }

    private static <T extends Parcelable> void addIfPresent(List<T> list, T info) {
        if (info != null) {
            list.add(info);
        }
    }

    /**
     * Gives each library file its SharedLibraryInfo, from which the framework builds the
     * libraries' class loaders for the app.
     */
    static void attachSharedLibraries(ApplicationInfo info, String[] libraryFiles) {
        List<SharedLibraryInfo> libraries = new ArrayList<>();
        if (libraryFiles != null) {
            for (String path : libraryFiles) {
                libraries.add(new SharedLibraryInfo(path, null, Collections.singletonList(path), null,
                        SharedLibraryInfo.VERSION_UNDEFINED, SharedLibraryInfo.TYPE_STATIC, null, null, null, false));
            }
        }
        info.sharedLibraryInfos = libraries;
    }
}

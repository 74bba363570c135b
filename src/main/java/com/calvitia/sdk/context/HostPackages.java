/*
 * Decides whether a package is treated as belonging to the host device rather than to the virtual
 * environment. initHostPackages seeds two sets. The first holds the packages that share the system
 * uid, cached as system unless VirtualPackageManager reports them installed. The second is a fixed
 * list of host-dependent names plus the current WebView provider. isHostPackage combines these
 * sets with name prefixes, a lazily filled system-package cache and the virtual client's own
 * package.
 */
package com.calvitia.sdk.context;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.UserHandle;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.context.systemservice.HostPackageManager;
import com.calvitia.sdk.gms.GmsUtils;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.webkit.Ref_IWebViewUpdateService;
import com.calvitia.sdk.reflect.android.webkit.Ref_WebViewFactory;
import com.calvitia.sdk.manager.VirtualPackageManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class HostPackages {

    private static final Map<String, Boolean> systemPackageCache =  new HashMap<>();
    private static final Set<String> hostDependentPackages = new HashSet<>();
    public static void initHostPackages() {
        int uid;
        try {
            // Reflectively calls UserHandle.getUid(userId, 1000) to get the system uid for the
            // current user. If the call fails, the plain value 1000 is used.
            uid = (int) RefHelper.callStaticMethod(UserHandle.class,"getUid",
                    com.calvitia.sdk.internal.UserIdHelper.getCurrentUserId(),1000);
        }catch (Throwable e){
            uid = 1000;
            AppLogger.error(e);
        }
        try {
            String[] packages =  HostPackageManager.getInstance().getPackagesForUid2(uid);
            if(packages != null){
                for (String packageName : packages) {
                    // Stored as true only when the package is not installed in the virtual package
                    // manager, so a virtually installed package that shares the uid is cached as
                    // non-system.
                    systemPackageCache.put(packageName,!VirtualPackageManager.getInstance().isPackageInstalled3(packageName));
                }
            }
            AppLogger.debug(uid + " host system packages "+systemPackageCache);

            hostDependentPackages.add("android");
            hostDependentPackages.add("com.google.android.webview");
            String webViewPackageName = getWebViewPackageName();
            if(webViewPackageName != null){
                hostDependentPackages.add(webViewPackageName);
            }

            AppLogger.debug(uid + " host dependent packages "+hostDependentPackages);
        }catch (Throwable e){
            AppLogger.error(e);
        }
    }


    /**
     * Answers from the cache when it can. Otherwise a virtually installed package is false, a host
     * package is judged by isSystemApp and an unknown name is false. The answer is then cached
     * while holding the map's monitor.
     */
    public static boolean isSystemPackage(String packageName){
        synchronized (systemPackageCache){
            Boolean value = systemPackageCache.get(packageName);
            if(value == null){
                try {
                    if(VirtualPackageManager.getInstance().isPackageInstalled3(packageName)){
                        value = false;
                    }else{
                        ApplicationInfo app = HostPackageManager.getInstance().getApplicationInfo3(packageName,0);
                        value = isSystemApp(app);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    value = false;
                }
                systemPackageCache.put(packageName,value);
            }
            return value;
        }
    }

    private static boolean isSystemApp(ApplicationInfo appInfo){
        if(appInfo == null) return false;
        if(GmsUtils.isGmsPackage(appInfo.packageName)) return false;
        if(ForcedHostPackages.contains(appInfo.packageName)) return true;
        // Any uid below 10000 counts as system, for example uid 1000. At 10000 and above, only the
        // system or updated-system flags decide.
        if(appInfo.uid < 10000){
           return true;
        }else {
            return ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0)
                   || ((appInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0);
        }
    }


    /**
     * Returns null before API 24, or when the update-service lookup fails or returns null. The
     * name is fetched anew on each call, including every isWebViewPackage check.
     */
    public static String getWebViewPackageName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Object updateServiceBinder = Ref_WebViewFactory.getUpdateService.invoke();
                if(updateServiceBinder != null){
                    return (String) Ref_IWebViewUpdateService.getCurrentWebViewPackageName.invoke(updateServiceBinder);
                }
            }catch (Throwable e){
                AppLogger.error(e);
            }
        }
        return null;
    }


    private static boolean isWebViewPackage(String packageName) {
        if(packageName == null) return false;
        return  packageName.equals(getWebViewPackageName());
    }


    public static boolean isHostDependentPackage(String packageName) {
        if(packageName == null) return false;
        return  hostDependentPackages.contains(packageName);
    }


    /**
     * Order matters. GMS packages are rejected before the host-dependent and WebView checks, and
     * com.google. names and com.android.chrome are rejected before the com.android. prefix and the
     * system cache are consulted. Example: com.android.settings returns true at the prefix test
     * without touching the cache.
     */
    public static boolean isHostPackage(String packageName) {
        if(packageName == null) return false;
        if(GmsUtils.isGmsPackage(packageName)) return false;

        if(isHostDependentPackage(packageName)) return true;
        if(isWebViewPackage(packageName)) return true;

        if(packageName.startsWith("com.google.")
                || packageName.equals("com.android.chrome")){
            return false;
        }

        // host public system packages
        if(packageName.startsWith("com.android.")){
            return true;
        }else if(isSystemPackage(packageName)) {
            return true;
        }else if(!VirtualClient.getInst().hasInit()){
            // Without an initialized virtual client no further test applies, so a non-system
            // package is not treated as a host package.
            return false;
        }

        //check virtual client
        final String vClientPkgName = VirtualClient.getInst().getVirtualClientPkgName();
        if(packageName.equals(vClientPkgName)){
            return false;
        }else {
            // Any other package counts as host unless the virtual client itself is a GMS package.
            return !GmsUtils.isGmsPackage(vClientPkgName);
        }
    }

}

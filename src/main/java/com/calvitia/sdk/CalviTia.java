package com.calvitia.sdk;

import android.app.Application;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.model.ResultParcel;
import com.calvitia.sdk.model.UnInstallConfig;
import com.calvitia.sdk.proxy.ProcessInitializer;

/**
 * The engine's facade for the host app and the overlay. init installs the config and the process
 * identity; every other call goes to the SdkApi of this process.
 */
public final class CalviTia {

    private static final CalviTia INSTANCE = new CalviTia();

    private ILiteClient api;

    private CalviTia() {
    }

    public static CalviTia get() {
        return INSTANCE;
    }

    /**
     * Installs the config, fills the process identity and runs this process's setup. The main
     * process boots the server by touching its provider (ServerProvider in :server). A second call
     * in the same process keeps the first process identity (HostContext.init runs once).
     */
    public void init(Application application, LiteConfig config) {
        LiteConfig.setInstance(config);
        AppLogger.setConfig(LiteConfig.getInstance().getLogConfig());
        HostContext.attachApplication(application);
        HostContext.init(application);
        ProcessInitializer.initialize();
        api = HostContext.isServerProcess() ? new ServerProcessSdkApi() : new SdkApi();
        if (HostContext.isMainProcess()) {
            bootServer(application);
        }
    }

    /**
     * The authority of the server's provider, ServerProvider, as the manifest declares it.
     */
    private static String getServerAuthority(Context context) {
        return context.getPackageName() + ".calvitia.server";
    }

    /**
     * Creating the server's provider starts the :server process, whose ServerGuardService keeps
     * it running after the client is released.
     */
    private static void bootServer(Context context) {
        ContentProviderClient client = context.getContentResolver()
                .acquireContentProviderClient(getServerAuthority(context));
        if (client == null) {
            AppLogger.error("server provider not found: " + getServerAuthority(context));
            return;
        }
        client.release();
    }

    public ILiteClient getApi() {
        return api;
    }

    public boolean isInitialized() {
        return api != null && api.isInitialized();
    }

    public ResultParcel installPackage(String apkPath) {
        return api.installPackage(apkPath);
    }

    public boolean uninstallPackage(String packageName) {
        return api.uninstallPackage(packageName, (UnInstallConfig) null).isSuccess();
    }

    public boolean isInstalled(String packageName) {
        return api.isPackageInstalled(packageName);
    }

    public PackageInfo getPackageInfo(String packageName, int flags) {
        return api.getPackageInfo(packageName, flags);
    }

    /**
     * Starts the package's launcher activity inside the virtual space. False when the package has
     * no launch intent.
     */
    public boolean launchApplication(String packageName) {
        Intent intent = api.getLaunchIntent(packageName);
        if (intent == null) {
            return false;
        }
        api.startActivity(intent);
        return true;
    }

    /**
     * True when the package is also installed on the device itself, outside the virtual space.
     */
    public boolean isLaunchAsOriginal(String packageName) {
        try {
            HostContext.getApplicationContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Starts the package as the device has it installed, outside the virtual space. False when
     * the device has no launcher activity for it.
     */
    public boolean launchAsOriginal(String packageName) {
        Context context = HostContext.getApplicationContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /**
     * Brings the package's task to the front. The server-side API does that under clearAppData
     * (its body calls the activity manager's frontActivity).
     */
    public void frontActivity(String packageName) {
        api.clearAppData(packageName);
    }
}

/*
 * Keeps one global configuration and a configuration per package in memory behind the
 * IConfigurationManager stub, and can save each one as JSON in private SharedPreferences. Setters
 * update memory first and write to preferences only when persistent is true. Getters fill a
 * missing in-memory value from preferences, then fall back to DEFAULT_CONFIG. Per-package calls
 * synchronize on the instance, but the global field does not. isEventSubscribed filters event
 * types against the resolved global configuration.
 */
package com.calvitia.sdk.server.customservice.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.model.ConfigurationContext;
import com.calvitia.sdk.model.PackageConfiguration;
import com.calvitia.sdk.utils.GsonUtils;

public class ConfigurationManagerService extends IConfigurationManager.Stub {

    /**
     * Created lazily by getDefault; the public constructor can still make other instances, each
     * with its own memory but the same preference files.
     */
    private static ConfigurationManagerService instance;

    public static ConfigurationManagerService getDefault() {
        synchronized (ConfigurationManagerService.class) {
            if (instance == null) {
                // Creating the instance inside the class lock means concurrent first calls share
                // one instance.
                instance = new ConfigurationManagerService();
            }
        }
        return instance;
    }

    private final SharedPreferences configPrefs;
    private ConfigurationContext configuration;

    private final ArrayMap<String, PackageConfiguration> packageConfigurations;
    private final SharedPreferences packageConfigPrefs;

    public ConfigurationManagerService() {
        packageConfigurations = new ArrayMap<>();
        // HostContext must already hold the application context, because both preference stores
        // are opened here.
        configPrefs = HostContext.getApplicationContext().getSharedPreferences("configuration", Context.MODE_PRIVATE);
        packageConfigPrefs = HostContext.getApplicationContext().getSharedPreferences("package_config", Context.MODE_PRIVATE);
    }

    @Override
    public void setConfiguration(ConfigurationContext configuration, boolean persistent) {
        // A null argument is ignored, so the previous value and any stored JSON stay in place.
        if (null != configuration) {
            this.configuration = configuration;
            if (persistent) {
                // apply() writes asynchronously; this "latest" entry is what getConfiguration
                // reloads when the field is still null.
                configPrefs.edit().putString("latest", GsonUtils.toJson(configuration)).apply();
            }
        }
    }

    private ConfigurationContext loadLatestConfiguration() {
        try {
            String latest = configPrefs.getString("latest", null);
            // A missing or empty string gives null, and a parse failure is logged and also gives
            // null, so the caller uses the default.
            if (!TextUtils.isEmpty(latest)) {
                return GsonUtils.fromJson(latest, ConfigurationContext.class);
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return null;
    }

    @Override
    public ConfigurationContext getConfiguration() {
        // After any non-null value is set, preferences are never read again.
        if (this.configuration == null) {
            this.configuration = loadLatestConfiguration();
            if (this.configuration == null) {
                this.configuration = ConfigurationContext.DEFAULT_CONFIG;
            }
        }
        return this.configuration;
    }

    @Override
    public synchronized void setPackageConfiguration(String packageName, PackageConfiguration packageConfiguration, boolean persistent) {
        if (packageConfiguration != null) {
            try {
                AppLogger.debug("set package configuration [" + packageName + "] persistent = " + persistent + ", config = " + packageConfiguration);
                // The map entry is replaced even when persistent is false, so the new value hides
                // stored JSON only while this map lives.
                packageConfigurations.put(packageName, packageConfiguration);
                if (persistent) {
                    packageConfigPrefs.edit().putString(packageName, GsonUtils.toJson(packageConfiguration)).apply();
                }
            } catch (Exception e) {
                AppLogger.error(e);
            }
        }
    }

    private PackageConfiguration loadPackageConfiguration(String packageName) {
        // Unlike loadLatestConfiguration, a parse error is not caught here and reaches
        // getPackageConfiguration's catch.
        String latest = packageConfigPrefs.getString(packageName, null);
        if (!TextUtils.isEmpty(latest)) {
            return GsonUtils.fromJson(latest, PackageConfiguration.class);
        }
        return null;
    }

    @Override
    public synchronized PackageConfiguration getPackageConfiguration(String packageName) {
        try {
            PackageConfiguration packageConfiguration = packageConfigurations.get(packageName);
            if (packageConfiguration == null) {
                packageConfiguration = loadPackageConfiguration(packageName);
                if (packageConfiguration == null) {
                    packageConfiguration = PackageConfiguration.DEFAULT_CONFIG;
                }
                // The default is cached too, so a package with nothing stored is not looked up
                // again until setPackageConfiguration replaces it.
                packageConfigurations.put(packageName, packageConfiguration);
            }
            return packageConfiguration;
        } catch (Exception e) {
            AppLogger.error(e);
        }
        // Reached only after an exception, and nothing is cached in that case.
        return PackageConfiguration.DEFAULT_CONFIG;
    }

    public boolean isEventSubscribed(int eventType) {
        ConfigurationContext conf = getConfiguration();
        // No configuration or no subscription list means every event is subscribed
        if (conf == null || conf.getSubscribeEventTypes() == null) {
            return true;
        }
        // Linear scan: with subscribed types [1, 4], event 4 returns true and event 2 returns
        // false; an empty list subscribes to nothing.
        for (int subscribedType : conf.getSubscribeEventTypes()) {
            if (subscribedType == eventType) {
                return true;
            }
        }
        return false;
    }
}

package com.calvitia.sdk.u406u4c0u4cf;

import android.os.IBinder;
import android.os.IInterface;
import android.text.TextUtils;

import com.calvitia.sdk.application.ActivityCallbackDelegate;
import com.calvitia.sdk.application.ApplicationLifecycleDelegate;
import com.calvitia.sdk.application.ContentProviderInterceptor;
import com.calvitia.sdk.application.DeviceEnvOverrider;
import com.calvitia.sdk.application.EventInterceptor;
import com.calvitia.sdk.application.IntentInterceptor;
import com.calvitia.sdk.application.NotificationInterceptor;
import com.calvitia.sdk.application.TraceInterface;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.model.ConfigurationContext;
import com.calvitia.sdk.model.PackageConfiguration;
import com.calvitia.sdk.server.customservice.config.IConfigurationManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Client for the "user_service_config" service. It caches the configuration context and the
 * interceptors created by reflection in plain maps with no locking.
 */
public class IntentFilter extends com.calvitia.sdk.client.virtualservice.TaskDescription {
    private static IntentFilter mInst;
    private ConfigurationContext mCachedConfig;
    private final Map<String, Object> cachedObjects = new LinkedHashMap<>();
    private final Map<String, ContentProviderInterceptor> cachedInterceptors = new LinkedHashMap<>();

    @Override
    public IInterface asInterface(IBinder binder) {
        return toConfigManager(binder);
    }

    /**
     * Lazy singleton. Creation is guarded by the class lock; the final read of mInst is outside
     * it.
     */
    public static IntentFilter getInstance() {
        synchronized (IntentFilter.class) {
            if (mInst == null) {
                mInst = new IntentFilter();
            }
        }
        return mInst;
    }

    public IntentFilter() {
        super("user_service_config");
    }

    public IConfigurationManager toConfigManager(IBinder binder) {
        return IConfigurationManager.Stub.asInterface(binder);
    }

    /**
     * A null reply or a failed call keeps the previous cached value. Failures are only logged.
     */
    private void refreshConfiguration() {
        try {
            ConfigurationContext configurationContext = ((IConfigurationManager) getService()).getConfiguration();
            if (configurationContext != null) {
                this.mCachedConfig = configurationContext;
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    /**
     * A null context is ignored. After a successful set, the cache is reloaded from the service
     * rather than taken from the argument.
     */
    public void setConfiguration(ConfigurationContext configurationContext, boolean clear) {
        if (configurationContext != null) {
            try {
                ((IConfigurationManager) getService()).setConfiguration(configurationContext, clear);
                refreshConfiguration();
            } catch (Exception e) {
                AppLogger.error(e);
            }
        }
    }

    /**
     * The service is asked only while nothing is cached. The result can still be null if the
     * service never supplies a context.
     */
    public ConfigurationContext getConfiguration() {
        if (this.mCachedConfig == null) {
            refreshConfiguration();
        }
        return this.mCachedConfig;
    }

    public void setPackageConfiguration(PackageConfiguration packageConfiguration, boolean clear) {
        try {
            ((IConfigurationManager) getService()).setPackageConfiguration(HostContext.getPackageName(), packageConfiguration, clear);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    /**
     * Never returns null. On a null reply or any failure it falls back to
     * PackageConfiguration.DEFAULT_CONFIG.
     */
    public PackageConfiguration getPackageConfiguration() {
        try {
            PackageConfiguration packageConfiguration = ((IConfigurationManager) getService()).getPackageConfiguration(HostContext.getPackageName());
            if (packageConfiguration != null) {
                return packageConfiguration;
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return PackageConfiguration.DEFAULT_CONFIG;
    }

    /**
     * Returns true when there is no configuration or no getSubscribeEventTypes() array. Otherwise
     * it returns true only if uid appears in that array.
     */
    public boolean isAllowedUid(int uid) {
        ConfigurationContext configurationContext = getConfiguration();
        if (configurationContext == null || configurationContext.getSubscribeEventTypes() == null) {
            return true;
        }
        for (int id : configurationContext.getSubscribeEventTypes()) {
            if (id == uid) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null or empty class name gives null. A failed load stores null, which the next get treats
     * as a miss, so loading is retried on every call. An instance of the wrong type stays cached
     * but is returned as null.
     */
    private <T> T loadInstance(String str, Class<T> clazz) {
        try {
            if (!TextUtils.isEmpty(str)) {
                Object obj = this.cachedObjects.get(str);
                if (obj == null) {
                    try {
                        obj = Class.forName(str).newInstance();
                    } catch (Exception e) {
                        AppLogger.warn("[" + str + "] not found. " + e.getMessage());
                    }
                    this.cachedObjects.put(str, obj);
                }
                if (clazz.isInstance(obj)) {
                    return clazz.cast(obj);
                }
            }
        } catch (Exception e2) {
            AppLogger.error(e2);
        }
        return null;
    }

    /**
     * Each getter fetches the package configuration from the service on every call. Only the
     * created instance is cached, keyed by class name.
     */
    public IntentInterceptor getIntentInterceptor() {
        return loadInstance(getPackageConfiguration().getIntentInterceptorClassName(), IntentInterceptor.class);
    }

    public NotificationInterceptor getNotificationInterceptor() {
        return loadInstance(getPackageConfiguration().getNotificationInterceptorClassName(), NotificationInterceptor.class);
    }

    public ApplicationLifecycleDelegate getLifecycleDelegate() {
        return loadInstance(getPackageConfiguration().getApplicationLifecycleDelegateClassName(), ApplicationLifecycleDelegate.class);
    }

    public EventInterceptor getEventInterceptor() {
        return loadInstance(getPackageConfiguration().getEventInterceptorClassName(), EventInterceptor.class);
    }

    public DeviceEnvOverrider getDeviceEnvOverrider() {
        return loadInstance(getPackageConfiguration().getDeviceEnvOverriderClassName(), DeviceEnvOverrider.class);
    }

    public TraceInterface getTraceInterface() {
        return loadInstance(getPackageConfiguration().getTraceInterfaceClassName(), TraceInterface.class);
    }

    public ActivityCallbackDelegate getActivityCallbackDelegate() {
        return loadInstance(getPackageConfiguration().getActivityCallbackDelegateClassName(), ActivityCallbackDelegate.class);
    }

    /**
     * containsKey lets an authority with no mapped class be cached as null and looked up only
     * once. A class that fails to load, or is not a ContentProviderInterceptor, is logged, not
     * cached, and retried on the next call.
     */
    public ContentProviderInterceptor getContentProviderInterceptor(String authority) {
        try {
            if (this.cachedInterceptors.containsKey(authority)) {
                return this.cachedInterceptors.get(authority);
            }
            String className = (String) getPackageConfiguration().getProviderInterceptorClassNames().get(authority);
            if (className == null) {
                this.cachedInterceptors.put(authority, null);
                return null;
            }
            Object constructor = Class.forName(className).newInstance();
            this.cachedInterceptors.put(authority, (ContentProviderInterceptor) constructor);
            return (ContentProviderInterceptor) constructor;
        } catch (Exception e) {
            AppLogger.error(e);
            return null;
        }
    }
}

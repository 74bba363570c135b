/*
 * Holds the SDK's process-wide settings and a static current instance that starts as a default
 * built with no options. A caller fills a Builder and calls build(). The build does not install
 * the result; setInstance does that, and it ignores null, so getInstance never returns null.
 * Proxy, binder and delegate classes are stored by their binary class names in string maps rather
 * than as Class objects. The package name falls back to HostContext whenever none was given.
 */
package com.calvitia.sdk;

import android.os.Binder;
import android.text.TextUtils;

import com.calvitia.sdk.application.IContentProviderProxy;
import com.calvitia.sdk.application.InstrumentationProxy;
import com.calvitia.sdk.application.LiteServiceDelegate;
import com.calvitia.sdk.application.PackageInstallInterceptor;
import com.calvitia.sdk.application.SystemServiceClientProxy;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.event.OnSDKVersionChangedListener;
import com.calvitia.sdk.logger.AppLogger;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class LiteConfig {

    /**
     * Built during class initialisation. Because its Builder has no package name, the constructor
     * calls HostContext.getPackageName() at that moment, so loading this class depends on
     * HostContext.
     */
    public static final LiteConfig DEFAULT_CONFIG = new Builder().build();
    private static LiteConfig instance = DEFAULT_CONFIG;

    public static LiteConfig getInstance() {
        return instance;
    }

    /**
     * Protected in a final class, so in practice only code in this package can call it. A null
     * argument is ignored and the previous instance is kept.
     */
    protected static void setInstance(LiteConfig pluginConfig) {
        if (pluginConfig != null) {
            LiteConfig.instance = pluginConfig;
        }
    }

    private final AppLogger.Config logConfig;

    /**
     * Not final, because getPackageName fills it in later if it was still empty when the config
     * was constructed.
     */
    private String packageName;

    private final OnSDKVersionChangedListener versionChangedListener;

    private final Map<String, String> binderProxies;

    private final Map<String, String> serviceBinders;

    private final Map<String, String> systemServiceProxies;

    private final Map<String, String> providerProxies;

    private final boolean legacyMode;

    /**
     * The package interceptor
     */
    private final String packageInstallInterceptor;

    private final Map<String, String> serviceDelegates;

    private final String instrumentationProxy;

    private final Set<String> allowedPackages;

    private final boolean sandboxEnabled;

    /**
     * Null binder, service-binder, system-service and provider maps become fresh empty HashMaps.
     * Service delegates, allowed packages and both class-name strings are copied as they are and
     * may be null. The maps are the builder's own objects, not copies. For example, if
     * addBinderProxy("a", X) is called, then build(), then addBinderProxy("b", Y), the built
     * config also sees "b". Had the map still been null at build time, the config would own a
     * separate empty map instead.
     */
    public LiteConfig(Builder builder) {
        this.logConfig = builder.logConfig == null ? new AppLogger.Config(false) : builder.logConfig;
        this.packageName = TextUtils.isEmpty(builder.packageName) ? HostContext.getPackageName() : builder.packageName;
        this.versionChangedListener = builder.versionChangedListener == null ? null : builder.versionChangedListener;
        this.binderProxies = builder.binderProxies == null ? new HashMap<String, String>() : builder.binderProxies;
        this.serviceBinders = builder.serviceBinders == null ? new HashMap<String, String>() : builder.serviceBinders;
        this.systemServiceProxies = builder.systemServiceProxies == null ? new HashMap<String, String>()
                : builder.systemServiceProxies;
        this.providerProxies = builder.providerProxies == null ? new HashMap<String, String>() : builder.providerProxies;
        this.legacyMode = builder.legacyMode;
        this.packageInstallInterceptor = builder.packageInstallInterceptor;
        this.serviceDelegates = builder.serviceDelegates;
        this.instrumentationProxy = builder.instrumentationProxy;
        this.allowedPackages = builder.allowedPackages;
        this.sandboxEnabled = builder.sandboxEnabled;
    }

    public AppLogger.Config getLogConfig() {
        return logConfig;
    }

    /**
     * Retries HostContext on every call while the stored name is empty. Once a non-empty name is
     * cached, later changes in HostContext are not seen.
     */
    public String getPackageName() {
        if (TextUtils.isEmpty(packageName))
            packageName = HostContext.getPackageName();
        return packageName;
    }

    public OnSDKVersionChangedListener getVersionChangedListener() {
        return versionChangedListener;
    }

    /**
     * Returns the stored map itself, so a caller's changes alter this config; the other map and
     * set getters behave the same way.
     */
    public Map<String, String> getBinderProxies() {
        return binderProxies;
    }

    public Map<String, String> getServiceBinders() {
        return serviceBinders;
    }

    public Map<String, String> getSystemServiceProxies() {
        return systemServiceProxies;
    }

    public Map<String, String> getProviderProxies() {
        return providerProxies;
    }

    public boolean isLegacyMode() {
        return legacyMode;
    }

    public String getPackageInstallInterceptor() {
        return packageInstallInterceptor;
    }

    /**
     * Can return null, because the constructor applies no empty-map fallback here and the map
     * exists only after addServiceDelegate has been called.
     */
    public Map<String, String> getServiceDelegates() {
        return serviceDelegates;
    }

    public String getInstrumentationProxy() {
        return instrumentationProxy;
    }

    /**
     * Null means setAllowedPackages was never called with an array. Calling setAllowedPackages()
     * with no arguments passes an empty array, so it yields an empty set, not null.
     */
    public Set<String> getAllowedPackages() {
        return allowedPackages;
    }

    public boolean isSandboxEnabled() {
        return sandboxEnabled;
    }

    public static final class Builder {
        private AppLogger.Config logConfig;
        private String packageName;
        private OnSDKVersionChangedListener versionChangedListener;
        private Map<String, String> binderProxies;
        private Map<String, String> serviceBinders;
        private Map<String, String> systemServiceProxies;
        private Map<String, String> providerProxies;
        private boolean legacyMode = false;
        private String packageInstallInterceptor;
        private Map<String, String> serviceDelegates;
        private String instrumentationProxy;
        private Set<String> allowedPackages;
        private boolean sandboxEnabled = false;

        public Builder setLogEnabled(boolean enabled) {
            return setLogConfig(new AppLogger.Config(enabled));
        }

        /**
         * A null config is ignored rather than clearing an earlier one. If none is ever set, the
         * constructor uses new AppLogger.Config(false).
         */
        public Builder setLogConfig(AppLogger.Config config) {
            if (config != null)
                this.logConfig = config;
            return this;
        }

        /**
         * Empty or null names are ignored, so an earlier non-empty name survives and the
         * HostContext fallback applies only when no name was ever set.
         */
        public Builder setPackageName(String packageName) {
            if (!TextUtils.isEmpty(packageName))
                this.packageName = packageName;
            return this;
        }

        /**
         * Unlike the other setters, this accepts null, which clears a listener set earlier.
         */
        public Builder setVersionChangedListener(OnSDKVersionChangedListener listener) {
            this.versionChangedListener = listener;
            return this;
        }

        public Builder addBinderProxy(String className, Class<? extends Binder> proxyClz) {
            if (className != null && proxyClz != null) {
                if (binderProxies == null) {
                    binderProxies = new HashMap<>();
                }
                // getName gives the binary name, so a nested class is stored as Outer$Inner.
                // Adding the same key again replaces the earlier class.
                binderProxies.put(className, proxyClz.getName());
            }
            return this;
        }

        public Builder addServiceBinder(String className, Class<? extends Binder> serviceBinderClz) {
            if (className != null && serviceBinderClz != null) {
                if (serviceBinders == null) {
                    serviceBinders = new HashMap<>();
                }
                serviceBinders.put(className, serviceBinderClz.getName());
            }
            return this;
        }

        public Builder addSystemServiceProxy(String serviceName, Class<? extends SystemServiceClientProxy> proxyClz) {
            if (serviceName != null && proxyClz != null) {
                if (systemServiceProxies == null) {
                    systemServiceProxies = new HashMap<>();
                }
                systemServiceProxies.put(serviceName, proxyClz.getName());
            }
            return this;
        }

        public Builder addProviderProxy(String className, Class<? extends IContentProviderProxy> proxyClz) {
            // Rejects an empty key as well as null, while the other add methods reject only null,
            // so they accept "" as a key.
            if (!TextUtils.isEmpty(className) && proxyClz != null) {
                if (providerProxies == null) {
                    providerProxies = new HashMap<String, String>();
                }
                providerProxies.put(className, proxyClz.getName());
            }
            return this;
        }

        @Deprecated
        public Builder setLegacyMode(boolean enable) {
            this.legacyMode = enable;
            return this;
        }

        public Builder setPackageInstallInterceptor(Class<? extends PackageInstallInterceptor> interceptor) {
            if (interceptor != null) {
                this.packageInstallInterceptor = interceptor.getName();
            }
            return this;
        }

        public Builder addServiceDelegate(String serviceName, Class<? extends LiteServiceDelegate> delegate) {
            if (serviceName != null && delegate != null) {
                if (serviceDelegates == null) {
                    serviceDelegates = new HashMap<>();
                }
                serviceDelegates.put(serviceName, delegate.getName());
            }
            return this;
        }

        public Builder setInstrumentationProxy(Class<? extends InstrumentationProxy> instrumentationClz) {
            if (instrumentationClz != null) {
                this.instrumentationProxy = instrumentationClz.getName();
            }
            return this;
        }

        public Builder setAllowedPackages(String... packages) {
            if (packages != null) {
                // Replaces any earlier set rather than merging with it, and duplicate names
                // collapse into one entry.
                this.allowedPackages = new HashSet<>(Arrays.asList(packages));
            }
            return this;
        }

        public Builder setSandboxEnabled(boolean enable) {
            this.sandboxEnabled = enable;
            return this;
        }

        public LiteConfig build() {
            // Each call creates a new LiteConfig, but configs built from the same builder share
            // its maps.
            return new LiteConfig(this);
        }
    }
}

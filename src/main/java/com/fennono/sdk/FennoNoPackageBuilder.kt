/*
 * Collects SDK package options through chained setters, each of which returns the same builder so
 * that calls can be strung together. Readers use the public getters; the setters are private. Most
 * interceptor, overrider and trace classes are stored as fully qualified class-name strings. The
 * intent interceptor is kept as a Class object, and the two delegate classes are fixed. Boolean
 * options start false, and the string and map options start null.
 */
package com.fennono.sdk

import com.fennono.sdk.callback.FennoNoActivityCallbackDelegate
import com.fennono.sdk.callback.FennoNoApplicationLifecycleDelegate
import com.fennono.sdk.proxy.FennoNoIntentInterceptor
import com.calvitia.sdk.application.ActivityCallbackDelegate
import com.calvitia.sdk.application.ApplicationLifecycleDelegate
import com.calvitia.sdk.application.ContentProviderInterceptor
import com.calvitia.sdk.application.DeviceEnvOverrider
import com.calvitia.sdk.application.EventInterceptor
import com.calvitia.sdk.application.NotificationInterceptor
import com.calvitia.sdk.application.TraceInterface

class FennoNoPackageBuilder {

    /**
     * Maps each authority to the name of its interceptor class. It stays null until the first
     * registration that has both arguments.
     */
    var providerInterceptorClassNames: MutableMap<String, String>? = null
        private set

    /**
     * Unlike the other interceptors, this one is kept as the Class itself rather than its name.
     */
    var intentInterceptorClassName: Class<out FennoNoIntentInterceptor>? = null
        private set

    var isAllowCreateShortcut: Boolean = false
        private set

    var isAllowCreateDynamicShortcut: Boolean = false
        private set

    var notificationInterceptorClassName: String? = null
        private set

    var eventInterceptorClassName: String? = null
        private set

    var isEnableTraceAnr: Boolean = false
        private set

    var isEnableTraceNativeCrash: Boolean = false
        private set

    var deviceEnvOverriderClassName: String? = null
        private set

    var traceInterfaceClassName: String? = null
        private set

    /**
     * Always returns the same fixed class, whatever the setters were given.
     */
    val activityCallbackDelegateClassName: Class<out ActivityCallbackDelegate>
        get() = FennoNoActivityCallbackDelegate::class.java

    /**
     * Always returns the same fixed class; no setter changes it.
     */
    val applicationLifecycleDelegateClassName: Class<out ApplicationLifecycleDelegate>
        get() = FennoNoApplicationLifecycleDelegate::class.java

    /**
     * 控制是否允许创建动态快捷方式,默认false
     * @param allow true允许，false不允许
     */
    fun setFennoNoAllowCreateDynamicShortcut(allow: Boolean): FennoNoPackageBuilder {
        isAllowCreateDynamicShortcut = allow
        return this
    }

    /**
     * 控制是否允许创建快捷方式,默认false
     * @param allow true允许，false不允许
     */
    fun setFennoNoAllowCreateShortcut(allow: Boolean): FennoNoPackageBuilder {
        isAllowCreateShortcut = allow
        return this
    }

    /**
     * 注册 ContentProvider 拦截器，保存其类名
     * @param authority 需要拦截的 authority
     * @param providerInterceptor 拦截器类
     */
    @Deprecated("")
    fun registerContentProviderIntercept(
        authority: String?,
        providerInterceptor: Class<out ContentProviderInterceptor?>?
    ): FennoNoPackageBuilder {
        // If either argument is null, the call records nothing and still returns the builder.
        if (authority != null && providerInterceptor != null) {
            // The map is created lazily on first use. Registering the same authority again
            // replaces the earlier class name.
            val classNames = providerInterceptorClassNames ?: HashMap<String, String>().also { providerInterceptorClassNames = it }
            classNames[authority] = providerInterceptor.name
        }
        return this
    }

    /**
     * 设置事件拦截器，保存其类名
     */
    fun setFennoNoEventInterceptor(eventInterceptor: Class<out EventInterceptor>?): FennoNoPackageBuilder {
        // A null argument leaves any earlier name in place, so this setter cannot clear a previous
        // choice.
        if (eventInterceptor != null) {
            eventInterceptorClassName = eventInterceptor.name
        }
        return this
    }

    /**
     * 设置是否启用 trace anr 事件
     */
    fun setFennoNoEnableTraceAnr(enabled: Boolean): FennoNoPackageBuilder {
        isEnableTraceAnr = enabled
        return this
    }

    /**
     * 设置是否启用 trace NativeCrash 事件
     */
    fun setFennoNoEnableTraceNativeCrash(enabled: Boolean): FennoNoPackageBuilder {
        isEnableTraceNativeCrash = enabled
        return this
    }

    /**
     * 设置通知拦截器，保存其类名
     */
    fun setFennoNoNotificationInterceptor(notifyInterceptor: Class<out NotificationInterceptor>?): FennoNoPackageBuilder {
        // As with the other class setters, null keeps the previously stored name.
        if (notifyInterceptor != null) {
            notificationInterceptorClassName = notifyInterceptor.name
        }
        return this
    }

    /**
     * 设置 Intent 拦截器
     */
    fun setFennoNoIntentInterceptor(interceptor: Class<out FennoNoIntentInterceptor>?): FennoNoPackageBuilder {
        // A null argument keeps the earlier interceptor class instead of clearing it.
        if (interceptor != null) {
            intentInterceptorClassName = interceptor
        }
        return this
    }

    /**
     * 设置设备环境 Override，保存其类名
     */
    fun setFennoNoDeviceEnvOverriderClassName(deviceEnvOverrider: Class<out DeviceEnvOverrider?>?): FennoNoPackageBuilder {
        // Only the class name is kept; null leaves the earlier value untouched.
        if (deviceEnvOverrider != null) {
            deviceEnvOverriderClassName = deviceEnvOverrider.name
        }
        return this
    }

    /**
     * 设置 TraceInterface 实现，保存其类名
     */
    fun setFennoNoTraceInterfaceClassName(traceInterface: Class<out TraceInterface?>?): FennoNoPackageBuilder {
        // Stores the class name; null does not reset an earlier value.
        if (traceInterface != null) {
            traceInterfaceClassName = traceInterface.name
        }
        return this
    }
}

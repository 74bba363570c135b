/*
 * Keeps FennoNoLinkerConfig objects in a two-level concurrent map, keyed first by Ext.currentTag
 * and then by the Activity's class name, so changing currentTag switches the whole group in view.
 * getConfig only reads, getOrCreateConfig reads or else creates and stores, and pollConfig reads
 * and then removes the entry. A config returned by getConfig or pollConfig has its playStatus set
 * to false.
 */
package com.fennono.sdk.ext

import android.app.Activity
import com.fennono.sdk.log.FennoNoLog
import java.util.concurrent.ConcurrentHashMap

public object RuleConfigManager {
    @JvmStatic
    private var configs: ConcurrentHashMap<String, ConcurrentHashMap<String, FennoNoLinkerConfig>> =
        ConcurrentHashMap()

    private const val enabled: Boolean = true
    public fun storeConfig(config: FennoNoLinkerConfig, activity: Activity) {
        if (!enabled) return
        // A second store for the same tag and Activity class replaces the earlier config.
        if (configs.containsKey(Ext.currentTag)) {
            configs[Ext.currentTag]?.put(activity.javaClass.name, config)
        } else {
            configs[Ext.currentTag] = ConcurrentHashMap<String, FennoNoLinkerConfig>().apply {
                put(activity.javaClass.name, config)
            }
        }
    }
    public fun getOrCreateConfig(activity: Activity): FennoNoLinkerConfig {
        val config = getConfig(activity)
        if (config == null) {
            val newConfig = FennoNoLinkerConfig()
            storeConfig(newConfig, activity)
            return newConfig
        } else {
            return config
        }
    }

    fun pollConfig(activity: Activity): FennoNoLinkerConfig? {
        if (!enabled) return null
        val map = configs[Ext.currentTag]
        return if (!map.isNullOrEmpty()) {
            val fennoNoLinkerConfig = map[activity.javaClass.name]
            fennoNoLinkerConfig?.apply { playStatus = false }
            FennoNoLog.debug(">>>>>>>>>>>RuleConfigManager pollConfig ${fennoNoLinkerConfig.hashCode()}" )

            map.remove(activity.javaClass.name)
            configs[Ext.currentTag] = map
            fennoNoLinkerConfig
        } else {
            null
        }
    }
    public fun getConfig(activity: Activity): FennoNoLinkerConfig? {
        if (!enabled) return null
        val map = configs[Ext.currentTag]
        return if (!map.isNullOrEmpty()) {
            map[activity.javaClass.name].apply {
                this?.playStatus = false
            }
        } else {
            null
        }
    }


}

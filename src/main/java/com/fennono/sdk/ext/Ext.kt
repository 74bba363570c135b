/*
 * Holds shared SDK values, including the current tag that picks RuleConfigManager's config group,
 * plus helpers to inflate views and build per-Activity tags.
 */
package com.fennono.sdk.ext

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.calvitia.sdk.context.HostContext
import kotlin.jvm.JvmStatic

public object Ext {
    @JvmStatic
    public var currentTag: String = ""
    public val menuTag: String = "FENNONO_MENU"
    /**
     * Computed once, when Ext is first used, so HostContext must already answer getPackageName at
     * that point.
     */
    public val providerAuthority: String = HostContext.getPackageName() + ".file.provider"
    @JvmStatic
    public fun warmUp() {
    }
    @JvmStatic
    public fun inflateView(viewId: Int): View = LayoutInflater.from(HostContext.getApplicationContext()).inflate(viewId, null)
    @JvmStatic
    public fun buildTag(context: Activity, tag: String): String {
        return context.javaClass.name + "-" + tag
    }
}

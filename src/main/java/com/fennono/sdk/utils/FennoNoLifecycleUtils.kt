package com.fennono.sdk.utils

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Tracks the guest's resumed activity; fed by FennoNoApplicationLifecycleDelegate.
 */
object FennoNoLifecycleUtils {
    private var topActivity: WeakReference<Activity>? = null

    @JvmStatic
    fun getTopActivity(): Activity? = topActivity?.get()?.takeUnless { it.isFinishing || it.isDestroyed }

    @JvmStatic
    fun setTopActivity(activity: Activity?) {
        topActivity = activity?.let { WeakReference(it) }
    }
}

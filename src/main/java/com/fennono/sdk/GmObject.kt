package com.fennono.sdk

import android.content.Context
import com.calvitia.sdk.context.HostContext

/**
 * Which paid overlay features the host's licence allows: settings of the host app (preferences
 * "fennono_auth"), each on unless the host turns it off.
 */
object GmObject {
    private fun flag(key: String): Boolean =
        HostContext.getApplicationContext().getSharedPreferences("fennono_auth", Context.MODE_PRIVATE)
            .getBoolean(key, true)

    /** Auto-click ("automate"). */
    @JvmStatic
    fun isPointAuthEnabled(): Boolean = flag("point")

    /** Split screen / picture-in-picture. */
    @JvmStatic
    fun isPictureAuthEnabled(): Boolean = flag("picture")

    @JvmStatic
    fun isScreenRecordingAuthEnabled(): Boolean = flag("screen_recording")
}

package com.fennono.sdk

/**
 * Which paid overlay features the host's licence allows. No licence is held here and no licence
 * server can be had, so each paid feature is refused.
 */
object GmObject {
    /** Auto-click ("automate"). */
    @JvmStatic
    fun isPointAuthEnabled(): Boolean = false

    /** Split screen / picture-in-picture. */
    @JvmStatic
    fun isPictureAuthEnabled(): Boolean = false

    @JvmStatic
    fun isScreenRecordingAuthEnabled(): Boolean = false
}

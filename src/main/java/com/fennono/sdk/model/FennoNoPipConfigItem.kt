package com.fennono.sdk.model

/**
 * One picture-in-picture setting for one Android release (targetVersion = SDK_INT as text; empty
 * matches every release).
 */
class FennoNoPipConfigItem(
    val targetVersion: String = "",
    val isFixed: Boolean = true,
    val exactlyViewName: String = "",
    val pipMode: Int = 1,
    val scale: Int = 0,
    val timeMillis: Long = 300L,
    val isHookPause: Boolean = false,
    val hookPauseClass: String = "",
    val hookPauseMethods: String = "",
)

package com.fennono.sdk.model

/**
 * 32位应用扩展
 */
data class FennoNo32BitExtConfig (
    val packageName: String,
    val installActivityName: String,
    val launchActivityName: String,
    val unInstallActivityName: String
)

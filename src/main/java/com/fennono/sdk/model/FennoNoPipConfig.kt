package com.fennono.sdk.model

/**
 * Picture-in-picture settings, each a list of per-release items.
 */
class FennoNoPipConfig(
    val fixedSize: List<FennoNoPipConfigItem> = emptyList(),
    val exactlyViewName: List<FennoNoPipConfigItem> = emptyList(),
    val pipMode: List<FennoNoPipConfigItem> = emptyList(),
    val webScale: List<FennoNoPipConfigItem> = emptyList(),
    val surfaceViewHook: List<FennoNoPipConfigItem> = emptyList(),
    val delayResume: List<FennoNoPipConfigItem> = emptyList(),
)

package com.fennono.sdk.log

import android.util.Log

/**
 * The overlay's debug log, under one logcat tag.
 */
object FennoNoLog {
    private const val TAG = "FennoNo"

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }
}

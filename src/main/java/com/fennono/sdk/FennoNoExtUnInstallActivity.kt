package com.fennono.sdk

import android.app.Activity
import android.os.Bundle
import com.fennono.sdk.utils.FennoNo32BitAppUtils

/**
 * The 32-bit helper's screen that uninstalls the package it is given for the 64-bit host and answers over the
 * callback binder in the intent (one of the activities a FennoNo32BitExtConfig names).
 */
class FennoNoExtUnInstallActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FennoNo32BitAppUtils.uninstallFromIntent(this)
    }
}
